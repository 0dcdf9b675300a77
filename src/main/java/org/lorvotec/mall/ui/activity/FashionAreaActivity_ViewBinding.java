/*
 * Binds the activity's four view fields to views found by id under a root view, and clears those
 * fields again on unbind.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import org.lorvotec.mall.R;

public class FashionAreaActivity_ViewBinding implements Unbinder {
  private FashionAreaActivity target;

  public FashionAreaActivity_ViewBinding(FashionAreaActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set for
    // the lookups to find the views.
    this(target, target.getWindow().getDecorView());
  }

  public FashionAreaActivity_ViewBinding(FashionAreaActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // text names the field in that error.
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srf_sub_self_product, "field 'mSrl'", SwipeRefreshLayout.class);
    target.banner_fashion = Utils.findRequiredViewAsType(source, R.id.banner_fashion, "field 'banner_fashion'", Banner.class);
    target.rv_fashion = Utils.findRequiredViewAsType(source, R.id.rv_fashion, "field 'rv_fashion'", RecyclerView.class);
    target.nsvHomeSelf = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsvHomeSelf'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    FashionAreaActivity target = this.target;
    // A second unbind throws instead of doing nothing; clearing target first marks the bindings as
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.banner_fashion = null;
    target.rv_fashion = null;
    target.nsvHomeSelf = null;
  }
}
