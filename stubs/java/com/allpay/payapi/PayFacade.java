/* Stand-in of the allpay payment API (com.allpay.payapi), which no registry serves; a plain stand-in
   with no payment service behind it (no Alipay, no WeChat Pay): every payment ends unpaid, reported
   to the listener's onPayFailure on the main thread after pay returns. */
package com.allpay.payapi;

import android.os.Handler;
import android.os.Looper;

import com.allpay.payapi.alipay.AliPayConfig;
import com.allpay.payapi.wxpay.WXPayConfig;

public class PayFacade {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PayResultListener listener;

    public PayFacade(PayResultListener listener) {
        this.listener = listener;
    }

    public void pay(AliPayConfig config) {
        endUnpaid();
    }

    public void pay(WXPayConfig config) {
        endUnpaid();
    }

    private void endUnpaid() {
        handler.post(() -> {
            if (listener != null) {
                listener.onPayFailure();
            }
        });
    }

    /** Drops the listener: a payment still under way reports to no one. */
    public void clear() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
