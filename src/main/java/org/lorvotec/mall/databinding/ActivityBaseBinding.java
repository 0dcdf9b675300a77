/*
 * Declares the three view fields of the activity_base layout and the static factories that create
 * them. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * activity_base layout. When the caller passes no component, DataBindingUtil's default component
 * is used. A concrete subclass supplies the views through the protected constructor, which only
 * assigns them.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

public abstract class ActivityBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout baseContainer;

    @NonNull
    public final CommonTitleBar baseTitleBar;

    @NonNull
    public final FrameLayout flFragmentContainer;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The three views arrive already looked up
     * and are kept as final fields.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout baseContainer, CommonTitleBar baseTitleBar,
        FrameLayout flFragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseContainer = baseContainer;
        this.baseTitleBar = baseTitleBar;
        this.flFragmentContainer = flFragmentContainer;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null, and attachToRoot decides whether the inflated view is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }

    public static ActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_base layout, and the result is cast down to this
        // type.
        return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
    }
}
