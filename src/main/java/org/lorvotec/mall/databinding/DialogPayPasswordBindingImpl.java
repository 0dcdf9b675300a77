/*
 * Fills in DialogPayPasswordBinding by tracking pending work in one dirty-flag word. The setters
 * other than setBalance store their value, set their own bit, notify listeners and request a
 * rebind. executeBindings later takes and clears the flags under the instance lock and updates
 * only the views whose bits are set. Null tip strings fall back to fixed labels, and the amount
 * goes through NumberUtil.toFix. The click handler is wrapped in one reusable OnClickListenerImpl
 * that the close and forget-password views share.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.NumberUtil;

public class DialogPayPasswordBindingImpl extends DialogPayPasswordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the five views that no expression writes at slots 6–10 of the bindings array, found
     * by layout id. Slots 0–5 hold the root and the five views the bindings update.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_title, 6);
        sViewsWithIds.put(R.id.divider_dialog_top, 7);
        sViewsWithIds.put(R.id.divider_dialog, 8);
        sViewsWithIds.put(R.id.iv_dialog_balance, 9);
        sViewsWithIds.put(R.id.pwd_dialog, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public DialogPayPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogPayPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout, not the argument order: slot 1 becomes ivDialogClose and
        // slot 2 becomes tvDialogTip. Zero local fields are declared because no variable here is
        // observable.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (org.lorvotec.mall.ui.widget.PwdEditText) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.ivDialogClose.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.tvDialogAmount.setTag(null);
        this.tvDialogBalance.setTag(null);
        this.tvDialogForgetPwd.setTag(null);
        this.tvDialogTip.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can later find
        // it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies outside the four setter bits 0x1–0x8 but inside every executeBindings
                // mask (0x21, 0x22, 0x24, 0x28). This single bit therefore replaces the all-ones
                // starting value and forces every branch on the next pass.
                mDirtyFlags = 0x20L;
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
        // Each id here is the one the matching setter passes to notifyPropertyChanged. An unknown
        // id changes nothing and returns false. The double cases unbox, so a null or non-Double
        // variable throws.
        if (14 == variableId) {
            setWithdrawAmount((double) variable);
        }
        else if (11 == variableId) {
            setDialogTip((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setRestTip((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setBalance((double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawAmount(double WithdrawAmount) {
        // The value is stored before the flag is set, so the pass that sees the bit also sees the
        // value. For example, calling setWithdrawAmount and then setRestTip before the next frame
        // leaves 0x1 | 0x8 = 0x9, so only the 0x21 and 0x28 branches run.
        this.mWithdrawAmount = WithdrawAmount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setDialogTip(@Nullable String DialogTip) {
        this.mDialogTip = DialogTip;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRestTip(@Nullable String RestTip) {
        this.mRestTip = RestTip;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBalance(double Balance) {
        this.mBalance = Balance;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one locked step. A setter that runs during this
            // pass therefore keeps its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double withdrawAmount = mWithdrawAmount;
        java.lang.String dialogTip = mDialogTip;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String restTip = mRestTip;
        java.lang.String withdrawAmountString = null;
        java.lang.String dialogTipJavaLangStringTv_dialog_tip = null;
        java.lang.String restTipJavaLangStringTvDialogBalanceAnd = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        boolean restTipJavaLangStringTvDialogBalanceAndP = false;
        boolean dialogTipBoolean = false;

        if ((dirtyFlags & 0x21L) != 0) {
                    // read NumberUtil.toFix(withdrawAmount, 2)
                    withdrawAmountString = NumberUtil.toFix(withdrawAmount, 2);
        }
        // Example: setDialogTip(null) sets 0x2, and 0x2 & 0x22 is non-zero. dialogTipBoolean is
        // then true, and tvDialogTip later gets the fixed fallback label instead of null.
        if ((dirtyFlags & 0x22L) != 0) {
                    // read dialogTip == null
                    dialogTipBoolean = (dialogTip) == (null);
                    if(dialogTipBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }

                    // read dialogTip == null ? "提现金额" : dialogTip
                    dialogTipJavaLangStringTv_dialog_tip = (dialogTipBoolean) ? ("提现金额") : (dialogTip);
        }
        // The stub is created on the first non-null handler and afterwards only has its target
        // replaced. When clickHandler is null the local stays null, so the branch below removes
        // both listeners.
        if ((dirtyFlags & 0x24L) != 0 && clickHandler != null) {
                // wrap clickHandler in the reusable listener stub
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                    // read restTip == null
                    restTipJavaLangStringTvDialogBalanceAndP = (restTip) == (null);
                    if(restTipJavaLangStringTvDialogBalanceAndP) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }

                    // read restTip == null ? "可提现金额" : restTip
                    restTipJavaLangStringTvDialogBalanceAnd = (restTipJavaLangStringTvDialogBalanceAndP) ? ("可提现金额") : (restTip);
        }
        // Both views get the same stub, so the wrapped handler must tell them apart by the View
        // passed to onClick.
        if ((dirtyFlags & 0x24L) != 0) {
            this.ivDialogClose.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDialogForgetPwd.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogAmount, withdrawAmountString);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogBalance, restTipJavaLangStringTvDialogBalanceAnd);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.tvDialogTip, dialogTipJavaLangStringTv_dialog_tip);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler so that a caller installs no listener; otherwise returns
         * this with the new target.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings installed this stub, because
            // executeBindings only calls setValue with a non-null handler.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
