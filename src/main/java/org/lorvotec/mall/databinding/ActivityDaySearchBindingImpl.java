/*
 * Concrete binding for activity_day_search. mapBindings fills a 19-slot array, with slot 0 for the
 * root and slots 1 to 18 for the views in the id table, and the private constructor casts each
 * slot into its inherited field. setVariable routes the daySearchBean id to setDaySearchBean,
 * which only stores the bean. A synchronized long of dirty flags marks pending work. invalidateAll
 * sets it and requests a rebind, and executeBindings resets it without updating any view.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countuptime.CountupView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DaySearchBean;

public class ActivityDaySearchBindingImpl extends ActivityDaySearchBinding {

    /**
     * -1L marks every bit dirty, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot. Changing a number here needs the same change in the cast
        // list below, or a view ends up in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_home, 1);
        sViewsWithIds.put(R.id.tv_home_self_notification_banner, 2);
        sViewsWithIds.put(R.id.tv_header_recommend_tip, 3);
        sViewsWithIds.put(R.id.ll_rank, 4);
        sViewsWithIds.put(R.id.rv_one, 5);
        sViewsWithIds.put(R.id.rv_two, 6);
        sViewsWithIds.put(R.id.cv_search, 7);
        sViewsWithIds.put(R.id.timer, 8);
        sViewsWithIds.put(R.id.cv_CountupViewTest, 9);
        sViewsWithIds.put(R.id.tv_all_time, 10);
        sViewsWithIds.put(R.id.iv_answer, 11);
        sViewsWithIds.put(R.id.tv_tips, 12);
        sViewsWithIds.put(R.id.ll_home_title, 13);
        sViewsWithIds.put(R.id.iedt_common, 14);
        sViewsWithIds.put(R.id.btn_start, 15);
        sViewsWithIds.put(R.id.btn_sure, 16);
        sViewsWithIds.put(R.id.iv_rule, 17);
        sViewsWithIds.put(R.id.tv_bottom_tips, 18);
    }

    public ActivityDaySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityDaySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts come in the parent's parameter order. For example, btnStart takes slot 15
        // (btn_start) and nsvHome takes slot 1 (nsv_home).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (cn.iwgang.countuptime.CountupView) bindings[9]
            , (cn.iwgang.countdownview.CountdownView) bindings[7]
            , (android.widget.EditText) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // The root ConstraintLayout is kept privately. Its mapping tag is cleared, and setRootTag
        // stores this binding on the root view so the binding can be found from that view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);

        // 在事件调度运行之前，运行绑定所具有的无效标签。
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1. Any nonzero value keeps hasPendingBindings true
                // until executeBindings clears the field.
                mDirtyFlags = 0x2L;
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
     * Returns false for any other id, so callers learn the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 25: id of the daySearchBean variable
        if (25 == variableId) {
            setDaySearchBean((org.lorvotec.mall.api.bean.DaySearchBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDaySearchBean(@Nullable org.lorvotec.mall.api.bean.DaySearchBean DaySearchBean) {
        // Only assigns the field. It neither sets a dirty bit nor requests a rebind.
        this.mDaySearchBean = DaySearchBean;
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
    /**
     * No observable fields are registered, since the count passed up is 0, so no field change is
     * handled and false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
