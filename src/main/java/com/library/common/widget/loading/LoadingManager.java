package com.library.common.widget.loading;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.library.common.R;
import com.library.common.enumtype.DialogType;

/**
 * The one loading dialog of the app. BaseActivity / BaseFragment show it through showLoading and
 * hide it through hideLoading; presenters may hide it themselves with dismissLoading.
 */
public class LoadingManager {

    private static final LoadingManager INSTANCE = new LoadingManager();

    private Dialog mDialog;
    private Activity mOwner;
    private FrameAnimation mFrameAnimation;

    public static LoadingManager get() {
        return INSTANCE;
    }

    /**
     * NORMAL_LOADING can be closed with back, FORBID_LOADING cannot, UN_LOADING shows nothing.
     */
    public void showLoading(Activity activity, DialogType type) {
        if (activity == null || activity.isFinishing() || type == DialogType.UN_LOADING) {
            return;
        }
        dismissLoading();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.common_loading_dialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(type != DialogType.FORBID_LOADING);
        dialog.setCanceledOnTouchOutside(false);
        ImageView loadingView = dialog.findViewById(R.id.iv_loading);
        final FrameAnimation animation = new FrameAnimation(loadingView, getFrames(activity), 120, true);
        dialog.setOnDismissListener(d -> animation.stop());
        mFrameAnimation = animation;
        animation.start();
        dialog.show();
        mDialog = dialog;
        mOwner = activity;
    }

    public void dismissLoading() {
        if (mDialog == null) {
            return;
        }
        // A dialog whose activity is gone went with its window; dismissing it would throw.
        if (mDialog.isShowing() && !mOwner.isDestroyed()) {
            mDialog.dismiss();
        }
        mFrameAnimation.stop();
        mDialog = null;
        mOwner = null;
    }

    private static int[] getFrames(Activity activity) {
        TypedArray ta = activity.getResources().obtainTypedArray(R.array.common_loading_frames);
        int[] frames = new int[ta.length()];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        return frames;
    }
}
