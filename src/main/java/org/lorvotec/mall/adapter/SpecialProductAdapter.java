/*
 * Binds showcase product entries into item_fashion_area_show_rv with the name, the price after
 * "￥", and the image. The image load passes photo_status_mistake as an extra resource argument.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.FashionAreaShowListBean;
import org.lorvotec.mall.imgloader.ImgLoader;

public class SpecialProductAdapter extends BaseQuickAdapter<FashionAreaShowListBean.ListBean, BaseViewHolder> {



    public SpecialProductAdapter(List<FashionAreaShowListBean.ListBean> data) {
        super(R.layout.item_fashion_area_show_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionAreaShowListBean.ListBean item) {
        // A null item or holder returns before any view is touched, so the row keeps whatever it
        // showed before.
        if(null==item||helper==null){
            return;
        }
        helper.setText(R.id.tv_name,item.getProductName())
                .setText(R.id.tv_price_now,"￥"+item.getProductPrice());
        ImageView productImg= helper.getView(R.id.iv_image);
        ImgLoader.displayImg(MallApplication.getApplication(),item.getProductImg(),productImg, R.mipmap.photo_status_mistake);
    }
}
