/*
 * Shows a paged, pull-to-refresh list of dream-city entries of one type, either as the user's own
 * list or as a public list with three mutually exclusive sort buttons in its header. loadData is
 * the single fetch path: it sends dreamType, self, curPageNum, searchSubject and the three rankFlg
 * values to the shared UserViewModel, then replaces the adapter data for page 1 or appends it for
 * later pages. Item taps open the detail page, and child buttons support, abort, like, dislike or
 * share an entry, changing the bean in place after a successful response and redrawing the list.
 * LiveDataBus events for search, status changes and new publications keep this list in step with
 * other screens. getAdapter passes dreamType and self into the adapter constructor, so
 * prepareDataBeforeGetAdapter must have read them from the arguments first.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.noober.background.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.DreamCityDetailRvAdapter;
import org.lorvotec.mall.annotation.DreamCityStatus;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.DreamDetail2Activity;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.DonatePointDialog;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.dalreren.umeng_wrapper.IShareAction;
import org.dalreren.umeng_wrapper.SharePlatform;
import org.dalreren.umeng_wrapper.SharePlatformWeixin;
import org.dalreren.umeng_wrapper.SharePlatformWeixinCircle;

/**
 * 心愿列表 Fragment
 */
public class DreamListFragment extends BaseKtShareRecyclerFragment {

    private static final String KEY_SELF = "key_self"; // 是否为用户个人列表
    /**
     * Read from the "key_type" argument, defaulting to LITTLE_WISH, and used both for requests and
     * for filtering bus events.
     */
    private int dreamType; // 心愿类型
    /**
     * When true, the support button aborts the entry instead of donating, the header shows no sort
     * buttons, and new-publication events trigger a reload.
     */
    private boolean self; // 是否为用户个人列表
    private DreamCityDetailRvAdapter rvAdapter;
    /**
     * Scoped to the host activity, so the same instance is shared by every fragment of that
     * activity.
     */
    private UserViewModel userViewModel;

    /**
     * 当前的筛选条目,依次为: 综合排序/热度值排序/评论数量排序. 同一时刻只能有一个为1
     */
    private int[] rankFlg = new int[]{1, 0, 0};
    /**
     * Filled only by getHeadView in public mode; in self mode it stays null, which the rank click
     * listener checks before doing anything.
     */
    private View[] rankViewArr = new View[3];
    /**
     * Indexed like rankFlg: slot i holds the background for sort button i, built once per header.
     */
    private Drawable[] drawableSelectedArr = new Drawable[3];
    private Drawable[] drawableUnSelectedArr = new Drawable[3];
    /**
     * Trimmed search term sent with every list request; an empty string means no filter.
     */
    private String searchSubject = ""; // 筛选主题
    /**
     * Switches the active sort to the tapped button, repaints all three buttons and reloads from
     * page 1.
     */
    private View.OnClickListener rankClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // In self mode the rank views were never assigned, so any click is ignored.
            if (rankViewArr[0] == null) {
                return;
            }

            int curIndex = -1;
            // 1.先获取当前选中的下标
            switch (v.getId()) {
                case R.id.tv_rank_comprehensive:
                    curIndex = 0;
                    break;
                case R.id.tv_rank_hot:
                    curIndex = 1;
                    break;
                case R.id.tv_rank_comment:
                    curIndex = 2;
                    break;
            }

            // Ignores unknown views and the already selected sort, so tapping the active button
            // never reloads the list.
            if (curIndex < 0 || rankFlg[curIndex] != 0) {
                return; // 点击无效
            }

            // For example, with rankFlg {1, 0, 0} and a tap on the hot button (index 1), this loop
            // leaves {0, 1, 0} and gives only button 1 the selected background.
            for (int i = 0; i < rankFlg.length; i++) {
                rankFlg[i] = (i == curIndex) ? 1 : 0;
                rankViewArr[i].setBackground(rankFlg[i] == 1 ? drawableSelectedArr[i] : drawableUnSelectedArr[i]);
            }

