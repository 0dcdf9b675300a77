// Stand-in for XPopup (com.lxj.xpopup): only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A popup: this view's content is shown in a dialog at the bottom of the screen.
 */
public class BasePopupView extends FrameLayout {

    private final boolean destroyOnDismiss;
    private Dialog dialog;

    public BasePopupView(Context context, boolean destroyOnDismiss) {
        super(context);
        this.destroyOnDismiss = destroyOnDismiss;
    }

    public BasePopupView show() {
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismissed());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A popup built to be destroyed drops its dialog and leaves it, so the next show builds
     * a fresh one.
     */
    private void onDismissed() {
        if (destroyOnDismiss && dialog != null) {
            dialog = null;
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        }
    }
}
