/* Stand-in of the allpay payment API (com.allpay.payapi), which no registry serves; a plain stand-in
   with no payment service behind it: a payment always ends unpaid. */
package com.allpay.payapi;

public interface PayResultListener {
    void onPaySuccess();

    void onPayFailure();

    void onPayConfirming();
}
