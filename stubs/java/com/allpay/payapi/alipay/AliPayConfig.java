/* Stand-in of the allpay payment API (com.allpay.payapi), which no registry serves: an Alipay payment
   order. With no payment service to send it to (PayFacade ends every payment unpaid), the builder
   keeps nothing. */
package com.allpay.payapi.alipay;

import android.app.Activity;

public class AliPayConfig {

    private AliPayConfig() {
    }

    public static class Builder {

        public Builder with(Activity activity) {
            return this;
        }

        public Builder setOrderInfo(String orderInfo) {
            return this;
        }

        public AliPayConfig build() {
            return new AliPayConfig();
        }
    }
}
