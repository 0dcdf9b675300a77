package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Wrapping row layout for chips (product attribute values, comment tags), with a small gap
 * between chips and between lines. Shows all lines.
 */
public class FlowLayout extends org.lorvotec.mall.ui.widget.flowlayout.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8 dp rounded to the nearest pixel, e.g. 24 px at density 3. One value serves both the
        // chip gap and the line gap.
        int gap = (int) (8 * getResources().getDisplayMetrics().density + 0.5f);
        itemSpacing = gap;
        lineSpacing = gap;
    }
}
