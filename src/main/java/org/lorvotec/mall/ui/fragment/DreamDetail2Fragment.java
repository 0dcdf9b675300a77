/*
 * Shows one dream-city entry with its pictures, like and dislike counts, score progress and a
 * paged comment list, and lets the user like, dislike, comment and share. updateDreamDetailInfo is
 * the single refresh point. It stores the bean and, once the binding exists, rebinds every view
 * and reloads comments from page 1. afterViewCreated calls it with any bean stored earlier, and
 * likeDream calls it again after changing the bean. Comments go through showReplyInput, which
 * records the reply target, and sendReply, which posts the comment and then reloads the list.
 * prepareData takes the UserViewModel from the activity, so it is shared with other fragments of
 * that activity.
 */
package org.lorvotec.mall.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonImageRvAdapter;
import org.lorvotec.mall.adapter.DreamDetailCommentRvAdapter;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentDetail2Binding;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.dalreren.umeng_wrapper.SharePlatform;

/**
 * 梦想详情
 */
public class DreamDetail2Fragment extends BaseKtShareBindingFragment<FragmentDetail2Binding> {
    /**
     * May be set through updateDreamDetailInfo before the view exists; afterViewCreated then binds
     * it.
     */
    private DreamCityResponse.DreamCityBean detailBean;
    private CommonImageRvAdapter rvAdapterImages;
    private DreamDetailCommentRvAdapter commentRvAdapter;
    private UserViewModel userViewModel;
    /**
     * The comment page last requested, kept with the same advance, reset and step-back scheme as
     * DesignerRankFragment.
     */
    private int pageNo = 0;
    // 回复对象的会员id
    private long replyToMemberId;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_detail_2;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void afterViewCreated(View view) {
        updateDreamDetailInfo(detailBean);
    }

