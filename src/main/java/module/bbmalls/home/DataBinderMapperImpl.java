/*
 * Resolves data-binding requests for three layouts of this module. getDataBinder turns a layout id
 * into a local case number, checks that the root view carries the matching "layout/..._0" tag, and
 * builds the binding class for it. getLayoutId does the reverse lookup from tag to layout id, and
 * convertBrIdToString names the variable ids in BR. Unknown layouts give null or 0.
 */
package module.bbmalls.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import module.bbmalls.home.databinding.FragmentHomeDataBindingImpl;
import module.bbmalls.home.databinding.HomePagerNavDataBindingImpl;
import module.bbmalls.home.databinding.ItemHomePagerMenuGridDataBindingImpl;

/**
 * Maps this module's layouts to their binding classes, as the data-binding compiler writes it.
 * com.library.ui's mapper joins collectDependencies() when that compiles; the app-level mapper
 * loads it by name meanwhile.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_FRAGMENTHOMEPAGENAVLIST = 2;

  private static final int LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM = 3;

  /**
   * Resource ids map to case numbers 1 to 3. A missing key reads as 0, which fails the > 0 test
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page_nav_list, LAYOUT_FRAGMENTHOMEPAGENAVLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_homepage_navigation_item, LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root of a known layout throws instead of falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag and throws IllegalArgumentException, naming the layout,
      // for any other.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGENAVLIST: {
          // fragment_home_page_nav_list is bound by HomePagerNavDataBindingImpl; the class name
          // does not follow the layout name.
          if ("layout/fragment_home_page_nav_list_0".equals(tag)) {
            return new HomePagerNavDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_nav_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGENAVIGATIONITEM: {
          // Likewise, fragment_homepage_navigation_item is bound by
          // ItemHomePagerMenuGridDataBindingImpl.
          if ("layout/fragment_homepage_navigation_item_0".equals(tag)) {
            return new ItemHomePagerMenuGridDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homepage_navigation_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays return null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case handles multi-root layouts, so a tagged first view of a known layout still returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_home_0" gives R.layout.fragment_home, and an unknown tag gives
    // 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 5 give the names in InnerBrLookup, which match BR's constants; any other id gives
    // null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added. Unlike com.module.main's mapper, this list
    // includes com.chad.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.library.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The order follows BR's numbering: 3, for example, is dataBindBean.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BindingItemData");
      sKeys.put(2, "bindingBeanData");
      sKeys.put(3, "dataBindBean");
      sKeys.put(4, "itemBean");
      sKeys.put(5, "itemDataBind");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same tags getDataBinder compares against, so the two lookups must change
     * together.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_page_nav_list_0", R.layout.fragment_home_page_nav_list);
      sKeys.put("layout/fragment_homepage_navigation_item_0", R.layout.fragment_homepage_navigation_item);
    }
  }
}
