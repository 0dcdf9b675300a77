/*
 * Binds AccountActivity's settings rows, placeholder texts and signature editor to its view
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches any root it is given. Each lookup goes through
 * ButterKnife's findRequiredViewAsType, which throws an exception naming the field when the id is
 * absent or the view has the wrong type. A layout change that drops one of these ids therefore
 * breaks the screen at bind time.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.SettingLineView;

@SuppressWarnings("PointlessBinding")
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind; a second unbind sees null and throws.
   */
  private AccountActivity target;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // Using the decor view lets the ids be found anywhere in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target, View source) {
    this.target = target;

    target.slAvatar = Utils.findRequiredViewAsType(source, R.id.sl_account_avatar, "field 'slAvatar'", SettingLineView.class);
    target.slTelPhone = Utils.findRequiredViewAsType(source, R.id.sl_account_tel_phone, "field 'slTelPhone'", SettingLineView.class);
    target.slNickName = Utils.findRequiredViewAsType(source, R.id.sl_account_nickname, "field 'slNickName'", SettingLineView.class);
    target.slGender = Utils.findRequiredViewAsType(source, R.id.sl_account_gender, "field 'slGender'", SettingLineView.class);
    target.slBirthday = Utils.findRequiredViewAsType(source, R.id.sl_account_birthday, "field 'slBirthday'", SettingLineView.class);
    target.slAddress = Utils.findRequiredViewAsType(source, R.id.sl_account_address, "field 'slAddress'", SettingLineView.class);
    target.slAccountService = Utils.findRequiredViewAsType(source, R.id.sl_account_service, "field 'slAccountService'", SettingLineView.class);
    target.slAccountWechat = Utils.findRequiredViewAsType(source, R.id.sl_account_wechat, "field 'slAccountWechat'", SettingLineView.class);
    target.slAccountSchool = Utils.findRequiredViewAsType(source, R.id.sl_account_school, "field 'slAccountSchool'", SettingLineView.class);
    target.slAccountDept = Utils.findRequiredViewAsType(source, R.id.sl_account_dept, "field 'slAccountDept'", SettingLineView.class);
    target.tvDeptPlaceHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_dept_place_holder, "field 'tvDeptPlaceHolder'", TextView.class);
    target.tvSchoolPlaceHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_school_place_holder, "field 'tvSchoolPlaceHolder'", TextView.class);
    target.tvSchoolDatePlaceHolder = Utils.findRequiredViewAsType(source, R.id.tv_account_school_date_place_holder, "field 'tvSchoolDatePlaceHolder'", TextView.class);
    target.slAccountDate = Utils.findRequiredViewAsType(source, R.id.sl_account_date, "field 'slAccountDate'", SettingLineView.class);
    target.slAccountSignature = Utils.findRequiredViewAsType(source, R.id.sl_account_signature, "field 'slAccountSignature'", SettingLineView.class);
    // edit_signature is the only EditText here; every other binding is a SettingLineView or a
    // TextView.
    target.edit_signature = Utils.findRequiredViewAsType(source, R.id.edit_signature, "field 'edit_signature'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that the binding cannot be reused, and the fields are
    // nulled so the activity no longer holds its views through them.
    this.target = null;

    target.slAvatar = null;
    target.slTelPhone = null;
    target.slNickName = null;
    target.slGender = null;
    target.slBirthday = null;
    target.slAddress = null;
    target.slAccountService = null;
    target.slAccountWechat = null;
    target.slAccountSchool = null;
    target.slAccountDept = null;
    target.tvDeptPlaceHolder = null;
    target.tvSchoolPlaceHolder = null;
    target.tvSchoolDatePlaceHolder = null;
    target.slAccountDate = null;
    target.slAccountSignature = null;
    target.edit_signature = null;
  }
}
