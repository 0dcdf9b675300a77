/*
 * Binds fashion-area sections, each a title above a horizontal strip of products. convert builds a
 * new product adapter per section, feeds it the section's product list, and opens
 * ProductDetailActivity with the tapped product's id. Clicks on a section title go to the base
 * adapter's child-click listener.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.FashionAreaListBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;

public class FashionAreaListAdapter extends BaseQuickAdapter<FashionAreaListBean, BaseViewHolder> {

    public FashionAreaListAdapter(List<FashionAreaListBean> data) {
        super(R.layout.item_fashion_area_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionAreaListBean item) {
        helper.setText(R.id.tv_title, item.getName())
            .addOnClickListener(R.id.tv_title);
        RecyclerView recyclerViewItem = helper.getView(R.id.rv_fashion_item);
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(mContext));
        BaseQuickAdapter<FashionAreaListBean.ProductListBean, BaseViewHolder> fashionAdapter = new BaseQuickAdapter<FashionAreaListBean.ProductListBean, BaseViewHolder>(R.layout.item_fashion_area_item_rv) {
            @Override
            protected void convert(BaseViewHolder helper, FashionAreaListBean.ProductListBean item) {
                helper.setText(R.id.tv_name, item.getProductName())
                        .setText(R.id.tv_price_now, "￥" + item.getProductPrice());
                final ImageView imageView = helper.getView(R.id.iv_image);
                ImgLoader.displayImg(MallApplication.getApplication(), item.getProductImg(), imageView, R.mipmap.photo_status_mistake);

            }
        };
        fashionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from fashionAdapter's own data, so the position matches the strip that was
                // tapped. The 0 is passed to start unchanged.
                FashionAreaListBean.ProductListBean productListBean = fashionAdapter.getData().get(position);
                ProductDetailActivity.start(mContext, productListBean.getProductId(), 0);
            }
        });
        // Replaces the manager set above with a horizontal, non-reversed one before the adapter is
        // attached, so the product strip scrolls sideways.
        recyclerViewItem.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL, false));
        recyclerViewItem.setAdapter(fashionAdapter);
        fashionAdapter.setNewData(item.getProductList());

    }
}
