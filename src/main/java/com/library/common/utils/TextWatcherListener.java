/*
 * Abstract TextWatcher that gives the before-change and on-change callbacks empty bodies, so
 * subclasses implement only afterTextChanged.
 */
package com.library.common.utils;

import android.text.TextWatcher;

/**
 * DESC：只关心输入结束（afterTextChanged）的 TextWatcher
 */
public abstract class TextWatcherListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
