package com.library.ui.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.hjq.toast.Toaster;
import com.library.common.utils.AppUtils;
import com.library.ui.bean.BuyerConfigRes;
import com.library.ui.bean.SearchConfigResVO;
import com.library.ui.rn.XYRNPackage;

import java.util.Arrays;
import java.util.List;

import xy.rn.core.RNSingleManager;

/**
 * The application (named in the manifest). Holds the app-wide state that screens share: the
 * promotion channel and union id of the last deep link, the page the user is on (referUrl) and the
 * one before (temReferUrl) for the usage reports, and the search and buyer configs once loaded
 * (null until then). It is React Native's application: its one host serves the RN pages and the
 * category tab, with the app's bridges (XYRNPackage).
 */
public class BaseAppLoader extends Application implements ReactApplication {

    private static BaseAppLoader instance;

    public String CHANNEL;
    public String UNION_ID;
    public String referUrl;
    public String temReferUrl;
    public SearchConfigResVO configResVO;
    public BuyerConfigRes buyerConfigRes;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return AppUtils.isDebug();
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new MainReactPackage(), new XYRNPackage());
        }
    };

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

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    /**
     * 记录当前页面
     */
    public void setReferUrl(String referUrl) {
        this.referUrl = referUrl;
    }
}
