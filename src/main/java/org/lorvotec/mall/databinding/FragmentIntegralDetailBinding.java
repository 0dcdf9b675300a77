/*
 * Declares view handles and a click-handler variable for the fragment_integral_detail layout, plus
 * static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_integral_detail.
 * The subclass chosen for that id fills the final fields through the protected constructor.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.lorvotec.mall.R;

public abstract class FragmentIntegralDetailBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardviewCommon;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvCommon;

  /**
   * The subclass fills this from slot 0, the root of the layout, so it is the same view that
   * getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout srfSubSelfProduct;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final View view;

  /**
   * Written by setClickHandler; getClickHandler returns whatever was stored last, or null if
   * nothing was.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Takes the seven views in field order; the subclass passes 0 observable local fields.
   */
  protected FragmentIntegralDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardviewCommon, NestedScrollView nsvHome,
      RecyclerView rvCommon, SwipeRefreshLayout srfSubSelfProduct, TextView tvIntegral,
      TextView tvOne, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewCommon = cardviewCommon;
    this.nsvHome = nsvHome;
    this.rvCommon = rvCommon;
    this.srfSubSelfProduct = srfSubSelfProduct;
    this.tvIntegral = tvIntegral;
    this.tvOne = tvOne;
    this.view = view;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates under root with the default component, attaching only when attachToRoot is true; a
   * null root applies no parent layout params.
   */
  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralDetailBinding>inflateInternal(inflater, R.layout.fragment_integral_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller must add the root itself.
   */
  @NonNull
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntegralDetailBinding>inflateInternal(inflater, R.layout.fragment_integral_detail, null, false, component);
  }

  /**
   * Wraps a hierarchy already inflated from fragment_integral_detail instead of inflating a new
   * one.
   */
  public static FragmentIntegralDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntegralDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout id selects the subclass for fragment_integral_detail.
    return (FragmentIntegralDetailBinding)bind(component, view, R.layout.fragment_integral_detail);
  }
}
