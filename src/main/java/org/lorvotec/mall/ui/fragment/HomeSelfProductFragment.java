/*
 * Hosts three product sub-pages in a ViewPager with a tab strip above it, plus a top bar with
 * category, message and cart entries and a search field. afterViewCreated wires everything: it
 * fetches the activity-scoped MainViewModel, sets up the top bar, builds the pager, then binds the
 * tab strip to that pager. Page selection drives the shared state. onPageSelected maps the page
 * index to a ProductPageType, stores it in productSelfType and pushes it to
 * mainViewModel.homeSelfProductType. The search field's return key later reads productSelfType to
 * start a search for the current page's type.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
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

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CategoryActivity;
import org.lorvotec.mall.ui.activity.SearchProductActivity;
import org.lorvotec.mall.ui.viewmodels.MainViewModel;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.ScaleTransitionPagerTitleView;
import org.lorvotec.mall.util.ScreenUtil;

/**
 * 自营商品主页，含自营商品的三个子页面
 */
public class HomeSelfProductFragment extends BaseFragment {

    /**
     * These views are filled from the layout by HomeSelfProductFragment_ViewBinding and set back
     * to null by its unbind.
     */
    @BindView(R.id.iv_home_category)
    ImageView ivHomeCategory;
    @BindView(R.id.iedt_product_fragment)
    IconEditText iedt;
    @BindView(R.id.iv_home_notify)
    AccountCenterItem ivHomeNotify;
    @BindView(R.id.iv_right_one)
    AccountCenterItem iv_right_one;
    @BindView(R.id.magic_indicator_product_fragment)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_product_fragment)
    ViewPager viewPager;
    /**
     * Holds the type of the page currently shown. It starts at LUXURY to match page 0 and is
     * rewritten by onPageSelected, so a search made before any page change uses the first tab's
     * type.
     */
    private int productSelfType = ProductPageType.LUXURY;//轻奢商品
    private MainViewModel mainViewModel;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_product;
    }

    @Override
    protected void afterViewCreated(View view) {
        // The view model is scoped to the activity, so every fragment asking the same activity
        // gets this MainViewModel instance and sees the homeSelfProductType values posted below.
        mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        initTopLayout();
        initViewPager();
        initMagicIndicator();

        ivHomeCategory.setOnClickListener(v -> CategoryActivity.start(getActivity()));
        ivHomeNotify.setOnClickListener(v -> showFragment(new MessageEntranceFragment()));
        // The setters chain, so the white 60dp-radius background, the return-key listener and the
        // 8dp drawable padding all apply to the same search field.
        iedt.setBackgroundColorAndRadius(Color.WHITE, ScreenUtil.dp2px(MallApplication.getApplication(), 60))
                .setOnReturnKeyListener(new OnReturnKeyListener() {
                    @Override
                    public void onInput(View v, String text) {
                        // The keyboard is hidden on every return press, even for empty input. Only
                        // non-empty text starts a search, which passes the text twice, the current
                        // page type and 0.
                        hideKeyBoard();
                        if (!TextUtils.isEmpty(text)) {
                            SearchProductActivity.start(getActivity(), text, text, productSelfType, 0);
                        }
                    }
                }).setCompoundDrawablePadding(ScreenUtil.dp2px(getActivity(), 8));
        GlobalPara.getInstance()
                .getUnreadMsgCountLiveData()
                .observe(this, integer -> Integer.valueOf(integer == null ? 0 : integer));
    }

    private void initTopLayout() {
        ivHomeNotify.updateIcon(null, R.mipmap.icon_home_notify);
        ivHomeNotify.updateUpInfo("消息");
        ivHomeNotify.setTvUpDistance(2, 0);
        iv_right_one.updateIcon(null, R.mipmap.fenlei_gouwuche);
        iv_right_one.updateUpInfo("购物车");
        iv_right_one.setTvUpDistance(2, 0);
        iv_right_one.setOnClickListener(v -> jump2Activity(CartActivity.class));

        iedt.setDrawableLeft(R.mipmap.icon_search);
        iedt.setHint("请输入关键字搜索");
    }

    private void initViewPager() {
        final List<SubSelfProductFragment> list = new ArrayList<>();
        // Pager positions 0, 1 and 2 hold sub-pages created with 1, 2 and 3; onPageSelected relies
        // on this position order to choose the type.
        list.add(SubSelfProductFragment.newInstance(1));
        list.add(SubSelfProductFragment.newInstance(2));
        list.add(SubSelfProductFragment.newInstance(3));
        // The child fragment manager ties the sub-pages to this fragment's lifecycle rather than
        // to the activity's.
        CommonViewPagerAdapter<SubSelfProductFragment> adapter = new CommonViewPagerAdapter<>(getChildFragmentManager(), list, null);
        viewPager.setAdapter(adapter);
        // With three pages the limit is 2, so from any page the other two stay alive and are not
        // recreated when the user swipes back.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                /**
                 * 轻奢 1
                 * 心动 2
                 * 个性DIY 3
                 */
                productSelfType = ProductPageType.UNSPECIAL;
                // For example, selecting position 1 gives HEART_ATTACK. A position outside 0 to 2
                // keeps the UNSPECIAL value set just above.
                switch (position) {
                    case 0:productSelfType = ProductPageType.LUXURY; break;
                    case 1: productSelfType = ProductPageType.HEART_ATTACK; break;
                    case 2: productSelfType = ProductPageType.DIY; break;
                }
                // LiveData.setValue must run on the main thread, which holds here because
                // ViewPager callbacks arrive there; observers of homeSelfProductType receive the
                // new type.
                mainViewModel.homeSelfProductType.setValue(productSelfType);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMagicIndicator() {
        // The titles are in the same order as the pages in initViewPager, and getCount returns
        // this list's size, so the two lists must keep the same length and order.
        final List<String> dataList = new ArrayList<>();
        dataList.add("轻奢商品");
        dataList.add("心动配对");
        dataList.add("个人创意DIY");
        final CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the tabs over the indicator's full width instead of letting them
        // scroll; the scroll pivot only matters when scrolling applies.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(dataList.get(index));
                pagerTitleView.setTextSize(16);
                pagerTitleView.setNormalColor(Color.BLACK);
                // The normal and selected colors are both black, so the selected tab is not told
                // apart by color.
                pagerTitleView.setSelectedColor(Color.BLACK);
                // Clicking a title moves the pager, which fires onPageSelected and so updates
                // productSelfType and the view model just as a swipe does.
                pagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY makes the line a fixed 38dp wide and 1dp high under the selected
                // title, instead of sizing it to the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setLineWidth(UIUtil.dip2px(context, 38));
                indicator.setColors(Color.BLACK);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding comes last, after the pager has its adapter and the navigator is set, so the tab
        // strip follows the pager's scrolls and selections.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
