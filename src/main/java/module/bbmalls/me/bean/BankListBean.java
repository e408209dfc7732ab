package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;

/**
 * 提现到银行卡时选择的开户行，由 BankListActivity 以 PARAM_BEAN 回传
 */
@Getter
public class BankListBean implements Serializable {

    private String bankCode;

    private String bankName;
}
