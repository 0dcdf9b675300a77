/*
 * Ties the fragment_home_user hierarchy to its two variables through a dirty-flag bitmask. Setters
 * store a value, set a bit and request a rebind; executeBindings later copies and clears the mask
 * and reapplies only the view properties whose bits are set. The constructor collects the inflated
 * tree into 44 slots, passes them to the parent constructor and calls invalidateAll, so the first
 * pass applies everything. The click handler reaches four views through one reused
 * OnClickListenerImpl wrapper, and the unread count picks the image on ivUserNotify.
 */
package org.lorvotec.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.lorvotec.mall.R;

public class FragmentHomeUserBindingImpl extends FragmentHomeUserBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots 7 through 43, and each index must equal the one the private
    // constructor reads: aci_balance is put at 28, and aciBalance is cast from bindings[28]. Slots
    // 0 through 6 are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_user_header, 7);
    sViewsWithIds.put(R.id.iv_head_user, 8);
    sViewsWithIds.put(R.id.ll_middle_item, 9);
    sViewsWithIds.put(R.id.ll_home_usertitle, 10);
    sViewsWithIds.put(R.id.iv_usericon, 11);
    sViewsWithIds.put(R.id.tv_user_name, 12);
    sViewsWithIds.put(R.id.iv_level_icon, 13);
    sViewsWithIds.put(R.id.tv_designer_level_name, 14);
    sViewsWithIds.put(R.id.tv_member_level, 15);
    sViewsWithIds.put(R.id.iv_shopCart, 16);
    sViewsWithIds.put(R.id.ll_order, 17);
    sViewsWithIds.put(R.id.rl_all_order, 18);
    sViewsWithIds.put(R.id.aci_daifukuan, 19);
    sViewsWithIds.put(R.id.aci_daifahuo, 20);
    sViewsWithIds.put(R.id.aci_daishouhuo, 21);
    sViewsWithIds.put(R.id.aci_daipingjia, 22);
    sViewsWithIds.put(R.id.aci_tuihuo, 23);
    sViewsWithIds.put(R.id.ll_aci_middle, 24);
    sViewsWithIds.put(R.id.aci_voucher, 25);
    sViewsWithIds.put(R.id.aci_mengbi, 26);
    sViewsWithIds.put(R.id.aci_shanxinzhi, 27);
    sViewsWithIds.put(R.id.aci_balance, 28);
    sViewsWithIds.put(R.id.aci_wodepingjia, 29);
    sViewsWithIds.put(R.id.aci_shouhuodizhi, 30);
    sViewsWithIds.put(R.id.aci_shimingxinxi, 31);
    sViewsWithIds.put(R.id.aci_my_design, 32);
    sViewsWithIds.put(R.id.aci_kefu, 33);
    sViewsWithIds.put(R.id.aci_xieyi, 34);
    sViewsWithIds.put(R.id.aci_wodechengshi, 35);
    sViewsWithIds.put(R.id.aci_recommend, 36);
    sViewsWithIds.put(R.id.aci_earnings, 37);
    sViewsWithIds.put(R.id.aci_fulihuodong, 38);
    sViewsWithIds.put(R.id.aci_falvzixun, 39);
    sViewsWithIds.put(R.id.aci_looking_for_job, 40);
    sViewsWithIds.put(R.id.iv_setting, 41);
    sViewsWithIds.put(R.id.view_placeholder, 42);
    sViewsWithIds.put(R.id.rv_you_like, 43);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mClickHandlerOnClickAndroidViewViewOnClickListener;

  /**
   * mapBindings walks root into an array of 44 slots, one past the highest index (43) in
   * sViewsWithIds; the private constructor then unpacks that array.
   */
  public FragmentHomeUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
  }
  private FragmentHomeUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means no observable objects are tracked. Each cast assumes the
    // view in that slot has the declared class, so changing a view's type in the layout throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[28]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[20]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[19]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[22]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[21]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[37]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[39]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[38]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[33]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[40]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[26]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[32]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[36]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[27]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[31]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[30]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[23]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[25]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[35]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[29]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[34]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (org.lorvotec.mall.ui.widget.AccountCenterItem) bindings[41]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[5]
        , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[43]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[42]
        );
    // These are the views in slots 0 to 6, which mapBindings finds through their tags instead of
    // sViewsWithIds; the tags are cleared once the views are held in fields.
    this.ctlPoint.setTag(null);
    this.ivJifen.setTag(null);
    this.ivUserNotify.setTag(null);
    this.llLike.setTag(null);
    // Slot 0 is the root NestedScrollView, kept only in this private field.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvPoints.setTag(null);
    this.tvShanxin.setTag(null);
    // Records this binding on the root view, so a later bind or getBinding on the same root
    // returns this instance.
    setRootTag(root);
    // Without this first invalidation, the listeners and the notify icon would stay unset until a
    // setter ran.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 belongs to no variable but meets both masks that executeBindings tests (0x5 and
        // 0x6), so this one bit forces the listener branch and the icon branch. It replaces the
        // mask instead of OR-ing into it, which is harmless because it already selects every
        // branch.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, or after any setter, until executeBindings zeroes the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 3 goes to setClickHandler and id 1 to setUnreadMsgCount; any other id returns
    // false, telling the caller the variable does not belong to this layout.
    if (3 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else if (1 == variableId) {
      // The cast unboxes an Integer: null throws NullPointerException, and any other type throws
      // ClassCastException.
      setUnreadMsgCount((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x1 and notifies property 3; in the next pass only the listener branch runs, since
   * 0x1 & 0x5 is nonzero but 0x1 & 0x6 is 0.
   */
  public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  /**
   * Same pattern with bit 0x2. After setUnreadMsgCount(3) the mask is 0x2: 0x2 & 0x5 is 0, so
   * listeners are left alone, and 0x2 & 0x6 is 2, so only the notify icon is recomputed.
   */
  public void setUnreadMsgCount(int UnreadMsgCount) {
    this.mUnreadMsgCount = UnreadMsgCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is read and cleared under the same lock the setters use. A setter that runs during
    // this pass sets a fresh bit and causes another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copying both variables into locals gives the whole pass one consistent snapshot.
    android.view.View.OnClickListener clickHandler = mClickHandler;
    int unreadMsgCount = mUnreadMsgCount;
    OnClickListenerImpl clickHandlerOnClickAndroidViewViewOnClickListener = null;
    boolean bindingAdapterUtilSetImageViewResourceArg1boolean0 = false;
    int bindingAdapterUtilSetImageViewResourceUnreadMsgCount0Int512Int5 = 0;

    // When the handler is null, the wrapper local stays null, and the four views below have their
    // listener removed.
    if ((dirtyFlags & 0x5L) != 0) {



            // One OnClickListenerImpl is created on first need and then kept; later passes only
            // swap the handler it forwards to.
            if (clickHandler != null) {
                // read clickHandler::onClick
                clickHandlerOnClickAndroidViewViewOnClickListener = (((mClickHandlerOnClickAndroidViewViewOnClickListener == null) ? (mClickHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
            }
    }
    // Runs for bit 0x2 or 0x4. A count of exactly 0 chooses icon_home_notify; any other value,
    // negative included, chooses icon_notification_dot.
    if ((dirtyFlags & 0x6L) != 0) {



                // read unreadMsgCount == 0
                bindingAdapterUtilSetImageViewResourceArg1boolean0 = (unreadMsgCount) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(bindingAdapterUtilSetImageViewResourceArg1boolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read unreadMsgCount == 0 ? @mipmap/icon_home_notify : @mipmap/icon_notification_dot
                bindingAdapterUtilSetImageViewResourceUnreadMsgCount0Int512Int5 = ((bindingAdapterUtilSetImageViewResourceArg1boolean0) ? (R.mipmap.icon_home_notify) : (R.mipmap.icon_notification_dot));
    }

    if ((dirtyFlags & 0x5L) != 0) {

        // ctlPoint, ivJifen, tvPoints and tvShanxin share one listener, and the handler receives
        // the clicked View as its argument.
        this.ctlPoint.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        this.ivJifen.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        this.tvPoints.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        this.tvShanxin.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.ivUserNotify, bindingAdapterUtilSetImageViewResourceUnreadMsgCount0Int512Int5);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener value;
        /**
         * Returns null for a null handler, so a null listener would be bound; executeBindings only
         * calls it with a non-null handler.
         */
        public OnClickListenerImpl setValue(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The views hold this wrapper rather than the handler, so every click goes to
            // whichever handler was set most recently.
            this.value.onClick(arg0);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): unreadMsgCount
        flag 2 (0x4L): null
        flag 3 (0x8L): unreadMsgCount == 0 is false
        flag 4 (0x10L): unreadMsgCount == 0 is true
    flag mapping end
    */
}
