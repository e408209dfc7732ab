/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: the confirm button of a ConfirmPopupView. */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
