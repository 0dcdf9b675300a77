/*
 * Butter Knife binding that looks up the RecyclerView and NestedScrollView by id in the given root
 * view and assigns them to the fragment's fields; unbind() clears both fields and the stored
 * target.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class HomeDreamRankListFragment_ViewBinding implements Unbinder {
  private HomeDreamRankListFragment target;

  public HomeDreamRankListFragment_ViewBinding(HomeDreamRankListFragment target, View source) {
    this.target = target;

    target.rv_rank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rv_rank'", RecyclerView.class);
    target.nsv_home = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsv_home'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeDreamRankListFragment target = this.target;
    // A second unbind() finds the target already null and throws, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_rank = null;
    target.nsv_home = null;
  }
}
