/*
 * Hands the FrameActivity route to ARouterUtils and then calls finish() right away, so this
 * activity does not stay beneath the next screen.
 */
package com.module.main.activities;

import android.app.Activity;
import android.os.Bundle;

import com.library.common.utils.ARouterUtils;

/**
 * 启动页：打开主页面后关闭自己。切换服务器地址后也经由这里重新启动（SwitchAppIpPopupView）。
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouterUtils.build(this, "/activities/FrameActivity");
        finish();
    }
}
