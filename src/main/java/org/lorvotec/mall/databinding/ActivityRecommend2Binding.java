/*
 * Declares the referral screen's binding type: one final field per view, plus one bindable
 * MyMemberInviteDto slot, and static factories that create instances. The inflate overloads
 * inflate R.layout.activity_recommend2 and return the binding for it. The bind overloads wrap a
 * view that already exists. The overloads without a component pass DataBindingUtil's default
 * component. A concrete subclass supplies the views in constructor order and implements the DTO
 * setter.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyMemberInviteDto;
import org.lorvotec.mall.ui.widget.RoundImageView;

public abstract class ActivityRecommend2Binding extends ViewDataBinding {
  @NonNull
  public final View bgCode;

  @NonNull
  public final CardView cvReferral;

  @NonNull
  public final CardView cvTeamData;

  @NonNull
  public final CardView cvTeamMember;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final EditText edtInviteCode;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final LinearLayout llInputCode;

  @NonNull
  public final NestedScrollView nsvInvite;

  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final RecyclerView rvTeamMember;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvCopyCode;

  @NonNull
  public final TextView tvCopyWechatId;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMyInviteCode;

  @NonNull
  public final TextView tvMyTeamData;

  @NonNull
  public final TextView tvMyTeamMember;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTip;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final TextView tvTotalEarningsTip;

  @NonNull
  public final TextView tvTotalUsers;

  @NonNull
  public final TextView tvTotalUsersTip;

  @NonNull
  public final TextView tvWechatId;

  @NonNull
  public final View viewDividerBelowReferral;

  @Bindable
  protected MyMemberInviteDto mMyInviteMemberDto;

  /**
   * Views arrive positionally in the alphabetical order of their field names. A caller that swaps
   * two arguments of the same type compiles cleanly but wires each field to the wrong view.
   */
  protected ActivityRecommend2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgCode, CardView cvReferral, CardView cvTeamData, CardView cvTeamMember, View dividerLeft,
      View dividerRight, EditText edtInviteCode, ImageView ivUserLevel, LinearLayout llInputCode,
      NestedScrollView nsvInvite, RoundImageView rivAvatar, RecyclerView rvTeamMember,
      TextView tvBottomTip, TextView tvCopyCode, TextView tvCopyWechatId, TextView tvMobile,
      TextView tvMyInviteCode, TextView tvMyTeamData, TextView tvMyTeamMember, TextView tvName,
      TextView tvNameTip, TextView tvRule, TextView tvSure, TextView tvTotalEarnings,
      TextView tvTotalEarningsTip, TextView tvTotalUsers, TextView tvTotalUsersTip,
      TextView tvWechatId, View viewDividerBelowReferral) {
    // _localFieldCount tells the base class how many observable fields the subclass watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCode = bgCode;
    this.cvReferral = cvReferral;
    this.cvTeamData = cvTeamData;
    this.cvTeamMember = cvTeamMember;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.edtInviteCode = edtInviteCode;
    this.ivUserLevel = ivUserLevel;
    this.llInputCode = llInputCode;
    this.nsvInvite = nsvInvite;
    this.rivAvatar = rivAvatar;
    this.rvTeamMember = rvTeamMember;
    this.tvBottomTip = tvBottomTip;
    this.tvCopyCode = tvCopyCode;
    this.tvCopyWechatId = tvCopyWechatId;
    this.tvMobile = tvMobile;
    this.tvMyInviteCode = tvMyInviteCode;
    this.tvMyTeamData = tvMyTeamData;
    this.tvMyTeamMember = tvMyTeamMember;
    this.tvName = tvName;
    this.tvNameTip = tvNameTip;
    this.tvRule = tvRule;
    this.tvSure = tvSure;
    this.tvTotalEarnings = tvTotalEarnings;
    this.tvTotalEarningsTip = tvTotalEarningsTip;
    this.tvTotalUsers = tvTotalUsers;
    this.tvTotalUsersTip = tvTotalUsersTip;
    this.tvWechatId = tvWechatId;
    this.viewDividerBelowReferral = viewDividerBelowReferral;
  }

  /**
   * Left abstract so the concrete binding can mark its dirty state and request a rebind along with
   * storing the value.
   */
  public abstract void setMyInviteMemberDto(@Nullable MyMemberInviteDto myInviteMemberDto);

  @Nullable
  public MyMemberInviteDto getMyInviteMemberDto() {
    return mMyInviteMemberDto;
  }

  @NonNull
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component. With attachToRoot false, root only supplies layout
    // parameters, following LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns the binding for its root.
    return ViewDataBinding.<ActivityRecommend2Binding>inflateInternal(inflater, R.layout.activity_recommend2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root is never attached anywhere and has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecommend2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument form, but with a null parent and attachToRoot forced to
    // false.
    return ViewDataBinding.<ActivityRecommend2Binding>inflateInternal(inflater, R.layout.activity_recommend2, null, false, component);
  }

  public static ActivityRecommend2Binding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommend2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by this layout id, and its result is cast down to this type.
    return (ActivityRecommend2Binding)bind(component, view, R.layout.activity_recommend2);
  }
}
