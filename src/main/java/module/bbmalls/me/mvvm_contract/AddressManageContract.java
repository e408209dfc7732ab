/*
 * Callbacks for the delivery address page: one page of addresses or a list error, the verification
 * status checked before adding an address or its error, and the ids confirmed by a batch delete.
 */
package module.bbmalls.me.mvvm_contract;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.goodsdetails.verify.UserVerifyStatusBean;

import java.util.List;

import module.bbmalls.me.bean.AddressManagerBean;

/**
 * 收货地址管理
 */
public interface AddressManageContract {

    interface View extends ICommonView {

        //地址列表（一页）
        void onGetAddressSucceed(AddressManagerBean tempBean);

        //地址列表失败
        void onError(Object code, String message);

        //认证状态（新增地址前验证）
        void onCheckUserVerifyStatusSuccess(UserVerifyStatusBean tempBean);

        void onCheckUserVerifyStatusError(Object code, String message);

        //批量删除成功，带回删除的地址id
        void batchDeleteAddressSuccess(List<String> addressIdList);
    }
}
