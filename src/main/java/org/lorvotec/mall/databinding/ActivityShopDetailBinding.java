/*
 * Declares the view references and bindable variables for the shop detail screen layout, and the
 * static factories that build a binding for that layout. Each factory either inflates
 * R.layout.activity_shop_detail or binds a view that was already inflated from it. The shop info
 * and click handler variables live in protected fields here and are read back through the getters.
 * Storing them, marking them dirty and scheduling a rebind is left to the subclass's setters.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ShopDetailInfoBean;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;

/**
 * Seventeen final view fields are filled once by the constructor and never reassigned, so code may
 * hold them for the binding's lifetime.
 */
public abstract class ActivityShopDetailBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerShop;

  @NonNull
  public final CommonTabLayout ctlClass;

  @NonNull
  public final IconEditText iedtShop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgShop;

  @NonNull
  public final ImageView ivChengxinshangjia;

  @NonNull
  public final AccountCenterItem ivRightOne;

  @NonNull
  public final AccountCenterItem ivRightTwo;

  @NonNull
  public final ImageView ivShopIcon;

  @NonNull
  public final ImageView ivShopLevel;

  @NonNull
  public final ImageView ivShopNotify;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsvProductList;

  @NonNull
  public final RecyclerView rvShopProduct;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvShopName;

  /**
   * Holds the last value passed to setShopInfo; the implementation's binding pass reads it from
   * this field, so writes must go through the setter to trigger a refresh.
   */
  @Bindable
  protected ShopDetailInfoBean mShopInfo;

  /**
   * Same pattern as mShopInfo: written by setClickHandler and read both by getClickHandler and by
   * the rebind that installs the listeners.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its table of watched observable fields;
   * the arguments after it are stored one to one in the same-named fields.
   */
  protected ActivityShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerShop, CommonTabLayout ctlClass, IconEditText iedtShop, ImageView ivBack,
      ImageView ivBgShop, ImageView ivChengxinshangjia, AccountCenterItem ivRightOne,
      AccountCenterItem ivRightTwo, ImageView ivShopIcon, ImageView ivShopLevel,
      ImageView ivShopNotify, LinearLayout llTop, NestedScrollView nsvProductList,
      RecyclerView rvShopProduct, Toolbar toolbar, View topView, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerShop = bannerShop;
    this.ctlClass = ctlClass;
    this.iedtShop = iedtShop;
    this.ivBack = ivBack;
    this.ivBgShop = ivBgShop;
    this.ivChengxinshangjia = ivChengxinshangjia;
    this.ivRightOne = ivRightOne;
    this.ivRightTwo = ivRightTwo;
    this.ivShopIcon = ivShopIcon;
    this.ivShopLevel = ivShopLevel;
    this.ivShopNotify = ivShopNotify;
    this.llTop = llTop;
    this.nsvProductList = nsvProductList;
    this.rvShopProduct = rvShopProduct;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvShopName = tvShopName;
  }

  /**
   * An implementation must store the value in mShopInfo and schedule a rebind, otherwise the
   * getter and the views drift apart.
   */
  public abstract void setShopInfo(@Nullable ShopDetailInfoBean shopInfo);

  @Nullable
  public ShopDetailInfoBean getShopInfo() {
    return mShopInfo;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Shortcut that supplies the default DataBindingComponent; root and attachToRoot follow the
   * LayoutInflater meaning.
   */
  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent view, delegating to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no layout
    // parameters from any container.
    return ViewDataBinding.<ActivityShopDetailBinding>inflateInternal(inflater, R.layout.activity_shop_detail, null, false, component);
  }

  /**
   * Use when the view was inflated from activity_shop_detail elsewhere; the default component is
   * supplied.
   */
  public static ActivityShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to create or return for this view.
    return (ActivityShopDetailBinding)bind(component, view, R.layout.activity_shop_detail);
  }
}
