/**
 * Stand-in for Android-PickerView's TimePickerView: NumberPicker columns for the year, month and
 * day that setType shows, whose values are the year, the month (1-12) and the day, kept inside
 * the range. The first choice is today, or the range's start when today is outside the range.
 * With a custom layout the columns go into its LinearLayout with id "timepicker", and the app's
 * own buttons call returnData() and dismiss().
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private int year;
    private int month;
    private int day;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar start, Calendar end,
                          int layoutRes, CustomListener customListener) {
        super(context);
        this.listener = listener;
        this.start = start;
        this.end = end;
        Calendar now = Calendar.getInstance();
        if (now.before(start) || now.after(end)) {
            now = (Calendar) start.clone();
        }
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        LinearLayout columns;
        if (layoutRes != 0) {
            View view = LayoutInflater.from(context).inflate(layoutRes, new FrameLayout(context), false);
            customListener.customLayout(view);
            columns = view.findViewById(context.getResources().getIdentifier("timepicker", "id", context.getPackageName()));
            dialog.setContentView(view, view.getLayoutParams());
        } else {
            columns = columnRow();
            setDefaultLayout("", columns);
        }
        yearPicker = type[0] ? column(columns) : null;
        monthPicker = type[1] ? column(columns) : null;
        dayPicker = type[2] ? column(columns) : null;
        update();
    }

    private NumberPicker column(LinearLayout columns) {
        NumberPicker picker = addColumn(columns);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            read();
            update();
        });
        return picker;
    }

    private void read() {
        if (yearPicker != null) {
            year = yearPicker.getValue();
        }
        if (monthPicker != null) {
            month = monthPicker.getValue();
        }
        if (dayPicker != null) {
            day = dayPicker.getValue();
        }
    }

    /** Moves the chosen date into the range and gives each column the bounds that the columns before it allow. */
    private void update() {
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        int startMonth = start.get(Calendar.MONTH) + 1;
        int endMonth = end.get(Calendar.MONTH) + 1;
        year = clamp(year, startYear, endYear);
        int minMonth = year == startYear ? startMonth : 1;
        int maxMonth = year == endYear ? endMonth : 12;
        month = clamp(month, minMonth, maxMonth);
        int minDay = year == startYear && month == startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == endYear && month == endMonth) {
            maxDay = Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH));
        }
        day = clamp(day, minDay, maxDay);
        set(yearPicker, startYear, endYear, year, "年");
        set(monthPicker, minMonth, maxMonth, month, "月");
        set(dayPicker, minDay, maxDay, day, "日");
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private static void set(NumberPicker picker, int min, int max, int value, String unit) {
        if (picker != null) {
            String[] texts = new String[max - min + 1];
            for (int i = 0; i < texts.length; i++) {
                texts[i] = (min + i) + unit;
            }
            picker.setDisplayedValues(null);
            picker.setMinValue(min);
            picker.setMaxValue(max);
            picker.setDisplayedValues(texts);
            picker.setValue(value);
        }
    }

    @Override
    public void returnData() {
        read();
        update();
        listener.onTimeSelect(new GregorianCalendar(year, month - 1, day).getTime(), clickView);
    }
}
