/*
 * Finds the data-binding class for this module's layouts. A layout resource id is first turned
 * into a small local constant; then the root view's tag, which must name the layout with a "_0"
 * ending, picks which binding to build. Layouts outside this module return null, so the caller can
 * ask another mapper. Two lookup tables answer the reverse questions: which layout a tag names,
 * and which variable name a BR id stands for. collectDependencies lists the library mappers that
 * cover layouts this module's layouts depend on.
 */
package module.bbmalls.shoppingcart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.shoppingcart.databinding.ActivityShoppingCartBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartBindingImpl;
import module.bbmalls.shoppingcart.databinding.FragmentShoppingCartItemShopNameBindingImpl;

/**
 * Maps this module's layouts to their binding classes, as the data-binding compiler writes it.
 * com.library.ui's mapper joins collectDependencies() when that compiles; the app-level mapper
 * loads it by name meanwhile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYSHOPPINGCART = 1;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 2;

  private static final int LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME = 3;

  /**
   * Maps R.layout ids to the local constants 1 to 3. An unknown id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_cart, LAYOUT_ACTIVITYSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_cart_item_shop_name, LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, so the check below sends such layouts straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only tagged root views can be bound. An untagged view fails at once instead of returning
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHOPPINGCART: {
          // The tag must match the layout exactly. A view inflated from one layout cannot be bound
          // as another; that throws IllegalArgumentException.
          if ("layout/activity_shopping_cart_0".equals(tag)) {
            return new ActivityShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCART: {
          if ("layout/fragment_shopping_cart_0".equals(tag)) {
            return new FragmentShoppingCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOPPINGCARTITEMSHOPNAME: {
          if ("layout/fragment_shopping_cart_item_shop_name_0".equals(tag)) {
            return new FragmentShoppingCartItemShopNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shopping_cart_item_shop_name is invalid. Received: " + tag);
        }
      }
    }
    // null means the layout does not belong to this module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to read a tag from, so it is not bound.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of this module's layouts is listed here for several root views, so a known layout
      // still falls through to null after its tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list of library mappers whose layouts this module's layouts depend on.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The BR ids and names, kept in step with BR: 0 "_all" up to 4 "itemDataBind".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "bindingBeanData");
      sKeys.put(3, "itemBean");
      sKeys.put(4, "itemDataBind");
    }
  }

  /**
   * The reverse of getDataBinder's tag check: each "_0" tag maps to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
      sKeys.put("layout/fragment_shopping_cart_0", R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_shopping_cart_item_shop_name_0", R.layout.fragment_shopping_cart_item_shop_name);
    }
  }
}
