package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;

/**
 * One tab of the BottomBar: an icon above a title. The icon and the colours switch with the
 * selected state. The colour setters only store values; update() applies them.
 */
public class BottomBarTab extends LinearLayout implements ISkipAutoBindClickListener {
    private final int iconUnselected;
    private final int iconSelected;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    /** 0 means no colour filter on the icon. */
    private int iconColorSelect = 0;
    private int iconColorUnselect = 0;
    private int titleColorSelect = Color.BLACK;
    private int titleColorUnselect = Color.GRAY;
    private int tabPosition = -1;

    /**
     * The two icons are drawable resource ids. The tab starts unselected, and update() at the end
     * of the constructor draws that state.
     */
    public BottomBarTab(Context context, int iconUnselected, int iconSelected, String title) {
        super(context);
        this.iconUnselected = iconUnselected;
        this.iconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Sizes are dp times density, truncated: at density 2.75 the 24 dp icon is 66 px and the 4
        // dp padding 11 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        setPadding(0, padding, 0, padding);

        ivIcon = new ImageView(context);
        int iconSize = (int) (24 * density);
        addView(ivIcon, new LayoutParams(iconSize, iconSize));

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setText(title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Truncated the same way: 2 dp at density 2.75 gives 5 px.
        titleParams.topMargin = (int) (2 * density);
        addView(tvTitle, titleParams);
        update();
    }

    public BottomBarTab setIconColorFiler4Select(int color) {
        this.iconColorSelect = color;
        return this;
    }

    public BottomBarTab setIconColorFiler4Unselect(int color) {
        this.iconColorUnselect = color;
        return this;
    }

    public BottomBarTab setTitleTextColorSelect(int color) {
        this.titleColorSelect = color;
        return this;
    }

    public BottomBarTab setTitleTextColorUnselect(int color) {
        this.titleColorUnselect = color;
        return this;
    }

    /**
     * Redraws icon and title for the current selected state with the stored colours.
     */
    public BottomBarTab update() {
        boolean selected = isSelected();
        ivIcon.setImageResource(selected ? iconSelected : iconUnselected);
        // The same 0 rule applies to both states, so each state can have a filter or none on its
        // own.
        int iconColor = selected ? iconColorSelect : iconColorUnselect;
        // Multiply keeps the icon's shape and alpha; white leaves it unchanged.
        if (iconColor == 0) {
            ivIcon.clearColorFilter();
        } else {
            ivIcon.setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
        }
        tvTitle.setTextColor(selected ? titleColorSelect : titleColorUnselect);
        return this;
    }

    /**
     * Every selection change, including those made by BottomBar, redraws the tab at once.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Called from the super constructor before the children exist.
        if (ivIcon != null) {
            update();
        }
    }

    /**
     * Set by BottomBar.addItem; stays -1 until the tab is added to a bar.
     */
    void setTabPosition(int position) {
        this.tabPosition = position;
    }

    public int getTabPosition() {
        return tabPosition;
    }
}
