/*
 * Binds ApplyAfterSaleActivity's order list, shop name, exchange and return options, and the image
 * hidden with the return option, then clears those fields on unbind. A missing id or wrong view
 * type throws at bind time, and unbind throws if called twice.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

@SuppressWarnings("PointlessBinding")
public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  private ApplyAfterSaleActivity target;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // The decor view is the search root, so the views may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.tv_return = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tv_return'", TextView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at once instead of silently succeeding.
    this.target = null;

    target.rv_order = null;
    target.tv_shop_name = null;
    target.tv_change = null;
    target.tv_return = null;
    target.iv_2 = null;
  }
}
