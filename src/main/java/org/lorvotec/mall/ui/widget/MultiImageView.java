/*
 * Shows a list of image urls as a grid of equal square thumbnails, three to a row, each an
 * ImageView handed to ImgLoader.displayImg with its url. setList copies the urls, builds one child
 * per url and requests layout. onMeasure and onLayout both get the square size from the width
 * through itemSize, so the two passes agree. A thumbnail's click handler reads the listener field
 * at click time and passes the thumbnail's index.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.imgloader.ImgLoader;

/**
 * Grid of square thumbnails, three per row, loaded from image urls. A tap on a thumbnail reports
 * its index in the list.
 */
public class MultiImageView extends ViewGroup implements ISkipAutoBindClickListener {
    private static final int COLUMNS = 3;
    /** Thumbnails shown when the list is limited: two rows. */
    private static final int MAX_LIMITED = 6;
    /**
     * Space between thumbnails, both across and down: 4dp rounded to whole pixels, e.g. density
     * 2.625 gives 10.5 + 0.5, truncated to 11px.
     */
    private final int gap;
    private final List<String> urls = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = (int) (4 * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param list    image urls
     * @param limited true shows at most six thumbnails (the caller shows the total count), false
     *                shows all of them
     */
    public void setList(List<String> list, boolean limited) {
        // The urls are copied into this field, not kept as the caller's list, so later changes to
        // that list leave the grid alone until setList runs again; a null list leaves the grid
        // empty.
        urls.clear();
        if (list != null) {
            int size = limited ? Math.min(list.size(), MAX_LIMITED) : list.size();
            urls.addAll(list.subList(0, size));
        }
        // Old thumbnails are dropped first, so child index i always matches urls index i, which is
        // the position reported on click.
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(imageView);
            ImgLoader.displayImg(getContext(), urls.get(i), imageView);
        }
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int itemSize(int width) {
        // Width left after padding and the two gaps, split in three; e.g. width 330 and gap 10
        // give (330 - 20) / 3 = 103, integer division leaving 1px unused. Clamped at zero for
        // widths narrower than the gaps.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = itemSize(width);
        int count = getChildCount();
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(childSpec, childSpec);
        }
        // Rows are rounded up and gaps go only between rows: 7 thumbnails of 103px with gap 10
        // give 3 rows and 3 * 103 + 2 * 10 = 329; no thumbnails give 0 before padding.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * size + (rows - 1) * gap;
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = itemSize(r - l);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            int row = i / COLUMNS;
            int column = i % COLUMNS;
            int left = getPaddingLeft() + column * (size + gap);
            int top = getPaddingTop() + row * (size + gap);
            getChildAt(i).layout(left, top, left + size, top + size);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
