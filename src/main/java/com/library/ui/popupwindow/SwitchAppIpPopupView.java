/*
 * Debug popup for switching the app's server host and running a few developer actions. It lists
 * entries built from three parallel string arrays and also accepts a typed address. Every choice
 * goes through switchAppIpNew, which dispatches on the entry's tag. The tag can open React Native
 * dev settings, copy the push registration ID, open the mini-program or test-route popups, or
 * switch hosts. A real switch writes the host to both the "rn_base_url" SharedPreferences and
 * SpUtils under BASE_URL_KEY, clears the user, and relaunches through the splash route before
 * exiting. oldIp, captured when the popup opens, lets a switch to the current host simply close.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.react.devsupport.DevSettingsActivity;
import com.hjq.toast.Toaster;
import com.library.common.utils.ARouterUtils;
import com.library.common.utils.AppUtils;
import com.library.common.utils.ClipboardUtils;
import com.library.common.utils.RecyclerViewLayoutManagerUtils;
import com.library.common.utils.SpUtils;
import com.library.common.utils.StringUtils;
import com.library.common.widget.EditTextWithDel;
import com.library.ui.R;
import com.library.ui.adapter.SwitchAppIpAdapter;
import com.library.ui.bean.SwitchAppIpBean;
import com.library.ui.utils.UrlFormatUtil;
import com.library.ui.utils.UserInfoUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class SwitchAppIpPopupView extends CenterPopupView implements View.OnClickListener, OnItemClickListener {

    private Context mContext;
    private static String TAG = "SwitchAppIpPopupView";
    private EditTextWithDel edit_ip;
    private RecyclerView mMeasureRecycleView;
    private SwitchAppIpAdapter mSwitchAppIpAdapter;
    /**
     * Rebuilt from resources on each onCreate. It is cleared first so that reopening does not
     * duplicate the entries.
     */
    private ArrayList<SwitchAppIpBean> dataList = new ArrayList<>();
    /**
     * Snapshot of the stored host at open time. exitApp compares against it to decide between just
     * closing and a full restart.
     */
    private String oldIp = "";
    private TextView tv_ok;

    public SwitchAppIpPopupView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return com.library.ui.R.layout.pop_switch_app_ip;
    }

    @Override
    protected void onCreate() {
        //初始化控件
        initWidget();
        //初始化适配器
        initAdapter();
        // When the stored host matches a listed entry, its title is toasted and "rn_base_url" is
        // rewritten with the same address. This keeps the React Native store in step with SpUtils
        // on every open. Only the first match is used.
        String oldIp2 = SpUtils.getInstance(getContext()).getString(UrlFormatUtil.BASE_URL_KEY);
        oldIp = oldIp2;
        edit_ip.setText(oldIp2);
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                SwitchAppIpBean b = dataList.get(i);
                if (b.getIp().equals(oldIp2)) {
                    Toaster.show("当前:" + b.getTitle());
                    SharedPreferences spf = getContext().getSharedPreferences("rn_base_url", Context.MODE_PRIVATE);
                    spf.edit().putString("rn_base_url", b.getIp()).commit();
                    break;
                }
            }
        }
        Log.e(TAG, oldIp2);
    }

    @Override
    public void onClick(View view) {
        if (view == tv_ok) {
            String editTextIp = edit_ip.getText().toString().trim();
            // Typed addresses must be non-empty and end in "/", so "x/api" is rejected and
            // "x/api/" is accepted. The custom entry has no tag, so it reaches exitApp, with its
            // title equal to the address.
            if (!StringUtils.isEmpty(editTextIp) && editTextIp.endsWith("/")) {
                SwitchAppIpBean b = new SwitchAppIpBean();
                b.setTitle(editTextIp);
                b.setIp(editTextIp);
                switchAppIpNew(mContext, b);
            } else {
                Toaster.show("请求地址不正确，必须以/结尾");
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SwitchAppIpBean b = (SwitchAppIpBean) adapter.getData().get(position);
        switchAppIpNew(mContext, b);
    }

    private void initWidget() {
        edit_ip = findViewById(R.id.edit_ip);
        mMeasureRecycleView = (RecyclerView) findViewById(R.id.recycle_view);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this);
    }

    private void initAdapter() {

        // The arrays are read in parallel by index i. Host and tag arrays need at least as many
        // items as the title array, or the loop throws.
        String[] server_title = getContext().getResources().getStringArray(R.array.host_title_array);
        String[] server_host = getContext().getResources().getStringArray(R.array.host_ip_array);
        String[] server_tag = getContext().getResources().getStringArray(R.array.host_tag_array);

        if (dataList != null && dataList.size() > 0) {
            dataList.clear();
        }

        for (int i = 0; i < server_title.length; i++) {
            SwitchAppIpBean b = new SwitchAppIpBean();
            b.setTitle(server_title[i]);
            b.setIp(server_host[i]);
            b.setTag(server_tag[i]);
            dataList.add(b);
        }

        RecyclerViewLayoutManagerUtils.initLinearLayoutVertical(getContext(), mMeasureRecycleView);
        mSwitchAppIpAdapter = new SwitchAppIpAdapter(dataList);
        mMeasureRecycleView.setAdapter(mSwitchAppIpAdapter);
        mSwitchAppIpAdapter.setOnItemClickListener(this);
    }

    public void switchAppIpNew(Context context, SwitchAppIpBean b) {
        String tag = b.getTag();
        // The tag, not the title or address, decides the action. Entries with no matching tag,
        // including typed addresses, fall to the final else and switch hosts.
        if ("rn_dug_set".equals(tag)) {
            context.startActivity(new Intent(context, DevSettingsActivity.class));
            dismiss();
        } else if ("get_deviceToken".equals(tag)) {
            String u = PushAgent.getInstance(context).getRegistrationId();
            ClipboardUtils.copyText(u);
            Toaster.show("复制成功");
            dismiss();
        } else if ("mini_program_set".equals(tag)) {
            new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .asCustom(new SwitchMiniProgormPopupView(context))
                    .show();
            dismiss();
        } else if ("host_name_testIp_new".equals(tag)) {
            // The test host is saved to both stores before the prompt. Confirming opens the route
            // popup without a restart. Cancelling goes to exitApp, which restarts only if the
            // address differs from oldIp.
            SharedPreferences spf = getContext().getSharedPreferences("rn_base_url", Context.MODE_PRIVATE);
            spf.edit().putString("rn_base_url", b.getIp()).commit();
            SpUtils.getInstance(context).put(UrlFormatUtil.BASE_URL_KEY, b.getIp());
            dismiss();
            // Shows the currently saved TEST_ROUTE value in the prompt title so the user can
            // decide whether to change it.
            String route = SpUtils.getInstance(getContext()).getString("TEST_ROUTE");
            new XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .isViewMode(true)
                    .asConfirm("当前test环境route:" + route, "是否重新设置route值", "不设置", "重新设置", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            new XPopup.Builder(context)
                                    .isDestroyOnDismiss(true)
                                    .isViewMode(true)
                                    .asCustom(new SwitchTestRoutePopupView(context))
                                    .show();
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            exitApp(context, b);
                        }
                    }, false)
                    .show();
        } else {
            exitApp(context, b);
        }
    }

    private void exitApp(Context context, SwitchAppIpBean b) {
        // Picking the host that was active when the popup opened just closes it, with no storage
        // writes and no restart.
        if (oldIp.equals(b.getIp())) {
            dismiss();
        } else {
            Toaster.show("切换:" + b.getTitle());
            SharedPreferences spf = getContext().getSharedPreferences("rn_base_url", Context.MODE_PRIVATE);
            spf.edit().putString("rn_base_url", b.getIp()).commit();
            SpUtils.getInstance(getContext()).put(UrlFormatUtil.BASE_URL_KEY, b.getIp());
            // The user is cleared after both host writes, so the relaunched app starts with the
            // new host and without the old session.
            UserInfoUtils.clearUser();
            dismiss();
            // Runs 1000 ms later on the handler of the thread that created it, after the popup has
            // dismissed. It opens the splash route and then exits the app.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ARouterUtils.navigation("/Splash/activities/SplashActivity");
                    AppUtils.exit();
                }
            }, 1000);
        }
    }
}
