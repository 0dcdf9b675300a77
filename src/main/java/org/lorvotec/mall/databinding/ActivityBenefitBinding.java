/*
 * Declares the five views of the activity_benefit layout, among them a Banner, an IconEditText and
 * a RecyclerView, with static factories that inflate or bind that layout. Each overload funnels
 * into ViewDataBinding's inflateInternal or bind. It fills in DataBindingUtil's default component
 * when the caller passes none. A concrete subclass hands the looked-up views to the protected
 * constructor.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.IconEditText;

public abstract class ActivityBenefitBinding extends ViewDataBinding {

    @NonNull
    public final Banner bannerBenefit;

    @NonNull
    public final IconEditText iedtBenefit;

    @NonNull
    public final ImageView ivYouLike;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final RecyclerView rvYouLike;

    /**
     * Views are assigned exactly as given, and the subclass decides which mapped slot feeds each
     * parameter.
     */
    protected ActivityBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Banner bannerBenefit, IconEditText iedtBenefit, ImageView ivYouLike, LinearLayout llLike,
        RecyclerView rvYouLike) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerBenefit = bannerBenefit;
        this.iedtBenefit = iedtBenefit;
        this.ivYouLike = ivYouLike;
        this.llLike = llLike;
        this.rvYouLike = rvYouLike;
    }

    @NonNull
    public static ActivityBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBenefitBinding>inflateInternal(inflater, R.layout.activity_benefit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Works like the four-argument form with a null parent and attachToRoot false, so the
        // caller must attach the returned root view.
        return ViewDataBinding.<ActivityBenefitBinding>inflateInternal(inflater, R.layout.activity_benefit, null, false, component);
    }

    public static ActivityBenefitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBenefitBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_benefit layout, and the result is cast to this
        // type.
        return (ActivityBenefitBinding)bind(component, view, R.layout.activity_benefit);
    }
}
