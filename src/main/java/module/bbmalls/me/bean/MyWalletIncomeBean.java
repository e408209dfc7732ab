/*
 * Holds a single public amount field and has no accessors.
 */
package module.bbmalls.me.bean;

/**
 * 我的钱包收益（元）
 */
public class MyWalletIncomeBean {

    public String statisticAmountYuan;
}
