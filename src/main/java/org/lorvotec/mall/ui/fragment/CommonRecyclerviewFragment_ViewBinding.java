/*
 * Butter Knife binding for CommonRecyclerviewFragment. It looks up four views by id in the
 * inflated source and assigns them to the fragment's fields. Each lookup is required and fails
 * with the field's name if its id is missing. unbind nulls the fields and may run only once.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class CommonRecyclerviewFragment_ViewBinding implements Unbinder {
  private CommonRecyclerviewFragment target;

  public CommonRecyclerviewFragment_ViewBinding(CommonRecyclerviewFragment target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'mSrl'", SwipeRefreshLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview_common, "field 'cardView'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'recyclerView'", RecyclerView.class);
    // The band is bound as a plain View, so no type cast is applied.
    target.view_banner_bg_yellow = Utils.findRequiredView(source, R.id.view_banner_bg_yellow, "field 'view_banner_bg_yellow'");
  }

  @Override
  public void unbind() {
    CommonRecyclerviewFragment target = this.target;
    // A repeated unbind fails here, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.cardView = null;
    target.recyclerView = null;
    target.view_banner_bg_yellow = null;
  }
}
