/*
 * Builds a title bar by inflating a layout into this RelativeLayout, holding a left icon, left
 * text, middle text, right text, right icon and bottom divider. The constructor chain binds the
 * children, installs one shared click listener through ViewUtil, then applies XML attributes from
 * the CommonTitleBar styleable. Later changes go through fluent update methods that pick a child
 * by position constant. Each click is mapped from the view id back to a position constant and
 * passed to the registered observer.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.ViewUtil;

/**
 * 自定义 Title 头部
 */
public class CommonTitleBar extends RelativeLayout implements ISkipAutoBindClickListener {
    private static final String TAG = "CommonTitleBar";

    /**
     * Position codes used by the update methods and the click callback. Each value is distinct,
     * and UNKNOWN is reported for clicks on views with none of the five mapped ids.
     */
    public static final int UNKNOWN = 0;
    public static final int LEFT_ICON = 1;
    public static final int LEFT_TEXT = 0x10;
    public static final int MIDDLE_TEXT = 0x100;
    public static final int RIGHT_TEXT = 0x1000;
    public static final int RIGHT_ICON = 0x10000;

    private RelativeLayout mView;
    private ImageView mIvLeft;
    private TextView mTvLeft;
    private TextView mTvMiddle;
    private TextView mTvRight;
    private ImageView mIvRight;
    private View mBottomDivider;

    /**
     * Receives clicks; it is null until setClickObserver is called, and until then clicks are only
     * logged.
     */
    private OnTitleClickObserver mClickObserver;


    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every shorter constructor ends here, so initView runs once per instance whether the bar
     * comes from code or XML. From code, attrs is null and only the layout defaults apply.
     */
    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // inflate布局，把View和TitleBar相关联
        mView = (RelativeLayout) View.inflate(getContext(), R.layout.view_titlebar_common, this);
        mIvLeft = findViewById(R.id.iv_titlebar_left_icon);
        mTvLeft = findViewById(R.id.tv_titlebar_left_info);
        mTvMiddle = findViewById(R.id.tv_titlebar_middle_info);
        mTvRight = findViewById(R.id.tv_titlebar_right_info);
        mIvRight = findViewById(R.id.iv_titlebar_right_icon);
        mBottomDivider = findViewById(R.id.titlebar_divider);

