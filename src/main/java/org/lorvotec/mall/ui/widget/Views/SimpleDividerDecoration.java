/*
 * Draws a one-pixel line in the divider color under each list row. getItemOffsets reserves space
 * below every child, and onDraw paints into that gap across the padded width.
 */
package org.lorvotec.mall.ui.widget.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;

public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private int dividerHeight = 1;
    private Paint dividerPaint = new Paint();

    public SimpleDividerDecoration(Context context) {
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.divider_gray));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Reserves the gap that onDraw later fills; without it the line would overlap the next
        // row.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stops one short, so the last visible child keeps its reserved space but gets no line.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            int bottom = top + dividerHeight;

            c.drawRect(left, top, right, bottom, dividerPaint);
        }
    }
}
