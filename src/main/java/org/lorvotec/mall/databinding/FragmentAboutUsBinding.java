/*
 * Declares the typed handle for the fragment_about_us layout. It holds seven final view fields,
 * which a subclass constructor fills, and no bindable variables, so callers reach the views only
 * through the fields. The inflate overloads all end in ViewDataBinding.inflateInternal with this
 * layout id and default the component to DataBindingUtil.getDefaultComponent(). bind wraps an
 * existing view tree of the same layout instead of inflating one.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.SettingLineView;

public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final SettingLineView slHelp;

  @NonNull
  public final SettingLineView slPlatformPolicy;

  @NonNull
  public final SettingLineView slPrivacyPolicy;

  @NonNull
  public final SettingLineView slSoftwareUsagePolicy;

  @NonNull
  public final SettingLineView slVersionCheck;

  @NonNull
  public final TextView tvShareTip;

  /**
   * Keeps each view reference as passed; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivQrCode, SettingLineView slHelp, SettingLineView slPlatformPolicy,
      SettingLineView slPrivacyPolicy, SettingLineView slSoftwareUsagePolicy,
      SettingLineView slVersionCheck, TextView tvShareTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.slHelp = slHelp;
    this.slPlatformPolicy = slPlatformPolicy;
    this.slPrivacyPolicy = slPrivacyPolicy;
    this.slSoftwareUsagePolicy = slSoftwareUsagePolicy;
    this.slVersionCheck = slVersionCheck;
    this.tvShareTip = tvShareTip;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree joins root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result for this layout id to this type.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
