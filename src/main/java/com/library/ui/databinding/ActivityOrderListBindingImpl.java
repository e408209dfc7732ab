/*
 * Concrete binding for activity_order_list that finds its views once, at construction, and
 * afterwards only keeps a dirty-flag word in step with the included search-bar binding. The
 * constructor maps the tree into a four-slot array, hands the typed views to the parent class,
 * registers the included binding as observed local field 0 and marks the binding dirty. A
 * whole-object change from the included binding sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings clears the word and forwards execution to the included binding, since this
 * binding evaluates no expressions of its own.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityOrderListBindingImpl extends ActivityOrderListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root, slot 0, holds one include, layout_title_search_bar, whose binding lands in
        // slot 1; the 4 equals the slot count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_search_bar"},
            new int[] {1},
            new int[] {com.library.ui.R.layout.layout_title_search_bar});
        // Views found by id get fixed slots, magic_indicator in 2 and view_pager2 in 3. The
        // constructor casts by these same indices, so these tables and those casts must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.magic_indicator, 2);
        sViewsWithIds.put(com.library.ui.R.id.view_pager2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array indexed by the slot numbers from
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which setContainedBinding fills with
        // searchBarLayout as field 0.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.library.ui.databinding.LayoutTitleSearchBarBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that was used to find this view during mapping.
        this.mboundView0.setTag(null);
        // Registers the included binding so that its change notices reach onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.searchBarLayout);
        setRootTag(root);
        // The field initializer has already set every bit; this call replaces that with 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, because executeBindings only forwards to it and never
        // touches its views directly.
        searchBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports true for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed down so the included layout observes with the lifecycle this
        // binding uses.
        searchBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBarLayout((com.library.ui.databinding.LayoutTitleSearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBarLayout(com.library.ui.databinding.LayoutTitleSearchBarBinding searchBarLayout, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the base class
        // that a rebind is needed, and any other field id is ignored.
        if (fieldId == com.library.ui.BR._all) {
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
            // Flags are cleared under the lock before the child runs, so a change reported during
            // the child's execution is kept rather than wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
