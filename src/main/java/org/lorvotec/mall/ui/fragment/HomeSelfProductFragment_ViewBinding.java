/*
 * Looks up the six views that HomeSelfProductFragment uses, by id, and stores them in its fields;
 * unbind sets the same fields back to null. Every lookup is required, so a missing id or a view of
 * another class throws IllegalStateException at construction. A second unbind throws, because the
 * first one clears the target reference.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;

public class HomeSelfProductFragment_ViewBinding implements Unbinder {
  private HomeSelfProductFragment target;

  public HomeSelfProductFragment_ViewBinding(HomeSelfProductFragment target, View source) {
    this.target = target;

    target.ivHomeCategory = Utils.findRequiredViewAsType(source, R.id.iv_home_category, "field 'ivHomeCategory'", ImageView.class);
    // The iedt field comes from the id iedt_product_fragment and must be an IconEditText, since
    // the fragment calls that class's chained setters on it.
    target.iedt = Utils.findRequiredViewAsType(source, R.id.iedt_product_fragment, "field 'iedt'", IconEditText.class);
    target.ivHomeNotify = Utils.findRequiredViewAsType(source, R.id.iv_home_notify, "field 'ivHomeNotify'", AccountCenterItem.class);
    target.iv_right_one = Utils.findRequiredViewAsType(source, R.id.iv_right_one, "field 'iv_right_one'", AccountCenterItem.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_product_fragment, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_product_fragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeSelfProductFragment target = this.target;
    // A null target means unbind already ran once for this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeCategory = null;
    target.iedt = null;
    target.ivHomeNotify = null;
    target.iv_right_one = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
