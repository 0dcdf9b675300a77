/*
 * Gives typed, final access to seven views of the fragment_new_home_dream_city_sub layout. A
 * concrete binding locates the views, and this constructor assigns them once. The static inflate
 * and bind methods create such a binding or attach one to an existing view. The overloads without
 * a component fill in the DataBindingUtil default and call the deprecated ones, which hand the
 * layout id to the base class.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;

/**
 * Binding for one dream city category: app bar with banner and tabs, the dream list in a scroll
 * view, and a container for the rank list fragment. It has no bindable variables.
 */
public abstract class FragmentNewHomeDreamCitySubBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommonTabLayout ctlClass;

  @NonNull
  public final NestedScrollView nsvHome;

  @NonNull
  public final RecyclerView rvDream;

  @NonNull
  public final SwipeRefreshLayout srlHome;

  /**
   * Parameters follow the field names alphabetically, not slot order; for instance container is
   * the third argument but the subclass takes it from slot 6 of its bindings array.
   */
  protected FragmentNewHomeDreamCitySubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Banner bannerHome, FrameLayout container,
      CommonTabLayout ctlClass, NestedScrollView nsvHome, RecyclerView rvDream,
      SwipeRefreshLayout srlHome) {
    // The local field count goes to the base; the views are stored after the base constructor
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bannerHome = bannerHome;
    this.container = container;
    this.ctlClass = ctlClass;
    this.nsvHome = nsvHome;
    this.rvDream = rvDream;
    this.srlHome = srlHome;
  }

  @NonNull
  public static FragmentNewHomeDreamCitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null; it is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeDreamCitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step; root is used as
    // parent only if given.
    return ViewDataBinding.<FragmentNewHomeDreamCitySubBinding>inflateInternal(inflater, R.layout.fragment_new_home_dream_city_sub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewHomeDreamCitySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewHomeDreamCitySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentNewHomeDreamCitySubBinding>inflateInternal(inflater, R.layout.fragment_new_home_dream_city_sub, null, false, component);
  }

  /**
   * The view must be the root of a fragment_new_home_dream_city_sub layout, or the cast in the
   * overload below fails.
   */
  public static FragmentNewHomeDreamCitySubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeDreamCitySubBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewHomeDreamCitySubBinding)bind(component, view, R.layout.fragment_new_home_dream_city_sub);
  }
}
