package module.bbmalls.me.widget;

import android.app.Activity;

import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;

/**
 * 扫码: starts the zxing scanner with the caller's own request code.
 */
public class MNScanManager {

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback, int requestCode) {
        com.google.zxing.client.android.MNScanManager.startScan(activity, config, callback, requestCode);
    }
}
