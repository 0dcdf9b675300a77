package org.lorvotec.mall.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared loading dialog: a spinner with a short text. Only one is shown at a time; showing it
 * again for the same context keeps the open one.
 */
public class DialogLoading {
    private static final String DEFAULT_TEXT = "加载中...";
    /**
     * The three fields describe the one open dialog and are set and cleared together.
     */
    private static Dialog sDialog;
    private static TextView sTvText;
    /** The context the open dialog was shown for (Dialog.getContext() returns a theme wrapper). */
    private static Context sOwner;

    private DialogLoading() {
    }

    public static void showDialog(Context context) {
        showDialog(context, true);
    }

    /**
     * @param cancelable whether back or a touch outside closes the dialog
     */
    public static void showDialog(Context context, boolean cancelable) {
        if (context == null) {
            return;
        }
        // A finishing activity cannot show a window.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Same owner means the same context object. The open dialog keeps its current text; only
        // its cancel settings change.
        if (sDialog != null && sDialog.isShowing() && sOwner == context) {
            sDialog.setCancelable(cancelable);
            sDialog.setCanceledOnTouchOutside(cancelable);
            return;
        }
        // Must run before createContentView: it nulls sTvText, which createContentView then sets
        // for the new dialog.
        cancelDialog();
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(createContentView(context));
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window leaves only the rounded dark panel visible, and a dim of 0.2
            // darkens the screen lightly behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        sDialog = dialog;
        sOwner = context;
        // Shown only after the fields are set, so updateText works as soon as show returns.
        dialog.show();
    }

    /**
     * Changes the text of the open dialog; does nothing when none is open.
     */
    public static void updateText(String text) {
        if (sDialog != null && sTvText != null) {
            sTvText.setText(text);
        }
    }

    public static void cancelDialog() {
        Dialog dialog = sDialog;
        Context context = sOwner;
        // The fields are cleared before any early return, so a dialog already closed or left on a
        // destroyed activity is forgotten as well.
        sDialog = null;
        sTvText = null;
        sOwner = null;
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        // Dismissing a dialog whose activity is already destroyed would throw.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException ignored) {
            // window already detached
        }
    }

    private static LinearLayout createContentView(Context context) {
        // Sizes are rounded to the nearest pixel: 16 dp at density 2.75 is 44 px.
        int padding = dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setMinimumWidth(dp2px(context, 110));
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(dp2px(context, 8));
        root.setBackground(bg);

        ProgressBar progressBar = new ProgressBar(context);
        int size = dp2px(context, 36);
        root.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView tvText = new TextView(context);
        tvText.setTextColor(Color.WHITE);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Every new dialog starts with the default text; updateText only changes the open one.
        tvText.setText(DEFAULT_TEXT);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp2px(context, 8);
        root.addView(tvText, lp);
        sTvText = tvText;
        return root;
    }

    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
