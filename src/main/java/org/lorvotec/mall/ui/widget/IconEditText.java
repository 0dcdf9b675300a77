/*
 * An EditText with a white rounded background that keeps, for each of its left and right sides, a
 * list of icons and the index of the one shown. On a touch release over a side's icon, when that
 * side is clickable, it advances to the next icon in a cycle, redraws, and reports the side, the
 * new index and the current text to an OnClickDrawableListener. The compound drawables captured at
 * construction are the fallback for a side with no valid selection, and the top and bottom slots
 * always keep them. The public setters return this so calls can be chained.
 */
package org.lorvotec.mall.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.Arrays;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.callback.OnReturnKeyListener;

/**
 * 带图标的EditText，支持左右侧都有按钮
 */
public class IconEditText extends AppCompatEditText implements ISkipAutoBindClickListener {
    private boolean enableClickRightIcon = false;  //右侧按钮是否可点击
    private boolean enableClickLeftIcon = false;  //左侧按钮是否可点击

    private ArrayList<Drawable> drawableRightList;
    private ArrayList<Drawable> drawableLeftList;

    /**
     * -1 means no icon is selected on that side, and onTouchEvent only cycles a side whose index
     * is 0 or more.
     */
    private int mCurrentDrawableRightIndex = -1;  //当前右侧按钮
    private int mCurrentDrawableLeftIndex = -1;   //当前左侧按钮

    private OnClickDrawableListener clickDrawableListener;
    private GradientDrawable backgroundDrawable;  //背景drawable

    private OnReturnKeyListener onReturnKeyListener;

    /**
     * Snapshot in left, top, right, bottom order, taken in init after the superclass constructor
     * has applied any XML compound drawables.
     */
    private Drawable[] oriCompoundDrawables;  //原始图片

    public IconEditText(Context context) {
        this(context, null);
    }

    public IconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public IconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        drawableRightList = new ArrayList<>();
        drawableLeftList = new ArrayList<>();
        // The padding is in pixels, and getTotalPaddingLeft/Right include it, so it widens the
        // touch regions used in onTouchEvent.
        this.setCompoundDrawablePadding(20);
        oriCompoundDrawables = this.getCompoundDrawables(); //初始图标

        // Slots 0 and 2 of the array are the left and right drawables, and each one found starts
        // its side's list as the selected icon.
        Drawable oriDrawableLeft = oriCompoundDrawables[0];
        Drawable oriDrawableRight = oriCompoundDrawables[2];
        if (oriDrawableLeft != null) {
            drawableLeftList.add(oriDrawableLeft);
            mCurrentDrawableLeftIndex = 0;
        }

        if (oriDrawableRight != null) {
            drawableRightList.add(oriDrawableRight);
            mCurrentDrawableRightIndex = 0;
        }

        backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(Color.WHITE);
        backgroundDrawable.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.common_corner_radius));
        this.setBackground(backgroundDrawable);
        if (onReturnKeyListener != null) {
            this.setOnKeyListener(onReturnKeyListener);
        }
    }

    /**
     * 设置左侧drawable控件
     */
    public IconEditText setDrawableLeft(Drawable... drawables) {
        // The list is cleared even when no drawables are given, but a redraw happens only for a
        // non-empty array, which resets the selection to the first icon.
        drawableLeftList.clear();
        int length = drawables == null ? 0 : drawables.length;
        if (length > 0) {
            drawableLeftList.addAll(Arrays.asList(drawables));
            updateDrawableLeft(0);
        }
        return this;
    }

    /**
     * 设置右侧的drawable控件
     */
    public IconEditText setDrawableRight(Drawable... drawables) {
        drawableRightList.clear();
        int length = drawables == null ? 0 : drawables.length;
        if (length > 0) {
            drawableRightList.addAll(Arrays.asList(drawables));
            updateDrawableRight(0);
        }
        return this;
    }

    /**
     * 设置右侧drawable控件
     */
    public IconEditText setDrawableRight(int... drawables) {
        // Each resource ID is resolved to a Drawable and passed to the Drawable overload, but a
        // null or empty array returns before that overload runs, so the existing list is left as
        // it was.
        int length = drawables == null ? 0 : drawables.length;
        if (length > 0) {
            Drawable[] list = new Drawable[length];
            for (int i = 0; i < length; i++) {
                list[i] = getResources().getDrawable(drawables[i]);
            }
            setDrawableRight(list);
        }
        return this;
    }

    /**
     * 设置左侧drawable控件
     */
    public IconEditText setDrawableLeft(int... drawables) {
        int length = drawables == null ? 0 : drawables.length;
        if (length > 0) {
            Drawable[] list = new Drawable[length];
            for (int i = 0; i < length; i++) {
                list[i] = getResources().getDrawable(drawables[i]);
            }
            setDrawableLeft(list);
        }
        return this;
    }

    /**
     * 右侧drawable 可点击相应
     */
    public IconEditText setRightDrawableClickable(boolean clickable) {
        enableClickRightIcon = clickable;
        return this;
    }

    /**
     * 左侧drawable 可点击相应
     */
    public IconEditText setLeftDrawableClickable(boolean clickable) {
        enableClickLeftIcon = clickable;
        return this;
    }

    /**
     * 点击事件回调
     */
    public IconEditText setClickDrawableListener(OnClickDrawableListener listener) {
        this.clickDrawableListener = listener;
        return this;
    }

    /**
     * 设置键盘事件
     */
    public IconEditText setOnReturnKeyListener(OnReturnKeyListener returnKeyListener) {
        this.onReturnKeyListener = returnKeyListener;
        // The listener is registered as the view's key listener at once, replacing any key
        // listener set earlier.
        this.setOnKeyListener(onReturnKeyListener);
        return this;
    }

    /**
     * 用于 IconEditText 中背景drawable的设置
     */
    public GradientDrawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    /**
     * 获取输入文字
     */
    public String getInput() {
        Editable text = getText();
        // Never returns null; with no Editable it returns an empty string.
        return text == null ? "" : text.toString();
    }

    /**
     * 设置background
     */
    public IconEditText setBackgroundColorAndRadius(int color, int radius) {
        backgroundDrawable.setColor(color);
        // The color is always applied, but a negative radius leaves the current corner radius
        // unchanged.
        if (radius >= 0) {
            backgroundDrawable.setCornerRadius(radius);
        }
        return this;
    }

    /**
     * 更新左侧drawable
     *
     * @param index
     */
    private void updateDrawableLeft(int index) {
        int length = drawableLeftList.size();
        // An out-of-range index keeps the current selection, yet the drawables are still redrawn.
        if (index >= 0 && index < length) {
            mCurrentDrawableLeftIndex = index;
        }
        updateCompoundDrawables();
    }

    /**
     * 更新右侧drawable
     *
     * @param index
     */
    private void updateDrawableRight(int index) {
        int length = drawableRightList.size();
        if (index >= 0 && index < length) {
            mCurrentDrawableRightIndex = index;
        }
        updateCompoundDrawables();
    }

    /**
     * 更新左右两侧Drawable
     */
    private void updateCompoundDrawables() {
        // Starting from the original drawables means a side whose index does not fit its list
        // shows what the view had at construction.
        Drawable leftDrawable = oriCompoundDrawables[0];
        Drawable rightDrawable = oriCompoundDrawables[2];
        if (mCurrentDrawableLeftIndex >= 0 && mCurrentDrawableLeftIndex < drawableLeftList.size()) {
            leftDrawable = drawableLeftList.get(mCurrentDrawableLeftIndex);
            // setCompoundDrawables draws each drawable with its own bounds, so they are set here
            // to the intrinsic size before use.
            if (leftDrawable != null)
                leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
        }
        if (mCurrentDrawableRightIndex >= 0 && mCurrentDrawableRightIndex < drawableRightList.size()) {
            rightDrawable = drawableRightList.get(mCurrentDrawableRightIndex);
            if (rightDrawable != null)
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        }
        setCompoundDrawables(leftDrawable, oriCompoundDrawables[1], rightDrawable, oriCompoundDrawables[3]);
    }

    /**
     * 抬起时若点中可点击的左右图标，则切换到下一个图标并回调
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float eventX = event.getX();
            int width = getWidth();
            // Total right padding covers the padding, the icon width and the drawable padding.
            // With width 600, padding 16, icon 48 and drawable padding 20 it is 84, so the right
            // region is x from 516 to 584.
            int paddingAll = getTotalPaddingRight();
            int rightIconStartX = width - paddingAll;// 起点坐标
            boolean inRight = false;  //是否在右侧
            boolean inLeft = false;  //是否在左侧
            if (eventX >= rightIconStartX && eventX <= (width - this.getPaddingRight())) {
                inRight = true;
            }

            paddingAll = getTotalPaddingLeft();
            // The left region runs from the plain left padding to the total left padding, covering
            // the icon and its drawable padding.
            if (eventX <= paddingAll && eventX >= this.getPaddingLeft()) {
                inLeft = true;
            }
            Editable editable = getText();
            String input = editable == null ? "" : editable.toString();
            // The right icon wins if both regions match; the list-size check keeps the modulo from
            // dividing by a zero-size list.
            if (enableClickRightIcon && mCurrentDrawableRightIndex >= 0 && !drawableRightList.isEmpty() && inRight) {
                // With 3 icons and index 2, (2 + 1) % 3 gives 0, so the cycle wraps to the first
                // icon.
                mCurrentDrawableRightIndex = (mCurrentDrawableRightIndex + 1) % drawableRightList.size();
                updateDrawableRight(mCurrentDrawableRightIndex);
                if (clickDrawableListener != null)
                    clickDrawableListener.onClickDrawable(this, false, mCurrentDrawableRightIndex, input);
            } else if (enableClickLeftIcon && mCurrentDrawableLeftIndex >= 0 && !drawableLeftList.isEmpty() && inLeft) {
                mCurrentDrawableLeftIndex = (mCurrentDrawableLeftIndex + 1) % drawableLeftList.size();
                updateDrawableLeft(mCurrentDrawableLeftIndex);
                if (clickDrawableListener != null)
                    clickDrawableListener.onClickDrawable(this, true, mCurrentDrawableLeftIndex, input);
            }
        }
        // The event always reaches the superclass as well, so normal cursor and focus handling
        // still runs after an icon tap.
        return super.onTouchEvent(event);
    }

    public interface OnClickDrawableListener {
        /**
         * left is true for the left side, index is the selection after advancing, and text is the
         * input at the moment of release.
         */
        void onClickDrawable(IconEditText editText, boolean left, int index, String text);
    }
}
