/*
 * Shows a paged list of dream entries for one dream type, with an advert banner, three tabs and
 * pull-to-refresh. afterViewCreated builds the views, loads the banner and subscribes to bus
 * events for search, status changes and new posts. Tab choice, page number and keyword live in
 * fields that loadData sends to getDreamCityList; page 1 replaces the adapter rows and later pages
 * append. Row buttons call UserViewModel and patch the clicked bean in place. The third tab hides
 * this list and shows a child ranking fragment, which then takes pull-to-refresh.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.youth.banner.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.DreamCityDetailRvAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.annotation.DreamCityStatus;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.MemSupportDreamRequestBody;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.bean.SingleChoiceBean;
import org.lorvotec.mall.databinding.FragmentNewHomeDreamCitySubBinding;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.DreamDetail2Activity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.DonatePointDialog;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ViewUtil;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalreren.transfragment_lib.BaseTransFragment;
import org.dalreren.umeng_wrapper.IShareAction;
import org.dalreren.umeng_wrapper.SharePlatform;
import org.dalreren.umeng_wrapper.SharePlatformWeixin;
import org.dalreren.umeng_wrapper.SharePlatformWeixinCircle;

public class NewHomeDreamCitySubFragment extends BaseKtShareBindingFragment<FragmentNewHomeDreamCitySubBinding> {
    /**
     * Read from the "key_type" argument, with LITTLE_WISH when the key is missing. It filters list
     * requests and the incoming bus events.
     */
    private int dreamType;
    private UserViewModel userViewModel;
    private ProductViewModel productViewModel;
    /**
     * The 1-based page last requested. It is reset to 1 on refresh, clamped to at least 1 before
     * each request, and stepped back when a later page fails, so the next scroll asks for the same
     * page again.
     */
    private int curPageNum = 1;
    /**
     * Value 2 is the ranking tab. The refresh handler uses it to send pull-to-refresh to the child
     * fragment instead of this list.
     */
    private int tabLayoutPosition;//点击tab的位置
    private String[] tabLayoutTitles = {"最新", "最热", "排行榜"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private DreamCityDetailRvAdapter rvAdapter;
    private TransSingleChoiceFragment singleChoiceFragment;
    private IconEditText miedtHomeDream;
    /**
     * Trimmed keyword sent with every list request; an empty value applies no filter.
     */
    private String searchSubject = "";
    /**
     * True only for DREAM_ACT pages. It is passed to the adapter, the list request and the ranking
     * fragment.
     */
    private boolean self = false;
    /**
     * Created the first time tab 2 is chosen and kept afterwards, so later visits reuse it.
     */
    private HomeDreamRankListFragment mHomeDreamRankListFragment;
    /**
     * One flag per tab, exactly one set to 1; entries 1 and 2 are sent to the list request, so the
     * selected tab decides the query. It starts with the first tab marked.
     */
    private int[] rankFlg = {1, 0, 0};//当前选中的tab标记为1

    /**
     * The edit text is kept by this instance. The refresh handler skips it when it has not been
     * set.
     */
    public static NewHomeDreamCitySubFragment newInstance(int type, IconEditText mEdtHomeDream) {
        NewHomeDreamCitySubFragment fragment = new NewHomeDreamCitySubFragment();
        fragment.miedtHomeDream = mEdtHomeDream;
        // The type goes in the arguments bundle, which the framework restores when it recreates
        // the fragment. The edit text is a plain field and is not restored that way.
        Bundle args = new Bundle();
        args.putInt("key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_new_home_dream_city_sub;
    }

    @Override
    protected void afterViewCreated(View contentView) {
        // The user model is scoped to the activity, so other fragments of the same activity share
        // it. The product model belongs to this fragment only.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            dreamType = arguments.getInt("key_type", DreamCityType.LITTLE_WISH);
        }
        if (this.dreamType == DreamCityType.DREAM_ACT) {
            this.self = true;
        }
        //AppBar完全展开时才允许下拉刷新
        dataBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative once it
                // collapses. Disabling refresh below 0 lets a downward swipe expand the bar first.
                if (verticalOffset >= 0) {
                    dataBinding.srlHome.setEnabled(true);
                } else {
                    dataBinding.srlHome.setEnabled(false);
                }
            }
        });
        // The views are set up before any load, because loadData and the banner callback write
        // into rvAdapter and the banner.
        initBaner();
        initClassTabLayout();
        initRefreshLayout();
        initRecyclerView();
        loadBannerInfo();
        LiveDataBus.get().with("onDreamSearchConfirm", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null keyword counts as empty. A keyword equal to the current one does nothing,
                // so repeated confirms don't reload.
                s = s == null ? "" : s.trim();
                if (s.equals(searchSubject)) {
                    return;
                }
                // A page the user can see takes the keyword and reloads page 1. A hidden page
                // reloads only if it already had a keyword: one that never searched keeps its
                // unfiltered list, while a filtered one follows the new keyword, including a clear
                // to "".
                if (isVisible() && getUserVisibleHint() && isParentFragmentVisibleRecursively(NewHomeDreamCitySubFragment.this)) {
                    searchSubject = s;
                    loadData(true);
                    return;
                }
                if (!TextUtils.isEmpty(searchSubject)) {
                    searchSubject = s;
                    loadData(true);
                }
            }
        });
        LiveDataBus.get().with("onDreamStatusChange", DreamCityResponse.DreamCityBean.class).observe(this, (DreamCityResponse.DreamCityBean dreamCityBean) -> {
            if (dreamCityBean == null) {
                return;
            }
            int type = dreamCityBean.getType();
            int status = dreamCityBean.getStatus();
            // A DREAM_ACT page also takes realized dreams of other types, because its list can
            // hold them.
            boolean isRank = status == DreamCityStatus.REALIZED && this.dreamType == DreamCityType.DREAM_ACT;
            if ((this.dreamType != type && !isRank) || rvAdapter == null) {
                return;
            }
            int id = dreamCityBean.getId();
            List<DreamCityResponse.DreamCityBean> data = rvAdapter.getData();
            // Only the first row with the same id is patched, copying its counters, like state,
            // status and score. The list is redrawn without a new request.
            for (int i = 0; i < data.size(); i++) {
                DreamCityResponse.DreamCityBean responseBean = data.get(i);
                if (responseBean.getId() == id) {
                    responseBean.setCommentTotal(dreamCityBean.getCommentTotal());
                    responseBean.setShareTotal(dreamCityBean.getShareTotal());
                    responseBean.setLikeTotal(dreamCityBean.getLikeTotal());
                    responseBean.setHateTotal(dreamCityBean.getHateTotal());
                    responseBean.setLike(dreamCityBean.getLike());
                    responseBean.setStatus(dreamCityBean.getStatus());
                    responseBean.setGetScore(dreamCityBean.getGetScore());
                    rvAdapter.notifyDataSetChanged();
                    break;
                }
            }
        });
        //监听发布事件更新列表
        LiveDataBus.get().with("onDreamPublished", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only a post of this page's own type reloads page 1. The comparison unboxes the
                // Integer after the null check.
                if (integer != null && integer == dreamType) {
                    loadData(true);
                }
            }
        });

        //举报选择框
        singleChoiceFragment = BaseTransFragment.getTransFragment(getActivity(), "singleChoiceFragment", new TransSingleChoiceFragment());
        singleChoiceFragment.setPopTitle("选择你要举报的类型");
        // Four report reasons in a fixed order. toReport sends the chosen text, not its index, as
        // the reason.
        List<SingleChoiceBean> singleChoiceBeans = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            SingleChoiceBean singleChoiceBean = new SingleChoiceBean();
            switch (i) {
                case 0:
                    singleChoiceBean.setChoice("色情低俗信息");
                    break;
                case 1:
                    singleChoiceBean.setChoice("暴力违禁品信息");
                    break;
                case 2:
                    singleChoiceBean.setChoice("政治敏感信息");
                    break;
                case 3:
                    singleChoiceBean.setChoice("其他");
                    break;
            }
            singleChoiceBeans.add(singleChoiceBean);
        }
        singleChoiceFragment.updateChoiceList(singleChoiceBeans);
    }

    private void initBaner() {
        // The banner auto-plays every 3000 ms. A click reads bizData at the same position, which
        // lines up because the image URLs are built in bizData order. jumpType 0 opens the shop
        // detail for typeId, and any other value opens the product detail.
        dataBinding.bannerHome.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener((position) -> {
                    int jumpType = bizData.get(position).getJumpType();
                    int typeId = bizData.get(position).getTypeId();
                    if (jumpType == 0) {
                        showFragment(ShopDetailFragment.newInstance(typeId));
                    } else {
                        ProductDetailActivity.start(getActivity(), typeId, 0);
                    }
                });
    }

    //首页加载广告
    private ArrayList<HomeAdvInfo> bizData;

    private void loadBannerInfo() {
        // TYPE_DREAM_PRODUCT selects the advert slot used for this banner.
        productViewModel.getHomeAdv(AdvType.TYPE_DREAM_PRODUCT).observe(this, response -> {
            // Each response replaces bizData. Null or empty data hides the banner and stops
            // auto-play instead of starting it.
            bizData = response.getBizData();

            int len = bizData == null ? 0 : bizData.size();
            dataBinding.bannerHome.setVisibility(len == 0 ? View.GONE : View.VISIBLE);
            if (len != 0) {
                ArrayList urls = new ArrayList();
                for (HomeAdvInfo data : bizData) {
                    urls.add(data.getPic());
                }
                dataBinding.bannerHome.setImages(urls);
                dataBinding.bannerHome.start();
            } else {
                dataBinding.bannerHome.stopAutoPlay();
            }
        });
    }

    private void initClassTabLayout() {
        // Clearing first keeps the titles from doubling if the tabs are built again.
        tabEntities.clear();
        for (String title : tabLayoutTitles) {
            tabEntities.add(new CustomRankTabEntity(title));
        }
        dataBinding.ctlClass.setTabData(tabEntities);
        dataBinding.ctlClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The flags are reset so exactly one is set. For example, choosing the hottest tab
                // gives {0,1,0}, and loadData then sends 1 and 0 as its last two arguments.
                for (int i = 0; i < rankFlg.length; i++) {
                    rankFlg[i] = 0;
                }
                rankFlg[position] = 1;
                tabLayoutPosition = position;
                // The ranking tab hides the scroll view and shows the container. The child
                // fragment is added only once and does its own loading, so no list request runs
                // here.
                if (position == 2) {
                    dataBinding.nsvHome.setVisibility(View.GONE);
                    dataBinding.container.setVisibility(View.VISIBLE);
                    if (mHomeDreamRankListFragment == null) {
                        mHomeDreamRankListFragment = HomeDreamRankListFragment.newInstance(dreamType, self);
                        getChildFragmentManager().beginTransaction().add(R.id.container, mHomeDreamRankListFragment).show(mHomeDreamRankListFragment).commit();
                    }
                } else {
                    dataBinding.container.setVisibility(View.GONE);
                    dataBinding.container.setVisibility(View.GONE);
                    dataBinding.nsvHome.setVisibility(View.VISIBLE);
                    // Going back to a list tab always reloads page 1 with the new flags.
                    loadData(true);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void updateTabSelectInfo(int position) {
        // The position argument is not read; this always reloads from page 1 through refreshData.
        refreshData(1);
    }

    /**
     * Holds the previous vertical scroll offset, written on every scroll event.
     */
    private int nsvHomeSelfY;

    private void initRefreshLayout() {
        dataBinding.srlHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (tabLayoutPosition == 2) {
                    // The spinner stops at once because this fragment's list is hidden while the
                    // child fragment refreshes.
                    mHomeDreamRankListFragment.refreshData(1);
                    dataBinding.srlHome.setRefreshing(false);
                } else {
                    // If the search box has been emptied, the stored keyword is dropped so a
                    // pull-down shows the unfiltered list.
                    if (miedtHomeDream != null && TextUtils.isEmpty(miedtHomeDream.getText())) {
                        searchSubject = "";
                    }
                    refreshData(1);
                }
            }
        });
        dataBinding.nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                nsvHomeSelfY = oldScrollY;
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, 3000 px of content in a 1200 px view triggers at scrollY 1800. The
                // next page is requested only while the adapter's load-more is enabled, which
                // loadData sets from the page totals.
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    if (rvAdapter.isLoadMoreEnable()) {
                        refreshData(curPageNum + 1);
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter shows this view when it holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无数据~");
        // The adapter gets the same type and self flag as the list requests, so rows are drawn for
        // this page's kind.
        rvAdapter = new DreamCityDetailRvAdapter(dreamType, self, null);
        rvAdapter.setEmptyView(emptyView);
        dataBinding.rvDream.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvDream.setAdapter(rvAdapter);
        rvAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            showDreamDetail(position);
        });
        rvAdapter.setOnPhotoClickListener((ArrayList<String> photoUrls, int position, View photoView) -> {
            showFragment(CommonImageViewerFragment.newInstance(photoUrls, position));
        });
        rvAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            // The bean and the report label are looked up by position before the switch. The label
            // is the anchor for the report popup.
            DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
            TextView tvReport = (TextView) rvAdapter.getViewByPosition(dataBinding.rvDream, position, R.id.tv_report);
            switch (view.getId()) {
                case R.id.btn_support://支持梦一把，终止梦重新出发 ,查看梦
                    // The button's text decides the action. A label containing 查看 opens the
                    // detail. Otherwise the owner (isBelongMyself 1) gets the abort dialog and
                    // anyone else gets the points dialog.
                    String text = ViewUtil.getViewText(view, "");
                    if (text.contains("查看")) {
                        showDreamDetail(position);
                    } else {
                        if (dreamCityBean.getIsBelongMyself() == 1) {
                            abortDream(position);
                        } else {
                            showSupportDreamDialog(position);
                        }
                    }
                    break;
                case R.id.lr_dianzan:
                    likeDream(position, true);
                    break;
                case R.id.lr_cai:
                    likeDream(position, false);
                    break;
                case R.id.lr_share:
                    showShareDialog(position);
                    break;
                case R.id.tv_report:
                    // The callback keeps the bean and position from the click and passes the
                    // chosen reason text to toReport.
                    singleChoiceFragment.showPopWindow(tvReport, (choiceIndex, chosenBeanChoice) -> toReport(dreamCityBean, chosenBeanChoice, position));
                    break;
            }
        });
    }

    private void toReport(DreamCityResponse.DreamCityBean dreamCityBean, String chosenBeanChoice, int position) {
        // On success the row at the kept position is removed; otherwise the server message is
        // shown.
        userViewModel.reportDream(dreamCityBean.getId(), chosenBeanChoice).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                if (response.isBizSuccessful()) {
                    showShortToast("举报成功");
                    rvAdapter.remove(position);
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });
    }

    private void showDreamDetail(int position) {
        DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        // The whole bean is handed to the detail activity, which opens for that entry.
        DreamDetail2Activity.start(getActivity(), dreamCityBean);
    }

    private void abortDream(int position) {//终结自定义的梦
        DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        // A dream already FINISHED gets no dialog.
        if (dreamCityBean.getStatus() == DreamCityStatus.FINISHED) {//已终止的梦不再处理
            return;
        }
        CommonInputDialog dialog = new CommonInputDialog.Builder().setListener(new OnInputClickListener() {
            @Override
            public void onClickButton(@NotNull View view, boolean isLeftButton, @Nullable String input) {
                // Only the left button confirms. The server message is shown either way, and on
                // success the bean is marked FINISHED and its row is removed.
                if (isLeftButton) {
                    DialogLoading.showDialog(getActivity());
                    userViewModel.abortDream(dreamCityBean.getId()).observe(NewHomeDreamCitySubFragment.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                        @Override
                        public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                            DialogLoading.cancelDialog();
                            showShortToast(response.getBizMessage());
                            if (response.isBizSuccessful()) {
                                dreamCityBean.setStatus(DreamCityStatus.FINISHED);
                                rvAdapter.remove(position);
                            }
                        }
                    });
                }
            }

            @Override
            public void onDismiss() {

            }
        }).setCancelable(true).setTitle("提示").setContent("如果心愿支持度达到50%，点击终止按钮会获得当前相应支持度比例的助梦基金，如果未到50%则视为放弃，你要继续您的心愿吗？")
                .setContentTextSize(11).setTitleTextSize(24).setContentGravityCenter(true).setTitleGravityCenter(true).showInputEditText(false).build();
        // The dialog is shown with the child fragment manager, so it belongs to this fragment.
        dialog.show(getChildFragmentManager(), "mEventType-msg");

    }

    private void showSupportDreamDialog(int position) {
        DonatePointDialog supportDreamDialog = new DonatePointDialog();
        supportDreamDialog.setDialogCancelable(true).setListener(new OnInputClickListener() {
            @Override
            public void onClickButton(@NotNull View view, boolean isLeftButton, @Nullable String input) {
                if (isLeftButton) {
                    // The entered text goes through NumberUtil.str2Int. supportDream rejects any
                    // result that is not positive.
                    supportDream(position, NumberUtil.str2Int(input, 10, 0));
                }
            }

            @Override
            public void onDismiss() {

            }
        }).show(getChildFragmentManager(), "dialog_donate");
    }

    private void likeDream(int position, boolean isLike) {
        DreamCityResponse.DreamCityBean contentBean = rvAdapter.getData().get(position);
        // A like value of 0 means no vote yet; below, 1 records a like and 2 a dislike. Any
        // nonzero value stops a second vote before a request is sent.
        if (contentBean.getLike() != 0) {
            return;
        }
        int dreamId = contentBean.getId();
        DialogLoading.showDialog(getActivity());
        userViewModel.likeDream(dreamId, isLike).observe(this, (ApiResponse<BaseRestData<Object>> response) -> {
            DialogLoading.cancelDialog();
            showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()) {
                // On success the vote and the matching total are updated on the local bean,
                // without reloading the list.
                if (isLike) {
                    contentBean.setLike(1);
                    contentBean.setLikeTotal(contentBean.getLikeTotal() + 1);
                } else {
                    contentBean.setLike(2);
                    contentBean.setHateTotal(contentBean.getHateTotal() + 1);
                }
                rvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showShareDialog(int position) {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.setOnSharePlatformClickListener(platformIndex -> {
            // Platform index 0 shares to WeChat friends; any other index shares to WeChat Moments.
            share2Platform(position, platformIndex == 0);
        });
        shareDialog.show(getChildFragmentManager(), "share_dialog");
    }

    private void share2Platform(int position, boolean isWx) {
        final DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        String url = dreamCityBean.getLink();
        // Without a link nothing is shared, and a toast explains why.
        if (TextUtils.isEmpty(url)) {
            showShortToast("暂无可分享的链接");
            return;
        }
        ArrayList<String> images = dreamCityBean.getPicList(0);
        // The share picture is the first photo from getPicList(0), or the icon when there are
        // none. The description joins subject and content with a colon.
        String imgUrl = (images == null || images.size() == 0) ? dreamCityBean.getIcon() : images.get(0);
        String desc = dreamCityBean.getSubject() + ":" + dreamCityBean.getContent();
        IShareAction.ShareInfo shareInfo = new IShareAction.ShareInfo(IShareAction.ShareType.LINK,
                isWx ? SharePlatformWeixin.INSTANCE : SharePlatformWeixinCircle.INSTANCE, null, null, url, desc, "我在一指盟的梦想之城许下了一个心愿，你会支持我吗？", imgUrl, R.mipmap.mall_logo, null);
        DialogLoading.showDialog(getActivity());
        shareLink(getActivity(), shareInfo, new IShareAction.ShareListener() {
            @Override
            public void onSuccess(@NotNull SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享成功");
                // The share count goes up locally first. The server is told afterwards, and its
                // result is only logged, so a failed report leaves the local count as it is.
                dreamCityBean.setShareTotal(dreamCityBean.getShareTotal() + 1);
                rvAdapter.notifyDataSetChanged();
                userViewModel.shareCountIncrease(dreamCityBean.getId()).observe(NewHomeDreamCitySubFragment.this, (ApiResponse<BaseRestData<Object>> resp) -> LoggerUtil.d("分享成功,增加分享次数结果: " + resp.getBizMessage()));
            }

            @Override
            public void onError(boolean haveToast, @NotNull SharePlatform sharePlatform, @org.jetbrains.annotations.Nullable Throwable throwable) {
                // Errors and cancels only close the loading dialog and show a toast; the counts
                // stay the same.
                DialogLoading.cancelDialog();
                showShortToast("分享失败");
            }

            @Override
            public void onCancel(@NotNull SharePlatform sharePlatform) {
                DialogLoading.cancelDialog();
                showShortToast("分享取消");
            }

            @Override
            public void onStart(@NotNull SharePlatform sharePlatform) {
            }
        });
    }

    private void supportDream(int position, int score) {
        // Zero or negative points are rejected before any lookup or request.
        if (score <= 0) {
            showShortToast("捐赠的积分无效");
            return;
        }
        DreamCityResponse.DreamCityBean dreamCityBean = rvAdapter.getData().get(position);
        MemSupportDreamRequestBody body = new MemSupportDreamRequestBody();
        body.setDreamCityId(dreamCityBean.getId());
        body.setScore(score);
        DialogLoading.showDialog(getActivity());
        userViewModel.supportDream(body).observe(this, (ApiResponse<BaseRestData<Object>> response) -> {
            DialogLoading.cancelDialog();
            showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()) {
                // On success page 1 is reloaded and the user info is fetched again into
                // GlobalPara.
                loadData(true);
                refreshUserInfo();
            }
        });
    }

    private void refreshUserInfo() {
        userViewModel.getUserInfo().observe(this, userInfoApiResponse -> {
            // A null response or null data leaves the global user info as it was.
            UserInfo userInfo = userInfoApiResponse == null ? null : userInfoApiResponse.getBizData();
            if (userInfo != null && userInfoApiResponse.isBizSuccessful()) {
                GlobalPara.getInstance().updateUserInfo(userInfo);
            }
        });
    }

    @Override
    protected void refreshData(int curPageNum) {
        // Nothing loads when canUpdateUi is false.
        if (!canUpdateUi()) {
            return;
        }
        // Any page up to 1 is treated as a fresh page 1 with the spinner. For example,
        // refreshData(0) loads page 1. The request goes through loadData(false), so it also shows
        // the loading dialog.
        if (curPageNum <= 1) {
            dataBinding.srlHome.setRefreshing(true);
            curPageNum = 1;
        }
        this.curPageNum = curPageNum;
        loadData(false);
    }

    private void loadData(boolean refresh) {
        // A refresh forces page 1 and uses the swipe spinner. A non-refresh keeps curPageNum and
        // shows the blocking dialog instead.
        if (refresh) {
            curPageNum = 1;
            dataBinding.srlHome.setRefreshing(true);
        } else {
            DialogLoading.showDialog(getActivity());
        }
        curPageNum = Math.max(1, curPageNum);
        // The request sends type, self, page, keyword, a fixed 0, the hottest flag and the ranking
        // flag. The callback reads curPageNum when the response arrives, not when it was sent.
        userViewModel.getDreamCityList(dreamType, self, curPageNum, searchSubject, 0, rankFlg[1], rankFlg[2]).observe(this, (ApiResponse<BaseRestData<DreamCityResponse>> response) -> {
            // Both indicators are cleared whatever the outcome, since either one may have been
            // shown.
            dataBinding.srlHome.setRefreshing(false);
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                DreamCityResponse bizData = response.getBizData();
                List<DreamCityResponse.DreamCityBean> list = bizData == null ? null : bizData.getList();
                LoggerUtil.d("什么鬼水电费" + new Gson().toJson(list));
                // An empty page ends paging. On page 1 it also clears the old rows.
                if (list == null || list.size() == 0) {
                    if (curPageNum == 1) {
                        rvAdapter.setNewData(new ArrayList<>());
                    }
                    rvAdapter.loadMoreEnd();
                    return;
                }
                if (curPageNum == 1) {
                    rvAdapter.setNewData(list);
                } else {
                    rvAdapter.addData(list);
                }
                // More pages remain while totalPage is greater than pageNum. For example,
                // totalPage 3 with pageNum 3 gives false, so loadMoreEnd runs and scrolling stops
                // requesting pages.
                boolean hasMore = bizData.getTotalPage() > bizData.getPageNum();
                rvAdapter.setEnableLoadMore(hasMore);
                if (hasMore) {
                    rvAdapter.loadMoreComplete();
                } else {
                    rvAdapter.loadMoreEnd();
                }
            } else {
                showShortToast(response.getBizMessage());
                // Stepping back means the next scroll asks for the failed page again. For example,
                // a failed page 4 sets curPageNum to 3, and the next bottom scroll requests 4.
                if (curPageNum > 1) {
                    curPageNum--;
                }
                rvAdapter.loadMoreFail();
            }
        });
    }

    /**
     * An image loader for XPopup viewers that uses Glide. loadImage requests the original size.
     * getImageFile blocks until the download ends and returns null after any exception. Glide
     * refuses that blocking get on the main thread, so it has to run on a background thread.
     */
    public class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            File file = null;
            try {
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }
    }
}
