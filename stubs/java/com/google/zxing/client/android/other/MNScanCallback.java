/* Stand-in of the MNZXingCode QR scanner (com.google.zxing.client.android), which no registry serves:
   the end of a scan. resultCode 0: read (extra INTENT_KEY_RESULT_SUCCESS, the text), 1: failed (extra
   INTENT_KEY_RESULT_ERROR, why), 2: cancelled. */
package com.google.zxing.client.android.other;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
