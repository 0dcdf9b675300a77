/*
 * Binds RefundActivity's annotated view fields to the views with matching ids and releases them
 * again. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which looks up each id as a required view of the expected
 * type. unbind nulls the stored target first, then every bound field, and throws on a second call.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.InputLineView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  /**
   * Searching from the decor view means ids are found anywhere in the activity window.
   */
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a missing id or wrong view type fails here, with the quoted field
   * name in the error.
   */
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    target.ilv_reason = Utils.findRequiredViewAsType(source, R.id.ilv_reason, "field 'ilv_reason'", InputLineView.class);
    target.ilv_desc = Utils.findRequiredViewAsType(source, R.id.ilv_desc, "field 'ilv_desc'", InputLineView.class);
    target.ilv_company = Utils.findRequiredViewAsType(source, R.id.ilv_company, "field 'ilv_company'", InputLineView.class);
    target.ilv_delivery_sn = Utils.findRequiredViewAsType(source, R.id.ilv_delivery_sn, "field 'ilv_delivery_sn'", InputLineView.class);
    target.ilv_type = Utils.findRequiredViewAsType(source, R.id.ilv_type, "field 'ilv_type'", InputLineView.class);
    target.ilv_total_amount = Utils.findRequiredViewAsType(source, R.id.ilv_total_amount, "field 'ilv_total_amount'", InputLineView.class);
    target.ilv_time = Utils.findRequiredViewAsType(source, R.id.ilv_time, "field 'ilv_time'", InputLineView.class);
    target.ivTitleCheck = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitleCheck'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvRefund = Utils.findRequiredViewAsType(source, R.id.rv_refund_order_info, "field 'rvRefund'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.card_express = Utils.findRequiredViewAsType(source, R.id.card_express, "field 'card_express'", CardView.class);
  }

  @Override
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind throws because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbinding.
    target.ilv_reason = null;
    target.ilv_desc = null;
    target.ilv_company = null;
    target.ilv_delivery_sn = null;
    target.ilv_type = null;
    target.ilv_total_amount = null;
    target.ilv_time = null;
    target.ivTitleCheck = null;
    target.tvTitle = null;
    target.rvRefund = null;
    target.btnCommit = null;
    target.card_express = null;
  }
}
