// Stand-in for Android-PickerView (com.bigkoo.pickerview): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called when the user confirms an options picker.
 */
public interface OnOptionsSelectListener {

    /**
     * @param options1 index chosen in the first column
     * @param options2 index chosen in the second column (0 when there is none)
     * @param options3 index chosen in the third column (0 when there is none)
     * @param v        the confirm button
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
