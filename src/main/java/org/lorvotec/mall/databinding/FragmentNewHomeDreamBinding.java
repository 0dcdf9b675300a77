/*
 * Holds typed references to the six named views of the new-home-dream layout: a CommonTabLayout,
 * an IconEditText, two AccountCenterItem views, a LinearLayout and a ViewPager. The layout binds
 * no variables, so the class only exposes these views and the factory methods. inflate builds the
 * views from R.layout.fragment_new_home_dream, and bind wraps a tree already inflated from that
 * layout.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.IconEditText;

/**
 * Declares no bindable variables and no setters. ViewDataBinding supplies the concrete subclass
 * for this layout.
 */
public abstract class FragmentNewHomeDreamBinding extends ViewDataBinding {
  @NonNull
  public final CommonTabLayout ctlClass;

  @NonNull
  public final IconEditText iedtHomeDream;

  @NonNull
  public final AccountCenterItem ivDreamPersonal;

  @NonNull
  public final AccountCenterItem ivDreamPublish;

  @NonNull
  public final LinearLayout llHomeTitle;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores each view passed in by the subclass. The fields are final, so the references never
   * change for the life of the binding.
   */
  protected FragmentNewHomeDreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTabLayout ctlClass, IconEditText iedtHomeDream, AccountCenterItem ivDreamPersonal,
      AccountCenterItem ivDreamPublish, LinearLayout llHomeTitle, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlClass = ctlClass;
    this.iedtHomeDream = iedtHomeDream;
    this.ivDreamPersonal = ivDreamPersonal;
    this.ivDreamPublish = ivDreamPublish;
    this.llHomeTitle = llHomeTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static FragmentNewHomeDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component. attachToParent decides whether the root is added to parent or
    // only takes layout parameters from it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Every inflate path ends here or in the parentless form, and the layout id decides which
    // subclass inflateInternal returns.
    return ViewDataBinding.<FragmentNewHomeDreamBinding>inflateInternal(inflater, R.layout.fragment_new_home_dream, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentNewHomeDreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewHomeDreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached root with no layout parameters from a parent.
    return ViewDataBinding.<FragmentNewHomeDreamBinding>inflateInternal(inflater, R.layout.fragment_new_home_dream, null, false, component);
  }

  public static FragmentNewHomeDreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewHomeDreamBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_new_home_dream.
    return (FragmentNewHomeDreamBinding)bind(component, view, R.layout.fragment_new_home_dream);
  }
}
