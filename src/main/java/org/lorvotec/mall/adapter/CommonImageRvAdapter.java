/*
 * Binds a plain list of image URL strings, loading each into a rounded image view through
 * ImgLoader.
 */
package org.lorvotec.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.RoundImageView;

public class CommonImageRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommonImageRvAdapter(List<String> data){
        super(R.layout.item_image_rv,data);
    }

    /**
     * The item string is passed as the image address; the application context is used for every
     * load.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundImageView roundImageView = helper.getView(R.id.riv_image);
        ImgLoader.displayImg(MallApplication.getApplication(),item,roundImageView);
    }
}
