/*
 * A share sheet anchored to the bottom of the screen. onStart stretches the dialog window to full
 * width at the bottom with a transparent background, and onCreateView inflates the content and
 * slides it up. Clicks on the friend or circle items report share type 0 or 1 to an optional
 * listener. Every exit, including cancel, goes through hide(), which slides the view down and
 * dismisses only when that animation ends.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.DialogShareBinding;
import org.lorvotec.mall.observer.EmptyAnimationListener;
import org.lorvotec.mall.util.AnimationUtils;

public class ShareDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Called with 0 for the friend item and 1 for the circle item; both the image and the text of
     * each item trigger it.
     */
    public interface  OnSharePlatformClickListener{
        void OnSharePlatformClick(int shareType);
    }

    private OnSharePlatformClickListener onSharePlatformClickListener;
    /**
     * Returns this so the setter can be chained before show().
     */
    public ShareDialog setOnSharePlatformClickListener(OnSharePlatformClickListener onSharePlatformClickListener) {
        this.onSharePlatformClickListener = onSharePlatformClickListener;
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists by then. Bottom gravity plus
        // MATCH_PARENT width gives the full-width sheet.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 使用ViewGroup.LayoutParams，以便Dialog 宽度充满整个屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        // A transparent window background removes the default dialog frame, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A window feature must be requested before the dialog's content is set, which is why this
        // comes first.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_share, container, false);
        DialogShareBinding binding = DataBindingUtil.bind(view);
        binding.setClickHandler((ShareDialog.this));
        AnimationUtils.slideToUp(view);
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_friend:
            case R.id.tv_friend:
                // The listener is optional; the sheet still closes when none is set.
                if (onSharePlatformClickListener!=null)
                    onSharePlatformClickListener.OnSharePlatformClick(0);
                hide();
                break;

            case R.id.iv_circle:
            case R.id.tv_circle:
                if (onSharePlatformClickListener!=null)
                    onSharePlatformClickListener.OnSharePlatformClick(1);
                hide();
                break;

            case R.id.btn_cancel:
                hide();
                break;
        }
    }

    private void hide() {
        // Dismissal waits for the slide-out animation to end, so the sheet stays on screen while
        // it animates away.
        AnimationUtils.slideToBottom(getView(), new EmptyAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
    }

}
