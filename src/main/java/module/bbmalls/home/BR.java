package module.bbmalls.home;

/**
 * Variable ids for data binding in this module: its own (dataBindBean) and those of com.library.ui,
 * in the order the data-binding compiler numbers them; this module's DataBinderMapperImpl names
 * them the same. _all (0) refreshes every bound variable.
 */
public class BR {
  public static final int _all = 0;

  public static final int BindingItemData = 1;

  public static final int bindingBeanData = 2;

  public static final int dataBindBean = 3;

  public static final int itemBean = 4;

  public static final int itemDataBind = 5;
}