    /**
     * With no binding yet, it only stores the bean. Otherwise it rebinds everything, creates the
     * two lists on the first call, and ends by reloading comments from page 1.
     */
    public void updateDreamDetailInfo(DreamCityResponse.DreamCityBean detailBean) {
        this.detailBean = detailBean;
        if (null != dataBinding) {
            dataBinding.setDreamDetailBean(this.detailBean);
            dataBinding.setClickHandler(this);
            getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, getTitle());
            initRvImages();
            initRvComments();
            // getLike holds 0 for no vote, 1 for liked and 2 for disliked, matching the values
            // likeDream sets.
            dataBinding.lrDianzan.updateImage(detailBean.getLike() == 1 ? R.mipmap.icon_dianzan_checked : R.mipmap.icon_dianzan);
            dataBinding.lrCai.updateImage(detailBean.getLike() == 2 ? R.mipmap.icon_cai_checked : R.mipmap.icon_cai);
            // 点赞,反对,评论,分享数
            dataBinding.lrDianzan.updateText(NumberUtil.toFix(detailBean.getLikeTotal(), 0));
            dataBinding.lrCai.updateText(NumberUtil.toFix(detailBean.getHateTotal(), 0));
            dataBinding.lrComment.updateText(NumberUtil.toFix(detailBean.getCommentTotal(), 0));
            dataBinding.lrShare.updateText(NumberUtil.toFix(detailBean.getShareTotal(), 0));
            // 梦想进度
            int getScore = detailBean.getGetScore();
            int dreamScore = detailBean.getDreamScore();
            String getScoreText = NumberUtil.toQian(getScore);
            String dreamScoreText = NumberUtil.toQian(dreamScore);
            // The progress label reads "obtained/target", each value formatted by
            // NumberUtil.toQian.
            dataBinding.tvScoreProgress.setText(String.format("%s/%s", getScoreText, dreamScoreText));
            // The percentage is truncated toward zero; for example, 250 out of 1000 gives 25 and
            // 999 out of 1000 gives 99.
            dataBinding.pbDreamProgress.setProgress((int) (getScore * 100.0 / dreamScore));

            // 获取评论列表
            loadComment(true);
        }
    }


    private void initRvImages() {
        ArrayList<String> list = detailBean == null ? null : detailBean.getPicList(0);
        CommonImageRvAdapter adapter = rvAdapterImages;
        // The first call creates the adapter, grid and viewer click. Later calls only swap in the
        // new picture list.
        if (null == adapter) {
            rvAdapterImages = new CommonImageRvAdapter(list);
            ArrayList<String> finalList = list;
            rvAdapterImages.setOnItemClickListener((adapter1, view, position) -> showFragment(CommonImageViewerFragment.newInstance(finalList, position)));
            dataBinding.rvImages.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            dataBinding.rvImages.setAdapter(rvAdapterImages);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void initRvComments() {
        if (commentRvAdapter == null) {
            // Created once with no data; loadComment fills it.
            commentRvAdapter = new DreamDetailCommentRvAdapter(null, null);
            dataBinding.rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
            dataBinding.rvComment.setAdapter(commentRvAdapter);
        }
    }

    /**
     * A null bean keeps the default title, and a type outside the four known ones gets its own
     * fallback title.
     */
    private String getTitle() {
        String title = "梦想详情";

        if (detailBean != null) {
            switch (detailBean.getType()) {
                case DreamCityType.LITTLE_WISH:
                    title = "小心愿详情";
                    break;
                case DreamCityType.BUSINESS_DREAM:
                    title = "创业梦想详情";
                    break;
                case DreamCityType.HELP:
                    title = "求助详情";
                    break;
                case DreamCityType.DREAM_ACT:
                    title = "圆梦详情";
                    break;
                default:
                    title = "未知";
                    break;
            }
        }
        return title;

    }

    @Override
    public void onClickImpl(View view) {
        super.onClickImpl(view);
        switch (view.getId()) {
            case R.id.tv_send_reply:
                // Sends to whichever target showReplyInput last stored.
                sendReply();
                break;
            case R.id.tv_comment:
                // A top-level comment has no reply target; 0 sends it as a plain comment.
                showReplyInput(0L, null, true);
                break;
            case R.id.lr_share:
                String link = detailBean == null ? null : detailBean.getLink();
                // Stops before building share info when the entry has no link.
                if (TextUtils.isEmpty(link)) {
                    showShortToast("暂无可分享的链接");
                    return;
                }
                // 梦想人发表的内容
                String content = detailBean.getSubject() + ":" + detailBean.getContent();

                // 使用kotlin版本进行分享
                ArrayList<String> imgUrls = detailBean.getPicList(0);
                // Uses the first picture as the share image, or the entry's icon when there are no
                // pictures.
                showShareDialog(generateShareLinkInfo(link, content, "我在一指盟的梦想之城许下了一个心愿，你会支持我吗？", (imgUrls == null || imgUrls.size() == 0) ? detailBean.getIcon() : imgUrls.get(0)));
                break;
            case R.id.lr_dianzan:
                likeDream(true);
                break;
            case R.id.lr_cai:
                likeDream(false);
                break;
        }
    }


    @Override
    protected void prepareData() {
        super.prepareData();
        // Scoped to the activity, so this view model instance is shared rather than tied to this
        // fragment.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    public void doOnShareSuccess(SharePlatform platform) {
        super.doOnShareSuccess(platform);
        // Only reports the share to the server and logs the result; the share count on screen is
        // not changed here.
        userViewModel.shareCountIncrease(detailBean.getId()).observe(this, response -> {
            LoggerUtil.d("分享成功,增加分享次数结果: " + response.getBizMessage());
        });
    }

    /**
     * 点赞,踩
     *
     * @param flagLike
     */
    private void likeDream(boolean flagLike) {
        // Acts only while the user has not voted, so a second tap on either button does nothing.
        // Example: on success, a like moves likeTotal from 7 to 8, sets like to 1, and triggers a
        // full rebind.
        if (detailBean != null && detailBean.getLike() == 0) {
            int id = detailBean.getId();
            DialogLoading.showDialog(getActivity());
            userViewModel.likeDream(id, flagLike).observe(this, response -> {
                DialogLoading.cancelDialog();
                showShortToast(response.getBizMessage());
                if (response.isBizSuccessful()) {
                    if (flagLike) {
                        detailBean.setLike(1);
                        detailBean.setLikeTotal(detailBean.getLikeTotal() + 1);
                    } else {
                        detailBean.setLike(2);
                        detailBean.setHateTotal(detailBean.getHateTotal() + 1);
                    }
                    updateDreamDetailInfo(detailBean);
                }
            });
        }
    }


    private void loadComment(boolean refresh) {
        // Without a bean there is no dream id to query.
        if (null == detailBean) {
            return;
        }

        pageNo++;
        if (refresh) {
            pageNo = 1;
            // Only refreshes show the dialog. The observer cancels it, which also closes the
            // dialog that sendReply left open.
            DialogLoading.showDialog(getActivity());
        }

        userViewModel.getDreamCommentList(detailBean.getId(), pageNo).observe(this, response -> {
            DialogLoading.cancelDialog();

            if (response.isBizSuccessful()) {
                CommonPage data = response.getBizData();
                List list = data == null ? null : data.getList();
                int size = list == null ? 0 : list.size();
                // 非0 加载数据
                if (size != 0) {
                    // 下拉刷新或者首次加载 页码为1,则使用setNewData
                    if (pageNo == 1) {
                        // Page 1 replaces the list, so a refresh after posting shows the new
                        // comment set from the start.
                        commentRvAdapter.setNewData(list);
                    } else {
                        commentRvAdapter.addData(list);
                    }

                    // 判断当前page是否到最后一页
                    boolean hasNextPage = data.getTotalPage() > data.getPageNum();
                    // Example: totalPage 3 and pageNum 3 turns load-more off and marks the end.
                    commentRvAdapter.setEnableLoadMore(hasNextPage);
                    if (hasNextPage) {
                        commentRvAdapter.loadMoreComplete();
                    } else {
                        commentRvAdapter.loadMoreEnd();
                    }
                } else {
                    commentRvAdapter.loadMoreEnd();
                }

            } else {
                // Undoing the increment makes the next load request the failed page again.
                pageNo--;
                showShortToast(response.getBizMessage());
                commentRvAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 显示评论输入框
     *
     * @param toMemberId
     * @param toNickName
     */
    private void showReplyInput(long toMemberId, String toNickName, boolean show) {
        // Stored for sendReply; 0 means a plain comment, as the tv_comment case passes. The hint
        // names the target only when a nickname is given.
        this.replyToMemberId = toMemberId;
        dataBinding.groupReply.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(toNickName)) {
            dataBinding.edtReply.setHint("回复" + toNickName);
        } else {
            dataBinding.edtReply.setHint("回复");
        }
    }

    /**
     * 发表评论
     */
    private void sendReply() {
        // Trimmed, so input made only of spaces counts as empty and is rejected.
        final String reply = dataBinding.edtReply.getText().toString().trim();
        if (TextUtils.isEmpty(reply)) {
            showShortToast("请输入评论内容");
            return;
        }

        DialogLoading.showDialog(getActivity());
        // 发布评论
        int dreamId = detailBean.getId();
        // On success the dialog stays up because loadComment(true) shows it again and cancels it
        // when the comments arrive; on failure it is cancelled here.
        userViewModel.sendDreamComment(reply, dreamId, replyToMemberId).observe(this, response -> {
            showShortToast(response.getBizMessage());
            hideKeyBoard();
            // 如果成功
            if (response.isBizSuccessful()) {
                dataBinding.edtReply.setText("");
                // Clears the reply target and hides the input before the list reloads.
                showReplyInput(0L, null, false);
                loadComment(true);
            } else {
                DialogLoading.cancelDialog();
            }
        });
    }

}
