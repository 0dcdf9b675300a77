/*
 * Horizontal bar that gives its tabs equal widths and tracks one selected index. addItem numbers
 * each tab by insertion order and routes its click to selectTab. selectTab moves the selected
 * state from the old tab to the new one and reports the change to an optional listener. Because
 * currentPosition starts at 0, the first added tab comes up selected without any listener call.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;

/**
 * Bottom navigation bar: tabs of equal width in a row, exactly one of them selected. The first
 * added tab starts selected.
 */
public class BottomBar extends LinearLayout implements ISkipAutoBindClickListener {
    private final List<BottomBarTab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private int currentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The new tab's index is the list size before adding; for example, the third tab gets 2.
        // The click listener captures this value.
        final int position = tabs.size();
        tab.setTabPosition(position);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(position, true);
            }
        });
        tabs.add(tab);
        // A width of 0 with weight 1 gives each tab an equal share of the row, whatever its
        // content.
        LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        addView(tab, params);
        // Only the tab whose index equals currentPosition starts selected, and no listener is told
        // here.
        tab.setSelected(position == currentPosition);
        return this;
    }

    public BottomBar setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Selects the tab at position as a tap would, including the listener calls.
     */
    public void setCurrentItem(int position) {
        selectTab(position, true);
    }

    public int getCurrentItemPosition() {
        return currentPosition;
    }

    public List<BottomBarTab> getAllItems() {
        return tabs;
    }

    private void selectTab(int position, boolean notify) {
        // Positions outside the tab list are ignored silently, including any position before the
        // first tab is added.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int prePosition = currentPosition;
        // Choosing the tab that is already current changes nothing; when notifying, it only
        // reports a reselect.
        if (position == prePosition) {
            if (notify && listener != null) {
                listener.onTabReselected(position);
            }
            return;
        }
        currentPosition = position;
        if (prePosition >= 0 && prePosition < tabs.size()) {
            tabs.get(prePosition).setSelected(false);
        }
        tabs.get(position).setSelected(true);
        if (notify && listener != null) {
            // Order of calls: onTabSelected with the new and old index, then onTabUnselected with
            // the old one. For example, tapping tab 2 while tab 0 is current gives
            // onTabSelected(2, 0), then onTabUnselected(0).
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
