/*
 * Butter Knife view binding for LookCommentDetailFragment. The constructor finds each annotated
 * view in the inflated layout and stores it in the matching fragment field, and unbind clears
 * those fields. findRequiredViewAsType throws if an id is missing or its view has another type, so
 * the layout must contain all ten ids.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.RoundImageView;

public class LookCommentDetailFragment_ViewBinding implements Unbinder {
  private LookCommentDetailFragment target;

  /**
   * source must be the fragment's inflated root view. The quoted field names appear in the
   * exception message when a lookup fails.
   */
  public LookCommentDetailFragment_ViewBinding(LookCommentDetailFragment target, View source) {
    this.target = target;

    target.srl_common = Utils.findRequiredViewAsType(source, R.id.srl_common, "field 'srl_common'", SwipeRefreshLayout.class);
    target.nsv_home = Utils.findRequiredViewAsType(source, R.id.nsv_home, "field 'nsv_home'", NestedScrollView.class);
    target.rv_reply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rv_reply'", RecyclerView.class);
    target.riv_avatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'riv_avatar'", RoundImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.lr_dianzan = Utils.findRequiredViewAsType(source, R.id.lr_dianzan, "field 'lr_dianzan'", LRImageInfoView.class);
    target.edt_reply = Utils.findRequiredViewAsType(source, R.id.edt_reply, "field 'edt_reply'", EditText.class);
    target.tv_send_reply = Utils.findRequiredViewAsType(source, R.id.tv_send_reply, "field 'tv_send_reply'", TextView.class);
  }

  @Override
  public void unbind() {
    LookCommentDetailFragment target = this.target;
    // target also serves as the bound flag. It is set to null before the fields are cleared, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer refers to any view of the released layout.
    target.srl_common = null;
    target.nsv_home = null;
    target.rv_reply = null;
    target.riv_avatar = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.lr_dianzan = null;
    target.edt_reply = null;
    target.tv_send_reply = null;
  }
}
