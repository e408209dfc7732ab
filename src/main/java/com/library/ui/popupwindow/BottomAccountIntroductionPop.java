/*
 * Bottom sheet that shows a fixed layout explaining the wallet account and closes when tv_know is
 * tapped; it holds no data, so it needs only a context.
 */
package com.library.ui.popupwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.library.ui.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 钱包页的账户说明：余额从哪来、能做什么，点“我知道了”关闭
 */
public class BottomAccountIntroductionPop extends BottomPopupView {

    public BottomAccountIntroductionPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_account_introduction;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_know).setOnClickListener(v -> dismiss());
    }
}
