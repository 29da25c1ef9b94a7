/**
 * Stand-in for Android-PickerView's OptionsPickerView: one to three linked columns of options
 * (a column's list depends on the choice in the column before it). Each column is a NumberPicker
 * whose value is the chosen index; 确定 hands the three indexes to OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, Integer textColorCenter, int contentTextSize) {
        super(context);
        this.listener = listener;
        LinearLayout columns = columnRow();
        for (int i = 0; i < pickers.length; i++) {
            NumberPicker picker = addColumn(columns);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (textColorCenter != null) {
                    picker.setTextColor(textColorCenter);
                }
                if (contentTextSize > 0) {
                    picker.setTextSize(contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
                }
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> refresh());
            pickers[i] = picker;
        }
        setDefaultLayout(title, columns);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        for (NumberPicker picker : pickers) {
            picker.setValue(0);
        }
        refresh();
    }

    /** Fills each column from the current choices of the columns before it. */
    private void refresh() {
        int i1 = fill(pickers[0], options1);
        List<T> column2 = options2 != null && i1 < options2.size() ? options2.get(i1) : null;
        int i2 = fill(pickers[1], column2);
        List<List<T>> group3 = options3 != null && i1 < options3.size() ? options3.get(i1) : null;
        fill(pickers[2], group3 != null && i2 < group3.size() ? group3.get(i2) : null);
    }

    private int fill(NumberPicker picker, List<T> items) {
        picker.setVisibility(items == null ? android.view.View.GONE : android.view.View.VISIBLE);
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        if (texts.isEmpty()) {
            texts.add("");
        }
        int value = Math.min(picker.getValue(), texts.size() - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.size() - 1);
        picker.setDisplayedValues(texts.toArray(new String[0]));
        picker.setValue(value);
        return value;
    }

    @Override
    public void returnData() {
        refresh();
        listener.onOptionsSelect(pickers[0].getValue(), pickers[1].getValue(), pickers[2].getValue(), clickView);
    }
}
