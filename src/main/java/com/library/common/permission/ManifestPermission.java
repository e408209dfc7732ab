/*
 * Groups the runtime permissions that the camera and storage features ask for; each call returns a
 * new array.
 */
package com.library.common.permission;

import android.Manifest;

/**
 * The permissions a feature asks for together.
 */
public class ManifestPermission {

    public static String[] getGroupCAMERA() {
        return new String[]{Manifest.permission.CAMERA};
    }

    public static String[] getGroupSTORAGE() {
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
