/*
 * Binds a sectioned order-confirmation list where product rows sit under per-shop section rows.
 * convert draws each product with its image, price, count, coupon line and selection mark.
 * convertHead draws the shop section row with the item count, amount to pay, delivery choice and
 * buyer message, and it writes the typed message back into the section bean. Clicks on the
 * checkboxes, the selection icon and the quantity buttons go to the adapter's child-click
 * listener. Both row kinds are recycled, so every view state is set on each bind.
 */
package org.lorvotec.mall.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderInitResult;
import org.lorvotec.mall.bean.CommitOrderSectionBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.observer.EmptyTextWatcher;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;

public class CommitOrderRvAdapter extends BaseSectionQuickAdapter<CommitOrderSectionBean, BaseViewHolder> {
    private Drawable drawableTopRound;
    private Drawable drawableRect;

    /**
     * Product rows use the content layout; section-head rows use the tail layout.
     */
    public CommitOrderRvAdapter(List<CommitOrderSectionBean> data) {
        super(R.layout.item_commit_order_content, R.layout.item_commit_order_tail, data);
        // Both stroke drawables are built once here and shared by all product rows, so convert
        // only chooses between them.
        int cornerRadius = ResourceUtil.getDp2px(R.dimen.common_corner_radius);
        int strokeColor = ResourceUtil.getColor(R.color.white);
        drawableTopRound = new DrawableCreator.Builder().setStrokeWidth(1f).setStrokeColor(strokeColor)
                .setCornersRadius(0, 0, cornerRadius, cornerRadius).build();
        drawableRect = new DrawableCreator.Builder().setStrokeWidth(1f).setStrokeColor(strokeColor)
                .build();
    }

    /**
     * Text values come from the section bean: with a total amount of 3, the count line reads
     * "共3件商品 实付金额:", and the price is NumberUtil.toFix(price, 2) after "¥". A delivery type of 1
     * checks the express box; any other value checks the offline box. Both boxes are set on every
     * bind so a recycled row never shows two boxes checked.
     */
    @Override
    protected void convertHead(BaseViewHolder helper, CommitOrderSectionBean item) {

        helper.setText(R.id.tv_product_total_amount, String.format(Locale.CHINA, "共%d件商品 实付金额:", item.getTotalAmount()))
                .setText(R.id.tv_product_total_price, String.format("¥%s", NumberUtil.toFix(item.getTotalPrice(), 2)));
        CheckBox cbExpress = helper.getView(R.id.cb_express);
        CheckBox cbOffline = helper.getView(R.id.cb_offline);
        if (item.getDeliveryType() == 1) {
            cbExpress.setChecked(true);
            cbOffline.setChecked(false);
        } else {
            cbExpress.setChecked(false);
            cbOffline.setChecked(true);
        }

        helper.addOnClickListener(R.id.cb_express)
                .addOnClickListener(R.id.cb_offline);

        // The typed message is kept in the section row, since a recycled row's view shows another
        // shop later.
        EditText etUserMessage = helper.getView(R.id.tv_user_message_content);
        // The watcher from this view's earlier bind must be removed before setText; otherwise that
        // call would fire it and copy this item's text into another section's bean, and watchers
        // would pile up on the view.
        if (etUserMessage.getTag() instanceof TextWatcher) {
            etUserMessage.removeTextChangedListener((TextWatcher) etUserMessage.getTag());
        }
        etUserMessage.setText(item.getUserMessage());
        TextWatcher messageWatcher = new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setUserMessage(s.toString());
            }
        };
        etUserMessage.addTextChangedListener(messageWatcher);
        // The tag keeps the current watcher so that the next bind of this view can find it and
        // remove it.
        etUserMessage.setTag(messageWatcher);
    }

    /**
     * item.t holds the order line (image, name, spec, price, count), while getProductInfo supplies
     * the coupon amount and the current count. The two counts fill different views:
     * tv_current_count and the "x" count in tv_amount.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommitOrderSectionBean item) {

        OrderInitResult.OrderShopResult.OrderItemResult orderItem = item.t;
        TextView tvShopName = helper.getView(R.id.tv_shop_name);
        TextView tv_coupon_tip =  helper.getView(R.id.tv_coupon_tip);
        ImageView ivSelect = helper.getView(R.id.iv_selected);
        TextView tvCouponName = helper.getView(R.id.tv_coupon_name);
        View dividerTop1 = helper.getView(R.id.divider_top1);
        // A coupon amount of 0 hides the coupon tip, the selection icon, the coupon name and the
        // divider above them; any other value shows all four.
        tv_coupon_tip.setVisibility(item.getProductInfo().getCouponAmount() ==0?View.GONE:View.VISIBLE);
        ivSelect.setVisibility(item.getProductInfo().getCouponAmount() ==0?View.GONE:View.VISIBLE);
        tvCouponName.setVisibility(item.getProductInfo().getCouponAmount() ==0?View.GONE:View.VISIBLE);
        dividerTop1.setVisibility(item.getProductInfo().getCouponAmount() ==0?View.GONE:View.VISIBLE);
        ImageView iv_product = helper.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(), orderItem.getImage(), iv_product);
        View viewContentStroke = helper.getView(R.id.view_content_stroke);
        // The first product of a section gets the drawable with corner radii on two corners and
        // the margin placeholder below; other products get the square stroke.
        viewContentStroke.setBackground(item.isFirstProduct()?drawableTopRound:drawableRect);
        helper.setImageResource(R.id.iv_selected,
                item.isSelected() ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan)
                .addOnClickListener(R.id.iv_selected)
                .addOnClickListener(R.id.tv_amount_minus)
                .addOnClickListener(R.id.tv_amount_add);
        // A coupon amount of 5, for example, reads "5元无门槛优惠券".
        helper.setGone(R.id.view_margin_top_placeholder, item.isFirstProduct())
                .setText(R.id.tv_coupon_name, item.getProductInfo().getCouponAmount()+"元无门槛优惠券")
                .setText(R.id.tv_current_count,""+item.getProductInfo().getCount())
                .setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_product_name, orderItem.getName())
                .setText(R.id.tv_product_attrs, String.format("规格:%s", orderItem.getSpInfo()))

                .setText(R.id.tv_price, String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(orderItem.getPrice(), 2)))
                .setText(R.id.tv_amount, "x" + orderItem.getCount());

        // The shop name is hidden when empty and shown otherwise, so a recycled row that hid it
        // shows it again when a later item has a name.
        if (TextUtils.isEmpty(item.getShopName())) {
            tvShopName.setVisibility(View.GONE);
        } else {
            tvShopName.setVisibility(View.VISIBLE);
        }
    }
}
