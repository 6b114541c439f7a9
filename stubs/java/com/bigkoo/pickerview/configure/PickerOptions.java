// Stand-in for Android-PickerView's PickerOptions: the settings the builders collect for a picker view.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle;
    public int textSizeContent;
    public int textSizeTitle;
    public int textSizeSubmitCancel;
    public int bgColorTitle;
    public int bgColorWheel;
    public int dividerColor;
    public int textColorConfirm;
    public int textColorCancel;
    public int textColorCenter;
    public int itemsVisibleCount;
    public float lineSpacingMultiplier;
    /**
     * This stub defaults to false, unlike the library, whose PickerOptions starts with true, so an
     * outside touch closes the picker there unless this is set.
     */
    public boolean cancelable;
    public boolean isDialog;

    // time picker: shown fields year, month, day, hours, minutes, seconds
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public String[] labels = {"", "", "", "", "", ""};

    // options picker
    public int option1;
    public int option2;
    public int option3;
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public boolean isCenterLabel;
    public boolean isRestoreItem;
}
