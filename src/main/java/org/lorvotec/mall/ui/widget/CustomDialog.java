/*
 * Shows a confirm dialog on the flyco BaseDialog with an optional title, a message, a confirm
 * button and a cancel button. The constructor only stores the texts and the listener. onCreateView
 * inflates the layout and sets width, animations and texts, setUiBeforShow wires the cancel
 * button, and show centers the window and applies a 0.3 dim. The methods that touch mTv_msg,
 * mTv_cancel or mLine_vertical work only after onCreateView has assigned those fields.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

public class CustomDialog extends BaseDialog<CustomDialog> {
    private View.OnClickListener mListener;
    private String mMessage, mTitle;
    private String mBtnStr = "";//确认按钮文字
    private TextView mTv_msg, mTv_title, mTv_cancel;
    private View mLine_vertical;
    private String cancelText = "";
    /**
     * Read in setUiBeforShow, so it must be set before the dialog is shown. true gives the cancel
     * button the confirm listener; false makes it just dismiss.
     */
    public boolean isNeedListener = false;

    public CustomDialog(Context context, String title, String message, String btnStr, String cancelText, View.OnClickListener listener) {
        super(context);
        this.mTitle = title;
        this.mMessage = message;
        this.mListener = listener;
        this.mBtnStr = btnStr;
        this.cancelText = cancelText;
    }

    @Override
    public View onCreateView() {
        widthScale(0.8f);
        showAnim(new Swing());
        dismissAnim(new ZoomOutExit());
        View inflate = View.inflate(mContext, R.layout.dialog_confirm_nohead, null);
         mLine_vertical = inflate.findViewById(R.id.line_vertical);
        mTv_title = inflate.findViewById(R.id.tv_title);
        mTv_msg = inflate.findViewById(R.id.tv_msg);
        mTv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_confirm = inflate.findViewById(R.id.tv_confirm);
        // A null or empty title hides the title view, though the text is still set on it.
        if (TextUtils.isEmpty(mTitle))
            mTv_title.setVisibility(View.GONE);
        mTv_msg.setText(mMessage);
        mTv_title.setText(mTitle);
        // Only null keeps the layout label; an empty string blanks the confirm button.
        if (mBtnStr != null)
            tv_confirm.setText(mBtnStr);
        // Without a listener, the confirm button gets no handler here, so tapping it neither
        // reports nor dismisses.
        if (mListener != null)
            tv_confirm.setOnClickListener(mListener);
        if (cancelText != null)
            mTv_cancel.setText(cancelText);


        return inflate;
    }

   public void showCancelBtn(boolean isShow){
       // Hides or shows the cancel button and its divider line together, so no stray separator
       // remains.
       mTv_cancel.setVisibility(isShow?View.VISIBLE:View.GONE);
       mLine_vertical.setVisibility(isShow?View.VISIBLE:View.GONE);
   }

    // dir: 0 左, 1 上, 2 右, 3 下
    public void setTextImage(int imageId, int dir) {
        Drawable drawable = mContext.getResources().getDrawable(imageId);
        // setCompoundDrawables draws with the bounds set here, the drawable's minimum size. A dir
        // outside 0 to 3 leaves the message unchanged, and the padding of 10 is in pixels.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (dir) {
            case 0:
                mTv_msg.setCompoundDrawables(drawable, null, null, null);
                mTv_msg.setCompoundDrawablePadding(10);
                break;
            case 1:
                mTv_msg.setCompoundDrawables(null, drawable, null, null);
                mTv_msg.setCompoundDrawablePadding(10);
                break;
            case 2:
                mTv_msg.setCompoundDrawables(null, null, drawable, null);
                mTv_msg.setCompoundDrawablePadding(10);
                break;
            case 3:
                mTv_msg.setCompoundDrawables(null, null, null, drawable);
                mTv_msg.setCompoundDrawablePadding(10);
                break;
        }

    }


    public void setMsgTextColor(int color) {
        mTv_msg.setTextColor(color);
    }


    @Override
    public void setUiBeforShow() {

        if (isNeedListener) {
            if (mListener != null)
                mTv_cancel.setOnClickListener(mListener);
        } else {
            // By default the cancel button only closes the dialog, with no callback.
            mTv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.this.dismiss();
                }
            });
        }
    }

    @Override
    public void show() {
        // super.show comes first; gravity and the 0.3 dim amount are then written back with
        // setAttributes, since edits to the LayoutParams object take effect only through that
        // call.
        super.show();

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.dimAmount = 0.3f;
        window.setAttributes(attr);
    }

}
