/*
 * Builds a screen with a header (title bar, search field and side icons), a MagicIndicator tab
 * strip and a ViewPager of child fragments. Subclasses supply the titles and the fragments.
 * afterViewCreated styles the status bar, title and search field, then builds the strip from
 * getIndicatorTitles and getIndicatorSetting, then fills the pager from getViewPagerFragmentList,
 * then calls the initOtherView hook. ViewPagerHelper links the strip to the pager so the two move
 * together, and tapping a title selects its page. showTab works before or after the views exist,
 * because the requested index is kept in pendingShowTabIndex.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.bean.IndicatorSettingPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.ScaleTransitionPagerTitleView;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.StatusBarUtil;

public abstract class CommonIndicatorViewPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.ll_common_head)
    View ll_common_head;
    @BindView(R.id.ctb_common)
    CommonTitleBar ctb_common;
    @BindView(R.id.iedt_common)
    IconEditText iedt_common;
    @BindView(R.id.magic_indicator_common)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager_common)
    ViewPager viewPager;

    @BindView(R.id.iv_right_one)
    AccountCenterItem ivRightOne;
    @BindView(R.id.iv_right_two)
    AccountCenterItem ivRightTwo;

    @BindView(R.id.iv_vector)
    ImageView ivVector;

    @BindView(R.id.iv_indicator_right)
    ImageView iv_indicator_right;

    @BindView(R.id.ll_magicIndicator)
    LinearLayout ll_magicIndicator;
    @BindView(R.id.ll_home_title)
    LinearLayout ll_home_title;

    /**
     * Style returned by getIndicatorSetting. It stays null when there are no titles, because
     * initMagicIndicator returns before reading it.
     */
    private IndicatorSettingPara indicatorSettingPara;

    /**
     * Tab asked for through showTab, kept so initViewPager can apply it when the pager is built
     * later. A value of 0 needs no action because the pager starts on the first page anyway.
     */
    private int pendingShowTabIndex = 0;
    @Override
    protected int getLayoutRes() {
        return R.layout.common_indicator_viewmpager;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void afterViewCreated(View view) {
        StatusBarUtil.setDrawable(getActivity(),R.drawable.gradient);
        ctb_common.updateTitleText(CommonTitleBar.MIDDLE_TEXT, getPageTitle());
        iedt_common.setBackgroundColorAndRadius(
                Color.WHITE, ScreenUtil.dp2px(MallApplication.getApplication(), 14));
        // The strip is built first, then the pager, then the subclass hook, so initOtherView can
        // rely on both being set up.
        initMagicIndicator();
        initViewPager();
        initOtherView();
    }

    /**
     * Empty hook for subclasses to configure extra views. It runs last in afterViewCreated.
     */
    protected void initOtherView(){

    }


    protected void showHeaderContainer(boolean show){
        updateViewVisibility(ll_common_head,show);
    }

    protected void showTitleBar(boolean show){
        updateViewVisibility(ctb_common,show);
    }

    protected void showMagicIndicator(boolean show){
        updateViewVisibility(ll_magicIndicator,show);
    }

    protected void showSearchView(boolean show){
        updateViewVisibility(iedt_common,show);
    }

    protected void showIndicatorLeftImage(int resId,boolean show){
        ivVector.setImageResource(resId);
        updateViewVisibility(ivVector,show);
    }

    protected void showIndicatorRightIvImage(int resId,boolean show){
        iv_indicator_right.setImageResource(resId);
        updateViewVisibility(iv_indicator_right,show);
    }

    protected void showRightOne(int resId,String info,boolean show){
        updateViewVisibility(ivRightOne,show);
        ivRightOne.updateIcon(null,resId);
        ivRightOne.updateUpInfo(info);
    }

    protected void showRightTwo(int resId,String info,boolean show){
        updateViewVisibility(ivRightTwo,show);
        ivRightTwo.updateIcon(null,resId);
        ivRightTwo.updateUpInfo(info);
    }

    protected void setIndicatorTop(){
        int[] headLocation = new int[2];
        int[] indicatorLocation = new int[2];
        ll_home_title.getLocationInWindow(headLocation);
        ll_home_title.getY();
        ll_magicIndicator.getY();
        ll_magicIndicator.getLocationInWindow(indicatorLocation);
    }


    protected CommonTitleBar getTitleBar(){
        return ctb_common;
    }

    protected IconEditText getSearchView(){
        return iedt_common;
    }

    /**
     * Puts text into the search field and fires a synthetic Enter key, so whatever handles Enter
     * on that field runs as if the user had typed it. Null or empty input becomes an empty string.
     */
    protected void updateSearchInfoThenEnter(String newInfo){
        if (TextUtils.isEmpty(newInfo)){
            newInfo = "";
        }
        // Text equal to what is already shown changes nothing and fires no Enter. For example,
        // calling twice with "shoes" triggers the handler only once.
        if(newInfo.equals(iedt_common.getText().toString())){
            return;
        }
        iedt_common.setText(newInfo);
        // A press and a release are both sent, as a real key delivers them, so a handler listening
        // for either action sees it.
        KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        iedt_common.dispatchKeyEvent(keyEvent);
        keyEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
        iedt_common.dispatchKeyEvent(keyEvent);
    }



    protected abstract List<String> getIndicatorTitles();

    /**
     * Called only when there are titles. Subclasses override it to change the adjust mode, text
     * sizes, colors and line color of the tabs.
     */
    protected IndicatorSettingPara getIndicatorSetting(){
        return new IndicatorSettingPara();
    }

    protected abstract List<BaseFragment> getViewPagerFragmentList();

    private void initViewPager(){
        List<BaseFragment> fragmentList = getViewPagerFragmentList();
        // The limit keeps every other page alive beside the current one. For example, 4 fragments
        // give a limit of 3, so no page is destroyed while swiping; 1 or 2 fragments give a limit
        // of 1.
        int preload = Math.max(1,fragmentList.size()-1);
        CommonViewPagerAdapter commonViewPagerAdapter =
                new CommonViewPagerAdapter(getChildFragmentManager(),fragmentList,null);
        viewPager.setAdapter(commonViewPagerAdapter);
        viewPager.setOffscreenPageLimit(preload);
        // Applies a tab requested through showTab before the view existed, capped at the fragment
        // count.
        if (pendingShowTabIndex!=0){
            pendingShowTabIndex = Math.min(pendingShowTabIndex,fragmentList.size());
            viewPager.setCurrentItem(pendingShowTabIndex);
        }
        // The fragment registers itself as listener, so subclasses can override the page callbacks
        // below.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Without titles the strip is hidden and never bound to the pager, and indicatorSettingPara
     * stays unset.
     */
    private void initMagicIndicator() {
        List<String> titleList = getIndicatorTitles();
        if (titleList==null||titleList.isEmpty()){
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        indicatorSettingPara = getIndicatorSetting();
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // A pivot of 0.5 scrolls the strip so the selected title sits near the horizontal center.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(indicatorSettingPara.adjustMode);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is created at the selected text size and handed a minimum scale for
                // its unselected state.
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(indicatorSettingPara.selectTextSizeSp);
                simplePagerTitleView.setNormalColor(indicatorSettingPara.normalColor);
                // The 1.0f factor forces floating-point division even when both sizes are
                // integers. For example, normal 14 and selected 18 give about 0.78, while integer
                // division would give 0.
                float minScale = indicatorSettingPara.normalTextSizeSp*1.0f/indicatorSettingPara.selectTextSizeSp;
                simplePagerTitleView.setMinScale(minScale);
                simplePagerTitleView.setSelectedColor(indicatorSettingPara.selectColor);
                // Tapping a title selects the page at the same position, with the pager's smooth
                // scroll, so titles and fragments are matched by order.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));

               return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY uses the fixed 20dp width rather than the title's width. The
                // accelerating start and decelerating end let the line's two ends move at
                // different speeds while swiping.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(indicatorSettingPara.lineColor);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Binding makes page scrolls and selections in the pager drive the strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Empty listener callbacks that subclasses may override to react to page changes.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Negative indexes become 0. The index is stored first, so a call made before the view is
     * bound, while viewPager is null, is applied later by initViewPager. Otherwise the page
     * switches at once without animation.
     */
    public void showTab(int index){
        index = Math.max(0,index);
        this.pendingShowTabIndex = index;
        if (viewPager!=null){
            viewPager.setCurrentItem(index,false);
        }
    }

    /**
     * Needs the view to be bound, since viewPager is null before binding and after unbind.
     */
    protected int getSelectedIndex(){
        return viewPager.getCurrentItem();
    }

}
