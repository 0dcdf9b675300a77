/*
 * Two-tab pager that splits the user's orders by review state: the first tab holds reviewed orders
 * and the second holds orders still waiting for review. Titles and pages are listed in the same
 * order, so each tab label sits over its matching page.
 */
package org.lorvotec.mall.ui.fragment;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.bean.IndicatorSettingPara;
import org.lorvotec.mall.para.OrderStatus;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.util.ResourceUtil;

public class MyCommentOrderFragment extends CommonIndicatorViewPagerFragment {
  @Override protected List<String> getIndicatorTitles() {
    List<String> list=new ArrayList<>();
    list.add("已评价");
    list.add("待评价");
    return list;
  }

  /**
   * The selected text and the indicator line both use white, and adjustMode is switched on.
   */
  @Override protected IndicatorSettingPara getIndicatorSetting() {
    IndicatorSettingPara para=new IndicatorSettingPara();
    para.selectColor= ResourceUtil.getColor(R.color.white);
    para.adjustMode=true;
    para.lineColor=para.selectColor;
    return para;
  }

  @Override protected List<BaseFragment> getViewPagerFragmentList() {
    List<BaseFragment> list = new ArrayList<>();
    list.add(new MyCommentOrderSubLeftFragment());//已评价
    list.add(MyOrderListSubFragment.newInstance(OrderStatus.PENDING_COMMENT));//待评价
    return list;
  }
}
