/*
 * A settings-style row with a title, a value, an optional right icon and a divider line, all set
 * up from ilv_* XML attributes at construction. The value is shown either in an editable EditText
 * or in a read-only TextView cover, and which of the two is visible decides what getInfoText
 * returns. Value setters write to both views so that switching mode keeps the text. When
 * clickable, taps on the inner container go to an OnSettingClickListener, and onMeasure keeps the
 * row at least one standard line height tall.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;

/**
 * 包括标题栏，编辑框，分割线；
 */
public class InputLineView extends RelativeLayout implements ISkipAutoBindClickListener {
    private TextView mTvTitle;
    private EditText mEdtInfo;
    /**
     * Read-only counterpart of mEdtInfo. Switching editability shows exactly one of the two, while
     * setInfoTextVisible shows or hides both together.
     */
    private TextView mEdtInfoCover;
    private ImageView mIvRight;
    private View mDividerLine;

    /**
     * Minimum row height in pixels, read from the common_line_height dimension.
     */
    private int mLineHeight;

    private String mTitle;
    private String mInfo;
    private int mInfoTextColor;

    private OnSettingClickListener mOnSettingClickListener;
    /**
     * The null check lets taps happen before a row listener has been set.
     */
    private View.OnClickListener mInnerClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnSettingClickListener != null) {
                mOnSettingClickListener.onClickSetting(InputLineView.this, v);
            }
        }
    };

    /**
     * Styleable attributes are read through the generated R.styleable.InputLineView indices, so
     * they follow the order of the InputLineView attributes.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.input_line_view, this);
        mTvTitle = findViewById(R.id.tv_line_title);
        mIvRight = findViewById(R.id.iv_right);
        mEdtInfo = findViewById(R.id.edt_line_info);
        mEdtInfoCover = findViewById(R.id.edt_line_info_cover);
        mDividerLine = findViewById(R.id.view_divider_line);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputLineView);
        mTitle = typedArray.getString(R.styleable.InputLineView_ilv_title);
        // A size of 0 means unset, because only sizes above 0 are applied later.
        int titleTextSize = typedArray.getDimensionPixelSize(R.styleable.InputLineView_ilv_title_text_size, 0);
        mInfo = typedArray.getString(R.styleable.InputLineView_ilv_info);
        int infoTextSize = typedArray.getDimensionPixelSize(R.styleable.InputLineView_ilv_info_text_size, 0);
        String hintText = typedArray.getString(R.styleable.InputLineView_ilv_hint);
        // 0 serves as the unset marker, because setInfoTextColor ignores 0, so a color whose value
        // is exactly 0 cannot be applied through this attribute.
        mInfoTextColor = typedArray.getColor(R.styleable.InputLineView_ilv_info_color, 0);
        boolean showDividerLine = typedArray.getBoolean(R.styleable.InputLineView_ilv_show_divider_line, true);
        boolean infoEditable = typedArray.getBoolean(R.styleable.InputLineView_ilv_info_editable, true);
        boolean showRightIcon = typedArray.getBoolean(R.styleable.InputLineView_ilv_show_right_icon, false);
        boolean clickable = typedArray.getBoolean(R.styleable.InputLineView_ilv_clickable, false);
        // All values are read before recycling, because a TypedArray must not be used after
        // recycle.
        typedArray.recycle();
        mLineHeight = (int) context.getResources().getDimension(R.dimen.common_line_height);
        // Without ilv_clickable the row itself is disabled and not focusable, and no click
        // listener is installed.
        if (!clickable) {  //是否可以点击
            this.setClickable(false);
            this.setFocusable(false);
            this.setEnabled(false);
        } else {
            this.setClickable(true);
            this.setEnabled(true);
            // The listener is set on the inner container rather than on this view, so those taps
            // are the ones forwarded.
            findViewById(R.id.rl_line_container).setOnClickListener(mInnerClickListener);
        }
        if (titleTextSize > 0) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        if (infoTextSize > 0) {
            mEdtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoTextSize);
            mEdtInfoCover.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoTextSize);
        }

        mEdtInfo.setVisibility(infoEditable ? VISIBLE : GONE);
        mEdtInfoCover.setVisibility(infoEditable ? GONE : VISIBLE);

        setInfoTextColor(mInfoTextColor);
        setTitle(mTitle);
        mEdtInfo.setHint(hintText);
        // The read-only cover shows the hint as real text, so in read-only mode getInfoText
        // returns the hint until setInfoText replaces it.
        mEdtInfoCover.setText(hintText);
        if (mInfo != null) {
            setInfoText(mInfo);
        }
        setDividerLineVisible(showDividerLine);
        showRightArrowIcon(showRightIcon);
    }


    public InputLineView(Context context) {
        this(context,null);
    }
    public InputLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The mode is kept and only the size is raised. A parent offering 40 px with a line height
        // of 56 px is re-specified as 56 px.
        int heightSize = Math.max(MeasureSpec.getSize(heightMeasureSpec), mLineHeight);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightMode));
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitle(final int title) {
        mTvTitle.setText(title);
    }

    public String getTitle() {
        return mTvTitle.getText().toString();
    }

    public void setImage(Drawable drawable) {
        mIvRight.setImageDrawable(drawable);
        // The icon is shown only when a drawable is given and is hidden for null.
        mIvRight.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void showRightArrowIcon(boolean show) {
        mIvRight.setVisibility(show ? VISIBLE : GONE);
    }

    public void setInfoTextVisible(boolean visible) {
        mEdtInfo.setVisibility(visible ? VISIBLE: GONE);
        mEdtInfoCover.setVisibility(visible? VISIBLE: GONE);
    }

    public void setDividerLineVisible(boolean visible) {
        mDividerLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setInfoText(final String info) {
        mEdtInfo.setText(info);
        mEdtInfoCover.setText(info);
    }

    public String getInfoText() {
        // The editable field takes precedence; when neither view is visible, an empty string is
        // returned.
        if(mEdtInfo.getVisibility() == VISIBLE){
            return mEdtInfo.getText().toString();
        }else if(mEdtInfoCover.getVisibility() == VISIBLE){
            return mEdtInfoCover.getText().toString();
        }
        return "";
    }


    public void setInfoTextSize(final float infoTextSize) {
        // This setter uses SP, while the XML size attributes are applied as pixels.
        mEdtInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, infoTextSize);
        mEdtInfoCover.setTextSize(TypedValue.COMPLEX_UNIT_SP, infoTextSize);
    }

    public void setInfoText(int resId) {
        mEdtInfo.setText(resId);
        mEdtInfoCover.setText(resId);
    }

    public void setInfoTextColor(int color) {
        // Color 0 is ignored, matching the unset default used in initView.
        if (color != 0) {
            mEdtInfo.setTextColor(color);
            mEdtInfoCover.setTextColor(color);
        }
    }

    public void setInfoTextEditable(boolean editable){
        mEdtInfo.setVisibility(editable? VISIBLE: GONE);
        mEdtInfoCover.setVisibility(editable? GONE: VISIBLE);
    }


    public void setLineClickListener(OnSettingClickListener listener) {
        mOnSettingClickListener = listener;
    }

    public interface OnSettingClickListener {
        void onClickSetting(InputLineView view, View v);
    }
}
