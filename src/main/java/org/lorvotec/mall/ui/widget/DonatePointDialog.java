/*
 * Shows a dialog where the user enters an amount of points to donate, with up and down arrows that
 * step the typed value by one, and shows the user's current point total. The listener comes from
 * setListener, or else is looked up in onAttach from the target fragment and then the hosting
 * activity. Each button passes the typed text to the listener, with true for the right button and
 * false for the left, and then dismisses the dialog; onDismiss then notifies the listener again.
 * Views are bound in onViewCreated, so onClick and setIntegralText rely on that having run.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.util.NumberUtil;

/**
 * 捐描积分的对话框
 */
public class DonatePointDialog extends DialogFragment implements View.OnClickListener, ISkipAutoBindClickListener {

    private static final String TAG = "CommonInputDialog";

    private EditText edtInput;

    private Button btnLeft;

    private Button btnRight;

    private ImageView iv_up_tri_angele;
    private ImageView iv_down_tri_angele;

    private TextView tv_my_integral;//我的总积分

    /**
     * Stays null when no listener was set or found, so every callback checks it before use.
     */
    private OnInputClickListener mListener = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A listener given through setListener before attaching is kept, so it takes priority over
        // the target fragment and the activity.
        if (mListener == null) {
            Fragment frag = this.getTargetFragment();
            if (frag instanceof OnInputClickListener) {
                mListener = (OnInputClickListener) frag;
            } else {
                FragmentActivity act = this.getActivity();
                if (act instanceof OnInputClickListener) {
                    mListener = (OnInputClickListener) act;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.InputDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        if (null != window) {
            // A transparent window background lets the inflated layout's own background show in
            // place of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Inflating with a null parent means the root view's layout_ attributes are not applied
        // against a container.
        return inflater.inflate(R.layout.donate_point_dialog,null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        edtInput = view.findViewById(R.id.edt_dialog_input);
        btnLeft = view.findViewById(R.id.btn_dialog_left);
        btnRight = view.findViewById(R.id.btn_dialog_right);
        iv_up_tri_angele = view.findViewById(R.id.iv_up_tri_angele);
        iv_down_tri_angele = view.findViewById(R.id.iv_down_tri_angele);
        tv_my_integral = view.findViewById(R.id.tv_my_integral);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        iv_up_tri_angele.setOnClickListener(this);
        iv_down_tri_angele.setOnClickListener(this);
        // Fills in the total right after the views are bound; calling setIntegralText any earlier
        // would hit a null tv_my_integral.
        setIntegralText(GlobalPara.getInstance().getUserInfoCopy().getPoint());


    }

    public DonatePointDialog setListener(OnInputClickListener listener) {
        mListener = listener;
        return this;
    }

    public DonatePointDialog setDialogCancelable(boolean canCancel) {
        setCancelable(canCancel);
        return this;
    }

    @Override
    public void onClick(View view) {
        // The text is read on every click, but only the two buttons pass it on.
        String res = edtInput.getText().toString();
        switch (view.getId()) {
            case R.id.btn_dialog_left: {
                if (mListener != null) {
                    mListener.onClickButton(view, false, res);
                }
                // Dismissing after the callback means the listener gets onClickButton first and
                // then onDismiss.
                this.dismiss();
            }
            break;
            case R.id.btn_dialog_right: {
                if (mListener != null) {
                    mListener.onClickButton(view, true, res);
                }
                this.dismiss();
            }
            break;
            case R.id.iv_up_tri_angele: {
                increaseDecreasePoint(true);
            }
            break;
            case R.id.iv_down_tri_angele: {
                increaseDecreasePoint(false);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 设置我的积分
     */
    public void setIntegralText(double integral){
        String point = NumberUtil.toFix(integral, 2);
        tv_my_integral.setText(point);
    }


    /**
     * 增减积分
     *
     * @param increase 是否是增加积分 true:是 false:否
     */
    private void increaseDecreasePoint(boolean increase) {
        // The current text is parsed as a base-10 integer, with 0 passed as the last argument.
        int point = NumberUtil.str2Int(edtInput.getText().toString(), 10, 0);
        // Example: "3" with the up arrow becomes 4, while "0" with the down arrow becomes -1,
        // which the next line clamps back to 0.
        point = increase ? point + 1 : point - 1;
        point = Math.max(0, point);
        // Writing the value back replaces whatever the user typed with the stepped integer.
        edtInput.setText(point + "");
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal: after either button, and on a cancel when the dialog is
        // cancelable.
        if (mListener != null) {
            mListener.onDismiss();
        }
    }
}
