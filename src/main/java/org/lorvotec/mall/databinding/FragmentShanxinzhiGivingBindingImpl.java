/*
 * Fills the fragment_shanxinzhi_giving views from a UserInfo, a map from level to icon resource
 * and one click handler. Each setter stores its variable, sets one dirty bit and requests a
 * rebind: 0x1 is userInfo, 0x2 the handler, 0x4 the map and 0x8 a full invalidation.
 * executeBindings copies and clears the bits under the object lock, then updates only the views
 * whose inputs changed: name, phone, balance text, avatar, level icon and two click targets. The
 * level icon view is held privately as mboundView5, since the superclass has no field for it.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.BindingAdapterUtil;

public class FragmentShanxinzhiGivingBindingImpl extends FragmentShanxinzhiGivingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 8 to 16 of the 17-slot bindings array to views that carry no binding
     * expression; slots 0 to 7 come from tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_bg_user_info, 8);
        sViewsWithIds.put(R.id.view_bg_target_phone, 9);
        sViewsWithIds.put(R.id.tv_target_tip, 10);
        sViewsWithIds.put(R.id.edt_target_phone, 11);
        sViewsWithIds.put(R.id.tv_target_error, 12);
        sViewsWithIds.put(R.id.view_bg_amount, 13);
        sViewsWithIds.put(R.id.edt_amount, 14);
        sViewsWithIds.put(R.id.tv_amount_error, 15);
        sViewsWithIds.put(R.id.edt_comment, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The level icon view lives only here, so it can be reached only through this class's
     * bindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentShanxinzhiGivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots by walking root; the private constructor below casts them
        // into place.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentShanxinzhiGivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the superclass constructor's parameters, and 0 observable
        // fields matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[16]
                , (android.widget.EditText) bindings[11]
                , (RoundImageView) bindings[2]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[8]
        );
        // Each view with a binding expression has its layout tag cleared after mapping,
        // mboundView5 included.
        this.btnConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvBalance.setTag(null);
        this.tvMobile.setTag(null);
        this.tvName.setTag(null);
        this.tvRule.setTag(null);
        // The binding is stored on the root, then invalidateAll schedules a first pass covering
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x8 is part of every mask below (0xd, 0x9, 0xa), so the next pass
            // writes all bound views and overrides the all-ones initial value.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 2, 3 and 9 route to the userInfo, click handler and icon map setters; any other id
        // returns false, and a wrongly typed value fails its cast.
        boolean variableSet = true;
        if (2 == variableId) {
            setUserInfo((org.lorvotec.mall.api.bean.UserInfo) variable);
        } else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (9 == variableId) {
            setLevelIconMap((java.util.Map<java.lang.Integer, java.lang.Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserInfo(@Nullable org.lorvotec.mall.api.bean.UserInfo UserInfo) {
        this.mUserInfo = UserInfo;
        synchronized (this) {
            // Only bit 0x1 is added, so the next pass skips the click-listener work unless another
            // bit is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLevelIconMap(@Nullable java.util.Map<java.lang.Integer, java.lang.Integer> LevelIconMap) {
        this.mLevelIconMap = LevelIconMap;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing together under the lock means a setter that runs during the pass
        // adds a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Map<java.lang.Integer, java.lang.Integer> levelIconMap = mLevelIconMap;
        org.lorvotec.mall.api.bean.UserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String userInfoNickname = null;
        java.lang.String userInfoPhone = null;
        java.lang.String stringValueOfUserInfoGrowth = null;
        double userInfoGrowth = 0.0;
        java.lang.Integer levelIconMapInt0 = null;
        int userInfoLevel = 0;
        java.lang.String userInfoIcon = null;
        int userInfoLevel2 = 0;
        boolean userInfoLevelInverseBoolean = false;
        int userInfoLevelInverseInt0 = 0;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // A null userInfo leaves nickname, phone and icon null and growth 0.0, so the
                // balance text still appears built from 0.0.
                if (userInfo != null) {
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.phone
                    userInfoPhone = userInfo.getPhone();
                    // read userInfo.growth
                    userInfoGrowth = userInfo.getGrowth();
                    // read userInfo.icon
                    userInfoIcon = userInfo.getIcon();
                }


                // read ("当前余额 ") + (userInfoGrowth)
                stringValueOfUserInfoGrowth = ("当前余额 ") + (userInfoGrowth);


                // read ("当前余额 ") + (userInfoGrowth) + (" 点善心值")
                stringValueOfUserInfoGrowth = stringValueOfUserInfoGrowth + (" 点善心值");
            }
            // Here userInfoLevel2 holds the raw level and userInfoLevel the looked-up icon
            // resource; the level is read even when only the map changed (bit 0x4).
            if (userInfo != null) {
                // read userInfo.level
                userInfoLevel2 = userInfo.getLevel();
            }
            if (levelIconMap != null) {
                // read levelIconMap[userInfo.level]
                levelIconMapInt0 = levelIconMap.get((userInfoLevel2));
            }


            // read safeUnbox(levelIconMap[userInfo.level])
            userInfoLevel = androidx.databinding.ViewDataBinding.safeUnbox(levelIconMapInt0);
            // Visibility follows only userInfo: level 0 hides the icon with GONE, any other level
            // shows it.
            if ((dirtyFlags & 0x9L) != 0) {
                // read userInfo.level == 0
                userInfoLevelInverseBoolean = (userInfoLevel2) == (0);
                if (userInfoLevelInverseBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
                // read userInfo.level == 0 ? View.GONE : View.VISIBLE
                userInfoLevelInverseInt0 = (userInfoLevelInverseBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // With a null handler the local stays null, so btnConfirm and tvRule are given a null
            // listener.
            if (clickHandler != null) {
                // reuse one cached wrapper around the current click handler
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon resource goes to mboundView5 whenever userInfo or the map changes, even
            // when the looked-up id is 0.
            BindingAdapterUtil.setImageViewResource(this.mboundView5, userInfoLevel);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView5.setVisibility(userInfoLevelInverseInt0);
            BindingAdapterUtil.setImageViewResource(this.rivAvatar, userInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, stringValueOfUserInfoGrowth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, userInfoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickname);
        }
        // Only btnConfirm and tvRule receive the shared wrapper; the edit fields get no listener
        // from this class.
        if ((dirtyFlags & 0xaL) != 0) {

            this.btnConfirm.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvRule.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Forwards each click to the handler set through setValue; the binding keeps one instance and
     * retargets it on each pass.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // A null handler yields null, so the caller's expression installs no wrapper in that
            // case.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    
}
