/*
 * Concrete binding for the customs information screen. It copies the payer name and ID card number
 * of a UserTaxOrderBean into the two EditTexts and drives the included title bar binding. Dirty
 * bits coordinate the work: 0x1 marks a toolbarLayout change, 0x2 a new bean, and 0x4 a full
 * invalidation. Setters and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings takes and clears the bits, writes the texts only when 0x2 or 0x4 is set, and
 * then runs the nested binding's pending work.
 */
package com.library.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.ui.BR;

public class ActivityCustomsInformationDataBindingImpl extends ActivityCustomsInformationDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots, and the root at index 0 includes layout_title, whose binding
        // lands in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.library.common.R.layout.layout_title});
        // Only views without bound expressions are listed here; etName and etCard reach slots 2
        // and 3 through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.library.ui.R.id.check_box, 4);
        sViewsWithIds.put(com.library.ui.R.id.verify_privacy_tips_02, 5);
        sViewsWithIds.put(com.library.ui.R.id.btn_confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomsInformationDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCustomsInformationDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, used for toolbarLayout. View arguments follow the
        // superclass order, so btnConfirm reads slot 6.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.library.common.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Removes the binding tags from the two EditTexts that take bound text.
        this.etCard.setTag(null);
        this.etName.setTag(null);
        // Registers the included binding as a child so that its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, and since executeBindings tests mask 0x6, it
                // forces both EditTexts to be rewritten.
                mDirtyFlags = 0x4L;
        }
        // The child binding is invalidated too, so its views refresh in the same pass.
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
        // Pending work in the included title bar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemDataBind is accepted; any other id returns false and changes nothing.
        if (BR.itemDataBind == variableId) {
            setItemDataBind((com.library.ui.bean.confirmorder.tax.UserTaxOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemDataBind(@Nullable com.library.ui.bean.confirmorder.tax.UserTaxOrderBean itemDataBind) {
        this.mItemDataBind = itemDataBind;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed, and the OR keeps bits already set.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.itemDataBind);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner.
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
        // Only a change reported for all properties sets bit 0x1; any other field id returns false
        // and leaves the flags alone.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setter running during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.library.ui.bean.confirmorder.tax.UserTaxOrderBean itemDataBind = mItemDataBind;
        java.lang.String itemDataBindPayerName = null;
        java.lang.String itemDataBindPayerIdCard = null;

        // For example, after only setItemDataBind the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // the texts are written. After a toolbar-only change the flags are 0x1, 0x1 & 0x6 is 0,
        // and the EditTexts keep what the user typed.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null bean leaves both strings null, so both fields are set to null text.
                if (itemDataBind != null) {
                    // read itemDataBind.payerName
                    itemDataBindPayerName = itemDataBind.getPayerName();
                    // read itemDataBind.payerIdCard
                    itemDataBindPayerIdCard = itemDataBind.getPayerIdCard();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCard, itemDataBindPayerIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, itemDataBindPayerName);
        }
        // Runs on every pass, so the title bar's pending changes are applied whatever bits were
        // set here.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLayout
        flag 1 (0x2L): itemDataBind
        flag 2 (0x4L): null
    flag mapping end*/
}
