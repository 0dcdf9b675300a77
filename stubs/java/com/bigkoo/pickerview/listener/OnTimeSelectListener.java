// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Called when the user confirms a time picker.
 */
public interface OnTimeSelectListener {

    /**
     * @param date the chosen time; fields the picker does not show keep their first value
     * @param v    the confirm button
     */
    void onTimeSelect(Date date, View v);
}
