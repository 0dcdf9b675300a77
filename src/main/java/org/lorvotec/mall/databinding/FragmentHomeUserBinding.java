/*
 * Declares typed view handles and two bindable variables for the fragment_home_user layout, plus
 * static entry points that return an instance. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_home_user. The
 * subclass chosen for that layout id fills the final view fields through the protected
 * constructor. Callers then push a click listener and an unread count through the abstract
 * setters. The getters only read back the protected fields those setters write.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class FragmentHomeUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor, so it always refers to a view in the
   * hierarchy this binding was built on; inflating the layout again needs a new binding.
   */
  @NonNull
  public final AccountCenterItem aciBalance;

  @NonNull
  public final AccountCenterItem aciDaifahuo;

  @NonNull
  public final AccountCenterItem aciDaifukuan;

  @NonNull
  public final AccountCenterItem aciDaipingjia;

  @NonNull
  public final AccountCenterItem aciDaishouhuo;

  @NonNull
  public final AccountCenterItem aciEarnings;

  @NonNull
  public final AccountCenterItem aciFalvzixun;

  @NonNull
  public final AccountCenterItem aciFulihuodong;

  @NonNull
  public final AccountCenterItem aciKefu;

  @NonNull
  public final AccountCenterItem aciLookingForJob;

  @NonNull
  public final AccountCenterItem aciMengbi;

  @NonNull
  public final AccountCenterItem aciMyDesign;

  @NonNull
  public final AccountCenterItem aciRecommend;

  @NonNull
  public final AccountCenterItem aciShanxinzhi;

  @NonNull
  public final AccountCenterItem aciShimingxinxi;

  @NonNull
  public final AccountCenterItem aciShouhuodizhi;

  @NonNull
  public final AccountCenterItem aciTuihuo;

  @NonNull
  public final AccountCenterItem aciVoucher;

  @NonNull
  public final AccountCenterItem aciWodechengshi;

  @NonNull
  public final AccountCenterItem aciWodepingjia;

  @NonNull
  public final AccountCenterItem aciXieyi;

  @NonNull
  public final ConstraintLayout ctlPoint;

  @NonNull
  public final ImageView ivHeadUser;

  @NonNull
  public final ImageView ivJifen;

  @NonNull
  public final ImageView ivLevelIcon;

  /**
   * Declared as AccountCenterItem rather than ImageView despite its prefix, so ImageView-only
   * methods are not available on it.
   */
  @NonNull
  public final AccountCenterItem ivSetting;

  @NonNull
  public final ImageView ivShopCart;

  @NonNull
  public final ImageView ivUserNotify;

  @NonNull
  public final RoundImageView ivUsericon;

  @NonNull
  public final LinearLayout llAciMiddle;

  @NonNull
  public final ConstraintLayout llHomeUsertitle;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMiddleItem;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RelativeLayout rlAllOrder;

  @NonNull
  public final RelativeLayout rlUserHeader;

  @NonNull
  public final RecyclerView rvYouLike;

  @NonNull
  public final TextView tvDesignerLevelName;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvShanxin;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Holds the current click listener and is written only through setClickHandler in the subclass,
   * which also marks the binding dirty; assigning the field directly would not make the views pick
   * it up.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Stays 0 until setUnreadMsgCount runs, and, like mClickHandler, must change through its setter
   * so a rebind is scheduled.
   */
  @Bindable
  protected int mUnreadMsgCount;

  /**
   * The views arrive in field declaration order, after the count of observable local fields (the
   * subclass passes 0). Many parameters share a type, so a swapped argument would still compile
   * and bind the wrong view.
   */
  protected FragmentHomeUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AccountCenterItem aciBalance, AccountCenterItem aciDaifahuo, AccountCenterItem aciDaifukuan,
      AccountCenterItem aciDaipingjia, AccountCenterItem aciDaishouhuo,
      AccountCenterItem aciEarnings, AccountCenterItem aciFalvzixun,
      AccountCenterItem aciFulihuodong, AccountCenterItem aciKefu,
      AccountCenterItem aciLookingForJob, AccountCenterItem aciMengbi,
      AccountCenterItem aciMyDesign, AccountCenterItem aciRecommend,
      AccountCenterItem aciShanxinzhi, AccountCenterItem aciShimingxinxi,
      AccountCenterItem aciShouhuodizhi, AccountCenterItem aciTuihuo,
      AccountCenterItem aciVoucher, AccountCenterItem aciWodechengshi,
      AccountCenterItem aciWodepingjia, AccountCenterItem aciXieyi, ConstraintLayout ctlPoint,
      ImageView ivHeadUser, ImageView ivJifen, ImageView ivLevelIcon, AccountCenterItem ivSetting,
      ImageView ivShopCart, ImageView ivUserNotify, RoundImageView ivUsericon,
      LinearLayout llAciMiddle, ConstraintLayout llHomeUsertitle, LinearLayout llLike,
      LinearLayout llMiddleItem, LinearLayout llOrder, RelativeLayout rlAllOrder,
      RelativeLayout rlUserHeader, RecyclerView rvYouLike, TextView tvDesignerLevelName,
      TextView tvMemberLevel, TextView tvPoints, TextView tvShanxin, TextView tvUserName,
      View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aciBalance = aciBalance;
    this.aciDaifahuo = aciDaifahuo;
    this.aciDaifukuan = aciDaifukuan;
    this.aciDaipingjia = aciDaipingjia;
    this.aciDaishouhuo = aciDaishouhuo;
    this.aciEarnings = aciEarnings;
    this.aciFalvzixun = aciFalvzixun;
    this.aciFulihuodong = aciFulihuodong;
    this.aciKefu = aciKefu;
    this.aciLookingForJob = aciLookingForJob;
    this.aciMengbi = aciMengbi;
    this.aciMyDesign = aciMyDesign;
    this.aciRecommend = aciRecommend;
    this.aciShanxinzhi = aciShanxinzhi;
    this.aciShimingxinxi = aciShimingxinxi;
    this.aciShouhuodizhi = aciShouhuodizhi;
    this.aciTuihuo = aciTuihuo;
    this.aciVoucher = aciVoucher;
    this.aciWodechengshi = aciWodechengshi;
    this.aciWodepingjia = aciWodepingjia;
    this.aciXieyi = aciXieyi;
    this.ctlPoint = ctlPoint;
    this.ivHeadUser = ivHeadUser;
    this.ivJifen = ivJifen;
    this.ivLevelIcon = ivLevelIcon;
    this.ivSetting = ivSetting;
    this.ivShopCart = ivShopCart;
    this.ivUserNotify = ivUserNotify;
    this.ivUsericon = ivUsericon;
    this.llAciMiddle = llAciMiddle;
    this.llHomeUsertitle = llHomeUsertitle;
    this.llLike = llLike;
    this.llMiddleItem = llMiddleItem;
    this.llOrder = llOrder;
    this.rlAllOrder = rlAllOrder;
    this.rlUserHeader = rlUserHeader;
    this.rvYouLike = rvYouLike;
    this.tvDesignerLevelName = tvDesignerLevelName;
    this.tvMemberLevel = tvMemberLevel;
    this.tvPoints = tvPoints;
    this.tvShanxin = tvShanxin;
    this.tvUserName = tvUserName;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * The subclass implementation records the listener and requests a rebind, so views see a new
   * listener only after the next binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setUnreadMsgCount(int unreadMsgCount);

  public int getUnreadMsgCount() {
    return mUnreadMsgCount;
  }

  /**
   * Inflates under root, attaching only when attachToRoot is true, and uses whatever default
   * DataBindingComponent is set on DataBindingUtil.
   */
  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root means no parent layout params are applied to the inflated root view.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeUserBinding>inflateInternal(inflater, R.layout.fragment_home_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeUserBinding>inflateInternal(inflater, R.layout.fragment_home_user, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_home_user instead of inflating a new one.
   */
  public static FragmentHomeUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because this layout id selects the subclass for fragment_home_user.
   */
  @Deprecated
  public static FragmentHomeUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeUserBinding)bind(component, view, R.layout.fragment_home_user);
  }
}
