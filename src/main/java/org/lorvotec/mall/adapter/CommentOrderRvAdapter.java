/*
 * Binds each product of an order to a row where the user rates it with stars and attaches up to
 * three photos. convert fills the product fields, decides which photo slots show, and wires the
 * rating bar. initPhotoTip then fills one slot each from the product's ProductCommentBean. Both
 * the stars and a photo deletion write straight back into that bean, so the bean holds what the
 * user has entered, and a deletion redraws every row.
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
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.widget.CommentTakePhotoTip;

public class CommentOrderRvAdapter extends BaseQuickAdapter<OrderListPage.OrderReturnDto.ProductDto, BaseViewHolder> {
    private int orderId = Integer.MIN_VALUE;


    public CommentOrderRvAdapter(int orderId, List<OrderListPage.OrderReturnDto.ProductDto> data) {
        super(R.layout.item_comment_order_rv, data);
        this.orderId = orderId;
    }

    public void updateOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Slot visibility is worked out from the bean's picture array; for example, one stored picture
     * gives picCount 1, so slot 2 shows and slot 3 stays gone. The picCount checks come first and
     * short-circuit, so a null or short array is never indexed.
     */
    @Override
    protected void convert(final BaseViewHolder helper, OrderListPage.OrderReturnDto.ProductDto item) {
        Application context = MallApplication.getApplication();
        ImageView iv_product = helper.getView(R.id.iv_product);
        ImgLoader.displayImg(context, item.getProductImage(), iv_product);
        final OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean commentBean = item.getCommentBean();
        String[] picsArray = commentBean == null ? null : commentBean.getPicsArray();
        int picCount = picsArray == null ? 0 : picsArray.length;
        // the next photo slot is shown only once the previous one holds a picture
        helper
                .setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_spec, item.getProductSpecsStr())
                .setGone(R.id.iv_comment_pic3, picCount > 1 && !TextUtils.isEmpty(picsArray[1]))
                .setGone(R.id.iv_comment_pic2, picCount > 0 && !TextUtils.isEmpty(picsArray[0]))
                .addOnClickListener(R.id.iv_comment_pic3)
                .addOnClickListener(R.id.iv_comment_pic2)
                .addOnClickListener(R.id.iv_comment_pic1);

        CommentTakePhotoTip commentTakePhotoTip1 = helper.getView(R.id.iv_comment_pic1);
        CommentTakePhotoTip commentTakePhotoTip2 = helper.getView(R.id.iv_comment_pic2);
        CommentTakePhotoTip commentTakePhotoTip3 = helper.getView(R.id.iv_comment_pic3);
        initPhotoTip(item, commentTakePhotoTip1, 0);
        initPhotoTip(item, commentTakePhotoTip2, 1);
        initPhotoTip(item, commentTakePhotoTip3, 2);
        // The listener is set after setRating, so the setRating call reaches the listener left on
        // this view by an earlier bind, which captured another item's bean; the fromUser check
        // keeps that call from writing into the wrong bean.
        ScaleRatingBar simpleRatingBar = helper.getView(R.id.simpleRatingBar_comment);
        if (commentBean != null) {
            // the stars show what will be sent: the bean's count, 5 until the user rates
            simpleRatingBar.setRating(commentBean.getStar());
        }
        simpleRatingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                if (fromUser && commentBean != null) {
                    // The cast truncates a fractional rating, so 3.5 stars are stored as 3.
                    commentBean.setStar((int) rating);
                }
            }
        });
    }

    /**
     * Fills one photo slot from the picture at index in the item's comment bean. The view is first
     * reset to no photo and no delete icon, so a recycled view never keeps an earlier item's
     * picture when this slot is empty.
     */
    private void initPhotoTip(final OrderListPage.OrderReturnDto.ProductDto item, final CommentTakePhotoTip photoTipView, final int index) {
        final OrderListPage.OrderReturnDto.ProductDto.ProductCommentBean commentBean = item == null ? null : item.getCommentBean();
        String[] picUrlArray = commentBean == null ? null : commentBean.getPicsArray();

        photoTipView.updatePhoto("").showDeleteIcon(false).setOnDeleteIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentBean != null) {
                    // Clearing the slot with null and then redrawing every row lets convert hide
                    // the later slots that no longer follow a picture.
                    commentBean.addCommentPic(index, null);
                    notifyDataSetChanged();
                }
            }
        });

        int picCount = picUrlArray == null ? 0 : picUrlArray.length;
        // The method returns here when the array is null, empty or shorter than index + 1; the
        // slot then keeps the reset state from above.
        if (picCount == 0 || index >= picCount)
            return;
        String picUrl = picUrlArray[index];
        if (!TextUtils.isEmpty(picUrl)) {
            photoTipView.updatePhoto(picUrl).showDeleteIcon(true).setVisibility(View.VISIBLE);
        }

    }
}
