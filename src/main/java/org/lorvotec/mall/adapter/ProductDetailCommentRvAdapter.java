/*
 * Lists product reviews; each row shows a star rating, a circular avatar, the nickname, the date,
 * the review text and a MultiImageView of the review's pictures. Picture taps pass the picture
 * list and the tapped index to an onPhotoClickListener that is looked up at tap time, so it can be
 * set after rows are bound. Taps on report and on the three iv_comment_pic views go to the
 * adapter's item-child click listener.
 */
package org.lorvotec.mall.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CommentListPageBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.MultiImageView;

public class ProductDetailCommentRvAdapter extends BaseQuickAdapter<CommentListPageBean.CommentBean, BaseViewHolder> {
    private onPhotoClickListener mOnPhotoClickListener;

    public ProductDetailCommentRvAdapter(List<CommentListPageBean.CommentBean> data) {
        super(R.layout.item_product_detail_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentListPageBean.CommentBean item) {

        ScaleRatingBar ratingBar = helper.getView(R.id.simpleRatingBar_comment);

        // Filled and empty states use the same drawable, and the star count equals the rating, so
        // a rating of 4 draws four stars.
        ratingBar.setFilledDrawableRes(R.mipmap.fenlei_yishoucang);
        ratingBar.setEmptyDrawableRes(R.mipmap.fenlei_yishoucang);
        ratingBar.setNumStars(item.getStar());
        ratingBar.setRating(item.getStar());

        ImageView ivAvatar = helper.getView(R.id.iv_comment_avatar);
        ImgLoader.displayCircle(MallApplication.getApplication(), item.getMemberIcon(), ivAvatar);

        helper.setText(R.id.tv_comment_nickname, item.getMemberNickName())
                .setText(R.id.tv_comment_date, item.getCreateTime())
                .setText(R.id.tv_comment_detail, item.getContent())
                .addOnClickListener(R.id.report)
                .addOnClickListener(R.id.iv_comment_pic1)
                .addOnClickListener(R.id.iv_comment_pic2)
                .addOnClickListener(R.id.iv_comment_pic3);

        final TextView tvPhotoNumber = helper.getView(R.id.tv_photo_number);
        final MultiImageView multiImagView = helper.getView(R.id.multiImagView);

        // The paths are copied into a fresh list for MultiImageView, while the click callback
        // receives the list returned by getPicList(9).
        final ArrayList<String> picList = item == null ? null : item.getPicList(9);
        if (picList.size() > 0) {
            final ArrayList<String> list = new ArrayList<String>(picList.size());
            for (String pic : picList) {
                list.add(pic);
            }

            multiImagView.setList(list, true);
            // The count label appears only for more than six pictures; for example, 7 pictures
            // show "共7张". With 1 to 6 pictures it is hidden, and rows without pictures hide both
            // views.
            if (list.size() > 6) {
                tvPhotoNumber.setText("共" + list.size() + "张");
                tvPhotoNumber.setVisibility(View.VISIBLE);
            } else {
                tvPhotoNumber.setVisibility(View.GONE);
            }

            multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {


                    if (mOnPhotoClickListener != null)
                        mOnPhotoClickListener.onClickPhoto(picList, position);
                }
            });


            multiImagView.setVisibility(android.view.View.VISIBLE);
        } else {
            tvPhotoNumber.setVisibility(View.GONE);
            multiImagView.setVisibility(View.GONE);
        }
    }

    /* *
     * 设置商品的评论照片
     *
     * @param picList 商品的所有评论照片路径集合
     * @param views   要填充的控件
     */
    private void displayImages(List<String> picList, ImageView... views) {
        // Fills the views in order and stops when either the paths or the views run out, so 5
        // paths and 3 views fill 3 views; null or empty input changes nothing.
        if (views == null || picList == null || picList.isEmpty()) return;
        int size = Math.min(picList.size(), views.length);
        for (int i = 0; i < size; i++) {
            ImgLoader.displayImg(MallApplication.getApplication(), picList.get(i), views[i]);
        }
    }

    public void setOnPhotoClickListener(onPhotoClickListener listener) {
        mOnPhotoClickListener = listener;
    }

    /**
     * Receives the review's picture list and the index of the tapped picture within it.
     */
    public interface onPhotoClickListener {
        void onClickPhoto(ArrayList<String> picList, int clickedIndex);
    }
}
