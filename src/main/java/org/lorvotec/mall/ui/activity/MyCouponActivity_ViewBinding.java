/*
 * Declares the ButterKnife Unbinder for MyCouponActivity. It finds the tab layout and the pager by
 * ID and assigns them to the activity's fields, then nulls both in unbind().
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;

import org.lorvotec.mall.R;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Uses the decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.ctl_class = Utils.findRequiredViewAsType(source, R.id.ctl_class, "field 'ctl_class'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl_class = null;
    target.viewpager = null;
  }
}
