/*
 * Defines the typed handle for the shop-detail layout. It holds fourteen view references, which
 * the constructor fills in once, and two bindable variables: the shop info and a click handler.
 * Callers get an instance through inflate or bind; each resolves to the layout
 * fragment_shop_detail and uses the default binding component when none is given. Variables change
 * through the abstract setters, which a subclass implements, and the getters only return the last
 * stored value.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public abstract class FragmentShopDetailBinding extends ViewDataBinding {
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
  public final NestedScrollView nsvProductList;

  @NonNull
  public final RecyclerView rvShopProduct;

  @NonNull
  public final TextView tvShopName;

  /**
   * Holds the last value given to setShopInfo, which may be null; the subclass reads it again on
   * each rebind.
   */
  @Bindable
  protected ShopDetailInfoBean mShopInfo;

  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * Only stores the view references. Each parameter after the root goes to the field of the same
   * name, and several share a type, so arguments passed in the wrong order would still compile and
   * wire the wrong views.
   */
  protected FragmentShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerShop, CommonTabLayout ctlClass, IconEditText iedtShop, ImageView ivBack,
      ImageView ivBgShop, ImageView ivChengxinshangjia, AccountCenterItem ivRightOne,
      AccountCenterItem ivRightTwo, ImageView ivShopIcon, ImageView ivShopLevel,
      ImageView ivShopNotify, NestedScrollView nsvProductList, RecyclerView rvShopProduct,
      TextView tvShopName) {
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
    this.nsvProductList = nsvProductList;
    this.rvShopProduct = rvShopProduct;
    this.tvShopName = tvShopName;
  }

  /**
   * Implemented by the subclass, which also marks the value dirty and asks for a rebind; this is
   * how shop info reaches the views.
   */
  public abstract void setShopInfo(@Nullable ShopDetailInfoBean shopInfo);

  /**
   * Returns whatever the last setter call stored, so it is null before any call.
   */
  @Nullable
  public ShopDetailInfoBean getShopInfo() {
    return mShopInfo;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates fragment_shop_detail under the optional parent through the four-argument form,
   * passing the default binding component.
   */
  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, again with the default component.
   */
  @NonNull
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShopDetailBinding>inflateInternal(inflater, R.layout.fragment_shop_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument form assumes the
   * view came from fragment_shop_detail.
   */
  public static FragmentShopDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShopDetailBinding)bind(component, view, R.layout.fragment_shop_detail);
  }
}
