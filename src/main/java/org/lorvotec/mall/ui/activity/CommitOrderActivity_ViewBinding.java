/*
 * Binds CommitOrderActivity's views and click handlers by resource id in the Butter Knife style:
 * each required view is looked up under the source view and cast to its field type. The address
 * card and commit button get debounced listeners that call changeAddress and commitOrder. unbind
 * clears the fields and listeners and may run only once.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  /**
   * Kept so unbind can detach the address card's listener.
   */
  private View cardAddressView;

  private View btnCommitView;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain view first because it also gets a click listener.
    view = Utils.findRequiredView(source, R.id.card_address, "field 'cardAddress' and method 'changeAddress'");
    target.cardAddress = Utils.castView(view, R.id.card_address, "field 'cardAddress'", CardView.class);
    cardAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddress(p0);
      }
    });
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.tv_bottom_total_price = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'tv_bottom_total_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_commit_order, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_order, "field 'btnCommit' and method 'commitOrder'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit_order, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitOrder(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAddress = null;
    target.tvConsignee = null;
    target.tv_name = null;
    target.tvAddress = null;
    target.tv_total_count = null;
    target.tv_bottom_total_price = null;
    target.tv_freight = null;
    target.recyclerView = null;
    target.btnCommit = null;

    // Listeners are detached so the views no longer call into the activity.
    cardAddressView.setOnClickListener(null);
    cardAddressView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
