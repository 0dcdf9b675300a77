/*
 * Holds the views of the designer homepage layout. These include an avatar, a level icon, text
 * views for name, level, mobile and slogan, labels, dividers, a background view and a RecyclerView
 * of works. Two bindable variables drive those views: a DesignerInfoBean and a map from design
 * level to icon resource. Their setters are abstract, and the subclass turns each set into a dirty
 * bit plus a rebind request. The static inflate and bind overloads all reach ViewDataBinding with
 * the fragment_designer_homepage layout id. When no component is given, they fill in
 * DataBindingUtil's default component.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class FragmentDesignerHomepageBinding extends ViewDataBinding {
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerWork;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final RecyclerView rvDesignerWorks;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvSloganTip;

  @NonNull
  public final TextView tvWorkTip;

  @NonNull
  public final View viewBgDesignerInfo;

  /**
   * The subclass setter writes this field. getDesignerInfo and the binding pass read it. It may be
   * null.
   */
  @Bindable
  protected DesignerInfoBean mDesignerInfo;

  /**
   * Keys are design levels as returned by DesignerInfoBean.getDesignLevel. Values are passed on as
   * the level icon resource. A missing key unboxes to 0.
   */
  @Bindable
  protected Map<Integer, Integer> mDesignerLevelIconMap;

  /**
   * Takes thirteen views in a fixed parameter order. The subclass constructor casts its mapped
   * slots in that same order, so the two must change together.
   */
  protected FragmentDesignerHomepageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dividerTop, View dividerWork, RoundImageView ivIcon,
      ImageView ivLevelIcon, RecyclerView rvDesignerWorks, TextView tvAll, TextView tvLevel,
      TextView tvMobile, TextView tvName, TextView tvSlogan, TextView tvSloganTip,
      TextView tvWorkTip, View viewBgDesignerInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerTop = dividerTop;
    this.dividerWork = dividerWork;
    this.ivIcon = ivIcon;
    this.ivLevelIcon = ivLevelIcon;
    this.rvDesignerWorks = rvDesignerWorks;
    this.tvAll = tvAll;
    this.tvLevel = tvLevel;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSlogan = tvSlogan;
    this.tvSloganTip = tvSloganTip;
    this.tvWorkTip = tvWorkTip;
    this.viewBgDesignerInfo = viewBgDesignerInfo;
  }

  /**
   * Abstract so the implementation can also mark a dirty bit and request a rebind. Writing
   * mDesignerInfo directly would skip both, and the views would not refresh.
   */
  public abstract void setDesignerInfo(@Nullable DesignerInfoBean designerInfo);

  @Nullable
  public DesignerInfoBean getDesignerInfo() {
    return mDesignerInfo;
  }

  /**
   * Same contract as setDesignerInfo. A new map only triggers the level icon lookup again; the
   * designer texts are left alone.
   */
  public abstract void setDesignerLevelIconMap(@Nullable Map<Integer, Integer> DesignerLevelIconMap);

  @Nullable
  public Map<Integer, Integer> getDesignerLevelIconMap() {
    return mDesignerLevelIconMap;
  }

  @NonNull
  public static FragmentDesignerHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. attachToRoot decides whether the inflated tree
    // joins root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDesignerHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDesignerHomepageBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_designer_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDesignerHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDesignerHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentDesignerHomepageBinding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_designer_homepage, null, false, component);
  }

  @NonNull
  public static FragmentDesignerHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDesignerHomepageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view should be the root of this layout. The general binding found for the layout id is cast
    // to this class.
    return (FragmentDesignerHomepageBinding)bind(component, view, org.lorvotec.mall.R.layout.fragment_designer_homepage);
  }
}
