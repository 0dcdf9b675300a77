/*
 * Binds the user's commented-order entries: the member avatar and nickname, the comment date and
 * text, and the product image, name, attribute and price. Both images load from the application
 * context without a fallback resource.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyCommentOrderResponse;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.NumberUtil;

public class MyOrderCommentedAdapter extends BaseQuickAdapter<MyCommentOrderResponse.CommentListBean, BaseViewHolder> {

    public MyOrderCommentedAdapter(List<MyCommentOrderResponse.CommentListBean> data) {
        super(R.layout.item_my_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentOrderResponse.CommentListBean item) {
        RoundImageView riv_user_avatar=helper.getView(R.id.riv_user_avatar);
        RoundImageView riv_product_image=helper.getView(R.id.riv_product_image);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getMemberIcon(),riv_user_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getProductPic(),riv_product_image);
        // The price is cut to two decimals first and then placed after the half-width "¥" sign by
        // String.format. This differs from the full-width "￥" used in the home list.
        String price = NumberUtil.toFix(item.getPrice(), 2);
        // String.format with %s writes "null" if the product attribute is null, so the attribute
        // line would read "颜色分类:null".
        helper.setText(R.id.tv_user_name,item.getMemberNickName())
                .setText(R.id.tv_comment_date,item.getCreateTime())
                .setText(R.id.tv_product_attr,String.format("颜色分类:%s",item.getProductAttribute()))
                .setText(R.id.tv_comment_detail,item.getContent())
                .setText(R.id.tv_product_name,item.getProductName())
                .setText(R.id.tv_product_price,String.format("¥%s",price));
    }
}
