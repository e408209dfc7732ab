/*
 * Binds the settings rows while the adapter keeps two pieces of state: the push switch value and
 * the row marked as having a new version. The update methods change that state and refresh the
 * rows it affects.
 */
package module.bbmalls.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.common.utils.SpUtils;

import java.util.List;

import module.bbmalls.me.R;
import module.bbmalls.me.bean.SettingBean;

/**
 * 设置页的列表：标题和右侧说明；消息推送行带开关，版本升级行在有新版本时带标记
 */
public class SettingAdapter extends BaseQuickAdapter<SettingBean, BaseViewHolder> {

    //消息推送开关，首次显示时读取 "msg_open"（没有存过算开启）
    private Boolean msgOpen;
    //有新版本的行
    private int newVersionPosition = -1;

    public SettingAdapter(List<SettingBean> data) {
        super(R.layout.activity_setting_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettingBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_explain, item.getExplain());
        // With newVersionPosition at -1 no row matches, so every badge is hidden.
        helper.setGone(R.id.tv_new_version, getItemPosition(item) != newVersionPosition);
        boolean isMsgRow = "SETTING_TYPE_MESSAGE_SEND".equals(item.getType());
        helper.setGone(R.id.iv_open, !isMsgRow);
        if (isMsgRow) {
            // Read from SpUtils only once; after that the value changes only through
            // updateMsgOpen, which does not save it.
            if (msgOpen == null) {
                msgOpen = SpUtils.getInstance(getContext()).getBoolean("msg_open", true);
            }
            helper.setImageResource(R.id.iv_open, msgOpen ? R.drawable.button_open : R.drawable.button_close);
        }
    }

    /**
     * 消息推送开关的新状态
     */
    public void updateMsgOpen(boolean isOpen) {
        msgOpen = isOpen;
        // Every row whose type is the push row gets refreshed, even if there is more than one.
        for (int i = 0; i < getData().size(); i++) {
            if ("SETTING_TYPE_MESSAGE_SEND".equals(getData().get(i).getType())) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * 标记 position 行有新版本
     */
    public void updateNewVersion(boolean hasNewVersion, int position) {
        // Passing false clears the mark, and only that position is refreshed, so its badge
        // disappears.
        newVersionPosition = hasNewVersion ? position : -1;
        notifyItemChanged(position);
    }
}
