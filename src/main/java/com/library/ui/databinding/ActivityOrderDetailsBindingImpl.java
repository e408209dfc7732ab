/*
 * Wires the activity_order_details view tree into the fields of ActivityOrderDetailsBinding and
 * drives rebinding for its three included layouts. Two static tables describe the tree: sIncludes
 * says which included layouts sit inside slots 0 and 1, and sViewsWithIds gives each id'd view its
 * slot. The public constructor has mapBindings fill a 49-slot array from them, and the private one
 * casts the slots into the parent's fields. The layout has no expressions of its own, so
 * mDirtyFlags only records which included binding changed. invalidateAll, onFieldChange,
 * hasPendingBindings and executeBindings each touch the flags under the lock on this before
 * passing work down to the three nested bindings.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;

public class ActivityOrderDetailsBindingImpl extends ActivityOrderDetailsBinding  {

    /**
     * Include table sized 49, matching the slot count given to mapBindings. Slot 0, the root,
     * holds layout_title at slot 2, and slot 1 holds layout_address at slot 3 and
     * layout_recycler_view at slot 4.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps R.id values to slots 5 through 48, and mapBindings puts the view carrying each id at
     * that slot. These indexes must agree with the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(49);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {com.library.common.R.layout.layout_title});
        sIncludes.setIncludes(1, 
            new String[] {"layout_address","layout_recycler_view"},
            new int[] {3,4},
            new int[] {com.library.ui.R.layout.layout_address,com.library.common.R.layout.layout_recycler_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.order_status_icon, 5);
        sViewsWithIds.put(com.library.ui.R.id.order_status, 6);
        sViewsWithIds.put(com.library.ui.R.id.order_explain, 7);
        sViewsWithIds.put(com.library.ui.R.id.goods_total_money, 8);
        sViewsWithIds.put(com.library.ui.R.id.rl_goods_customer_real_layout, 9);
        sViewsWithIds.put(com.library.ui.R.id.goods_customer_real_money, 10);
        sViewsWithIds.put(com.library.ui.R.id.rl_goods_income_layout, 11);
        sViewsWithIds.put(com.library.ui.R.id.goods_income_money, 12);
        sViewsWithIds.put(com.library.ui.R.id.rl_goods_tax_layout, 13);
        sViewsWithIds.put(com.library.ui.R.id.goods_tax_money, 14);
        sViewsWithIds.put(com.library.ui.R.id.goods_delivery_money, 15);
        sViewsWithIds.put(com.library.ui.R.id.tv_logistics, 16);
        sViewsWithIds.put(com.library.ui.R.id.coupon_rl, 17);
        sViewsWithIds.put(com.library.ui.R.id.goods_coupon_money, 18);
        sViewsWithIds.put(com.library.ui.R.id.rl_order_total_layout, 19);
        sViewsWithIds.put(com.library.ui.R.id.goods_all_money, 20);
        sViewsWithIds.put(com.library.ui.R.id.rl_order_balance_payment_layout, 21);
        sViewsWithIds.put(com.library.ui.R.id.tv_balance_title, 22);
        sViewsWithIds.put(com.library.ui.R.id.order_balance_payment, 23);
        sViewsWithIds.put(com.library.ui.R.id.rl_order_real_payment_layout, 24);
        sViewsWithIds.put(com.library.ui.R.id.order_real_payment, 25);
        sViewsWithIds.put(com.library.ui.R.id.rl_order_pay_type_layout, 26);
        sViewsWithIds.put(com.library.ui.R.id.order_pay_type, 27);
        sViewsWithIds.put(com.library.ui.R.id.rl_first_raise_amount, 28);
        sViewsWithIds.put(com.library.ui.R.id.tv_first_raise_amount, 29);
        sViewsWithIds.put(com.library.ui.R.id.rl_second_raise_amount, 30);
        sViewsWithIds.put(com.library.ui.R.id.tv_second_raise_amount, 31);
        sViewsWithIds.put(com.library.ui.R.id.item_title_order_no, 32);
        sViewsWithIds.put(com.library.ui.R.id.tv_copy_order_no, 33);
        sViewsWithIds.put(com.library.ui.R.id.order_no, 34);
        sViewsWithIds.put(com.library.ui.R.id.item_title_order_create_time, 35);
        sViewsWithIds.put(com.library.ui.R.id.order_create_time, 36);
        sViewsWithIds.put(com.library.ui.R.id.rl_pay_time_layout, 37);
        sViewsWithIds.put(com.library.ui.R.id.item_title_order_pay_time, 38);
        sViewsWithIds.put(com.library.ui.R.id.order_pay_time, 39);
        sViewsWithIds.put(com.library.ui.R.id.rl_deal_no_layout, 40);
        sViewsWithIds.put(com.library.ui.R.id.item_title_order_deal_no, 41);
        sViewsWithIds.put(com.library.ui.R.id.order_deal_no, 42);
        sViewsWithIds.put(com.library.ui.R.id.ll_bottom, 43);
        sViewsWithIds.put(com.library.ui.R.id.tv_contact, 44);
        sViewsWithIds.put(com.library.ui.R.id.ll_operate, 45);
        sViewsWithIds.put(com.library.ui.R.id.btn_look_return_money, 46);
        sViewsWithIds.put(com.library.ui.R.id.btn_status_01, 47);
        sViewsWithIds.put(com.library.ui.R.id.btn_status_02, 48);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 0 is the root LinearLayout and slot 1 the LinearLayout holding two includes; neither
     * has an id, so both are kept here privately instead of as public fields.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Walks root once through mapBindings, giving an Object[] of 49 entries in which slot i holds
     * the view or nested binding with that index; includes come back as their bindings, not as
     * views.
     */
    public ActivityOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 3 as the local field count, one per include, then hands the slots to the parent
     * constructor in its parameter order; for example, slot 46 becomes btnLookReturnMoney and slot
     * 8 becomes goodsTotalMoney. When super returns, Java runs the field initializer that sets
     * every bit of mDirtyFlags, before the lines below.
     */
    private ActivityOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.library.common.widget.MoneyTextView) bindings[20]
            , (com.library.common.widget.MoneyTextView) bindings[18]
            , (com.library.common.widget.MoneyTextView) bindings[10]
            , (com.library.common.widget.MoneyTextView) bindings[15]
            , (com.library.common.widget.MoneyTextView) bindings[12]
            , (com.library.common.widget.MoneyTextView) bindings[14]
            , (com.library.common.widget.MoneyTextView) bindings[8]
            , (com.library.ui.databinding.LayoutAddressBinding) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[45]
            , (com.library.common.widget.MoneyTextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (com.library.common.widget.MoneyTextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.library.common.databinding.LayoutRecyclerViewBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            );
        // Makes includeLayoutAddress a child of this binding, so its pending state and execution
        // follow this one; the other two includes get the same treatment below.
        setContainedBinding(this.includeLayoutAddress);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the view's tag, which mapBindings read to place this view in slot 0.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.recyclerViewLayout);
        setContainedBinding(this.toolbarLayout);
        // Records this binding on root, so DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Overwrites the all-ones initial flags with the invalidate bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        toolbarLayout.invalidateAll();
        includeLayoutAddress.invalidateAll();
        recyclerViewLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutAddress.hasPendingBindings()) {
            return true;
        }
        if (recyclerViewLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        includeLayoutAddress.setLifecycleOwner(lifecycleOwner);
        recyclerViewLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLayout((com.library.common.databinding.LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeRecyclerViewLayout((com.library.common.databinding.LayoutRecyclerViewBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLayoutAddress((com.library.ui.databinding.LayoutAddressBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for BR._all, a change to the whole nested binding; for example, flags 0x0
     * become 0x1. Other field ids return false and leave the flags alone. The two methods below do
     * the same with bits 1 and 2.
     */
    private boolean onChangeToolbarLayout(com.library.common.databinding.LayoutTitleBinding ToolbarLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecyclerViewLayout(com.library.common.databinding.LayoutRecyclerViewBinding RecyclerViewLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLayoutAddress(com.library.ui.databinding.LayoutAddressBinding IncludeLayoutAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(includeLayoutAddress);
        executeBindingsOn(recyclerViewLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): recyclerViewLayout
        flag 2 (0x4L): includeLayoutAddress
        flag 3 (0x8L): null
    flag mapping end*/
}
