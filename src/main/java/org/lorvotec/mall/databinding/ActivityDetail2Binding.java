/*
 * Declares the typed handle for the activity_detail_2 layout. It holds one final field per view
 * with an id, plus three bindable variables: a DreamCityBean, a level-to-icon map and a click
 * handler, whose setters are left abstract. The static inflate and bind methods are the entry
 * points; each resolves the layout resource and hands it to ViewDataBinding, which builds the
 * concrete subclass and fills these fields through the protected constructor. Callers inflate or
 * bind first, then set the variables; the getters return whatever the subclass setters last
 * stored.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.parfoismeng.expandabletextviewlib.weiget.ExpandableTextView;

import java.util.Map;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.MultiImageView;
import org.lorvotec.mall.ui.widget.RoundImageView;

/**
 * Fields are public and final, so callers reach each view directly from the binding instead of
 * looking it up by id.
 */
public abstract class ActivityDetail2Binding extends ViewDataBinding {
  @NonNull
  public final EditText edtReply;

  @NonNull
  public final FrameLayout flIv;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final LRImageInfoView lrCai;

  @NonNull
  public final LRImageInfoView lrComment;

  @NonNull
  public final LRImageInfoView lrDianzan;

  @NonNull
  public final LRImageInfoView lrShare;

  @NonNull
  public final MultiImageView multiImagView;

  @NonNull
  public final ProgressBar pbDreamProgress;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvScoreProgress;

  @NonNull
  public final TextView tvSendReply;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final View view9;

  /**
   * Backing fields for the three variables; they stay null until the matching concrete setter has
   * stored a value.
   */
  @Bindable
  protected DreamCityResponse.DreamCityBean mDreamDetailBean;

  @Bindable
  protected Map<Integer, Integer> mLevelIconMap;

  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Receives views the subclass has already located, in the order listed here; _localFieldCount is
   * passed through to ViewDataBinding, which uses it to size its table of observed fields.
   */
  protected ActivityDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtReply, FrameLayout flIv, ImageView ivLevel, ImageView ivStatus,
      ImageView ivSupport, LRImageInfoView lrCai, LRImageInfoView lrComment,
      LRImageInfoView lrDianzan, LRImageInfoView lrShare, MultiImageView multiImagView,
      ProgressBar pbDreamProgress, RoundImageView rivAvatar, RecyclerView rvComment, TextView tvApply,
      TextView tvComment, ExpandableTextView tvContent, TextView tvCreateTime, TextView tvName,
      TextView tvPhone, TextView tvPhotoNumber, TextView tvRead, TextView tvScoreProgress,
      TextView tvSendReply, TextView tvSubject, View view9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtReply = edtReply;
    this.flIv = flIv;
    this.ivLevel = ivLevel;
    this.ivStatus = ivStatus;
    this.ivSupport = ivSupport;
    this.lrCai = lrCai;
    this.lrComment = lrComment;
    this.lrDianzan = lrDianzan;
    this.lrShare = lrShare;
    this.multiImagView = multiImagView;
    this.pbDreamProgress = pbDreamProgress;
    this.rivAvatar = rivAvatar;
    this.rvComment = rvComment;
    this.tvApply = tvApply;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvRead = tvRead;
    this.tvScoreProgress = tvScoreProgress;
    this.tvSendReply = tvSendReply;
    this.tvSubject = tvSubject;
    this.view9 = view9;
  }

  /**
   * Abstract so the subclass can store the bean, mark it dirty and schedule a rebind in one call;
   * null is accepted.
   */
  public abstract void setDreamDetailBean(@Nullable DreamCityResponse.DreamCityBean dreamDetailBean);

  @Nullable
  public DreamCityResponse.DreamCityBean getDreamDetailBean() {
    return mDreamDetailBean;
  }

  public abstract void setLevelIconMap(@Nullable Map<Integer, Integer> levelIconMap);

  @Nullable
  public Map<Integer, Integer> getLevelIconMap() {
    return mLevelIconMap;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_detail_2 and returns the binding created for it,
    // cast to this type.
    return ViewDataBinding.<ActivityDetail2Binding>inflateInternal(inflater, R.layout.activity_detail_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated tree stays detached and the caller adds
    // getRoot() where it needs it.
    return ViewDataBinding.<ActivityDetail2Binding>inflateInternal(inflater, R.layout.activity_detail_2, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_detail_2 rather than inflating a new one.
   */
  public static ActivityDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create; the cast holds only when view
    // is the root of activity_detail_2.
    return (ActivityDetail2Binding)bind(component, view, R.layout.activity_detail_2);
  }
}
