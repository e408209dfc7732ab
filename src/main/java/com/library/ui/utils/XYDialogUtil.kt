/*
 * Builds a title-less Dialog that sits at the bottom of the screen, spans its full width and is
 * only as tall as its content view.
 */
package com.library.ui.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * 常用对话框
 */
object XYDialogUtil {

    /**
     * 从底部弹出、与屏幕同宽的对话框，内容为 view
     */
    fun getBottomDialog(activity: Activity, view: View): Dialog {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.window?.let {
            // With a transparent window background, only the content view's own background is
            // visible.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.BOTTOM)
            // The size is set on the window after setContentView, so the full width applies to the
            // whole dialog.
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