            // 2.根据当前排序方式, 刷新列表
            refreshData(1);
        }
    };
    /**
     * One-based page of the most recent request: load-more increments it, a refresh resets it to
     * 1, and a failed load-more steps it back.
     */
    private int curPageNum = 1;

    /**
     * The "key_type" literal here must match the one read in prepareDataBeforeGetAdapter, since
     * there is no shared constant for it.
     */
    public static DreamListFragment newInstance(int dreamType, boolean self) {
        DreamListFragment f = new DreamListFragment();
        Bundle b = new Bundle();
        b.putInt("key_type", dreamType);
        b.putBoolean(KEY_SELF, self);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void afterViewCreated(View view) {
        super.afterViewCreated(view);
        removeContentViewPadding();

        // 订阅搜索确认事件
        LiveDataBus.get().with("onDreamSearchConfirm", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null search is treated as clearing the filter.
                if (s == null) {
                    s = "";
                }
                s = s.trim();
                // The comparison uses the trimmed term, so " abc" and "abc" count as the same
                // search and cause no reload.
                if (s.equals(searchSubject)) {
                    return;
                }

                // 如果当前页面为可见状态,或者本页面使用筛选主题字段不为空,则刷新数据
                if (isVisible() && getUserVisibleHint() && isParentFragmentVisibleRecursively(DreamListFragment.this)
                        || !TextUtils.isEmpty(searchSubject)) {
                    // The condition reaches here when this page and every parent fragment are
                    // visible, or when this page already holds a filter; so a hidden, filtered
                    // page still follows a new or cleared term, while a hidden, unfiltered page
                    // ignores it.
                    searchSubject = s;
                    // Refresh mode resets curPageNum to 1, so the new term always starts from the
                    // first page.
                    loadData(true);
                }
            }
        });

        // 订阅心愿状态变更事件
        LiveDataBus.get().with("onDreamStatusChange", DreamCityResponse.DreamCityBean.class)
                .observe(this, dreamCityBean -> {
                    if (dreamCityBean == null) {
                        return;
                    }
                    int type = dreamCityBean.getType();
                    int status = dreamCityBean.getStatus();
                    // An event is accepted if its type matches this list, or if it reports a
                    // REALIZED entry while this list shows DREAM_ACT entries; anything else is
                    // ignored.
                    if (dreamType != type && !(status == DreamCityStatus.REALIZED && dreamType == DreamCityType.DREAM_ACT)) {
                        return;
                    }
                    if (rvAdapter == null) {
                        return;
                    }
                    // Only the first entry with the same id is updated: its comment, share, like
                    // and hate totals and its like state are copied, and then the whole list is
                    // redrawn.
                    int likeDreamId = dreamCityBean.getId();
                    List<DreamCityResponse.DreamCityBean> list = rvAdapter.getData();
                    for (int i = 0, size = list.size(); i < size; i++) {
                        DreamCityResponse.DreamCityBean bean = list.get(i);
                        if (bean.getId() == likeDreamId) {
                            bean.setCommentTotal(dreamCityBean.getCommentTotal());
                            bean.setShareTotal(dreamCityBean.getShareTotal());
                            bean.setLikeTotal(dreamCityBean.getLikeTotal());
                            bean.setHateTotal(dreamCityBean.getHateTotal());
                            bean.setLike(dreamCityBean.getLike());
                            rvAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                });
    }

    @Override
    protected void prepareDataBeforeGetAdapter() {
        super.prepareDataBeforeGetAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, dreamType stays 0 and self stays false instead of taking
            // these defaults.
            dreamType = bundle.getInt("key_type", DreamCityType.LITTLE_WISH);
            self = bundle.getBoolean(KEY_SELF);
        }
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The adapter and its listeners are created once and reused on later calls.
        if (rvAdapter == null) {
            rvAdapter = new DreamCityDetailRvAdapter(dreamType, self, null);
            rvAdapter.setOnItemClickListener((adapter, view, position) -> showDreamDetail(position));
            rvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.btn_support:
                        //noinspection ConstantConditions
                        String text = ViewUtil.getViewText(view, "");
                        // The button label decides the action: a label containing "查看" opens the
                        // detail page; otherwise a self list aborts the entry and a public list
                        // asks for points to donate.
                        if (text.contains("查看")) {
                            showDreamDetail(position);
                        } else if (self) {
                            abortDream(position);
                        } else {
                            showSupportDreamDialog(position);
                        }
                        break;
                    // Like and dislike share likeDream; the boolean picks which counter and which
                    // like state are set.
                    case R.id.lr_dianzan:
                        likeDream(position, true);
                        break;
                    case R.id.lr_cai:
                        likeDream(position, false);
                        break;
                    case R.id.lr_share:
                        showShareDialog(position);
                        break;

                    default:
                        break;
                }
            });

            // The page number is advanced before loading; loadData steps it back if that page
            // fails.
            rvAdapter.setOnLoadMoreListener(() -> {
                curPageNum++;
                loadData(false);
            }, recyclerView);
        }

        return rvAdapter;
    }

    /**
     * 显示心愿合集详情
     *
     * @param position
     */
    private void showDreamDetail(int position) {
        DreamCityResponse.DreamCityBean bean = rvAdapter.getData().get(position);
        DreamDetail2Activity.start(getActivity(), bean);
    }

    /**
     * 终止心愿
     *
     * @param position
     */
    private void abortDream(final int position) {
        DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        // An entry that is already FINISHED gets no confirmation dialog.
        if (dreamCityBean.getStatus() == DreamCityStatus.FINISHED) {
            // 心愿已被终止
            return;
        }

        OnInputClickListener listener = new OnInputClickListener() {
            @Override
            public void onClickButton(View v, boolean isConfirm, String message) {
                // Any dismissal without confirming leaves the entry untouched.
                if (!isConfirm) {
                    return;
                }

                DialogLoading.showDialog(getActivity());
                userViewModel
                        .abortDream(dreamCityBean.getId())
                        .observe(DreamListFragment.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                            @Override
                            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                                // The server message is shown in every case; only on success is
                                // the entry marked FINISHED locally, without reloading the list.
                                DialogLoading.cancelDialog();
                                showShortToast(response.getBizMessage());
                                if (response.isBizSuccessful()) {
                                    dreamCityBean.setStatus(DreamCityStatus.FINISHED);
                                    rvAdapter.notifyDataSetChanged();
                                }
                            }
                        });
            }

            @Override
            public void onDismiss() {
            }
        };
        // Used as a plain confirmation: the input field is hidden, so the message argument is
        // ignored.
        new CommonInputDialog.Builder()
                .setListener(listener)
                .setCancelable(true)
                .setTitle("提示")
                .setContent("如果心愿支持度达到50%，点击终止按钮会获得当前相应支持度比例的助梦基金，如果未到50%则视为放弃，你要继续您的心愿吗？")
                .setContentTextSize(11)
                .setTitleTextSize(24)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .build()
                .show(getChildFragmentManager(), "mEventType-msg");
    }

    /**
     * 显示分享对话框
     *
     * @param position
     */
    private void showShareDialog(final int position) {
        ShareDialog dialog = new ShareDialog();
        // Platform index 0 shares to a friend chat; any other index shares to the circle feed.
        dialog.setOnSharePlatformClickListener(platformIndex -> share2Platform(position, platformIndex == 0));
        dialog.show(getChildFragmentManager(), "share_dialog");
    }

    /**
     * 分享某个心愿合集到指定平台
     *
     * @param position
     * @param isWechat true,微信好友; false 微信朋友圈
     */
    private void share2Platform(int position, boolean isWechat) {
        final DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        String shareUrl = dreamCityBean.getLink();
        // Entries without a link cannot be shared; the user is told and no loading dialog is
        // shown.
        if (TextUtils.isEmpty(shareUrl)) {
            showShortToast("暂无可分享的链接");
            return;
        }

        ArrayList<String> picList = dreamCityBean.getPicList(0);
        // The preview image is the first picture from getPicList(0), falling back to the entry
        // icon when that list is null or empty.
        String pic = (picList == null || picList.size() == 0) ? dreamCityBean.getIcon() : picList.get(0);
        // Content is built as "subject:content", e.g. subject "Trip" and content "See the sea"
        // give "Trip:See the sea".
        String content = dreamCityBean.getSubject() + ":" + dreamCityBean.getContent();
        IShareAction.ShareInfo shareInfo = new IShareAction.ShareInfo(IShareAction.ShareType.LINK, isWechat ? SharePlatformWeixin.INSTANCE : SharePlatformWeixinCircle.INSTANCE, null,
                null, shareUrl, content,
                "我在一指盟的梦想之城许下了一个心愿，你会支持我吗？",
                pic, R.mipmap.mall_logo, null);

        // The loading dialog is closed in onSuccess, onError and onCancel; onStart leaves it
        // showing.
        DialogLoading.showDialog(getActivity());
        shareLink(getActivity(), shareInfo, new IShareAction.ShareListener() {
            @Override
            public void onStart(SharePlatform sharePlatform) {

            }

            @Override
            public void onSuccess(SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享成功");

                // The share count is raised locally before the server is told; the server result
                // is only logged and the local count is never rolled back.
                dreamCityBean.setShareTotal(dreamCityBean.getShareTotal() + 1);
                rvAdapter.notifyDataSetChanged();

                // 通知后台分享次数+1
                userViewModel.shareCountIncrease(dreamCityBean.getId())
                        .observe(DreamListFragment.this, response -> {
                            LoggerUtil.d("分享成功,增加分享次数结果: " + response.getBizMessage());
                        });
            }

            @Override
            public void onError(boolean haveToast, SharePlatform sharePlatform, Throwable throwable) {
                DialogLoading.cancelDialog();
                showShortToast("分享失败");
            }

            @Override
            public void onCancel(SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享取消");
            }
        });
    }

    /**
     * 返回当前 DreamType 对应的列表名称: 心愿/创业梦想/求助
     *
     * @return
     */
    private String getHeadTipName() {
        // Any dreamType other than the three listed yields "未知".
        String res = "未知";
        switch (dreamType) {
            case DreamCityType.LITTLE_WISH:
                res = "已发布的心愿";
                break;
            case DreamCityType.BUSINESS_DREAM:
                res = "已发布的创业梦想";
                break;
            case DreamCityType.HELP:
                res = "已发布的求助";
                break;
        }
        return res;
    }

    @Override
    protected View getHeadView() {
        // The self header only shows the list name; the rank views stay null, so sorting is
        // unavailable there.
        if (self) {
            View view = getLayoutInflater().inflate(R.layout.header_view_dream_city_sub_list_self, null, false);
            ((TextView) view.findViewById(R.id.tv_head_tip)).setText(getHeadTipName());
            return view;
        }

        View view = getLayoutInflater().inflate(R.layout.header_view_dream_city_sub_list, null, false);

        rankViewArr[0] = view.findViewById(R.id.tv_rank_comprehensive);
        rankViewArr[1] = view.findViewById(R.id.tv_rank_hot);
        rankViewArr[2] = view.findViewById(R.id.tv_rank_comment);

        // Each button gets its own pair of drawables: 20dp corners with a 1dp black stroke, filled
        // yellow when selected and white otherwise.
        for (int i = 0; i < rankFlg.length; i++) {
            Drawable drawableSelected = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(MallApplication.getApplication(), 20))
                    .setSolidColor(ResourceUtil.getColor(R.color.theme_yellow))
                    .setStrokeColor(Color.BLACK)
                    .setStrokeWidth(ScreenUtil.dp2px(MallApplication.getApplication(), 1))
                    .build();
            Drawable drawableUnSelected = new DrawableCreator.Builder()
                    .setCornersRadius(ScreenUtil.dp2px(MallApplication.getApplication(), 20))
                    .setSolidColor(ResourceUtil.getColor(R.color.theme_white))
                    .setStrokeColor(Color.BLACK)
                    .setStrokeWidth(ScreenUtil.dp2px(MallApplication.getApplication(), 1))
                    .build();
            drawableSelectedArr[i] = drawableSelected;
            drawableUnSelectedArr[i] = drawableUnSelected;
        }

        // 设置背景色
        for (int i = 0; i < rankFlg.length; i++) {
            // Initial backgrounds follow the current rankFlg, so a rebuilt header still shows the
            // sort in use.
            View rankView = rankViewArr[i];
            rankView.setBackground(rankFlg[i] == 1 ? drawableSelectedArr[i] : drawableUnSelectedArr[i]);
            rankView.setOnClickListener(rankClickListener);
        }
        return view;
    }

    /**
     * 显示支持心愿的积分数量输入框
     *
     * @param position
     */
    private void showSupportDreamDialog(final int position) {
        new DonatePointDialog().setDialogCancelable(false)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View v, boolean isConfirm, String message) {
                        if (!isConfirm) {
                            return;
                        }
                        // The entered text is parsed into an int here; supportDream rejects any
                        // result of zero or less.
                        int point = NumberUtil.str2Int(message, 10, 0);
                        supportDream(position, point);
                    }

                    @Override
                    public void onDismiss() {

                    }
                }).show(getChildFragmentManager(), "dialog_donate");
    }

    /**
     * 将 point 个积分捐助支持给指定心愿合集
     *
     * @param position
     * @param point
     */
    private void supportDream(final int position, int point) {
        // Zero or negative amounts never reach the server.
        if (point <= 0) {
            showShortToast("捐赠的积分无效");
            return;
        }

        DreamCityResponse.DreamCityBean bean = rvAdapter.getData().get(position);
        MemSupportDreamRequestBody bodyDto = new MemSupportDreamRequestBody();
        bodyDto.setDreamCityId(bean.getId());
        bodyDto.setScore(point);
        DialogLoading.showDialog(getActivity());
        // After a successful donation, page 1 is reloaded to show new totals and the user info is
        // fetched again because the user's points have changed.
        userViewModel.supportDream(bodyDto).observe(this, response -> {
            DialogLoading.cancelDialog();
            showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()) {
                loadData(true);
                // 刷新用户信息(积分等)
                refreshUserInfo();
            }
        });
    }

    // 获取用户信息变更
    private void refreshUserInfo() {
        // The global user cache is updated only when the response is successful and carries user
        // info; failures are silently ignored.
        userViewModel.getUserInfo().observe(this, response -> {
            UserInfo info = response == null ? null : response.getBizData();
            // 获取最新的用户信息,更新缓存
            if (info == null || !response.isBizSuccessful()) {
                return;
            }
            GlobalPara.getInstance().updateUserInfo(info);
        });
    }

    @Override
    protected void initViewModel() {
        // getActivity() must be non-null here, since the view model is taken from the activity
        // scope.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);

        // 订阅发布新心愿事件
        if (self) {
            // Only self lists listen for publications, and only a published type equal to
            // dreamType triggers a reload from page 1.
            LiveDataBus.get().with("onDreamPublished", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    if (integer != null && integer.intValue() == dreamType) {
                        loadData(true);
                    }
                }
            });
        }
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // A refresh shows the pull indicator, while a load-more shows the modal loading dialog;
        // the observer closes both whichever one was opened.
        if (isRefresh) {
            curPageNum = 1;
            startRefreshing();
        } else {
            DialogLoading.showDialog(getActivity());
        }

        // Keeps the requested page at 1 or higher even if earlier steps left it lower.
        curPageNum = Math.max(1, curPageNum);

        // The three sort flags are sent as separate values, exactly one of which is 1.
        userViewModel.getDreamCityList(dreamType, self, curPageNum, searchSubject, rankFlg[0], rankFlg[1], rankFlg[2]).observe(this, response -> {
            stopRefreshing();
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                DreamCityResponse d = response.getBizData();

                List<DreamCityResponse.DreamCityBean> dcList = d == null ? null : d.getList();

                // An empty or missing page ends load-more; on page 1 the list is cleared.
                if (dcList == null || dcList.size() == 0) {
                    if (curPageNum == 1) {
                        rvAdapter.setNewData(new ArrayList<>());
                    }
                    rvAdapter.loadMoreEnd();
                } else {
                    if (curPageNum == 1) {
                        rvAdapter.setNewData(dcList);
                    } else {
                        rvAdapter.addData(dcList);
                    }

                    // More pages exist while totalPage exceeds the returned pageNum, e.g.
                    // totalPage 3 and pageNum 2 gives true, and 3 and 3 gives false.
                    boolean hasMore = d.getTotalPage() > d.getPageNum();
                    rvAdapter.setEnableLoadMore(hasMore);
                    if (hasMore) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                }

            } else {
                showShortToast(response.getBizMessage());
                // On a failed load-more curPageNum is rolled back, so retry asks for the same page.
                if (!isRefresh && curPageNum > 1) {
                    curPageNum--;
                }
                // loadMoreFail lets the user retry; with the rollback above, the retry asks for
                // the same page again.
                rvAdapter.loadMoreFail();
            }
        });
    }

    /**
     * 将当前心愿合集点踩/赞
     *
     * @param position
     * @param isLike   true,表示点赞, 否则表示点踩
     */
    private void likeDream(final int position, boolean isLike) {
        DreamCityResponse.DreamCityBean bean = rvAdapter.getData().get(position);

        // Like state 0 means no vote yet; 1 (like) and 2 (dislike) are set below, so a second vote
        // on the same entry is ignored before any request.
        if (bean.getLike() != 0) {
            // 已经点过赞或踩了
            return;
        }

        int id = bean.getId();
        DialogLoading.showDialog(getActivity());
        userViewModel.likeDream(id, isLike).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                DialogLoading.cancelDialog();
                showShortToast(response.getBizMessage());
                if (response.isBizSuccessful()) {
                    // Only after the server accepts the vote are the local state and matching
                    // counter changed, e.g. a like on an entry with likeTotal 4 sets like to 1 and
                    // likeTotal to 5.
                    if (isLike) {
                        bean.setLike(1);
                        bean.setLikeTotal(bean.getLikeTotal() + 1);
                    } else {
                        bean.setLike(2);
                        bean.setHateTotal(bean.getHateTotal() + 1);
                    }
                    rvAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
