/*
 * Declares the typed handle for the dialog_pay_password layout. It holds ten final view fields,
 * which a subclass constructor fills, and five @Bindable variables whose setters are abstract, so
 * the subclass decides how a change reaches the views. The getters read the protected fields
 * directly and return whatever a setter last stored there. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind wraps a view tree of the same layout that is already
 * inflated, instead of inflating a new one.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.PwdEditText;

public abstract class DialogPayPasswordBinding extends ViewDataBinding {
  @NonNull
  public final View dividerDialog;

  @NonNull
  public final View dividerDialogTop;

  @NonNull
  public final ImageView ivDialogBalance;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final PwdEditText pwdDialog;

  @NonNull
  public final TextView tvDialogAmount;

  @NonNull
  public final TextView tvDialogBalance;

  @NonNull
  public final TextView tvDialogForgetPwd;

  @NonNull
  public final TextView tvDialogTip;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The subclass setters write these bindable fields and the getters below read them, so both
   * sides see the same value.
   */
  @Bindable
  protected double mWithdrawAmount;

  @Bindable
  protected String mDialogTip;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected double mBalance;

  @Bindable
  protected String mRestTip;

  /**
   * Stores each view reference as passed. _localFieldCount goes to ViewDataBinding unchanged and
   * tells it how many observable fields the subclass will watch.
   */
  protected DialogPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerDialog, View dividerDialogTop, ImageView ivDialogBalance,
      ImageView ivDialogClose, PwdEditText pwdDialog, TextView tvDialogAmount,
      TextView tvDialogBalance, TextView tvDialogForgetPwd, TextView tvDialogTip,
      TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerDialog = dividerDialog;
    this.dividerDialogTop = dividerDialogTop;
    this.ivDialogBalance = ivDialogBalance;
    this.ivDialogClose = ivDialogClose;
    this.pwdDialog = pwdDialog;
    this.tvDialogAmount = tvDialogAmount;
    this.tvDialogBalance = tvDialogBalance;
    this.tvDialogForgetPwd = tvDialogForgetPwd;
    this.tvDialogTip = tvDialogTip;
    this.tvDialogTitle = tvDialogTitle;
  }

  public abstract void setWithdrawAmount(double withdrawAmount);

  public double getWithdrawAmount() {
    return mWithdrawAmount;
  }

  public abstract void setDialogTip(String dialogTip);

  public String getDialogTip() {
    return mDialogTip;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setBalance(double balance);

  public double getBalance() {
    return mBalance;
  }

  public abstract void setRestTip(String restTip);

  public String getRestTip() {
    return mRestTip;
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_pay_password, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // the caller must add it to a hierarchy.
    return ViewDataBinding.<DialogPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_pay_password, null, false, component);
  }

  public static DialogPayPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding.bind so the binding is built around the existing
    // view tree; the cast narrows the library result to this type.
    return (DialogPayPasswordBinding)bind(component, view, R.layout.dialog_pay_password);
  }
}
