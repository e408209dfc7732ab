/*
 * Callback pair of the billing-details page.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.BillingDetailsManagerBean;

/**
 * 账单明细
 */
public interface BillingDetailsUiView extends ICommonView {

    /**
     * One loaded page of bills, wrapped in the manager bean.
     */
    void onSuccess(BillingDetailsManagerBean tBillingDetailsManagerBean);

    /**
     * A failure, with code and message.
     */
    void onError(Object code, String msg);
}
