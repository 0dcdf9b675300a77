/*
 * Binds an order's products in sections: header-flagged items use item_order_detail_tail with the
 * cl_tail block hidden, and content items use item_order_detail_content, one product each. Each
 * content row reads the order's status and shop id through getOrderDetailInfo to decide which of
 * two per-product buttons to show. Taps on those buttons go to the adapter's item-child click
 * listener and are told apart by view id.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.bean.MyOrderDetailSectionBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.OrderStatus;
import org.lorvotec.mall.util.NumberUtil;

public class OrderDetailRvAdapter extends BaseSectionQuickAdapter<MyOrderDetailSectionBean, BaseViewHolder> {


    public OrderDetailRvAdapter(List<MyOrderDetailSectionBean> data) {
        super(R.layout.item_order_detail_content, R.layout.item_order_detail_tail, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyOrderDetailSectionBean item) {
        // setGone with false makes cl_tail GONE on every header row.
        helper.setGone(R.id.cl_tail, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderDetailSectionBean item) {
        OrderDetail.OrderItemResult orderItem = item.t;
        OrderDetail orderDetailInfo = item.getOrderDetailInfo();
        ImageView ivProduct = helper.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(), orderItem.getImage(), ivProduct);
        int status = orderDetailInfo.getStatus();
        // btn_change_good needs status 3 or more and btn_return_good needs 1 or more, both
        // excluding CANCEL, and return also needs a non-zero shop id. So status 0 hides both
        // buttons, and status 2 never shows btn_change_good.
        boolean showChangeGood = status >= 3 && status != OrderStatus.CANCEL;
        boolean showReturnGood = orderDetailInfo.getShopId() != 0 && status >= 1 && status != OrderStatus.CANCEL;
        helper.setText(R.id.tv_product_name, orderItem.getName())
                .setText(R.id.tv_product_attrs, String.format("规格:%s", orderItem.getSpInfo()))
                .setText(R.id.tv_price, String.format("¥%s", NumberUtil.toFix(orderItem.getSubPrice(), 2)))
                .setText(R.id.tv_amount, "x" + orderItem.getCount())
                .setGone(R.id.btn_change_good, showChangeGood)
                .setGone(R.id.btn_return_good, showReturnGood)
                .addOnClickListener(R.id.btn_change_good)
                .addOnClickListener(R.id.btn_return_good)
        ;
    }
}
