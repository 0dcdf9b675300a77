/*
 * Finds every view once, then turns the click listener and the MyIncomeBean into view state. Each
 * setter records which input changed as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, recomputes only the outputs that depend on
 * the changed inputs, and writes them to the views. Each of the bean's seven amounts becomes "¥"
 * followed by NumberUtil.toFix with 2 as its second argument. The listener is wrapped in one
 * reusable OnClickListenerImpl and attached to the withdraw button and the detail text. The only
 * state shared between calls is the dirty-flag word, guarded by synchronizing on this binding.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.NumberUtil;

public class FragmentMyIncomeBindingImpl extends FragmentMyIncomeBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array for views that have an id but no
     * expression. Slot 0 is the root and slots 1 to 9 are found by tag, so these ids take slots 10
     * to 28.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_banner_bg_yellow, 10);
        sViewsWithIds.put(R.id.cv_shanxinzhi_invite_income, 11);
        sViewsWithIds.put(R.id.iv_shanxinzhi_income, 12);
        sViewsWithIds.put(R.id.tv_shanxinzhi_income_tip, 13);
        sViewsWithIds.put(R.id.divider_up_ver, 14);
        sViewsWithIds.put(R.id.iv_invite_income, 15);
        sViewsWithIds.put(R.id.tv_invite_income_tip, 16);
        sViewsWithIds.put(R.id.divider_center_hor, 17);
        sViewsWithIds.put(R.id.divider_bottom_ver, 18);
        sViewsWithIds.put(R.id.tv_one, 19);
        sViewsWithIds.put(R.id.tv_two, 20);
        sViewsWithIds.put(R.id.cv_design_income, 21);
        sViewsWithIds.put(R.id.tv_design_income_tip, 22);
        sViewsWithIds.put(R.id.tv_design_income_tip2, 23);
        sViewsWithIds.put(R.id.cv_withdraw, 24);
        sViewsWithIds.put(R.id.tv_withdraw_amount_tip, 25);
        sViewsWithIds.put(R.id.tv_withdraw_amount_tip_sub, 26);
        sViewsWithIds.put(R.id.click_holder_withdraw_history, 27);
        sViewsWithIds.put(R.id.tv_withdraw_ever_tip, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentMyIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 29 slots, one for each index 0 through 28, and fills them by walking the view
        // tree below root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast below must match the view class the layout uses at that slot; otherwise the cast
     * throws ClassCastException.
     */
    private FragmentMyIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable object is watched, which is also
        // why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.view.View) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[10]
            );
        // Clears the tags that mapBindings used to find slots 0 to 9. setRootTag then marks the
        // root so the binding can be found from it again.
        this.btnWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesignIncome.setTag(null);
        this.tvDetail.setTag(null);
        this.tvInviteIncome.setTag(null);
        this.tvInviteIncomeAlready.setTag(null);
        this.tvOtherIncome.setTag(null);
        this.tvShanxinzhiIncome.setTag(null);
        this.tvWithdrawAmount.setTag(null);
        this.tvWithdrawEverAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every bound view, even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 on its own passes both checks in
                // executeBindings: 0x4 & 0x5 = 0x4 and 0x4 & 0x6 = 0x4, both nonzero, so no
                // earlier bit needs keeping.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while a setter or invalidateAll has left a bit that executeBindings has not yet
     * consumed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 3 and 23 are handled, and any other id returns false so the caller knows nothing
     * was stored. A value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (23 == variableId) {
            setMyIncomeBean((org.lorvotec.mall.api.bean.MyIncomeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, ORs bit 0x1 under the lock, notifies with the same id that setVariable
     * dispatches on, then asks for a rebind. Bits from several setter calls accumulate until
     * executeBindings consumes them.
     */
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. A null bean is accepted and shows as zero amounts on the next pass.
     */
    public void setMyIncomeBean(@Nullable org.lorvotec.mall.api.bean.MyIncomeBean MyIncomeBean) {
        this.mMyIncomeBean = MyIncomeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Always returns false, since with a local field count of 0 there is no observed field to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs while the views are
        // being updated therefore sets fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvWithdrawAmountAndroidTextString = null;
        java.lang.String tvInviteIncomeAndroidTextString = null;
        double myIncomeBeanBalance = 0.0;
        java.lang.String myIncomeBeanGrowthIncomeToFix = null;
        java.lang.String tvInviteIncomeAlreadyAndroidTextString = null;
        double myIncomeBeanInvalidCommendIncome = 0.0;
        double myIncomeBeanValidCommendIncome = 0.0;
        java.lang.String myIncomeBeanValidCommendIncomeToFix = null;
        java.lang.String myIncomeBeanInvalidCommendIncomeToFix = null;
        java.lang.String myIncomeBeanGrowthIncomeToFixMyIncomeBeanInvalidCommendIncomeToFixMyIncomeBeanOtherIncomeToFixMyIncomeBeanValidCommendIncomeToFixTvShanxinzhiIncomeAndroidTextjavaLangString = null;
        // Reads both variables once into locals, so this whole pass uses one pair of values even
        // if a setter replaces a field meanwhile.
        android.view.View.OnClickListener clickHandler = mClickHandler;
        double myIncomeBeanOtherIncome = 0.0;
        double myIncomeBeanDesignIncome = 0.0;
        double myIncomeBeanWithdrawn = 0.0;
        java.lang.String myIncomeBeanBalanceToFix = null;
        java.lang.String tvDesignIncomeAndroidTextString = null;
        double myIncomeBeanGrowthIncome = 0.0;
        java.lang.String tvOtherIncomeAndroidTextString = null;
        java.lang.String myIncomeBeanDesignIncomeToFix = null;
        org.lorvotec.mall.api.bean.MyIncomeBean myIncomeBean = mMyIncomeBean;
        java.lang.String myIncomeBeanWithdrawnToFix = null;
        java.lang.String tvWithdrawEverAmountAndroidTextString = null;
        java.lang.String myIncomeBeanOtherIncomeToFix = null;
        android.view.View.OnClickListener myIncomeBeanClickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 covers the listener bit 0x1 and the full-invalidate bit 0x4. A bean-only change,
        // with flags 0x2, gives 0x2 & 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {

                // If clickHandler is null, the local listener stays null, and the later
                // setOnClickListener calls remove the listeners from both views.
                if (clickHandler != null) {
                    // The wrapper is created on first need and reused on later passes. setValue
                    // swaps in the new handler and returns the same wrapper.
                    if (mClickHandlerOnClickAndroidViewViewOnClickListener == null) {
                        mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // read clickHandler::onClick
                    myIncomeBeanClickHandlerOnClickAndroidViewViewOnClickListener = mClickHandlerOnClickAndroidViewViewOnClickListener.setValue(clickHandler);
                }
        }
        // 0x6 covers the bean bit 0x2 and the full-invalidate bit 0x4. For example, after
        // setMyIncomeBean alone the flags are 0x2, so 0x2 & 0x6 = 0x2 and this block runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean each amount keeps its 0.0 default. The text views still receive
                // "¥" followed by the formatted zero rather than being left unchanged.
                if (myIncomeBean != null) {
                    // read myIncomeBean.growthIncome
                    myIncomeBeanGrowthIncome = myIncomeBean.getGrowthIncome();
                    // read myIncomeBean.balance
                    myIncomeBeanBalance = myIncomeBean.getBalance();
                    // read myIncomeBean.withdrawn
                    myIncomeBeanWithdrawn = myIncomeBean.getWithdrawn();
                    // read myIncomeBean.invalidCommendIncome
                    myIncomeBeanInvalidCommendIncome = myIncomeBean.getInvalidCommendIncome();
                    // read myIncomeBean.otherIncome
                    myIncomeBeanOtherIncome = myIncomeBean.getOtherIncome();
                    // read myIncomeBean.validCommendIncome
                    myIncomeBeanValidCommendIncome = myIncomeBean.getValidCommendIncome();
                    // read myIncomeBean.designIncome
                    myIncomeBeanDesignIncome = myIncomeBean.getDesignIncome();
                }
            // read NumberUtil.toFix(myIncomeBean.growthIncome, 2)
            myIncomeBeanGrowthIncomeToFix = NumberUtil.toFix(myIncomeBeanGrowthIncome, 2);
            // read NumberUtil.toFix(myIncomeBean.balance, 2)
            myIncomeBeanBalanceToFix = NumberUtil.toFix(myIncomeBeanBalance, 2);
            // read NumberUtil.toFix(myIncomeBean.withdrawn, 2)
            myIncomeBeanWithdrawnToFix = NumberUtil.toFix(myIncomeBeanWithdrawn, 2);
            // read NumberUtil.toFix(myIncomeBean.invalidCommendIncome, 2)
            myIncomeBeanInvalidCommendIncomeToFix = NumberUtil.toFix(myIncomeBeanInvalidCommendIncome, 2);
            // read NumberUtil.toFix(myIncomeBean.otherIncome, 2)
            myIncomeBeanOtherIncomeToFix = NumberUtil.toFix(myIncomeBeanOtherIncome, 2);
            // read NumberUtil.toFix(myIncomeBean.validCommendIncome, 2)
            myIncomeBeanValidCommendIncomeToFix = NumberUtil.toFix(myIncomeBeanValidCommendIncome, 2);
            // read NumberUtil.toFix(myIncomeBean.designIncome, 2)
            myIncomeBeanDesignIncomeToFix = NumberUtil.toFix(myIncomeBeanDesignIncome, 2);


            // read ("¥") + (NumberUtil.toFix(myIncomeBean.growthIncome, 2))
            myIncomeBeanGrowthIncomeToFixMyIncomeBeanInvalidCommendIncomeToFixMyIncomeBeanOtherIncomeToFixMyIncomeBeanValidCommendIncomeToFixTvShanxinzhiIncomeAndroidTextjavaLangString = ("¥") + (myIncomeBeanGrowthIncomeToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.balance, 2))
            tvWithdrawAmountAndroidTextString = ("¥") + (myIncomeBeanBalanceToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.withdrawn, 2))
            tvWithdrawEverAmountAndroidTextString = ("¥") + (myIncomeBeanWithdrawnToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.invalidCommendIncome, 2))
            tvInviteIncomeAlreadyAndroidTextString = ("¥") + (myIncomeBeanInvalidCommendIncomeToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.otherIncome, 2))
            tvOtherIncomeAndroidTextString = ("¥") + (myIncomeBeanOtherIncomeToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.validCommendIncome, 2))
            tvInviteIncomeAndroidTextString = ("¥") + (myIncomeBeanValidCommendIncomeToFix);
            // read ("¥") + (NumberUtil.toFix(myIncomeBean.designIncome, 2))
            tvDesignIncomeAndroidTextString = ("¥") + (myIncomeBeanDesignIncomeToFix);
        }

        // Views are written only after all values are computed, and only for groups whose bits
        // were set, so an untouched group keeps its current view state.
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share one wrapper, so both forward to whichever handler was set last.
            this.btnWithdraw.setOnClickListener(myIncomeBeanClickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDetail.setOnClickListener(myIncomeBeanClickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Mapping from bean to view: growthIncome goes to tvShanxinzhiIncome, balance to
        // tvWithdrawAmount, withdrawn to tvWithdrawEverAmount, validCommendIncome to
        // tvInviteIncome, invalidCommendIncome to tvInviteIncomeAlready, otherIncome to
        // tvOtherIncome, and designIncome to tvDesignIncome.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesignIncome, tvDesignIncomeAndroidTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteIncome, tvInviteIncomeAndroidTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInviteIncomeAlready, tvInviteIncomeAlreadyAndroidTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherIncome, tvOtherIncomeAndroidTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShanxinzhiIncome, myIncomeBeanGrowthIncomeToFixMyIncomeBeanInvalidCommendIncomeToFixMyIncomeBeanOtherIncomeToFixMyIncomeBeanValidCommendIncomeToFixTvShanxinzhiIncomeAndroidTextjavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawAmount, tvWithdrawAmountAndroidTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawEverAmount, tvWithdrawEverAmountAndroidTextString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that onClick forwards to. setValue replaces it in place on each listener
         * pass.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so the caller attaches no listener instead of a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the current handler.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): myIncomeBean
        flag 2 (0x4L): null
    flag mapping end*/
}
