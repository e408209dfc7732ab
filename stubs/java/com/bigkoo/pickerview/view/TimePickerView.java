/* Stand-in of Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with a
   bar (cancel, title, submit) over a row of wheels (android.widget.NumberPicker), one for each part
   of the time that setType shows, each followed by its label. It starts at the current time, never
   goes outside the range (setRangDate), and reports the time on submit. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Holds the chosen time in one Calendar: a turned wheel rebuilds it from every wheel, pulls it
 * back into the range and writes it back to the wheels, so the day wheel's top follows the month.
 * Unlike the library, which draws each label beside the centre item of its own wheel, labels here
 * are TextViews after each wheel, and the month and day wheels always span the whole year and
 * month, leaving the range to keepInRange.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final Calendar time = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final LinearLayout container;
    private final Dialog dialog;
    private View clickView;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(text(context, options.textContentCancel != null ? options.textContentCancel : "Cancel",
                options.textColorCancel, 16), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(text(context, options.textContentConfirm != null ? options.textContentConfirm : "OK",
                options.textColorConfirm, 16), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.getChildAt(0).setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        bar.getChildAt(2).setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(time.getTime(), clickView);
            }
            dismiss();
        });
        container.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        // With no range set, the year wheel runs from 1900 to 2000, whereas the library's wheels
        // run from 1900 to 2100.
        int lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : firstYear + 100;
        int[] min = {firstYear, 1, 1, 0, 0, 0};
        int[] max = {lastYear, 12, 31, 23, 59, 59};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setMinValue(min[i]);
            wheel.setMaxValue(max[i]);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (Build.VERSION.SDK_INT >= 29) {
                wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                        context.getResources().getDisplayMetrics()));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelTurned());
            wheels[i] = wheel;
            row.addView(wheel);
            row.addView(text(context, options.labels[i], 0xFF333333, options.textSizeContent));
        }
        container.addView(row);
        keepInRange();
        showTime();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(root);
    }

    /** Shows the picker; v is handed back to OnTimeSelectListener. */
    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's content, in the dialog's frame. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    private void dismiss() {
        dialog.dismiss();
    }

    private void onWheelTurned() {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = wheels[i] != null ? wheels[i].getValue() - (i == 1 ? 1 : 0) : time.get(FIELDS[i]);
        }
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(Calendar.YEAR, values[0]);
        time.set(Calendar.MONTH, values[1]);
        time.set(Calendar.DAY_OF_MONTH, Math.min(values[2], time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        time.set(Calendar.HOUR_OF_DAY, values[3]);
        time.set(Calendar.MINUTE, values[4]);
        time.set(Calendar.SECOND, values[5]);
        keepInRange();
        showTime();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(time.getTime());
        }
    }

    private void keepInRange() {
        if (options.startDate != null && time.before(options.startDate)) {
            time.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && time.after(options.endDate)) {
            time.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void showTime() {
        if (wheels[2] != null) {
            wheels[2].setMaxValue(time.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) {
                wheels[i].setValue(time.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            }
        }
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }
}
