package org.lorvotec.mall.ui.widget.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal container holding the category screen's left list and right pages side by side.
 */
public class ListContainer extends LinearLayout {

    public ListContainer(Context context) {
        this(context, null);
    }

    public ListContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}
