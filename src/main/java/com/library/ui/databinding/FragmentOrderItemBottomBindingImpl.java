/*
 * Concrete binding for fragment_order_item_bottom, which holds no variables or observed fields and
 * only looks views up by id. The static sViewsWithIds table gives each id a slot in the array that
 * mapBindings fills, and the private constructor hands those slots to the parent fields. After
 * that, mDirtyFlags is set by invalidateAll and cleared by executeBindings, which changes no view.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderItemBottomBindingImpl extends FragmentOrderItemBottomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 are for id lookups and slot 0 is kept for the root, so the array needs 10
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.goods_dec, 1);
        sViewsWithIds.put(com.library.ui.R.id.tv_phone, 2);
        sViewsWithIds.put(com.library.ui.R.id.tv_fee_text, 3);
        sViewsWithIds.put(com.library.ui.R.id.tv_symbol, 4);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_price, 5);
        sViewsWithIds.put(com.library.ui.R.id.ll_bottom, 6);
        sViewsWithIds.put(com.library.ui.R.id.bottom_status_01, 7);
        sViewsWithIds.put(com.library.ui.R.id.bottom_status_02, 8);
        sViewsWithIds.put(com.library.ui.R.id.bottom_status_03, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrderItemBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrderItemBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the id table: bottom_status_01 was given slot 7, so bindings[7]
        // becomes bottomStatus01, and goods_dec in slot 1 becomes goodsDec.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and asks for the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables, so every id returns true with nothing stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
