/*
 * Builds a three-tab referral screen: a ViewPager holding the friend, reward and rule fragments,
 * and a MagicIndicator tab strip bound to it. initView sets up the pager first and then the
 * indicator, whose titles and click handlers select pages by the same index order as the fragment
 * list. The view fields are filled from the layout by RecommendActivity_ViewBinding, and
 * updateMyRecommendCode is public so other code can write the user's referral code into the header
 * field.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.MyRecommendFriendFragment;
import org.lorvotec.mall.ui.fragment.MyRecommendRewardFragment;
import org.lorvotec.mall.ui.fragment.MyRecommendRuleFragment;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.ScaleTransitionPagerTitleView;
import org.lorvotec.mall.util.ScreenUtil;

public class RecommendActivity extends BaseActivity{
    /**
     * Tab strip; its title positions map one-to-one onto the pager pages.
     */
    @BindView(R.id.magic_indicator_recommend)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_recommend)
    ViewPager viewPager;
    /**
     * Header field showing the referral code, styled in initView and filled by
     * updateMyRecommendCode.
     */
    @BindView(R.id.iedt_recommend)
    IconEditText iedt;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void initView() {
        initViewPager();
        initMagicIndicator();
        // White background with a corner radius of 100 and 8dp between the field's drawable and
        // its text.
        iedt.setBackgroundColorAndRadius(Color.WHITE,100).setCompoundDrawablePadding(ScreenUtil.dp2px(this,8));

    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected String getPageTitle() {
        return "我的推荐";
    }

    public void updateMyRecommendCode(String myRecommendCode){
        // Null becomes an empty string, so the field reads just the prefix instead of ending in
        // "null".
        if (myRecommendCode==null) myRecommendCode="";
        iedt.setText("我的推荐码: "+myRecommendCode);
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new MyRecommendFriendFragment());
        fragmentList.add(new MyRecommendRewardFragment());
        // Fragment order here fixes page indexes 0 to 2, which must match the title order in
        // initMagicIndicator.
        fragmentList.add(new MyRecommendRuleFragment());

        CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragmentList, null);
        viewPager.setAdapter(adapter);
        // With three pages, an offscreen limit of 2 keeps every fragment alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initMagicIndicator() {
        List<String> dataList = new ArrayList<>();
        // Titles in the same order as the fragments added in initViewPager.
        dataList.add("我的好友推荐");
        dataList.add("我的推荐奖励");
        dataList.add("推荐规则");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(context);
                commonPagerTitleView.setText(dataList.get(index));
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setNormalColor(Color.BLACK);
                // Normal and selected colours are both black, so the active tab is shown only by
                // the title's scale transition and the underline.
                commonPagerTitleView.setSelectedColor(Color.BLACK);
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager to the page with the same index.
                        viewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY draws the underline at the fixed 38dp width set below rather than
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and page changes to the indicator so the underline and title
        // scaling follow swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onFinish() {

    }

}
