package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.lorvotec.mall.R;

/**
 * Binding for the good-heart points detail: balances, a progress bar against the platform total
 * and a refreshable record list. The rule and old-records links take the click handler.
 */
public abstract class FragmentKindDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final ProgressBar pbKindProgress;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final SwipeRefreshLayout srfSubSelfProduct;

  @NonNull
  public final TextView tvAllKindBalance;

  @NonNull
  public final TextView tvKindBalance;

  @NonNull
  public final TextView tvMyKind;

  @NonNull
  public final TextView tvOldKind;

  @NonNull
  public final TextView tvPlatformKind;

  @NonNull
  public final TextView tvRule;

  /**
   * One listener for the rule and old-records links; null leaves them without a handler.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Argument order must match the subclass casts; the six TextViews can be swapped without a
   * compile error.
   */
  protected FragmentKindDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsvHome, ProgressBar pbKindProgress, RecyclerView rvCommon,
      SwipeRefreshLayout srfSubSelfProduct, TextView tvAllKindBalance, TextView tvKindBalance,
      TextView tvMyKind, TextView tvOldKind, TextView tvPlatformKind, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsvHome = nsvHome;
    this.pbKindProgress = pbKindProgress;
    this.rvCommon = rvCommon;
    this.srfSubSelfProduct = srfSubSelfProduct;
    this.tvAllKindBalance = tvAllKindBalance;
    this.tvKindBalance = tvKindBalance;
    this.tvMyKind = tvMyKind;
    this.tvOldKind = tvOldKind;
    this.tvPlatformKind = tvPlatformKind;
    this.tvRule = tvRule;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component; attachToRoot true also adds the inflated root to root.
   */
  @NonNull
  public static FragmentKindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKindDetailBinding>inflateInternal(inflater, R.layout.fragment_kind_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKindDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentKindDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKindDetailBinding>inflateInternal(inflater, R.layout.fragment_kind_detail, null, false, component);
  }

  /**
   * The view must be the root of a fragment_kind_detail layout, or the cast in the
   * overload below fails.
   */
  public static FragmentKindDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKindDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentKindDetailBinding)bind(component, view, R.layout.fragment_kind_detail);
  }
}
