/*
 * Static helpers for showing dialogs: a confirm/cancel alert, a single-button alert that can only
 * be closed by its button, and a three-button chooser. The chooser and its window attributes are
 * kept in static fields, so a new call first dismisses a chooser that is still showing. Each
 * chooser button calls back into OnClickChooseListener and then dismisses the dialog.
 */
package org.lorvotec.mall.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import org.lorvotec.mall.R;

public class DialogUtils {

    private static Dialog mShareDialog;
    private static final String TAG = "DialogUtils";

    /**
     * positive and negative are string resource ids. The cancel listener is empty because
     * AlertDialog dismisses itself on any button click.
     */
    public static void showConfirmDialog(Context context, String message, int positive, int negative, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        alertDialog.show();
    }

    public static void showOnlyConfirmDialog(Context context, int message, DialogInterface.OnClickListener listener, DialogInterface.OnDismissListener onDismissListener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", listener)
                .create();
        // Both calls are needed: setCancelable(false) blocks the back key and
        // setCanceledOnTouchOutside(false) blocks outside taps. That leaves the button as the only
        // way to close, and closing then fires onDismissListener.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.setOnDismissListener(onDismissListener);
        alertDialog.show();
    }

    public static void showOnlyConfirmDialog(Context context, int message) {
        // With null listeners, the button simply closes the dialog.
        showOnlyConfirmDialog(context, message, null, null);
    }

    /**
     * Holds the most recent chooser; it is replaced on each showChoosePicDialog call and read by
     * the button lambdas when clicked.
     */
    private static Dialog choosePicDialog;

    private static Window mWindow;

    private static WindowManager.LayoutParams windowParams;

    public static void showChoosePicDialog(Context mContext, String firstContent, String secondContent, String thirdContent, OnClickChooseListener onClickChooseListener) {
        // Dismissing the old chooser first keeps two choosers from stacking.
        if (choosePicDialog != null && choosePicDialog.isShowing())
            choosePicDialog.dismiss();

        View mView_photoUpdate = View.inflate(mContext, R.layout.dialog_photo_choose, null);
        choosePicDialog = new Dialog(mContext, R.style.transparentFrameWindowStyle);
        choosePicDialog.setContentView(mView_photoUpdate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mWindow = choosePicDialog.getWindow();
        if (mWindow != null) {
            mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
            // Full width, wrap height, x 0, and y set to the screen height from ScreenUtil.
            // onWindowAttributesChanged pushes the edited params to the window.
            windowParams = mWindow.getAttributes();
            windowParams.x = 0;
            windowParams.y = ScreenUtil.getScreenHeight(mContext);
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            choosePicDialog.onWindowAttributesChanged(windowParams);
        }
        choosePicDialog.setCanceledOnTouchOutside(true);
        Button btn_camera = mView_photoUpdate.findViewById(R.id.btn_camera);
        btn_camera.setText(firstContent);
        // A null listener is allowed; in that case the button only dismisses.
        btn_camera.setOnClickListener(v -> {
            if (onClickChooseListener != null)
                onClickChooseListener.onClickFirst();
            choosePicDialog.dismiss();
        });
        Button btn_photoAlbum = mView_photoUpdate.findViewById(R.id.btn_album);
        btn_photoAlbum.setText(secondContent);
        btn_photoAlbum.setOnClickListener(v -> {
            if (onClickChooseListener != null)
                onClickChooseListener.onClickSecond();
            choosePicDialog.dismiss();
        });
        Button btn_cancel = mView_photoUpdate.findViewById(R.id.btn_cancel);
        btn_cancel.setText(thirdContent);
        btn_cancel.setOnClickListener(v -> {
            if (onClickChooseListener != null)
                onClickChooseListener.onClickThird();
            choosePicDialog.dismiss();
        });
        choosePicDialog.show();
    }

    /**
     * onClickFirst, onClickSecond and onClickThird map to the camera, album and cancel buttons
     * respectively.
     */
    public interface OnClickChooseListener {
        void onClickFirst();

        void onClickSecond();

        void onClickThird();
    }

    public static boolean isShareDialogShowing() {
        return mShareDialog != null && mShareDialog.isShowing();
    }

}
