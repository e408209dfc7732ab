/*
 * Concrete binding for activity_logistics_list_item. The constructor collects six views from
 * mapBindings and passes them to the parent. After that the class stores a ShippingOrdersBean on
 * request and keeps a dirty-flag word guarded by the instance lock. executeBindings writes no view
 * and only clears the flags.
 */
package com.library.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.library.common.widget.recyclerview.BaseRecyclerView;
import com.library.ui.BR;
import com.library.ui.R;
import com.library.ui.bean.logistics.ShippingOrdersBean;

public class ItemLogisticsListDataBindingImpl extends ItemLogisticsListDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the five ids take slots 1 to 5 in the order listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logistics_status, 1);
        sViewsWithIds.put(R.id.logistics_company, 2);
        sViewsWithIds.put(R.id.logistics_explain, 3);
        sViewsWithIds.put(R.id.pic_recycler_view, 4);
        sViewsWithIds.put(R.id.total, 5);
    }

    public ItemLogisticsListDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Slots are reordered to fit the parameters:
        // logisticsStatus sits in slot 1 but is the fourth view argument.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (BaseRecyclerView) bindings[4]
            , (TextView) bindings[5]
            );
        // constraintLayout is the root; this clears the tag it carried for mapping.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Raises the invalidate-all bit and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only bit 1, the invalidate-all bit; bit 0 is mapped to the item data.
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
        // Matches only BR.BindingItemData; any other id returns false.
        if (BR.BindingItemData == variableId) {
            setBindingItemData((ShippingOrdersBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBindingItemData(@Nullable ShippingOrdersBean BindingItemData) {
        // Only stores the reference for getBindingItemData; this method sets no flag and requests
        // no rebind.
        this.mBindingItemData = BindingItemData;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BindingItemData
        flag 1 (0x2L): null
    flag mapping end*/
}
