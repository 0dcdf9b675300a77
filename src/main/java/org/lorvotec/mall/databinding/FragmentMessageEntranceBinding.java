package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Binding for the message entrance: the official-notice row with its count and the online
 * service row, both clickable through the click handler.
 */
public abstract class FragmentMessageEntranceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final LinearLayout llServiceOnline;

  @NonNull
  public final TextView lrNotification;

  /**
   * Listener of both rows; it tells them apart by the clicked view's id.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  protected FragmentMessageEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNotification, LinearLayout llServiceOnline,
      TextView lrNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNotification = llNotification;
    this.llServiceOnline = llServiceOnline;
    this.lrNotification = lrNotification;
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
  public static FragmentMessageEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageEntranceBinding>inflateInternal(inflater, R.layout.fragment_message_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMessageEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageEntranceBinding>inflateInternal(inflater, R.layout.fragment_message_entrance, null, false, component);
  }

  /**
   * The view must be the root of a fragment_message_entrance layout, or the cast in the
   * overload below fails.
   */
  public static FragmentMessageEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageEntranceBinding)bind(component, view, R.layout.fragment_message_entrance);
  }
}
