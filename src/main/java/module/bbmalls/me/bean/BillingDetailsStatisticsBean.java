/*
 * Lombok supplies getItemType here, which satisfies MultiItemEntity so a multi-type adapter can
 * pick this row's layout.
 */
package module.bbmalls.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * 账单明细的月份标题（itemType 1）：月份和当月收入、支出合计（元）
 */
@Getter
@Setter
public class BillingDetailsStatisticsBean implements MultiItemEntity {

    private String time;
    private String totalBalanceIn;
    private String totalBalanceOut;
    private int itemType;
}
