/*
 * Shows a list of app addresses to switch between, each row showing its title followed by a colon
 * and its ip value.
 */
package com.library.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.bean.SwitchAppIpBean;

import java.util.List;

/**
 * @Description: 更换当前app的ip
 */
public class SwitchAppIpAdapter extends BaseQuickAdapter<SwitchAppIpBean, BaseViewHolder> {

        //构造方法
        public SwitchAppIpAdapter(List<SwitchAppIpBean> data) {
            //设置自己的布局文件
            super(R.layout.pop_switch_app_ip_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SwitchAppIpBean item) {
            TextView title = (TextView) helper.getView(R.id.title);
            TextView ip = (TextView) helper.getView(R.id.ip);

            // StringBuffer.append writes a null title as "null", so such a row shows "null:".
            title.setText(new StringBuffer().append(item.getTitle()).append(":"));
            ip.setText(item.getIp());
        }
}
