/*
 * Renders member combo product cards with the name, price, sold count and image. The price text is
 * "￥" followed by the price value's own string form. The characters between "￥" and the first "."
 * are enlarged 1.2× and bolded. Unlike the other product adapters here, this one adds no tag,
 * gender icon or cart click.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MemberComboBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

/**
 * @Description :子分类Fragment Rv Adapter
 */
public class SubMemberProductFragmentRvAdapter extends BaseQuickAdapter<MemberComboBean.ListBean, BaseViewHolder> {


    public SubMemberProductFragmentRvAdapter(List<MemberComboBean.ListBean> data) {
        super(R.layout.item_sub_member_product_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberComboBean.ListBean item) {
        if(null==item||helper==null){
            return;
        }

        double oriPrice=item.getOriginalPrice();
        // The price is not passed through NumberUtil.toFix, so the span range depends on how the
        // value prints. For example, "￥99.0" gives pointIndex 3 and styles "99".
        String priceStr="￥"+item.getPrice();
        String oriPriceStr="￥"+ NumberUtil.toFix(oriPrice,2);

        SpannableString priceStrSpan=new SpannableString(priceStr);
        // indexOf returns the first ".", so only the integer digits after the currency sign are
        // styled.
        int pointIndex=priceStr.indexOf(".");
        priceStrSpan.setSpan(new  RelativeSizeSpan(1.2f),1,pointIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceStrSpan.setSpan(new   StyleSpan(Typeface.BOLD),1,pointIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString oriPriceStrSpan=new SpannableString(oriPriceStr);
        oriPriceStrSpan.setSpan(new StrikethroughSpan(),0,oriPriceStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        // The name goes in as plain text. This layout has no TagTextView title, unlike the self
        // and category adapters.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price_now,priceStrSpan)
                .setText(R.id.tv_sale_count,"已售"+item.getSale()+"件");

        ImageView productImg= helper.getView(R.id.iv_image);
        // photo_status_mistake is passed as the extra resource argument, as in the other
        // product-card adapters.
        ImgLoader.displayImg(MallApplication.getApplication(),item.getPic(),productImg, R.mipmap.photo_status_mistake);


    }

}
