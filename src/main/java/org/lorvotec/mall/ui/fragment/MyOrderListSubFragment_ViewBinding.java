/*
 * Attaches five views of the order-list sub-fragment's layout to its fields, and detaches them
 * again. The constructor looks up each view by id under the source view, casts it to the field's
 * type, and fails if a view is missing. unbind() clears the held fragment first and then nulls
 * every field, so a second unbind() throws instead of silently doing nothing.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class MyOrderListSubFragment_ViewBinding implements Unbinder {
  private MyOrderListSubFragment target;

  /**
   * The ids must exist in the inflated layout under source; the string names the field in the
   * error raised when a lookup fails.
   */
  public MyOrderListSubFragment_ViewBinding(MyOrderListSubFragment target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_order_list, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_order, "field 'mNestedScrollview'", NestedScrollView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.ivYouLike = Utils.findRequiredViewAsType(source, R.id.iv_you_like, "field 'ivYouLike'", ImageView.class);
    target.rvYouLike = Utils.findRequiredViewAsType(source, R.id.rv_you_like, "field 'rvYouLike'", RecyclerView.class);
  }

  /**
   * Needs a prior constructor call and may run only once per binding instance.
   */
  @Override
  public void unbind() {
    MyOrderListSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mNestedScrollview = null;
    target.rvOrder = null;
    target.ivYouLike = null;
    target.rvYouLike = null;
  }
}
