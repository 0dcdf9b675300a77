/*
 * Shows a two-button dialog built from a Param, with an optional title, optional content text and
 * an optional EditText, styled from the Param fields. Builder fills one Param, and newInstance
 * stores it in the fragment arguments together with the four texts as separate CharSequence
 * entries, because those Param fields are transient. onAttach looks for a listener on the target
 * fragment or the host activity. onViewCreated reads the Param back, lets a listener carried in it
 * take over, and applies its settings to the inflated views. Either button passes the current
 * input text to the listener and then dismisses, after which onDismiss notifies the same listener.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.util.ScreenUtil;

/**
 * 双按钮Dialog -- 支持传入自定义数据 和 自定义小部分UI的Dialog
 */
public class CommonInputDialog extends DialogFragment implements View.OnClickListener, ISkipAutoBindClickListener {
    private static final String TAG = "CommonInputDialog";

    // Param传递数据
    public static final String KEY_PARAM = "key_param";
    /**
     * Receives button clicks and the dismiss event. It is set in onAttach, or in onViewCreated
     * when the Param carries one, and may stay null, in which case a click only dismisses.
     */
    private OnInputClickListener mListener = null;

    /**
     * Kept as a field because onClick reads its text; it is assigned in onViewCreated before the
     * button click listeners are installed.
     */
    private EditText edtInput;

