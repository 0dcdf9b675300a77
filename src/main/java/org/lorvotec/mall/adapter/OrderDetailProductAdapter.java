/*
 * Lists the products of one order, each with image, name, spec and price, and shows the quantity
 * in a form chosen by a status given once to the constructor. Because that status is fixed for the
 * whole adapter, every row takes the same branch of convert. No branch therefore has to undo the
 * visibility or background that another branch set on a recycled row.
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
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

public class OrderDetailProductAdapter extends BaseQuickAdapter<OrderDetail.OrderItemResult, BaseViewHolder> {
    /**
     * Set only by the constructor; 1 and 2 pick a quantity label, and any other value hides both
     * quantity and price.
     */
    private int status;

    public OrderDetailProductAdapter(List<OrderDetail.OrderItemResult> data, int status) {
        super(R.layout.item_order_detail_product_adapter, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderDetail.OrderItemResult item) {
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvAmount = holder.getView(R.id.tv_amount);
        TextView tvPrice = holder.getView(R.id.tv_price);
        ConstraintLayout bgItem = holder.getView(R.id.bg_item);


        ImageView ivProduct = holder.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(), item.getImage(), ivProduct);
        holder.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_product_attrs, String.format("规格:%s", item.getSpInfo()))
                .setText(R.id.tv_price, String.format("¥%s", NumberUtil.toFix(item.getPrice(), 2)));
        // For a count of 2, status 1 gives "x2" and status 2 gives "申请数量：2"; other statuses also
        // switch the row background to line_gray.
        if (status == 1) {
            holder.setText(R.id.tv_amount, "x" + item.getCount());
        } else if (status == 2) {
            holder.setText(R.id.tv_amount, "申请数量：" + item.getCount());
        } else {
            tvAmount.setVisibility(View.GONE);
            tvPrice.setVisibility(View.GONE);
            bgItem.setBackgroundColor(mContext.getResources().getColor(R.color.line_gray));
        }
    }
}
