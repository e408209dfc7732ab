/*
 * A bottom-sheet dialog that walks through the province, city and district lists. select holds the
 * chosen index for each level, and level says which list is shown. Row taps go to onPick, tab taps
 * jump back to that level, and every change passes through refresh, which rebuilds the list and
 * the three tab labels from select. cities and areas derive the lower lists from the chosen
 * indices, so select must stay consistent from the top level down.
 */
package com.library.ui.addresspick;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.library.ui.R;
import com.library.ui.addresspick.newbean.NewAddressBean;
import com.library.ui.addresspick.newbean.NewAreaBean;
import com.library.ui.addresspick.newbean.NewCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区三级地址选择，从底部弹出。选到区（市下面没有区时选到市）就关闭，
 * 把各级的下标交给回调：(省, 市, 区) 或 (省, 市)。
 */
public class AreaPickerView extends Dialog {

    private static final String HINT = "请选择";

    private final List<NewAddressBean> addressBeans;
    private final TextView[] tabs;
    private final NameAdapter adapter = new NameAdapter();
    //各级选中的下标，-1 为未选
    private final int[] select = {-1, -1, -1};
    //正在选的一级：0 省，1 市，2 区
    private int level;
    private AreaPickerViewCallback areaPickerViewCallback;

    public AreaPickerView(Activity context, int themeResId, List<NewAddressBean> addressBeans) {
        super(context, themeResId);
        // A null list becomes empty, so the province list shows no rows.
        this.addressBeans = addressBeans == null ? new ArrayList<>() : addressBeans;
        setContentView(R.layout.layout_area_picker);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tabs = new TextView[]{findViewById(R.id.tv_province_tab), findViewById(R.id.tv_city_tab), findViewById(R.id.tv_area_tab)};
        for (int i = 0; i < tabs.length; i++) {
            final int tabLevel = i;
            // Jumping back to a tab keeps the lower selections until a new pick at that level
            // clears them.
            tabs[i].setOnClickListener(v -> {
                level = tabLevel;
                refresh();
            });
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onPick(position));
        refresh();
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * 打开时停在上次选中的位置（上次回调的下标）；null 为从省开始
     */
    public void setSelect(int[] positions) {
        for (int i = 0; i < select.length; i++) {
            // For example, positions {3, 5} gives select {3, 5, -1} and level 1, opening on the
            // city list of province 3 with city 5 highlighted.
            select[i] = positions != null && i < positions.length ? positions[i] : -1;
        }
        level = positions == null || positions.length == 0 ? 0 : positions.length - 1;
        refresh();
    }

    private void onPick(int position) {
        select[level] = position;
        // Lower levels are reset because their indices referred to the previous parent's list.
        for (int i = level + 1; i < select.length; i++) {
            select[i] = -1;
        }
        // At level 1 the dialog closes only when the chosen city has no districts; it then reports
        // (province, city).
        if (level == 2 || (level == 1 && areas().isEmpty())) {
            // The dialog is dismissed before the callback runs.
            dismiss();
            if (areaPickerViewCallback != null) {
                if (level == 2) {
                    areaPickerViewCallback.callback(select[0], select[1], select[2]);
                } else {
                    areaPickerViewCallback.callback(select[0], select[1]);
                }
            }
            return;
        }
        level++;
        refresh();
    }

    private List<NewCityBean> cities() {
        // An unset index or null children both yield a new empty list.
        List<NewCityBean> list = select[0] < 0 ? null : addressBeans.get(select[0]).getChildren();
        return list == null ? new ArrayList<>() : list;
    }

    private List<NewAreaBean> areas() {
        List<NewAreaBean> list = select[1] < 0 ? null : cities().get(select[1]).getChildren();
        return list == null ? new ArrayList<>() : list;
    }

    private void refresh() {
        List<String> names = new ArrayList<>();
        if (level == 0) {
            for (NewAddressBean bean : addressBeans) names.add(bean.getCrName());
        } else if (level == 1) {
            for (NewCityBean bean : cities()) names.add(bean.getCrName());
        } else {
            for (NewAreaBean bean : areas()) names.add(bean.getCrName());
        }
        // Unset levels show HINT instead of a name.
        tabs[0].setText(select[0] < 0 ? HINT : addressBeans.get(select[0]).getCrName());
        tabs[1].setText(select[1] < 0 ? HINT : cities().get(select[1]).getCrName());
        tabs[2].setText(select[2] < 0 ? HINT : areas().get(select[2]).getCrName());
        for (int i = 0; i < tabs.length; i++) {
            // Tabs deeper than the current level are hidden, and only the current tab is
            // highlighted.
            tabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            tabs[i].setTextColor(i == level ? 0xFF656EFE : 0xFF333333);
        }
        // The adapter highlights the saved index for this level, or nothing when it is -1.
        adapter.selected = select[level];
        adapter.setList(names);
    }

    public interface AreaPickerViewCallback {
        /**
         * Receives two or three indices, depending on whether a district was chosen.
         */
        void callback(int... selectDate);
    }

    private static class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private int selected = -1;

        NameAdapter() {
            super(android.R.layout.simple_list_item_1);
        }

        @Override
        protected void convert(BaseViewHolder helper, String name) {
            helper.setText(android.R.id.text1, name);
            // The row is looked up by its name string, so when names are duplicated the first
            // match decides which row is highlighted.
            helper.setTextColor(android.R.id.text1, getItemPosition(name) == selected ? 0xFF656EFE : 0xFF333333);
        }
    }
}
