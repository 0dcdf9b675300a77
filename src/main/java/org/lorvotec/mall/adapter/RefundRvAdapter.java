/*
 * Lists refund products with an image, name, spec text, "x" plus the quantity, and a checked or
 * unchecked icon taken from each bean's checked flag. The showRefundDetail flag from the
 * constructor hides that icon on every row when true, so the list shows details without selection
 * marks. The adapter keeps no selection state of its own; it only draws the beans' flags.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.imgloader.ImgLoader;

public class RefundRvAdapter extends BaseQuickAdapter<RefundInitResponse.RefundProductListBean, BaseViewHolder> {
    //是否显示退换货详情
    private boolean showRefundDetail=false;

    public RefundRvAdapter(boolean showRefundDetail, List<RefundInitResponse.RefundProductListBean> data) {
        super(R.layout.item_refund_product, data);
        this.showRefundDetail=showRefundDetail;
    }


    @Override
    protected void convert(BaseViewHolder helper, RefundInitResponse.RefundProductListBean item) {
        ImageView productImgIV=helper.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getProductImage(),productImgIV);
        // The icon is chosen from isChecked() before visibility is applied. setGone(...,
        // !showRefundDetail) leaves it visible only when showRefundDetail is false.
        helper.setImageResource(R.id.iv_item_checked,item.isChecked()?R.mipmap.fenlei_quanxuan:R.mipmap.fenlei_weixuan)
                .setText(R.id.tv_product_name,item.getProductName())
                .setGone(R.id.iv_item_checked,!showRefundDetail)
                  .setText(R.id.tv_product_attrs,String.format("规格:%s",item.getProductAttrStr()))
                .setText(R.id.tv_amount,"x"+item.getQuantity() );
    }
}
