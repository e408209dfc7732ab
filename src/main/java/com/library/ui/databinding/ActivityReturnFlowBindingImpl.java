/*
 * Concrete binding for activity_return_flow that finds its views once and then only tracks the
 * included title binding. The constructor maps the tree into thirteen slots, casts each slot to
 * the parent's matching parameter, registers the title binding as observed field 0 and marks the
 * binding dirty. In the dirty word, bit 0x1 means the title changed and bit 0x2 means a full
 * invalidate. executeBindings clears the word and runs the title binding, because this layout
 * binds no values of its own.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityReturnFlowBindingImpl extends ActivityReturnFlowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root holds one include, layout_title, which goes to slot 1; the 13 matches the slot
        // count used below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Eleven id views fill slots 2 through 12, for example goods_logo in 2 and btn_confirm in
        // 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.goods_logo, 2);
        sViewsWithIds.put(com.library.ui.R.id.goods_name, 3);
        sViewsWithIds.put(com.library.ui.R.id.goods_attr, 4);
        sViewsWithIds.put(com.library.ui.R.id.goods_sku_price, 5);
        sViewsWithIds.put(com.library.ui.R.id.goods_sku_num, 6);
        sViewsWithIds.put(com.library.ui.R.id.type_total_quantity, 7);
        sViewsWithIds.put(com.library.ui.R.id.total_return_money, 8);
        sViewsWithIds.put(com.library.ui.R.id.choose, 9);
        sViewsWithIds.put(com.library.ui.R.id.flow_code_ll, 10);
        sViewsWithIds.put(com.library.ui.R.id.edit_logistic_no, 11);
        sViewsWithIds.put(com.library.ui.R.id.btn_confirm, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReturnFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass over root fills all thirteen slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReturnFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by index to fit the parent's alphabetical parameters, for example
        // btnConfirm from slot 12 and toolbarLayout from slot 1. The 1 reserves the title
        // binding's observed field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.library.common.widget.MoneyTextView) bindings[5]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (com.library.common.widget.MoneyTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the title binding as field 0, so its changes reach onChangeToolbarLayout.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Replaces the all-ones initial word with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title binding is invalidated as well, because its views refresh only through its own
        // bindings.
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
        // Pending work in the title layout counts as pending work here.
        if (toolbarLayout.hasPendingBindings()) {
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
        // Gives the title layout the same lifecycle owner as this binding.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only BR._all sets bit 0x1. Returning true tells the base class to schedule a rebind.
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
            // Cleared before the child runs, so a change reported during that run is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
