/*
 * Implements the product detail bindings: it looks up all 49 views of the layout once, then turns
 * changes to the designer info, product info and diy flag into view updates. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies listeners of that property and requests a
 * rebind. executeBindings later takes and clears the bits under a lock and recomputes only the
 * groups of views whose inputs changed. Views found through sViewsWithIds are only handed to the
 * parent's fields, while slots 0 to 18 hold the root and the views the binding writes to.
 */
package org.lorvotec.mall.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.FlowLayout;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.BindingAdapterUtil;
import org.lorvotec.mall.util.CommonUtil;

public class FragmentProductDetailSubBindingImpl extends FragmentProductDetailSubBinding  {

    /**
     * No included layouts are mapped; mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 19 to 48. These views are reached only by id, while slots 0
     * to 18 are the root and the views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_bottom_product_detail, 19);
        sViewsWithIds.put(R.id.aci_kefu, 20);
        sViewsWithIds.put(R.id.aci_designer_or_shop, 21);
        sViewsWithIds.put(R.id.ctl_product_detail, 22);
        sViewsWithIds.put(R.id.nsv_product_detail, 23);
        sViewsWithIds.put(R.id.banner_product_detail, 24);
        sViewsWithIds.put(R.id.iv_product_detail_back, 25);
        sViewsWithIds.put(R.id.clt_price, 26);
        sViewsWithIds.put(R.id.ll_coupon, 27);
        sViewsWithIds.put(R.id.tv_coupon_values, 28);
        sViewsWithIds.put(R.id.btn_get_coupon, 29);
        sViewsWithIds.put(R.id.iv_product_detail_share, 30);
        sViewsWithIds.put(R.id.sl_user_choose, 31);
        sViewsWithIds.put(R.id.sl_guarantee_info, 32);
        sViewsWithIds.put(R.id.ll_comment, 33);
        sViewsWithIds.put(R.id.tv_total_comments, 34);
        sViewsWithIds.put(R.id.tv_show_all_comment, 35);
        sViewsWithIds.put(R.id.fl_comment_tag, 36);
        sViewsWithIds.put(R.id.tv_tag_package, 37);
        sViewsWithIds.put(R.id.tv_tag_bargain, 38);
        sViewsWithIds.put(R.id.tv_tag_good_quality, 39);
        sViewsWithIds.put(R.id.ll_top_comment, 40);
        sViewsWithIds.put(R.id.riv_user_avatar, 41);
        sViewsWithIds.put(R.id.tv_comment_top_user_name, 42);
        sViewsWithIds.put(R.id.tv_top_comment_detail, 43);
        sViewsWithIds.put(R.id.iv_designer_level, 44);
        sViewsWithIds.put(R.id.tv_works, 45);
        sViewsWithIds.put(R.id.tv_works_unit, 46);
        sViewsWithIds.put(R.id.tv_designer_homepage, 47);
        sViewsWithIds.put(R.id.wv_common, 48);
    }
    /**
     * Slot 0, the layout root, kept here because the parent declares no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 49 is the total slot count, one past the highest slot 48 in sViewsWithIds, so the array that
     * mapBindings returns can hold every view.
     */
    public FragmentProductDetailSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast takes the slot that holds that view, but arguments follow the parent constructor's
     * parameter order, not slot order (aciDesignerOrShop is slot 21, aciKefu slot 20). Moving one
     * argument would bind the wrong view or throw ClassCastException. The 0 tells the base class
     * that no observable fields are tracked.
     */
    private FragmentProductDetailSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AccountCenterItem) bindings[21]
            , (AccountCenterItem) bindings[20]
            , (Banner) bindings[24]
            , (Button) bindings[29]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[14]
            , (CommonTabLayout) bindings[22]
            , (FlowLayout) bindings[36]
            , (ImageView) bindings[44]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[33]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[40]
            , (NestedScrollView) bindings[23]
            , (RoundImageView) bindings[15]
            , (RoundImageView) bindings[41]
            , (SettingLineView) bindings[10]
            , (SettingLineView) bindings[32]
            , (SettingLineView) bindings[13]
            , (SettingLineView) bindings[12]
            , (SettingLineView) bindings[11]
            , (SettingLineView) bindings[31]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[42]
            , (TextView) bindings[28]
            , (TextView) bindings[5]
            , (TextView) bindings[47]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[35]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[37]
            , (TextView) bindings[43]
            , (TextView) bindings[34]
            , (TextView) bindings[45]
            , (TextView) bindings[18]
            , (TextView) bindings[46]
            , (WebView) bindings[48]
            );
        // Clears the tags on the bound views in slots 0 to 18 so the markers used to locate them
        // do not stay on the views.
        this.ctlDesigner.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rivDesigner.setTag(null);
        this.slCountDown.setTag(null);
        this.slInstruction.setTag(null);
        this.slProductParaInfo.setTag(null);
        this.slSellCount.setTag(null);
        this.tvAddToCartProductDetail.setTag(null);
        this.tvBuyNowProductDetail.setTag(null);
        this.tvCrowdTip.setTag(null);
        this.tvDesignerLevel.setTag(null);
        this.tvDesignerName.setTag(null);
        this.tvDiyTip.setTag(null);
        this.tvIsMember.setTag(null);
        this.tvNameProductDetail.setTag(null);
        this.tvPriceMember.setTag(null);
        this.tvPriceProductDetail.setTag(null);
        this.tvSaleAmount.setTag(null);
        this.tvWorksAmount.setTag(null);
        // Records this binding on the root view. invalidateAll then forces the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x8, a bit that every group mask in executeBindings includes
     * (0xe, 0xc, 0xa and 0x9). The next pass therefore recomputes and writes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use. Any set bit counts as pending, including the
        // initial all-ones value.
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
        if (6 == variableId) {
            setDesignerInfo((DesignerInfoBean) variable);
        }
        else if (20 == variableId) {
            setProductDetailInfo((ProductDetailInfo) variable);
        }
        else if (18 == variableId) {
            setIsDiyProduct((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the value, set its own bit under the lock (0x1
     * designer, 0x2 product, 0x4 diy flag), notify observers of the property, then request a
     * rebind. The bit is set before the request, so the scheduled pass sees the change.
     */
    @Override
    public void setDesignerInfo(@Nullable DesignerInfoBean DesignerInfo) {
        this.mDesignerInfo = DesignerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in both the 0xe sale text mask and the 0xa name and price mask, so a new product
     * redraws both groups.
     */
    @Override
    public void setProductDetailInfo(@Nullable ProductDetailInfo ProductDetailInfo) {
        this.mProductDetailInfo = ProductDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in masks 0xe and 0xc. Flipping the flag refreshes the sale text, the visibilities
     * and the labels, but not the prices or the designer views.
     */
    @Override
    public void setIsDiyProduct(boolean IsDiyProduct) {
        this.mIsDiyProduct = IsDiyProduct;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Always false, because the binding observes no fields; the base class was given 0 local
     * fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // sets bits for a later pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bound values are read once into locals, so every group in this pass uses the same
        // snapshot.
        DesignerInfoBean designerInfo = mDesignerInfo;
        ProductDetailInfo productDetailInfo = mProductDetailInfo;
        boolean isDiyProduct = mIsDiyProduct;
        SpannableString originalPriceText = null;
        SpannableString priceText = null;
        String worksAmountText = null;
        String designerInfoIcon = null;
        int designerInfoDesignLevel = 0;
        int designerInfoQuantity = 0;
        String designerInfoNickname = null;
        String designerInfoLevelName = null;
        String productDetailInfoName = null;
        double productDetailInfoOriginalPrice = 0.0;
        double productDetailInfoPrice = 0.0;
        int diyOnlyVisibility = 0;
        int nonDiyOnlyVisibility = 0;
        String isMemberText = null;
        String buyNowText = null;
        String saleAmountText = null;

        // Runs when the product, the flag or invalidateAll changed. A null product makes the count
        // fall back to 0, so a diy product with no info shows the crowdfunding label followed by
        // 0.
        if ((dirtyFlags & 0xeL) != 0) {

            if ((dirtyFlags & 0xeL) != 0) {
                if (isDiyProduct) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // "crowdfunded: N pcs" for diy products, "sold: N pcs" otherwise
                saleAmountText = (isDiyProduct ? "已众筹：" : "已售：") + (productDetailInfo != null ? productDetailInfo.getSale() : 0) + "件";
        }
        // Only the flag (0x4) or a full invalidation drives this group. Example: isDiyProduct true
        // gives VISIBLE for the diy-only views, GONE for the others, and an empty member label.
        if ((dirtyFlags & 0xcL) != 0) {
                if (isDiyProduct) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x1000L;
                }

                // diy products show the crowdfunding views and hide the plain shopping ones
                diyOnlyVisibility = isDiyProduct ? View.VISIBLE : View.GONE;
                nonDiyOnlyVisibility = isDiyProduct ? View.GONE : View.VISIBLE;
                isMemberText = isDiyProduct ? "" : "会员价";
                buyNowText = isDiyProduct ? "立即众筹" : "立即购买";
        }
        // A null product leaves both prices at 0.0 and the name null. The original and current
        // prices go through formatPrice with identical arguments.
        if ((dirtyFlags & 0xaL) != 0) {
                if (productDetailInfo != null) {
                    productDetailInfoOriginalPrice = productDetailInfo.getOriginalPrice();
                    productDetailInfoPrice = productDetailInfo.getPrice();
                    productDetailInfoName = productDetailInfo.getName();
                }

                originalPriceText = CommonUtil.formatPrice(productDetailInfoOriginalPrice, 10, 14, 10);
                priceText = CommonUtil.formatPrice(productDetailInfoPrice, 10, 14, 10);
        }
        // A null designer leaves level and quantity at 0, so the level name for 0 is still looked
        // up and the works count shows 0.
        if ((dirtyFlags & 0x9L) != 0) {
                if (designerInfo != null) {
                    designerInfoDesignLevel = designerInfo.getDesignLevel();
                    designerInfoQuantity = designerInfo.getQuantity();
                    designerInfoIcon = designerInfo.getIcon();
                    designerInfoNickname = designerInfo.getNickname();
                }

                designerInfoLevelName = DesignerInfoBean.getLevelName(designerInfoDesignLevel);
                worksAmountText = String.valueOf(designerInfoQuantity);
        }
        // View writes are grouped by the same masks as the computations above, so a view is
        // touched only when one of its inputs changed. A pass for a designer-only change (0x1)
        // skips this block entirely.
        if ((dirtyFlags & 0xcL) != 0) {
            this.ctlDesigner.setVisibility(diyOnlyVisibility);
            this.slCountDown.setVisibility(diyOnlyVisibility);
            this.slInstruction.setVisibility(diyOnlyVisibility);
            this.slProductParaInfo.setVisibility(nonDiyOnlyVisibility);
            this.slSellCount.setVisibility(nonDiyOnlyVisibility);
            this.tvAddToCartProductDetail.setVisibility(nonDiyOnlyVisibility);
            TextViewBindingAdapter.setText(this.tvBuyNowProductDetail, buyNowText);
            this.tvCrowdTip.setVisibility(diyOnlyVisibility);
            this.tvDiyTip.setVisibility(diyOnlyVisibility);
            TextViewBindingAdapter.setText(this.tvIsMember, isMemberText);
            // tvSaleAmount is visible only for diy products, but its text is still recomputed in
            // the 0xe group for either value of the flag.
            this.tvSaleAmount.setVisibility(diyOnlyVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs even when designerInfo is null, in which case null icon and name values reach
            // the views.
            BindingAdapterUtil.setImageViewResource(this.rivDesigner, designerInfoIcon);
            TextViewBindingAdapter.setText(this.tvDesignerLevel, designerInfoLevelName);
            TextViewBindingAdapter.setText(this.tvDesignerName, designerInfoNickname);
            TextViewBindingAdapter.setText(this.tvWorksAmount, worksAmountText);
        }
        // Name and both prices are written together because they share the 0xa mask.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.tvNameProductDetail, productDetailInfoName);
            TextViewBindingAdapter.setText(this.tvPriceMember, originalPriceText);
            TextViewBindingAdapter.setText(this.tvPriceProductDetail, priceText);
        }
        // Written for both product and flag changes, because the text combines the flag's label
        // with the product's sale count.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvSaleAmount, saleAmountText);
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x8. Every other read and write goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
