/*
 * Looks up twenty-two views in an inflated layout by resource id and stores each one in a
 * package-visible field of HomeProductFragment, then sets those same fields back to null when
 * unbound. The constructor must run once the fragment's layout exists, because every lookup is
 * required and fails if its id is absent. unbind is the one later call that releases the
 * fragment's view references. The binder keeps its own reference to the target so it can detect a
 * second unbind.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class HomeProductFragment_ViewBinding implements Unbinder {
  private HomeProductFragment target;

  /**
   * Each required lookup throws IllegalStateException, naming the quoted field in its message, if
   * the id is missing from source or the view is not of the given class. A layout change that
   * drops or retypes one of these ids therefore fails here at bind time rather than at the view's
   * first use.
   */
  public HomeProductFragment_ViewBinding(HomeProductFragment target, View source) {
    this.target = target;

    // The field banner is filled from the id banner_sub_self_product, not from an id matching its
    // own name; the description string reports the field name.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_sub_self_product, "field 'banner'", Banner.class);
    target.banner_middle_product = Utils.findRequiredViewAsType(source, R.id.banner_middle_product, "field 'banner_middle_product'", Banner.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_sub_self_product, "field 'mSrl'", SwipeRefreshLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ctl_class, "field 'tabLayout'", CommonTabLayout.class);
    target.nsvHomeSelf = Utils.findRequiredViewAsType(source, R.id.nsv_home_self, "field 'nsvHomeSelf'", NestedScrollView.class);
    // This lookup is untyped, so bannerYellowBg is kept as a plain View and no class check
    // applies.
    target.bannerYellowBg = Utils.findRequiredView(source, R.id.view_banner_bg_yellow, "field 'bannerYellowBg'");
    target.tvHomeSelfNotificationBanner = Utils.findRequiredViewAsType(source, R.id.tv_home_self_notification_banner, "field 'tvHomeSelfNotificationBanner'", TextView.class);
    target.rvYouLike = Utils.findRequiredViewAsType(source, R.id.rv_you_like, "field 'rvYouLike'", RecyclerView.class);
    target.llMiddleItem = Utils.findRequiredViewAsType(source, R.id.ll_middle_item, "field 'llMiddleItem'", LinearLayout.class);
    target.cvDaySearch = Utils.findRequiredViewAsType(source, R.id.cv_day_search, "field 'cvDaySearch'", CardView.class);
    target.cvCoupon = Utils.findRequiredViewAsType(source, R.id.cv_coupon, "field 'cvCoupon'", CardView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ivBottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'ivBottom'", ImageView.class);
    target.ivYouLike = Utils.findRequiredViewAsType(source, R.id.iv_you_like, "field 'ivYouLike'", ImageView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.coordinatortablayout = Utils.findRequiredViewAsType(source, R.id.coordinatortablayout, "field 'coordinatortablayout'", CoordinatorLayout.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_left = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'll_left'", LinearLayout.class);
    target.cv_bottom = Utils.findRequiredViewAsType(source, R.id.cv_bottom, "field 'cv_bottom'", CardView.class);
    target.cv_top = Utils.findRequiredViewAsType(source, R.id.cv_top, "field 'cv_top'", CardView.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before clearing, so a second
    // unbind call finds null and throws instead of clearing again.
    HomeProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound view lets the view hierarchy be collected while the fragment instance
    // lives on; code that touches these fields after unbind sees null.
    target.banner = null;
    target.banner_middle_product = null;
    target.mSrl = null;
    target.tabLayout = null;
    target.nsvHomeSelf = null;
    target.bannerYellowBg = null;
    target.tvHomeSelfNotificationBanner = null;
    target.rvYouLike = null;
    target.llMiddleItem = null;
    target.cvDaySearch = null;
    target.cvCoupon = null;
    target.ivTop = null;
    target.ivBottom = null;
    target.ivYouLike = null;
    target.fab = null;
    target.app_bar = null;
    target.coordinatortablayout = null;
    target.toolbar_layout = null;
    target.ll_top = null;
    target.ll_left = null;
    target.cv_bottom = null;
    target.cv_top = null;
  }
}
