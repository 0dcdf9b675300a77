/*
 * Turns four variables into updates on the withdraw views. The icon URL loads the avatar, the
 * certification info fills the name and ID text, the maximum amount becomes a formatted label, and
 * the click handler is attached to the withdraw button and the detail text. Each setter sets its
 * own bit in mDirtyFlags under the object's lock and requests a rebind. executeBindings then takes
 * and clears the bits and redraws only the groups whose bit, or the full-refresh bit 0x10 set by
 * invalidateAll, is present. The handler reaches the views through a single cached
 * OnClickListenerImpl.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.util.NumberUtil;

public class FragmentWithdrawBindingImpl extends FragmentWithdrawBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 21 are views found by id. Slots 0 to 6, the ones holding bound values, are
        // located by tag, giving the 22 slots the constructor requests.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_tip, 7);
        sViewsWithIds.put(R.id.divider_top, 8);
        sViewsWithIds.put(R.id.tv_id_tip, 9);
        sViewsWithIds.put(R.id.view_bg_bank_info, 10);
        sViewsWithIds.put(R.id.tv_bank_id_tip, 11);
        sViewsWithIds.put(R.id.edt_bank_id, 12);
        sViewsWithIds.put(R.id.tv_bank_name_tip, 13);
        sViewsWithIds.put(R.id.edt_bank_name, 14);
        sViewsWithIds.put(R.id.view_bg_withdraw, 15);
        sViewsWithIds.put(R.id.tv_withdraw_tip, 16);
        sViewsWithIds.put(R.id.iv_withdraw_rmb, 17);
        sViewsWithIds.put(R.id.edt_withdraw_amount, 18);
        sViewsWithIds.put(R.id.tv_withdraw_input_tip, 19);
        sViewsWithIds.put(R.id.divider_below_withdraw, 20);
        sViewsWithIds.put(R.id.tv_withdraw_poundage_tip, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 22-entry view array from the root and passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match the static id table and the layout. For example, the
        // withdraw button is slot 6 and the avatar slot 2, and both get their tags cleared below.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            );
        // Clears the tags of the seven views in slots 0 to 6.
        this.btnWithdraw.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvDetail.setTag(null);
        this.tvId.setTag(null);
        this.tvMaxWithdraw.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to the full-refresh bit 0x10, discarding the all-ones initial
        // value. The first pass therefore also formats the amount from its default of 0.0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps ids 12, 3, 8 and 4 to the four setters, matching the id each setter reports; any
        // other id returns false.
        if (12 == variableId) {
            setIconUrl((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            // The cast needs a Double, so null or another boxed type throws here instead of
            // setting anything.
            setMaxWithdrawAmount((double) variable);
        }
        else if (4 == variableId) {
            setUserCertificationInfo((org.lorvotec.mall.api.bean.CertificationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconUrl(@Nullable java.lang.String IconUrl) {
        this.mIconUrl = IconUrl;
        synchronized(this) {
            // The flag is set under the lock before the rebind request, so the pass that follows
            // sees this change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setMaxWithdrawAmount(double MaxWithdrawAmount) {
        this.mMaxWithdrawAmount = MaxWithdrawAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setUserCertificationInfo(@Nullable org.lorvotec.mall.api.bean.CertificationInfo UserCertificationInfo) {
        this.mUserCertificationInfo = UserCertificationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under one lock means a setter that runs mid-pass leaves its bit
            // for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // iconUrl
        java.lang.String iconUrl = mIconUrl;
        // double maxWithdrawAmount
        double maxWithdrawAmount = mMaxWithdrawAmount;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // clickHandler::onClick
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // userCertificationInfo.name
        java.lang.String userCertificationInfoName = null;
        // userCertificationInfo.idCard
        java.lang.String userCertificationInfoIdCard = null;
        // ("可提现金额："+ NumberUtil.toFix(maxWithdrawAmount, 2)) + ("（元）")
        java.lang.String maxWithdrawText = null;
        // userCertificationInfo
        org.lorvotec.mall.api.bean.CertificationInfo userCertificationInfo = mUserCertificationInfo;
        // dirty flag synced flags = 0x11;
        // dirty flag synced flags = 0x12;
        // dirty flag synced flags = 0x14;
        // dirty flag synced flags = 0x18;

        if ((dirtyFlags & 0x12L) != 0) {
            // if clickHandler != null
            if (clickHandler != null) {
                // read clickHandler::onClick, reusing the cached wrapper
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        // Example: if only setMaxWithdrawAmount ran, dirtyFlags is 0x4. Then 0x4 & 0x14 is
        // nonzero, so the label is rebuilt, while 0x4 & 0x11, 0x12 and 0x18 are all zero, so the
        // avatar, listeners and name fields are left alone. The label is NumberUtil.toFix's result
        // for the amount with 2 as the second argument, placed between a fixed prefix and a fixed
        // unit suffix.
        if ((dirtyFlags & 0x14L) != 0) {
            // read ("可提现金额："+ NumberUtil.toFix(maxWithdrawAmount, 2)) + ("（元）")
            maxWithdrawText = (("可提现金额："+ NumberUtil.toFix(maxWithdrawAmount, 2)) + ("（元）"));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With no certification info both strings stay null, so the ID and name views are set
            // to null text.
            if (userCertificationInfo != null) {
                // read userCertificationInfo.name
                userCertificationInfoName = userCertificationInfo.getName();
                // read userCertificationInfo.idCard
                userCertificationInfoIdCard = userCertificationInfo.getIdCard();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null handler leaves the local wrapper null, so both views have their listeners
            // removed.
            this.btnWithdraw.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDetail.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs for the icon bit or a full refresh; a null URL is still handed to the adapter.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.rivAvatar, iconUrl);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, userCertificationInfoIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userCertificationInfoName);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxWithdraw, maxWithdrawText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and there is never a change to
        // report.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null delegate lets the caller pass the result directly to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards each click to the delegate from the latest setValue; the same wrapper
            // instance is reused on every rebind.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): iconUrl
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): maxWithdrawAmount
        flag 3 (0x8L): userCertificationInfo
        flag 4 (0x10L): null
    flag mapping end*/
}
