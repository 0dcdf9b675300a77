package org.lorvotec.mall.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a GridLayoutManager whose full-width items (headers) split the grid into sections:
 * the items of a row get equal widths, gapHorizontal between columns and sectionEdgeHPadding at
 * both sides; rows are gapVertical apart with sectionEdgeVPadding above the first and below the
 * last row of each section. Full-width items get no offsets. All values are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        int spanCount = layoutManager.getSpanCount();
        int spanSize = lookup.getSpanSize(position);
        // A span size of at least spanCount marks a header.
        if (spanSize >= spanCount) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;
        // Vertical values are rounded once here. Horizontal ones stay floats until the final
        // rounding, so share is not skewed early.
        int gapV = (int) (gapVerticalDp * density + 0.5f);
        int edgeV = (int) (sectionEdgeVPaddingDp * density + 0.5f);

        // Each item gives up the same share of the row width, so all columns end up equally wide.
        int spanIndex = lookup.getSpanIndex(position, spanCount);
        // With 3 spans, edgeH 16 and gapH 8, share is 16. Left/right offsets are 16/0, 8/8 and
        // 0/16, so each item gives up 16, both edges get 16 and each gap 8.
        float share = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        float left = edgeH + spanIndex * (gapH - share);
        float right = share - left;
        outRect.left = Math.round(left);
        outRect.right = Math.round(right);

        int itemCount = state.getItemCount();
        int group = lookup.getSpanGroupIndex(position, spanCount);
        // A row is first in its section when the item before it is a header or there is none; it
        // then gets edgeV on top instead of the row gap.
        outRect.top = isFirstRowOfSection(lookup, position, group, spanCount) ? edgeV : gapV;
        // Only the last row adds bottom space, so rows are separated by the top gap alone.
        if (isLastRowOfSection(lookup, position, group, spanCount, itemCount)) {
            outRect.bottom = edgeV;
        }
    }

    private boolean isFirstRowOfSection(GridLayoutManager.SpanSizeLookup lookup, int position,
                                        int group, int spanCount) {
        // Walks back to the last item of the previous row, or to -1 at the start of the list.
        int p = position - 1;
        while (p >= 0 && lookup.getSpanGroupIndex(p, spanCount) == group) {
            p--;
        }
        return p < 0 || lookup.getSpanSize(p) >= spanCount;
    }

    private boolean isLastRowOfSection(GridLayoutManager.SpanSizeLookup lookup, int position,
                                       int group, int spanCount, int itemCount) {
        // Walks forward to the first item of the next row, or to itemCount at the end.
        int p = position + 1;
        while (p < itemCount && lookup.getSpanGroupIndex(p, spanCount) == group) {
            p++;
        }
        return p >= itemCount || lookup.getSpanSize(p) >= spanCount;
    }
}
