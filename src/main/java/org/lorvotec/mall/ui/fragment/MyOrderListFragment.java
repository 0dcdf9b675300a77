/*
 * Presents the user's orders as five tabs, each a MyOrderListSubFragment for one order status,
 * with Integer.MIN_VALUE for the first, "all" tab. The title list and the fragment list are built
 * in the same order, so tab i shows fragment i. newInstance can preselect a tab by its index
 * through KEY_SHOW_INDEX.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.IndicatorSettingPara;
import org.lorvotec.mall.para.OrderStatus;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.util.ResourceUtil;

public class MyOrderListFragment extends CommonIndicatorViewPagerFragment {

    public static final String KEY_SHOW_INDEX = "key_show_index";

    public static MyOrderListFragment newInstance(int index) {
        
        Bundle args = new Bundle();
        args.putInt(KEY_SHOW_INDEX,index);
        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IndicatorSettingPara getIndicatorSetting() {
        IndicatorSettingPara indicatorSettingPara = new IndicatorSettingPara();
        // Normal and selected titles use the same color, and the indicator line uses it too.
        indicatorSettingPara.normalColor = ResourceUtil.getColor(R.color.all_black);
        indicatorSettingPara.selectColor = ResourceUtil.getColor(R.color.all_black);
        indicatorSettingPara.adjustMode = true;
        indicatorSettingPara.lineColor = indicatorSettingPara.selectColor;
        return indicatorSettingPara;
    }

    @Override
    protected List<String> getIndicatorTitles() {
        // This order must match getViewPagerFragmentList, because tabs pair titles and pages by
        // position.
        ArrayList<String> indicatorList = new ArrayList<>();
        indicatorList.add("全部");
        indicatorList.add("待付款");
        indicatorList.add("待发货");
        indicatorList.add("待收货");
        indicatorList.add("待评价");
        return indicatorList;
    }



    @Override
    protected List<BaseFragment> getViewPagerFragmentList() {
        List<BaseFragment> fragmentList= new ArrayList<>();
        // The first tab passes Integer.MIN_VALUE instead of an OrderStatus constant.
        fragmentList.add(MyOrderListSubFragment.newInstance(Integer.MIN_VALUE));
        fragmentList.add(MyOrderListSubFragment.newInstance(OrderStatus.PENDING_PAY));
        fragmentList.add(MyOrderListSubFragment.newInstance(OrderStatus.PENDING_SEND_GOOD));
        fragmentList.add(MyOrderListSubFragment.newInstance(OrderStatus.PENDING_RECEIVE_GOOD));
        fragmentList.add(MyOrderListSubFragment.newInstance(OrderStatus.PENDING_COMMENT));
        return fragmentList;
    }

    @Override
    protected void afterViewCreated(View view) {
        Bundle args = getArguments();
        if (args!=null){

            // The index counts from 0 in the title order, and it falls back to tab 0 if the key is
            // absent.
            showTab(args.getInt(KEY_SHOW_INDEX,0));
        }
        super.afterViewCreated(view);
        // Runs after super.afterViewCreated, where magicIndicator is used as already available.
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
