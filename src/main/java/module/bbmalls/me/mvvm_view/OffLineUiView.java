/*
 * Callbacks of the offline-transfer page: the receiving account, and the voucher submission.
 */
package module.bbmalls.me.mvvm_view;

import com.library.common.https.Response;
import com.library.common.mvvm.ICommonView;

import module.bbmalls.me.bean.CompanyBankInfoBean;

/**
 * 线下汇款
 */
public interface OffLineUiView extends ICommonView {

    //平台公司银行信息
    void onCompanyBankInfoSuccess(CompanyBankInfoBean tempBean);

    /**
     * A refused or failed request for the account.
     */
    void onCompanyBankInfoError(Object code, String desc);

    //提交汇款凭证
    void onSubmitSuccess(Response response);

    /**
     * A refused or failed submission, with code and message.
     */
    void onSubmitError(Object code, String desc);
}
