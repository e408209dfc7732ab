/* Stand-in of Android-PickerView (com.bigkoo.pickerview), which no registry serves: the time on the
   wheels, told whenever a wheel turns. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
