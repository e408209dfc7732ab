/*
 * Binds the address rows and switches them between normal and batch-delete display. Clicks on the
 * edit icon and on the check box go to the child-click listener. The check box carries its row's
 * bean as its tag and shows that bean's select flag.
 */
package module.bbmalls.me.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.StringUtils;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.AddressManageRecordsBean;

/**
 * 收货地址列表：收货人、电话、地址和编辑按钮；批量删除时每行带选择框，选择框的 tag 是它那一行的地址
 */
public class AddressManagerAdapter extends BaseQuickAdapter<AddressManageRecordsBean, BaseViewHolder> {

    private boolean isEdit;

    public AddressManagerAdapter(List<AddressManageRecordsBean> data) {
        super(R.layout.activity_address_manage_item, data);
        addChildClickViewIds(R.id.iv_edit, R.id.check_box);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManageRecordsBean item) {
        helper.setText(R.id.tv_name, StringUtils.formatString(item.getConsignee(), "") + "  " + StringUtils.formatString(item.getPhone(), ""));
        helper.setText(R.id.tv_address, StringUtils.formatString(item.getProvince(), "") + StringUtils.formatString(item.getCity(), "")
                + StringUtils.formatString(item.getArea(), "") + StringUtils.formatString(item.getDetailAddress(), ""));
        CheckBox checkBox = helper.getView(R.id.check_box);
        // The box is gone outside edit mode, but its checked state is still bound.
        helper.setGone(R.id.check_box, !isEdit);
        checkBox.setChecked(item.isSelect());
        checkBox.setTag(item);
    }

    /**
     * 批量删除模式
     */
    public void setEdit(boolean edit) {
        // Only stores the flag; rows show the change after the caller refreshes them, for example
        // with notifyDataSetChanged.
        isEdit = edit;
    }
}
