/*
 * Declares the view references and bindable state for the product detail sub-screen layout, and
 * leaves the setters to a subclass that schedules rebinding. Callers get an instance from inflate,
 * which inflates R.layout.fragment_product_detail_sub, or from bind on a view that is already
 * inflated. The constructor receives every view already looked up and stores each one in a final
 * field. Three bindable values (the diy flag, the product info and the designer info) live in
 * protected fields: the subclass setters write them and the getters here read them back.
 */
package org.lorvotec.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.youth.banner.Banner;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DesignerInfoBean;
import org.lorvotec.mall.api.bean.ProductDetailInfo;
import org.lorvotec.mall.ui.widget.AccountCenterItem;
import org.lorvotec.mall.ui.widget.FlowLayout;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.ui.widget.SettingLineView;

/**
 * Each view field is final and set once in the constructor. Code outside the binding can use these
 * fields as direct view handles without a findViewById lookup.
 */
public abstract class FragmentProductDetailSubBinding extends ViewDataBinding {
    @NonNull
    public final AccountCenterItem aciDesignerOrShop;
    @NonNull
    public final AccountCenterItem aciKefu;
    @NonNull
    public final Banner bannerProductDetail;
    @NonNull
    public final Button btnGetCoupon;
    @NonNull
    public final ConstraintLayout cltPrice;
    @NonNull
    public final ConstraintLayout ctlDesigner;
    @NonNull
    public final CommonTabLayout ctlProductDetail;
    @NonNull
    public final FlowLayout flCommentTag;
    @NonNull
    public final ImageView ivDesignerLevel;
    @NonNull
    public final ImageView ivProductDetailBack;
    /**
     * Typed as LinearLayout, not ImageView, although its prefix matches the image fields, so
     * callers must treat it as a LinearLayout.
     */
    @NonNull
    public final LinearLayout ivProductDetailShare;
    @NonNull
    public final LinearLayout llBottomProductDetail;
    @NonNull
    public final LinearLayout llComment;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llTopComment;
    @NonNull
    public final NestedScrollView nsvProductDetail;
    @NonNull
    public final RoundImageView rivDesigner;
    @NonNull
    public final RoundImageView rivUserAvatar;
    @NonNull
    public final SettingLineView slCountDown;
    @NonNull
    public final SettingLineView slGuaranteeInfo;
    @NonNull
    public final SettingLineView slInstruction;
    @NonNull
    public final SettingLineView slProductParaInfo;
    @NonNull
    public final SettingLineView slSellCount;
    @NonNull
    public final SettingLineView slUserChoose;
    @NonNull
    public final TextView tvAddToCartProductDetail;
    @NonNull
    public final TextView tvBuyNowProductDetail;
    @NonNull
    public final TextView tvCommentTopUserName;
    @NonNull
    public final TextView tvCouponValues;
    @NonNull
    public final TextView tvCrowdTip;
    @NonNull
    public final TextView tvDesignerHomepage;
    @NonNull
    public final TextView tvDesignerLevel;
    @NonNull
    public final TextView tvDesignerName;
    @NonNull
    public final TextView tvDiyTip;
    @NonNull
    public final TextView tvIsMember;
    @NonNull
    public final TextView tvNameProductDetail;
    @NonNull
    public final TextView tvPriceMember;
    @NonNull
    public final TextView tvPriceProductDetail;
    @NonNull
    public final TextView tvSaleAmount;
    @NonNull
    public final TextView tvShowAllComment;
    @NonNull
    public final TextView tvTagBargain;
    @NonNull
    public final TextView tvTagGoodQuality;
    @NonNull
    public final TextView tvTagPackage;
    @NonNull
    public final TextView tvTopCommentDetail;
    @NonNull
    public final TextView tvTotalComments;
    @NonNull
    public final TextView tvWorks;
    @NonNull
    public final TextView tvWorksAmount;
    @NonNull
    public final TextView tvWorksUnit;
    @NonNull
    public final WebView wvCommon;

    /**
     * False until setIsDiyProduct runs. The subclass uses it to choose between the crowdfunding
     * views and labels and the regular purchase ones.
     */
    @Bindable
    protected boolean mIsDiyProduct;

    /**
     * Null until set. With a null product the subclass falls back to zero prices, a sale count of
     * 0 and a null name.
     */
    @Bindable
    protected ProductDetailInfo mProductDetailInfo;

