/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: the cancel button of a ConfirmPopupView. */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
