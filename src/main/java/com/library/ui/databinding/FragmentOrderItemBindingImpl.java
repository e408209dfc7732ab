/*
 * Builds the order item binding from a laid-out view tree and keeps its one included layout in
 * step with it. The static tables give 28 slots. Slot 0 is the outer LinearLayout (llItemGoods),
 * and slot 1 is a LinearLayout holding the included layout_order_goods_price, whose binding fills
 * slot 2. Slots 3 to 27 are views found by id. The constructor unpacks the slots into fields and
 * calls invalidateAll. From then on, the dirty flags, pending checks, lifecycle and
 * executeBindings all forward to the included price binding, since this layout observes nothing
 * itself.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOrderItemBindingImpl extends FragmentOrderItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) records that the view in slot 1 contains layout_order_goods_price
        // and that its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"layout_order_goods_price"},
            new int[] {2},
            new int[] {com.library.ui.R.layout.layout_order_goods_price});
        // Each id maps to the slot its view takes in the array that mapBindings returns. A new id
        // needs a free slot, and the size 28 must grow in both places that pass it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.ll_item_goods_info, 3);
        sViewsWithIds.put(com.library.ui.R.id.goods_logo, 4);
        sViewsWithIds.put(com.library.ui.R.id.goods_label, 5);
        sViewsWithIds.put(com.library.ui.R.id.tv_combination, 6);
        sViewsWithIds.put(com.library.ui.R.id.goods_name, 7);
        sViewsWithIds.put(com.library.ui.R.id.goods_attr, 8);
        sViewsWithIds.put(com.library.ui.R.id.ext_time_tv, 9);
        sViewsWithIds.put(com.library.ui.R.id.tv_gift_enable, 10);
        sViewsWithIds.put(com.library.ui.R.id.seller_tab_01, 11);
        sViewsWithIds.put(com.library.ui.R.id.tv_guige, 12);
        sViewsWithIds.put(com.library.ui.R.id.goods_tax_title, 13);
        sViewsWithIds.put(com.library.ui.R.id.tv_num_symbol, 14);
        sViewsWithIds.put(com.library.ui.R.id.goods_sku_num, 15);
        sViewsWithIds.put(com.library.ui.R.id.btn_apply_return_money, 16);
        sViewsWithIds.put(com.library.ui.R.id.dg_cl, 17);
        sViewsWithIds.put(com.library.ui.R.id.dg_cl_top, 18);
        sViewsWithIds.put(com.library.ui.R.id.dg_tag_title_tv, 19);
        sViewsWithIds.put(com.library.ui.R.id.tv_tax_tip, 20);
        sViewsWithIds.put(com.library.ui.R.id.tv_goods_tax_price, 21);
        sViewsWithIds.put(com.library.ui.R.id.ll_edit, 22);
        sViewsWithIds.put(com.library.ui.R.id.dg_con_et, 23);
        sViewsWithIds.put(com.library.ui.R.id.ll_enable_edit, 24);
        sViewsWithIds.put(com.library.ui.R.id.tv_dgj, 25);
        sViewsWithIds.put(com.library.ui.R.id.dg_con_tv, 26);
        sViewsWithIds.put(com.library.ui.R.id.dg_income_tv, 27);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This is the binding of the included price layout. It has no public field, so only this class
     * reaches it.
     */
    private final com.library.ui.databinding.LayoutOrderGoodsPriceBinding mboundView11;

    public FragmentOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange always returns false.
        // The arguments follow the parent's alphabetical parameter order, so the slot numbers jump
        // about: btnApplyReturnMoney comes from slot 16, dgCl from 17 and dgConEt from 23.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.EditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.library.common.widget.MoneyTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Resets the tags of the two views that have no entry in sViewsWithIds, leaving their tags
        // null.
        this.llItemGoods.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.library.ui.databinding.LayoutOrderGoodsPriceBinding) bindings[2];
        // Makes this binding the container of the price binding. setRootTag then stores this
        // binding on root so bind can find it later.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, and setting it makes hasPendingBindings report true
                // until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included price binding alone still counts as pending here.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both follow one lifecycle.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change raised while the child binds sets the bit
            // again rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
