/*
 * A centered dialog built on the flyco BaseDialog, with a title, a confirm button and a cancel
 * button, shown at 85% of the width with a swing-in and zoom-out animation. The confirm button
 * runs the caller's listener, while the cancel button dismisses the dialog. After the superclass
 * shows the dialog, show() centers the window and sets its dim amount.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.flyco.animation.Attention.Swing;
import com.flyco.animation.ZoomExit.ZoomOutExit;
import com.flyco.dialog.widget.base.BaseDialog;

import org.lorvotec.mall.R;

/**
 * 带标题、确认和取消按钮的对话框
 */

public class JoinManagerDialog extends BaseDialog<JoinManagerDialog> {
    private String mTitle;
    private View.OnClickListener mListener;
    private TextView mTv_title;
    private TextView mTv_cancel;
    private String mBtnStr = "";
    private String cancelText = "";
    public JoinManagerDialog(Context context, String title, String btnStr, String cancelText,View.OnClickListener listener) {
        super(context);
        this.mTitle = title;
        this.mListener = listener;
        this.mBtnStr = btnStr;
        this.cancelText = cancelText;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new Swing());
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(mContext, R.layout.dialog_join_manager, null);
        mTv_title = inflate.findViewById(R.id.tv_title);
        mTv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView mTv_confirm = inflate.findViewById(R.id.tv_confirm);
        // A null or empty title hides the title view.
        if (TextUtils.isEmpty(mTitle)) {
            mTv_title.setVisibility(View.GONE);
        }
        mTv_title.setText(mTitle);
        // A null label keeps the layout's text, but an empty string replaces it with nothing.
        if (mBtnStr != null) {
            mTv_confirm.setText(mBtnStr);
        }
        if (mListener != null) {
            // The confirm listener is the caller's own and does not dismiss the dialog here.
            mTv_confirm.setOnClickListener(mListener);
        }
        if (null != cancelText) {
            mTv_cancel.setText(cancelText);
        }
        return inflate;
    }

    @Override
    public void setUiBeforShow() {

        // This uses mTv_cancel, so it depends on onCreateView having already run.
        mTv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinManagerDialog.this.dismiss();
            }
        });

    }


    @Override
    public void show() {
        super.show();
        // The window is adjusted only after super.show(), and a dimAmount of 0.3 darkens what lies
        // behind the dialog.
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams windowAttributeParams = window.getAttributes();
        windowAttributeParams.dimAmount = 0.3f;
        window.setAttributes(windowAttributeParams);
    }
}
