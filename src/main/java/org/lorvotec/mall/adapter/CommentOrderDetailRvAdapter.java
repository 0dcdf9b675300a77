/*
 * Binds each ordered item of an order to a comment row showing the product image, name, spec,
 * three photo slots and a star rating. The row reads and writes the item's ProductCommentBean
 * directly, so the chosen pictures and star stay in that bean. Deleting a photo passes a null
 * picture for that slot to the bean and rebinds every row. Clicks on the photo slots are reported
 * as child clicks for the hosting screen.
 */
package org.lorvotec.mall.adapter;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.ratingbar.BaseRatingBar;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.CommentTakePhotoTip;

/**
 * Same rows as CommentOrderRvAdapter for an order opened from its detail page: one ordered item
 * per row, collecting comment photos and the star rating into the item's comment bean.
 */
public class CommentOrderDetailRvAdapter extends BaseQuickAdapter<OrderDetail.OrderItemResult, BaseViewHolder> {
    private int orderId = Integer.MIN_VALUE;

    public CommentOrderDetailRvAdapter(int orderId, List<OrderDetail.OrderItemResult> data) {
        super(R.layout.item_comment_order_rv, data);
        this.orderId = orderId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderDetail.OrderItemResult item) {
        Application context = MallApplication.getApplication();
        ImageView ivProduct = helper.getView(R.id.iv_product);
        ImgLoader.displayImg(context, item.getImage(), ivProduct);
        // May be null; the row then shows no photos, and rating changes are not stored.
        final OrderDetail.OrderItemResult.ProductCommentBean commentBean = item.getCommentBean();
        String[] picsArray = commentBean == null ? null : commentBean.getPicsArray();
        int picCount = picsArray == null ? 0 : picsArray.length;
        // A photo slot shows up only once the slot before it holds a picture.
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_product_spec, item.getSpInfo())
                .setGone(R.id.iv_comment_pic3, picCount > 1 && !TextUtils.isEmpty(picsArray[1]))
                .setGone(R.id.iv_comment_pic2, picCount > 0 && !TextUtils.isEmpty(picsArray[0]))
                .addOnClickListener(R.id.iv_comment_pic3)
                .addOnClickListener(R.id.iv_comment_pic2)
                .addOnClickListener(R.id.iv_comment_pic1);

        // Each slot is reset before it is filled, because reused row views still hold the previous
        // row's picture.
        initPhotoTip(commentBean, helper.getView(R.id.iv_comment_pic1), 0);
        initPhotoTip(commentBean, helper.getView(R.id.iv_comment_pic2), 1);
        initPhotoTip(commentBean, helper.getView(R.id.iv_comment_pic3), 2);
        ScaleRatingBar ratingBar = helper.getView(R.id.simpleRatingBar_comment);
        if (commentBean != null) {
            ratingBar.setRating(commentBean.getStar());
        }
        // A new listener is set on each bind so it captures this row's bean, not the bean of the
        // row the view showed before.
        ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar bar, float rating, boolean fromUser) {
                // Only the user's own changes are stored, not the ones made while binding.
                if (fromUser && commentBean != null) {
                    // The cast truncates, so 3.5 stars is stored as 3.
                    commentBean.setStar((int) rating);
                }
            }
        });
    }

    /**
     * Clears the slot, then shows the picture at index when the bean holds one there.
     */
    private void initPhotoTip(final OrderDetail.OrderItemResult.ProductCommentBean commentBean,
                              CommentTakePhotoTip photoTipView, final int index) {
        String[] picUrlArray = commentBean == null ? null : commentBean.getPicsArray();
        // The delete icon is hidden by default and is shown only when a picture fills the slot.
        photoTipView.updatePhoto("").showDeleteIcon(false).setOnDeleteIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentBean != null) {
                    commentBean.addCommentPic(index, null);
                    // Rebinds every row because a slot's visibility depends on the slot before it.
                    notifyDataSetChanged();
                }
            }
        });
        int picCount = picUrlArray == null ? 0 : picUrlArray.length;
        // Slots past the end of the bean's array stay empty; e.g. with two pictures, index 2
        // returns here.
        if (index >= picCount) {
            return;
        }
        String picUrl = picUrlArray[index];
        if (!TextUtils.isEmpty(picUrl)) {
            photoTipView.updatePhoto(picUrl).showDeleteIcon(true).setVisibility(View.VISIBLE);
        }
    }
}
