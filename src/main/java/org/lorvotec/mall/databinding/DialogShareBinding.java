/*
 * Declares the typed handle for the dialog_share layout. It holds six final view fields, which a
 * subclass constructor fills, and one @Bindable click handler whose setter is abstract, so the
 * subclass decides how the handler reaches the views. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id and default the component to
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing view tree of that layout.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivFriend;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvFriend;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass setter writes this field and getClickHandler reads it back unchanged.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Keeps each view reference as passed and forwards _localFieldCount to ViewDataBinding.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, ImageView ivCircle, ImageView ivFriend, TextView tvCircle,
      TextView tvFriend, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivCircle = ivCircle;
    this.ivFriend = ivFriend;
    this.tvCircle = tvCircle;
    this.tvFriend = tvFriend;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library result for this layout id to this type.
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
