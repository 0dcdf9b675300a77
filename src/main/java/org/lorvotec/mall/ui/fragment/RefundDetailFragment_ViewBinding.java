/*
 * Connects the layout's views to RefundDetailFragment's annotated fields and later clears them.
 * The constructor looks up each view by id under source and casts it to the field's type. It fails
 * with the quoted field name if a view is missing or has the wrong type. unbind nulls every field
 * and forgets the target.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class RefundDetailFragment_ViewBinding implements Unbinder {
  private RefundDetailFragment target;

  public RefundDetailFragment_ViewBinding(RefundDetailFragment target, View source) {
    this.target = target;

    target.rv_order = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rv_order'", RecyclerView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_refund_time = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tv_refund_time'", TextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
    target.tv_refund_reason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tv_refund_reason'", TextView.class);
    target.tv_refund_bottom_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_bottom_money, "field 'tv_refund_bottom_money'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_refund_sn = Utils.findRequiredViewAsType(source, R.id.tv_refund_sn, "field 'tv_refund_sn'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_order = null;
    target.tv_status = null;
    target.tv_refund_time = null;
    target.tv_refund_money = null;
    target.tv_refund_reason = null;
    target.tv_refund_bottom_money = null;
    target.tv_apply_time = null;
    target.tv_refund_sn = null;
  }
}
