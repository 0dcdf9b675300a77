/*
 * A ConstraintLayout row with an icon on the left and text on the right, set up from lr_* XML
 * attributes, with an optional ripple foreground. The icon size, text color and text size from XML
 * are applied only when set, so otherwise the layout's values stay. updateImage and updateText
 * change the content later and return this for chaining.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.ViewUtil;

public class LRImageInfoView extends ConstraintLayout {
    private ImageView ivLeft;
    private TextView tvRight;

    public LRImageInfoView(Context context) {
        this(context,null);
    }

    public LRImageInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LRImageInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context,AttributeSet attrs, int defStyleAttr) {
        inflate(context,R.layout.widget_lr_image_info,this);

        ivLeft = findViewById(R.id.iv_left);
        tvRight = findViewById(R.id.tv_right);

        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.LRImageInfoView);
        Drawable srcRes = array.getDrawable(R.styleable.LRImageInfoView_lr_icon_src);
        int srcSize = array.getDimensionPixelSize(R.styleable.LRImageInfoView_lr_icon_size, 0);
        String infoText = array.getString(R.styleable.LRImageInfoView_lr_info_text);
        // Integer.MIN_VALUE is the unset marker, since 0 is itself a valid color value, so only
        // that exact color value cannot be set from XML.
        int infoTextColor = array.getColor(R.styleable.LRImageInfoView_lr_info_text_color, Integer.MIN_VALUE);
        int infoTextSize = array.getDimensionPixelSize(R.styleable.LRImageInfoView_lr_info_text_size, 0);
        boolean isVisibleRipple = array.getBoolean(R.styleable.LRImageInfoView_lr_enable_ripple, false);
        array.recycle();
        if (isVisibleRipple){
            // The ripple is applied only when lr_enable_ripple is true, and it defaults to false.
            ViewUtil.setRippleForeground(this);
        }


        ivLeft.setImageDrawable(srcRes);
        // A positive size makes the icon square by setting both its width and height; 0 keeps the
        // size from the layout.
        if (srcSize > 0) {
            ViewGroup.LayoutParams params = ivLeft.getLayoutParams();
            params.height = srcSize;
            params.width = srcSize;
            ivLeft.setLayoutParams(params);
        }

        tvRight.setText(infoText);
        if (infoTextColor != Integer.MIN_VALUE) {
            tvRight.setTextColor(infoTextColor);
        }
        if (infoTextSize != 0) {
            // The attribute is read in pixels, so it is applied as PX to avoid scaling it a second
            // time.
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoTextSize);
        }
    }

    public LRImageInfoView updateImage(int resId){
        // The null checks allow the updates to be called without effect if the child views were
        // not found.
        if(ivLeft!=null){
            ivLeft.setImageResource(resId);
        }
        return this;
    }
    public LRImageInfoView updateText(String text){
        if(tvRight!=null){
            tvRight.setText(text);
        }
        return this;
    }
}
