/*
 * Declares the view fields, bindable variables, getters and abstract setters for the
 * fragment_shanxinzhi_giving layout, along with static entry points that build or attach a
 * binding. The inflate overloads all reach ViewDataBinding.inflateInternal with that layout id,
 * and the bind overloads reach ViewDataBinding.bind. The setters are left abstract, so a subclass
 * that extends this class decides how a variable change reaches the views.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.RoundImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentShanxinzhiGivingBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final android.widget.Button btnConfirm;
    /**
     * Unlike btnConfirm and the text views bound to userInfo, the three edit fields receive no
     * binding expression, so what a user types is read straight from these fields.
     */
    public final android.widget.EditText edtAmount;
    public final android.widget.EditText edtComment;
    public final android.widget.EditText edtTargetPhone;
    public final RoundImageView rivAvatar;
    public final android.widget.TextView tvAmountError;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvMobile;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvRule;
    public final android.widget.TextView tvTargetError;
    public final android.widget.TextView tvTargetTip;
    /**
     * The three background views are held only so callers can reach them; no variable writes to
     * them.
     */
    public final android.view.View viewBgAmount;
    public final android.view.View viewBgTargetPhone;
    public final android.view.View viewBgUserInfo;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickHandler;
    @Bindable
    protected org.lorvotec.mall.api.bean.UserInfo mUserInfo;
    @Bindable
    protected java.util.Map<java.lang.Integer, java.lang.Integer> mLevelIconMap;

    /**
     * _localFieldCount tells the base class how many observable fields to track; the view
     * arguments arrive in the order of the field declarations above.
     */
    protected FragmentShanxinzhiGivingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnConfirm
        , android.widget.EditText edtAmount
        , android.widget.EditText edtComment
        , android.widget.EditText edtTargetPhone
        , RoundImageView rivAvatar
        , android.widget.TextView tvAmountError
        , android.widget.TextView tvBalance
        , android.widget.TextView tvMobile
        , android.widget.TextView tvName
        , android.widget.TextView tvRule
        , android.widget.TextView tvTargetError
        , android.widget.TextView tvTargetTip
        , android.view.View viewBgAmount
        , android.view.View viewBgTargetPhone
        , android.view.View viewBgUserInfo
    ) {
        // The base constructor must run first, so each view field is assigned only after
        // ViewDataBinding has been set up with the component, root and field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.edtAmount = edtAmount;
        this.edtComment = edtComment;
        this.edtTargetPhone = edtTargetPhone;
        this.rivAvatar = rivAvatar;
        this.tvAmountError = tvAmountError;
        this.tvBalance = tvBalance;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvRule = tvRule;
        this.tvTargetError = tvTargetError;
        this.tvTargetTip = tvTargetTip;
        this.viewBgAmount = viewBgAmount;
        this.viewBgTargetPhone = viewBgTargetPhone;
        this.viewBgUserInfo = viewBgUserInfo;
    }

    //getters
    public android.view.View.OnClickListener getClickHandler() {
        // The getters return the stored field directly, so a value set through a setter is visible
        // here at once, before any rebind runs.
        return mClickHandler;
    }
    public org.lorvotec.mall.api.bean.UserInfo getUserInfo() {
        return mUserInfo;
    }
    public java.util.Map<java.lang.Integer, java.lang.Integer> getLevelIconMap() {
        return mLevelIconMap;
    }
    //setters
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler);
    public abstract void setUserInfo(@Nullable org.lorvotec.mall.api.bean.UserInfo UserInfo);
    public abstract void setLevelIconMap(@Nullable java.util.Map<java.lang.Integer, java.lang.Integer> LevelIconMap);

    @NonNull
    public static FragmentShanxinzhiGivingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and passes root and attachToRoot on
        // unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShanxinzhiGivingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The bindingComponent argument is passed to inflateInternal as given, which also casts
        // the result to this type.
        return androidx.databinding.ViewDataBinding.<FragmentShanxinzhiGivingBinding>inflateInternal(inflater, R.layout.fragment_shanxinzhi_giving, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShanxinzhiGivingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent and no attach flag, this overload reaches the deprecated one below, which
        // inflates with a null parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShanxinzhiGivingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<FragmentShanxinzhiGivingBinding>inflateInternal(inflater, R.layout.fragment_shanxinzhi_giving, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentShanxinzhiGivingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShanxinzhiGivingBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id passed here is what bind is told the view came from, and the result is
        // cast to this type.
        return (FragmentShanxinzhiGivingBinding)bind(bindingComponent, view, R.layout.fragment_shanxinzhi_giving);
    }
}
