package com.contrarywind.listener;

/**
 * Stand-in for Android-PickerView's listener (no registry serves that library): told the index
 * that a WheelView settles on after the user turns it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
