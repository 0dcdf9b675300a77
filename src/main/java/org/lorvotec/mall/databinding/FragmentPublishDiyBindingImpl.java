/*
 * Binds the publish form to its three variables. Each setter stores a value, sets one dirty bit
 * (0x1 edit mode, 0x2 click handler, 0x4 design detail) and requests a rebind. invalidateAll sets
 * 0x8 to force a full refresh. executeBindings takes and clears the dirty bits, works out which
 * derived values need recomputing and updates only the affected views. In edit mode every optional
 * field is shown and the three upload images get the click handler. Outside edit mode, optional
 * fields appear only when they have text and uploads take no taps.
 */
package org.lorvotec.mall.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class FragmentPublishDiyBindingImpl extends FragmentPublishDiyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * mapBindings uses this ID map to find views that carry an ID but no binding expression. Each
     * such view goes into the given slot: for example, R.id.view_bg_name lands in bindings[18] and
     * becomes viewBgName. Slots 1 to 17 hold the views that have expressions, and slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg_name, 18);
        sViewsWithIds.put(R.id.tv_name_tip, 19);
        sViewsWithIds.put(R.id.view_bg_region, 20);
        sViewsWithIds.put(R.id.tv_region_tip, 21);
        sViewsWithIds.put(R.id.view_bg_material, 22);
        sViewsWithIds.put(R.id.tv_material_tip, 23);
        sViewsWithIds.put(R.id.view_bg_feature, 24);
        sViewsWithIds.put(R.id.tv_feature_tip, 25);
        sViewsWithIds.put(R.id.view_bg_image, 26);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentPublishDiyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 27 is the size of the bindings array, slots 0 through 26, which matches the
        // highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentPublishDiyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in parameter order. The
        // local field count is 0 because this binding observes no fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[17]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[10]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[11]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // Clears the tags mapBindings used to locate the expression-bound views, after they have
        // been captured in fields.
        this.btnSendApproval.setTag(null);
        this.edtDesc.setTag(null);
        this.edtFeature.setTag(null);
        this.edtMaterial.setTag(null);
        this.edtName.setTag(null);
        this.edtRegion.setTag(null);
        this.groupFeature.setTag(null);
        this.groupMaterial.setTag(null);
        this.ivPolicy.setTag(null);
        this.ivUpload1.setTag(null);
        this.ivUpload2.setTag(null);
        this.ivUpload3.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvImageTip.setTag(null);
        this.tvPolicyTip.setTag(null);
        this.tvPolicyTipConfirm.setTag(null);
        this.tvRule.setTag(null);
        this.tvStatus.setTag(null);
        // Links the root view to this binding so a later bind() on the same view finds this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, so the views show the default values before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask that executeBindings tests, so the next pass
                // recomputes and rewrites every bound view. It also replaces the all-ones starting
                // value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any remaining dirty bit means a setter or invalidateAll ran since the last
        // executeBindings.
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
        // These IDs are the same ones each setter passes to notifyPropertyChanged. An unknown ID
        // returns false and changes nothing.
        if (26 == variableId) {
            setEditMode((Boolean) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            setDesignDetail((org.lorvotec.mall.api.bean.DesignDetailInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditMode(boolean EditMode) {
        // The value is stored before the dirty bit is set, so the pass this rebind triggers reads
        // the new value.
        this.mEditMode = EditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
    public void setDesignDetail(@Nullable org.lorvotec.mall.api.bean.DesignDetailInfoBean DesignDetail) {
        this.mDesignDetail = DesignDetail;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * This binding observes no fields, so no field change ever causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass sets
        // fresh bits, and those are handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean editMode = mEditMode;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        org.lorvotec.mall.api.bean.DesignDetailInfoBean designDetail = mDesignDetail;
        java.lang.String btnSendApprovalText = null;
        int editModeVisibility = 0;
        int statusVisibility = 0;
        java.lang.String designDetailIntro = null;
        java.lang.String designDetailDomain = null;
        java.lang.String designDetailFeature = null;
        java.lang.String designDetailTexture = null;
        java.lang.String designDetailName = null;
        boolean showFeature = false;
        boolean showMaterial = false;
        boolean showDesc = false;
        int groupFeatureVisibility = 0;
        int groupMaterialVisibility = 0;
        int edtDescVisibility = 0;
        OnClickListenerImpl clickHandlerAndroidViewViewOnClickListener = null;
        OnClickListenerImpl uploadClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers edit mode, design detail and full refresh, which are the inputs to
            // section visibility. Outside edit mode, bits 0x10, 0x100 and 0x1000 request the
            // emptiness checks below. In edit mode the other bits skip those checks.
            if ((dirtyFlags & 0xdL) != 0) {
                if (editMode) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // Mask 0xb covers edit mode, click handler and full refresh. Only in edit mode is bit
            // 0x80 set, which asks for the click handler to be wrapped.
            if ((dirtyFlags & 0xbL) != 0) {
                if (editMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (editMode) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                if (editMode) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }


            // Mask 0x9 is edit mode or full refresh. The button shows one of two fixed labels. The
            // edit-only hints and policy views are visible only in edit mode, and the status view
            // is visible only outside it.
            if ((dirtyFlags & 0x9L) != 0) {
                btnSendApprovalText = ((editMode) ? ("\u63d0\u4ea4\u5ba1\u6838") : ("\u6536\u76ca"));
                editModeVisibility = ((editMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                statusVisibility = ((editMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Mask 0xc covers a new design detail or a full refresh. A null bean leaves all five
        // strings null, so the inputs are cleared when the bindings are written.
        if ((dirtyFlags & 0xcL) != 0) {
            if (designDetail != null) {
                designDetailDomain = designDetail.getDomain();
                designDetailTexture = designDetail.getTexture();
                designDetailFeature = designDetail.getFeature();
                designDetailIntro = designDetail.getIntro();
                designDetailName = designDetail.getName();
            }
        }
        // The handler is wrapped only when bit 0x80 is set, which means edit mode, and only when
        // it is non-null. Otherwise the local stays null.
        if ((dirtyFlags & 0x80L) != 0) {
            if (clickHandler != null) {
                clickHandlerAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        // outside edit mode the optional fields are only shown when they have content
        if ((dirtyFlags & 0x1110L) != 0) {
            // The getters are read again because the earlier read is skipped when only edit mode
            // changed. Example: setEditMode(false) on its own gives dirty 0x1, which matches 0xd
            // and adds 0x100. The texture is fetched here, and if it is null or empty,
            // showMaterial is false and the material group becomes GONE.
            if ((dirtyFlags & 0x100L) != 0) {
                if (designDetail != null) {
                    designDetailTexture = designDetail.getTexture();
                }
                showMaterial = !TextUtils.isEmpty(designDetailTexture);
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (designDetail != null) {
                    designDetailFeature = designDetail.getFeature();
                }
                showFeature = !TextUtils.isEmpty(designDetailFeature);
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (designDetail != null) {
                    designDetailIntro = designDetail.getIntro();
                }
                showDesc = !TextUtils.isEmpty(designDetailIntro);
            }
        }
        // Edit mode overrides the emptiness checks and shows all three optional inputs, so the
        // user can fill in fields that are still empty.
        if ((dirtyFlags & 0xdL) != 0) {
            if (editMode) {
                showFeature = true;
                showMaterial = true;
                showDesc = true;
            }
            dirtyFlags |= showFeature ? 0x20000L : 0x10000L;
            dirtyFlags |= showMaterial ? 0x8000L : 0x4000L;
            dirtyFlags |= showDesc ? 0x800L : 0x400L;
            groupFeatureVisibility = ((showFeature) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            groupMaterialVisibility = ((showMaterial) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            edtDescVisibility = ((showDesc) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Outside edit mode this stays null, so the block below removes any click listener from
        // the upload images.
        if ((dirtyFlags & 0xbL) != 0 && editMode) {
            uploadClickListener = clickHandlerAndroidViewViewOnClickListener;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendApproval, btnSendApprovalText);
            this.ivPolicy.setVisibility(editModeVisibility);
            this.tvImageTip.setVisibility(editModeVisibility);
            this.tvPolicyTip.setVisibility(editModeVisibility);
            this.tvPolicyTipConfirm.setVisibility(editModeVisibility);
            this.tvRule.setVisibility(editModeVisibility);
            this.tvStatus.setVisibility(statusVisibility);
        }
        // Text is rewritten only when the bean changed or on a full refresh. Toggling edit mode on
        // its own leaves the user's typed text untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtDesc, designDetailIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtFeature, designDetailFeature);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtMaterial, designDetailTexture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, designDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRegion, designDetailDomain);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.edtDesc.setVisibility(edtDescVisibility);
            this.groupFeature.setVisibility(groupFeatureVisibility);
            this.groupMaterial.setVisibility(groupMaterialVisibility);
        }
        // All three upload images share one listener, so the handler tells them apart by the View
        // passed to onClick.
        if ((dirtyFlags & 0xbL) != 0) {
            this.ivUpload1.setOnClickListener(uploadClickListener);
            this.ivUpload2.setOnClickListener(uploadClickListener);
            this.ivUpload3.setOnClickListener(uploadClickListener);
        }
    }
    /**
     * Wraps a caller's handler so it can be set on views and swapped on rebind. setValue returns
     * null for a null handler, which lets a caller bind no listener at all.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through unchanged to the wrapped handler.
            this.value.onClick(arg0); 
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
