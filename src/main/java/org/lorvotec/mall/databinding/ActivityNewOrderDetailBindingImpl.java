/*
 * Exposes the order-detail layout's views as fields and tracks a rebind state for an order
 * variable. The static table gives each layout id a fixed slot, and mapBindings fills a 42-slot
 * array from it: slot 0 is the root and slot 1 is a view tagged in the layout. The private
 * constructor then hands those slots to the parent in its fixed parameter order. invalidateAll,
 * hasPendingBindings and executeBindings all share mDirtyFlags under the instance lock, while
 * setOrderDetail only stores the reference.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lorvotec.mall.R;

@SuppressWarnings("unchecked")
public class ActivityNewOrderDetailBindingImpl extends ActivityNewOrderDetailBinding   {

    /**
     * Null means the layout has no included sub-layouts, and this null is passed straight to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slot 0 holds the root and slot 1 holds the tagged view. For
        // example, R.id.btn_kefu is stored in slot 37, and the constructor reads slot 37 as its
        // first Button argument, so a slot changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 2);
        sViewsWithIds.put(R.id.tv, 3);
        sViewsWithIds.put(R.id.tv_status1, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
        sViewsWithIds.put(R.id.tv_status_info, 6);
        sViewsWithIds.put(R.id.iv_status, 7);
        sViewsWithIds.put(R.id.cl_middle, 8);
        sViewsWithIds.put(R.id.ll_look_logistics, 9);
        sViewsWithIds.put(R.id.tv_look, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.tv_consignee, 12);
        sViewsWithIds.put(R.id.iv_dizhi, 13);
        sViewsWithIds.put(R.id.tv_address, 14);
        sViewsWithIds.put(R.id.cl_good, 15);
        sViewsWithIds.put(R.id.tv_one, 16);
        sViewsWithIds.put(R.id.tv_shop_name, 17);
        sViewsWithIds.put(R.id.tv_status_tip, 18);
        sViewsWithIds.put(R.id.view1, 19);
        sViewsWithIds.put(R.id.rv_order, 20);
        sViewsWithIds.put(R.id.view2, 21);
        sViewsWithIds.put(R.id.tv_product_total_amount, 22);
        sViewsWithIds.put(R.id.tv_product_total_price, 23);
        sViewsWithIds.put(R.id.tv_freight, 24);
        sViewsWithIds.put(R.id.cl_money, 25);
        sViewsWithIds.put(R.id.tv_two, 26);
        sViewsWithIds.put(R.id.tv_total_money, 27);
        sViewsWithIds.put(R.id.tv_four, 28);
        sViewsWithIds.put(R.id.tv_coupon_money, 29);
        sViewsWithIds.put(R.id.btn_middle_middle, 30);
        sViewsWithIds.put(R.id.btn_right_right, 31);
        sViewsWithIds.put(R.id.cl_order, 32);
        sViewsWithIds.put(R.id.tv_five, 33);
        sViewsWithIds.put(R.id.tv_order_sn, 34);
        sViewsWithIds.put(R.id.tv_copy, 35);
        sViewsWithIds.put(R.id.tv_order_pay_time, 36);
        sViewsWithIds.put(R.id.btn_kefu, 37);
        sViewsWithIds.put(R.id.rv_you_like, 38);
        sViewsWithIds.put(R.id.btn_left, 39);
        sViewsWithIds.put(R.id.btn_middle, 40);
        sViewsWithIds.put(R.id.btn_right, 41);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The count of 42 must be one more than the highest slot (41), or mapBindings would have no
     * room for the last view.
     */
    public ActivityNewOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityNewOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Arguments are positional, so they must
        // follow the parent constructor's order, and each cast fails with ClassCastException if
        // the layout holds a different view type in that slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[39]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[41]
            , (android.widget.Button) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            );
        // Clearing the tags on the tagged view and the root removes the binding markers that
        // mapBindings used. setRootTag then links the root view back to this binding object.
        this.llLike.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass as soon as the
        // binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every method reads and writes mDirtyFlags under this same monitor, so a snapshot taken
        // in executeBindings never interleaves with a write.
        synchronized(this) {
                // This assigns rather than ORs, so any bits set before are replaced by the single
                // full-refresh bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it inline.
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
        // Only id 24 is accepted. Any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (24 == variableId) {
            setOrderDetail((org.lorvotec.mall.api.bean.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDetail(@Nullable org.lorvotec.mall.api.bean.OrderDetail OrderDetail) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, so
        // hasPendingBindings does not change after this call.
        this.mOrderDetail = OrderDetail;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. After this,
        // hasPendingBindings returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so there is never a change
        // to react to.
        return false;
    }
}
