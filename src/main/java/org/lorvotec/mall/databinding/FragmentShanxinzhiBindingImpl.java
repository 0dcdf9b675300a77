/*
 * Binds a UserInfo, a map from level to icon resource and one click handler onto the views of a
 * fragment layout. Each setter stores its variable, sets one dirty bit and requests a rebind: 0x1
 * is userInfo, 0x2 the click handler, 0x4 the icon map and 0x8 a full invalidation.
 * executeBindings later copies and clears those bits under the object lock. It recomputes only the
 * values whose inputs changed and pushes them to the views. Every setter and the rebind pass share
 * mDirtyFlags, so that lock keeps a bit set during a pass from being lost.
 */
package org.lorvotec.mall.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.BindingAdapterUtil;
import org.lorvotec.mall.util.NumberUtil;

public class FragmentShanxinzhiBindingImpl extends FragmentShanxinzhiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry no binding expression to slots 10 to 17 of the
     * bindings array; slots 0 to 9 are found through the views' layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bg_top, 10);
        sViewsWithIds.put(R.id.view_bg_card, 11);
        sViewsWithIds.put(R.id.iv_shanxinzhi_tip, 12);
        sViewsWithIds.put(R.id.view_divider_middle, 13);
        sViewsWithIds.put(R.id.iv_jifen_tip, 14);
        sViewsWithIds.put(R.id.tv_shanxinzhi_tip, 15);
        sViewsWithIds.put(R.id.tv_jifen_tip, 16);
        sViewsWithIds.put(R.id.tv_bottom_tip, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentShanxinzhiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an 18-slot array, one slot per view
        // this class or its superclass holds, before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FragmentShanxinzhiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order exactly, since a slot
        // handed to the wrong parameter fails the cast at runtime; the 0 means no observable
        // fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (RoundImageView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[15]
                , (View) bindings[11]
                , (View) bindings[13]
        );
        // Once a view has been mapped, its layout tag is no longer needed, so it is cleared on
        // each view that has a binding expression.
        this.btnShanxinzhiGiving.setTag(null);
        this.ivLevel.setTag(null);
        this.llLeft.setTag(null);
        this.llRight.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvDetail.setTag(null);
        this.tvJifen.setTag(null);
        this.tvName.setTag(null);
        this.tvShanxinzhi.setTag(null);
        // setRootTag stores this binding on the root view; invalidateAll then schedules the first
        // pass with every view included.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones value of the field initializer with only the invalidation bit;
            // every mask used in executeBindings (0xd, 0x9, 0xa) contains 0x8, so the next pass
            // refreshes all views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter call until executeBindings copies and zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes variable id 2 to setUserInfo, 3 to setClickHandler and 9 to setLevelIconMap; any
        // other id changes nothing and returns false, while a value of the wrong type for a known
        // id throws ClassCastException at the cast.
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
            // Setting only bit 0x1 limits the next pass to the work that depends on userInfo and
            // on the level icon; notifyPropertyChanged(2) then informs property listeners before
            // the rebind is scheduled.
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
        // Copying and zeroing in one locked step means a setter that runs after this point sets a
        // fresh bit and causes another pass, instead of having its change wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userInfoLevel = 0;
        double userInfoGrowth = 0.0;
        String userInfoNickname = null;
        double userInfoPoint = 0.0;
        // The three variables are read once into locals, so the whole pass works on one consistent
        // set even if a setter replaces a field midway.
        java.util.Map<java.lang.Integer, java.lang.Integer> levelIconMap = mLevelIconMap;
        org.lorvotec.mall.api.bean.UserInfo userInfo = mUserInfo;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        String stringValueOfUserInfoPoint = null;
        java.lang.Integer levelIconMapInt0 = null;
        int userInfoLevel2 = 0;
        java.lang.String userInfoIcon = null;
        java.lang.String stringValueOfUserInfoGrowth = null;
        boolean userInfoLevelInverseBoolean = false;
        int userInfoLevelInverseInt0 = 0;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0xd covers userInfo, the icon map and invalidation, because the level icon depends on
        // both userInfo.level and the map.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                // With a null userInfo the defaults stand: growth and point 0.0, nickname and icon
                // null, so both numbers are still formatted from 0.0.
                if (userInfo != null) {
                    // read userInfo.growth
                    userInfoGrowth = userInfo.getGrowth();
                    // read userInfo.nickname
                    userInfoNickname = userInfo.getNickname();
                    // read userInfo.point
                    userInfoPoint = userInfo.getPoint();
                    // read userInfo.icon
                    userInfoIcon = userInfo.getIcon();
                }


                // read NumberUtil.toFix(userInfoGrowth, 2)
                stringValueOfUserInfoGrowth = NumberUtil.toFix(userInfoGrowth, 2);
                // read NumberUtil.toFix(userInfoPoint, 2)
                stringValueOfUserInfoPoint = NumberUtil.toFix(userInfoPoint, 2);
            }
            // The level is read outside the 0x9 block because a change to the map alone (bit 0x4)
            // still needs the current level to look up its icon.
            if (userInfo != null) {
                // read userInfo.level
                userInfoLevel = userInfo.getLevel();
            }
            if (levelIconMap != null) {
                // read levelIconMap[userInfoLevel]
                levelIconMapInt0 = levelIconMap.get((userInfoLevel));
            }


            // read safeUnbox(levelIconMap[userInfoLevel])
            userInfoLevel2 = androidx.databinding.ViewDataBinding.safeUnbox(levelIconMapInt0);
            // Visibility depends only on userInfo: level 0 gives GONE and any other level, for
            // example 2, gives VISIBLE.
            if ((dirtyFlags & 0x9L) != 0) {
                // read userInfo.level == 0
                userInfoLevelInverseBoolean = (userInfoLevel) == (0);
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

            // A null handler leaves the local null, so the four views below have their click
            // listeners set to null.
            if (clickHandler != null) {
                // reuse one cached wrapper around the current click handler
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon resource is pushed whenever userInfo or the map changes, using the
            // looked-up id, which may be 0.
            BindingAdapterUtil.setImageViewResource(this.ivLevel, userInfoLevel2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.ivLevel.setVisibility(userInfoLevelInverseInt0);
            // The avatar receives the icon string from userInfo; tvJifen and tvShanxinzhi receive
            // the NumberUtil.toFix results for point and growth.
            BindingAdapterUtil.setImageViewResource(this.rivAvatar, userInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJifen, stringValueOfUserInfoPoint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userInfoNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShanxinzhi, stringValueOfUserInfoGrowth);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All four views share the one cached wrapper, so swapping the handler later only
            // retargets that wrapper.
            this.btnShanxinzhiGiving.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.llLeft.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.llRight.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvDetail.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;


    /**
     * Forwards clicks to the handler passed to setValue; one instance per binding is cached and
     * reused across passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returning null for a null handler lets the caller's expression hand null to the
            // views rather than a wrapper with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    
}
