/*
 * Binds product summaries into rows of the item_home_rv layout. For each item it turns the current
 * price into "￥" plus a two-decimal number, enlarges and bolds the whole-number part, and fills
 * the name, sell-progress block and sales count. It then loads the product picture, with an error
 * image as fallback. Null items or holders are skipped so that nothing is bound.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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
import org.lorvotec.mall.util.NumberUtil;

public class HomeFragmentRvAdapter extends BaseQuickAdapter<ProductBriefInfo, BaseViewHolder> {

    public HomeFragmentRvAdapter(List<ProductBriefInfo> data) {
        super(R.layout.item_home_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBriefInfo item) {
        if (item == null || helper == null)
            return;
        double originalPrice = item.getOriginalPrice();
        String priceNow = "￥" + NumberUtil.toFix(item.getPrice(), 2);
        String originPrice = "￥" + NumberUtil.toFix(originalPrice, 2);
        SpannableString spannableString = new SpannableString(priceNow);
        int dotIndex = priceNow.indexOf(".");
        // The span range starts at 1 to skip the currency sign and stops at the dot, so only the
        // whole-number digits are styled. For example, if the formatted text is "￥12.50", dotIndex
        // is 3 and "12" is enlarged by 1.2× and bolded.
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 1, dotIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD),1,dotIndex,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString originPriceSpan = new SpannableString(originPrice);
        originPriceSpan.setSpan(new StrikethroughSpan(), 0, originPrice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // setGone with false hides the sell-progress group, but its bar and label are still reset
        // to 0, so a recycled row never shows stale progress.
        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.ll_sell_progress, false)
                .setProgress(R.id.pb_sell_progress, 0)
                .setText(R.id.tv_sell_progress, "已售" + 0 + "%")
                .setText(R.id.tv_price_now, spannableString)
                .setText(R.id.tv_sale_count, "已售" + item.getSale() + "件");
        ImageView imageView = helper.getView(R.id.iv_image);
        // The application context is used for loading, and photo_status_mistake is the image
        // passed for a failed load.
        ImgLoader.displayImg(MallApplication.getApplication(), item.getPic(), imageView, R.mipmap.photo_status_mistake);
    }

}
