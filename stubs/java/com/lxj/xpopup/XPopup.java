// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Factory of popups.
 */
public final class XPopup {

    private XPopup() {
    }

    /**
     * Collects popup options, then makes a popup with one of the as* methods.
     */
    public static class Builder {

        private final Context context;
        private boolean destroyOnDismiss;

        public Builder(Context context) {
            this.context = context;
        }

        /** Whether the popup is released when dismissed. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        /**
         * A list at the bottom of the screen. Choosing an item calls the listener, then closes
         * the popup.
         *
         * @param title   shown above the items unless empty
         * @param data    the items
         * @param iconIds drawable resource per item, or null for none
         */
        public BasePopupView asBottomList(CharSequence title, String[] data, int[] iconIds,
                                          final OnSelectListener listener) {
            final BasePopupView popup = new BasePopupView(context, destroyOnDismiss);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            int padding = dp(16);
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.GRAY);
                titleView.setPadding(padding, padding, padding, padding);
                list.addView(titleView);
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                final String text = data[i];
                TextView item = new TextView(context);
                item.setText(text);
                item.setGravity(Gravity.CENTER);
                item.setTextColor(Color.BLACK);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setPadding(padding, padding, padding, padding);
                if (iconIds != null && i < iconIds.length) {
                    item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                }
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onSelect(position, text);
                    }
                    popup.dismiss();
                });
                list.addView(item);
            }
            popup.addView(list);
            return popup;
        }

        private int dp(int value) {
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
