package com.contrarywind.interfaces;

// Stand-in for the Android-PickerView library (not served): an item that names itself in a picker column.
public interface IPickerViewData {
    String getPickerViewText();
}
