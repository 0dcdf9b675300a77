/*
 * Binds submitted design rows. Each row shows the first image parsed from the item's image field,
 * the design name, the submission date cut from its timestamp, and a status name looked up from
 * the status code.
 */
package org.lorvotec.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.MyDesignListItemBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.StringUtil;

public class MyDesignRvAdapter extends BaseQuickAdapter<MyDesignListItemBean, BaseViewHolder> {

    public MyDesignRvAdapter(List<MyDesignListItemBean> data) {
        super(R.layout.item_my_design, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDesignListItemBean item) {
        ImageView imageView = helper.getView(R.id.iv_design);
        // The image field is split into a list by StringUtil. The first entry is displayed, and an
        // empty list shows photo_status_mistake directly, with no request made.
        ArrayList<String> imageUrls = StringUtil.convertStrToList(item.getImage(), null, true);
        if (imageUrls.size() > 0)
            ImgLoader.displayImg(MallApplication.getApplication(), imageUrls.get(0), imageView);
        else
            imageView.setImageResource(R.mipmap.photo_status_mistake);
        String time = item.getCreateTime();
        // Only the text before the first "T" is kept, so a value of the form "<date>T<time>" shows
        // just the date. A null time becomes empty, and the label then reads only "提交日期：".
        time = time == null ? "" : time.split("T")[0];
        // The status label comes from the static MyDesignListItemBean.getStatusName lookup on the
        // raw status value.
        helper.setText(R.id.tv_design_name, item.getName())
                .setText(R.id.tv_design_time, "提交日期：" + time)
                .setText(R.id.tv_design_status, MyDesignListItemBean.getStatusName(item.getStatus()));
    }
}
