/*
 * Concrete binding for the image viewer layout; it has no variables or observed fields. The
 * constructor maps five views: the ConstraintLayout root in slot 0 and four id'd children in slots
 * 1 to 4. It passes the children to the base class and keeps the root in a private field.
 * mDirtyFlags is guarded by synchronized(this) and uses a single bit. invalidateAll sets the bit,
 * hasPendingBindings tests it, and executeBindings clears it.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCommonImageViewerBindingImpl extends FragmentCommonImageViewerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. The order here decides which index each
        // cast in the constructor reads.
        sViewsWithIds.put(org.lorvotec.mall.R.id.mvp_image_viewer, 1);
        sViewsWithIds.put(org.lorvotec.mall.R.id.iv_switch_left, 2);
        sViewsWithIds.put(org.lorvotec.mall.R.id.iv_switch_right, 3);
        sViewsWithIds.put(org.lorvotec.mall.R.id.iv_close, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCommonImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus the four ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommonImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: close is slot 4, left 2, right 3 and the pager
        // 1, matching the id table. A wrong index would hand the wrong view to a field, and
        // casting an ImageView to MyViewPager throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (org.lorvotec.mall.ui.widget.MyViewPager) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's layout tag, so the binding stored by setRootTag is what remains on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending bit, and requestRebind schedules executeBindings to
                // clear it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock makes a later invalidateAll start a fresh pending
        // pass instead of merging with this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
