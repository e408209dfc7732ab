/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: where a popup shown at a view
   (XPopup.Builder.atView) opens. Without it, it opens on the side with more room. */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Bottom
}
