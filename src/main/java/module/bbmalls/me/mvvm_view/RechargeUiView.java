/*
 * Callbacks of the recharge page after it asks for a recharge order.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;
import com.library.ui.bean.pay.CreatePayInfoBean;

/**
 * 充值
 */
public interface RechargeUiView extends ICommonView {

    //充值单已创建，带支付参数
    void onCreatePayInfoSuccess(CreatePayInfoBean tempBean);

    /**
     * A refused or failed order creation, with code and message.
     */
    void onCreatePayInfoError(Object code, String description);
}
