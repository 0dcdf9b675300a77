/*
 * Concrete binding for activity_benefit. mapBindings fills a six-slot array from the id table and
 * the layout's tags, and the private constructor casts the slots into the inherited fields plus a
 * private root reference. Pending work is tracked in one synchronized long of dirty flags.
 * invalidateAll sets it and calls requestRebind, and executeBindings only resets it without
 * touching any view.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.IconEditText;

public class ActivityBenefitBindingImpl extends ActivityBenefitBinding {

    private long mDirtyFlags = -1L;

    /**
     * The root ConstraintLayout from slot 0 is kept only here and is not exposed as a public
     * field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids. Slot 0 (the root) and slot 1 (llLike) have no entry
        // here and are found through their layout tags.
        sViewsWithIds.put(R.id.iedt_benefit, 2);
        sViewsWithIds.put(R.id.banner_benefit, 3);
        sViewsWithIds.put(R.id.iv_you_like, 4);
        sViewsWithIds.put(R.id.rv_you_like, 5);
    }

    public ActivityBenefitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBenefitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot numbers. For example,
        // bannerBenefit is slot 3 while iedtBenefit is slot 2.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[3]
            , (org.lorvotec.mall.ui.widget.IconEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The tags used for mapping are cleared once mapping is done, so llLike and the root keep
        // no leftover binding tags.
        this.llLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
