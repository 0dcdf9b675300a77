/*
 * Shows a coupon screen with two tabs in a CommonTabLayout that is kept in step with a ViewPager.
 * initView sets the status bar, gets the UserViewModel and then builds the tabs. Each page is a
 * MyCouponFragment whose status argument comes from the page position. Listeners on the pager and
 * the tab bar copy each selection to the other.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.MyCouponFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class MyCouponActivity extends BaseActivity{

    @BindView(R.id.ctl_class)
    CommonTabLayout ctl_class;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * These entries are rebuilt from tabLayoutTitles each time initTabLayout runs.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Its length sets both the tab count and the pager's page count.
     */
    private String[] tabLayoutTitles = {"已领取","已过期"};
    private UserViewModel userViewModel;
    private int status ;
    /**
     * Starts the screen without extras, so prepareData falls back to the default "key_type" of 0.
     */
    public static void start( Context c){
        Intent intent = new Intent(c,MyCouponActivity.class);
        c.startActivity(intent);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Reads before the views are built. The value is 0 when the intent has no "key_type"
        // extra.
        status = getIntent().getIntExtra("key_type",0);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this,R.drawable.gradient);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        initTabLayout();
    }
    private void initTabLayout(){
        // Clearing first means a second call cannot append a duplicate set of tabs.
        tabEntities.clear();
        for (String s : tabLayoutTitles) {
            CustomRankTabEntity tab = new CustomRankTabEntity(s);
            tabEntities.add(tab);
        }
        ctl_class.setTabData(tabEntities);
        viewpager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabLayoutTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                Bundle isCart = new Bundle();
                switch (position){
                    case 0:
                        return MyCouponFragment.newInstance(0);
                    case 1:
                        return MyCouponFragment.newInstance(2);

                }
                return null;
            }
        });
        // With two titles the limit is 2 - 1 = 1, so the page next to the visible one stays loaded
        // and neither page is rebuilt on swipe.
        viewpager.setOffscreenPageLimit(tabLayoutTitles.length-1);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe moves the tab indicator. Together with onTabSelect, this keeps both
                // widgets on the same index.
                ctl_class.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ctl_class.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap on a tab moves the pager to the matching page.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected String getPageTitle() {
        return "我的优惠券";
    }

    @Override
    protected void onFinish() {

    }
}
