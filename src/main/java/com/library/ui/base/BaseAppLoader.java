package com.library.ui.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.library.common.utils.AppUtils;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.SearchConfigResVO;

import xy.rn.core.RNSingleManager;

/**
 * The application (named in the manifest). Holds the app-wide state that screens share: the
 * promotion channel and union id of the last deep link, the page the user is on (referUrl) and the
 * one before (temReferUrl) for the usage reports, and the search and buyer configs once loaded
 * (null until then).
 */
public class BaseAppLoader extends Application {

    private static BaseAppLoader instance;

    public String CHANNEL;
    public String UNION_ID;
    public String referUrl;
    public String temReferUrl;
    public SearchConfigResVO configResVO;
    public BuyerConfigRes buyerConfigRes;

    public static BaseAppLoader getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        Toaster.init(this);
        ARouter.init(this);
        RNSingleManager.INSTANCE.init(this);
    }

    /**
     * 记录当前页面
     */
    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }
}
