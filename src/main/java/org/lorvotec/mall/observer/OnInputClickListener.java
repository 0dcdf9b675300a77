/*
 * Callbacks for a button press, with its side and entered text, and for dismissal.
 */
package org.lorvotec.mall.observer;

import android.view.View;

public interface OnInputClickListener {

    void onClickButton(View v, boolean fromLeft,String inputResult);
    void onDismiss();

}
