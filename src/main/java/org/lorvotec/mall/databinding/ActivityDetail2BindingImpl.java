/*
 * Fills the activity_detail_2 views from three variables and uses bit flags so each pass redoes
 * only the work that changed. Each setter stores its value, sets its dirty bit under the object
 * lock, notifies listeners and asks for a rebind. executeBindings later takes and clears the flags
 * in one locked step. It then reads the bean's icon, nickname, subject, createTime and
 * memberLevel, looks the level up in the icon map, and routes clicks from seven views to the
 * handler. The constructor maps 26 view slots from the root, clears their tags and marks
 * everything dirty, so the first pass binds all views.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class ActivityDetail2BindingImpl extends ActivityDetail2Binding  {

    /**
     * No included layouts. sViewsWithIds gives the slot index for views that have an id but no
     * binding expression, so slots 14 to 25 come from here, while slots 1 to 13 are bound views
     * found through their tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_status, 14);
        sViewsWithIds.put(R.id.tv_content, 15);
        sViewsWithIds.put(R.id.fl_iv, 16);
        sViewsWithIds.put(R.id.multiImagView, 17);
        sViewsWithIds.put(R.id.tv_photo_number, 18);
        sViewsWithIds.put(R.id.tv_read, 19);
        sViewsWithIds.put(R.id.pb_dream_progress, 20);
        sViewsWithIds.put(R.id.tv_score_progress, 21);
        sViewsWithIds.put(R.id.view9, 22);
        sViewsWithIds.put(R.id.tv_comment, 23);
        sViewsWithIds.put(R.id.rv_comment, 24);
        sViewsWithIds.put(R.id.edt_reply, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 dreamDetailBean, 0x2 clickHandler, 0x4 levelIconMap, 0x8 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an array of 26 views indexed as above, which the private
     * constructor casts into the typed fields.
     */
    public ActivityDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order matters: each bindings[n] must be the view at index n, or a cast fails or the
     * wrong view is wired to a field.
     */
    private ActivityDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[25]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[12]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[10]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[11]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[9]
            , (org.lorvotec.mall.ui.widget.MultiImageView) bindings[17]
            , (android.widget.ProgressBar) bindings[20]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (com.parfoismeng.expandabletextviewlib.weiget.ExpandableTextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[22]
            );
        // Clears the tags that mapBindings used to locate bound views, once each view has been
        // found.
        this.ivLevel.setTag(null);
        this.ivSupport.setTag(null);
        this.lrCai.setTag(null);
        this.lrComment.setTag(null);
        this.lrDianzan.setTag(null);
        this.lrShare.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvApply.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSendReply.setTag(null);
        this.tvSubject.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the root.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8 and schedules the first pass, so every
        // block runs once even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every mask tested in executeBindings (0x9, 0xa,
                // 0xd) includes it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 13 dreamDetailBean, 3 clickHandler, 9 levelIconMap
        if (13 == variableId) {
            // A value of the wrong type under a known id throws ClassCastException here; null
            // passes through the cast.
            setDreamDetailBean((org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setLevelIconMap((java.util.Map<java.lang.Integer, java.lang.Integer>) variable);
        }
        else {
            // false tells the caller the id does not belong to this layout, so nothing was stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setDreamDetailBean(@Nullable org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean DreamDetailBean) {
        // All three setters follow the same sequence. They store the field, then set the bit under
        // the lock so executeBindings cannot clear it halfway, then publish the change with the
        // variable id, then schedule the rebind.
        this.mDreamDetailBean = DreamDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setLevelIconMap(@Nullable java.util.Map<java.lang.Integer, java.lang.Integer> LevelIconMap) {
        this.mLevelIconMap = LevelIconMap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and changes inside a
        // variable never trigger a rebind; only the setters do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter that runs meanwhile leaves its bit for
        // the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so the view updates below still have a value when a variable
        // is null.
        int androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel = 0;
        java.lang.String dreamDetailBeanCreateTimeSplitT0 = null;
        java.lang.String dreamDetailBeanCreateTime = null;
        java.lang.String dreamDetailBeanIcon = null;
        org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean dreamDetailBean = mDreamDetailBean;
        int dreamDetailBeanMemberLevel = 0;
        java.lang.String dreamDetailBeanSubject = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.util.Map<java.lang.Integer, java.lang.Integer> levelIconMap = mLevelIconMap;
        java.lang.Integer levelIconMapGetMDreamDetailBeanMemberLevel = null;
        java.lang.String dreamDetailBeanMemberNickname = null;
        java.lang.String[] dreamDetailBeanCreateTimeSplitT = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0xd covers the bean, the icon map and invalidate-all, because the level icon depends on
        // both the bean's level and the map.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 covers the bean and invalidate-all, because the avatar and the texts depend only
            // on the bean.
            if ((dirtyFlags & 0x9L) != 0) {

                if (dreamDetailBean != null) {
                    // read dreamDetailBean.icon
                    dreamDetailBeanIcon = dreamDetailBean.getIcon();
                    // read dreamDetailBean.memberNickname
                    dreamDetailBeanMemberNickname = dreamDetailBean.getMemberNickname();
                    // read dreamDetailBean.subject
                    dreamDetailBeanSubject = dreamDetailBean.getSubject();
                    // read dreamDetailBean.createTime
                    dreamDetailBeanCreateTime = dreamDetailBean.getCreateTime();
                }


                // split("T") puts everything before the first T at index 0. For "abcTdef"
                // tvCreateTime gets "abc"; a string with no T is kept whole.
                if (dreamDetailBeanCreateTime != null) {
                    // read dreamDetailBean.createTime.split("T")
                    dreamDetailBeanCreateTimeSplitT = dreamDetailBeanCreateTime.split("T");
                }


                // read dreamDetailBean.createTime.split("T")[0]
                dreamDetailBeanCreateTimeSplitT0 = getFromArray(dreamDetailBeanCreateTimeSplitT, 0);
            }

            // With a null bean, memberLevel stays 0 and the map is queried with key 0; a bean with
            // level 2 looks up key 2. safeUnbox then turns a missing entry into 0, which is the
            // value ivLevel receives.
            if (dreamDetailBean != null) {
                // read dreamDetailBean.memberLevel
                dreamDetailBeanMemberLevel = dreamDetailBean.getMemberLevel();
            }


            // read levelIconMap.get(dreamDetailBean.memberLevel)
            levelIconMapGetMDreamDetailBeanMemberLevel = (levelIconMap != null) ? levelIconMap.get(dreamDetailBeanMemberLevel) : null;


            // read androidx.databinding.ViewDataBinding.safeUnbox(levelIconMap.get(dreamDetailBean.memberLevel))
            androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel = androidx.databinding.ViewDataBinding.safeUnbox(levelIconMapGetMDreamDetailBeanMemberLevel);
        }

        // 0xa covers the click handler and invalidate-all.
        if ((dirtyFlags & 0xaL) != 0) {

                // One OnClickListenerImpl is created lazily and kept in the field, and later
                // rebinds only swap its target. With a null handler the local stays null, and the
                // views get a null listener.
                if (clickHandler != null) {
                    // read (clickHandler)::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // ivLevel receives the looked-up resource id, or 0 when there is no map or no entry
            // for the level.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivLevel, androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same wrapper goes to all seven views, so the handler must tell them apart by the
            // View passed to onClick.
            this.ivSupport.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrCai.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrComment.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrDianzan.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrShare.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvApply.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSendReply.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar takes the icon string. tvCreateTime shows the part before the first T,
            // while tvPhone is given the whole createTime.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.rivAvatar, dreamDetailBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, dreamDetailBeanCreateTimeSplitT0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dreamDetailBeanMemberNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dreamDetailBeanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, dreamDetailBeanSubject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target handler; the wrapper object is reused across rebinds, so only this reference
         * changes.
         */
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null value, so the caller passes null to setOnClickListener instead
         * of a wrapper around nothing.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged; value is non-null whenever this wrapper was
            // returned by setValue.
            this.value.onClick(arg0); 
        }
    }
}
