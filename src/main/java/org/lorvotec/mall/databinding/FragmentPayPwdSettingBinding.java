package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Binding for setting or resetting the pay password: name, ID number and the password twice,
 * with error tips and a confirm button.
 */
public abstract class FragmentPayPwdSettingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edtId;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPayPwd;

  @NonNull
  public final EditText edtPayPwdAgain;

  @NonNull
  public final TextView tvIdErrorTip;

  @NonNull
  public final TextView tvNameErrorTip;

  /**
   * true when resetting an existing password; it picks the password label.
   */
  @Bindable
  protected boolean mResetMode;

  /**
   * Listener of the confirm button.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Argument order must match the subclass casts; the four EditTexts can be swapped without a
   * compile error.
   */
  protected FragmentPayPwdSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText edtId, EditText edtName, EditText edtPayPwd,
      EditText edtPayPwdAgain, TextView tvIdErrorTip, TextView tvNameErrorTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edtId = edtId;
    this.edtName = edtName;
    this.edtPayPwd = edtPayPwd;
    this.edtPayPwdAgain = edtPayPwdAgain;
    this.tvIdErrorTip = tvIdErrorTip;
    this.tvNameErrorTip = tvNameErrorTip;
  }

  /**
   * Implemented by the subclass, which sets a dirty bit. The label changes only on the next
   * binding pass.
   */
  public abstract void setResetMode(boolean resetMode);

  /**
   * Returns the last value given to the setter, which may not be applied yet. Defaults to false.
   */
  public boolean getResetMode() {
    return mResetMode;
  }

  /**
   * Implemented by the subclass. A null handler removes the confirm button's listener on the next
   * pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component; attachToRoot true also adds the inflated root to root.
   */
  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null; inflateInternal then inflates fragment_pay_pwd_setting without a
    // binding component.
    return ViewDataBinding.<FragmentPayPwdSettingBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPayPwdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches the result: root is null and attachToRoot is false.
    return ViewDataBinding.<FragmentPayPwdSettingBinding>inflateInternal(inflater, R.layout.fragment_pay_pwd_setting, null, false, component);
  }

  /**
   * The view must be the root of a fragment_pay_pwd_setting layout, or the cast in the
   * overload below fails.
   */
  public static FragmentPayPwdSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayPwdSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view belongs to another layout.
    return (FragmentPayPwdSettingBinding)bind(component, view, R.layout.fragment_pay_pwd_setting);
  }
}
