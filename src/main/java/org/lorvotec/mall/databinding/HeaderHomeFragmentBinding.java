/*
 * Declares the abstract binding for the home header layout: it holds non-null references to eleven
 * views from that layout and an unread-message count marked @Bindable. The static inflate
 * overloads build the header_home_fragment layout through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a view that is already inflated. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated Object-typed twin. A concrete subclass
 * passes the found views to the constructor and implements setUnreadMsgCount.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;

/**
 * Callers get an instance through inflate or bind, never by calling the protected constructor.
 */
public abstract class HeaderHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final CommonTabLayout ctlClass;

  @NonNull
  public final IconEditText iedtHome;

  @NonNull
  public final AccountCenterItem ivHomeCart;

  @NonNull
  public final ImageView ivHomeCategory;

  @NonNull
  public final AccountCenterItem ivHomeNotify;

  @NonNull
  public final LinearLayout llHomeTitle;

  @NonNull
  public final ConstraintLayout rlHomeHeader;

  @NonNull
  public final RecyclerView rvHomeHeader;

  @NonNull
  public final TextView tvHeaderRecommendTip;

  @NonNull
  public final TextView tvHomeNotificationBanner;

  /**
   * getUnreadMsgCount reads this field, and only the subclass setter writes it.
   */
  @Bindable
  protected int mUnreadMsgCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding; each view argument is stored by reference
   * in the matching final field.
   */
  protected HeaderHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerHome, CommonTabLayout ctlClass, IconEditText iedtHome,
      AccountCenterItem ivHomeCart, ImageView ivHomeCategory, AccountCenterItem ivHomeNotify,
      LinearLayout llHomeTitle, ConstraintLayout rlHomeHeader, RecyclerView rvHomeHeader,
      TextView tvHeaderRecommendTip, TextView tvHomeNotificationBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerHome = bannerHome;
    this.ctlClass = ctlClass;
    this.iedtHome = iedtHome;
    this.ivHomeCart = ivHomeCart;
    this.ivHomeCategory = ivHomeCategory;
    this.ivHomeNotify = ivHomeNotify;
    this.llHomeTitle = llHomeTitle;
    this.rlHomeHeader = rlHomeHeader;
    this.rvHomeHeader = rvHomeHeader;
    this.tvHeaderRecommendTip = tvHeaderRecommendTip;
    this.tvHomeNotificationBanner = tvHomeNotificationBanner;
  }

  /**
   * Each subclass decides whether setting the count also schedules a rebind.
   */
  public abstract void setUnreadMsgCount(int unreadMsgCount);

  public int getUnreadMsgCount() {
    return mUnreadMsgCount;
  }

  @NonNull
  public static HeaderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so this form behaves like the four-argument overload with
    // DataBindingUtil's global component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated header is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<HeaderHomeFragmentBinding>inflateInternal(inflater, R.layout.header_home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the header is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a view that the caller must add to a hierarchy
    // itself.
    return ViewDataBinding.<HeaderHomeFragmentBinding>inflateInternal(inflater, R.layout.header_home_fragment, null, false, component);
  }

  @NonNull
  public static HeaderHomeFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from header_home_fragment rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static HeaderHomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (HeaderHomeFragmentBinding)bind(component, view, R.layout.header_home_fragment);
  }
}
