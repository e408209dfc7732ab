package com.library.common.interfac;

import android.view.View;

/**
 * Result of a popup: the view clicked, a value, and a flag naming the action ("confirm", ...).
 */
public interface OnPopupWindowListener {

    void onPopupWindowResult(View view, Object object, String flag);
}
