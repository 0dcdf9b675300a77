/*
 * Gives typed access to the views of the publish form layout and declares the three values that
 * drive it: an edit-mode flag, a click handler and a design-detail bean. The static inflate and
 * bind factories go through ViewDataBinding for R.layout.fragment_publish_diy, which builds the
 * concrete subclass for that layout. That subclass hands every view to the protected constructor
 * in a fixed order and implements the abstract setters. Callers inflate or bind first and then set
 * the variables. Each setter schedules a rebind that refreshes the views from the stored values.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignDetailInfoBean;
import org.lorvotec.mall.ui.widget.RoundImageView;

/**
 * Keeps one final reference per form view, so callers can read input text or adjust views directly
 * without calling findViewById.
 */
public abstract class FragmentPublishDiyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSendApproval;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtFeature;

  @NonNull
  public final EditText edtMaterial;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtRegion;

  /**
   * These are ConstraintLayout Groups, so setting visibility on a group shows or hides all of its
   * member views together. The subclass hides the feature and material sections this way.
   */
  @NonNull
  public final Group groupFeature;

  @NonNull
  public final Group groupMaterial;

  @NonNull
  public final ImageView ivPolicy;

  @NonNull
  public final RoundImageView ivUpload1;

  @NonNull
  public final RoundImageView ivUpload2;

  @NonNull
  public final RoundImageView ivUpload3;

  @NonNull
  public final TextView tvFeatureTip;

  @NonNull
  public final TextView tvImageTip;

  @NonNull
  public final TextView tvMaterialTip;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvPolicyTip;

  @NonNull
  public final TextView tvPolicyTipConfirm;

  @NonNull
  public final TextView tvRegionTip;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewBgFeature;

  @NonNull
  public final View viewBgImage;

  @NonNull
  public final View viewBgMaterial;

  @NonNull
  public final View viewBgName;

  @NonNull
  public final View viewBgRegion;

  /**
   * Bindable state is written only through the abstract setters and read back when the bindings
   * run. Until a setter is called, the flag is false and both references are null.
   */
  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected View.OnClickListener mClickHandler;

  @Bindable
  protected DesignDetailInfoBean mDesignDetail;

  /**
   * The subclass passes the views in exactly this parameter order. _localFieldCount is the number
   * of observable fields the base class tracks.
   */
  protected FragmentPublishDiyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendApproval, EditText edtDesc, EditText edtFeature, EditText edtMaterial,
      EditText edtName, EditText edtRegion, Group groupFeature, Group groupMaterial,
      ImageView ivPolicy, RoundImageView ivUpload1, RoundImageView ivUpload2,
      RoundImageView ivUpload3, TextView tvFeatureTip, TextView tvImageTip, TextView tvMaterialTip,
      TextView tvNameTip, TextView tvPolicyTip, TextView tvPolicyTipConfirm, TextView tvRegionTip,
      TextView tvRule, TextView tvStatus, View viewBgFeature, View viewBgImage, View viewBgMaterial,
      View viewBgName, View viewBgRegion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendApproval = btnSendApproval;
    this.edtDesc = edtDesc;
    this.edtFeature = edtFeature;
    this.edtMaterial = edtMaterial;
    this.edtName = edtName;
    this.edtRegion = edtRegion;
    this.groupFeature = groupFeature;
    this.groupMaterial = groupMaterial;
    this.ivPolicy = ivPolicy;
    this.ivUpload1 = ivUpload1;
    this.ivUpload2 = ivUpload2;
    this.ivUpload3 = ivUpload3;
    this.tvFeatureTip = tvFeatureTip;
    this.tvImageTip = tvImageTip;
    this.tvMaterialTip = tvMaterialTip;
    this.tvNameTip = tvNameTip;
    this.tvPolicyTip = tvPolicyTip;
    this.tvPolicyTipConfirm = tvPolicyTipConfirm;
    this.tvRegionTip = tvRegionTip;
    this.tvRule = tvRule;
    this.tvStatus = tvStatus;
    this.viewBgFeature = viewBgFeature;
    this.viewBgImage = viewBgImage;
    this.viewBgMaterial = viewBgMaterial;
    this.viewBgName = viewBgName;
    this.viewBgRegion = viewBgRegion;
  }

  /**
   * The implementation stores the flag, marks it dirty and schedules a rebind. The visible views
   * therefore change only after the pending bindings run, not during this call.
   */
  public abstract void setEditMode(boolean editMode);

  /**
   * Returns the last value passed to setEditMode, or false if it was never called.
   */
  public boolean getEditMode() {
    return mEditMode;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDesignDetail(@Nullable DesignDetailInfoBean designDetail);

  @Nullable
  public DesignDetailInfoBean getDesignDetail() {
    return mDesignDetail;
  }

  /**
   * This is the usual entry point. It supplies the default binding component and delegates to the
   * four-argument overload.
   */
  @NonNull
  public static FragmentPublishDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentPublishDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishDiyBinding>inflateInternal(inflater, R.layout.fragment_publish_diy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, which suits a caller that adds the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentPublishDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishDiyBinding>inflateInternal(inflater, R.layout.fragment_publish_diy, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_publish_diy. The cast in the overload
   * below assumes the view came from that layout.
   */
  public static FragmentPublishDiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishDiyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPublishDiyBinding)bind(component, view, R.layout.fragment_publish_diy);
  }
}
