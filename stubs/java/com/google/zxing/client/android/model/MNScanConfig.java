/* Stand-in of the MNZXingCode QR scanner (com.google.zxing.client.android), which no registry serves:
   how the scanner screen looks. This stand-in has no camera, so only the photo album button and the
   hint text matter; the camera's options (vibrate, beep, light, zoom, full-screen scan) are taken but
   not used. */
package com.google.zxing.client.android.model;

import java.io.Serializable;

public class MNScanConfig implements Serializable {

    private boolean showPhotoAlbum = true;
    private String scanHintText;

    public boolean isShowPhotoAlbum() {
        return showPhotoAlbum;
    }

    public String getScanHintText() {
        return scanHintText;
    }

    public static class Builder {

        private final MNScanConfig config = new MNScanConfig();

        public Builder isShowVibrate(boolean showVibrate) {
            return this;
        }

        public Builder isShowBeep(boolean showBeep) {
            return this;
        }

        public Builder isShowPhotoAlbum(boolean showPhotoAlbum) {
            config.showPhotoAlbum = showPhotoAlbum;
            return this;
        }

        public Builder isShowLightController(boolean showLightController) {
            return this;
        }

        public Builder setScanHintText(String scanHintText) {
            config.scanHintText = scanHintText;
            return this;
        }

        public Builder isShowZoomController(boolean showZoomController) {
            return this;
        }

        public Builder setFullScreenScan(boolean fullScreenScan) {
            return this;
        }

        public MNScanConfig builder() {
            return config;
        }
    }
}
