/* Stand-in of the MNZXingCode QR scanner (com.google.zxing.client.android), which no registry serves:
   opens the scanner screen (ScanImageActivity) for a result and tells the callback how the scan
   ended. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

public final class MNScanManager {

    /** The request code of a scan started without one. */
    private static final int REQUEST_CODE_SCAN = 0x4d4e;

    private MNScanManager() {
    }

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        startScan(activity, config, callback, REQUEST_CODE_SCAN);
    }

    /** The activity also receives the result, under requestCode. */
    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback, int requestCode) {
        ScanImageActivity.pending = callback;
        activity.startActivityForResult(new Intent(activity, ScanImageActivity.class)
                .putExtra(ScanImageActivity.EXTRA_CONFIG, config), requestCode);
    }
}
