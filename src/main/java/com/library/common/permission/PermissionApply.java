package com.library.common.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.library.common.R;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions of one screen (activity or fragment) through EasyPermissions. When the
 * permissions are missing they are asked for under requestCode, and the screen's
 * {@code @AfterPermissionGranted(requestCode)} method runs again once the user grants them.
 */
public class PermissionApply {

    private final Activity mActivity;
    private final Fragment mFragment;

    public PermissionApply(Activity activity) {
        mActivity = activity;
        mFragment = null;
    }

    public PermissionApply(Fragment fragment) {
        mActivity = null;
        mFragment = fragment;
    }

    /**
     * @return true when every permission is granted already; false after asking for them
     */
    public boolean hasPermissions(int requestCode, String... perms) {
        Context context = mActivity != null ? mActivity : mFragment.requireContext();
        if (EasyPermissions.hasPermissions(context, perms)) {
            return true;
        }
        String rationale = context.getString(R.string.common_permission_rationale);
        if (mActivity != null) {
            EasyPermissions.requestPermissions(mActivity, rationale, requestCode, perms);
        } else {
            EasyPermissions.requestPermissions(mFragment, rationale, requestCode, perms);
        }
        return false;
    }
}
