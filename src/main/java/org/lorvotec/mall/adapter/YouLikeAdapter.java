/*
 * Fills rows of the item_you_like_rv list from YouLikeResponse items. convert builds a price
 * string and styles its integer part with spans. It then sets the name and price, registers the
 * cart icon for the adapter's child-click callback, and loads the product picture with a fallback
 * drawable.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

public class YouLikeAdapter extends BaseQuickAdapter<YouLikeResponse, BaseViewHolder> {
    public YouLikeAdapter(List<YouLikeResponse> data) {
        super(R.layout.item_you_like_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouLikeResponse item) {
        // If the item or the holder is null, the row's views are left exactly as they were.
        if (null == item || null == helper) return;
        String priceStr = "￥" + NumberUtil.toFix(item.getPrice(), 2);
        SpannableString priceSpan = new SpannableString(priceStr);
        int dotIndex = priceStr.indexOf(".");
        // Both spans run from index 1 up to the dot, so the leading ￥ and the decimals keep normal
        // style. For example, if toFix yields 12.50, the 12 in ￥12.50 is drawn bold at 1.2 times
        // size.
        priceSpan.setSpan(new RelativeSizeSpan(1.2f), 1, dotIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpan.setSpan(new StyleSpan(Typeface.BOLD), 1, dotIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_price_now, priceSpan)
                .addOnClickListener(R.id.iv_shopping_cart)
        ;
        ImageView ivImage = helper.getView(R.id.iv_image);

        ImgLoader.displayImg(MallApplication.getApplication(),
                item.getPic(), ivImage, R.mipmap.photo_status_mistake);
    }
}
