/*
 * Butter Knife binder for SpecialProductActivity. The constructors look up the refresh layout and
 * the product list by id, and findRequiredViewAsType fails if either one is missing or of another
 * type. unbind clears both fields.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

/**
 * Binds the refresh layout and product list of SpecialProductActivity; both ids must be present in
 * its layout.
 */
public class SpecialProductActivity_ViewBinding implements Unbinder {
  private SpecialProductActivity target;

  public SpecialProductActivity_ViewBinding(SpecialProductActivity target) {
    // Searches the window's decor view, which holds the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SpecialProductActivity_ViewBinding(SpecialProductActivity target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_special_product, "field 'mSrl'", SwipeRefreshLayout.class);
    target.rvSpecialProduct = Utils.findRequiredViewAsType(source, R.id.rv_special_product, "field 'rvSpecialProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpecialProductActivity target = this.target;
    // Unbinding twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.rvSpecialProduct = null;
  }
}
