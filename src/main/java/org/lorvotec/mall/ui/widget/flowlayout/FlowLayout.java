package org.lorvotec.mall.ui.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child does not fit. Child
 * margins are honoured. With the line limit on, only the first MAX_LIMIT_LINES lines are shown
 * and isOverFlow() tells whether children were left out.
 */
public class FlowLayout extends ViewGroup {
    /** Lines shown while the limit is on. */
    private static final int MAX_LIMIT_LINES = 2;
    /** Extra space between two children of a line and between two lines, in px. */
    protected int itemSpacing = 0;
    protected int lineSpacing = 0;
    private boolean limit = false;
    private boolean overFlow = false;
    /** Number of leading children placed by the last measure; the rest are hidden. */
    private int shownChildCount = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        if (this.limit != limit) {
            this.limit = limit;
            requestLayout();
        }
    }

    /**
     * True when the last measure had more lines than the limit allows (whether or not the limit
     * is on).
     */
    public boolean isOverFlow() {
        return overFlow;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lineCount = 0;
        int shown = 0;
        boolean full = false;
        overFlow = false;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                if (!full) {
                    shown = i + 1;
                }
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            int needed = lineWidth == 0 ? childWidth : lineWidth + itemSpacing + childWidth;
            if (lineWidth > 0 && needed > maxLineWidth) {
                // Close the current line and start a new one with this child.
                lineCount++;
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + (lineCount > 1 ? lineSpacing : 0);
                if (lineCount >= MAX_LIMIT_LINES) {
                    overFlow = true;
                    if (limit) {
                        full = true;
                    }
                }
                lineWidth = 0;
                lineHeight = 0;
                needed = childWidth;
            }
            if (full) {
                continue;
            }
            lineWidth = needed;
            lineHeight = Math.max(lineHeight, childHeight);
            shown = i + 1;
        }
        if (lineWidth > 0) {
            lineCount++;
            usedWidth = Math.max(usedWidth, lineWidth);
            totalHeight += lineHeight + (lineCount > 1 ? lineSpacing : 0);
        }
        shownChildCount = full ? shown : count;

        int width = widthMode == MeasureSpec.EXACTLY
                ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i >= shownChildCount) {
                // Beyond the line limit: laid out empty so it is not drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            boolean lineStart = left == getPaddingLeft();
            if (!lineStart && left + itemSpacing + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + lineSpacing;
                lineHeight = 0;
                lineStart = true;
            }
            if (!lineStart) {
                left += itemSpacing;
            }
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
