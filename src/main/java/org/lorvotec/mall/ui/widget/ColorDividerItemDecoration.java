package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One-pixel divider in a colour resource. Orientation 0 (HORIZONTAL) draws a horizontal line
 * under each item; orientation 1 (VERTICAL) draws a vertical line right of each item, except the
 * last one of a row in a grid. Grids add one decoration of each kind.
 */
public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HORIZONTAL = 0;
    private final int orientation;
    /**
     * Thickness in pixels, not dp, so the line stays one pixel on every density.
     */
    private final int dividerSize = 1;
    private final Paint paint = new Paint();

    public ColorDividerItemDecoration(Context context, int orientation, @ColorRes int colorRes) {
        this.orientation = orientation;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL) {
            // Every item, the last included, reserves the space the line is drawn into.
            outRect.set(0, 0, 0, dividerSize);
        } else if (hasRightDivider(view, parent, state)) {
            outRect.set(0, 0, dividerSize, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Drawn before the children, so an item reaching into the offset space covers the line.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                // Lines start just outside the item's margins, inside the offset space reserved in
                // getItemOffsets.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(child.getLeft() - lp.leftMargin, top,
                        child.getRight() + lp.rightMargin, top + dividerSize, paint);
            } else if (hasRightDivider(child, parent, state)) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, child.getTop() - lp.topMargin,
                        left + dividerSize, child.getBottom() + lp.bottomMargin, paint);
            }
        }
    }

    /**
     * In a grid only items that do not end their row get a vertical line; in a list every item
     * but the last.
     */
    private boolean hasRightDivider(View view, RecyclerView parent, RecyclerView.State state) {
        // With 3 spans, items at span index 0 and 1 of size 1 get a line and index 2 does not. A
        // 2-span item at index 1 also ends the row, since 1 + 2 is not below 3.
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return lp.getSpanIndex() + lp.getSpanSize() < spanCount;
        }
        // A child without an adapter position gets no line.
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1;
    }
}
