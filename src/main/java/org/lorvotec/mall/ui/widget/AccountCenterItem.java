/*
 * Builds a compound row for the account center. It inflates its own layout into itself, then reads
 * custom XML attributes for an icon, a red dot badge and two text lines and applies them once at
 * construction. After that, the update methods change the icon, the texts or the badge, and
 * setTvUpDistance adjusts the upper text's top margin.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.ResourceUtil;

/**
 * 类描述：用户中心选项条目
 */
public class AccountCenterItem extends RelativeLayout implements ISkipAutoBindClickListener {
    /**
     * Child views are found in init after inflation, and every update method relies on them.
     */
    private ImageView ivIcon;
    private TextView tvRedDot;
    private TextView tvUpInfo;
    private TextView tvDownInfo;

    public AccountCenterItem(Context context) {
        this(context, null);
    }

    public AccountCenterItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountCenterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs for every constructor, since the shorter constructors delegate to this one.
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root adds the layout's views as children of this row, so the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.item_account_center, this);
        ivIcon = findViewById(R.id.iv_up_icon);
        tvRedDot = findViewById(R.id.tv_red_dot);
        tvUpInfo = findViewById(R.id.tv_up_info);
        tvDownInfo = findViewById(R.id.tv_down_info);
        //xml参数应用到组件
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AccountCenterItem);
        // Styleable attributes are read through the generated R.styleable indices, so reordering
        // the entries in the AccountCenterItem styleable does not shift any value.
        Drawable iconDrawable = typedArray.getDrawable(R.styleable.AccountCenterItem_aci_icon_src);
        // 0 means no size was set, which keeps the icon size from the inflated layout.
        int iconSize = typedArray.getDimensionPixelOffset(R.styleable.AccountCenterItem_aci_icon_size, 0);
        boolean iconVisible = typedArray.getBoolean(R.styleable.AccountCenterItem_aci_icon_display, true);

        boolean redDotVisible = typedArray.getBoolean(R.styleable.AccountCenterItem_aci_red_dot_display, false);
        String redDotInfo = typedArray.getString(R.styleable.AccountCenterItem_aci_red_dot_text);
        // -1 marks an unset size; only a positive pixel size later overrides the badge's width and
        // height.
        float redDotSize = typedArray.getDimensionPixelSize(R.styleable.AccountCenterItem_aci_red_dot_size, -1);

        String upInfo = typedArray.getString(R.styleable.AccountCenterItem_aci_up_info);
        boolean upVisible = typedArray.getBoolean(R.styleable.AccountCenterItem_aci_up_info_visible, true);
        int upColor = typedArray.getColor(R.styleable.AccountCenterItem_aci_up_info_color, ResourceUtil.getColor(R.color.text_main));
        // getDimension returns pixels, so the text sizes are applied with COMPLEX_UNIT_PX to avoid
        // scaling twice. For example, a 12dp value on a 3x screen arrives as 36 and is used as 36
        // px.
        float upSize = typedArray.getDimension(R.styleable.AccountCenterItem_aci_up_text_size, ResourceUtil.getDp2px(R.dimen.text_size_xsmall));

        String downInfo = typedArray.getString(R.styleable.AccountCenterItem_aci_down_info);
        boolean downVisible = typedArray.getBoolean(R.styleable.AccountCenterItem_aci_down_info_visible, true);
        int downColor = typedArray.getColor(R.styleable.AccountCenterItem_aci_down_info_color, ResourceUtil.getColor(R.color.text_main));
        float downSize = typedArray.getDimension(R.styleable.AccountCenterItem_aci_down_text_size, ResourceUtil.getDp2px(R.dimen.text_size_xsmall));
        // Recycled once all values are read; the TypedArray must not be used afterwards.
        typedArray.recycle();
        // ripple background from the theme
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        // The theme's selectableItemBackground gives the row its pressed feedback and replaces any
        // background set in XML.
        Drawable drawable = ta.getDrawable(0);
        setBackground(drawable);
        ta.recycle();
        // Width and height both take the given size, so a sized icon is square.
        if (iconSize != 0) {
            ViewGroup.LayoutParams layoutParams = ivIcon.getLayoutParams();
            layoutParams.height = iconSize;
            layoutParams.width = iconSize;
            ivIcon.setLayoutParams(layoutParams);
        }
        ivIcon.setVisibility(iconVisible ? View.VISIBLE : View.GONE);
        ivIcon.setImageDrawable(iconDrawable);

        tvRedDot.setVisibility(redDotVisible ? View.VISIBLE : View.GONE);
        tvRedDot.setText(redDotInfo);
        if (redDotSize > 0) {
            ViewGroup.LayoutParams layoutParams = tvRedDot.getLayoutParams();
            // The float is truncated to int and given to both sides, which makes the badge square.
            layoutParams.height = layoutParams.width = (int) redDotSize;
            tvRedDot.setLayoutParams(layoutParams);
        }

        tvUpInfo.setVisibility(upVisible ? View.VISIBLE : View.GONE);
        tvUpInfo.setText(upInfo);
        tvUpInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, upSize);
        tvUpInfo.setTextColor(upColor);

        tvDownInfo.setVisibility(downVisible ? View.VISIBLE : View.GONE);
        tvDownInfo.setText(downInfo);
        tvDownInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, downSize);
        tvDownInfo.setTextColor(downColor);

    }

    /**
     * A null scale type keeps the current one. An empty or null URL leaves the current image;
     * otherwise ImgLoader loads the URL into the icon.
     */
    public void updateIcon(ImageView.ScaleType scaleType, String url) {
        if (null != scaleType) {
            ivIcon.setScaleType(scaleType);
        }
        if (!TextUtils.isEmpty(url)) {
            ImgLoader.displayImg(getContext(), url, ivIcon);
        }
    }

    public void updateIcon(ImageView.ScaleType scaleType, int resId) {
        if (null != scaleType) {
            ivIcon.setScaleType(scaleType);
        }
        // Integer.MIN_VALUE works as a skip value, so callers can change only the scale type.
        if (Integer.MIN_VALUE != resId) {
            ivIcon.setImageResource(resId);
        }
    }

    public void updateUpInfo(CharSequence info) {
        tvUpInfo.setText(info);
    }

    public void updateDownInfo(CharSequence info) {
        tvDownInfo.setText(info);
    }

    /**
     * Sets visibility and text together, whereas updateRedDotVisibility changes only the
     * visibility and keeps the text.
     */
    public void updateRedDotInfo(boolean redDotVisible, CharSequence redDotInfo) {
        tvRedDot.setVisibility(redDotVisible ? View.VISIBLE : View.GONE);
        tvRedDot.setText(redDotInfo);
    }

    public void updateRedDotVisibility(boolean redDotVisible) {
        tvRedDot.setVisibility(redDotVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * parentLayout: 0 = RelativeLayout, 1 = LinearLayout, 2 = ConstraintLayout
     */
    public void setTvUpDistance(int parentLayout, int distance) {
        // The cast must match the LayoutParams class of tvUpInfo's actual parent in the inflated
        // layout; a mismatch throws ClassCastException. distance is a top margin in pixels.
        switch (parentLayout) {
            case 0:
                // LayoutParams here resolves to RelativeLayout.LayoutParams, inherited through
                // this class.
                LayoutParams relativeLayoutParams = (LayoutParams) tvUpInfo.getLayoutParams();
                relativeLayoutParams.topMargin = distance;
                tvUpInfo.setLayoutParams(relativeLayoutParams);
                break;

            case 1:
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) tvUpInfo.getLayoutParams();
                linearLayoutParams.topMargin = distance;
                tvUpInfo.setLayoutParams(linearLayoutParams);
                break;

            case 2:
                ConstraintLayout.LayoutParams constraintLayoutParams = (ConstraintLayout.LayoutParams) tvUpInfo.getLayoutParams();
                constraintLayoutParams.topMargin = distance;
                tvUpInfo.setLayoutParams(constraintLayoutParams);
                break;
            // Any other value leaves the margin unchanged.
            default:
                break;
        }

    }


}
