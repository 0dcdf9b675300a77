/*
 * Binds a sectioned shopping cart list in which header rows show a shop name with a selection icon
 * and content rows show one cart product with its picture, name, spec, price and quantity. Both
 * kinds of row choose the checked or unchecked icon from the row's own selected flag. They
 * register child clicks by view id, so the hosting screen handles selection, opening a product and
 * quantity changes.
 */
package org.lorvotec.mall.bean;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

public class CartRvAdapter extends BaseSectionQuickAdapter<CartSectionBean, BaseViewHolder> {


    /**
     * The first layout is used for content rows and the second for header rows, so the order of
     * these two ids matters.
     */
    public CartRvAdapter(List<CartSectionBean> listData) {
        super(R.layout.item_cart_section_content, R.layout.item_cart_section_head, listData);

    }

    @Override
    protected void convertHead(BaseViewHolder helper, CartSectionBean item) {
        helper.setText(R.id.tv_shop_name, item.header)
                .setImageResource(R.id.iv_selected, item.isSelected() ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan)
                // 给选中按钮添加点击事件
                .addOnClickListener(R.id.iv_selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartSectionBean item) {
        ShopProductInCartBean.ProductItem info = item.t;
        // A content row with no product item is left as inflated instead of failing on null.
        if (null == info) {
            return;
        }
        ImageView iv = helper.getView(R.id.iv_product);
        ImgLoader.displayImg(MallApplication.getApplication(), info.getProductPic(), iv);

        // Quantity is joined to an empty string because an int passed to setText would be taken as
        // a string resource id rather than the text to show.
        helper.setImageResource(R.id.iv_selected, item.isSelected() ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan)
                .setText(R.id.tv_product_name, info.getProductName())
                .setText(R.id.tv_product_attrs, String.format("规格:%s", info.getSpInfo()))
                .setText(R.id.tv_price, String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(info.getPrice(), 2)))
                .setText(R.id.tv_amount, info.getQuantity() + "")
                // 给父布局添加点击事件
                .addOnClickListener(R.id.cl_product_container)
                // 给选中按钮添加点击事件,在代码中通过id定位view即可
                .addOnClickListener(R.id.iv_selected)
                .addOnClickListener(R.id.tv_amount_minus)
                .addOnClickListener(R.id.tv_amount_add);
    }

}
