/*
 * A concrete binding for the new-home-dream layout that only finds its views. It has no variables,
 * so invalidateAll sets the single dirty flag and executeBindings clears it without writing to any
 * view. mapBindings fills seven slots: the root at 0 and the six id-mapped views at 1 to 6. The
 * constructor casts these slots and passes them to the parent class.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class FragmentNewHomeDreamBindingImpl extends FragmentNewHomeDreamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must line up with the indexes cast in the private constructor; for
        // example, the ViewPager is stored at slot 6 and read back from bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_home_title, 1);
        sViewsWithIds.put(R.id.iv_dream_personal, 2);
        sViewsWithIds.put(R.id.ctl_class, 3);
        sViewsWithIds.put(R.id.iv_dream_publish, 4);
        sViewsWithIds.put(R.id.iedt_home_dream, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNewHomeDreamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNewHomeDreamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable field is watched, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            , (org.lorvotec.mall.ui.widget.IconEditText) bindings[5]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[2]
            , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x1, the sole flag, which leaves one pass pending.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only consumes the flag under the lock, so hasPendingBindings returns false after the
        // pass. There are no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
