/*
 * Shows one dream-city entry and lets the member react to it: like or dislike it, comment and
 * reply, donate points, apply as partner, stop their own entry, or share it. prepareData parses
 * the bean from the intent and gets the UserViewModel. afterCreate then fetches the detail, merges
 * the partner fields into that bean, and updateDreamDetailInfo redraws the whole screen from it
 * and reloads comment page 1. Each successful action changes the shared detailBean in place and
 * redraws, and most of these paths also post the bean on the "onDreamStatusChange" bus for its
 * listeners. Comment paging is kept in pageNo and the reply target in replyToMemberId.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommonImageRvAdapter;
import org.lorvotec.mall.adapter.DreamDetailCommentRvAdapter;
import org.lorvotec.mall.annotation.DreamCityStatus;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.DreamCommentItemBean;
import org.lorvotec.mall.api.bean.DreamDetailBean;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.ActivityDetail2Binding;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.fragment.ApplyForPartnerFragment;
import org.lorvotec.mall.ui.fragment.BaseKtShareBindingActivity;
import org.lorvotec.mall.ui.fragment.CommonImageViewerFragment;
import org.lorvotec.mall.ui.fragment.LookCommentDetailFragment;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.DonatePointDialog;
import org.lorvotec.mall.ui.widget.MultiImageView;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.StringUtil;
import org.dalreren.umeng_wrapper.SharePlatform;

/**
 * @desp: 梦想详情
 */
public class DreamDetail2Activity extends BaseKtShareBindingActivity<ActivityDetail2Binding> {

    public UserViewModel userViewModel;
    /**
     * Single source of truth for the screen: parsed from the intent, replaced in
     * updateDreamDetailInfo and changed in place by every action callback.
     */
    public DreamCityResponse.DreamCityBean detailBean;
    private DreamDetailCommentRvAdapter commentRvAdapter;
    private CommonImageRvAdapter rvAdapterImages;

    /**
     * Starts at 0; loadComment(true) forces it to 1, and each load-more moves it one page forward.
     */
    private int pageNo = 0; // 分页查询 第N页
    /**
     * 0 means a top-level comment. doOnClick sets 0, a tap on a comment's text sets that comment's
     * id, and sendReply resets it to 0 after a successful send.
     */
    private long replyToMemberId;             // 回复评论时,填入被回复的评论ID
    /**
     * Set on every redraw. doOnClick uses it to decide whether the support button stops the entry
     * or opens the donation dialog.
     */
    private boolean isOneself;                // 是否是自己发布的梦想

    /**
     * The bean travels as JSON under "key_info" and prepareData parses it back, so the screen only
     * sees fields that survive StringUtil's round trip.
     */
    public static void start(Activity fragActivity, DreamCityResponse.DreamCityBean bean) {
        Intent intent = new Intent(fragActivity, DreamDetail2Activity.class);
        intent.putExtra("key_info", StringUtil.toJson(bean));
        fragActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_detail_2;
    }

    @Override
    protected boolean skipAutoBindClickListener() {
        // Returning true skips the base class's automatic click binding; updateDreamDetailInfo
        // hands this activity to the binding as its click handler instead.
        return true;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // The ViewModel is scoped to this activity, and detailBean must be parsed here because
        // afterCreate reads its id right away.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        detailBean = StringUtil.parseJson(getIntent().getStringExtra("key_info"), DreamCityResponse.DreamCityBean.class);
    }