    /**
     * Arguments carry the Param so a recreated fragment can rebuild its UI; the texts are stored
     * as CharSequences beside it, and the listener is not kept across recreation.
     */
    public static CommonInputDialog newInstance(Param param) {
        CommonInputDialog fragment = new CommonInputDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PARAM, param);
        bundle.putCharSequence(KEY_PARAM + "_title", param.title);
        bundle.putCharSequence(KEY_PARAM + "_content", param.content);
        bundle.putCharSequence(KEY_PARAM + "_btn_left", param.btnLeft);
        bundle.putCharSequence(KEY_PARAM + "_btn_right", param.btnRight);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs only while no listener is set. The target fragment wins over the activity, and if
        // neither implements OnInputClickListener the field stays null here.
        if (mListener == null) {
            // 获得外部指定Fragment中的接口
            Fragment fragment = getTargetFragment();
            if (fragment instanceof OnInputClickListener) {
                mListener = (OnInputClickListener) fragment;
            } else {
                FragmentActivity activity = getActivity();
                if (activity instanceof OnInputClickListener) {
                    mListener = (OnInputClickListener) activity;
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar, since the layout draws its own title
        // TextView.
        setStyle(STYLE_NO_TITLE, R.style.InputDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 去掉Dialog的背景
        Window window = getDialog().getWindow();
        // A transparent window background leaves the inflated layout's own background as the only
        // one visible.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // With a null parent, the layout_ attributes on the layout root are not applied.
        return inflater.inflate(R.layout.common_input_dialog, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvContent = view.findViewById(R.id.tv_dialog_content);
        edtInput = view.findViewById(R.id.edt_dialog_input);
        Button btnLeft = view.findViewById(R.id.btn_dialog_left);
        Button btnRight = view.findViewById(R.id.btn_dialog_right);

        Bundle bundle = getArguments();
        // Without arguments or a Param, none of the customisation below runs and the layout
        // defaults stay, though both buttons still get click listeners.
        Param param = bundle == null ? null : (Param) bundle.getSerializable(KEY_PARAM);
        if (param != null) {
            // A listener in the Param replaces whatever onAttach found; without one the
            // onAttach listener stays.
            if (param.listener != null) {
                mListener = param.listener;
            }
            // The texts are reread from their own bundle entries because Param marks them
            // transient: once the Param has been serialized and restored, those fields are null,
            // while the CharSequence entries survive.
            param.title = bundle.getCharSequence(KEY_PARAM + "_title");
            param.content = bundle.getCharSequence(KEY_PARAM + "_content");
            param.btnLeft = bundle.getCharSequence(KEY_PARAM + "_btn_left");
            param.btnRight = bundle.getCharSequence(KEY_PARAM + "_btn_right");
            tvTitle.setText(param.title);
            tvContent.setText(param.content);
            // An empty or null label keeps the layout's default button text instead of blanking
            // the button.
            if (!TextUtils.isEmpty(param.btnLeft)) {
                btnLeft.setText(param.btnLeft);
            }
            if (!TextUtils.isEmpty(param.btnRight)) {
                btnRight.setText(param.btnRight);
            }

            // showTitle and showContent default to true and showInputEditText to false, so a
            // Builder that sets none of them shows title and content with no input box.
            tvTitle.setVisibility(param.showTitle ? View.VISIBLE : View.GONE);
            tvContent.setVisibility(param.showContent ? View.VISIBLE : View.GONE);
            edtInput.setVisibility(param.showInputEditText ? View.VISIBLE : View.GONE); // 是否显示 输入框

            // titleGravityCenter defaults to true, giving a centered title; contentGravityCenter
            // defaults to false, so content is left aligned unless set.
            tvTitle.setGravity(param.titleGravityCenter ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
            // Integer.MIN_VALUE marks "no color chosen" and leaves the layout's color, so a
            // requested color whose int value equals Integer.MIN_VALUE is ignored.
            if (param.titleTextColor != Integer.MIN_VALUE) {
                tvTitle.setTextColor(param.titleTextColor);
            }
            // Zero keeps the layout size. setTextSize(float) reads the value in sp, so 16 gives
            // 16sp.
            if (param.titleSizeSp != 0) {
                tvTitle.setTextSize(param.titleSizeSp);
            }

            // Content is always centered vertically and only the horizontal part follows
            // contentGravityCenter; for example, false yields CENTER_VERTICAL | LEFT.
            tvContent.setGravity(Gravity.CENTER_VERTICAL | (param.contentGravityCenter ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT));
            if (param.contentTextColor != Integer.MIN_VALUE) {
                tvContent.setTextColor(param.contentTextColor);
            }
            if (param.contentSizeSp != 0) {
                tvContent.setTextSize(param.contentSizeSp);
            }
            // A positive dp height is converted to pixels with the application context and fixes
            // the content height; 0 or a negative value keeps the layout's height.
            if (param.contentHeightDp > 0) {
                tvContent.setHeight(ScreenUtil.dp2px(MallApplication.getApplication(), param.contentHeightDp));
            }

            // 点击旁边 是否消失
            setCancelable(param.cancelable);
        }
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The text is read even when the EditText is hidden, so dialogs without input hand the
        // listener whatever the box holds, usually an empty string.
        String inputContent = edtInput.getText().toString();
        switch (v.getId()) {
            case R.id.btn_dialog_left:
                if (mListener != null) {
                    // false marks the left button and true the right. The listener runs before
                    // dismiss, while the dialog is still showing.
                    mListener.onClickButton(v, false, inputContent);
                }
                dismiss();
                break;
            case R.id.btn_dialog_right:
                if (mListener != null) {
                    mListener.onClickButton(v, true, inputContent);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close, including the dismiss after a button click, so for a button press
        // the listener sees onClickButton and then onDismiss.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss();
        }
    }

    /**
     * 链式创建方式
     */
    public static class Builder {
        /**
         * Each setter writes into this one Param and returns the Builder for chaining, and build
         * hands this same object to newInstance.
         */
        Param param = new Param();

        public Builder setTitle(CharSequence title) {
            param.title = title;
            return this;
        }

        public Builder setTitleTextSize(int titleSizeSp) {
            param.titleSizeSp = titleSizeSp;
            return this;
        }

        public Builder setTitleColor(int titleTextColor) {
            param.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setContent(CharSequence content) {
            param.content = content;
            return this;
        }

        public Builder setContentTextSize(int contentSizeSp) {
            param.contentSizeSp = contentSizeSp;
            return this;
        }

        public Builder setContentColor(int contentTextColor) {
            param.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentHeight(int contentHeightDp) {
            param.contentHeightDp = contentHeightDp;
            return this;
        }

        public Builder setBtnLeft(CharSequence btnLeft) {
            param.btnLeft = btnLeft;
            return this;
        }

        public Builder setBtnRight(CharSequence btnRight) {
            param.btnRight = btnRight;
            return this;
        }

        public Builder setTitleGravityCenter(boolean titleGravityCenter) {
            param.titleGravityCenter = titleGravityCenter;
            return this;
        }

        public Builder setContentGravityCenter(boolean contentGravityCenter) {
            param.contentGravityCenter = contentGravityCenter;
            return this;
        }

        /**
         * 是否在Dialog中显示input edittext
         */
        public Builder showInputEditText(boolean showInputEditText) {
            param.showInputEditText = showInputEditText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            param.cancelable = cancelable;
            return this;
        }

        public Builder showDonatePointDialog(boolean showDonatePointDialog) {
            param.showDonatePointDialog = showDonatePointDialog;
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            param.showTitle = showTitle;
            return this;
        }

        public Builder showContent(boolean showContent) {
            param.showContent = showContent;
            return this;
        }

        public Builder setListener(OnInputClickListener listener) {
            param.listener = listener;
            return this;
        }

        public CommonInputDialog build() {
            return CommonInputDialog.newInstance(param);
        }
    }

    /**
     * Serializable so it can travel in the arguments Bundle. The CharSequence fields and the
     * listener are transient, so only the flags, sizes and colors survive serialization; the texts
     * travel as separate entries.
     */
    private static class Param implements Serializable {
        transient CharSequence title;
        transient CharSequence content;
        transient CharSequence btnLeft;
        transient CharSequence btnRight;
        boolean showTitle = true;
        boolean showContent = true;
        int contentTextColor = Integer.MIN_VALUE;
        int contentSizeSp;
        int contentHeightDp = 0; // 设置内容的高度
        int titleSizeSp;
        int titleTextColor = Integer.MIN_VALUE;
        boolean titleGravityCenter = true; // 默认Title居中显示
        boolean contentGravityCenter = false;
        boolean showInputEditText = false; // 默认不显示EditText
        boolean showDonatePointDialog = false;
        boolean cancelable = false;
        transient OnInputClickListener listener = null;
    }
}
