// Stand-in for FlycoDialog: only the members this app calls.
package com.flyco.dialog.widget.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.flyco.animation.BaseAnimatorSet;

/**
 * A dialog whose content comes from {@link #onCreateView()}, sized to a share of the screen
 * width, with an optional animation when it shows and another before it closes.
 *
 * @param <T> the subclass, returned by the setters for chaining
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    /** Share of the screen width; 0 keeps the content's own width. */
    protected float mWidthScale = 1f;
    protected View mContentView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissAnimRunning;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Makes the dialog's content view. */
    public abstract View onCreateView();

    /** Called each time the dialog is shown, after the content exists, to bind its views. */
    public abstract void setUiBeforShow();

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        this.mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        this.mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        this.mDismissAnim = dismissAnim;
        return (T) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContentView = onCreateView();
        int width = mWidthScale > 0
                ? (int) (mContext.getResources().getDisplayMetrics().widthPixels * mWidthScale)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        setContentView(mContentView, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mIsDismissAnimRunning = false;
        BaseAnimatorSet.reset(mContentView);
        setUiBeforShow();
        final BaseAnimatorSet anim = getShowAnim();
        if (anim != null) {
            // After layout, so the animation knows the view's size.
            mContentView.post(() -> anim.playOn(mContentView));
        }
    }

    /** The animation played when the dialog shows, or null. */
    protected BaseAnimatorSet getShowAnim() {
        return mShowAnim;
    }

    /** The animation played before the dialog closes, or null. */
    protected BaseAnimatorSet getDismissAnim() {
        return mDismissAnim;
    }

    /** Plays the dismiss animation, if any, then closes the dialog. */
    @Override
    public void dismiss() {
        BaseAnimatorSet anim = getDismissAnim();
        if (anim == null || mContentView == null || !isShowing()) {
            super.dismiss();
            return;
        }
        if (mIsDismissAnimRunning) {
            return;
        }
        mIsDismissAnimRunning = true;
        anim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissAnimRunning = false;
                superDismiss();
            }
        }).playOn(mContentView);
    }

    /** Closes the dialog at once, without the dismiss animation. */
    public void superDismiss() {
        super.dismiss();
    }
}
