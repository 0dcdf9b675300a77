/*
 * Renders category product cards. Each card has a TagTextView title with an optional tag, a
 * two-decimal price whose integer digits are enlarged and bold, a sold count, a gender icon and an
 * image. selfType drives the tag: 3 gives crowdfunding, 1 or 2 give self-operated, and other
 * values give no tag. selfType also drives the gender icon, which shows only for type 2. Taps on
 * the cart icon go to the adapter's item-child click listener.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.TagTextView;
import org.lorvotec.mall.util.NumberUtil;

/**
 * @Description :子分类Fragment Rv Adapter
 */
public class SubCategoryProductFragmentRvAdapter extends BaseQuickAdapter<ProductBriefInfo, BaseViewHolder> {

    public SubCategoryProductFragmentRvAdapter( List<ProductBriefInfo> data) {
        super(R.layout.item_category_all_product_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBriefInfo item) {
        if(null==item||helper==null){
            return;
        }

        TagTextView nameTv=helper.getView(R.id.tv_name);
        //0 普通商品 1自营商品 ；2自营商品(男)；3众筹
        String tag="";
        // selfType 0 or any unlisted value leaves tag empty, so neither a tag nor the spacer below
        // is added.
        switch (item.getSelfType()){
            case 3:
                tag="众筹";
                break;
            case 2:
            case 1:
                tag="自营";
                break;
        }
        if(!TextUtils.isEmpty(tag)){
            // The trailing space separates the tag from the product name that follows.
            nameTv.appendTag(tag,R.layout.item_tag_layout,R.id.tv_tag)
                    .appendNormalText(" ");
        }
           // The tag, spacer and name are all appended before active(), which is called once as
           // the last step of building the title.
           nameTv .appendNormalText(item.getName())
                .active();

        double oriPrice=item.getOriginalPrice();
        String priceStr="￥"+ NumberUtil.toFix(item.getPrice(),2);
        String oriPriceStr="￥"+NumberUtil.toFix(oriPrice,2);
        SpannableString priceStrSpan=new SpannableString(priceStr);
        // If toFix returns "12.50", priceStr is "￥12.50" and pointIndex is 3. The spans then cover
        // indices 1 to 2 ("12"), leaving "￥" and ".50" at normal size and weight.
        int pointIndex=priceStr.indexOf(".");
        priceStrSpan.setSpan(new  RelativeSizeSpan(1.2f),1,pointIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceStrSpan.setSpan(new   StyleSpan(Typeface.BOLD),1,pointIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString oriPriceStrSpan=new SpannableString(oriPriceStr);
        oriPriceStrSpan.setSpan(new StrikethroughSpan(),0,oriPriceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The gender icon is visible only when selfType is 2. Its image is still chosen from
        // isMale() on every row, even when it is hidden.
        helper.setGone(R.id.iv_gender_icon,item.getSelfType()==2)
                .setImageResource(R.id.iv_gender_icon,item.isMale()? R.mipmap.icon_man: R.mipmap.icon_women)
                .setText(R.id.tv_price_now,priceStrSpan)
                .setText(R.id.tv_sale_count,"已售"+item.getSale()+"件")
                .addOnClickListener(R.id.iv_shopping_cart);
        ImageView productImg= helper.getView(R.id.iv_image);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getPic(),productImg, R.mipmap.photo_status_mistake);


    }
}
