package module.bbmalls.me;

/**
 * Variable ids for data binding in this module, numbered as its DataBinderMapperImpl names them;
 * _all (0) refreshes every bound variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int BindingItemData = 1;

  public static final int CompanyBankInfo = 2;

  public static final int addressMangerViewModel = 3;

  public static final int bindingBeanData = 4;

  public static final int itemBean = 5;

  public static final int itemDataBind = 6;

  public static final int settingBean = 7;

  public static final int walletModel = 8;
}
