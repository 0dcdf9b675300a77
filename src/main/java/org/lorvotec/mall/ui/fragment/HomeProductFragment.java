/*
 * Shows a product feed with a top ad banner and a two-column grid of products that loads page by
 * page. For the home page type it also shows a middle banner, shortcut cards and a four-tab filter
 * bar. The page type is read from the arguments in afterViewCreated, which also wires the
 * listeners and loads the banners. refreshData sets currentPageNum and calls loadProductInfo,
 * which turns the tab-chosen flags into query parameters and then replaces or appends the grid
 * data. Pull-to-refresh is enabled only while the app bar is fully expanded, and scrolling the
 * NestedScrollView to its bottom requests the next page.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import org.lorvotec.mall.api.bean.BaseRestData;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.HomeFragmentRvAdapter;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.DaySearchActivity;
import org.lorvotec.mall.ui.activity.FashionAreaActivity;
import org.lorvotec.mall.ui.activity.MyCouponActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.activity.RecruitAreaManagerActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.GridSectionAverageGapItemDecoration;
import org.lorvotec.mall.util.LiveDataBus;

/**
 * 首页-全部商品
 **/
public class HomeProductFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the page type.
     */
    private static final String KEY_PRODUCT_TYPE = "key_home_type";

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;
    @BindView(R.id.srf_sub_self_product)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.coordinatortablayout)
    CoordinatorLayout coordinatortablayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_home_self_notification_banner)
    TextView tvHomeSelfNotificationBanner;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.cv_top)
    CardView cv_top;
    @BindView(R.id.cv_bottom)
    CardView cv_bottom;

    @BindView(R.id.ctl_class)
    CommonTabLayout tabLayout;
    @BindView(R.id.nsv_home_self)
    NestedScrollView nsvHomeSelf;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.banner_sub_self_product)
    Banner banner;
    @BindView(R.id.banner_middle_product)
    Banner banner_middle_product;
    @BindView(R.id.view_banner_bg_yellow)
    View bannerYellowBg;
    @BindView(R.id.cv_day_search)
    CardView cvDaySearch;
    @BindView(R.id.cv_coupon)
    CardView cvCoupon;
    @BindView(R.id.iv_you_like)
    ImageView ivYouLike;
    @BindView(R.id.rv_you_like)
    RecyclerView rvYouLike;
    @BindView(R.id.ll_middle_item)
    LinearLayout llMiddleItem;

    /**
     * Index into tabEntities of the tab carrying the rank marker; it is also read by
     * updateTabSelectInfo.
     */
    private int selectClassPosition = 0;
    /**
     * Counts repeated clicks on the same tab, cycling 0, 1, 2.
     */
    private int selectClassPositionClickCount = 0;
    private String[] tabLayoutTitles = {"好货推荐", "推荐新品", "优惠专区", "人气商品"};
    /**
     * Top banner ads in display order, so a banner position indexes this list directly in the
     * click handler.
     */
    private ArrayList<HomeAdvInfo> bizData;
    private ArrayList<HomeAdvInfo> middleBannerData;

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * TYPE_HOME, or any other value, which loadProductInfo sends as the category id.
     */
    private int productPageType = ProductPageType.TYPE_HOME;
    private ProductViewModel productViewModel;
    private HomeFragmentRvAdapter rvAdapter;
    /**
     * One-based page number of the latest request, stepped back by one when a response carries no
     * data.
     */
    private int currentPageNum = 1;
    /**
     * Last app bar offset: 0 when fully expanded and negative while collapsing.
     */
    private int appBarVerticalOffset;
    /**
     * Previous scroll Y of the NestedScrollView; the fab scrolls back to the top only when it is
     * not zero.
     */
    private int nsvHomeSelfY = 0;
    /**
     * Query flags set by the tab listener, with exactly one of them (plus saleSort) true after any
     * tab select.
     */
    private boolean newStatus, hasCoupon, commentSort;
    private List<ImageView> mImageViewsList = new ArrayList<>();
    private YouLikeAdapter rvAdapterYouLike;

    /**
     * When the arguments carry no type, afterViewCreated falls back to TYPE_HOME.
     */
    public static HomeProductFragment newInstance(int productType) {
        HomeProductFragment fragment = new HomeProductFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_PRODUCT_TYPE, productType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterViewCreated(View view) {

        // The ViewModel is scoped to this fragment, so it survives configuration changes.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);

        Bundle arguments = getArguments();
        if (null != arguments) {
            this.productPageType = arguments.getInt(KEY_PRODUCT_TYPE, ProductPageType.TYPE_HOME);

        }

        // The middle shortcut items and the filter tabs are shown only for the home page type.
        updateViewVisibility(llMiddleItem, this.productPageType == ProductPageType.TYPE_HOME);
        updateViewVisibility(tabLayout, this.productPageType == ProductPageType.TYPE_HOME);

        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarVerticalOffset = verticalOffset;

                // The offset is 0 only when the bar is fully expanded. Enabling swipe-refresh only
                // then keeps the refresh gesture from competing with collapsing the bar.
                if (verticalOffset >= 0) {
                    mSrl.setEnabled(true);
                } else {
                    mSrl.setEnabled(false);
                }
            }
        });

        // The views and listeners are set up before loadBannerInfo, so the banners are configured
        // when the ad responses arrive.
        initMiddleLayout();
        initClassTabLayout();
        initRefreshLayout();
        initRecyclerView(view);

        banner.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener(position -> {
                    int jumpType = bizData.get(position).getJumpType();
                    int typeId = bizData.get(position).getTypeId();
                    // A jumpType of 0 opens the shop page for typeId. Any other value treats
                    // typeId as a product id and opens the product detail with shop id 0.
                    if (0 == jumpType) {
                        showFragment(ShopDetailFragment.newInstance(typeId));
                    } else {
                        ProductDetailActivity.start(getActivity(), typeId, 0);
                    }
                });

        banner_middle_product.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(2000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        int jumpType = middleBannerData.get(position).getJumpType();
                        int typeId = middleBannerData.get(position).getTypeId();
                        if (0 == jumpType) {
                            showFragment(ShopDetailFragment.newInstance(typeId));
                        } else {
                            ProductDetailActivity.start(getActivity(), typeId, 0);
                        }
                    }
                });

        loadBannerInfo();
    }

    private void initMiddleLayout() {
        mImageViewsList.add(ivTop);
        mImageViewsList.add(ivBottom);

        // Scrolls the content back to the top, when it has moved, and re-expands the app bar.
        fab.setOnClickListener(v -> {
            if (nsvHomeSelfY != 0)
                nsvHomeSelf.smoothScrollTo(0, 0);
            app_bar.setExpanded(true);
        });

        cvDaySearch.setOnClickListener(v -> this.jump2Activity(DaySearchActivity.class));

        cvCoupon.setOnClickListener(v -> MyCouponActivity.start(getContext()));

        banner_middle_product.setOnClickListener(v -> {
            // An empty middle banner list makes a plain click do nothing. Otherwise the first ad
            // decides the target, using the same jumpType rule as the banner click handlers.
            if (middleBannerData.size() == 0) return;

            if (middleBannerData.get(0).getJumpType() == 0) {
                showFragment(ShopDetailFragment.newInstance(middleBannerData.get(0).getTypeId()));
            } else {
                ProductDetailActivity.start(getActivity(), middleBannerData.get(0).getTypeId(), 0);
            }
        });

        ivTop.setOnClickListener(v -> jump2Activity(FashionAreaActivity.class));
        ivBottom.setOnClickListener(v -> jump2Activity(RecruitAreaManagerActivity.class));
    }

    /**
     * Builds one CustomRankTabEntity per title and gives the currently selected tab rank type 1
     * before handing the list to the tab layout.
     */
    private void initClassTabLayout() {
        tabEntities.clear();
        for (String title : tabLayoutTitles) {
            tabEntities.add(new CustomRankTabEntity(title));
        }

        ((CustomRankTabEntity) tabEntities.get(selectClassPosition)).updateRankType(1);
        tabLayout.setTabData(tabEntities);

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each case makes one flag true and clears the others: tab 0 sets sale sort, 1 new
                // items, 2 has coupon, 3 comment sort. The flags become query parameters in
                // loadProductInfo, and refreshData(1) reloads from the first page.
                switch (position) {
                    case 0:
                        saleSort = true;
                        newStatus = false;
                        hasCoupon = false;
                        commentSort = false;
                        break;
                    case 1:
                        newStatus = true;
                        saleSort = false;
                        hasCoupon = false;
                        commentSort = false;
                        break;
                    case 2:
                        hasCoupon = true;
                        saleSort = false;
                        newStatus = false;
                        commentSort = false;
                        break;
                    case 3:
                        commentSort = true;
                        saleSort = false;
                        newStatus = false;
                        hasCoupon = false;
                        break;
                }

                refreshData(1);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void updateTabSelectInfo(int index) {
        // Switching to a new tab resets the counter to -1, so the increment below yields 0.
        // Repeated clicks on the same tab then give 1, 2, 0, and so on. The selection is redrawn
        // only when the entity reports that its rank type changed.
        if (index != selectClassPosition)
            selectClassPositionClickCount = -1;
        selectClassPositionClickCount = (selectClassPositionClickCount + 1) % 3;
        this.selectClassPosition = index;

        if (((CustomRankTabEntity) tabEntities.get(index)).
                updateRankTypeByClickCount(selectClassPositionClickCount))
            CustomRankTabEntity.updateCommonTabLayoutSelection(tabLayout);

        refreshData(1);
    }

    private void initRefreshLayout() {
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(1);
            }
        });

        nsvHomeSelf.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Stores the old Y, so after the first scroll back to the top the fab still sees a
                // non-zero value.
                nsvHomeSelfY = oldScrollY;
                // 判断是否滑到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Only requests the next page while the adapter still allows loading more,
                    // which loadProductInfo turns off on the last page.
                    if (rvAdapter.isLoadMoreEnable()) {
                        refreshData(currentPageNum + 1);
                    }
                }
            }
        });
    }

    private void initRecyclerView(View view) {
        // The view is inflated with no parent because the adapter attaches it as the empty view.
        View v = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) v.findViewById(R.id.tv_empty_tip)).setText("暂无数据~");

        RecyclerView recyclerView = view.findViewById(R.id.rv_home);
        rvAdapter = new HomeFragmentRvAdapter(null);
        rvAdapter.setEmptyView(v);
        rvAdapter.setOnLoadMoreListener(() -> {
        }, recyclerView);

        // Opens the tapped product with its own product id and shop id.
        rvAdapter.setOnItemClickListener((adapter, view1, position) -> {
            ProductBriefInfo value = rvAdapter.getData().get(position);
            ProductDetailActivity.start(getActivity(), value.getId(), value.getShopId());
        });

        // Two-column grid; the decoration evens out the gaps between items.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new GridSectionAverageGapItemDecoration(100f, 100f, 10f, 10f));
        recyclerView.setAdapter(rvAdapter);
    }

    private void initLikeRecyclerView() {
        View v = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) v.findViewById(R.id.tv_empty_tip)).setText("暂无推荐~");

        rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(v);
        // Opens the tapped recommendation's product detail with its id and shop id.
        rvAdapterYouLike.setOnItemClickListener((adapter, view1, position) -> {
            YouLikeResponse value = rvAdapterYouLike.getData().get(position);
            ProductDetailActivity.start(getActivity(), value.getId(), value.getShopId());
        });
        rvYouLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvYouLike.setAdapter(rvAdapterYouLike);

        // Each emission of the global recommendation list replaces the adapter data.
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeResponses) {
                rvAdapterYouLike.setNewData(youLikeResponses);
            }
        });
    }

    private void loadBannerInfo() {
        // A null or empty list hides the banner and stops auto-play. Otherwise the picture URLs
        // are collected in list order, so each banner position matches its index in bizData.
        productViewModel.getHomeAdv(AdvType.TYPE_HOME).observe(this, (ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> response) -> {
            bizData = response.getBizData();
            int size = bizData == null ? 0 : bizData.size();
            banner.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            if (size != 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (HomeAdvInfo item : bizData) {
                    arrayList.add(item.getPic());
                }
                banner.setImages(arrayList);
                banner.start();
            } else {
                banner.stopAutoPlay();
            }
        });

        // The middle banner is requested only for the home page type.
        if (this.productPageType != ProductPageType.TYPE_HOME) return;

        productViewModel.getHomeAdv(AdvType.TYPE_HOME_MIDDLE).observe(this, (ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> response) -> {
            middleBannerData = response.getBizData();
            ArrayList<HomeAdvInfo> bizList = response.getBizData();
            int size = bizList == null ? 0 : bizList.size();
            banner_middle_product.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            if (size != 0) {
                ArrayList<String> arrayList = new ArrayList<>();
                for (HomeAdvInfo item : bizList) {
                    arrayList.add(item.getPic());
                }
                banner_middle_product.setImages(arrayList);
                banner_middle_product.start();
            } else {
                banner_middle_product.stopAutoPlay();
            }
        });
    }

    private boolean saleSort = true;

    private void loadProductInfo() {
        GetProductListQueryParaBean paraBean = new GetProductListQueryParaBean();
        if (this.productPageType == ProductPageType.TYPE_HOME) {
            // The home type sends only the four flags. Any other type also sends productPageType
            // as the category id.
            paraBean.setNewStatus(newStatus, 0)
                    .setSaleSort(saleSort, 0)
                    .setHasCoupon(hasCoupon, 0)
                    .setCommentSort(commentSort, 0);
        } else {
            paraBean.setNewStatus(newStatus, 0)
                    .setSaleSort(saleSort, 0)
                    .setHasCoupon(hasCoupon, 0)
                    .setCommentSort(commentSort, 0)
                    .setCategoryId(this.productPageType);
        }
        productViewModel.getListPage(currentPageNum, paraBean.toMap())
                .observe(this, (ApiResponse<BaseRestData<ProductPageListBean>> prodPageList) -> {

                    // Posts "hide" on the onHideLoading channel of LiveDataBus whenever a page
                    // response arrives, whether or not it has data.
                    LiveDataBus.get().with("onHideLoading").postValue("hide");

                    // Stays 1 when the response has no data, which feeds the load-more check
                    // below.
                    int totalPage = 1;
                    if (prodPageList.getBizData() != null) {

                        ProductPageListBean pageListBean = prodPageList.getBizData();
                        totalPage = pageListBean.getTotalPage();
                        // Page 1 replaces the grid contents, and later pages are appended.
                        if (currentPageNum <= 1)
                            rvAdapter.setNewData(pageListBean.getList());
                        else
                            rvAdapter.addData(pageListBean.getList());

                        // Paging ends once the total page count is at most the returned page
                        // number. For example, total 3 and page 3 marks the end.
                        boolean upToDate = pageListBean.getTotalPage() <= pageListBean.getPageNum();
                        rvAdapter.setEnableLoadMore(!upToDate);
                        if (!upToDate) {
                            rvAdapter.loadMoreComplete();
                        } else {
                            rvAdapter.loadMoreEnd();

                            if (productPageType == ProductPageType.TYPE_HOME) {

                            }

                        }
                    } else {
                        // Steps the page back so the next bottom-scroll asks for the same page
                        // again. For example, a failed request for page 3 leaves 2, and the next
                        // scroll requests 3.
                        currentPageNum = currentPageNum - 1;
                        rvAdapter.loadMoreFail();
                    }

                    // This line decides the final load-more state. For example, a failed first
                    // page leaves currentPageNum 0 with totalPage 1, so loading more is disabled.
                    rvAdapter.setEnableLoadMore(!(currentPageNum < 1 || currentPageNum >= totalPage));

                    // The refresh spinner is stopped after every response, whether it succeeded or
                    // failed.
                    mSrl.setRefreshing(false);
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_product_sub;
    }

    @Override
    protected void refreshData(int pageIndex) {
        // Returns at once when canUpdateUi reports false.
        if (!canUpdateUi()) return;
        // Any index of 1 or below is treated as a full reload from page 1 with the spinner shown.
        // Higher pages come from the scroll listener.
        if (pageIndex <= 1) {
            pageIndex = 1;
            mSrl.setRefreshing(true);
        }

        ///从新查询同时清空猜你喜欢
        rvYouLike.setAdapter(null);
        // Must be set before loadProductInfo, which reads currentPageNum for the request and for
        // choosing whether to replace or append.
        currentPageNum = pageIndex;
        loadProductInfo();
    }
}
