/*
 * Binds each sub-category to a grid cell: the name goes into the text view, and the icon URL is
 * loaded into the image view through ImgLoader with the application context.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.imgloader.ImgLoader;

/**
 * Sub categories of the category screen, shown as icon and name in a grid.
 */
public class CategoryRightRvAdapter extends BaseQuickAdapter<ProductCategoryInfo, BaseViewHolder> {

    public CategoryRightRvAdapter(List<ProductCategoryInfo> data) {
        super(R.layout.item_category_right_rv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryInfo item) {
        // A null row or holder leaves the reused cell with whatever it showed before.
        if (item == null || helper == null) {
            return;
        }
        helper.setText(R.id.tv_category_name, item.getName());
        ImageView ivIcon = helper.getView(R.id.iv_category_icon);
        ImgLoader.displayImg(MallApplication.getApplication(), item.getIcon(), ivIcon);
    }
}
