/* Stand-in of the MNZXingCode QR scanner (com.google.zxing.client.android), which no registry serves.
   There is no camera here: the screen offers the photo album (when the config shows it) and reads the
   QR code of the chosen picture with zxing; or the user cancels (button or back). The result goes to
   the waiting MNScanCallback and back to the activity that started the scan. */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.MNScanCallback;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code only from a picture chosen in the photo album, where the library's scanner reads
 * codes live from the camera; when the config hides the album, the cancel button and the back key
 * are the only ways out, and both end the scan with result code 2.
 */
public class ScanImageActivity extends Activity {

    static final String EXTRA_CONFIG = "scan_config";
    private static final int RESULT_SCAN_SUCCESS = 0;
    private static final int RESULT_SCAN_FAIL = 1;
    private static final int RESULT_SCAN_CANCEL = 2;
    private static final int REQUEST_PICK_IMAGE = 1;

    /** The callback of the scan under way. */
    static MNScanCallback pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MNScanConfig config = (MNScanConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new MNScanConfig.Builder().builder();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        hint.setText(TextUtils.isEmpty(config.getScanHintText())
                ? "No camera: choose a picture of the QR code" : config.getScanHintText());
        root.addView(hint);
        if (config.isShowPhotoAlbum()) {
            Button album = new Button(this);
            album.setText("Photo album");
            album.setOnClickListener(v -> startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE),
                    REQUEST_PICK_IMAGE));
            root.addView(album);
        }
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> cancel());
        root.addView(cancel);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    private void cancel() {
        finish(RESULT_SCAN_CANCEL, new Intent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // a picker left without a picture leaves the scanner open
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            finish(RESULT_SCAN_SUCCESS, new Intent().putExtra("INTENT_KEY_RESULT_SUCCESS", decode(data.getData())));
        } catch (IOException | ReaderException e) {
            finish(RESULT_SCAN_FAIL, new Intent().putExtra("INTENT_KEY_RESULT_ERROR",
                    e instanceof ReaderException ? "no QR code in the picture" : e.getMessage()));
        }
    }

    /** The text of the QR code in the picture. */
    private String decode(Uri uri) throws IOException, ReaderException {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = in == null ? null : BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        return new MultiFormatReader().decode(image, hints).getText();
    }

    private void finish(int resultCode, Intent data) {
        setResult(resultCode, data);
        MNScanCallback callback = pending;
        pending = null;
        finish();
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }
}
