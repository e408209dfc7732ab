package module.bbmalls.me.bean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 线下汇款的收款公司账户，由 activity_offline_remittance 绑定显示
 */
@Getter
@Setter
public class CompanyBankInfoBean implements Serializable {
    /**
     * 收款公司名称
     * */
    private String companyName;

    /**
     * 收款账号
     * */
    private String bankAccount;

    /**
     * 开户行地址
     * */
    private String bankAddress;
}
