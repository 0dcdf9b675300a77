/*
 * Declares the binding for the fragment_shanxinzhi layout. It gives final references to the card's
 * views and holds three bindable variables: a user-info bean, a click handler and an
 * Integer-to-Integer map named levelIconMap. The static inflate and bind factories go through
 * ViewDataBinding with R.layout.fragment_shanxinzhi, which builds the concrete binding for that
 * layout. That binding passes every view to the protected constructor in order and implements the
 * abstract setters. Callers create the binding first and then set the variables so the views can
 * be filled in.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.Map;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class FragmentShanxinzhiBinding extends ViewDataBinding {
  /**
   * Bindable state is written only through the abstract setters. The getters return it as stored,
   * and it is null until set.
   */
  @Bindable
  protected UserInfo mUserInfo;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The map is held as given, with no copy made here. Its Integer keys and values are read by the
   * concrete binding.
   */
  @Bindable
  protected Map<Integer, Integer> mLevelIconMap;

  @NonNull
  public final TextView btnShanxinzhiGiving;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivJifenTip;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivShanxinzhiTip;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvJifenTip;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShanxinzhi;

  @NonNull
  public final TextView tvShanxinzhiTip;

  @NonNull
  public final View viewBgCard;

  @NonNull
  public final View viewDividerMiddle;

  /**
   * The concrete binding must pass the views in this parameter order, because each argument is
   * stored in the field of the same name.
   */
  protected FragmentShanxinzhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnShanxinzhiGiving, ImageView ivBgTop, ImageView ivJifenTip, ImageView ivLevel,
      ImageView ivShanxinzhiTip, LinearLayout llLeft, LinearLayout llRight,
      RoundImageView rivAvatar, TextView tvBottomTip, TextView tvDetail, TextView tvJifen,
      TextView tvJifenTip, TextView tvName, TextView tvShanxinzhi, TextView tvShanxinzhiTip,
      View viewBgCard, View viewDividerMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShanxinzhiGiving = btnShanxinzhiGiving;
    this.ivBgTop = ivBgTop;
    this.ivJifenTip = ivJifenTip;
    this.ivLevel = ivLevel;
    this.ivShanxinzhiTip = ivShanxinzhiTip;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rivAvatar = rivAvatar;
    this.tvBottomTip = tvBottomTip;
    this.tvDetail = tvDetail;
    this.tvJifen = tvJifen;
    this.tvJifenTip = tvJifenTip;
    this.tvName = tvName;
    this.tvShanxinzhi = tvShanxinzhi;
    this.tvShanxinzhiTip = tvShanxinzhiTip;
    this.viewBgCard = viewBgCard;
    this.viewDividerMiddle = viewDividerMiddle;
  }

  /**
   * The implementation is expected to store the value and schedule a rebind, so the views update
   * on the next binding pass.
   */
  public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setLevelIconMap(@Nullable Map<Integer, Integer> levelIconMap);

  @Nullable
  public Map<Integer, Integer> getLevelIconMap() {
    return mLevelIconMap;
  }

  /**
   * Supplies the default binding component. If attachToRoot is false, root only provides layout
   * parameters for the inflated view.
   */
  @NonNull
  public static FragmentShanxinzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShanxinzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShanxinzhiBinding>inflateInternal(inflater, R.layout.fragment_shanxinzhi, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving it to the caller to place the root view.
   */
  @NonNull
  public static FragmentShanxinzhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShanxinzhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShanxinzhiBinding>inflateInternal(inflater, R.layout.fragment_shanxinzhi, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_shanxinzhi. The cast in the overload
   * below relies on the view coming from that layout.
   */
  public static FragmentShanxinzhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShanxinzhiBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShanxinzhiBinding)bind(component, view, R.layout.fragment_shanxinzhi);
  }
}
