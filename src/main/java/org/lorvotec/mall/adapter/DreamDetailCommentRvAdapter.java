/*
 * Binds comment rows on a dream detail screen, each with the commenter's avatar, like count, text
 * and a nested list of replies. convert builds a fresh reply adapter for every bound comment and
 * hands it that comment's reply list. The reply adapter uses the same row layout, restyled with a
 * grey background and an arrow-joined name. Tapping a reply's like button calls likeComment, which
 * sends the request through the activity's userViewModel and refreshes the activity's detail view
 * on success. Tapping a reply's text opens the activity's reply input. Clicks on the outer row's
 * reply count, like button and content go to the base adapter's child-click listener.
 */
package org.lorvotec.mall.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.DreamCommentItemBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.activity.DreamDetail2Activity;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.LRImageInfoView;
import org.lorvotec.mall.ui.widget.RoundImageView;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.NumberUtil;

public class DreamDetailCommentRvAdapter extends BaseQuickAdapter<DreamCommentItemBean, BaseViewHolder> {

    /**
     * Host activity. It supplies the loading dialog context, userViewModel, detailBean, the reply
     * input and the detail refresh, so this adapter is tied to DreamDetail2Activity.
     */
    private DreamDetail2Activity mActivity;
    public DreamDetailCommentRvAdapter(List<DreamCommentItemBean> data, DreamDetail2Activity context) {
        super(R.layout.item_dream_detail_comment, data);
        mActivity = context;
    }

