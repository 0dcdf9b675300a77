/*
 * Connects DreamPersonalCenterActivity's annotated fields to their views. The constructor finds
 * each id under a root view and assigns the result to the matching field, and unbind sets every
 * field back to null. Unbinding can happen only once for each binder.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.RoundImageView;

public class DreamPersonalCenterActivity_ViewBinding implements Unbinder {
  private DreamPersonalCenterActivity target;

  @UiThread
  public DreamPersonalCenterActivity_ViewBinding(DreamPersonalCenterActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamPersonalCenterActivity_ViewBinding(DreamPersonalCenterActivity target, View source) {
    // The target is kept so that unbind can clear its fields later.
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error.
    target.srf_sub_self_product = Utils.findRequiredViewAsType(source, R.id.srf_sub_self_product, "field 'srf_sub_self_product'", SwipeRefreshLayout.class);
    target.nsv_home = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsv_home'", NestedScrollView.class);
    target.riv_user_avatar = Utils.findRequiredViewAsType(source, R.id.riv_user_avatar, "field 'riv_user_avatar'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_dongTai = Utils.findRequiredViewAsType(source, R.id.tv_dongTai, "field 'tv_dongTai'", TextView.class);
    target.tv_get_integral = Utils.findRequiredViewAsType(source, R.id.tv_get_integral, "field 'tv_get_integral'", TextView.class);
    target.rv_dream_personal = Utils.findRequiredViewAsType(source, R.id.rv_dream_personal, "field 'rv_dream_personal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamPersonalCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so later calls fail at the check
    // above.
    this.target = null;

    target.srf_sub_self_product = null;
    target.nsv_home = null;
    target.riv_user_avatar = null;
    target.tv_name = null;
    target.iv_sex = null;
    target.tv_age = null;
    target.tv_signature = null;
    target.tv_dongTai = null;
    target.tv_get_integral = null;
    target.rv_dream_personal = null;
  }
}
