/*
 * Binds coupon cards: the product image, name, expiry line and amount, plus a background, an
 * action label and an expired badge chosen by the coupon's use status. Only unused coupons, status
 * 0, register the action label for child clicks. Each branch sets both the visible and hidden
 * view, so the state from a recycled row is overwritten.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CouponListBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.RoundImageView;

public class MyCouponAdapter extends BaseQuickAdapter<CouponListBean.ListBean, BaseViewHolder> {

    public MyCouponAdapter(List<CouponListBean.ListBean> data) {
        super(R.layout.item_my_coupon_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.ListBean item) {
        TextView tv_no = helper.getView(R.id.tv_no);
        ImageView iv_over_time = helper.getView(R.id.iv_over_time);
        TextView tv_to_used = helper.getView(R.id.tv_to_used);
        LinearLayout ll_bg = helper.getView(R.id.ll_bg);
        RoundImageView iv_image = helper.getView(R.id.iv_image);
        // The product picture falls back to photo_status_mistake when loading fails.
        ImgLoader.displayImg(MallApplication.getApplication(), item.getProductPic(), iv_image, R.mipmap.photo_status_mistake);
        // Status 2 gets the overdue background, hides the action label and shows the expired
        // badge. Every other status gets the normal background with the label shown and the badge
        // hidden.
        if (item.getUseStatus() == 2) {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_coupon_overdue));
            tv_to_used.setVisibility(View.GONE);
            iv_over_time.setVisibility(View.VISIBLE);
        } else {
            ll_bg.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_coupon));
            tv_to_used.setVisibility(View.VISIBLE);
            iv_over_time.setVisibility(View.GONE);
        }
        // Status 1 labels the action "已使用"; every other status sets the layout's "去使用" again,
        // so a recycled row does not keep a previous label.
        if (item.getUseStatus() == 1) {
            tv_to_used.setText("已使用");
        } else {
            tv_to_used.setText("去使用");
        }
        // Only status 0 registers the tv_to_used click, so used and expired coupons do not
        // register the action as clickable.
        if (item.getUseStatus() == 0)
            helper.addOnClickListener(R.id.tv_to_used);
        // Concatenating the amount with "" turns it into a String, so setText receives text rather
        // than a resource id.
        helper.setText(R.id.tv_goods_name, item.getProductName())
                .setText(R.id.tv_use_time, "有效期至 " + item.getEndTime())
                .setText(R.id.tv_coupon_money, item.getCouponAmount() + "");
    }


}
