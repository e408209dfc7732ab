/*
 * Bottom sheet that lists phone numbers given by the caller. Tapping a number opens the dialer
 * with it filled in and closes the sheet, and the ok button only closes it.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.ui.R;
import com.library.ui.adapter.PhoneListAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class BottomPhoneServicePopupView extends BottomPopupView implements View.OnClickListener, OnItemClickListener {
    private static String TAG = "BottomPhoneServicePopupView";
    private PhoneListAdapter adapter;
    private Context mContext;
    private List<String> dataList;
    private TextView tv_ok;
    private RecyclerView mMeasureRecycleView;

    public BottomPhoneServicePopupView(Context context, List<String> dataList) {
        super(context);
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_phone_list;
    }

    @Override
    protected void onCreate() {
        initWidget();
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        if (view == tv_ok) {
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped number is taken from the adapter's data at that position and prefixed with
        // the tel scheme, for example "tel:" followed by the number.
        String phone = "tel:" + ((List<String>) adapter.getData()).get(position);
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(phone));
        // NEW_TASK is set because the popup's context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        dismiss();
    }

    private void initWidget() {
        mMeasureRecycleView = (RecyclerView) findViewById(R.id.recycle_view);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }


    private void initAdapter() {
        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        // A vertical linear list over the caller's list of numbers.
        adapter = new PhoneListAdapter(dataList);
        //添加到当控件中
        mMeasureRecycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }
}
