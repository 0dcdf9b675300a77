/*
 * Concrete binding for activity_base. A static table gives each view with an id its slot in the
 * array built by mapBindings, and the private constructor casts those slots into the base fields.
 * A single long of dirty flags, guarded by synchronized(this), records pending work. invalidateAll
 * sets it and requests a rebind, and executeBindings clears it without updating any view.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

    /**
     * -1L sets every bit, so the binding counts as pending from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // For example, base_title_bar goes to slot 1 and fl_fragment_container to slot 2. Slot 0
        // holds the root, which is why mapBindings is sized 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.base_title_bar, 1);
        sViewsWithIds.put(R.id.fl_fragment_container, 2);
    }

    public ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (org.lorvotec.mall.ui.widget.CommonTitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tag mapBindings used to find the root. setRootTag then stores this binding on
        // the root view.
        this.baseContainer.setTag(null);
        setRootTag(root);

        // 在事件调度运行之前，运行绑定所具有的无效标签。
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts any id and returns true without storing the value, since no bindable variable is
     * declared for this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
