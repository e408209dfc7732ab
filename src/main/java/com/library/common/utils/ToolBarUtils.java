/*
 * Sets up a toolbar that holds left, center and right TextViews. It clears the Toolbar's own title
 * and navigation icon, shows the center title and makes the left view finish the activity when
 * clicked. The four-argument form runs the three-argument one, then also shows text in the right
 * view.
 */
package com.library.common.utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.library.common.R;

/**
 * DESC：标题栏（layout_title）：左侧返回、居中标题、右侧文字按钮
 */
public class ToolBarUtils {

    private static final ToolBarUtils INSTANCE = new ToolBarUtils();

    public static ToolBarUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 居中标题，左侧返回关闭 activity；右侧按钮不显示
     */
    public void setTitleCenter(final Activity activity, Toolbar toolbar, String title) {
        // A null toolbar makes both overloads do nothing.
        if (toolbar == null) {
            return;
        }
        // Clearing the built-in title and icon keeps them from showing next to the custom
        // TextViews.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(null);
        TextView leftTitle = toolbar.findViewById(R.id.left_title);
        TextView centerTitle = toolbar.findViewById(R.id.center_title);
        leftTitle.setVisibility(View.VISIBLE);
        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        centerTitle.setText(title);
        centerTitle.setVisibility(View.VISIBLE);
    }

    /**
     * 居中标题，并在右侧显示文字按钮（点击由页面自己设置）
     */
    public void setTitleCenter(Activity activity, Toolbar toolbar, String title, String rightTitle) {
        // The null check repeats because the call above returns without a signal when the toolbar
        // is null.
        setTitleCenter(activity, toolbar, title);
        if (toolbar == null) {
            return;
        }
        TextView rightView = toolbar.findViewById(R.id.right_title);
        rightView.setText(rightTitle);
        rightView.setVisibility(View.VISIBLE);
    }
}
