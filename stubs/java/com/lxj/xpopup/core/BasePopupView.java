/* Stand-in of XPopup (com.lxj.xpopup), which no registry serves. A popup is a dimmed layer over the
   activity's content (android.R.id.content) that holds the popup's layout (getImplLayoutId); show()
   adds it, dismiss() takes it away. A touch on the dim outside the layout and the back key dismiss it
   unless the builder said otherwise. No animations, no dragging, no dialog mode: every popup is a view
   over its activity. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.util.KeyboardUtils;

public class BasePopupView extends FrameLayout {

    /** True from the first show (set before onCreate) until the popup is destroyed. */
    protected boolean isCreated;
    public PopupInfo popupInfo = new PopupInfo();

    private View implView;
    private boolean showing;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setClickable(true);
        setFocusableInTouchMode(true);
    }

    /** The popup's layout. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the popup's layout is shown for the first time (again after a destroy). */
    protected void onCreate() {
    }

    /** Called on every dismiss, while the popup is still over the activity. */
    protected void onDismiss() {
    }

    /** Inflates the popup's layout, once. */
    protected void initPopupContent() {
        if (implView != null) {
            return;
        }
        implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        // a touch on the popup itself is no touch outside
        implView.setClickable(true);
        addView(implView);
    }

    /** Sets where the layer covers the activity (overlay) and where the popup's layout sits in it. */
    protected void arrange(ViewGroup host, FrameLayout.LayoutParams overlay, FrameLayout.LayoutParams impl) {
        impl.gravity = popupInfo.popupType == PopupType.Bottom
                ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.CENTER;
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        ViewGroup host = getActivity().findViewById(android.R.id.content);
        initPopupContent();
        FrameLayout.LayoutParams overlay = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams impl = (FrameLayout.LayoutParams) implView.getLayoutParams();
        arrange(host, overlay, impl);
        implView.setLayoutParams(impl);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        host.addView(this, overlay);
        showing = true;
        requestFocus();
        if (!isCreated) {
            isCreated = true;
            onCreate();
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText editText = firstEditText(implView);
            if (editText != null) {
                KeyboardUtils.showSoftInput(editText);
            }
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        onDismiss();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Dismisses the popup and drops its layout: a later show creates it anew. */
    public void destroy() {
        dismiss();
        if (implView != null) {
            removeView(implView);
            implView = null;
        }
        isCreated = false;
    }

    public boolean isShow() {
        return showing;
    }

    public Window getHostWindow() {
        return getActivity().getWindow();
    }

    /** A touch on the dim around the popup's layout. */
    @Override
    public boolean performClick() {
        super.performClick();
        if (popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo.dismissOnBackPressed) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("a popup shows over an Activity: build it with one");
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
