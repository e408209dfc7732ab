/*
 * Binds the confirm-order summary layout to its views without binding any data. The static table
 * gives eight view ids slots 1 to 8 of the bindings array, and slot 0 holds the root LinearLayout.
 * The private constructor casts those slots into the superclass fields in the order that
 * constructor takes them. No variables or observables are declared, so a binding pass only clears
 * the dirty flag. Construction tags the root and then calls invalidateAll, so one pass is
 * requested before the views are used.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutConfirmOrderCensusBindingImpl extends LayoutConfirmOrderCensusBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the index that mapBindings fills with the view of that id. The private
        // constructor reads the same indices, so a change here must be matched there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.goods_total_count, 1);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_tax_price, 2);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_delivery_price, 3);
        sViewsWithIds.put(com.library.ui.R.id.goods_coupon_rl, 4);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_coupon_price, 5);
        sViewsWithIds.put(com.library.ui.R.id.goods_income_rl, 6);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_income_price, 7);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_price, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutConfirmOrderCensusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array length: the root at index 0 plus the eight mapped ids. sIncludes is
        // null because no other layout is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutConfirmOrderCensusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. The argument order follows the superclass
        // parameters, not the index order: bindings[4] comes first and bindings[8] is second to
        // last.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.library.common.widget.MoneyTextView) bindings[5]
            , (com.library.common.widget.MoneyTextView) bindings[3]
            , (com.library.common.widget.MoneyTextView) bindings[7]
            , (com.library.common.widget.MoneyTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other bits, including the all-ones starting value,
                // leaving 0x1 as the single pending mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so the initial all-ones value also reports true
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is reported as accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared, because there are no expressions to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
