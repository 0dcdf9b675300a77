/*
 * Declares typed final view fields and a click handler property for the fragment_my_design layout.
 * It also holds static factories that inflate the layout or bind an already inflated view. Each
 * factory without a component argument passes the DataBindingUtil default component to its
 * deprecated overload. That overload does the work through inflateInternal or the base bind.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

/**
 * Binding for the my-designs page: title bar, homepage link, publish button and the design list.
 */
public abstract class FragmentMyDesignBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPublicDesign;

  @NonNull
  public final CommonTitleBar ctbMyDesign;

  @NonNull
  public final RecyclerView rvMyDesign;

  @NonNull
  public final TextView tvMyHomepage;

  /**
   * Listener of the homepage link and the publish button.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The fields are final, so they are set only here, from the views a subclass pulls out of its
   * bindings array; each argument must go to the matching parameter.
   */
  protected FragmentMyDesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPublicDesign, CommonTitleBar ctbMyDesign, RecyclerView rvMyDesign,
      TextView tvMyHomepage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPublicDesign = btnPublicDesign;
    this.ctbMyDesign = ctbMyDesign;
    this.rvMyDesign = rvMyDesign;
    this.tvMyHomepage = tvMyHomepage;
  }

  /**
   * Abstract so that the concrete binding can also mark the handler dirty and schedule a rebind;
   * writing mClickHandler alone would not update the views.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    // Returns the last value stored by setClickHandler, or null before the first call.
    return mClickHandler;
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component kept by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentMyDesignBinding>inflateInternal(inflater, R.layout.fragment_my_design, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<FragmentMyDesignBinding>inflateInternal(inflater, R.layout.fragment_my_design, null, false, component);
  }

  /**
   * The view must be the root of a fragment_my_design layout, or the cast in the
   * overload below fails.
   */
  public static FragmentMyDesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyDesignBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyDesignBinding)bind(component, view, R.layout.fragment_my_design);
  }
}
