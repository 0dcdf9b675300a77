/*
 * Holds the views of the fragment_base layout as final fields: a ConstraintLayout container and a
 * CommonTitleBar. Static factories either inflate that layout or attach to a view that is already
 * inflated. The short overloads fill in DataBindingUtil's default component and then delegate to
 * the overloads that take a component. Those overloads call ViewDataBinding with the fragment_base
 * layout id, and ViewDataBinding builds the concrete subclass.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.ui.widget.CommonTitleBar;

public abstract class FragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final CommonTitleBar baseTitleBar;

  /**
   * Stores the views the subclass located. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its tracking of observed fields.
   */
  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout baseContainer, CommonTitleBar baseTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.baseTitleBar = baseTitleBar;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules. When it is true, the tree is added to root. When
    // it is false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and has
    // no parent layout params.
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_base, null, false, component);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_base layout. The general binding returned for
    // that layout id is cast to this type.
    return (FragmentBaseBinding)bind(component, view, org.lorvotec.mall.R.layout.fragment_base);
  }
}
