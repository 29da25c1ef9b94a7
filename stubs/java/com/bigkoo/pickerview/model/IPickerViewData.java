/** Stand-in for Android-PickerView's IPickerViewData: the text an option shows in the picker. */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
