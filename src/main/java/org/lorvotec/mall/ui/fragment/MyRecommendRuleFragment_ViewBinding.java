/*
 * Attaches the rule fragment's one text view to its field and clears it on unbind; a missing or
 * wrongly typed view makes the lookup fail.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class MyRecommendRuleFragment_ViewBinding implements Unbinder {
  private MyRecommendRuleFragment target;

  public MyRecommendRuleFragment_ViewBinding(MyRecommendRuleFragment target, View source) {
    this.target = target;

    target.tv_recommend_rule = Utils.findRequiredViewAsType(source, R.id.tv_recommend_rule, "field 'tv_recommend_rule'", TextView.class);
  }

  /**
   * May run only once; a second call finds target already null and throws.
   */
  @Override
  public void unbind() {
    MyRecommendRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_recommend_rule = null;
  }
}
