/*
 * Connects SubSelfProductFragment's @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up each id in source and writes straight into the fragment's
 * package-private fields, so those fields can't become private while this class assigns them.
 * unbind drops its own fragment reference first, then sets every field to null.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.xw.repo.BubbleSeekBar;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class SubSelfProductFragment_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null marks the bindings as cleared.
   */
  private SubSelfProductFragment target;

  public SubSelfProductFragment_ViewBinding(SubSelfProductFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent from the layout; the typed
    // lookups also check the view's class. So the layout must contain every one of these views.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_sub_self_product, "field 'banner'", Banner.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_sub_self_product, "field 'mSrl'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_sub_self_product, "field 'rv'", RecyclerView.class);
    // llSellProgress and bannerYellowBg are plain Views, so only their presence is checked.
    target.llSellProgress = Utils.findRequiredView(source, R.id.ll_sell_progress, "field 'llSellProgress'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_class, "field 'tabLayout'", CommonTabLayout.class);
    target.nsvHomeSelf = Utils.findRequiredViewAsType(source, R.id.nsv_home_self, "field 'nsvHomeSelf'", NestedScrollView.class);
    target.tvProductSale = Utils.findRequiredViewAsType(source, R.id.tv_product_sale, "field 'tvProductSale'", TextView.class);
    target.bsbSellProgress = Utils.findRequiredViewAsType(source, R.id.bsb_progress, "field 'bsbSellProgress'", BubbleSeekBar.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.bannerYellowBg = Utils.findRequiredView(source, R.id.view_banner_bg_yellow, "field 'bannerYellowBg'");
    target.tvHomeSelfNotificationBanner = Utils.findRequiredViewAsType(source, R.id.tv_home_self_notification_banner, "field 'tvHomeSelfNotificationBanner'", TextView.class);
    target.tv_stylist = Utils.findRequiredViewAsType(source, R.id.tv_stylist, "field 'tv_stylist'", TextView.class);
    target.ll_middle_two = Utils.findRequiredViewAsType(source, R.id.ll_middle_two, "field 'll_middle_two'", LinearLayout.class);
    target.ll_middle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'll_middle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SubSelfProductFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that runs later sees null in every field below.
    target.banner = null;
    target.mSrl = null;
    target.rv = null;
    target.llSellProgress = null;
    target.tabLayout = null;
    target.nsvHomeSelf = null;
    target.tvProductSale = null;
    target.bsbSellProgress = null;
    target.tvProductQuantity = null;
    target.bannerYellowBg = null;
    target.tvHomeSelfNotificationBanner = null;
    target.tv_stylist = null;
    target.ll_middle_two = null;
    target.ll_middle = null;
  }
}
