/*
 * Shows one dream city tab for the dream type read from the arguments. A ViewPager holds
 * DreamListFragment pages: one built with false and one with true, except DREAM_ACT, which gets
 * only the first page. For DREAM_ACT the two top buttons are hidden and the slogan is shown. The
 * two buttons and the pager stay in step: tapping a button moves the pager, and swiping updates
 * the buttons. Each sync posts the dream type on "onDreamDetailFragmentChange", which
 * HomeDreamCityFragment listens to. The publish button opens PublishDreamActivity for this type.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonViewPagerAdapter;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.PublishDreamActivity;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.ScreenUtil;

public class HomeDreamCitySubFragment extends BaseFragment {
    @BindView(R.id.tv_left_title)
    TextView tv_left_title;
    @BindView(R.id.tv_right_title)
    TextView  tv_right_title;

    @BindView(R.id.tv_publish_dream)
    TextView tv_publish_dream;

    @BindView(R.id.tv_rule)
    TextView  tv_rule;

    @BindView(R.id.group_top_round_btns)
    Group groupTopBtns;

    @BindView(R.id.tv_dream_slogan)
    TextView tvDreamSlogan;

    @BindView(R.id.mvp_sub_dream)
    ViewPager viewPager;
    /**
     * Keeps the int default if the fragment has no arguments; otherwise it is read with
     * LITTLE_WISH as the fallback.
     */
    private int dreamType;
    /**
     * Selected button look: 20dp corners, white fill and a 1dp black stroke. It is built at field
     * initialisation, so MallApplication must already be available when the fragment is
     * constructed.
     */
    private Drawable drawableSelected=new DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(MallApplication.getApplication(), 20))
            .setSolidColor(ResourceUtil.getColor(R.color.theme_white))

            .setStrokeColor(Color.BLACK)
            .setStrokeWidth(ScreenUtil.dp2px(MallApplication.getApplication(),1))
            .build();

    /**
     * Same shape as the selected drawable but with a yellow fill.
     */
    private Drawable drawableUnselected=new DrawableCreator.Builder()
            .setCornersRadius(ScreenUtil.dp2px(MallApplication.getApplication(), 20))
            .setSolidColor(ResourceUtil.getColor(R.color.theme_yellow))

            .setStrokeColor(Color.BLACK)
            .setStrokeWidth(ScreenUtil.dp2px(MallApplication.getApplication(),1))
            .build();

    public static HomeDreamCitySubFragment newInstance(int type){
        HomeDreamCitySubFragment homeDreamCitySubFragment=new HomeDreamCitySubFragment();
        Bundle bundle=new Bundle();
        // Read back under the same key in afterViewCreated.
        bundle.putInt("key_type",type);
        homeDreamCitySubFragment.setArguments(bundle);
        return homeDreamCitySubFragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_dream_city_sub;
    }

    @Override
    protected void afterViewCreated(View view) {
        Bundle bundle=getArguments();
        if (bundle!=null){
            dreamType=bundle.getInt("key_type",DreamCityType.LITTLE_WISH);
        }
        // The pager must have its adapter before updateSelectedButton below reads and sets its
        // current item.
        initViewPager();

        tv_left_title.setText(CommonUtil.getDreamTypeName(dreamType));
        tv_right_title.setText(getMiddleTitleName());
        tv_publish_dream.setText(getRightTitleName());
        tv_left_title.setOnClickListener(v -> updateSelectedButton(tv_left_title));
        tv_right_title.setOnClickListener(v -> updateSelectedButton(tv_right_title));
        tv_publish_dream.setOnClickListener(v -> PublishDreamActivity.start(getActivity(),dreamType,0));
        // Initial state: left button selected and page 0 shown. This call also posts the change
        // event once.
        updateSelectedButton(tv_left_title);
        // DREAM_ACT has only one page, so its switch buttons are hidden.
        groupTopBtns.setVisibility(dreamType == DreamCityType.DREAM_ACT?View.GONE:View.VISIBLE);
        tvDreamSlogan.setVisibility(dreamType==DreamCityType.DREAM_ACT?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Any type outside the four cases keeps the placeholder label.
     */
    private String getMiddleTitleName(){
        String name="未知";
        switch (dreamType){
            case DreamCityType.LITTLE_WISH:
                name="我的小心愿";
                break;
            case DreamCityType.BUSINESS_DREAM:
                name="我的梦想";
                break;
            case DreamCityType.HELP:
                name="我的求助";
                break;
            case DreamCityType.DREAM_ACT:
                name="我的圆梦";
                break;
        }
        return name;
    }

    private String getRightTitleName(){
        String name="未知";
        switch (dreamType){
            case DreamCityType.LITTLE_WISH:
                name="心愿发布";
                break;
            case DreamCityType.BUSINESS_DREAM:
                name="梦想发布";
                break;
            case DreamCityType.HELP:
                name="求助发布";
                break;
            case DreamCityType.DREAM_ACT:
                name="圆梦发布";
                break;
        }
        return name;
    }

    private void initViewPager(){
        ArrayList fragmentList=new ArrayList<>();
        // Page 0 (false) pairs with the left button, and page 1 (true) with the right one.
        fragmentList.add(DreamListFragment.newInstance(dreamType, false));
        if (dreamType!=DreamCityType.DREAM_ACT) {
            fragmentList.add(DreamListFragment.newInstance(dreamType, true));
        }
        CommonViewPagerAdapter commonViewPagerAdapter=new CommonViewPagerAdapter(getChildFragmentManager(),fragmentList,null);
        viewPager.setAdapter(commonViewPagerAdapter);
        // With at most two pages, a limit of 1 keeps both pages alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 selects the left button; any other position selects the right.
                if (position==0)
                {
                    updateSelectedButton(tv_left_title);
                }else
                {
                    updateSelectedButton(tv_right_title);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Swaps the backgrounds and moves the pager only if it is not already on the matching page. A
     * tap that calls setCurrentItem fires onPageSelected, which calls back into this method; that
     * second pass finds the page already current and stops.
     */
    private void updateSelectedButton(View view){
        int currentItem = viewPager.getCurrentItem();
        if (view == tv_left_title) {
            tv_left_title.setBackground(drawableSelected);
            tv_right_title.setBackground(drawableUnselected);
            if (currentItem != 0) {
                viewPager.setCurrentItem(0);
            }
        }
        else if (view==tv_right_title){
            tv_right_title.setBackground(drawableSelected);
            tv_left_title.setBackground(drawableUnselected);
            if (currentItem!=1){
                viewPager.setCurrentItem(1);
            }
        }
        // Posted on every call, including the initial selection and each button/page round trip.
        LiveDataBus.get().with("onDreamDetailFragmentChange",Integer.class).setValue(dreamType);
    }
}
