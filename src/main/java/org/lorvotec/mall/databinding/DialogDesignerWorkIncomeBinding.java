/*
 * Declares the view references and the single bindable income record for the designer work income
 * dialog layout. It also provides static factories that inflate
 * R.layout.dialog_designer_work_income or bind an existing view from it. The subclass's setter
 * stores the record and schedules the rebind that fills these views.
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

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerWorkIncomeBean;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.MaxHeightRecyclerView;

/**
 * Ten final view fields are set once by the constructor and stay valid for the binding's lifetime.
 */
public abstract class DialogDesignerWorkIncomeBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar dialogTitleBar;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MaxHeightRecyclerView rvSaleDetail;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOrigin;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Last value passed to setIncomeBean; the binding pass reads its fields, so it should be
   * replaced through the setter rather than written directly.
   */
  @Bindable
  protected DesignerWorkIncomeBean mIncomeBean;

  /**
   * _localFieldCount sizes ViewDataBinding's table of watched observable fields; the view
   * arguments map one to one onto the same-named fields.
   */
  protected DialogDesignerWorkIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar dialogTitleBar, View dividerTop, ImageView ivIcon,
      MaxHeightRecyclerView rvSaleDetail, TextView tvEndDate, TextView tvName, TextView tvPrice,
      TextView tvPriceOrigin, TextView tvStatus, TextView tvTotalIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitleBar = dialogTitleBar;
    this.dividerTop = dividerTop;
    this.ivIcon = ivIcon;
    this.rvSaleDetail = rvSaleDetail;
    this.tvEndDate = tvEndDate;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceOrigin = tvPriceOrigin;
    this.tvStatus = tvStatus;
    this.tvTotalIncome = tvTotalIncome;
  }

  /**
   * An implementation must store the value in mIncomeBean and request a rebind so the dialog's
   * texts and visibilities follow it.
   */
  public abstract void setIncomeBean(@Nullable DesignerWorkIncomeBean incomeBean);

  @Nullable
  public DesignerWorkIncomeBean getIncomeBean() {
    return mIncomeBean;
  }

  @NonNull
  public static DialogDesignerWorkIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignerWorkIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed dialog layout and returns its binding cast to this type.
    return ViewDataBinding.<DialogDesignerWorkIncomeBinding>inflateInternal(inflater, R.layout.dialog_designer_work_income, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDesignerWorkIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDesignerWorkIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<DialogDesignerWorkIncomeBinding>inflateInternal(inflater, R.layout.dialog_designer_work_income, null, false, component);
  }

  public static DialogDesignerWorkIncomeBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_designer_work_income, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDesignerWorkIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates or returns for the view.
    return (DialogDesignerWorkIncomeBinding)bind(component, view, R.layout.dialog_designer_work_income);
  }
}
