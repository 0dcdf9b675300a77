/*
 * Holds twenty views of the fragment_detail_2 layout under their id names. They are an EditText
 * with a send TextView and a Group, four LRImageInfoView items, a ProgressBar, a RoundImageView,
 * two RecyclerViews, a level ImageView and several TextViews. Three bindable variables are kept in
 * protected fields: a DreamCityResponse.DreamCityBean, a map from Integer to Integer icon entries,
 * and a View.OnClickListener. Their setters are abstract, and each getter returns the last stored
 * value. The static inflate and bind overloads all resolve to ViewDataBinding with the
 * fragment_detail_2 layout id. The shorter overloads supply DataBindingUtil's default component.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class FragmentDetail2Binding extends ViewDataBinding {
  @NonNull
  public final EditText edtReply;

  @NonNull
  public final Group groupReply;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final LRImageInfoView lrCai;

  @NonNull
  public final LRImageInfoView lrComment;

  @NonNull
  public final LRImageInfoView lrDianzan;

  @NonNull
  public final LRImageInfoView lrShare;

  @NonNull
  public final ProgressBar pbDreamProgress;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvScoreProgress;

  @NonNull
  public final TextView tvSendReply;

  @NonNull
  public final TextView tvSubject;

  /**
   * Written by the implementing setter and returned as is by getDreamDetailBean. May be null.
   */
  @Bindable
  protected DreamCityResponse.DreamCityBean mDreamDetailBean;

  /**
   * Held exactly as given. getLevelIconMap returns this same reference, so changes made through it
   * are visible to the binding without a setter call.
   */
  @Bindable
  protected Map<Integer, Integer> mLevelIconMap;

  /**
   * A single listener object. The setter's annotation allows null.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * The twenty view parameters come in a fixed order that forms the contract with the implementing
   * constructor. Reordering them means reordering its casts as well.
   */
  protected FragmentDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtReply, Group groupReply, ImageView ivLevel, LRImageInfoView lrCai,
      LRImageInfoView lrComment, LRImageInfoView lrDianzan, LRImageInfoView lrShare,
      ProgressBar pbDreamProgress, RoundImageView rivAvatar, RecyclerView rvComment,
      RecyclerView rvImages, TextView tvComment, TextView tvContent, TextView tvCreateTime,
      TextView tvName, TextView tvPhone, TextView tvRead, TextView tvScoreProgress,
      TextView tvSendReply, TextView tvSubject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtReply = edtReply;
    this.groupReply = groupReply;
    this.ivLevel = ivLevel;
    this.lrCai = lrCai;
    this.lrComment = lrComment;
    this.lrDianzan = lrDianzan;
    this.lrShare = lrShare;
    this.pbDreamProgress = pbDreamProgress;
    this.rivAvatar = rivAvatar;
    this.rvComment = rvComment;
    this.rvImages = rvImages;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRead = tvRead;
    this.tvScoreProgress = tvScoreProgress;
    this.tvSendReply = tvSendReply;
    this.tvSubject = tvSubject;
  }

  /**
   * Abstract so the implementation can mark the value dirty and request a rebind as it stores it.
   * Writing the field directly would leave the views stale.
   */
  public abstract void setDreamDetailBean(@Nullable DreamCityResponse.DreamCityBean dreamDetailBean);

  @Nullable
  public DreamCityResponse.DreamCityBean getDreamDetailBean() {
    return mDreamDetailBean;
  }

  /**
   * Same contract as setDreamDetailBean, but for the level map.
   */
  public abstract void setLevelIconMap(@Nullable Map<Integer, Integer> LevelIconMap);

  @Nullable
  public Map<Integer, Integer> getLevelIconMap() {
    return mLevelIconMap;
  }

  /**
   * Same contract, for the click listener. Views that use the listener change only after the next
   * binding pass.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. When attachToRoot is true, the tree is added to root; when it is
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetail2Binding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_detail_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree with no parent layout params.
    return ViewDataBinding.<FragmentDetail2Binding>inflateInternal(inflater, org.lorvotec.mall.R.layout.fragment_detail_2, null, false, component);
  }

  @NonNull
  public static FragmentDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_detail_2 layout. The general binding found for the
    // layout id is cast to this class.
    return (FragmentDetail2Binding)bind(component, view, org.lorvotec.mall.R.layout.fragment_detail_2);
  }
}
