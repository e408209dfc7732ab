/*
 * Centered popup that shows the new version name, number and feature text from the update config.
 * Its two buttons both close the popup: update opens an app market, or a web page when no market
 * is found, and exit saves a preference flag. Update type 2 hides the exit button and its divider.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.library.common.utils.AppMarketUtils;
import com.library.common.utils.SpUtils;
import com.library.ui.R;
import com.library.ui.base.BaseAppLoader;
import com.library.ui.bean.AppUpdateConfigRes;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;

/**
 * Description: <最新版本><br>
 */
public class AppUpdatePopupView extends CenterPopupView implements View.OnClickListener {
    /**
     * May be null; if so onCreate leaves the layout's default text and both buttons visible.
     */
    private  AppUpdateConfigRes appUpdateConfigRes;
    private TextView tv_new_version, tv_update_content, tv_exit, tv_update;
    private View lineView;
    /**
     * Kept so that onClick can start activities and look up markets after the popup is built.
     */
    private Context mActivity;


    public AppUpdatePopupView(Context context, AppUpdateConfigRes appUpdateConfigRes) {
        super(context);
        mActivity = context;
        this.appUpdateConfigRes=appUpdateConfigRes;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.app_dialog_new_version;

    }

    protected void onCreate() {
        super.onCreate();
        tv_new_version = findViewById(R.id.tv_new_version);
        tv_update_content = findViewById(R.id.tv_update_content);
        tv_exit = findViewById(R.id.tv_exit);
        tv_update = findViewById(R.id.tv_update);
        lineView = findViewById(R.id.line);
        tv_exit.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        //更新类型：2强制升级
        if (null != appUpdateConfigRes){
            int type = appUpdateConfigRes.getType();
            String content = appUpdateConfigRes.getNewFeature();
            tv_update_content.setText(content);
            long versionCode = appUpdateConfigRes.getVersionCode();
            String versionName = appUpdateConfigRes.getVersionName();

            // The version is shown as name, dot, code, for example name "2.3" and code 45 give
            // "2.3.45".
            tv_new_version.setText(versionName + "." + versionCode);
            if (type == 2) {
                lineView.setVisibility(GONE);
                tv_exit.setVisibility(GONE);//强制升级
            }
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The popup is dismissed before either branch runs, so both buttons close it whatever they
        // do next.
        dismiss();
        if (id == R.id.tv_update){
            ArrayList<String> list = AppMarketUtils.getFilterInstallMarkets(mActivity);
            // With no market in the list, an ACTION_VIEW intent opens the download page in
            // whatever handles the URL.
            if (list.isEmpty()){
                Uri uri = Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.xyh.commerce");
                Intent intent= new Intent(Intent.ACTION_VIEW,uri);
                mActivity.startActivity(intent);
            }else {
                // Only the first market in the list is used.
                String packageName = list.get(0);
                AppMarketUtils.toMarket(mActivity,packageName);
            }
        }else if (id == R.id.tv_exit){
            // Saves true under the key "NEXT_UPDATE" in the app's SpUtils preferences; this popup
            // never reads that key.
            SpUtils.getInstance(BaseAppLoader.getInstance()).put("NEXT_UPDATE",true);
        }
    }

}
