/*
 * Concrete binding for activity_after_sale_list that wires two included bindings under the root
 * LinearLayout and forwards binding work to them. Its methods share a long of dirty bits: 0x1
 * marks a refresh layout change, 0x2 a title change and 0x4 a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach both included bindings as
 * well as this one.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AfterSaleListDataBindingImpl extends AfterSaleListDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root, and the include table puts layout_refresh_recycler_view
        // in slot 1 and layout_title in slot 2, both as children of slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_refresh_recycler_view","layout_title"},
            new int[] {1,2},
            new int[] {com.library.common.R.layout.layout_refresh_recycler_view,com.library.common.R.layout.layout_title});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AfterSaleListDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AfterSaleListDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included bindings, which onFieldChange sees as field
        // 0 for the refresh layout and field 1 for the title.
        super(bindingComponent, root, 2
            , (com.library.common.databinding.LayoutRefreshRecyclerViewBinding) bindings[1]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks each included binding as contained by this one, so a rebind requested by either is
        // routed to this binding.
        setContainedBinding(this.refreshLayout);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two field bits, so a full invalidation is kept apart from a
                // child change.
                mDirtyFlags = 0x4L;
        }
        refreshLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (refreshLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        refreshLayout.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshLayout((com.library.common.databinding.LayoutRefreshRecyclerViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshLayout(com.library.common.databinding.LayoutRefreshRecyclerViewBinding refreshLayout, int fieldId) {
        // Only a whole-binding change (BR._all) marks the flag. For example, a title change with
        // BR._all turns flags 0 into 0x2, hasPendingBindings then returns true, and the next
        // executeBindings clears it. Any other field id returns false and leaves the flags as they
        // are.
        if (fieldId == com.library.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        if (fieldId == com.library.ui.BR._all) {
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
            // Flags are cleared under the lock before the children run, so a change raised while
            // they run sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(refreshLayout);
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
