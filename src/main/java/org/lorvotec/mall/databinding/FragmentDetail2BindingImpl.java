/*
 * Binds a dream detail bean, a click handler and a level icon map to the views of a detail layout.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and updates only the views whose
 * inputs changed. The constructor maps 21 views, clears their tags and calls invalidateAll, whose
 * 0x8 bit makes the first pass bind everything.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

/**
 * Same expressions as ActivityDetail2BindingImpl, plus the content text: the bean fills the
 * avatar, name, times, subject and content, the map the level icon, and the handler goes on the
 * vote, share, comment and send views.
 */
public class FragmentDetail2BindingImpl extends FragmentDetail2Binding  {

    /**
     * There are no included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 14 to 20, so they are exposed as
        // fields; executeBindings never sets values on any of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_images, 14);
        sViewsWithIds.put(R.id.tv_read, 15);
        sViewsWithIds.put(R.id.pb_dream_progress, 16);
        sViewsWithIds.put(R.id.tv_score_progress, 17);
        sViewsWithIds.put(R.id.rv_comment, 18);
        sViewsWithIds.put(R.id.group_reply, 19);
        sViewsWithIds.put(R.id.edt_reply, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

    public FragmentDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: indices 0 to 13 come from layout tags, 14 to 20 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to the base class in its field order, and each cast index must match
        // the slot mapBindings filled; for example, slot 20 is the reply EditText and slot 19 the
        // reply Group. The 0 is the number of observed local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[11]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[9]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[10]
            , (org.lorvotec.mall.ui.widget.LRImageInfoView) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Layout tags used to locate bound views are cleared once mapped.
        this.ivLevel.setTag(null);
        this.lrCai.setTag(null);
        this.lrComment.setTag(null);
        this.lrDianzan.setTag(null);
        this.lrShare.setTag(null);
        // bindings[0] is the root ConstraintLayout; it is held only so that its tag can be
        // cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvComment.setTag(null);
        this.tvContent.setTag(null);
        this.tvCreateTime.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvSendReply.setTag(null);
        this.tvSubject.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Runs last, after every field is assigned, so the first bind sees all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone marks every expression dirty because each
                // mask in executeBindings includes it, and it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x8L;
        }
        // Schedules a pass of executeBindings instead of updating the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run and executeBindings has not yet
            // taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Entry point for setting variables by id; an unknown id returns false, which tells the
        // caller this layout does not declare that variable.
        boolean variableSet = true;
        // variable ids: 13 dreamDetailBean, 3 clickHandler, 9 levelIconMap
        if (13 == variableId) {
            setDreamDetailBean((org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean) variable);
        }
        else if (3 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            // The cast is unchecked because of erasure, so the map's key and value types are not
            // verified here.
            setLevelIconMap((java.util.Map<java.lang.Integer, java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDreamDetailBean(@Nullable org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean DreamDetailBean) {
        // The field is written before bit 0x1 is set, so the pass that takes that bit reads this
        // bean.
        this.mDreamDetailBean = DreamDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(13) tells listeners on this binding that variable 13 changed, and
        // requestRebind then queues the view update.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same sequence as for the bean: store the field, set bit 0x2, notify id 3, then request a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLevelIconMap(@Nullable java.util.Map<java.lang.Integer, java.lang.Integer> LevelIconMap) {
        this.mLevelIconMap = LevelIconMap;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Same sequence with bit 0x4 and id 9; changing only the map refreshes the level icon and
        // leaves the texts alone.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter that runs during this pass
        // sets a fresh bit and triggers its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null or 0, so with a null bean every text is set to null and the level
        // lookup uses key 0.
        int androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel = 0;
        java.lang.String dreamDetailBeanCreateTimeSplitT0 = null;
        java.lang.String dreamDetailBeanCreateTime = null;
        java.lang.String dreamDetailBeanIcon = null;
        java.lang.String dreamDetailBeanContent = null;
        // Each variable is read into a local once, so the whole pass uses one set of values even
        // if a setter runs during it.
        org.lorvotec.mall.api.bean.DreamCityResponse.DreamCityBean dreamDetailBean = mDreamDetailBean;
        int dreamDetailBeanMemberLevel = 0;
        java.lang.String dreamDetailBeanSubject = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.util.Map<java.lang.Integer, java.lang.Integer> levelIconMap = mLevelIconMap;
        java.lang.Integer levelIconMapGetMDreamDetailBeanMemberLevel = null;
        java.lang.String dreamDetailBeanMemberNickname = null;
        java.lang.String[] dreamDetailBeanCreateTimeSplitT = null;
        OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0xd is 0x1 | 0x4 | 0x8: the level icon depends on both the bean and the map.
        if ((dirtyFlags & 0xdL) != 0) {


            // 0x9 is 0x1 | 0x8: the texts and the avatar depend only on the bean.
            if ((dirtyFlags & 0x9L) != 0) {

                if (dreamDetailBean != null) {
                    // read dreamDetailBean.icon
                    dreamDetailBeanIcon = dreamDetailBean.getIcon();
                    // read dreamDetailBean.memberNickname
                    dreamDetailBeanMemberNickname = dreamDetailBean.getMemberNickname();
                    // read dreamDetailBean.subject
                    dreamDetailBeanSubject = dreamDetailBean.getSubject();
                    // read dreamDetailBean.content
                    dreamDetailBeanContent = dreamDetailBean.getContent();
                    // read dreamDetailBean.createTime
                    dreamDetailBeanCreateTime = dreamDetailBean.getCreateTime();
                }


                // createTime is split on the letter T and part 0 is kept; for example, "xTy" gives
                // "x", and a value with no T stays whole.
                if (dreamDetailBeanCreateTime != null) {
                    // read dreamDetailBean.createTime.split("T")
                    dreamDetailBeanCreateTimeSplitT = dreamDetailBeanCreateTime.split("T");
                }


                // read dreamDetailBean.createTime.split("T")[0]
                dreamDetailBeanCreateTimeSplitT0 = getFromArray(dreamDetailBeanCreateTimeSplitT, 0);
            }

            // memberLevel is read under the wider 0xd mask because the icon must also be
            // recomputed when only the map changes.
            if (dreamDetailBean != null) {
                // read dreamDetailBean.memberLevel
                dreamDetailBeanMemberLevel = dreamDetailBean.getMemberLevel();
            }


            // read levelIconMap.get(dreamDetailBean.memberLevel)
            levelIconMapGetMDreamDetailBeanMemberLevel = (levelIconMap != null) ? levelIconMap.get(dreamDetailBeanMemberLevel) : null;


            // read androidx.databinding.ViewDataBinding.safeUnbox(levelIconMap.get(dreamDetailBean.memberLevel))
            androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel = androidx.databinding.ViewDataBinding.safeUnbox(levelIconMapGetMDreamDetailBeanMemberLevel);
        }

        // 0xa is 0x2 | 0x8: listeners are rebound only when clickHandler changes or on a full
        // invalidate.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null handler leaves the local null, so the views lose their listener.
                if (clickHandler != null) {
                    // read (clickHandler)::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = ((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler);
                }
        }
        // View updates come after all reads, so each view is set from values computed in this same
        // pass.
        if ((dirtyFlags & 0xdL) != 0) {

            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivLevel, androidxDatabindingViewDataBindingSafeUnboxLevelIconMapGetMDreamDetailBeanMemberLevel);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // All six clickable views share one listener, so the handler has to tell them apart by
            // the View passed to onClick.
            this.lrCai.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrComment.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrDianzan.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.lrShare.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvComment.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.tvSendReply.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The avatar uses the same BindingAdapterUtil helper as the level icon, but with the
            // icon String instead of a resource id.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.rivAvatar, dreamDetailBeanIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dreamDetailBeanContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, dreamDetailBeanCreateTimeSplitT0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dreamDetailBeanMemberNickname);
            // tvPhone shows the full createTime string, while tvCreateTime shows only the part
            // before the T.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, dreamDetailBeanCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubject, dreamDetailBeanSubject);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The wrapped handler; the wrapper object stays on the views while only this reference is
         * swapped.
         */
        private android.view.View.OnClickListener value;
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            // Returns null for a null handler, so views would get no listener rather than a
            // wrapper holding nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler last passed to setValue; executeBindings calls setValue only
            // when the handler is not null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dreamDetailBean
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): levelIconMap
        flag 3 (0x8L): null
    flag mapping end
    */
}
