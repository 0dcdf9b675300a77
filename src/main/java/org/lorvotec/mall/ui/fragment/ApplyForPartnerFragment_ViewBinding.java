/*
 * Binds the seven ApplyForPartnerFragment view fields to their layout views by id and sets them
 * back to null on unbind. The constructor needs the inflated layout as source, and unbind may be
 * called only once.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.SettingLineView;

public class ApplyForPartnerFragment_ViewBinding implements Unbinder {
  private ApplyForPartnerFragment target;

  /**
   * Each lookup requires the view to exist with the expected class. A missing id or a different
   * type makes Butter Knife throw, and the quoted field name appears in that error.
   */
  public ApplyForPartnerFragment_ViewBinding(ApplyForPartnerFragment target, View source) {
    this.target = target;

    target.sl_name = Utils.findRequiredViewAsType(source, R.id.sl_name, "field 'sl_name'", SettingLineView.class);
    target.sl_phone = Utils.findRequiredViewAsType(source, R.id.sl_phone, "field 'sl_phone'", SettingLineView.class);
    target.sl_email = Utils.findRequiredViewAsType(source, R.id.sl_email, "field 'sl_email'", SettingLineView.class);
    target.sl_role = Utils.findRequiredViewAsType(source, R.id.sl_role, "field 'sl_role'", SettingLineView.class);
    target.edit_feed_back = Utils.findRequiredViewAsType(source, R.id.edit_feed_back, "field 'edit_feed_back'", EditText.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btn_commit'", Button.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target reference is cleared before the fields, so a second unbind call fails the null
    // check and throws IllegalStateException.
    ApplyForPartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_name = null;
    target.sl_phone = null;
    target.sl_email = null;
    target.sl_role = null;
    target.edit_feed_back = null;
    target.btn_commit = null;
    target.ll_success = null;
  }
}
