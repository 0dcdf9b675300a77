/*
 * Declares the typed handle for the activity_new_order_detail layout. It holds one final field per
 * view with an id and a single bindable OrderDetail variable. The static inflate and bind methods
 * resolve that layout and let ViewDataBinding build the concrete subclass, which passes the
 * located views to the protected constructor in the order listed. setOrderDetail is abstract so
 * the subclass decides how the value is stored and applied; getOrderDetail returns the last value
 * stored.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderDetail;

/**
 * Fields are public and final, so callers reach views directly, such as binding.btnLeft, without
 * looking them up by id.
 */
public abstract class ActivityNewOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKefu;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnMiddle;

  @NonNull
  public final Button btnMiddleMiddle;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnRightRight;

  @NonNull
  public final ConstraintLayout clGood;

  @NonNull
  public final ConstraintLayout clMiddle;

  @NonNull
  public final ConstraintLayout clMoney;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivDizhi;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llLookLogistics;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final RecyclerView rvYouLike;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvConsignee;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvFive;

  @NonNull
  public final TextView tvFour;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOrderPayTime;

  @NonNull
  public final TextView tvOrderSn;

  @NonNull
  public final TextView tvProductTotalAmount;

  @NonNull
  public final TextView tvProductTotalPrice;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus1;

  @NonNull
  public final TextView tvStatusInfo;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Holds the variable for the subclass; it stays null until setOrderDetail has stored a value.
   */
  @Bindable
  protected OrderDetail mOrderDetail;

  /**
   * Each argument is assigned to the field of the same name. Swapping two views of the same type
   * in a call would still compile but would wire the wrong view to a field.
   */
  protected ActivityNewOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnKefu, Button btnLeft, Button btnMiddle, Button btnMiddleMiddle, Button btnRight,
      Button btnRightRight, ConstraintLayout clGood, ConstraintLayout clMiddle,
      ConstraintLayout clMoney, ConstraintLayout clOrder, ConstraintLayout clTop, ImageView ivDizhi,
      ImageView ivStatus, LinearLayout llLike, LinearLayout llLookLogistics, RecyclerView rvOrder,
      RecyclerView rvYouLike, TextView tv, TextView tvAddress, TextView tvConsignee, TextView tvCopy,
      TextView tvCouponMoney, TextView tvFive, TextView tvFour, TextView tvFreight, TextView tvLook,
      TextView tvName, TextView tvOne, TextView tvOrderPayTime, TextView tvOrderSn,
      TextView tvProductTotalAmount, TextView tvProductTotalPrice, TextView tvShopName,
      TextView tvStatus, TextView tvStatus1, TextView tvStatusInfo, TextView tvStatusTip,
      TextView tvTotalMoney, TextView tvTwo, View view1, View view2) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKefu = btnKefu;
    this.btnLeft = btnLeft;
    this.btnMiddle = btnMiddle;
    this.btnMiddleMiddle = btnMiddleMiddle;
    this.btnRight = btnRight;
    this.btnRightRight = btnRightRight;
    this.clGood = clGood;
    this.clMiddle = clMiddle;
    this.clMoney = clMoney;
    this.clOrder = clOrder;
    this.clTop = clTop;
    this.ivDizhi = ivDizhi;
    this.ivStatus = ivStatus;
    this.llLike = llLike;
    this.llLookLogistics = llLookLogistics;
    this.rvOrder = rvOrder;
    this.rvYouLike = rvYouLike;
    this.tv = tv;
    this.tvAddress = tvAddress;
    this.tvConsignee = tvConsignee;
    this.tvCopy = tvCopy;
    this.tvCouponMoney = tvCouponMoney;
    this.tvFive = tvFive;
    this.tvFour = tvFour;
    this.tvFreight = tvFreight;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvOne = tvOne;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderSn = tvOrderSn;
    this.tvProductTotalAmount = tvProductTotalAmount;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvStatus1 = tvStatus1;
    this.tvStatusInfo = tvStatusInfo;
    this.tvStatusTip = tvStatusTip;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTwo = tvTwo;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Abstract: writing mOrderDetail is left to the subclass, and getOrderDetail returns only what
   * that setter stored; null is accepted.
   */
  public abstract void setOrderDetail(@Nullable OrderDetail orderDetail);

  @Nullable
  public OrderDetail getOrderDetail() {
    return mOrderDetail;
  }

  /**
   * Same as the four-argument form, using the default DataBindingComponent.
   */
  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_new_order_detail, adds it to root when
    // attachToRoot is true, and returns its binding cast to this type.
    return ViewDataBinding.<ActivityNewOrderDetailBinding>inflateInternal(inflater, R.layout.activity_new_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers that have no parent view at hand.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned detached and the caller adds
    // getRoot() where needed.
    return ViewDataBinding.<ActivityNewOrderDetailBinding>inflateInternal(inflater, R.layout.activity_new_order_detail, null, false, component);
  }

  /**
   * Binds to views already inflated from this layout instead of inflating new ones.
   */
  public static ActivityNewOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; view must be the root of
    // activity_new_order_detail for the cast to hold.
    return (ActivityNewOrderDetailBinding)bind(component, view, R.layout.activity_new_order_detail);
  }
}
