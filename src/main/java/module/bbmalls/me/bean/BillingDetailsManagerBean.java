/*
 * Holds one page of billing detail records and whether another page follows.
 */
package module.bbmalls.me.bean;

import java.util.List;

import lombok.Getter;

/**
 * 账单明细的一页
 */
@Getter
public class BillingDetailsManagerBean {

    private List<BillingDetailsBean> records;

    /**
     * 还有下一页
     */
    private boolean hasNext;
}
