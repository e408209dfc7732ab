/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: a popup along the bottom of the screen. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected void arrange(ViewGroup host, FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams impl) {
        impl.gravity = popupInfo.popupType == PopupType.Center
                ? Gravity.CENTER : Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
