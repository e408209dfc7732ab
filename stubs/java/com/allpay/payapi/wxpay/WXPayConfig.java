/* Stand-in of the allpay payment API (com.allpay.payapi), which no registry serves: a WeChat Pay
   payment request. With no payment service to send it to (PayFacade ends every payment unpaid), the
   builder keeps nothing. */
package com.allpay.payapi.wxpay;

import android.app.Activity;

public class WXPayConfig {

    private WXPayConfig() {
    }

    public static class Builder {

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setAppId(String appId) {
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            return this;
        }

        public Builder setSign(String sign) {
            return this;
        }

        public WXPayConfig build() {
            return new WXPayConfig();
        }
    }
}
