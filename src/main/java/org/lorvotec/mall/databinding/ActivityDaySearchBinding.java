/*
 * Declares the eighteen views of the activity_day_search layout, one bindable DaySearchBean
 * variable, and static factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component when none
 * is given. The view fields are filled once through the protected constructor. The variable is
 * written only by the subclass's setDaySearchBean and read back through getDaySearchBean.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countuptime.CountupView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DaySearchBean;

public abstract class ActivityDaySearchBinding extends ViewDataBinding {

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final CountupView cvCountupViewTest;

    @NonNull
    public final CountdownView cvSearch;

    @NonNull
    public final EditText iedtCommon;

    @NonNull
    public final ImageView ivAnswer;

    @NonNull
    public final ImageView ivRule;

    @NonNull
    public final LinearLayout llHomeTitle;

    @NonNull
    public final LinearLayout llRank;

    @NonNull
    public final NestedScrollView nsvHome;

    @NonNull
    public final RecyclerView rvOne;

    @NonNull
    public final RecyclerView rvTwo;

    @NonNull
    public final Chronometer timer;

    @NonNull
    public final TextView tvAllTime;

    @NonNull
    public final TextView tvBottomTips;

    @NonNull
    public final TextView tvHeaderRecommendTip;

    @NonNull
    public final TextView tvHomeSelfNotificationBanner;

    @NonNull
    public final TextView tvTips;

    @Bindable
    protected DaySearchBean mDaySearchBean;

    /**
     * Parameters follow field-name order, and several share a type: two Buttons, two ImageViews,
     * two LinearLayouts, two RecyclerViews and five TextViews. A swapped argument therefore still
     * compiles but puts the wrong view in a field.
     */
    protected ActivityDaySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnStart, Button btnSure, CountupView cvCountupViewTest, CountdownView cvSearch,
        EditText iedtCommon, ImageView ivAnswer, ImageView ivRule, LinearLayout llHomeTitle,
        LinearLayout llRank, NestedScrollView nsvHome, RecyclerView rvOne, RecyclerView rvTwo,
        Chronometer timer, TextView tvAllTime, TextView tvBottomTips,
        TextView tvHeaderRecommendTip, TextView tvHomeSelfNotificationBanner, TextView tvTips) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of
        // observable fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.btnSure = btnSure;
        this.cvCountupViewTest = cvCountupViewTest;
        this.cvSearch = cvSearch;
        this.iedtCommon = iedtCommon;
        this.ivAnswer = ivAnswer;
        this.ivRule = ivRule;
        this.llHomeTitle = llHomeTitle;
        this.llRank = llRank;
        this.nsvHome = nsvHome;
        this.rvOne = rvOne;
        this.rvTwo = rvTwo;
        this.timer = timer;
        this.tvAllTime = tvAllTime;
        this.tvBottomTips = tvBottomTips;
        this.tvHeaderRecommendTip = tvHeaderRecommendTip;
        this.tvHomeSelfNotificationBanner = tvHomeSelfNotificationBanner;
        this.tvTips = tvTips;
    }

    public abstract void setDaySearchBean(@Nullable DaySearchBean daySearchBean);

    /**
     * Returns the stored bean, or null if none was set.
     */
    @Nullable
    public DaySearchBean getDaySearchBean() {
        return mDaySearchBean;
    }

    @NonNull
    public static ActivityDaySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDaySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDaySearchBinding>inflateInternal(inflater, R.layout.activity_day_search, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDaySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDaySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, leaving the caller to place the root
        // view.
        return ViewDataBinding.<ActivityDaySearchBinding>inflateInternal(inflater, R.layout.activity_day_search, null, false, component);
    }

    public static ActivityDaySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDaySearchBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_day_search layout, and the result is cast to this
        // type.
        return (ActivityDaySearchBinding)bind(component, view, R.layout.activity_day_search);
    }
}
