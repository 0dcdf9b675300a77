/*
 * Builds one settings row from an inflated layout: a left image, a title, a subtitle, info text
 * with a right-hand compound drawable, a switch, an input field and a divider line. Every
 * constructor ends in initView, which reads the XML attributes once, applies them through the same
 * public setters that callers use later, and wires the listeners. Row clicks and switch toggles
 * both go to the single OnSettingClickListener, which receives the row and the child that fired.
 * Pressing return in the input goes to the OnReturnKeyListener. Setters return the row so calls
 * can be chained.
 */
package org.lorvotec.mall.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import org.lorvotec.mall.R;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.ViewUtil;

public class SettingLineView extends RelativeLayout implements ISkipAutoBindClickListener {

    private OnSettingClickListener mOnSettingClickListener;
    private OnReturnKeyListener onReturnKeyListener;

    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private ImageView mIvOthers;
    private SwitchButton mSb;
    private EditText mEdtInput;
    private TextView mTvInfo;
    /**
     * Snapshot of the info text's compound drawables, taken right after inflation, so
     * showRightArrowIcon can put the right arrow (index 2) back after it has been cleared.
     */
    private Drawable[] mTvInfoCompoundDrawables;
    private View mDividerLine;

    /**
     * These hold the values read from XML in initView. After construction the views hold the
     * current state, and the getters read the views, not these fields.
     */
    private String mTitle;
    private String mInfo;
    private int mInfoTextColor;
    private Drawable mImg;

    public SettingLineView(Context context) {//单参构造是代码new对象用
        this(context, null);
    }

    public SettingLineView(Context context, AttributeSet attrs) {//双参构造是布局调用，因为布局会调用2个参数的
        this(context, attrs, 0);
    }

    public SettingLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflating with this row as the parent attaches the layout's views as its children, so
        // the findViewById calls below find them.
        View view = View.inflate(context, R.layout.setting_line_view, this);
        //初始化控件
        mTvTitle = findViewById(R.id.tv_line_title);
        mTvSubTitle = findViewById(R.id.tv_line_sub_title);
        mIvOthers = findViewById(R.id.iv_line_others);
        mSb = findViewById(R.id.sb_setting_action);
        mEdtInput = findViewById(R.id.edt_line_input);
        mTvInfo = findViewById(R.id.tv_line_info);
        mTvInfoCompoundDrawables = mTvInfo.getCompoundDrawables();
        mDividerLine = findViewById(R.id.view_divider_line);

