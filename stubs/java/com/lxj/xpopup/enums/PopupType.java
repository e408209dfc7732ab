/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: the popup kinds that
   XPopup.Builder.popupType can force on a custom popup. */
package com.lxj.xpopup.enums;

public enum PopupType {
    Center,
    Bottom
}
