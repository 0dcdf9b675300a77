package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * Binding for fragment_home: the refresh layout around a scroll view that holds the included
 * header_home_fragment and the product list. The unread count is handed on to the header.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final HeaderHomeFragmentBinding headerInclude;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvHome;

  @NonNull
  public final SwipeRefreshLayout srfHome;

  /**
   * Unread message count; the Impl passes it to the header's binding.
   */
  @Bindable
  protected int mUnreadMsgCount;

  /**
   * headerInclude is the binding of the included header, made while the views are mapped.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderHomeFragmentBinding headerInclude, NestedScrollView nsvHome, RecyclerView rvHome,
      SwipeRefreshLayout srfHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerInclude = headerInclude;
    this.nsvHome = nsvHome;
    this.rvHome = rvHome;
    this.srfHome = srfHome;
  }

  public abstract void setUnreadMsgCount(int unreadMsgCount);

  public int getUnreadMsgCount() {
    return mUnreadMsgCount;
  }

  /**
   * Uses the default binding component; attachToRoot true also adds the inflated root to root.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a fragment_home layout, or the cast in the
   * overload below fails.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
