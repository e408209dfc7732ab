/*
 * Binds an ApplyReasonVO to the apply_reason_item views: its select flag drives checkBox and its
 * desc string fills name. Data arrives through setVariable or setBindingBeanData, which store the
 * object, set a dirty bit and request a rebind. The framework later calls executeBindings, which
 * takes and clears the bits under the instance lock and writes both views if either bit was set.
 * Every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.library.ui.BR;
import com.library.ui.bean.ApplyReasonVO;

public class ItemApplyReasonDataBindingImpl extends ItemApplyReasonDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id table: the three slots are filled from the views' binding tags, which the
        // constructor clears afterwards.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemApplyReasonDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, name at 1, checkBox at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemApplyReasonDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (TextView) bindings[1]
            );
        // The root stays private here; the parent exposes only checkBox and name.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that were used to find each bound view during mapping.
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Raises the invalidate-all bit, so the first pass writes both views even before any data
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means refresh everything; bit 0 (0x1) marks a new data object.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, so the caller learns the variable is not part of this
        // layout.
        if (BR.bindingBeanData == variableId) {
            setBindingBeanData((ApplyReasonVO) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBindingBeanData(@Nullable ApplyReasonVO BindingBeanData) {
        // The field is written before the flag is raised, so the pass that follows reads this
        // value.
        this.mBindingBeanData = BindingBeanData;
        synchronized(this) {
            // ORing keeps an invalidate-all bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the bindingBeanData property changed.
        notifyPropertyChanged(BR.bindingBeanData);
        // Schedules executeBindings instead of writing the views at once.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock. A setter that runs during this pass therefore
            // raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bindingBeanDataSelect = false;
        // Reads the field once so that both views see the same object.
        ApplyReasonVO bindingBeanData = mBindingBeanData;
        String bindingBeanDataDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null object the defaults stay: checkBox is unchecked and name gets null
                // text.
                if (bindingBeanData != null) {
                    // read bindingBeanData.select
                    bindingBeanDataSelect = bindingBeanData.isSelect();
                    // read bindingBeanData.desc
                    bindingBeanDataDesc = bindingBeanData.getDesc();
                }
        }
        // The 0x3 mask covers both bits. For example, after setBindingBeanData with select true,
        // flags are 0x1 and 0x1 & 0x3 is nonzero, so the box becomes checked and name shows desc.
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.checkBox, bindingBeanDataSelect);
            TextViewBindingAdapter.setText(this.name, bindingBeanDataDesc);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindingBeanData
        flag 1 (0x2L): null
    flag mapping end*/
}
