/*
 * Data for one billing entry: the fields from the server plus the ones the page fills in, where
 * isLast drives the adapter's divider.
 */
package module.bbmalls.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 账单明细的一行（itemType 2）。金额、余额以分为单位，tradeDate 为毫秒时间戳
 */
@Getter
@Setter
public class BillingDetailsBean implements MultiItemEntity {

    private String tradeNo;
    private String tradeTypeDesc;
    private String tradeAmount;
    //交易后的余额
    private String balance;
    //1 收入，2 支出
    private int flowType;
    private String tradeDate;

    //以下由页面填写：显示的交易时间、所在月份（yyyy.MM）、是否为当月最后一行
    private String tradeTime;
    private String time;
    private boolean last;
    /**
     * Lombok's getter on this field is the getItemType that MultiItemEntity requires, so the
     * adapter's choice of layout reads it.
     */
    private int itemType;
}
