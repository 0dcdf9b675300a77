/*
 * Holds the views of the fragment_common_image_viewer layout: a close ImageView, left and right
 * switch ImageViews, and the MyViewPager that pages through images. Callers get an instance only
 * through the static inflate or bind overloads. Each overload ends in ViewDataBinding's
 * inflateInternal or bind with the same layout id. The shorter overloads supply DataBindingUtil's
 * default component. The layout declares no variables, so the class offers view references and
 * nothing else.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.ui.widget.MyViewPager;

public abstract class FragmentCommonImageViewerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSwitchLeft;

  @NonNull
  public final ImageView ivSwitchRight;

  @NonNull
  public final MyViewPager mvpImageViewer;

  /**
   * Views arrive in whatever slot order the subclass reads from its mapped array. Callers depend
   * on the field names, not on that order.
   */
  protected FragmentCommonImageViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivSwitchLeft, ImageView ivSwitchRight,
      MyViewPager mvpImageViewer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSwitchLeft = ivSwitchLeft;
    this.ivSwitchRight = ivSwitchRight;
    this.mvpImageViewer = mvpImageViewer;
  }

  @NonNull
  public static FragmentCommonImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root is
    // used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonImageViewerBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_common_image_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentCommonImageViewerBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_common_image_viewer, null, false, component);
  }

  @NonNull
  public static FragmentCommonImageViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonImageViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout. The general binding found for the layout id is cast
    // to this class.
    return (FragmentCommonImageViewerBinding)bind(component, view, org.lorvotec.mall.R.layout.fragment_common_image_viewer);
  }
}
