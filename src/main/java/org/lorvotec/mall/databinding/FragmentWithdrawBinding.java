/*
 * Defines the typed handle for the withdraw layout. It holds twenty-one view references, set once
 * by the constructor, and four bindable variables: certification info, an icon URL, a maximum
 * withdrawal amount and a click handler. Instances come from inflate or bind, which resolve to
 * fragment_withdraw and fall back to the default binding component. A subclass implements the
 * abstract setters and turns them into view updates, while the getters here just return the stored
 * values.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class FragmentWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final View dividerBelowWithdraw;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final EditText edtBankId;

  @NonNull
  public final EditText edtBankName;

  @NonNull
  public final EditText edtWithdrawAmount;

  @NonNull
  public final ImageView ivWithdrawRmb;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvBankIdTip;

  @NonNull
  public final TextView tvBankNameTip;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvIdTip;

  @NonNull
  public final TextView tvMaxWithdraw;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvWithdrawInputTip;

  @NonNull
  public final TextView tvWithdrawPoundageTip;

  @NonNull
  public final TextView tvWithdrawTip;

  @NonNull
  public final View viewBgBankInfo;

  @NonNull
  public final View viewBgWithdraw;

  /**
   * Holds the last certification info given to the setter, which may be null; the subclass reads
   * it on rebind.
   */
  @Bindable
  protected CertificationInfo mUserCertificationInfo;

  @Bindable
  protected String mIconUrl;

  /**
   * Because this is a primitive, it reads 0.0 until set and can never be null, unlike the other
   * three variables.
   */
  @Bindable
  protected double mMaxWithdrawAmount;

  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * Assigns each parameter to the field of the same name. Many share the TextView or View type, so
   * arguments in the wrong order would compile and bind the wrong views.
   */
  protected FragmentWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, View dividerBelowWithdraw, View dividerTop, EditText edtBankId,
      EditText edtBankName, EditText edtWithdrawAmount, ImageView ivWithdrawRmb,
      RoundImageView rivAvatar, TextView tvBankIdTip, TextView tvBankNameTip, TextView tvDetail,
      TextView tvId, TextView tvIdTip, TextView tvMaxWithdraw, TextView tvName, TextView tvNameTip,
      TextView tvWithdrawInputTip, TextView tvWithdrawPoundageTip, TextView tvWithdrawTip,
      View viewBgBankInfo, View viewBgWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.dividerBelowWithdraw = dividerBelowWithdraw;
    this.dividerTop = dividerTop;
    this.edtBankId = edtBankId;
    this.edtBankName = edtBankName;
    this.edtWithdrawAmount = edtWithdrawAmount;
    this.ivWithdrawRmb = ivWithdrawRmb;
    this.rivAvatar = rivAvatar;
    this.tvBankIdTip = tvBankIdTip;
    this.tvBankNameTip = tvBankNameTip;
    this.tvDetail = tvDetail;
    this.tvId = tvId;
    this.tvIdTip = tvIdTip;
    this.tvMaxWithdraw = tvMaxWithdraw;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvWithdrawInputTip = tvWithdrawInputTip;
    this.tvWithdrawPoundageTip = tvWithdrawPoundageTip;
    this.tvWithdrawTip = tvWithdrawTip;
    this.viewBgBankInfo = viewBgBankInfo;
    this.viewBgWithdraw = viewBgWithdraw;
  }

  /**
   * Implemented by the subclass, which records the change and requests a rebind before any view
   * shows the new value.
   */
  public abstract void setUserCertificationInfo(@Nullable CertificationInfo userCertificationInfo);

  @Nullable
  public CertificationInfo getUserCertificationInfo() {
    return mUserCertificationInfo;
  }

  public abstract void setIconUrl(@Nullable String iconUrl);

  @Nullable
  public String getIconUrl() {
    return mIconUrl;
  }

  /**
   * Takes a primitive, so there is no null case, unlike the other setters.
   */
  public abstract void setMaxWithdrawAmount(double maxWithdrawAmount);

  public double getMaxWithdrawAmount() {
    return mMaxWithdrawAmount;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates fragment_withdraw under the optional parent through the four-argument form, using the
   * default binding component.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWithdrawBinding>inflateInternal(inflater, R.layout.fragment_withdraw, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_withdraw; the cast in the two-argument form
   * assumes that layout.
   */
  public static FragmentWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWithdrawBinding)bind(component, view, R.layout.fragment_withdraw);
  }
}