    /**
     * Null until set. With a null designer the subclass shows level 0, a works count of 0, and a
     * null name and icon.
     */
    @Bindable
    protected DesignerInfoBean mDesignerInfo;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
     * subclass passes 0. The view arguments arrive in field declaration order, and many neighbours
     * share a type, so a swapped pair would still compile but bind the wrong view.
     */
    protected FragmentProductDetailSubBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AccountCenterItem aciDesignerOrShop, AccountCenterItem aciKefu, Banner bannerProductDetail
        , Button btnGetCoupon, ConstraintLayout cltPrice, ConstraintLayout ctlDesigner
        , CommonTabLayout ctlProductDetail, FlowLayout flCommentTag, ImageView ivDesignerLevel
        , ImageView ivProductDetailBack, LinearLayout ivProductDetailShare
        , LinearLayout llBottomProductDetail, LinearLayout llComment, LinearLayout llCoupon
        , LinearLayout llTopComment, NestedScrollView nsvProductDetail, RoundImageView rivDesigner
        , RoundImageView rivUserAvatar, SettingLineView slCountDown, SettingLineView slGuaranteeInfo
        , SettingLineView slInstruction, SettingLineView slProductParaInfo
        , SettingLineView slSellCount, SettingLineView slUserChoose
        , TextView tvAddToCartProductDetail, TextView tvBuyNowProductDetail
        , TextView tvCommentTopUserName, TextView tvCouponValues, TextView tvCrowdTip
        , TextView tvDesignerHomepage, TextView tvDesignerLevel, TextView tvDesignerName
        , TextView tvDiyTip, TextView tvIsMember, TextView tvNameProductDetail, TextView tvPriceMember
        , TextView tvPriceProductDetail, TextView tvSaleAmount, TextView tvShowAllComment
        , TextView tvTagBargain, TextView tvTagGoodQuality, TextView tvTagPackage
        , TextView tvTopCommentDetail, TextView tvTotalComments, TextView tvWorks
        , TextView tvWorksAmount, TextView tvWorksUnit, WebView wvCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aciDesignerOrShop = aciDesignerOrShop;
        this.aciKefu = aciKefu;
        this.bannerProductDetail = bannerProductDetail;
        this.btnGetCoupon = btnGetCoupon;
        this.cltPrice = cltPrice;
        this.ctlDesigner = ctlDesigner;
        this.ctlProductDetail = ctlProductDetail;
        this.flCommentTag = flCommentTag;
        this.ivDesignerLevel = ivDesignerLevel;
        this.ivProductDetailBack = ivProductDetailBack;
        this.ivProductDetailShare = ivProductDetailShare;
        this.llBottomProductDetail = llBottomProductDetail;
        this.llComment = llComment;
        this.llCoupon = llCoupon;
        this.llTopComment = llTopComment;
        this.nsvProductDetail = nsvProductDetail;
        this.rivDesigner = rivDesigner;
        this.rivUserAvatar = rivUserAvatar;
        this.slCountDown = slCountDown;
        this.slGuaranteeInfo = slGuaranteeInfo;
        this.slInstruction = slInstruction;
        this.slProductParaInfo = slProductParaInfo;
        this.slSellCount = slSellCount;
        this.slUserChoose = slUserChoose;
        this.tvAddToCartProductDetail = tvAddToCartProductDetail;
        this.tvBuyNowProductDetail = tvBuyNowProductDetail;
        this.tvCommentTopUserName = tvCommentTopUserName;
        this.tvCouponValues = tvCouponValues;
        this.tvCrowdTip = tvCrowdTip;
        this.tvDesignerHomepage = tvDesignerHomepage;
        this.tvDesignerLevel = tvDesignerLevel;
        this.tvDesignerName = tvDesignerName;
        this.tvDiyTip = tvDiyTip;
        this.tvIsMember = tvIsMember;
        this.tvNameProductDetail = tvNameProductDetail;
        this.tvPriceMember = tvPriceMember;
        this.tvPriceProductDetail = tvPriceProductDetail;
        this.tvSaleAmount = tvSaleAmount;
        this.tvShowAllComment = tvShowAllComment;
        this.tvTagBargain = tvTagBargain;
        this.tvTagGoodQuality = tvTagGoodQuality;
        this.tvTagPackage = tvTagPackage;
        this.tvTopCommentDetail = tvTopCommentDetail;
        this.tvTotalComments = tvTotalComments;
        this.tvWorks = tvWorks;
        this.tvWorksAmount = tvWorksAmount;
        this.tvWorksUnit = tvWorksUnit;
        this.wvCommon = wvCommon;
    }
    /**
     * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
     * The getter only returns the stored field and never triggers binding.
     */
    public abstract void setIsDiyProduct(boolean isDiyProduct);
    public boolean getIsDiyProduct() {
        return mIsDiyProduct;
    }

    /**
     * The subclass accepts null here; the next bind then shows zero prices and a null product
     * name.
     */
    public abstract void setProductDetailInfo(ProductDetailInfo productDetailInfo);
    public ProductDetailInfo getProductDetailInfo() {
        return mProductDetailInfo;
    }

    /**
     * A value set here reaches the designer views only on the next executeBindings pass, not right
     * away.
     */
    public abstract void setDesignerInfo(DesignerInfoBean designerInfo);
    public DesignerInfoBean getDesignerInfo() {
        return mDesignerInfo;
    }

    /**
     * Uses the default component from DataBindingUtil. With attachToRoot true the inflated layout
     * is added to root; with false, root only supplies layout params.
     */
    @NonNull
    public static FragmentProductDetailSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Does the actual inflation through ViewDataBinding.inflateInternal with this class's layout
     * id, and returns the binding created for that layout.
     */
    @NonNull
    @Deprecated
    public static FragmentProductDetailSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailSubBinding>inflateInternal(inflater, R.layout.fragment_product_detail_sub, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attachment, so the root view gets no container layout params
     * until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentProductDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentProductDetailSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentProductDetailSubBinding>inflateInternal(inflater, R.layout.fragment_product_detail_sub, null, false, component);
    }
    /**
     * Binds a view of this layout that is already inflated, instead of inflating a new one, using
     * the default component.
     */
    public static FragmentProductDetailSubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up the binding by layout id through ViewDataBinding.bind and casts the result, so the
     * view passed in must come from fragment_product_detail_sub.
     */
    @Deprecated
    public static FragmentProductDetailSubBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductDetailSubBinding)bind(component, view, R.layout.fragment_product_detail_sub);
    }
}
