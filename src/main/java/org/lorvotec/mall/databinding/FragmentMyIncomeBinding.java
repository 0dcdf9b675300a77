/*
 * Holds typed references to the named views of the my-income layout and the two values that layout
 * binds: a click listener and a MyIncomeBean. Callers get an instance in one of two ways. inflate
 * builds the views from R.layout.fragment_my_income, and bind wraps a view tree already inflated
 * from that layout. Both paths go through ViewDataBinding, which returns the concrete subclass.
 * Setting either value through its abstract setter leaves it to the subclass to push the new data
 * into the views.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyIncomeBean;

/**
 * The view fields and factory methods live here, while the setters and the work of copying data
 * into views come from a subclass. Each view field is final and assigned once in the constructor.
 */
public abstract class FragmentMyIncomeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWithdraw;

  @NonNull
  public final View clickHolderWithdrawHistory;

  @NonNull
  public final CardView cvDesignIncome;

  @NonNull
  public final CardView cvShanxinzhiInviteIncome;

  @NonNull
  public final CardView cvWithdraw;

  @NonNull
  public final View dividerBottomVer;

  @NonNull
  public final View dividerCenterHor;

  @NonNull
  public final View dividerUpVer;

  @NonNull
  public final ImageView ivInviteIncome;

  @NonNull
  public final ImageView ivShanxinzhiIncome;

  @NonNull
  public final TextView tvDesignIncome;

  @NonNull
  public final TextView tvDesignIncomeTip;

  @NonNull
  public final TextView tvDesignIncomeTip2;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInviteIncome;

  @NonNull
  public final TextView tvInviteIncomeAlready;

  @NonNull
  public final TextView tvInviteIncomeTip;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvOtherIncome;

  @NonNull
  public final TextView tvShanxinzhiIncome;

  @NonNull
  public final TextView tvShanxinzhiIncomeTip;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final TextView tvWithdrawAmount;

  @NonNull
  public final TextView tvWithdrawAmountTip;

  @NonNull
  public final TextView tvWithdrawAmountTipSub;

  @NonNull
  public final TextView tvWithdrawEverAmount;

  @NonNull
  public final TextView tvWithdrawEverTip;

  @NonNull
  public final View viewBannerBgYellow;

  /**
   * Holds the listener from the last setClickHandler call. During binding it is wrapped and
   * attached to views of the layout.
   */
  @Bindable
  protected View.OnClickListener mClickHandler;

  /**
   * Holds the bean from the last setMyIncomeBean call. It may be null, and the getter then returns
   * null.
   */
  @Bindable
  protected MyIncomeBean mMyIncomeBean;

  /**
   * Only subclasses call this. _localFieldCount tells ViewDataBinding how many observable fields
   * to watch, and each view argument is stored unchanged in the final field of the same name.
   */
  protected FragmentMyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWithdraw, View clickHolderWithdrawHistory, CardView cvDesignIncome,
      CardView cvShanxinzhiInviteIncome, CardView cvWithdraw, View dividerBottomVer,
      View dividerCenterHor, View dividerUpVer, ImageView ivInviteIncome,
      ImageView ivShanxinzhiIncome, TextView tvDesignIncome, TextView tvDesignIncomeTip,
      TextView tvDesignIncomeTip2, TextView tvDetail, TextView tvInviteIncome,
      TextView tvInviteIncomeAlready, TextView tvInviteIncomeTip, TextView tvOne,
      TextView tvOtherIncome, TextView tvShanxinzhiIncome, TextView tvShanxinzhiIncomeTip,
      TextView tvTwo, TextView tvWithdrawAmount, TextView tvWithdrawAmountTip,
      TextView tvWithdrawAmountTipSub, TextView tvWithdrawEverAmount, TextView tvWithdrawEverTip,
      View viewBannerBgYellow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdraw = btnWithdraw;
    this.clickHolderWithdrawHistory = clickHolderWithdrawHistory;
    this.cvDesignIncome = cvDesignIncome;
    this.cvShanxinzhiInviteIncome = cvShanxinzhiInviteIncome;
    this.cvWithdraw = cvWithdraw;
    this.dividerBottomVer = dividerBottomVer;
    this.dividerCenterHor = dividerCenterHor;
    this.dividerUpVer = dividerUpVer;
    this.ivInviteIncome = ivInviteIncome;
    this.ivShanxinzhiIncome = ivShanxinzhiIncome;
    this.tvDesignIncome = tvDesignIncome;
    this.tvDesignIncomeTip = tvDesignIncomeTip;
    this.tvDesignIncomeTip2 = tvDesignIncomeTip2;
    this.tvDetail = tvDetail;
    this.tvInviteIncome = tvInviteIncome;
    this.tvInviteIncomeAlready = tvInviteIncomeAlready;
    this.tvInviteIncomeTip = tvInviteIncomeTip;
    this.tvOne = tvOne;
    this.tvOtherIncome = tvOtherIncome;
    this.tvShanxinzhiIncome = tvShanxinzhiIncome;
    this.tvShanxinzhiIncomeTip = tvShanxinzhiIncomeTip;
    this.tvTwo = tvTwo;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawAmountTip = tvWithdrawAmountTip;
    this.tvWithdrawAmountTipSub = tvWithdrawAmountTipSub;
    this.tvWithdrawEverAmount = tvWithdrawEverAmount;
    this.tvWithdrawEverTip = tvWithdrawEverTip;
    this.viewBannerBgYellow = viewBannerBgYellow;
  }

  /**
   * Null is accepted. The implementation stores the value and asks for the views to be rebound.
   */
  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  /**
   * Returns the stored field directly, so it reflects the latest setter call even before the views
   * have been rebound.
   */
  @Nullable
  public View.OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setMyIncomeBean(@Nullable MyIncomeBean myIncomeBean);

  @Nullable
  public MyIncomeBean getMyIncomeBean() {
    return mMyIncomeBean;
  }

  /**
   * Uses the default DataBindingComponent. If attachToParent is true, the new root is added to
   * parent; otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the parentless variant. inflateInternal inflates
   * R.layout.fragment_my_income and returns its binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyIncomeBinding>inflateInternal(inflater, R.layout.fragment_my_income, parent, attachToParent, component);
  }

  /**
   * With no parent, the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a root that is not attached to any view group.
    return ViewDataBinding.<FragmentMyIncomeBinding>inflateInternal(inflater, R.layout.fragment_my_income, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout. It uses the default component.
   */
  public static FragmentMyIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from R.layout.fragment_my_income, because
    // ViewDataBinding.bind looks up the binding by that layout id.
    return (FragmentMyIncomeBinding)bind(component, view, R.layout.fragment_my_income);
  }
}
