/*
 * Resolves this module's three layouts to their binding classes. A layout resource id is first
 * mapped to a small local id, and the root view's tag, written into the layout at compile time,
 * must then match that layout's tag string exactly. A layout not in the table gives null, so the
 * merged mapper moves on to the next module's mapper. getLayoutId does the reverse, from tag to
 * layout id. collectDependencies names the library mappers this module's bindings rely on.
 */
package com.library.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.library.common.databinding.LayoutRecyclerViewBindingImpl;
import com.library.common.databinding.LayoutRefreshRecyclerViewBindingImpl;
import com.library.common.databinding.LayoutTitleBindingImpl;

/**
 * Maps this module's layouts to their binding classes, as the data-binding compiler writes it.
 * The other modules' mappers list this one in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. 0 therefore means
   * "not a layout of this module".
   */
  private static final int LAYOUT_LAYOUTRECYCLERVIEW = 1;

  private static final int LAYOUT_LAYOUTREFRESHRECYCLERVIEW = 2;

  private static final int LAYOUT_LAYOUTTITLE = 3;

  /**
   * Filled once when the class loads and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_view, LAYOUT_LAYOUTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_refresh_recycler_view, LAYOUT_LAYOUTREFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout belongs to another module. Returning null lets the merged mapper try
    // the next one.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Any layout of this module must have a root tag. A view inflated without data binding's
        // tag fails here, not with a wrong binding.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTRECYCLERVIEW: {
          // The tag carries the layout name and a configuration suffix. A tag from another variant
          // or layout throws rather than binding the wrong fields.
          if ("layout/layout_recycler_view_0".equals(tag)) {
            return new LayoutRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREFRESHRECYCLERVIEW: {
          if ("layout/layout_refresh_recycler_view_0".equals(tag)) {
            return new LayoutRefreshRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_refresh_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is never out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so a known layout still falls through to null once its first view has a
      // tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, meaning "no layout here".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is known. Any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New instances on every call. The two library mappers are listed so that their layouts
    // resolve too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes run their static blocks only the first time sKeys is read, not when the
   * mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // Keys are the same tag strings that getDataBinder checks, each mapped back to its layout
      // resource id.
      sKeys.put("layout/layout_recycler_view_0", R.layout.layout_recycler_view);
      sKeys.put("layout/layout_refresh_recycler_view_0", R.layout.layout_refresh_recycler_view);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
