/*
 * Concrete binding for the after-sale list item. A static table gives each view id a slot. The
 * public constructor has mapBindings walk the inflated tree into a 17-slot array, and the private
 * constructor casts each slot into the parent's view fields. With no variables or observed fields,
 * the dirty-flag cycle is small: invalidateAll marks a rebind, and executeBindings only clears the
 * flag, because no view receives data.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAfterSaleListItemBindingImpl extends ActivityAfterSaleListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the sixteen ids fill slots 1 through 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.shop_name, 1);
        sViewsWithIds.put(com.library.ui.R.id.iv_licence, 2);
        sViewsWithIds.put(com.library.ui.R.id.order_status, 3);
        sViewsWithIds.put(com.library.ui.R.id.goods_logo, 4);
        sViewsWithIds.put(com.library.ui.R.id.goods_name, 5);
        sViewsWithIds.put(com.library.ui.R.id.tv_combination, 6);
        sViewsWithIds.put(com.library.ui.R.id.goods_attr, 7);
        sViewsWithIds.put(com.library.ui.R.id.seller_tab_01, 8);
        sViewsWithIds.put(com.library.ui.R.id.goods_price, 9);
        sViewsWithIds.put(com.library.ui.R.id.goods_sku_num, 10);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_price, 11);
        sViewsWithIds.put(com.library.ui.R.id.ll_after_sale_tips_layout, 12);
        sViewsWithIds.put(com.library.ui.R.id.tv_after_sale_desc, 13);
        sViewsWithIds.put(com.library.ui.R.id.ll_bottom, 14);
        sViewsWithIds.put(com.library.ui.R.id.bottom_status_01, 15);
        sViewsWithIds.put(com.library.ui.R.id.bottom_status_02, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAfterSaleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots are the root at 0 plus the 16 views with ids; mapBindings stores each view it
        // finds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // bottomStatus01 comes first and reads bindings[15] because bottom_status_01 was put at
        // 15. The 0 means no observable field is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.library.common.widget.MoneyTextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the data binding tag that layout processing left on the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups for that view return this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting flags with the single invalidate flag and schedules the
        // first bind.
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
            // Any set bit means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so the id and value are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
