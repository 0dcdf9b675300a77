/*
 * Binds the personal-center grid of dreams. Each cell shows the subject, the like count, a status
 * badge, and the first picture as a thumbnail.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.util.NumberUtil;

public class DreamPersonalCenterAdapter extends BaseQuickAdapter<DreamCityResponse.DreamCityBean, BaseViewHolder> {

    public DreamPersonalCenterAdapter(List<DreamCityResponse.DreamCityBean> data) {
        super(R.layout.item_dream_personal_center_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DreamCityResponse.DreamCityBean item) {
        final ArrayList<String> picList = item == null ? null : item.getPicList(9);

        TextView tvFav = helper.getView(R.id.zan_count);

        helper.setText(R.id.tv_title, item.getSubject());
        tvFav.setText(NumberUtil.toFix(item.getLikeTotal(),0));

        ImageView ivStatus = helper.getView(R.id.iv_status);
        // Status 0 hides the badge. Status 2 shows the stop icon, and every other nonzero status
        // shows the finish icon; for example, status 1 shows finish. The image is set even when
        // the badge is hidden.
        ivStatus.setVisibility(item.getStatus() != 0 ? View.VISIBLE : View.GONE);
        ivStatus.setImageResource(item.getStatus() == 2 ? R.mipmap.icon_dream_stop : R.mipmap.icon_dream_finish);
        ImageView imageView = helper.getView(R.id.iv_image);
        // With no pictures the ImageView is cleared, so a recycled card does not show the
        // previous item's image.
        if (picList.size() != 0) {
            // Only the first picture is loaded. R.mipmap.photo_status_mistake is also passed to
            // ImgLoader.
            ImgLoader.displayImg(MallApplication.getApplication(), picList.get(0), imageView, R.mipmap.photo_status_mistake);
        } else {
            imageView.setImageDrawable(null);
        }
    }
}
