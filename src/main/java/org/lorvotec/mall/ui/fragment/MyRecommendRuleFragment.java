/*
 * Shows the recommendation rule text in a single text view, filling it once the layout has been
 * inflated and its views bound.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseFragment;

public class MyRecommendRuleFragment extends BaseFragment {
  @BindView(R.id.tv_recommend_rule)
  TextView tv_recommend_rule;
  @Override
  protected void afterViewCreated(View view) {
    tv_recommend_rule.setText("这是推荐规则,待确认");
  }

  @Override
  protected int getLayoutRes() {
    return  R.layout.fragment_recommend_rule;
  }
}
