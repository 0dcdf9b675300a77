/*
 * Binds a sectioned order list built from MyOrderSectionBean items. Items flagged as section
 * headers go through convertHead into the item_my_order_tail layout, which shows the order's item
 * count, paid total and up to three action buttons chosen by status. The other items go through
 * convert into item_my_order_content, which shows one product and a status label. Both paths read
 * the same order object through getOrderInfo, so every product of an order shows that order's
 * status.
 */
package org.lorvotec.mall.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.bean.MyOrderSectionBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.para.OrderStatus;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;

public class MyOrderListRvAdapter extends BaseSectionQuickAdapter<MyOrderSectionBean, BaseViewHolder> {
    /**
     * Loaded once in the constructor and shared by every row showing the matching icon;
     * setCompoundDrawables draws them with whatever bounds they already carry.
     */
    private final Drawable pendingPayDrawable;
    private final Drawable pendingCommentDrawable;

    public MyOrderListRvAdapter(List<MyOrderSectionBean> data) {
        super(R.layout.item_my_order_content, R.layout.item_my_order_tail, data);
        pendingPayDrawable = ResourceUtil.getDrawable(R.mipmap.dingdan_daifukuan);
        pendingCommentDrawable = ResourceUtil.getDrawable(R.mipmap.dingdan_yiwancheng);
    }

    /**
     * For example, 3 items and a total of 25.5 give "共3件商品 实付金额: " and "¥" followed by
     * NumberUtil.toFix(25.5, 2). The buttons are only registered for item-child clicks, so the
     * host tells them apart by view id.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, MyOrderSectionBean item) {
        OrderListPage.OrderReturnDto orderInfo = item.getOrderInfo();
        int status = orderInfo.getStatus();
        List<OrderListPage.OrderReturnDto.OrderExpressDto> expressList = orderInfo.getExpressList();
        // A null express list counts as empty, so the logistics button is hidden instead of
        // failing.
        boolean hasExpress = null != expressList && !expressList.isEmpty();
        helper.setText(R.id.tv_product_total_amount, String.format("共%d件商品 实付金额: ", orderInfo.getTotalQuantity()))
                .setText(R.id.tv_product_total_price, String.format("¥%s", NumberUtil.toFix(orderInfo.getTotalAmount(), 2)))
                .addOnClickListener(R.id.btn_left)
                .addOnClickListener(R.id.btn_middle)
                .addOnClickListener(R.id.btn_right);
        Button btnLeft = helper.getView(R.id.btn_left);
        Button btnMiddle = helper.getView(R.id.btn_middle);
        Button btnRight = helper.getView(R.id.btn_right);
        //以下代码较乱，实现按钮组的逻辑
        btnLeft.setVisibility(View.VISIBLE);
        btnMiddle.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        switch (status) {
            case OrderStatus.PENDING_PAY: {
                btnLeft.setText("取消订单");
                btnMiddle.setVisibility(View.GONE);
                btnRight.setText("付款");
                break;
            }
            case OrderStatus.PENDING_SEND_GOOD: {
                btnLeft.setText("取消订单");
                btnMiddle.setVisibility(View.GONE);
                btnRight.setText("催卖家");
                break;
            }
            case OrderStatus.PENDING_RECEIVE_GOOD: {
                btnLeft.setText("查看物流");
                btnLeft.setVisibility(hasExpress ? View.VISIBLE : View.GONE);
                btnMiddle.setText("再次购买");
                btnRight.setText("确认收货");
                break;
            }
            case OrderStatus.PENDING_COMMENT: {
                btnLeft.setText("查看物流");
                btnLeft.setVisibility(hasExpress ? View.VISIBLE : View.GONE);
                btnMiddle.setText("再次购买");
                btnRight.setText("评价");
                break;
            }
            // Any status not listed above shows no buttons.
            default: {
                btnLeft.setVisibility(View.GONE);
                btnMiddle.setVisibility(View.GONE);
                btnRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * item.t is the product, and getShowName gives the shop name, which may be empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyOrderSectionBean item) {
        String shopName = item.getShowName();
        OrderListPage.OrderReturnDto.ProductDto product = item.t;
        ImageView ivProduct = helper.getView(R.id.iv_product);
        //加载商品图
        ImgLoader.displayImg(MallApplication.getApplication(), product.getProductImage(), ivProduct);
        //处理订单状态文字和图标
        TextView tvStatusTip = helper.getView(R.id.tv_status_tip);
        // Only the pending-pay case and the case for 3 set an icon; the other listed cases clear
        // it so a recycled row drops an old icon.
        switch (item.getOrderInfo().getStatus()) {
            case OrderStatus.PENDING_PAY: {
                tvStatusTip.setText("待付款");
                tvStatusTip.setCompoundDrawables(pendingPayDrawable, null, null, null);
                break;
            }
            case OrderStatus.PENDING_SEND_GOOD: {
                tvStatusTip.setText("买家已付款");
                tvStatusTip.setCompoundDrawables(null, null, null, null);
                break;
            }
            case OrderStatus.PENDING_RECEIVE_GOOD: {
                tvStatusTip.setText("卖家已发货");
                tvStatusTip.setCompoundDrawables(null, null, null, null);
                break;
            }
            case 3: {
                tvStatusTip.setText("订单已完成");
                tvStatusTip.setCompoundDrawables(pendingCommentDrawable, null, null, null);
                break;
            }
            case OrderStatus.CANCEL: {
                tvStatusTip.setText("订单已取消");
                tvStatusTip.setCompoundDrawables(null, null, null, null);
                break;
            }
        }
        // setGone shows the view when the flag is true, so the top spacer appears only above an
        // order's first product.
        helper.setGone(R.id.view_margin_top_placeholder, item.isFirstProduct());
        // The quantity reads as "x" plus the count, for example x2, and the shop name block shows
        // only for a non-empty name.
        helper.setText(R.id.tv_product_name, product.getProductName())
                .setText(R.id.tv_product_attrs, String.format("规格:%s", product.getProductSpecsStr()))
                .setText(R.id.tv_price, String.format("¥%s", NumberUtil.toFix(product.getAmount(), 2)))
                .setText(R.id.tv_amount, "x" + product.getQuantity())
                .setText(R.id.tv_shop_name, shopName)
                .setGone(R.id.cl_shop_name_container, !TextUtils.isEmpty(shopName));
    }
}
