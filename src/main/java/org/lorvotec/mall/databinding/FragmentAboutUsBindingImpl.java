/*
 * Fills in FragmentAboutUsBinding for a layout whose only bound value is a fixed string on one
 * text view. The constructor maps the views, clears their lookup tags and calls invalidateAll,
 * which sets bit 0x1. The next executeBindings takes and clears that bit and writes the text.
 * Nothing else sets the bit again, so later passes change nothing unless invalidateAll is called.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.lorvotec.mall.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the seven views that no expression writes at slots 2–8. Slot 0 is the root and slot 1
     * is the text view that receives the fixed string.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sl_version_check, 2);
        sViewsWithIds.put(R.id.sl_privacy_policy, 3);
        sViewsWithIds.put(R.id.sl_software_usage_policy, 4);
        sViewsWithIds.put(R.id.sl_platform_policy, 5);
        sViewsWithIds.put(R.id.sl_help, 6);
        sViewsWithIds.put(R.id.tv_share_tip, 7);
        sViewsWithIds.put(R.id.iv_qr_code, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
    /**
     * This is the only view that executeBindings writes, and it has no public field in the parent.
     */
    @NonNull
    private final android.widget.TextView boundView1;

    public FragmentAboutUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 9-element array, with slots 0–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (org.lorvotec.mall.ui.widget.SettingLineView) bindings[6]
            , (org.lorvotec.mall.ui.widget.SettingLineView) bindings[5]
            , (org.lorvotec.mall.ui.widget.SettingLineView) bindings[3]
            , (org.lorvotec.mall.ui.widget.SettingLineView) bindings[4]
            , (org.lorvotec.mall.ui.widget.SettingLineView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.TextView) bindings[1];
        this.boundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding checks.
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
            // The flag is taken and cleared in one locked step, so a concurrent invalidateAll
            // keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The text is a literal, so every pass that reaches this line writes the same value.
            TextViewBindingAdapter.setText(this.boundView1, "当前版本号：1.2.2");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are declared, so there is nothing to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