    /**
     * Reassigned on every convert, so it refers only to the reply adapter of the most recently
     * bound comment. Each nested RecyclerView holds its own adapter.
     */
    private BaseQuickAdapter<DreamCommentItemBean.ReplyListBean, BaseViewHolder> mReplyAdapter;
    @Override
    protected void convert(BaseViewHolder helper, DreamCommentItemBean item) {
        RoundImageView imageView = helper.getView(R.id.riv_avatar);
        ImgLoader.displayImg(MallApplication.getApplication(), item.getIcon(), imageView);
        RelativeLayout relativeLayout = helper.getView(R.id.rl_reply);
        RecyclerView rvReply = helper.getView(R.id.rv_reply);
        TextView tvReplyNumber = helper.getView(R.id.tv_reply_number);
        LRImageInfoView dianzan = helper.getView(R.id.lr_dianzan);
        dianzan.updateImage(item.getIsLike() == 1 ? R.mipmap.icon_dianzan_checked : R.mipmap.icon_dianzan);
        dianzan.updateText(NumberUtil.toFix(item.getLikeQuantity(), 0));
        String toUser = item.getToNickname();
        SpannableString spannableString;
        // When a target user exists, the text is "回复" + name + "：" + content, and the name is
        // colored. The span starts at index 2, right after the two-character prefix. For example,
        // the target "Bob" is colored over indices 2 up to 5.
        if (!TextUtils.isEmpty(toUser)){
            String subString = "回复" + toUser + "：";
            spannableString = new SpannableString(subString + item.getContent());
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#165AB7")),2, 2 + toUser.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableString = new SpannableString(item.getContent());
        }
        helper.setText(R.id.tv_user_name, item.getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_reply_number, "查看全部评论 " + item.getTotalQuantity() + "条回复")
                .addOnClickListener(R.id.tv_reply_number)
                .addOnClickListener(R.id.lr_dianzan)
                .addOnClickListener(R.id.tv_content);
            // The "view all" link appears only when there are more than three replies, while the
            // reply block shows for any nonzero count. For example, two replies show the block
            // without the link, and zero hides both.
            tvReplyNumber.setVisibility(item.getTotalQuantity() > 3 ? View.VISIBLE : View.GONE);
        relativeLayout.setVisibility(item.getTotalQuantity() > 0 ? View.VISIBLE : View.GONE);
        final List<DreamCommentItemBean.ReplyListBean> replyList = item.getList();
        // A new layout manager is set on each bind, before the nested adapter is attached.
        rvReply.setLayoutManager(new LinearLayoutManager(mContext));
        // The reply adapter reuses the comment row layout. Its convert sets the background,
        // divider line, reply label and name color on every bind, so recycled reply rows always
        // get the reply styling.
        mReplyAdapter = new BaseQuickAdapter<DreamCommentItemBean.ReplyListBean, BaseViewHolder>(R.layout.item_dream_detail_comment) {
        @Override
        protected void convert(BaseViewHolder helper, DreamCommentItemBean.ReplyListBean item) {
            ConstraintLayout constraintLayout = helper.getView(R.id.item_comment);
            constraintLayout.setBackgroundColor(mContext.getResources().getColor(R.color.theme_grey));
            View replyLine = helper.getView(R.id.view);
            TextView tvReply = helper.getView(R.id.tv_reply);
            TextView tvName = helper.getView(R.id.tv_user_name);
            replyLine.setVisibility(View.VISIBLE);
            tvReply.setVisibility(View.GONE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_black));

            RoundImageView imageView = helper.getView(R.id.riv_avatar);
            ImgLoader.displayImg(MallApplication.getApplication(), item.getIcon(), imageView);
            LRImageInfoView dianzan = helper.getView(R.id.lr_dianzan);
            dianzan.updateImage(item.getIsLike() == 1 ? R.mipmap.icon_dianzan_checked : R.mipmap.icon_dianzan);
            dianzan.updateText(NumberUtil.toFix(item.getLikeQuantity(), 0));
            String toUser = item.getToNickname();
            // The name becomes the nickname plus " ► target" when the reply targets someone, e.g.
            // "Ann ► Bob". With no target only the nickname appears.
            SpannableString spannableString = null;
            if (!TextUtils.isEmpty(toUser)){
                spannableString = new SpannableString(" ► " + toUser);
            } else {
                spannableString = new SpannableString("");
            }
            String name = item.getNickname() + spannableString;
            helper.setText(R.id.tv_user_name, name)
                    .setText(R.id.tv_time, item.getCreateTime())
                    .setText(R.id.tv_content, item.getContent())
                    .addOnClickListener(R.id.lr_dianzan)
                    .addOnClickListener(R.id.tv_content);
        }
        };
        // position indexes replyList, the same list handed to setNewData below, so both refer to
        // the same rows. A reply whose isLike is already 1 only shows a toast; any other reply is
        // sent to likeComment. Tapping the text opens the reply input with that reply's comment id
        // and nickname and the flag true.
        mReplyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DreamCommentItemBean.ReplyListBean replyListBean = replyList.get(position);
                switch (view.getId()){
                    case R.id.lr_dianzan:
                        if (replyListBean.getIsLike()==1){
                            CommonUtil.showShortToast("已点赞过，请勿重复点赞");
                        } else {
                            likeComment(true, replyListBean);
                        }
                        break;
                    case R.id.tv_content:
                        mActivity.showReplyInput(replyListBean.getCommentId(),replyListBean.getNickname(), true);
                        break;
                }
            }
        });
        // setNewData replaces the reply adapter's data with this comment's list.
        rvReply.setAdapter(mReplyAdapter);
        mReplyAdapter.setNewData(replyList);
    }

    /**
     * Shows the loading dialog, then observes the result of userViewModel.likeComment with the
     * activity as lifecycle owner. When the response arrives it closes the dialog and toasts the
     * server message. On success it marks the reply liked and raises its count locally (for
     * example, 4 becomes 5), then asks the activity to redraw from its detailBean.
     */
    private void likeComment(boolean isOperation, DreamCommentItemBean.ReplyListBean item){
        DialogLoading.showDialog(mActivity);
        mActivity.userViewModel.likeComment(item.getCommentId()).observe(mActivity, response -> {
            DialogLoading.cancelDialog();
            CommonUtil.showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()){
                item.setIsLike(1);
                item.setLikeQuantity(item.getLikeQuantity() + 1);
                mActivity.updateDreamDetailInfo(mActivity.detailBean, true);
            }
        });
    }
}
