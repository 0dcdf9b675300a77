/*
 * Binds the designer work income dialog from one income record. setIncomeBean stores the record,
 * sets dirty bit 0x1, notifies listeners and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings consumes the bits and derives the texts, along with two visibilities keyed on
 * the record's status. The icon, name, prices, status name, end date and total income are then
 * pushed into the views. The bits from 0x4 upward are set within a single pass to record which
 * branch each status test took.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Concrete binding returned by DialogDesignerWorkIncomeBinding's factories for this layout.
 */
public class DialogDesignerWorkIncomeBindingImpl extends DialogDesignerWorkIncomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title bar and the divider are found by id (slots 9 and 10); slots 0 to 8 are
        // the root and the views that carry binding expressions.
        sViewsWithIds.put(R.id.dialog_title_bar, 9);
        sViewsWithIds.put(R.id.divider_top, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogDesignerWorkIncomeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogDesignerWorkIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (org.lorvotec.mall.ui.widget.CommonTitleBar) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (org.lorvotec.mall.ui.widget.MaxHeightRecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Tags that mapBindings used to find the bound views are cleared so setTag stays free for
        // other code.
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSaleDetail.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPriceOrigin.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTotalIncome.setTag(null);
        setRootTag(root);
        // Schedules a first bind so a null record still yields defined texts and visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask tested by every block of executeBindings, so all
                // values are recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: incomeBean
        if (21 == variableId) {
            setIncomeBean((org.lorvotec.mall.api.bean.DesignerWorkIncomeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIncomeBean(@Nullable org.lorvotec.mall.api.bean.DesignerWorkIncomeBean IncomeBean) {
        this.mIncomeBean = IncomeBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property callbacks registered on this binding; the views update on the requested
        // rebind.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets a setIncomeBean call during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.lorvotec.mall.api.bean.DesignerWorkIncomeBean incomeBean = mIncomeBean;
        int incomeStatus = 0;
        boolean incomeBeanNull = false;
        boolean isStatus1 = false;
        java.lang.String incomeStatusName = null;
        java.lang.String incomeName = null;
        java.lang.String incomePic = null;
        java.lang.String priceOriginText = null;
        java.lang.String priceText = null;
        java.lang.String endDateText = null;
        java.lang.String totalIncomeText = null;

        // Any dirty bit recomputes everything, because all derived values depend on the one
        // record.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String incomeEndDate = null;
            double incomeTotalIncome = 0.0;
            double incomeOriginalPrice = 0.0;
            double incomePrice = 0.0;

                // With a null record the locals keep their defaults: status 0, prices 0.0 and null
                // strings.
                if (incomeBean != null) {
                    // read incomeBean.endDate
                    incomeEndDate = incomeBean.getEndDate();
                    // read incomeBean.totalIncome
                    incomeTotalIncome = incomeBean.getTotalIncome();
                    // read incomeBean.originalPrice
                    incomeOriginalPrice = incomeBean.getOriginalPrice();
                    // read incomeBean.statusName
                    incomeStatusName = incomeBean.getStatusName();
                    // read incomeBean.name
                    incomeName = incomeBean.getName();
                    // read incomeBean.status
                    incomeStatus = incomeBean.getStatus();
                    // read incomeBean.price
                    incomePrice = incomeBean.getPrice();
                    // read incomeBean.pic
                    incomePic = incomeBean.getPic();
                }

            // read incomeBean == null
            incomeBeanNull = (incomeBean) == null;

            if((dirtyFlags & 0x3L) != 0) {
                if(incomeBeanNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read incomeBean.endDate.split("T")
            java.lang.String[] incomeEndDateSplit = (incomeEndDate != null) ? incomeEndDate.split("T") : null;
            // Each amount goes through NumberUtil.toFix with 2 before the currency text is built.
            java.lang.String totalIncomeFixed = org.lorvotec.mall.util.NumberUtil.toFix(incomeTotalIncome, 2);
            java.lang.String originalPriceFixed = org.lorvotec.mall.util.NumberUtil.toFix(incomeOriginalPrice, 2);
            // read incomeBean.status == 1
            isStatus1 = (incomeStatus) == (1);
            java.lang.String priceFixed = org.lorvotec.mall.util.NumberUtil.toFix(incomePrice, 2);

            if((dirtyFlags & 0x3L) != 0) {
                // Bit 0x4 (status is not 1) gates the status-5 test below, so for status 1
                // isStatus5 stays false.
                if(isStatus1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read incomeBean.endDate.split("T")[0]
            java.lang.String endDay = (incomeEndDateSplit != null) ? getFromArray(incomeEndDateSplit, 0) : null;
            priceOriginText = "\u00a5" + originalPriceFixed;
            priceText = "\u00a5" + priceFixed;
            endDateText = endDay + "众筹结束";
            totalIncomeText = "总收益：" + totalIncomeFixed + "元";
        }

        // read incomeBean.status == 5, only when the status is not 1
        boolean isStatus5 = false;
        if ((dirtyFlags & 0x4L) != 0) {
            isStatus5 = (incomeStatus) == (5);
        }

        boolean nullOrStatus1 = false;
        // nullOrStatus1 is true for a missing record or status 1; when false, bit 0x10 is set and
        // the status-5 test is redone for the end date.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (incomeBean == null) ? true : (incomeBean.status == 1)
            nullOrStatus1 = ((incomeBeanNull) ? (true) : (isStatus1));
            if((dirtyFlags & 0x3L) != 0) {
                if(nullOrStatus1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        int saleDetailVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // read (incomeBean.status == 1) ? true : (incomeBean.status == 5)
            boolean status1OrStatus5 = ((isStatus1) ? (true) : (isStatus5));
            if((dirtyFlags & 0x3L) != 0) {
                if(status1OrStatus5) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            saleDetailVisibility = ((status1OrStatus5) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The end date is hidden for a null record, status 1 or status 5. For example, status 3
        // reaches the 0x10 branch, gets false and shows it, while status 1 is forced true at the
        // next block.
        boolean hideEndDate = isStatus5;
        if ((dirtyFlags & 0x10L) != 0) {
            // read incomeBean.status == 5
            hideEndDate = (incomeStatus) == (5);
        }

        int endDateVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (nullOrStatus1) {
                hideEndDate = true;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hideEndDate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            endDateVisibility = ((hideEndDate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The price, the original price and the sale list share saleDetailVisibility, so they
        // appear and disappear together.
        if ((dirtyFlags & 0x3L) != 0) {

            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivIcon, incomePic);
            this.rvSaleDetail.setVisibility(saleDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, endDateText);
            this.tvEndDate.setVisibility(endDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, incomeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
            this.tvPrice.setVisibility(saleDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceOrigin, priceOriginText);
            this.tvPriceOrigin.setVisibility(saleDetailVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, incomeStatusName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalIncome, totalIncomeText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): incomeBean
        flag 1 (0x2L): null
    flag mapping end*/
}
