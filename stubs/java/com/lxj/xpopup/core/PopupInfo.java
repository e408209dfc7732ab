/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: the options that XPopup.Builder
   hands to a popup. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean autoOpenSoftInput;
    /** Forces the popup to the centre or the bottom, whatever its kind. */
    public PopupType popupType;
    /** The view a popup shown at a view opens beside, and on which side. */
    public View atView;
    public PopupPosition popupPosition;
}
