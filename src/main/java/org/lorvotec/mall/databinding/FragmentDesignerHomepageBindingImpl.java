/*
 * Fills the designer homepage from two variables. Each setter stores its value, ORs a bit into
 * mDirtyFlags, notifies the property change and requests a rebind. The bits are 0x1 for the icon
 * map, 0x2 for designer info, and 0x4 for the full pass set by invalidateAll. executeBindings
 * takes a snapshot of the bits and clears them under the lock. It then derives texts and the level
 * icon, and writes only the views whose inputs changed. Designer text and avatar are written on
 * 0x2 or 0x4; the level icon is written on any bit. Each access to mDirtyFlags after construction
 * happens inside synchronized(this).
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDesignerHomepageBindingImpl extends FragmentDesignerHomepageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 7 to 13. Slots 1 to 6 are the six views with bound expressions,
        // found by their layout tags. Slot 0 is the NestedScrollView root.
        sViewsWithIds.put(org.lorvotec.mall.R.id.view_bg_designer_info, 7);
        sViewsWithIds.put(org.lorvotec.mall.R.id.divider_top, 8);
        sViewsWithIds.put(org.lorvotec.mall.R.id.tv_slogan_tip, 9);
        sViewsWithIds.put(org.lorvotec.mall.R.id.tv_work_tip, 10);
        sViewsWithIds.put(org.lorvotec.mall.R.id.tv_all, 11);
        sViewsWithIds.put(org.lorvotec.mall.R.id.divider_work, 12);
        sViewsWithIds.put(org.lorvotec.mall.R.id.rv_designer_works, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDesignerHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root, the six expression-bound views, and the seven id-only views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDesignerHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[7]
            );
        // Each expression-bound view carried a layout tag that was used only to find it. Clearing
        // the tags before setRootTag leaves the binding stored on the root as the remaining tag.
        this.ivIcon.setTag(null);
        this.ivLevelIcon.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLevel.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        this.tvSlogan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to neither variable and passes every guard in executeBindings: 0x4 &
                // 0x6 and 0x4 & 0x7 are both nonzero. So one call refreshes every bound view.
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
        // 19 and 6 are the variable ids, the same ones passed to notifyPropertyChanged. Any other
        // id returns false to show the variable was not accepted.
        if (19 == variableId) {
            setDesignerLevelIconMap((java.util.Map<java.lang.Integer, java.lang.Integer>) variable);
        }
        else if (6 == variableId) {
            setDesignerInfo((org.lorvotec.mall.api.bean.DesignerInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDesignerLevelIconMap(@Nullable java.util.Map<java.lang.Integer, java.lang.Integer> DesignerLevelIconMap) {
        this.mDesignerLevelIconMap = DesignerLevelIconMap;
        synchronized(this) {
            // The OR keeps bits already set by the other setter. For example, 0x2 pending plus
            // this call gives 0x3, and both parts refresh in one pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners first, then schedules executeBindings on the binding's own
        // timing rather than running it inline.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setDesignerInfo(@Nullable org.lorvotec.mall.api.bean.DesignerInfoBean DesignerInfo) {
        this.mDesignerInfo = DesignerInfo;
        synchronized(this) {
            // Sets the designer info bit, which drives both the text bindings and the level used
            // for the icon lookup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying then zeroing under the lock means a setter running during the pass adds its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so every view in this pass is computed from
        // the same pair of values.
        java.util.Map<java.lang.Integer, java.lang.Integer> designerLevelIconMap = mDesignerLevelIconMap;
        org.lorvotec.mall.api.bean.DesignerInfoBean designerInfo = mDesignerInfo;
        int designerInfoDesignLevel = 0;
        java.lang.String designerInfoIcon = null;
        java.lang.String designerInfoNickname = null;
        java.lang.String designerInfoMobile = null;
        java.lang.String designerInfoSlogan = null;
        java.lang.String mobileText = null;
        java.lang.String levelName = null;
        int levelIconResource = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // Designer fields are read only when info or the full pass bit is set. With a null
            // designer they stay null.
            if ((dirtyFlags & 0x6L) != 0) {
                if (designerInfo != null) {
                    designerInfoIcon = designerInfo.getIcon();
                    designerInfoNickname = designerInfo.getNickname();
                    designerInfoMobile = designerInfo.getMobile();
                    designerInfoSlogan = designerInfo.getSlogan();
                }
                // Joins a fixed label prefix to the mobile number. This runs only when 0x2 or 0x4
                // is set.
                mobileText = "\u8d26\u53f7:" + designerInfoMobile;
            }
            // The level is read under the outer 0x7 guard, not 0x6, because a map-only change
            // (0x1) still needs it for the lookup. A null designer leaves it at 0. The lookup that
            // follows returns the map's value for that level. A null map or a missing key gives
            // null, and safeUnbox turns null into 0.
            if (designerInfo != null) {
                designerInfoDesignLevel = designerInfo.getDesignLevel();
            }
            // read designerLevelIconMap[designerInfo.designLevel]
            levelIconResource = androidx.databinding.ViewDataBinding.safeUnbox((designerLevelIconMap != null) ? designerLevelIconMap.get(designerInfoDesignLevel) : null);
            if ((dirtyFlags & 0x6L) != 0) {
                // The level name depends only on designer info, so a pass that only changed the
                // map (0x1) skips it.
                levelName = org.lorvotec.mall.api.bean.DesignerInfoBean.getLevelName(designerInfoDesignLevel);
            }
        }
        // On a map-only pass the text locals are still null. Without this guard, that pass would
        // blank the avatar and texts.
        if ((dirtyFlags & 0x6L) != 0) {
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivIcon, designerInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, levelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, mobileText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, designerInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSlogan, designerInfoSlogan);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit because the icon depends on both variables. With dirtyFlags 0x1, it
            // updates from the new map using the current designer level.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivLevelIcon, levelIconResource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): designerLevelIconMap
        flag 1 (0x2L): designerInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
