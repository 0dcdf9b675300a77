/*
 * Binds the shop detail layout: at construction it resolves the views into an 18-slot array and
 * then schedules a first full bind. setShopInfo and setClickHandler each store a value, set a
 * dirty bit, notify property listeners and request a rebind. executeBindings later takes and
 * clears the dirty bits under a lock and refreshes only the groups whose bits are set. Shop info
 * drives the icon and name views, and the click handler is wrapped in one reusable listener that
 * goes onto four views. Bit 0x1 marks shop info, 0x2 the handler and 0x4 a full invalidation.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Concrete binding returned by the factory methods of ActivityShopDetailBinding for this layout.
 */
public class ActivityShopDetailBindingImpl extends ActivityShopDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 17 of the bindings array; slots 0 to 6 hold the root and the
        // views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_shop, 7);
        sViewsWithIds.put(R.id.ll_top, 8);
        sViewsWithIds.put(R.id.top_view, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.iedt_shop, 11);
        sViewsWithIds.put(R.id.iv_chengxinshangjia, 12);
        sViewsWithIds.put(R.id.iv_shop_level, 13);
        sViewsWithIds.put(R.id.ctl_class, 14);
        sViewsWithIds.put(R.id.nsv_product_list, 15);
        sViewsWithIds.put(R.id.banner_shop, 16);
        sViewsWithIds.put(R.id.rv_shop_product, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created lazily on the first non-null handler and then reused, so later handler changes only
     * swap the wrapped target.
     */
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4 before the
     * first bind.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array length needed for the highest slot index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[16]
            , (com.flyco.tablayout.CommonTabLayout) bindings[14]
            , (org.lorvotec.mall.ui.widget.IconEditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[3]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // mapBindings finds the expression-bearing views through their tags; clearing them
        // afterwards leaves setTag free for other code.
        this.ivBack.setTag(null);
        this.ivRightOne.setTag(null);
        this.ivRightTwo.setTag(null);
        this.ivShopIcon.setTag(null);
        this.ivShopNotify.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvShopName.setTag(null);
        // Attaches this binding to the root so later bind calls on the same view can find it.
        setRootTag(root);
        // Schedules the first bind so the views get values even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks tested by executeBindings (0x5 and 0x6), so a full
                // invalidation refreshes every group.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means a setter or invalidateAll ran and executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Untyped entry used by generic code: id 16 routes to setShopInfo and id 3 to setClickHandler.
     * Any other id returns false and changes nothing, while a value of the wrong type fails on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: shopInfo, 3: clickHandler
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
        // The field is written before the bit is set, so a rebind that sees the bit also sees the
        // new value.
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that variable 16 changed; the
        // view update itself waits for the requested rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 selects only the listener group, so a handler change leaves the icon and
            // name untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Bits are copied and zeroed inside the lock, so a setter called during this pass sets fresh
     * bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopInfoIcon = null;
        org.lorvotec.mall.api.bean.ShopDetailInfoBean shopInfo = mShopInfo;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String shopInfoNickName = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is the shop info bit or the invalidation bit; for example, flags 0x1 after
        // setShopInfo pass here but give 0x1 & 0x6 = 0, so the listeners are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // read shopInfo.icon
            shopInfoIcon = (shopInfo != null) ? shopInfo.getIcon() : null;
            // read shopInfo.nickName
            shopInfoNickName = (shopInfo != null) ? shopInfo.getNickName() : null;
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler the local stays null, so the four views below get
                // setOnClickListener(null) and lose any earlier listener.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same wrapper instance goes on all four views; a click on any of them reaches the
            // current handler.
            this.ivBack.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivRightOne.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivRightTwo.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.ivShopNotify.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null shopInfo yields null icon and name, which are passed on to the adapters
            // unchanged.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivShopIcon, shopInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopInfoNickName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): shopInfo
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
