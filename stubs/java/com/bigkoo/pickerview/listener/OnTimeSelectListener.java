/* Stand-in of Android-PickerView (com.bigkoo.pickerview), which no registry serves: the chosen time,
   told when the picker's submit button is pressed (v: the view given to show). */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
