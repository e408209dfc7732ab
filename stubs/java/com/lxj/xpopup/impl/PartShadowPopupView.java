/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves: a popup that opens beside a view
   (XPopup.Builder.atView), below it or, where there is more room above, above it (PopupPosition.Bottom
   keeps it below); only that side of the screen is dimmed, so the view itself stays in reach. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void arrange(ViewGroup host, FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams impl) {
        View atView = popupInfo.atView;
        if (atView == null) {
            super.arrange(host, overlay, impl);
            return;
        }
        int[] at = new int[2];
        int[] origin = new int[2];
        atView.getLocationInWindow(at);
        host.getLocationInWindow(origin);
        int top = at[1] - origin[1];
        int bottom = top + atView.getHeight();
        if (popupInfo.popupPosition == PopupPosition.Bottom || host.getHeight() - bottom >= top) {
            overlay.topMargin = bottom;
            impl.gravity = Gravity.TOP;
        } else {
            overlay.bottomMargin = host.getHeight() - top;
            impl.gravity = Gravity.BOTTOM;
        }
        impl.width = ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
