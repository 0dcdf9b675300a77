/*
 * Binds seven views of the sub-fragment's layout by id and type, and clears them all on unbind.
 * Every lookup is required, so a layout without one of these ids cannot be bound. unbind works
 * only once: it drops the target reference, and a second call throws.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class HomeDreamCitySubFragment_ViewBinding implements Unbinder {
  private HomeDreamCitySubFragment target;

  public HomeDreamCitySubFragment_ViewBinding(HomeDreamCitySubFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different type, so
    // each binding either succeeds or stops construction.
    target.tv_left_title = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tv_left_title'", TextView.class);
    target.tv_right_title = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tv_right_title'", TextView.class);
    target.tv_publish_dream = Utils.findRequiredViewAsType(source, R.id.tv_publish_dream, "field 'tv_publish_dream'", TextView.class);
    target.tv_rule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tv_rule'", TextView.class);
    // The Group field takes the group_top_round_btns id, whose visibility covers both round top
    // buttons.
    target.groupTopBtns = Utils.findRequiredViewAsType(source, R.id.group_top_round_btns, "field 'groupTopBtns'", Group.class);
    target.tvDreamSlogan = Utils.findRequiredViewAsType(source, R.id.tv_dream_slogan, "field 'tvDreamSlogan'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.mvp_sub_dream, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeDreamCitySubFragment target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field so the fragment stops holding views from the destroyed layout.
    target.tv_left_title = null;
    target.tv_right_title = null;
    target.tv_publish_dream = null;
    target.tv_rule = null;
    target.groupTopBtns = null;
    target.tvDreamSlogan = null;
    target.viewPager = null;
  }
}
