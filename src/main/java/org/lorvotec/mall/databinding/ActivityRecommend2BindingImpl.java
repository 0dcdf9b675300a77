/*
 * Fills the referral screen's views from one MyMemberInviteDto. setMyInviteMemberDto stores the
 * DTO and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes a snapshot of
 * the flags, and when either bit is set it reads the DTO once and derives display strings and
 * GONE/VISIBLE values. It then writes the ten tagged views (slots 1–10) in one pass. A null DTO
 * skips every getter, so the defaults of null, 0 and 0.0 flow into the same derivations.
 */
package org.lorvotec.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyMemberInviteDto;

@SuppressWarnings("unchecked")
public class ActivityRecommend2BindingImpl extends ActivityRecommend2Binding   {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 11–29 are views found by id and never written by executeBindings. Slots 1–10 are
        // the tagged views that it does write, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_code, 11);
        sViewsWithIds.put(R.id.nsv_invite, 12);
        sViewsWithIds.put(R.id.tv_rule, 13);
        sViewsWithIds.put(R.id.iv_user_level, 14);
        sViewsWithIds.put(R.id.tv_name_tip, 15);
        sViewsWithIds.put(R.id.view_divider_below_referral, 16);
        sViewsWithIds.put(R.id.ll_input_code, 17);
        sViewsWithIds.put(R.id.edt_invite_code, 18);
        sViewsWithIds.put(R.id.tv_sure, 19);
        sViewsWithIds.put(R.id.tv_my_team_data, 20);
        sViewsWithIds.put(R.id.cv_team_data, 21);
        sViewsWithIds.put(R.id.tv_total_users_tip, 22);
        sViewsWithIds.put(R.id.tv_total_earnings_tip, 23);
        sViewsWithIds.put(R.id.tv_my_team_member, 24);
        sViewsWithIds.put(R.id.cv_team_member, 25);
        sViewsWithIds.put(R.id.rv_team_member, 26);
        sViewsWithIds.put(R.id.divider_left, 27);
        sViewsWithIds.put(R.id.tv_bottom_tip, 28);
        sViewsWithIds.put(R.id.divider_right, 29);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRecommend2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: one more than the highest slot, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityRecommend2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments in the parent's alphabetical order. For example, bindings[3]
        // becomes cvReferral and bindings[1] becomes tvMyInviteCode.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[29]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (org.lorvotec.mall.ui.widget.RoundImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        // Clears the binding tags on the root and on each of the ten views that executeBindings
        // writes, then links the root to this binding.
        this.cvReferral.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivAvatar.setTag(null);
        this.tvCopyCode.setTag(null);
        this.tvCopyWechatId.setTag(null);
        this.tvMobile.setTag(null);
        this.tvMyInviteCode.setTag(null);
        this.tvName.setTag(null);
        this.tvTotalEarnings.setTag(null);
        this.tvTotalUsers.setTag(null);
        this.tvWechatId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. executeBindings tests the mask 0x3, so either
                // this bit or the setter's 0x1 triggers a full pass.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 17 is accepted, which is the same id the setter passes to notifyPropertyChanged.
        // Other ids return false.
        if (17 == variableId) {
            setMyInviteMemberDto((org.lorvotec.mall.api.bean.MyMemberInviteDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyInviteMemberDto(@Nullable MyMemberInviteDto MyInviteMemberDto) {
        // The DTO is stored before the flag is set, so a pass triggered by the flag always sees
        // the new reference.
        this.mMyInviteMemberDto = MyInviteMemberDto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that id 17 changed, then
        // schedules a rebind.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot-then-clear means a setter call made during this pass sets its bit again and
        // causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so every derivation in this pass uses the same DTO
        // even if the setter runs concurrently.
        MyMemberInviteDto myInviteMemberDto = mMyInviteMemberDto;
        java.lang.String myInviteMemberDtoParentWx = null;
        java.lang.String stringMyInviteMemberDtoParentIcon = null;
        java.lang.String myInviteMemberDtoParentName2 = null;
        int myInviteMemberDtoMyTeamQuantity = 0;
        java.lang.String myInviteMemberDtoParentMobile = null;
        java.lang.String myInviteMemberDtoInviteCode2 = null;
        double doubleIncome = 0;
        boolean myInviteMemberDtoParentWxIsEmpty = false;
        boolean myInviteMemberDtoParentNameIsEmpty = false;
        boolean myInviteMemberDtoInviteCodeIsEmpty = false;
        boolean myInviteMemberDtoParentMobileIsNull = false;
        java.lang.String wechatIdText = null;
        boolean wechatIdTextIsNull = false;
        java.lang.String inviteCodeText = null;
        boolean inviteCodeTextIsNull = false;
        java.lang.String stringNumberUtilToFixInt0 = null;
        java.lang.String stringNumberUtilToFixDouble2 = null;
        java.lang.String stringMyInviteMemberDtoIncomeUA5Str = null;
        int intParentWxVGONE = 0;
        int intParentNameVGONEVVISIBLEInt8Int0 = 0;
        int stringMyInviteMemberDtoInviteCodeVGONE = 0;

        // Either 0x1 (DTO set) or 0x2 (invalidateAll) enables the reads and derivations below.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null DTO, for example, parentName stays null, so isEmpty is true and
                // cvReferral becomes GONE. parentMobile stays null and later becomes an empty
                // string.
                if (myInviteMemberDto != null) {
                    // read myInviteMemberDto.parentWx
                    myInviteMemberDtoParentWx = myInviteMemberDto.getParentWx();
                    // read myInviteMemberDto.parentIcon
                    stringMyInviteMemberDtoParentIcon = myInviteMemberDto.getParentIcon();
                    // read myInviteMemberDto.parentName
                    myInviteMemberDtoParentName2 = myInviteMemberDto.getParentName();
                    // read myInviteMemberDto.myTeamQuantity
                    myInviteMemberDtoMyTeamQuantity = myInviteMemberDto.getMyTeamQuantity();
                    // read myInviteMemberDto.parentMobile
                    myInviteMemberDtoParentMobile = myInviteMemberDto.getParentMobile();
                    // read myInviteMemberDto.inviteCode
                    myInviteMemberDtoInviteCode2 = myInviteMemberDto.getInviteCode();
                    // read myInviteMemberDto.income
                    doubleIncome = myInviteMemberDto.getIncome();
                }


                // read TextUtils.isEmpty(myInviteMemberDto.parentWx)
                myInviteMemberDtoParentWxIsEmpty = android.text.TextUtils.isEmpty(myInviteMemberDtoParentWx);
                // read ("微信号:") + (myInviteMemberDto.parentWx)
                wechatIdText = ("微信号:") + (myInviteMemberDtoParentWx);
                // read TextUtils.isEmpty(myInviteMemberDto.parentName)
                myInviteMemberDtoParentNameIsEmpty = android.text.TextUtils.isEmpty(myInviteMemberDtoParentName2);
                // read NumberUtil.toFix(myInviteMemberDto.myTeamQuantity, 0)
                stringNumberUtilToFixInt0 = org.lorvotec.mall.util.NumberUtil.toFix(myInviteMemberDtoMyTeamQuantity, 0);
                // read (myInviteMemberDto.parentMobile) == (null)
                myInviteMemberDtoParentMobileIsNull = (myInviteMemberDtoParentMobile) == (null);
                // read TextUtils.isEmpty(myInviteMemberDto.inviteCode)
                myInviteMemberDtoInviteCodeIsEmpty = android.text.TextUtils.isEmpty(myInviteMemberDtoInviteCode2);
                // read ("我的推荐码:") + (myInviteMemberDto.inviteCode)
                inviteCodeText = ("我的推荐码:") + (myInviteMemberDtoInviteCode2);
                // read NumberUtil.toFix(myInviteMemberDto.income, 2)
                stringNumberUtilToFixDouble2 = org.lorvotec.mall.util.NumberUtil.toFix(doubleIncome, 2);
            // Bits 0x4 through 0x2000 only record, in the local copy, which branch each check
            // took. mDirtyFlags itself is left cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(myInviteMemberDtoParentWxIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(myInviteMemberDtoParentNameIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(myInviteMemberDtoParentMobileIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(myInviteMemberDtoInviteCodeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read myInviteMemberDtoParentWxIsEmpty ? View.GONE : View.VISIBLE
                intParentWxVGONE = ((myInviteMemberDtoParentWxIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (("微信号:") + (myInviteMemberDto.parentWx)) == (null)
                wechatIdTextIsNull = (wechatIdText) == (null);
                // read myInviteMemberDtoParentNameIsEmpty ? View.GONE : View.VISIBLE
                intParentNameVGONEVVISIBLEInt8Int0 = ((myInviteMemberDtoParentNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read myInviteMemberDtoInviteCodeIsEmpty ? View.GONE : View.VISIBLE
                stringMyInviteMemberDtoInviteCodeVGONE = ((myInviteMemberDtoInviteCodeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (("我的推荐码:") + (myInviteMemberDto.inviteCode)) == (null)
                inviteCodeTextIsNull = (inviteCodeText) == (null);
                // read ("¥") + (NumberUtil.toFix(myInviteMemberDto.income, 2))
                stringMyInviteMemberDtoIncomeUA5Str = ("¥") + (stringNumberUtilToFixDouble2);
            if((dirtyFlags & 0x3L) != 0) {
                if(wechatIdTextIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (inviteCodeTextIsNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // null texts fall back to placeholders
                wechatIdText = ((wechatIdTextIsNull) ? ("未知") : (wechatIdText));
                inviteCodeText = ((inviteCodeTextIsNull) ? ("code") : (inviteCodeText));
                // The mobile check tests for null, not emptiness, unlike the wechat, name and
                // invite-code checks. A null mobile shows as empty text, and an empty string
                // passes through unchanged.
                myInviteMemberDtoParentMobile = ((myInviteMemberDtoParentMobileIsNull) ? ("") : (myInviteMemberDtoParentMobile));
        }
        // Every view write sits behind the same mask, so a pass that starts with neither bit set
        // touches no view.
        if ((dirtyFlags & 0x3L) != 0) {

            // The referral card is shown only when parentName is non-empty. For example,
            // parentName "" gives GONE.
            this.cvReferral.setVisibility(intParentNameVGONEVVISIBLEInt8Int0);
            // The icon value is passed as read from the DTO, which is null when the DTO is null.
            org.lorvotec.mall.util.BindingAdapterUtil.setImageViewResource(this.rivAvatar, stringMyInviteMemberDtoParentIcon);
            // The copy-code action is hidden when the invite code is empty. The copy-wechat action
            // on the next line is hidden when parentWx is empty.
            this.tvCopyCode.setVisibility(stringMyInviteMemberDtoInviteCodeVGONE);
            this.tvCopyWechatId.setVisibility(intParentWxVGONE);
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so repeated passes with unchanged data do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobile, myInviteMemberDtoParentMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyInviteCode, inviteCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, myInviteMemberDtoParentName2);
            // The earnings text is "¥" followed by toFix(income, 2). A null DTO feeds income 0.0
            // into that call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalEarnings, stringMyInviteMemberDtoIncomeUA5Str);
            // The team count is the int quantity passed through toFix with 0 as the second
            // argument.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalUsers, stringNumberUtilToFixInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechatId, wechatIdText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to super), so this always reports no
        // change.
        return false;
    }
}
