/*
 * Concrete binding for fragment_me: it maps the view tree into a 23-slot array, passes the typed
 * views to the base constructor, and links the single included recommendTitle binding so that
 * invalidation, lifecycle and execution reach it. mDirtyFlags, guarded by synchronized(this),
 * records pending work. invalidateAll and the include's change handler set bits, and
 * executeBindings clears them and then runs only the include.
 */
package module.bbmalls.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import module.bbmalls.me.BR;

public class FragmentMeDataBindingImpl extends FragmentMeDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: slot 0 is the root RelativeLayout, slot 1 is a LinearLayout with no id, slot 2 is
        // the included recommend title, and slots 3 to 22 are the views with ids, for 23 in total.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include is nested in slot 1 rather than in the root, so mapBindings finds it while
        // walking that LinearLayout.
        sIncludes.setIncludes(1, 
            new String[] {"layout_recommend_title"},
            new int[] {2},
            new int[] {com.library.ui.R.layout.layout_recommend_title});
        // Each id maps to its slot; for example, recycler_recommend_goods goes to slot 21, which
        // the private constructor casts to RefreshLoadMoreRecycleView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(module.bbmalls.me.R.id.smart_refresh, 3);
        sViewsWithIds.put(module.bbmalls.me.R.id.appbar_layout, 4);
        sViewsWithIds.put(module.bbmalls.me.R.id.collapsing_toolbar, 5);
        sViewsWithIds.put(module.bbmalls.me.R.id.avatar, 6);
        sViewsWithIds.put(module.bbmalls.me.R.id.tv_name, 7);
        sViewsWithIds.put(module.bbmalls.me.R.id.ll_auth_layout, 8);
        sViewsWithIds.put(module.bbmalls.me.R.id.iv_auth_icon, 9);
        sViewsWithIds.put(module.bbmalls.me.R.id.tv_auth_desc, 10);
        sViewsWithIds.put(module.bbmalls.me.R.id.order_layout, 11);
        sViewsWithIds.put(module.bbmalls.me.R.id.ll_tools, 12);
        sViewsWithIds.put(module.bbmalls.me.R.id.menu_recycle_view, 13);
        sViewsWithIds.put(module.bbmalls.me.R.id.notice_view_logo, 14);
        sViewsWithIds.put(module.bbmalls.me.R.id.view_blank, 15);
        sViewsWithIds.put(module.bbmalls.me.R.id.toolbar, 16);
        sViewsWithIds.put(module.bbmalls.me.R.id.fl_msg_layout, 17);
        sViewsWithIds.put(module.bbmalls.me.R.id.notification, 18);
        sViewsWithIds.put(module.bbmalls.me.R.id.tv_msg_num, 19);
        sViewsWithIds.put(module.bbmalls.me.R.id.img_setting, 20);
        sViewsWithIds.put(module.bbmalls.me.R.id.recycler_recommend_goods, 21);
        sViewsWithIds.put(module.bbmalls.me.R.id.iv_to_top, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentMeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 23 entries before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 local field, the recommendTitle include, which onFieldChange handles as case
        // 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.library.common.widget.MeasureRecycleView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (module.bbmalls.me.widget.UserCenterMyOrdersLayout) bindings[11]
            , (com.library.ui.databinding.LayoutRecommendTitleBinding) bindings[2]
            , (com.library.common.widget.recyclerview.RefreshLoadMoreRecycleView) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        // Slots 0 and 1 have no id, so within this class they are held only as private fields, and
        // their mapping tags are cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the include's container, so the include's rebind requests go through
        // this binding.
        setContainedBinding(this.recommendTitle);
        setRootTag(root);
        // Schedules the initial pass, and also overwrites the all-ones starting value of
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 differs from the include's change bit 0x1, and any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        recommendTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending inside the include also counts as pending here.
        if (recommendTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value and returns true without storing anything, because this
        // binding keeps no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this lifecycle owner, so any observers inside it follow the same
        // owner.
        recommendTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed here; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecommendTitle((com.library.ui.databinding.LayoutRecommendTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecommendTitle(com.library.ui.databinding.LayoutRecommendTitleBinding recommendTitle, int fieldId) {
        // A whole-object change of the include sets bit 0x1, while a specific property id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change during the include's execution sets bits
            // again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recommendTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
