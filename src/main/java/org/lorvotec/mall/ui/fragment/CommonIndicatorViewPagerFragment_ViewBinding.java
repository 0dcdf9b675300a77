/*
 * Butter Knife binding for CommonIndicatorViewPagerFragment. The constructor looks up each view by
 * id inside the inflated source view and stores it in the matching fragment field, and unbind
 * clears those fields again. Every lookup is required, so a layout missing any of these ids fails
 * at bind time with an error naming the field. The target is held only until unbind, which can run
 * once.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.IconEditText;

public class CommonIndicatorViewPagerFragment_ViewBinding implements Unbinder {
  private CommonIndicatorViewPagerFragment target;

  public CommonIndicatorViewPagerFragment_ViewBinding(CommonIndicatorViewPagerFragment target,
      View source) {
    this.target = target;

    // The head is bound as a plain View, so no cast is applied. The typed lookups below also cast
    // each view to its field's class.
    target.ll_common_head = Utils.findRequiredView(source, R.id.ll_common_head, "field 'll_common_head'");
    target.ctb_common = Utils.findRequiredViewAsType(source, R.id.ctb_common, "field 'ctb_common'", CommonTitleBar.class);
    target.iedt_common = Utils.findRequiredViewAsType(source, R.id.iedt_common, "field 'iedt_common'", IconEditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_common, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_common, "field 'viewPager'", ViewPager.class);
    target.ivRightOne = Utils.findRequiredViewAsType(source, R.id.iv_right_one, "field 'ivRightOne'", AccountCenterItem.class);
    target.ivRightTwo = Utils.findRequiredViewAsType(source, R.id.iv_right_two, "field 'ivRightTwo'", AccountCenterItem.class);
    target.ivVector = Utils.findRequiredViewAsType(source, R.id.iv_vector, "field 'ivVector'", ImageView.class);
    target.iv_indicator_right = Utils.findRequiredViewAsType(source, R.id.iv_indicator_right, "field 'iv_indicator_right'", ImageView.class);
    target.ll_magicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'll_magicIndicator'", LinearLayout.class);
    target.ll_home_title = Utils.findRequiredViewAsType(source, R.id.ll_home_title, "field 'll_home_title'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonIndicatorViewPagerFragment target = this.target;
    // Clearing target before the fields marks the binding as spent, so a repeated unbind fails
    // here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the released layout.
    target.ll_common_head = null;
    target.ctb_common = null;
    target.iedt_common = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivRightOne = null;
    target.ivRightTwo = null;
    target.ivVector = null;
    target.iv_indicator_right = null;
    target.ll_magicIndicator = null;
    target.ll_home_title = null;
  }
}
