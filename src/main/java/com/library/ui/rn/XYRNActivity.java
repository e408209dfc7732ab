package com.library.ui.rn;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;

/**
 * 打开 RN 页面的 Activity（NativeRnUtils 启动）：主组件是 intent 里的页面名 PAGE，启动参数是页面的参数 PARAMS。
 */
public class XYRNActivity extends ReactActivity {

    public static final String PAGE = "page";
    public static final String PARAMS = "params";

    @Override
    protected ReactActivityDelegate createReactActivityDelegate() {
        // called from the constructor, before the intent is there: the delegate reads it when it loads the page
        return new ReactActivityDelegate(this, null) {
            @Override
            public String getMainComponentName() {
                return getPlainActivity().getIntent().getStringExtra(PAGE);
            }

            @Override
            protected Bundle getLaunchOptions() {
                return getPlainActivity().getIntent().getBundleExtra(PARAMS);
            }
        };
    }
}
