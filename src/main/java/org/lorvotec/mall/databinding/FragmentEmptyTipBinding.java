package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

/**
 * Binding for the page that shows a title and a tip; it has no bindable variables, only views
 * looked up by id.
 */
public abstract class FragmentEmptyTipBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar baseTitleBar;

  @NonNull
  public final TextView tvTip;

  protected FragmentEmptyTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar baseTitleBar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleBar = baseTitleBar;
    this.tvTip = tvTip;
  }

  /**
   * Uses the default binding component; attachToRoot true also adds the inflated root to root.
   */
  @NonNull
  public static FragmentEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyTipBinding>inflateInternal(inflater, R.layout.fragment_empty_tip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmptyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmptyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmptyTipBinding>inflateInternal(inflater, R.layout.fragment_empty_tip, null, false, component);
  }

  /**
   * The view must be the root of a fragment_empty_tip layout, or the cast in the
   * overload below fails.
   */
  public static FragmentEmptyTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmptyTipBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmptyTipBinding)bind(component, view, R.layout.fragment_empty_tip);
  }
}
