// Stand-in for Android-PickerView's TimePickerView.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * One NumberPicker wheel for each field switched on by setType (year, month, day, hours, minutes, seconds),
 * limited to setRangDate and starting at setDate (now when unset), with the setLabel suffixes. Submit calls the
 * listener with the wheels' date (fields without a wheel keep the values of the setDate date), kept within the range. In
 * a test: ShadowAlertDialog.getLatestAlertDialog(), find a wheel with
 * dialog.getWindow().getDecorView().findViewWithTag("year"|"month"|"day"|"hours"|"minutes"|"seconds"), setValue(v)
 * (month is 1-12), then dialog.getButton(BUTTON_POSITIVE).performClick().
 */
public class TimePickerView extends BasePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hours", "minutes", "seconds"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1, 1, 1, 0, 0, 0};
    private static final int[] MAX = {9999, 12, 31, 23, 59, 59};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar initial;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void buildDialog(AlertDialog.Builder builder) {
        initial = clamp(mPickerOptions.date == null ? Calendar.getInstance() : (Calendar) mPickerOptions.date.clone());
        LinearLayout row = new LinearLayout(mPickerOptions.context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 6; i++) {
            wheels[i] = null;
            if (mPickerOptions.type == null || i >= mPickerOptions.type.length || !mPickerOptions.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(mPickerOptions.context);
            wheel.setTag(TAGS[i]);
            String label = mPickerOptions.labels != null && i < mPickerOptions.labels.length && mPickerOptions.labels[i] != null
                    ? mPickerOptions.labels[i] : "";
            wheel.setFormatter(value -> value + label);
            wheel.setMinValue(MIN[i]);
            wheel.setMaxValue(MAX[i]);
            wheel.setValue(valueOf(initial, i));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> updateBounds());
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        updateBounds();
        builder.setView(row);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current().getTime(), submitView());
        }
        dismiss();
    }

    /** The wheels' date, kept within the range. */
    private Calendar current() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            int value = wheels[i] != null ? wheels[i].getValue() : valueOf(initial, i);
            if (i == 2) {
                value = Math.min(value, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        return clamp(c);
    }

    /** Limits each wheel to the values the range allows after the choices on the wheels before it. */
    private void updateBounds() {
        Calendar start = mPickerOptions.startDate, end = mPickerOptions.endDate;
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        boolean onStart = start != null, onEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min = onStart ? valueOf(start, i) : MIN[i];
            int max = onEnd ? valueOf(end, i) : MAX[i];
            if (i == 2) {
                max = Math.min(max, c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            int value = valueOf(initial, i);
            if (wheels[i] != null) {
                wheels[i].setMinValue(min);
                wheels[i].setMaxValue(Math.max(min, max));
                wheels[i].setWrapSelectorWheel(mPickerOptions.cyclic);
                value = wheels[i].getValue();
            }
            value = Math.max(min, Math.min(max, value));
            onStart = onStart && value == min;
            onEnd = onEnd && value == max;
            c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
    }

    private Calendar clamp(Calendar c) {
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) {
            return (Calendar) mPickerOptions.startDate.clone();
        }
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) {
            return (Calendar) mPickerOptions.endDate.clone();
        }
        return c;
    }

    private static int valueOf(Calendar c, int i) {
        return i == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }
}