    @Override
    protected void afterCreate() {
        // The first draw happens only when the detail request answers; until then the binding
        // holds no bean.
        loadDetailData();
        // Sent when a partner application succeeds. The label shows the stored quantity plus one
        // without changing detailBean: a stored 3 shows "(4人)". The button is then disabled.
        LiveDataBus.get().with("onDreamPartnerSuccess", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dataBinding.tvApply.setText("申请成为合伙人(" + (detailBean.getPartnerQuantity() + 1) + "人)");
                dataBinding.tvApply.setEnabled(false);
                dataBinding.tvApply.setBackground(getResources().getDrawable(R.drawable.shape_dream_finish_color));
            }
        });

        // A comment like from another screen redraws with the same bean and broadcasts it. The
        // redraw also reloads comment page 1, so the new like count appears.
        LiveDataBus.get().with("onDreamCommentDianZan", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                updateDreamDetailInfo(detailBean, true);
            }
        });
    }

    /**
     * 加载梦想详情
     */
    private void loadDetailData() {
        // Only isPartner and partnerQuantity are copied from the detail response; every other
        // field still comes from the bean passed in. The first redraw does not broadcast. On
        // failure the message is shown and the screen closes.
        userViewModel.getDreamDetail(detailBean.getId()).observe(this, restDataApiResponse -> {
            DialogLoading.cancelDialog();
            if (restDataApiResponse.isBizSuccessful()) {
                DreamDetailBean bizData = restDataApiResponse.getBizData();
                detailBean.setIsPartner(bizData.getIsPartner());
                detailBean.setPartnerQuantity(bizData.getPartnerQuantity());
                updateDreamDetailInfo(detailBean, false);
            } else {
                showShortToast(restDataApiResponse.getBizMessage());
                finish();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        if (detailBean != null) {
            // DREAM_ACT gets a title here, but abortDream has no noun for it.
            switch (detailBean.getType()) {
                case DreamCityType.LITTLE_WISH:
                    return "小心愿详情";
                case DreamCityType.BUSINESS_DREAM:
                    return "创业梦想详情";
                case DreamCityType.HELP:
                    return "求助详情";
                case DreamCityType.DREAM_ACT:
                    return "圆梦详情";
                default:
                    return "未知";
            }
        }
        return "梦想详情";
    }

    @Override
    protected void onFinish() {
    }

    /**
     * Redraws everything from bean and does nothing while the binding is null. Both lists are set
     * up (the comment adapter only the first time), every redraw reloads comment page 1, and
     * refreshHomeIfNeed posts the bean on "onDreamStatusChange".
     */
    public void updateDreamDetailInfo(DreamCityResponse.DreamCityBean bean, boolean refreshHomeIfNeed) {
        this.detailBean = bean;
        if (dataBinding != null) {
            dataBinding.setDreamDetailBean(detailBean);
            dataBinding.setClickHandler(this);
            initRvImages();
            initRvComments();
            int status = bean.getStatus();
            int type = bean.getType();

            // Ownership for the support button is decided by comparing the logged-in user's
            // nickname with the author's nickname. The global user-info value is cast to UserInfo.
            String myNickName = ((UserInfo) GlobalPara.getInstance().getUserInfoLiveData().getValue()).getNickname();
            isOneself = myNickName.equals(bean.getMemberNickname());
            // The partner button is shown only for BUSINESS_DREAM entries.
            dataBinding.tvApply.setVisibility(bean.getType() == DreamCityType.BUSINESS_DREAM ? View.VISIBLE : View.GONE);
            dataBinding.tvApply.setText("申请成为合伙人(" + detailBean.getPartnerQuantity() + "人)");
            // When the server marks the entry as the user's own, the support icon and label switch
            // to stopping, and the partner button is disabled.
            if (bean.getIsBelongMyself() == 1) {//属于自己的事件
                dataBinding.tvApply.setEnabled(false);
                dataBinding.ivSupport.setImageResource(R.mipmap.icon_suppor_blue);
                ((TextView) dataBinding.getRoot().findViewById(R.id.tv_support_label)).setText("终止");
                dataBinding.tvApply.setBackground(getResources().getDrawable(R.drawable.shape_dream_finish_color));
            } else {
                dataBinding.ivSupport.setImageResource(R.mipmap.icon_red_support);
                ((TextView) dataBinding.getRoot().findViewById(R.id.tv_support_label)).setText("支持");
                // For a member who is not yet a partner, the button keeps whatever enabled state
                // it already has.
                if (bean.getIsPartner() == 1) {//已是合伙人
                    dataBinding.tvApply.setEnabled(false);
                    dataBinding.tvApply.setBackground(getResources().getDrawable(R.drawable.shape_dream_finish_color));
                }
            }
            dataBinding.tvContent.setContentText(bean.getContent());

            // The read count goes through toWan with one decimal place, while the other counters
            // use toFix with none.
            dataBinding.tvRead.setText(NumberUtil.toWan(detailBean.getReadTotal(), 1) + " 阅读");
            // like is 1 for liked, 2 for disliked and 0 for neither; likeDream only acts while it
            // is 0.
            dataBinding.lrDianzan.updateImage(bean.getLike() == 1 ? R.mipmap.icon_dianzan_checked : R.mipmap.icon_dianzan);
            dataBinding.lrCai.updateImage(bean.getLike() == 2 ? R.mipmap.icon_cai_checked : R.mipmap.icon_cai);
            dataBinding.lrDianzan.updateText(NumberUtil.toFix(detailBean.getLikeTotal(), 0));
            dataBinding.lrCai.updateText(NumberUtil.toFix(detailBean.getHateTotal(), 0));
            dataBinding.lrComment.updateText(NumberUtil.toFix(detailBean.getCommentTotal(), 0));
            dataBinding.lrShare.updateText(NumberUtil.toFix(detailBean.getShareTotal(), 0));
            // Points received over the target points, both formatted with toQian, e.g.
            // "received/target".
            int getScore = detailBean.getGetScore();
            int dreamScore = detailBean.getDreamScore();
            String score = NumberUtil.toQian(getScore);
            String donateScore = NumberUtil.toQian(dreamScore);
            dataBinding.tvScoreProgress.setText(String.format("%s/%s", score, donateScore));
            // This runs after the partner-button setup so that a stopped entry (status 2) can
            // disable the button again.
            setDreamStatusImage();
            loadComment(true);
            if (refreshHomeIfNeed) {
                LiveDataBus.get().with("onDreamStatusChange").setValue(detailBean);
            }
        }

    }

    /**
     * Also called on its own after a successful stop, to redraw only the status area and the
     * progress bar.
     */
    private void setDreamStatusImage() {
        int getScore = detailBean.getGetScore();
        int dreamScore = detailBean.getDreamScore();
        // Status 0 shows the support button and its word. Any other status shows a status icon
        // instead: the stop icon for 2, the finish icon otherwise.
        dataBinding.ivSupport.setVisibility(detailBean.getStatus() == DreamCityStatus.ONGOING ? View.VISIBLE : View.GONE);
        dataBinding.getRoot().findViewById(R.id.tv_support_label).setVisibility(dataBinding.ivSupport.getVisibility());
        dataBinding.ivStatus.setVisibility(detailBean.getStatus() == DreamCityStatus.ONGOING ? View.GONE : View.VISIBLE);
        dataBinding.ivStatus.setImageResource(detailBean.getStatus() == 2 ? R.mipmap.icon_dream_stop : R.mipmap.icon_dream_finish);
        // Status 2 uses the finish-style progress drawable; every other status uses the white
        // background drawable.
        dataBinding.pbDreamProgress.setProgressDrawable(detailBean.getStatus() == 2 ? getResources().getDrawable(R.drawable.progress_horizontal_dream_finish) : getResources().getDrawable(R.drawable.progress_horizontal_dream_bg_white));
        // The percentage is truncated to an int: 250 of 1000 points gives 25, and 999 of 1000
        // gives 99.
        dataBinding.pbDreamProgress.setProgress((int) (getScore * 100.0 / dreamScore));

        // A stopped entry disables the partner button whatever its type or partner state.
        if (detailBean.getStatus() == 2) {        // 终止状态
            dataBinding.tvApply.setEnabled(false);
            dataBinding.tvApply.setBackground(getResources().getDrawable(R.drawable.shape_dream_finish_color));
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRvImages() {
        // The argument 0 is passed to getPicList as it stands, both here and in the share path.
        ArrayList<String> list = detailBean == null ? null : detailBean.getPicList(0);
        if (list.size() > 0) {
            // The copy is captured by the item-click listener below, so the viewer opens on this
            // redraw's list.
            ArrayList<String> imageList = new ArrayList<>(list.size());
            for (String info : list) {
                imageList.add(info);
            }
            dataBinding.multiImagView.setList(imageList, true);
            // The counter label appears only above six images: eight images show "共8张", and six or
            // fewer hide it.
            if (imageList.size() > 6) {
                dataBinding.tvPhotoNumber.setText(("共" + imageList.size() + "张"));
                dataBinding.tvPhotoNumber.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvPhotoNumber.setVisibility(View.GONE);
            }
            dataBinding.multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Opens the full-screen viewer at the tapped index.
                    showExtraContentFragment(CommonImageViewerFragment.newInstance(imageList, position), "frag_imgview");
                }
            });
            dataBinding.multiImagView.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvPhotoNumber.setVisibility(View.GONE);
            dataBinding.multiImagView.setVisibility(View.GONE);
        }
    }

    /**
     * 评论相关rv
     */
    private void initRvComments() {
        // The adapter and its listeners are created once. Later redraws reuse them, and
        // loadComment replaces or appends the data.
        if (null == commentRvAdapter) {
            commentRvAdapter = new DreamDetailCommentRvAdapter(null, this);
            // Scrolling to the end calls loadComment(false), which asks for the next page.
            commentRvAdapter.setOnLoadMoreListener(() -> loadComment(false), dataBinding.rvComment);
            commentRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                // position indexes the adapter's current data, which loadComment may have replaced
                // since the last draw.
                DreamCommentItemBean info = commentRvAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.lr_dianzan: // 点赞该评论
                        // A comment already liked only shows a toast and sends no request.
                        if (info.getIsLike() == 1) {
                            showShortToast("已点赞过，请勿重复点赞");
                            return;
                        }
                        likeComment(true, info);
                        break;
                    case R.id.tv_content:
                        // Tapping a comment's text makes it the reply target and puts its author's
                        // nickname in the input hint.
                        showReplyInput(info.getCommentId(), info.getNickname(), true);
                        break;
                    case R.id.tv_reply_number:
                        // The reply-count label opens the full thread for this comment.
                        showExtraContentFragment(LookCommentDetailFragment.newInstance(detailBean, info), "lookComment");
                        break;
                }
            });

            dataBinding.rvComment.setLayoutManager(new LinearLayoutManager(this));
            dataBinding.rvComment.setAdapter(commentRvAdapter);
        }
    }

    @Override
    protected void doOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // A top-level comment has no reply target; 0 sends it as a plain comment.
                showReplyInput(0L, null, true);
                break;
            case R.id.tv_apply:   //申请成为合伙人
                // The fragment gets only the entry id; its success comes back through the
                // "onDreamPartnerSuccess" bus.
                showExtraContentFragment(ApplyForPartnerFragment.newInstance(detailBean.getId()), "applyPartner");
                break;
            // true sends a like and false a dislike; both go through likeDream.
            case R.id.lr_dianzan:  // 请求id 为梦想id
                likeDream(true);
                break;
            case R.id.lr_cai:
                likeDream(false);
                break;
            case R.id.iv_support:
                // Ownership here comes from isOneself (nickname match), not from the server's
                // belongs-to-me flag used for the label.
                if (isOneself) {
                    //终止自己的梦想
                    abortDream();
                } else {
                    showSupportDreamDialog();
                }
                break;
            case R.id.tv_send_reply:
                sendReply();
                break;
            case R.id.lr_share:
                // Sharing needs a link. The text is subject and content joined by a colon, and the
                // image is the first picture or, when there is none, the entry's icon.
                String shareUrl = detailBean == null ? null : detailBean.getLink();
                if (TextUtils.isEmpty(shareUrl)) {
                    showShortToast("暂无可分享的链接");
                    return;
                }
                String content = detailBean.getSubject() + ":" + detailBean.getContent();
                ArrayList<String> images = detailBean.getPicList(0);
                showShareDialog(generateShareLinkInfo(shareUrl, content, "我在一指盟的梦想之城许下了一个心愿，你会支持我吗？", (images == null || images.size() == 0) ? detailBean.getIcon() : images.get(0)));
                break;
        }
    }

    /**
     * 支持梦想显示的对话框
     */
    private void showSupportDreamDialog() {
        DonatePointDialog dialog = new DonatePointDialog();
        dialog.setDialogCancelable(true)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View view, boolean isRight, String content) {
                        // Only the right button donates; the parsed amount is checked in
                        // supportDream.
                        if (isRight) {
                            int donate = NumberUtil.str2Int(content, 10, 0);
                            supportDream(donate);
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .show(getSupportFragmentManager(), "dialog_donate");
    }

    /**
     * 支持梦想
     */
    private void supportDream(int score) {
        // Zero or negative amounts are rejected before any request is made.
        if (score <= 0) {
            showShortToast("捐赠的积分无效");
            return;
        }
        MemSupportDreamRequestBody body = new MemSupportDreamRequestBody();
        body.setDreamCityId(detailBean.getId());
        body.setScore(score);
        DialogLoading.showDialog(this);
        // The server's message is shown on success and on failure.
        userViewModel.supportDream(body).observe(this, restDataApiResponse -> {
            DialogLoading.cancelDialog();
            showShortToast(restDataApiResponse.getBizMessage());
            if (restDataApiResponse.isBizSuccessful()) {
                // User info is re-fetched so the global points balance reflects the donation.
                refreshUserInfo();
                int getScore = detailBean.getGetScore();
                int dreamScore = detailBean.getDreamScore();
                String donateScore = NumberUtil.toQian(dreamScore);
                // The bean is updated before the onDreamStatusChange broadcast below, so listeners
                // receive the new points total.
                detailBean.setGetScore(getScore + score);
                // The progress is updated in place without a full redraw: 300 of 1000 plus a 200
                // donation shows 500/1000 and a bar at 50. The status is left unchanged.
                String scoreText = NumberUtil.toQian(getScore + score);
                dataBinding.tvScoreProgress.setText(String.format("%s/%s", scoreText, donateScore));
                dataBinding.pbDreamProgress.setProgress((int) ((getScore + score) * 100.0 / dreamScore));
                LiveDataBus.get().with("onDreamStatusChange").setValue(detailBean);
            }
        });
    }

    /**
     * The global user info is updated only when the response is non-null, successful and carries
     * data.
     */
    private void refreshUserInfo() {
        userViewModel.getUserInfo().observe(this, restDataApiResponse -> {

            UserInfo userInfo = restDataApiResponse == null ? null : restDataApiResponse.getBizData();
            if (userInfo != null && restDataApiResponse.isBizSuccessful()) {
                GlobalPara.getInstance().updateUserInfo(userInfo);
            }
        });
    }

    /**
     * Returns early when the entry is already stopped (status 2). name only fills the dialog text,
     * and types other than the three listed leave it empty.
     */
    private void abortDream() {
        if (detailBean.getStatus() == 2)
            return;
        String name = "";
        switch (detailBean.getType()) {
            case DreamCityType.LITTLE_WISH:
                name = "心愿";
                break;
            case DreamCityType.BUSINESS_DREAM:
                name = "梦想";
                break;
            case DreamCityType.HELP:
                name = "求助";
                break;
        }
        new CommonInputDialog.Builder()
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View view, boolean isRight, String content) {
                        // Only the right button sends the stop request. On success the status
                        // becomes 2 locally and only the status area is redrawn, with no bus
                        // broadcast.
                        if (isRight) {
                            DialogLoading.showDialog(DreamDetail2Activity.this);
                            userViewModel.abortDream(detailBean.getId()).observe(DreamDetail2Activity.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                                @Override
                                public void onChanged(ApiResponse<BaseRestData<Object>> restDataApiResponse) {
                                    DialogLoading.cancelDialog();
                                    showShortToast(restDataApiResponse.getBizMessage());
                                    if (restDataApiResponse.isBizSuccessful()) {
                                        detailBean.setStatus(2);
                                        setDreamStatusImage();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismiss() {

                    }
                })
                .setCancelable(true)
                .setTitle("确定要终止" + name + "吗")
                .setContent("如果" + name + "支持度达到50%，点击终止按钮会获得当前相应支持度比例的助梦基金，如果未到50%则视为放弃，你要继续您的" + name + "吗？")
                .setContentTextSize(11)
                .setTitleTextSize(15)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .build()
                .show(getSupportFragmentManager(), "mEventType-msg");
    }

    /**
     * The server's share counter result is only logged. The local total is raised at once without
     * waiting for it, then the screen redraws and broadcasts.
     */
    @Override
    public void doOnShareSuccess(SharePlatform channel) {
        super.doOnShareSuccess(channel);
        userViewModel.shareCountIncrease(detailBean.getId()).observe(this, restDataApiResponse -> LoggerUtil.d("分享成功,增加分享次数结果: " + restDataApiResponse.getBizMessage()));
        detailBean.setShareTotal(detailBean.getShareTotal() + 1);
        updateDreamDetailInfo(detailBean, true);
    }

    /**
     * 评论点赞
     */
    public void likeComment(boolean isDianZan, DreamCommentItemBean mInfo) {
        DialogLoading.showDialog(DreamDetail2Activity.this);
        userViewModel.likeComment(mInfo.getCommentId()).observe(DreamDetail2Activity.this, restDataApiResponse -> {
            DialogLoading.cancelDialog();
            showShortToast(restDataApiResponse.getBizMessage());
            if (restDataApiResponse.isBizSuccessful()) {
                mInfo.setIsLike(1);
                mInfo.setLikeQuantity(mInfo.getLikeQuantity() + 1);
                updateDreamDetailInfo(detailBean, true);
            }
        });
    }

    /**
     * 梦想点赞与踩
     */
    private void likeDream(boolean dianzan) {
        final int dreamCityId;
        // Once the entry is liked or disliked, both buttons do nothing, so each member reacts at
        // most once from this screen.
        if (detailBean == null || detailBean.getLike() != 0) {
            return;
        }
        dreamCityId = detailBean.getId();

        DialogLoading.showDialog(this);
        userViewModel.likeDream(dreamCityId, dianzan).observe(this, restDataApiResponse -> {
            DialogLoading.cancelDialog();
            showShortToast(restDataApiResponse.getBizMessage());
            if (restDataApiResponse.isBizSuccessful()) {
                // A like sets like to 1 and raises likeTotal; a dislike sets it to 2 and raises
                // hateTotal.
                if (dianzan) {
                    detailBean.setLike(1);
                    detailBean.setLikeTotal(detailBean.getLikeTotal() + 1);
                } else {
                    detailBean.setLike(2);
                    detailBean.setHateTotal(detailBean.getHateTotal() + 1);
                }
                updateDreamDetailInfo(detailBean, true);
            }
        });
    }

    /**
     * reset=true loads page 1 and replaces the list; reset=false appends the next page.
     */
    private void loadComment(boolean reset) {
        if (null == detailBean) return;

        // Each call advances to the next page, and a reset forces it back to 1. For example, after
        // pages 1 and 2 are loaded, a load-more asks for page 3, and the --pageNo on failure rolls
        // it back to 2.
        ++pageNo;
        if (reset) {
            pageNo = 1;
            // The loading dialog is shown only for a reset; load-more relies on the adapter's own
            // footer.
            DialogLoading.showDialog(this);
        }
        userViewModel.getDreamCommentList(detailBean.getId(), pageNo).observe(this, result -> {
            DialogLoading.cancelDialog();
            if (result.isBizSuccessful()) {
                CommonPage dtCommonPage = result.getBizData();
                List list = dtCommonPage == null ? null : dtCommonPage.getList();
                int dataSize = list == null ? 0 : list.size();
                if (dataSize == 0) { // 当前页无数据时,只可能是第一页 或者已经加载完全
                    // Nothing is replaced in this branch, so on page 1 the rows already in the
                    // adapter stay on screen.
                    commentRvAdapter.loadMoreEnd(); // 当前页没有数据时,不再继续加载
                    return;
                }

                // Page 1 replaces the adapter data; later pages are appended.
                if (pageNo == 1) {
                    commentRvAdapter.setNewData(list);
                } else {
                    commentRvAdapter.addData(list);
                }
                // More pages exist while the response's totalPage is above its pageNum: total 3 on
                // page 2 keeps load-more on, and page 3 of 3 ends it.
                boolean enableLoadMore = dtCommonPage.getTotalPage() > dtCommonPage.getPageNum();
                commentRvAdapter.setEnableLoadMore(enableLoadMore);
                if (enableLoadMore) {                       // 还有更多一页以上数据
                    commentRvAdapter.loadMoreComplete();       // 需要重置为复原状态,否则下滑不会触发加载更多
                } else {
                    commentRvAdapter.loadMoreEnd();          //  已经加载完全
                }
            } else {
                // This undoes the ++pageNo in loadComment, so the next load-more asks for the same
                // page again instead of skipping it.
                --pageNo;
                showShortToast(result.getBizMessage());
                commentRvAdapter.loadMoreFail();
            }
        });
    }


    /**
     * Clears the input, sets the hint to "回复" or "回复<name>：", and raises the keyboard on the reply
     * box.
     */
    public void showReplyInput(long replyToMemberId, String defaultName, boolean show) {
        // The target is stored even when show is false. This is how sendReply clears it back to 0.
        this.replyToMemberId = replyToMemberId;
        if (show) {
            dataBinding.edtReply.setText("");
            if (!TextUtils.isEmpty(defaultName)) {
                dataBinding.edtReply.setHint("回复" + defaultName + "：");
            } else {
                dataBinding.edtReply.setHint("回复");
            }
            showKeyBoard(dataBinding.edtReply);
        }
    }


    private void sendReply() {
        // Content is trimmed first, so input of only spaces is rejected as empty.
        String content = dataBinding.edtReply.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入评论内容");
            return;
        }
        DialogLoading.showDialog(this);
        // replyToMemberId goes along unchanged, so a reply targets whatever showReplyInput stored
        // last, and 0 sends a top-level comment.
        userViewModel.sendDreamComment(content, detailBean.getId(), replyToMemberId).observe(this, restDataApiResponse -> {
            showShortToast(restDataApiResponse.getBizMessage());
            // The keyboard is hidden whatever the result.
            hideKeyBoard();
            if (restDataApiResponse.isBizSuccessful()) {
                dataBinding.edtReply.setText("");
                showReplyInput(0L, null, false);
                // On success the loading dialog is left open here and is closed by the comment
                // reload's callback. On failure it is closed in the else branch below.
                loadComment(true);
                // The local comment total is raised by one before the redraw and broadcast. The
                // redraw also calls loadComment(true).
                detailBean.setCommentTotal(detailBean.getCommentTotal() + 1);
                updateDreamDetailInfo(detailBean, true);
            } else {
                DialogLoading.cancelDialog();
            }
        });
    }

}
