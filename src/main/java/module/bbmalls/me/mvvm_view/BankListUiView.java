/*
 * Callback pair of the page that lists the banks to choose from.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.mvvm.ICommonView;

import java.util.List;

import module.bbmalls.me.bean.BankListBean;

/**
 * 提现可选的开户行
 */
public interface BankListUiView extends ICommonView {

    /**
     * The list of banks a withdrawal can go to.
     */
    void onBankListSuccess(List<BankListBean> list);

    /**
     * A failure to load, with code and message.
     */
    void onError(Object code, String msg);
}
