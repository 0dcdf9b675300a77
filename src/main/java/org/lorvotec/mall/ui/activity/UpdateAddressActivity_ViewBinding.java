/*
 * Butter Knife view binding for UpdateAddressActivity. The constructor looks up six views by id in
 * a root view and stores them in the activity's fields, and unbind() sets those fields back to
 * null. The one-argument constructor uses the activity window's decor view as the root. Each
 * binder can be unbound once; a second unbind() throws.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import org.lorvotec.mall.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); a null value marks the bindings as already cleared.
   */
  private UpdateAddressActivity target;

  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails if an id is missing from source or has another view type, and it
   * names the field in the message. So the layout must hold all six ids with these types before
   * this runs.
   */
  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target, View source) {
    this.target = target;

    target.edtConsignee = Utils.findRequiredViewAsType(source, R.id.edt_consignee, "field 'edtConsignee'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tvAddressSimple = Utils.findRequiredViewAsType(source, R.id.tv_address_simple, "field 'tvAddressSimple'", TextView.class);
    target.edtDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_address_detail, "field 'edtDetailAddress'", EditText.class);
    target.sbDefault = Utils.findRequiredViewAsType(source, R.id.sb_default_address, "field 'sbDefault'", SwitchButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save_address, "field 'btnSave'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so this binder cannot unbind twice; the local copy
    // still reaches the activity.
    this.target = null;

    target.edtConsignee = null;
    target.edtMobile = null;
    target.tvAddressSimple = null;
    target.edtDetailAddress = null;
    target.sbDefault = null;
    target.btnSave = null;
  }
}
