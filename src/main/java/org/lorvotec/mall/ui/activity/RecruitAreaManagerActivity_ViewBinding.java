/*
 * Connects the annotated view fields of RecruitAreaManagerActivity to views found by id in a root
 * view, and clears them again. Creating a binding fills every field at once; unbind sets each one
 * back to null.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.IconEditText;

public class RecruitAreaManagerActivity_ViewBinding implements Unbinder {
  private RecruitAreaManagerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set before
   * this runs.
   */
  public RecruitAreaManagerActivity_ViewBinding(RecruitAreaManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field name when the id is missing from the root or the view
   * found is of another class.
   */
  public RecruitAreaManagerActivity_ViewBinding(RecruitAreaManagerActivity target, View source) {
    this.target = target;

    target.srl_home = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'srl_home'", SwipeRefreshLayout.class);
    target.banner_home = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'banner_home'", Banner.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_already_open = Utils.findRequiredViewAsType(source, R.id.tv_already_open, "field 'tv_already_open'", TextView.class);
    target.tv_wei_qian_yue = Utils.findRequiredViewAsType(source, R.id.tv_wei_qian_yue, "field 'tv_wei_qian_yue'", TextView.class);
    target.tv_already_qian_yue = Utils.findRequiredViewAsType(source, R.id.tv_already_qian_yue, "field 'tv_already_qian_yue'", TextView.class);
    target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iedt_search = Utils.findRequiredViewAsType(source, R.id.iedt_search, "field 'iedt_search'", IconEditText.class);
    target.rv_common = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rv_common'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecruitAreaManagerActivity target = this.target;
    // A null target means the binding was already cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_home = null;
    target.banner_home = null;
    target.app_bar = null;
    target.tv_already_open = null;
    target.tv_wei_qian_yue = null;
    target.tv_already_qian_yue = null;
    target.iv_time = null;
    target.tv_time = null;
    target.iedt_search = null;
    target.rv_common = null;
  }
}