        // 各个view的Click监听器 --  工具方式统一拦截
        ViewUtil.autoSetClickListener(mView, View.class, innerClickListener, 100);
        // Attributes are applied after binding because each branch writes into one of the child
        // fields.
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        // getIndexCount covers only attributes actually set in XML, so attributes left out never
        // touch the views and their layout values remain.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            // 中间TextView
            if (attr == R.styleable.CommonTitleBar_ctb_middle_text) {
                mTvMiddle.setText(ta.getString(attr));
            } else if (attr == R.styleable.CommonTitleBar_ctb_middle_text_color) {
                mTvMiddle.setTextColor(ta.getColor(attr, Color.BLACK));
            } else if (attr == R.styleable.CommonTitleBar_ctb_middle_text_size) {
                // getDimension returns pixels, hence COMPLEX_UNIT_PX; a size given as 18sp in XML
                // is already scaled to pixels by the resource system.
                mTvMiddle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimension(attr, 2.1311E09F));
                // 左侧ImageView, TextView
            } else if (attr == R.styleable.CommonTitleBar_ctb_left_icon) {
                mIvLeft.setImageResource(ta.getResourceId(attr, R.mipmap.icon_back));
            } else if (attr == R.styleable.CommonTitleBar_ctb_left_icon_visible) {
                mIvLeft.setVisibility(ta.getBoolean(attr, false) ? View.VISIBLE : View.GONE);
            } else if (attr == R.styleable.CommonTitleBar_ctb_left_text) {
                mTvLeft.setText(ta.getString(attr));
            } else if (attr == R.styleable.CommonTitleBar_ctb_left_text_color) {
                mTvLeft.setTextColor(ta.getColor(attr, Color.BLACK));
            } else if (attr == R.styleable.CommonTitleBar_ctb_left_text_visible) {
                mTvLeft.setVisibility(ta.getBoolean(attr, false) ? View.VISIBLE : View.GONE);
                // 右侧TextView
            } else if (attr == R.styleable.CommonTitleBar_ctb_right_text) {
                mTvRight.setText(ta.getString(attr));
            } else if (attr == R.styleable.CommonTitleBar_ctb_right_text_color) {
                mTvRight.setTextColor(ta.getColor(attr, Color.BLACK));
            } else if (attr == R.styleable.CommonTitleBar_ctb_right_text_visible) {
                mTvRight.setVisibility(ta.getBoolean(attr, false) ? View.VISIBLE : View.GONE);
                // elevation
            } else if (attr == R.styleable.CommonTitleBar_ctb_elevation) {
                // Elevation needs API 21, so on older devices this attribute is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    mView.setElevation(ta.getDimensionPixelSize(attr, 0));
                }
                // bottom divider
            } else if (attr == R.styleable.CommonTitleBar_ctb_show_bottom_divider) {
                mBottomDivider.setVisibility(ta.getBoolean(attr, false) ? View.VISIBLE : View.GONE);

            } else if (attr == R.styleable.CommonTitleBar_ctb_right_icon) {
                mIvRight.setImageResource(ta.getResourceId(attr, R.mipmap.icon_back));
            } else if (attr == R.styleable.CommonTitleBar_ctb_right_icon_visible) {
                mIvRight.setVisibility(ta.getBoolean(attr, false) ? View.VISIBLE : View.GONE);
            } else if (attr == R.styleable.CommonTitleBar_ctb_title_bar_background) {
                // Colors mView, which is the bar itself, falling back to the theme color resource.
                mView.setBackgroundColor(ta.getColor(attr, getResources().getColor(R.color.theme_yellow)));
            }
        }
        // 回收TypedArray
        ta.recycle();
    }

    /**
     * 修改对应背景颜色
     */
    public CommonTitleBar updateBackgroundColorById(int colorId) {
        // colorId is a color resource id resolved through getResources(), unlike updateTitleColor,
        // which takes a resolved color int.
        mView.setBackgroundColor(getResources().getColor(colorId));
        return this;
    }

    public CommonTitleBar updateBackgroundColor(int picRes) {
        // Despite the name, this sets a background resource, so picRes is a drawable or color
        // resource id that replaces any color set before.
        mView.setBackgroundResource(picRes);
        return this;
    }

    /**
     * 设置TitleBar不同位置对应的文本
     */
    public CommonTitleBar updateTitleText(@TitlePos int pos, CharSequence text) {
        // Only the three text positions resolve to a view; LEFT_ICON or RIGHT_ICON gives null and
        // the call does nothing.
        View view = getViewByPosIndex(pos);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * 设置Title中元素的显示或消失
     */
    public CommonTitleBar updateElementVisible(@TitlePos int titlePos, boolean isVisible) {
        // Icon positions return null here as well, so icons are shown or hidden through
        // updateLeftIcon, updateRightIcon or hideLeftIcon.
        View view = getViewByPosIndex(titlePos);
        if (view != null) {
            view.setVisibility(isVisible ? VISIBLE : GONE);
        }
        return this;
    }

    // 获取Title中对应的文本
    public String getTitleText(@TitlePos int pos) {
        View view = getViewByPosIndex(pos);
        // Stays null for icon positions and for any code outside the three text positions.
        String titleText = null;
        if (view instanceof TextView) {
            titleText = ((TextView) view).getText().toString();
        }
        return titleText;
    }

    /**
     * colorId is a color value such as 0xFF333333, not a resource id.
     */
    public CommonTitleBar updateTitleColor(@TitlePos int pos, @ColorInt int colorId) {
        View view = getViewByPosIndex(pos);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(colorId);
        }
        return this;
    }

    /**
     * setTextSize(float) uses sp while the XML path uses pixels, so 18 here means 18sp.
     */
    public CommonTitleBar updateTitleSize(@TitlePos int pos, float size) {
        View view = getViewByPosIndex(pos);
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(size);
        }
        return this;
    }

    public CommonTitleBar updateLeftIcon(int id, boolean isVisible) {
        mIvLeft.setImageResource(id);
        // A hidden icon becomes INVISIBLE and keeps its space, whereas hideLeftIcon and the
        // visibility attributes use GONE.
        mIvLeft.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public CommonTitleBar updateRightIcon(int id, boolean isVisible) {
        mIvRight.setImageResource(id);
        mIvRight.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public void hideLeftIcon() {
        mIvLeft.setVisibility(View.GONE);
    }

    public ImageView getRightIcon() {
        return mIvRight;
    }

    /**
     * Source retention only: lint checks that callers pass one of these codes, nothing is enforced
     * at runtime, and UNKNOWN is outside the set although getPosIndex can return it.
     */
    @IntDef({LEFT_ICON, LEFT_TEXT, MIDDLE_TEXT, RIGHT_TEXT, RIGHT_ICON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TitlePos{

    }

    /**
     * 点击回调
     */
    public interface OnTitleClickObserver {
        void onClickTitle(@TitlePos int titlePos, View view);
    }

    public CommonTitleBar setClickObserver(OnTitleClickObserver clickObserver) {
        mClickObserver = clickObserver;
        return this;
    }

    /**
     * 根据TitleBar中对应位置获取相应的TextView
     */
    private View getViewByPosIndex(@TitlePos int titlePos) {
        switch (titlePos) {
            case LEFT_TEXT:
                return mTvLeft;
            case RIGHT_TEXT:
                return mTvRight;
            case MIDDLE_TEXT:
                return mTvMiddle;
            default:
                return null;
        }
    }
    
    private int getPosIndex(View view) {
        int pos = UNKNOWN;
        // A null view is mapped through id 0, which matches no case, so it yields UNKNOWN like any
        // unlisted id, such as the divider's.
        switch (view == null ? 0 : view.getId()) {
            case R.id.iv_titlebar_left_icon:
                pos = LEFT_ICON;
                break;
            case R.id.tv_titlebar_left_info:
                pos = LEFT_TEXT;
                break;
            case R.id.tv_titlebar_middle_info:
                pos = MIDDLE_TEXT;
                break;
            case R.id.tv_titlebar_right_info:
                pos = RIGHT_TEXT;
                break;
            case R.id.iv_titlebar_right_icon:
                pos = RIGHT_ICON;
                break;
            default:
                break;
        }
        return pos;
    }

    /**
     * 该内部监听器是所有点击的总入口；所有被自动设置onclickListener的View都会统一监听
     */
    private View.OnClickListener innerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each click is logged before forwarding, even when no observer is set.
            LoggerUtil.d(TAG, "cur click view: " + v);

            if (mClickObserver != null) {
                mClickObserver.onClickTitle(getPosIndex(v), v);
            }
        }
    };


}
