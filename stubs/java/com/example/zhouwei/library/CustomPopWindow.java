// Stand-in for CustomPopWindow (com.example.zhouwei.library): only the members this app calls.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A {@link PopupWindow} around a content view, made with {@link PopupWindowBuilder}.
 */
public class CustomPopWindow {

    private final PopupWindow popupWindow;

    private CustomPopWindow(View contentView, boolean outsideTouchDismiss) {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside closes the window only when it takes focus and outside touches.
        popupWindow.setFocusable(outsideTouchDismiss);
        popupWindow.setOutsideTouchable(outsideTouchDismiss);
    }

    /**
     * Shows the window below anchor, moved by the offsets in pixels.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    /**
     * Collects the content and options of a {@link CustomPopWindow}.
     */
    public static class PopupWindowBuilder {

        private final Context context;
        private View contentView;
        private boolean outsideTouchDismiss = true;

        public PopupWindowBuilder(Context context) {
            this.context = context;
        }

        public PopupWindowBuilder setView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /** Whether a touch outside the window closes it; true by default. */
        public PopupWindowBuilder enableOutsideTouchableDissmiss(boolean enable) {
            this.outsideTouchDismiss = enable;
            return this;
        }

        public CustomPopWindow create() {
            View view = contentView != null ? contentView : new View(context);
            return new CustomPopWindow(view, outsideTouchDismiss);
        }
    }
}
