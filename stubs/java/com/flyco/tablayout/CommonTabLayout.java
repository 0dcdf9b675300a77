// Stand-in for FlycoTabLayout: only the members this app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs built from {@link CustomTabEntity} items, each with a title and an
 * icon that switches between its selected and unselected form, and a line under the current tab.
 * Reads a few "tl_" attributes of the layout tag by name (colours, text size, indicator, icons).
 */
public class CommonTabLayout extends FrameLayout {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final LinearLayout tabsContainer;
    private final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    private int currentTab;

    private final int textSelectColor;
    private final int textUnselectColor;
    private final float textSizePx;
    private final int indicatorHeight;
    private final int indicatorWidth;
    private final boolean iconVisible;
    private final int iconGravity;
    private final int iconWidth;
    private final int iconHeight;
    private final int iconMargin;
    private final int dividerWidth;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Only attributes written on the layout tag are read here, so values set in a style or
        // theme have no effect, unlike the library, which reads them through
        // obtainStyledAttributes.
        textSelectColor = color(attrs, "tl_textSelectColor", Color.parseColor("#ffffff"));
        textUnselectColor = color(attrs, "tl_textUnselectColor", Color.parseColor("#AAffffff"));
        textSizePx = dimension(attrs, "tl_textsize", sp(13));
        indicatorPaint.setColor(color(attrs, "tl_indicator_color", Color.parseColor("#ffffff")));
        indicatorHeight = (int) dimension(attrs, "tl_indicator_height", dp(2));
        indicatorWidth = (int) dimension(attrs, "tl_indicator_width", -1);
        iconVisible = attrs == null || attrs.getAttributeBooleanValue(APP_NS, "tl_iconVisible", true);
        iconGravity = attrs == null ? Gravity.TOP : attrs.getAttributeIntValue(APP_NS, "tl_iconGravity", Gravity.TOP);
        iconWidth = (int) dimension(attrs, "tl_iconWidth", 0);
        iconHeight = (int) dimension(attrs, "tl_iconHeight", 0);
        iconMargin = (int) dimension(attrs, "tl_iconMargin", dp(2.5f));
        dividerPaint.setColor(color(attrs, "tl_divider_color", Color.parseColor("#ffffff")));
        dividerWidth = (int) dimension(attrs, "tl_divider_width", 0);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Replaces the tabs; the current tab is kept when it still exists. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabEntities.clear();
        tabEntities.addAll(tabEntitys);
        tabsContainer.removeAllViews();
        for (int i = 0; i < tabEntities.size(); i++) {
            tabsContainer.addView(createTab(i),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (currentTab >= tabEntities.size()) {
            currentTab = 0;
        }
        updateTabSelection(currentTab);
    }

    private View createTab(final int position) {
        boolean horizontal = iconGravity == Gravity.LEFT || iconGravity == Gravity.RIGHT;
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        TextView title = new TextView(getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);

        ImageView icon = new ImageView(getContext());
        icon.setVisibility(iconVisible ? VISIBLE : GONE);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(
                iconWidth > 0 ? iconWidth : LayoutParams.WRAP_CONTENT,
                iconHeight > 0 ? iconHeight : LayoutParams.WRAP_CONTENT);
        boolean iconFirst = iconGravity == Gravity.TOP || iconGravity == Gravity.LEFT;
        if (horizontal) {
            if (iconFirst) iconLp.rightMargin = iconMargin; else iconLp.leftMargin = iconMargin;
        } else {
            if (iconFirst) iconLp.bottomMargin = iconMargin; else iconLp.topMargin = iconMargin;
        }
        if (iconFirst) {
            tab.addView(icon, iconLp);
            tab.addView(title);
        } else {
            tab.addView(title);
            tab.addView(icon, iconLp);
        }
        tab.setTag(new Object[]{title, icon});
        tab.setOnClickListener(v -> {
            if (currentTab != position) {
                setCurrentTab(position);
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            } else if (listener != null) {
                listener.onTabReselect(position);
            }
        });
        return tab;
    }

    /** Refreshes every tab's title, colour and icon for the selected position. */
    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            Object[] views = (Object[]) tabsContainer.getChildAt(i).getTag();
            TextView title = (TextView) views[0];
            ImageView icon = (ImageView) views[1];
            CustomTabEntity entity = tabEntities.get(i);
            boolean selected = i == position;
            title.setText(entity.getTabTitle());
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (iconVisible) {
                int iconRes = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
                if (iconRes != 0) {
                    icon.setImageResource(iconRes);
                    icon.setVisibility(VISIBLE);
                } else {
                    icon.setImageDrawable(null);
                    icon.setVisibility(GONE);
                }
            }
        }
        invalidate();
    }

    /** Selects the tab without calling the listener. */
    public void setCurrentTab(int currentTab) {
        // The indicator jumps to the new tab on the next draw, while the library by default slides
        // it there with an animation.
        this.currentTab = currentTab;
        updateTabSelection(currentTab);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Colour of the lines between tabs (drawn when tl_divider_width is set). */
    public void setDividerColor(int dividerColor) {
        dividerPaint.setColor(dividerColor);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        if (dividerWidth > 0) {
            for (int i = 0; i < count - 1; i++) {
                View tab = tabsContainer.getChildAt(i);
                canvas.drawRect(tab.getRight(), getHeight() / 4f, tab.getRight() + dividerWidth,
                        getHeight() * 3 / 4f, dividerPaint);
            }
        }
        if (indicatorHeight > 0 && currentTab < count) {
            View tab = tabsContainer.getChildAt(currentTab);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (indicatorWidth >= 0) {
                float center = (left + right) / 2f;
                left = center - indicatorWidth / 2f;
                right = center + indicatorWidth / 2f;
            }
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
        }
    }

    // ---- reading the layout's "tl_" attributes by name ----

    private int color(AttributeSet attrs, String name, int def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getContext().getResources().getColor(res, getContext().getTheme());
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        return value == null ? def : Color.parseColor(value);
    }

    private float dimension(AttributeSet attrs, String name, float def) {
        if (attrs == null) {
            return def;
        }
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getContext().getResources().getDimension(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value == null) {
            return def;
        }
        if (value.endsWith("dip")) {
            return dp(Float.parseFloat(value.substring(0, value.length() - 3)));
        } else if (value.endsWith("dp")) {
            return dp(Float.parseFloat(value.substring(0, value.length() - 2)));
        } else if (value.endsWith("sp")) {
            return sp(Float.parseFloat(value.substring(0, value.length() - 2)));
        } else if (value.endsWith("px")) {
            return Float.parseFloat(value.substring(0, value.length() - 2));
        }
        return Float.parseFloat(value);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
