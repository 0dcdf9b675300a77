/*
 * Binds CartActivity's views by id: each required view is looked up under a source view, checked
 * against its expected type and assigned to the matching field on the activity. unbind clears
 * those fields again.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name when the view is missing or has another type,
    // so a layout mismatch shows up at bind time.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_cart, "field 'mSrl'", SwipeRefreshLayout.class);
    target.rvCartProduct = Utils.findRequiredViewAsType(source, R.id.rv_cart_product, "field 'rvCartProduct'", RecyclerView.class);
    target.rvYouLike = Utils.findRequiredViewAsType(source, R.id.rv_cart_you_like, "field 'rvYouLike'", RecyclerView.class);
    target.clBottomContainer = Utils.findRequiredViewAsType(source, R.id.cl_bottom_cart_container, "field 'clBottomContainer'", ViewGroup.class);
    target.groupBuy = Utils.findRequiredViewAsType(source, R.id.group_buy_btns, "field 'groupBuy'", Group.class);
    target.ivBottomSelected = Utils.findRequiredViewAsType(source, R.id.iv_bottom_selected, "field 'ivBottomSelected'", ImageView.class);
    target.tvBottomSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_select_all, "field 'tvBottomSelectedTip'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'tvTotalPrice'", TextView.class);
    target.btnSettlement = Utils.findRequiredViewAsType(source, R.id.btn_bottom_settlement, "field 'btnSettlement'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_bottom_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; the activity's view fields
    // are then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.rvCartProduct = null;
    target.rvYouLike = null;
    target.clBottomContainer = null;
    target.groupBuy = null;
    target.ivBottomSelected = null;
    target.tvBottomSelectedTip = null;
    target.tvTotalPrice = null;
    target.btnSettlement = null;
    target.btnDelete = null;
  }
}
