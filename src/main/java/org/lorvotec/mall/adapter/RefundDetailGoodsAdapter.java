/*
 * Binds refund product beans into the order-detail product row, loading the image and filling the
 * name and spec text. The refundType given to the constructor picks one quantity layout for every
 * row. Type 1 shows "x" plus the quantity, and type 2 shows a requested-quantity label. Any other
 * value hides the amount and price and paints the row background grey.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.imgloader.ImgLoader;

public class RefundDetailGoodsAdapter extends BaseQuickAdapter<RefundInitResponse.RefundProductListBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so every row bound by one adapter instance takes the same
     * switch branch.
     */
    private int refundType;

    public RefundDetailGoodsAdapter(List<RefundInitResponse.RefundProductListBean> data,int refundType) {
        super(R.layout.item_order_detail_product_adapter, data);
        this.refundType=refundType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundInitResponse.RefundProductListBean item) {
        TextView shopNameTV=helper.getView(R.id.tv_shop_name);
        TextView amountTV=helper.getView(R.id.tv_amount);
        TextView priceTV=helper.getView(R.id.tv_price);
        ConstraintLayout bgItem=helper.getView(R.id.bg_item);
        ImageView productImageIV=helper.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getProductImage(),productImageIV);
        // The spec label is filled with the string form of getProductAttrMap() through %s, so its
        // layout follows that value's toString.
        helper.setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_product_attrs,String.format("规格:%s",item.getProductAttrMap()));
        switch (refundType){
            case 1:
                helper.setText(R.id.tv_amount,"x"+item.getQuantity() );
                break;
            case 2:

                helper.setText(R.id.tv_amount,"申请数量："+item.getQuantity() );
                break;
            default:
                // Cases 1 and 2 never set these views back to visible. That holds together only
                // because refundType is fixed per adapter, so rows never switch between branches.
                amountTV.setVisibility(View.GONE);
                priceTV.setVisibility(View.GONE);
                bgItem.setBackgroundColor(mContext.getResources().getColor(R.color.line_gray));
                break;
        }

    }
}
