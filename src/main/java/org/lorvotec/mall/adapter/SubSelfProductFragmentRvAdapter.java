/*
 * Renders self-operated product cards in the same way as the category adapter. The title gets a
 * crowdfunding or self-operated tag from selfType, and the two-decimal price has its integer
 * digits enlarged and bold. The card also shows the sold count, the image and a cart icon whose
 * taps go to the item-child click listener. The difference is that gender-icon visibility follows
 * the productType passed to the constructor, not each item's selfType, so the icon shows on all
 * rows or on none.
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
public class SubSelfProductFragmentRvAdapter extends BaseQuickAdapter<ProductBriefInfo, BaseViewHolder> {


    /**
     * The default 1 is always replaced by the constructor argument. A value of 2 makes the gender
     * icon visible on every row.
     */
    int productType=1;

    public SubSelfProductFragmentRvAdapter(List<ProductBriefInfo> data,int productType) {
        super(R.layout.item_sub_self_product_rv, data);
        this.productType=productType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBriefInfo item) {
        if(null==item||helper==null){
            return;
        }

        TagTextView tagTextView= helper.getView(R.id.tv_name);
        //0 普通商品 1自营商品 ；2自营商品(男)；3众筹
        String tagName="";

        // Types 1 and 2 share the self-operated tag. Type 0 and any unlisted value leave tagName
        // empty, so no tag is added.
        switch (item.getSelfType()){
            case 3:
                tagName="众筹";
                break;
            case 1:
            case 2:
                tagName="自营";
                break;
        }
        if(!TextUtils.isEmpty(tagName)){
            // The space after the tag keeps it apart from the name appended next.
            tagTextView.appendTag(tagName,R.layout.item_tag_layout,R.id.tv_tag).appendNormalText(" ");
        }
        // The tag, spacer and name are appended first, and active() is called last.
        tagTextView.appendNormalText(item.getName())
                .active();

        double oriPrice=item.getOriginalPrice();
        String priceStr=  "￥"+NumberUtil.toFix(item.getPrice(),2);
        String oriPriceStr="￥"+NumberUtil.toFix(oriPrice,2);
        SpannableString priceStrSpan=new SpannableString(priceStr);
        // If toFix returns "8.00", priceStr is "￥8.00" and pointIndex is 2. Only "8" at index 1 is
        // then enlarged and bolded.
        int pointIndex=priceStr.indexOf(".");
        priceStrSpan.setSpan(new  RelativeSizeSpan(1.2f),1,pointIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceStrSpan.setSpan(new   StyleSpan(Typeface.BOLD),1,pointIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString oriPriceStrSpan=new SpannableString(oriPriceStr);
        oriPriceStrSpan.setSpan(new StrikethroughSpan(),0,oriPriceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // Visibility comes from the adapter-wide productType, but the icon image still follows
        // each item's isMale().
        helper.setGone(R.id.iv_gender_icon,productType==2)
                .setImageResource(R.id.iv_gender_icon,item.isMale()? R.mipmap.icon_man: R.mipmap.icon_women)
                .setText(R.id.tv_price_now,priceStrSpan)
                .setText(R.id.tv_sale_count,"已售"+item.getSale()+"件")
                .addOnClickListener(R.id.iv_shopping_cart);

        ImageView productImg= helper.getView(R.id.iv_image);
        // The same image call as the other product adapters, passing photo_status_mistake as the
        // extra resource.
        ImgLoader.displayImg(MallApplication.getApplication(),item.getPic(),productImg, R.mipmap.photo_status_mistake);


    }

}
