/*
 * A centred popup that shows the pop_example_of_mark_up layout. Tapping its iv_verify image
 * dismisses it; no result or listener is involved.
 */
package com.library.ui.popupwindow;

import android.content.Context;
import android.widget.ImageView;

import com.library.ui.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ExampleMarkupPop extends CenterPopupView {

    private ImageView iv_verify;

    public ExampleMarkupPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_example_of_mark_up;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        iv_verify = findViewById(R.id.iv_verify);
        iv_verify.setOnClickListener(v -> {
            dismiss();
        });
    }
}
