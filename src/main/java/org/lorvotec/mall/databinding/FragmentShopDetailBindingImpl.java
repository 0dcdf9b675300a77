/*
 * Fills the shop-detail views from two variables. The shop info supplies the icon and the
 * nickname, and the click handler is attached to the back view, the notify view and the two
 * right-hand items. Each setter records a bit in mDirtyFlags under the object's lock and asks for
 * a rebind. executeBindings later takes and clears those bits, then applies only the groups whose
 * own bit, or the full-refresh bit set by invalidateAll, is present. The handler reaches the views
 * through one cached OnClickListenerImpl that is reused across rebinds.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class FragmentShopDetailBindingImpl extends FragmentShopDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 14 are views found by id. Slots 0 to 6 are the views that carry bound values;
        // they are located by tag, which the constructor clears later. Together the two ranges
        // fill the 15 slots the constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_shop, 7);
        sViewsWithIds.put(R.id.iedt_shop, 8);
        sViewsWithIds.put(R.id.iv_chengxinshangjia, 9);
        sViewsWithIds.put(R.id.iv_shop_level, 10);
        sViewsWithIds.put(R.id.ctl_class, 11);
        sViewsWithIds.put(R.id.nsv_product_list, 12);
        sViewsWithIds.put(R.id.banner_shop, 13);
        sViewsWithIds.put(R.id.rv_shop_product, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 15-entry view array from the root, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each slot is cast
        // to the view type the parent expects, so these slot numbers must agree with the static id
        // table and with the layout.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[13]
            , (com.flyco.tablayout.CommonTabLayout) bindings[11]
            , (org.lorvotec.mall.ui.widget.IconEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[3]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on every view in slots 0 to 6, the ones that hold bound values.
        this.ivBack.setTag(null);
        this.ivRightOne.setTag(null);
        this.ivRightTwo.setTag(null);
        this.ivShopIcon.setTag(null);
        this.ivShopNotify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit 0x4, so the
        // first executeBindings applies both groups even if no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 16 and 3 are the same ids the setters report through notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout does not use that variable.
        if (16 == variableId) {
            setShopInfo((org.lorvotec.mall.api.bean.ShopDetailInfoBean) variable);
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
    public void setShopInfo(@Nullable org.lorvotec.mall.api.bean.ShopDetailInfoBean ShopInfo) {
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // the flags, so the two cannot interleave halfway.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing in one locked step means a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shopInfo
        org.lorvotec.mall.api.bean.ShopDetailInfoBean shopInfo = mShopInfo;
        java.lang.String shopInfoIcon = null;
        java.lang.String shopInfoNickName = null;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;
        // clickHandler::onClick
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // dirty flag synced flags = 0x5;
        // dirty flag synced flags = 0x6;

        if ((dirtyFlags & 0x6L) != 0) {
            // if clickHandler != null
            if (clickHandler != null) {
                // read clickHandler::onClick, reusing the cached wrapper
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        // Example: after only setShopInfo, dirtyFlags is 0x1. Since 0x1 & 0x5 is nonzero, icon and
        // name are read, while 0x1 & 0x6 is zero, so the listeners stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // With null shop info both strings stay null, and the image and text adapters below
            // still run with null rather than skipping the update.
            if (shopInfo != null) {
                // read shopInfo.getIcon()
                shopInfoIcon = shopInfo.getIcon();
                // read shopInfo.getNickName()
                shopInfoNickName = shopInfo.getNickName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the handler is null the local wrapper is still null here, so all four views
            // lose their listener.
            this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivRightOne.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivRightTwo.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivShopNotify.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivShopIcon, shopInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopInfoNickName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on and this
        // always reports none.
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returning null for a null delegate lets the caller pass the result straight to
         * setOnClickListener to clear a listener.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards each click to the delegate from the latest setValue call.
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shopInfo
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
