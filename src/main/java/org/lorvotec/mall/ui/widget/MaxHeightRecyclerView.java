/*
 * A RecyclerView whose measured height is capped by the mhrv_max_height attribute or by
 * setMaxHeight.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;

/**
 * 可限制最大高度的RecyclerView
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * In pixels; 0 or less means no cap.
     */
    private  int mMaxHeight;

    public void setMaxHeight(int height){
        mMaxHeight = height;
        // The layout is requested again so the new cap takes effect at the next measure.
        requestLayout();
    }
    /**
     * This constructor skips initialize, so the cap stays 0 until setMaxHeight is called.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced with an AT_MOST cap. With a cap of 600 and a
            // parent offering exactly 800, the list is at most 600 tall, or shorter if its content
            // is shorter.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content as negative values, which
        // fall at or below 0 and so leave the height uncapped.
        mMaxHeight =  a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_mhrv_max_height, mMaxHeight);
        a.recycle();
    }
}
