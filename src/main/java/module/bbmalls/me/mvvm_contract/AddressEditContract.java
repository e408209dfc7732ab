/*
 * Declares the callbacks that an address-editing screen receives for address recognition, adding,
 * modifying, setting a default, deleting and loading details. Each operation has a success and an
 * error method.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.AddressDetailsBean;

public interface AddressEditContract {

    interface View extends ICommonView {
        /**
         * The default body does nothing, so implementers need not override it.
         */
        default void showToast(String msg) {

        }

        /**
         * isMain and modifyParam are handed back with the result, so the view can tell which
         * request it belongs to.
         */
        void onRecognitionAddressSuccess(Response<AddressDetailsBean> tGoodItemBeanResponse, boolean isMain, String modifyParam);

        void onRecognitionAddressError(Object code, String desc, boolean isMain);

        void addUserAddressSuccess(Response<String> stringResponse);

        void addUserAddressError(Object code, String msg);

        void modifyAddressSuccess(Response tResponse);

        void modifyAddressError(Object code, String msg);

        void onDefaultAddressSuccess(Response tResponse);

        void onDefaultAddressError(Object code, String msg);

        void deleteAddressSuccess(Response tResponse);

        void deleteAddressError(Object code, String msg);

        void onAddressDetailsSuccess(AddressDetailsBean addressDetailsBean);

        void onAddressDetailsError(Object code, String msg);
    }
}