        //读取在xml引用控件的属性值，下标对应 R.styleable.SettingLineView 中的属性顺序
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingLineView);
        // These are the generated R.styleable.SettingLineView indices, so adding or renaming an
        // attribute cannot silently make them read the wrong values.
        mTitle = array.getString(R.styleable.SettingLineView_slv_title);
        mInfo = array.getString(R.styleable.SettingLineView_slv_info);
        String subTitle = array.getString(R.styleable.SettingLineView_slv_sub_title);

        // Dimensions come back in pixels and default to 0 when the attribute is absent.
        // updateTextSize skips 0, so the layout's own size stays.
        int titleSize = array.getDimensionPixelSize(R.styleable.SettingLineView_slv_title_size, 0);
        int subTitleSize = array.getDimensionPixelSize(R.styleable.SettingLineView_slv_sub_title_size, 0);
        int infoTextSize = array.getDimensionPixelSize(R.styleable.SettingLineView_slv_info_size, 0);
        int inputTextSize = array.getDimensionPixelSize(R.styleable.SettingLineView_slv_input_size, 0);

        // Colors default to 0, which the color setters treat as "keep the layout's color". An
        // attribute set to fully transparent (0x00000000) is therefore ignored in the same way.
        mInfoTextColor = array.getColor(R.styleable.SettingLineView_slv_info_color, 0);
        int subTitleColor = array.getColor(R.styleable.SettingLineView_slv_sub_title_color, 0);
        int titleColor = array.getColor(R.styleable.SettingLineView_slv_title_color, 0);
        array.getColor(R.styleable.SettingLineView_slv_input_hint_color, 0);
        int inputTextColor = array.getColor(R.styleable.SettingLineView_slv_text_color, 0);

        mImg = array.getDrawable(R.styleable.SettingLineView_slv_img);

        // Defaults when not set in XML: the switch and subtitle are hidden; the info text, divider
        // and arrow are shown; the row is clickable; the input is not editable.
        boolean isShowSwitch = array.getBoolean(R.styleable.SettingLineView_slv_show_switch, false);
        boolean isShowSubTitle = array.getBoolean(R.styleable.SettingLineView_slv_show_sub_title, false);
        boolean isShowInfoText = array.getBoolean(R.styleable.SettingLineView_slv_show_info, true);
        boolean isShowDividerLine = array.getBoolean(R.styleable.SettingLineView_slv_show_divider_line, true);
        boolean isShowRightArrow = array.getBoolean(R.styleable.SettingLineView_slv_show_right_arrow, true);

        boolean isClickable = array.getBoolean(R.styleable.SettingLineView_slv_clickable, true);
        boolean isInputEnable = array.getBoolean(R.styleable.SettingLineView_slv_editable, false);
        String inputHint = array.getString(R.styleable.SettingLineView_slv_input_hint);
        // The TypedArray is recycled after the last read and must not be touched afterwards.
        array.recycle();


        //实现父控件原有padding布局
        view.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        setPadding(0, 0, 0, 0);


        //行内控件不可点击，则父控件也不可点击
        if(!isClickable){
            this.setClickable(false);
            this.setFocusable(false);
            this.setEnabled(false);
        }else{
            this.setClickable(true);
            this.setEnabled(true);
            //行内控件可点击，添加对应的点击事件
            findViewById(R.id.rl_line_container).setOnClickListener(mInnerClickListener);
        }
        // Switch changes go through the same listener with the SwitchButton as the second
        // argument, so a callback can tell a toggle from a row click by comparing the view. The
        // listener field is read when the event fires, so setLineClickListener may be called after
        // construction.
        mSb.setOnCheckedChangeListener((sb,checked)-> {
            if(mOnSettingClickListener != null){
                mOnSettingClickListener.onClickSetting(this,sb);
            }
        });

        //在xml设置的控件属性显示到控件上
        setImage(mImg);  //设置左边的图标
        setTitle(mTitle);            //设置标题
        setSubTitleText(subTitle);    //设置副标题内容
        setInfoText(mInfo);    //设置 info
        updateTextSize(mTvTitle, titleSize);
        updateTextSize(mTvSubTitle, subTitleSize);
        updateTextSize(mTvInfo, infoTextSize);
        setInfoTextColor(mInfoTextColor);   //设置 info 文字颜色
        setTitleTextColor(titleColor);
        setSubTitleTextColor(subTitleColor);
        setSubTitleVisible(isShowSubTitle);
        setInfoTextVisible(isShowInfoText);
        setSwitchButtonVisible(isShowSwitch);
        setDividerLineVisible(isShowDividerLine);
        showRightArrowIcon(isShowRightArrow);
        // This runs after the visibility setters above and overrides them. The image, switch and
        // info text are hidden whatever the XML said, leaving room for the input.
        if(isInputEnable){//可输入，显示EDT
            mEdtInput.setVisibility(VISIBLE);
            mIvOthers.setVisibility(GONE);
            mSb.setVisibility(GONE);
            mTvInfo.setVisibility(GONE);
        }
        mEdtInput.setHint(inputHint);
        // 0 means no color was given, so the layout's text color is kept.
        if(inputTextColor != 0){
            mEdtInput.setTextColor(inputTextColor);
        }
        // updateTextSize applies the pixel size read from XML. When no size is set it is skipped,
        // as for the title and info sizes.
        updateTextSize(mEdtInput, inputTextSize);
        // An OnReturnKeyListener instance serves as the key listener on the input. Its onInput
        // forwards the current text to the listener set through setOnReturnKeyListener, if any. It
        // then hides the keyboard and drops focus even when no listener is set.
        mEdtInput.setOnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View editText, String inputText) {
                if (onReturnKeyListener != null) {
                    //点击回车，表示输入完毕，调用回调
                    onReturnKeyListener.onInput(mEdtInput,mEdtInput.getText().toString());
                }
                ViewUtil.hideKeyboard(mEdtInput);
                mEdtInput.clearFocus();//去掉焦点
            }
        });
    }


    public SettingLineView setTitle(CharSequence title){
        mTvTitle.setText(title);
        return this;
    }
    public SettingLineView setSubTitleText(CharSequence subTitleText){
        mTvSubTitle.setText(subTitleText);
        return this;
    }

    /**
     * Overload for a string resource id; the int is looked up, not shown as digits.
     */
    public SettingLineView setTitle(int title){
        mTvTitle.setText(title);
        return this;
    }
    /**
     * Reads the view, so the result reflects later setTitle calls, not the XML value kept in
     * mTitle.
     */
    public String getTitle(){
        return mTvTitle.getText().toString();
    }
    public String getSubTitle(){
        return mTvSubTitle.getText().toString();
    }

    /**
     * A null drawable makes the image view GONE so it takes no space; a non-null drawable makes it
     * visible.
     */
    public SettingLineView setImage(Drawable drawable){
        mIvOthers.setImageDrawable(drawable);
        mIvOthers.setVisibility(drawable == null ? GONE : VISIBLE);
        return this;
    }
    /**
     * 设置是否显示subTitle
     * @param visible 是否显示的标志位
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setSubTitleVisible(boolean visible) {
        mTvSubTitle.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * 显示/隐藏 右箭头图标
     * @param visible 是否显示的标志位
     * @return 返回自身，用于链式调用
     */
    public SettingLineView showRightArrowIcon(boolean visible){
        // Showing puts back only the right-hand drawable from the initView snapshot and drops the
        // other three; hiding clears all four. Either way it replaces any drawable set with
        // setRightArrowImage.
        if(visible){
            if(mTvInfoCompoundDrawables != null && mTvInfoCompoundDrawables.length >= 3) {
                mTvInfo.setCompoundDrawables(null, null, mTvInfoCompoundDrawables[2], null);
            }
        }else{
            mTvInfo.setCompoundDrawables(null, null, null, null);
        }
        return this;
    }
    /**
     * 使用ImgLoader加载圆形图片到控件
     * @param url 资源路径
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setCircleImageWithGlide(String url){
        // Both loaders make the image view visible before loading, because initView may have
        // hidden it when no XML image was given.
        mIvOthers.setVisibility(VISIBLE);
        ImgLoader.displayCircle(this.getContext(),url,mIvOthers);
        return this;
    }
    /**
     * 使用ImgLoader加载本地img到控件
     * @param resId 资源id
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setCircleImageWithGlide(int resId){
        mIvOthers.setVisibility(VISIBLE);
        ImgLoader.displayImg(this.getContext(),resId,mIvOthers,true);
        return this;
    }
    public SettingLineView setInfoTextVisible(boolean visible){
        mTvInfo.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }
    public SettingLineView setSwitchButtonVisible(boolean visible){
        mSb.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public SettingLineView setDividerLineVisible(boolean visible){
        mDividerLine.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * Setting text does not change visibility; setInfoTextVisible and an editable row control
     * whether it shows.
     */
    public SettingLineView setInfoText(CharSequence text){
        mTvInfo.setText(text);
        return this;
    }
    public String getInfoText(){
        return mTvInfo.getText().toString();
    }

    /**
     * 设置infotextView的文本大小
     * @param sp 文本大小值
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setInfoTextSize(float sp){
        // This float overload takes sp directly and, unlike the int overload, does not skip values
        // of 0 or less. setInfoTextSize(14) picks the int overload; setInfoTextSize(14f) picks
        // this one.
        mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public SettingLineView setInfoText(int resId){
        mTvInfo.setText(resId);
        return this;
    }

    /**
     *
     * 设置标题的文本颜色，如果是0，则取默认颜色值
     *
     * @param titleColor
     *         标题文本颜色
     *
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setTitleTextColor(int titleColor){
        if(titleColor != 0){
            mTvTitle.setTextColor(titleColor);
        }
        return this;
    }

    /**
     * 设置字标题的文本颜色，如果是0，则取默认颜色值
     *
     * @param subTitleColor
     *         字标题文本颜色
     *
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setSubTitleTextColor(int subTitleColor){
        if(subTitleColor != 0){
            mTvSubTitle.setTextColor(subTitleColor);
        }
        return this;
    }

    /**
     *
     * 设置 infotextView 的文本颜色，如果是0，则取默认颜色值
     *
     * @param infoTextColor
     *         infotextView 的文本颜色
     *
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setInfoTextColor(int infoTextColor){
        if(infoTextColor != 0){
            mTvInfo.setTextColor(infoTextColor);
        }
        return this;
    }

    /**
     * 行内控件点击事件实例化对象
     */
    private View.OnClickListener mInnerClickListener = new OnClickListener() {
        @Override
        public void onClick(View innerView) {
            //行内控件点击事，回调到实例化接口的地方，传参为外部控件+行内控件，这样就能知道是那个行内控件点的了
            if(mOnSettingClickListener != null){
                mOnSettingClickListener.onClickSetting(SettingLineView.this,innerView);

            }
        }
    };
    /**
     * For a row click the second argument is the rl_line_container view; for a switch toggle it is
     * the SwitchButton.
     */
    public interface OnSettingClickListener{
        /**
         * 当行被点击的时候调用
         * 参数：行，行中可点击的子控件
         * @param lineView row
         * @param view column
         */
        public void onClickSetting(SettingLineView lineView, View view);
    }

    /**
     * Only one listener is kept: a new call replaces the previous one, and null stops callbacks.
     */
    public SettingLineView setLineClickListener(OnSettingClickListener l){
        mOnSettingClickListener = l;
        return this;
    }

    /**
     * 设置标题文本的大小, 如果size<=0, 则取默认的大小
     *
     * @param size
     *         标题文本的大小
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setTitleTextSize(int size) {
        // The public size setters take sp, while updateTextSize takes pixels. For example, 16
        // gives 16sp here, whereas 16 coming through the XML path means 16 pixels.
        if(size > 0) {
            mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    /**
     * 设置副标题文本的大小, 如果size<=0, 则取默认的大小
     *
     * @param size
     *         副标题文本的大小
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setSubTitleTextSize(int size) {
        if(size > 0) {
            mTvSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    /**
     * 设置 infotextView 文本的大小, 如果size<=0, 则取默认的大小
     *
     * @param size
     *         infotextView 文本的大小
     * @return 返回自身，用于链式调用
     */
    public SettingLineView setInfoTextSize(int size) {
        if(size > 0) {
            mTvInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }
        return this;
    }

    /**
     * 过滤size小于等于0的情况
     *
     * @param textView
     * @param size
     */
    private SettingLineView updateTextSize(TextView textView, int size) {
        // XML dimensions are already converted to pixels by getDimensionPixelSize, so applying
        // them as PX keeps the unit written in XML. For example, an attribute of 16sp stays 16sp.
        if(textView != null && size > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        return this;
    }


    /**
     * The field is read when return is pressed, so this may be set at any time after construction.
     */
    public SettingLineView setOnReturnKeyListener(OnReturnKeyListener listener) {
        onReturnKeyListener = listener;
        return this;
    }

    public SettingLineView setOnEdtFocusChangeListener(OnFocusChangeListener listener) {
        mEdtInput.setOnFocusChangeListener(listener);
        return this;
    }
    public SettingLineView setOnTextChangedListener(TextWatcher listener) {
        // Removing first keeps the same watcher from being added twice when this is called
        // repeatedly with the same object. Different watchers accumulate.
        mEdtInput.removeTextChangedListener(listener);
        mEdtInput.addTextChangedListener(listener);
        return this;
    }

    public String getInputText() {
        return mEdtInput.getText().toString();
    }
    public void setInputText(String text) {
        // EditText.setText notifies every TextWatcher added through setOnTextChangedListener.
        mEdtInput.setText(text);
    }

    public void setRightArrowImage(Drawable drawable) {
        // Replaces the right drawable and clears the other three. setCompoundDrawables uses the
        // drawable's own bounds, so the caller must have set them. A later
        // showRightArrowIcon(true) restores the original snapshot instead.
        mTvInfo.setCompoundDrawables(null, null, drawable, null);
    }

}
