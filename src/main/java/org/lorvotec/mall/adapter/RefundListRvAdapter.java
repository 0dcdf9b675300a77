/*
 * Renders a sectioned refund list. Header entries use item_refund_list_tail and show a total
 * amount with a right-hand button. Content entries use item_refund_list and show one refund
 * product each. Button taps are routed through the adapter's item-child click mechanism. Content
 * rows take their icon and label from the refund type and their status text from CommonUtil. They
 * show the order-number row only when the bean's flag allows it.
 */
package org.lorvotec.mall.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.bean.RefundListSectionBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.CommonUtil;

public class RefundListRvAdapter extends BaseSectionQuickAdapter<RefundListSectionBean,BaseViewHolder> {
    public RefundListRvAdapter(List<RefundListSectionBean> data) {
        super(R.layout.item_refund_list,R.layout.item_refund_list_tail, data);
    }



    @Override
    protected void convertHead(BaseViewHolder helper, RefundListSectionBean item) {
        // header is appended to the total-amount label unchanged, so any number formatting must
        // already be done by whoever built the section.
        helper.setText(R.id.tv_refund_amount,"总金额:"+item.header);
        Button actionBtn= helper.getView(R.id.btn_right);
        // Registering btn_right makes taps on it reach the adapter's item-child click listener,
        // along with this header's position.
        helper.addOnClickListener(R.id.btn_right);

    }

    @Override
    protected void convert(BaseViewHolder helper, RefundListSectionBean item) {
        // For non-header entries the section bean carries its product in t, and convert is the
        // path the adapter uses for those entries.
        RefundInitResponse.RefundProductListBean refundProductListBean=item.t;
        ImageView statusIconIV=helper.getView(R.id.iv_return);
        TextView statusNameTV=helper.getView(R.id.tv_status);
        //退款类型
        int refundType=refundProductListBean.getRefundType();// 0 退货 1 换货
        // Only types 0 and 1 are handled. Any other value sets neither the icon nor the label, so
        // they keep whatever they already show.
        switch (refundType){
            case 0:
                statusIconIV.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_goods_return));
                statusNameTV.setText("退货");
                break;
            case 1:
                statusIconIV.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_goods_change));
                statusNameTV.setText("换货");
                break;
        }

        ImageView refundProductIV=helper.getView(R.id.iv_refund_product);
        ImgLoader.displayImg(MallApplication.getApplication(),refundProductListBean.getProductImage(),refundProductIV);
        // setGone shows the view when its flag is true and hides it otherwise. The order-number
        // row therefore appears only for beans whose isShowOrderSn() is true.
        helper.setGone(R.id.ll_orderId,refundProductListBean.isShowOrderSn())
                .setText(R.id.tv_refund_order_id,"订单号:"+refundProductListBean.getOrderSn())
                .setText(R.id.tv_refund_status, CommonUtil.getRefundStatusName(refundProductListBean.getRefundStatus()))
                .setText(R.id.tv_shop_name,refundProductListBean.getShopName())
                .setText(R.id.tv_refund_product_name,refundProductListBean.getProductName())
                .setText(R.id.tv_refund_product_attrs,refundProductListBean.getProductAttrStr())
                .setText(R.id.tv_refund_amount,"申请数量："+refundProductListBean.getQuantity());
    }
}
