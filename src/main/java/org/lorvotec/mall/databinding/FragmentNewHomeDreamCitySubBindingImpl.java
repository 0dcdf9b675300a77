/*
 * Builds the concrete binding by having mapBindings walk the root view once and fill a seven-slot
 * array. Slot 0 is the root, and slots 1 to 6 come from the id table. The constructor casts each
 * slot to its declared type, hands it to the parent constructor and schedules one rebind. Since
 * nothing is bound, every pass only clears the dirty flags.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * The layout has no expressions: the refresh layout root and six views are found by id and set up
 * by the fragment.
 */
public class FragmentNewHomeDreamCitySubBindingImpl extends FragmentNewHomeDreamCitySubBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide where mapBindings stores each view and must match the indexes
        // cast in the private constructor; for example, container is stored in slot 6 and cast
        // from bindings[6].
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.banner_home, 2);
        sViewsWithIds.put(R.id.ctl_class, 3);
        sViewsWithIds.put(R.id.nsv_home, 4);
        sViewsWithIds.put(R.id.rv_dream, 5);
        sViewsWithIds.put(R.id.container, 6);
    }

    public FragmentNewHomeDreamCitySubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root (srl_home) and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeDreamCitySubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Only the root carries a binding tag to clear; the other six views were matched by id.
        this.srlHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, as there is no variable to track; any non-zero value makes
                // hasPendingBindings return true until the next pass.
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
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect, which makes hasPendingBindings return false
            // again.
            mDirtyFlags = 0;
        }
        // Nothing is bound by expression.
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
