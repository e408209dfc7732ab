/*
 * Concrete binding for the pay-order layout that finds its views once and afterwards tracks two
 * included layouts: a title layout from the common module and an order goods price layout. The
 * constructor maps the tree into nine slots, passes the typed views to the parent class, registers
 * both includes as observed fields 0 and 1, then marks itself dirty. Each bit of the dirty word
 * has one meaning: 0x1 is a title change, 0x2 is a price-layout change and 0x4 is a full
 * invalidate. executeBindings clears the word and runs both included bindings in turn, because
 * this binding binds no values itself.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPayOrderDataBindingImpl extends ActivityPayOrderDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) holds two includes: layout_title goes to slot 1 and
        // layout_order_goods_price goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title","layout_order_goods_price"},
            new int[] {1,2},
            new int[] {com.library.common.R.layout.layout_title,com.library.ui.R.layout.layout_order_goods_price});
        // Id-located views take slots 3 through 8. These indices must match the casts in the
        // private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.tv_order_left_time_flag, 3);
        sViewsWithIds.put(com.library.ui.R.id.tv_order_left_time, 4);
        sViewsWithIds.put(com.library.ui.R.id.recycler_view, 5);
        sViewsWithIds.put(com.library.ui.R.id.tv_more, 6);
        sViewsWithIds.put(com.library.ui.R.id.tv_balance_payed, 7);
        sViewsWithIds.put(com.library.ui.R.id.tv_pay, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayOrderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine-slot array covers the root, two includes and six id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayOrderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order, so each cast chooses its view by
        // index: llMoney is slot 2 and toolbarLayout is slot 1. The 2 reserves two observed local
        // fields.
        super(bindingComponent, root, 2
            , (com.library.ui.databinding.LayoutOrderGoodsPriceBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The registration order sets the field ids, llMoney first as 0 and toolbarLayout as 1.
        // onFieldChange, however, casts id 0 to LayoutTitleBinding and id 1 to
        // LayoutOrderGoodsPriceBinding.
        setContainedBinding(this.llMoney);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Replaces the all-ones initial word with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // For example, this gives 0x4; a title change then makes it 0x5, and a price
                // change after that makes it 0x7, until executeBindings resets it to 0.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated because their views are only refreshed through their own
        // bindings.
        toolbarLayout.invalidateAll();
        llMoney.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for this binding.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (llMoney.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is pushed to both includes so that they observe with the same lifecycle.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        llMoney.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeLlMoney((com.library.ui.databinding.LayoutOrderGoodsPriceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding toolbarLayout, int fieldId) {
        // Only BR._all marks the title bit; other field ids return false and request nothing.
        if (fieldId == com.library.ui.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlMoney(com.library.ui.databinding.LayoutOrderGoodsPriceBinding llMoney, int fieldId) {
        // Only BR._all marks the price bit 0x2.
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
            // Cleared before the children run, so a change they report during execution survives
            // as a fresh bit.
            mDirtyFlags = 0;
        }
        // Title runs first and then the price layout; each executeBindingsOn runs that child's
        // pending bindings.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(llMoney);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
