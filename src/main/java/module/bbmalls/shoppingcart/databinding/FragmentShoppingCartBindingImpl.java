/*
 * Implements the shopping-cart fragment binding by locating its views once and forwarding rebinds
 * to its two included layouts. A static block records where each included layout sits and which
 * view id fills which slot of a 19-entry array. The constructor has mapBindings fill that array
 * from the root view and casts each slot into the matching field. Because this binding sets no
 * variables of its own, its dirty flags only track the toolbar and recommendation bindings plus
 * one flag used by invalidateAll, and executeBindings just clears them and runs the nested
 * bindings.
 */
package module.bbmalls.shoppingcart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.library.common.R;

import module.bbmalls.shoppingcart.BR;

public class FragmentShoppingCartBindingImpl extends FragmentShoppingCartBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 0 and 1 hold the root and an inner LinearLayout, slots 2 and 3 the included title and
    // recommendation bindings, and slots 4 to 18 the views with ids, giving 19 entries in all.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The title layout sits inside the view at slot 0 and its binding is stored at slot 2; the
    // recommendation layout sits inside slot 1 and is stored at slot 3.
    sIncludes.setIncludes(0, 
        new String[]{"layout_title"},
        new int[]{2},
        new int[]{R.layout.layout_title});
    sIncludes.setIncludes(1, 
        new String[]{"layout_explosives_recommend"},
        new int[]{3},
        new int[]{com.library.ui.R.layout.layout_explosives_recommend});
    // Each id maps to its slot, and these numbers must agree with the casts in the private
    // constructor; for example, confirm at 17 becomes the confirm TextView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.refresh_layout, 4);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.scrollView, 5);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.notice_view_logo, 6);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.recycler_view, 7);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.view_blank, 8);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.rl_operate, 9);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_check_all, 10);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.cb_cart_all, 11);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_buy, 12);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_price, 13);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.ll_good_total, 14);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.goods_total_money, 15);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.goods_total_count, 16);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.confirm, 17);
    sViewsWithIds.put(module.bbmalls.shoppingcart.R.id.iv_to_top, 18);
  }
  // views
  @NonNull
  private final LinearLayout mboundView1;

  public FragmentShoppingCartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns the filled slot array that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private FragmentShoppingCartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of watched local fields, matching the two nested bindings that
    // onFieldChange handles as ids 0 and 1.
    super(bindingComponent, root, 2
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (com.library.common.widget.MoneyTextView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (com.library.ui.databinding.LayoutExplosivesRecommendBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
        , (android.view.View) bindings[8]
        );
    // The tags on the root and the inner layout are cleared once their views have been captured.
    this.cartLl.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the included bindings as children of this one.
    setContainedBinding(this.recommendLayout);
    setContainedBinding(this.toolbarLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x4, replacing the all-ones start value, and then invalidates both nested
        // bindings, which keep their own flags.
        mDirtyFlags = 0x4L;
    }
    toolbarLayout.invalidateAll();
    recommendLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Work counts as pending when it is in this binding's flags or in either nested binding.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    if (recommendLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // There are no variables, so every id is reported as handled and nothing is stored.
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
    recommendLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
      case 1 :
        return onChangeRecommendLayout((com.library.ui.databinding.LayoutExplosivesRecommendBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
    // Only a change reported as BR._all marks the nested binding dirty, with 0x1 for the toolbar
    // here and 0x2 for the recommendation layout below; any other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRecommendLayout(com.library.ui.databinding.LayoutExplosivesRecommendBinding RecommendLayout, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the nested bindings run, so a change that arrives
      // during those runs sets a new bit for the next pass.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarLayout);
    executeBindingsOn(recommendLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbarLayout
      flag 1 (0x2L): recommendLayout
      flag 2 (0x4L): null
    flag mapping end*/
}
