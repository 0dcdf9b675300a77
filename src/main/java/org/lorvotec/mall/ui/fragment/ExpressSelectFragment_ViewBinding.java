/*
 * Looks up the fragment's required recycler view in the inflated layout and clears it again on
 * unbind. Unbinding a second time throws, because the target reference is dropped on the first
 * call.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class ExpressSelectFragment_ViewBinding implements Unbinder {
  private ExpressSelectFragment target;

  public ExpressSelectFragment_ViewBinding(ExpressSelectFragment target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpressSelectFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
  }
}
