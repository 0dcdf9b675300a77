package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.lorvotec.mall.R;

/**
 * Dirty bits: 0x1 resetMode, 0x2 click handler, 0x4 full rebind. resetMode picks the password
 * label; the handler goes on the confirm button.
 */
public class FragmentPayPwdSettingBindingImpl extends FragmentPayPwdSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Name and ID are slots 3 and 5. The constructor takes edtId first, so it reads
        // bindings[5] before bindings[3].
        sViewsWithIds.put(R.id.edt_name, 3);
        sViewsWithIds.put(R.id.tv_name_error_tip, 4);
        sViewsWithIds.put(R.id.edt_id, 5);
        sViewsWithIds.put(R.id.tv_id_error_tip, 6);
        sViewsWithIds.put(R.id.edt_pay_pwd, 7);
        sViewsWithIds.put(R.id.edt_pay_pwd_again, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The password label: slot 1 has a binding expression but no id.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentPayPwdSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, 0 to 8; slots 3 to 8 are id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPayPwdSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 label, 2 confirm, 3 name, 4 name tip, 5 ID, 6 ID tip, 7
        // password, 8 repeat. A swap among the EditText slots still casts without error.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only to find these views. They are cleared once the views are held
        // in fields.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the label shows its non-reset text even if setResetMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and the 0x6 mask, so the first pass sets the label and
                // the listener.
                mDirtyFlags = 0x4L;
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
        // 7 and 3 are the same ids the setters pass to notifyPropertyChanged.
        if (7 == variableId) {
            // A null here would throw on unboxing.
            setResetMode((Boolean) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResetMode(boolean ResetMode) {
        this.mResetMode = ResetMode;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewrites the label and leaves the listener
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets only bit 0x2, so the next pass reattaches the listener and leaves the label
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared together under the lock, so a setter running during this
            // pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read on every pass. The masks below decide which of them reach the
        // views.
        boolean resetMode = mResetMode;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String resetModeLabel = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is the resetMode flag or the all-invalid flag.
        if ((dirtyFlags & 0x5L) != 0) {

                // read resetMode ? "新支付密码" : "支付密码"
                resetModeLabel = ((resetMode) ? ("新支付密码") : ("支付密码"));
        }
        // 0x6 is the clickHandler flag or the all-invalid flag.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null handler leaves the local null, so the button loses its listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        // The listener is written only after both values are computed. With a handler-only change,
        // bit 0x1 is clear and the label is not touched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnConfirm.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // resetModeLabel stays null when only 0x2 is set. This guard keeps that null from clearing
        // the label.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, resetModeLabel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Reusing one wrapper means a new handler only swaps the delegate.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null target, so no listener without a delegate is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resetMode
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end
    */
}
