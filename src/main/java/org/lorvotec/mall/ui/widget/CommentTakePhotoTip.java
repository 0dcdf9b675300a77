/*
 * Photo slot built entirely in code: a full-size photo view, a centred column with the tip icon
 * and text, and a small round delete label in the top end corner. The three are added in that
 * order, so later ones draw above earlier ones. updatePhoto switches between photo and tip by
 * visibility and stores the url. The other update methods change the tip, the delete label and the
 * background. All sizes are converted from dp by dp2px.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.imgloader.ImgLoader;

/**
 * A photo slot: with no photo it shows a tip (icon and text) on its background; with a photo it
 * shows the photo and, when asked, a delete icon in the top-right corner. The update methods
 * return this so calls can be chained.
 */
public class CommentTakePhotoTip extends FrameLayout implements ISkipAutoBindClickListener {
    /**
     * Tip text shown until updateTipText replaces it.
     */
    private static final String DEFAULT_TIP = "添加图片";
    private ImageView ivPhoto;
    private LinearLayout llTip;
    private ImageView ivTip;
    private TextView tvTip;
    private TextView tvDelete;
    /**
     * Never null, because updatePhoto turns null into an empty string.
     */
    private String photoUrl = "";

    public CommentTakePhotoTip(Context context) {
        this(context, null);
    }

    public CommentTakePhotoTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentTakePhotoTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so every instance builds its children exactly
        // once.
        initView(context);
    }

    private void initView(Context context) {
        // Dashed frame until a caller sets its own background.
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.parseColor("#F7F7F7"));
        // The stroke is 1dp wide, with 4dp dashes and 3dp gaps.
        frame.setStroke(dp2px(1), Color.parseColor("#CCCCCC"), dp2px(4), dp2px(3));
        frame.setCornerRadius(dp2px(4));
        setBackground(frame);

        ivPhoto = new ImageView(context);
        ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the tip and the delete label, added later, draw on top of the photo.
        addView(ivPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        llTip = new LinearLayout(context);
        llTip.setOrientation(LinearLayout.VERTICAL);
        llTip.setGravity(Gravity.CENTER);
        ivTip = new ImageView(context);
        // The tip icon stays hidden until updateTipImage receives a non-zero resource.
        ivTip.setVisibility(GONE);
        int tipSize = dp2px(24);
        llTip.addView(ivTip, new LinearLayout.LayoutParams(tipSize, tipSize));
        tvTip = new TextView(context);
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvTip.setTextColor(Color.parseColor("#999999"));
        tvTip.setText(DEFAULT_TIP);
        llTip.addView(tvTip, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The tip column wraps its content and is centred in the frame.
        addView(llTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tvDelete = new TextView(context);
        tvDelete.setText("×");
        tvDelete.setGravity(Gravity.CENTER);
        tvDelete.setTextColor(Color.WHITE);
        tvDelete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.parseColor("#99000000"));
        tvDelete.setBackground(circle);
        // Hidden until showDeleteIcon(true); it reacts to taps only through
        // setOnDeleteIconClickListener.
        tvDelete.setVisibility(GONE);
        int deleteSize = dp2px(18);
        // An 18dp square pinned to the top end corner, above the photo.
        addView(tvDelete, new LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
    }

    /**
     * Shows the photo at url; an empty url clears it and brings the tip back.
     */
    public CommentTakePhotoTip updatePhoto(String url) {
        // A null url is treated like an empty one.
        photoUrl = url == null ? "" : url;
        if (TextUtils.isEmpty(photoUrl)) {
            // Clearing the Glide request cancels any pending load into ivPhoto, so a late result
            // cannot reappear in an emptied slot.
            Glide.with(getContext()).clear(ivPhoto);
            ivPhoto.setImageDrawable(null);
            ivPhoto.setVisibility(GONE);
            llTip.setVisibility(VISIBLE);
        } else {
            // The photo view is made visible before ImgLoader starts the load, so the result
            // appears where it lands.
            ivPhoto.setVisibility(VISIBLE);
            llTip.setVisibility(GONE);
            ImgLoader.displayImg(getContext(), photoUrl, ivPhoto);
        }
        return this;
    }

    public CommentTakePhotoTip showDeleteIcon(boolean show) {
        tvDelete.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CommentTakePhotoTip setOnDeleteIconClickListener(View.OnClickListener listener) {
        tvDelete.setOnClickListener(listener);
        return this;
    }

    public CommentTakePhotoTip updateTipText(String text) {
        tvTip.setText(text);
        // Null or empty text hides the text view, which leaves only the icon if one is set.
        tvTip.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        return this;
    }

    /**
     * @param resId the tip icon; 0 hides it
     */
    public CommentTakePhotoTip updateTipImage(int resId) {
        if (resId == 0) {
            ivTip.setImageDrawable(null);
            ivTip.setVisibility(GONE);
        } else {
            ivTip.setImageResource(resId);
            ivTip.setVisibility(VISIBLE);
        }
        return this;
    }

    /**
     * @param resId background drawable shown behind the tip; 0 removes it
     */
    public CommentTakePhotoTip updateBackground(int resId) {
        // Replaces the dashed frame built in initView; that frame is not restored afterwards.
        setBackgroundResource(resId);
        return this;
    }

    /**
     * The listener runs only while this slot is visible on screen.
     */
    public CommentTakePhotoTip setOnClickListenerWhenVisible(final View.OnClickListener listener) {
        // A null listener clears any click listener. Otherwise the wrapper checks visibility at
        // the moment of each click, not when it is set.
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShown also requires every ancestor to be visible, so a slot inside a hidden
                // parent ignores clicks.
                if (getVisibility() == VISIBLE && isShown()) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 1dp at density
        // 1.5 is 1.5 + 0.5 = 2.0, which gives 2.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
