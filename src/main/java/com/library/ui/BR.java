/*
 * Integer ids that data binding uses to name bindable variables; _all, at 0, means every variable
 * at once, and each other name has its own fixed id.
 */
package com.library.ui;

public class BR {
  public static final int _all = 0;

  public static final int BindingItemData = 1;

  public static final int ClassifyLeftBean = 2;

  public static final int CompanyBankInfo = 3;

  public static final int addressMangerViewModel = 4;

  public static final int bindingBeanData = 5;

  public static final int dataBindBean = 6;

  public static final int itemBean = 7;

  public static final int itemDataBind = 8;

  public static final int settingBean = 9;

  public static final int walletModel = 10;
}
