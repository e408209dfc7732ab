/*
 * Binds each apply reason into a data-binding row and registers its check box for child-click
 * callbacks. The binding is attached once when the holder is created. Each bind then pushes the
 * item into the binding and stores the item as the check box's tag, so a click handler can read
 * the reason straight from the clicked view.
 */
package com.library.ui.adapter;

import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.library.ui.R;
import com.library.ui.bean.ApplyReasonVO;
import com.library.ui.databinding.ItemApplyReasonDataBinding;

import java.util.List;

public class ApplyReasonAdapter extends BaseQuickAdapter<ApplyReasonVO, BaseDataBindingHolder<ItemApplyReasonDataBinding>> {

    public ApplyReasonAdapter(List<ApplyReasonVO> data) {
        super(R.layout.apply_reason_item, data);
        addChildClickViewIds(R.id.check_box);
    }

    @Override
    protected void onItemViewHolderCreated(BaseDataBindingHolder<ItemApplyReasonDataBinding> viewHolder, int viewType) {
        super.onItemViewHolderCreated(viewHolder, viewType);
        // Attaches the binding to the item view once per holder, so convert can fetch it on every
        // bind.
        DataBindingUtil.bind(viewHolder.itemView);

    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemApplyReasonDataBinding> helper, ApplyReasonVO item) {
        // A null item leaves the row showing whatever was bound to it before.
        if (item == null) {
            return;
        }

        ItemApplyReasonDataBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setBindingBeanData(item);
            // Applies the new bean immediately rather than on the next frame, so the row is up to
            // date before it is measured or drawn.
            binding.executePendingBindings();
            CheckBox checkBox = helper.getView(R.id.check_box);
            checkBox.setTag(item);
        }

    }

}
