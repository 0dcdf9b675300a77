/*
 * Shows a tabbed, two-column product grid with an optional advertising banner, a scrolling
 * reward-message ticker and a sales progress bar. afterViewCreated reads the arguments from
 * newInstance and wires the tabs, banner, refresh layout and list. Within this class, product
 * pages load only through refreshData, which sets currentPageNum and then asks the
 * ProductViewModel for one page of products and for sales statistics. selfType, chosen by the tab
 * bar, is shared by the product query, the statistics call, the sales wording and item clicks.
 * Paging state is split between currentPageNum and the adapter's load-more flag: the page observer
 * sets the flag and the scroll listener reads it.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.xw.repo.BubbleSeekBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SubSelfProductFragmentRvAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.ProductStatisticsInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.StringUtil;
import org.lorvotec.mall.util.ViewUtil;

public class SubSelfProductFragment extends BaseFragment {

    /**
     * Argument keys written by newInstance and read back in afterViewCreated. The shop id uses the
     * literal key "key_shopId" in both places, so the two must change together.
     */
    public static final String KEY_PRODUCT_TYPE = "key_product_type";
    public static final String KEY_HIDE_BANNER = "key_hide_banner";
    public static final String KEY_HIDE_SELL_PROGRESS = "key_hide_sell_progress";


    @BindView(R.id.banner_sub_self_product)
    Banner banner;
    @BindView(R.id.srf_sub_self_product)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_sub_self_product)
    RecyclerView rv;
    @BindView(R.id.ll_sell_progress)
    View llSellProgress;
    @BindView(R.id.ctl_class)
    CommonTabLayout tabLayout;
    @BindView(R.id.ll_middle)
    LinearLayout ll_middle;
    @BindView(R.id.ll_middle_two)
    LinearLayout ll_middle_two;
    @BindView(R.id.nsv_home_self)
    NestedScrollView nsvHomeSelf;
    @BindView(R.id.tv_product_sale)
    TextView tvProductSale;
    @BindView(R.id.bsb_progress)
    BubbleSeekBar bsbSellProgress;
    @BindView(R.id.tv_product_quantity)
    TextView tvProductQuantity;
    @BindView(R.id.view_banner_bg_yellow)
    View bannerYellowBg;
    @BindView(R.id.tv_home_self_notification_banner)
    TextView tvHomeSelfNotificationBanner;
    @BindView(R.id.tv_stylist)
    TextView tv_stylist;
    /**
     * Index of the tab whose rank mode is being cycled; only updateTabSelectInfo changes it.
     */
    private int selectClassPosition = 0;
    /**
     * Reselect counter, kept in the range 0 to 2 and passed to the tab entity to pick its rank
     * mode.
     */
    private int selectClassPositionClickCount = 0;
    private String[] tabLayout_titles = {"轻奢单品", "心动配对", "创意DIY"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Page requested by the latest load. Page 1 replaces the list, higher pages append, and a
     * response with no body steps it back by one.
     */
    private int currentPageNum = 1;
    /**
     * Defaults to 1 when the argument is missing. It is compared with ProductPageType.TYPE_HOME to
     * decide whether it is sent as a category id.
     */
    private int productPageType = 0;
    /**
     * Stays Integer.MIN_VALUE only when the arguments lack the key; the one-argument newInstance
     * passes 0.
     */
    private int shopId = Integer.MIN_VALUE;
    private boolean hideBanner = false;
    private boolean hideSellProgress = false;

    private SubSelfProductFragmentRvAdapter rvAdapter;
    /**
     * Advertisement list from the latest banner response. The banner click listener indexes into
     * it, so it must keep the same order as the image URLs.
     */
    private ArrayList<HomeAdvInfo> bizData;
    private ProductViewModel productViewModel;
    /**
     * Set to the tab position plus one when a tab is selected. Read by the product query, the
     * statistics call, the sales wording and item clicks.
     */
    public int selfType = ProductPageType.LUXURY;

    /**
     * Builds the fragment with shop id 0 and both the banner and the sales progress shown.
     */
    public static SubSelfProductFragment newInstance(int productType) {
        return newInstance(productType, 0, false, false);
    }

    public static SubSelfProductFragment newInstance(int productType, int shopId, boolean hideBanner, boolean hideSellProgress) {
        SubSelfProductFragment fragment = new SubSelfProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_PRODUCT_TYPE, productType);
        bundle.putInt("key_shopId", shopId);
        bundle.putBoolean(KEY_HIDE_BANNER, hideBanner);
        bundle.putBoolean(KEY_HIDE_SELL_PROGRESS, hideSellProgress);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_self_product_sub;
    }


    @Override
    protected void afterViewCreated(View view) {
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);

        // Missing arguments leave the field defaults in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            productPageType = bundle.getInt(KEY_PRODUCT_TYPE, 1);
            shopId = bundle.getInt("key_shopId", Integer.MIN_VALUE);
            hideBanner = bundle.getBoolean(KEY_HIDE_BANNER, false);
            hideSellProgress = bundle.getBoolean(KEY_HIDE_SELL_PROGRESS, false);
        }

        // Shows the second middle bar only while selfType is DIY.
        updateViewVisibility(ll_middle_two, selfType == ProductPageType.DIY);

        initClassTabLayout();
        tv_stylist.setText(StringUtil.addUnderLine("设计师排行"));
        tv_stylist.setOnClickListener(view1 -> showFragment(new DesignerRankFragment()));
        if (hideBanner) {
            banner.setVisibility(View.GONE);
            bannerYellowBg.setVisibility(View.GONE);
        }
        if (hideSellProgress) {
            llSellProgress.setVisibility(View.GONE);
        }
        ViewUtil.enableTextViewMarquee(tvHomeSelfNotificationBanner);
        // Reward messages are joined into one marquee line with three tabs between them; a null or
        // empty list hides the ticker. Passing this fragment as owner ties the updates to its
        // lifecycle.
        GlobalPara.getInstance().getRewardMsgLiveData().observe(this, rewardMsgs -> {
            int size = rewardMsgs == null ? 0 : rewardMsgs.size();
            tvHomeSelfNotificationBanner.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            if (size > 0) {
                StringBuilder sb = new StringBuilder();
                for (String msg : rewardMsgs) {
                    sb.append(msg).append("\t\t\t");
                }
                tvHomeSelfNotificationBanner.setText(sb.toString());
            }
        });
        initRefreshLayout();
        initBanner();
        initRecyclerView();//初始化RecyclerView
        loadBannerInfo();//广告
    }

    /**
     * 分类选择
     */
    private void initClassTabLayout() {
        // Rebuilds the entities from the titles so that repeated calls don't duplicate tabs. The
        // entity at selectClassPosition starts with rank type 1.
        tabEntities.clear();
        for (String title : tabLayout_titles) {
            tabEntities.add(new CustomRankTabEntity(title));
        }
        ((CustomRankTabEntity) tabEntities.get(selectClassPosition)).updateRankType(1);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The third tab (position 2) swaps ll_middle for ll_middle_two; the other tabs
                // show ll_middle.
                ll_middle.setVisibility(position != 2 ? View.VISIBLE : View.GONE);
                ll_middle_two.setVisibility(position != 2 ? View.GONE : View.VISIBLE);
                // Positions 0, 1 and 2 become selfType 1, 2 and 3, and the list reloads from page
                // 1.
                selfType = position + 1;
                refreshData(1);
            }

            @Override
            public void onTabReselect(int position) {
                updateTabSelectInfo(position);
            }
        });
    }

    /**
     * Cycles the rank mode of the reselected tab. Example: with tab 0 current and a count of 0,
     * three reselects give counts 1, 2 and 0; reselecting tab 1 next resets the count to -1, which
     * is then incremented to 0. The tab layout is redrawn only when the entity reports a change,
     * and the list always reloads from page 1.
     */
    private void updateTabSelectInfo(int position) {
        if (position != selectClassPosition) {
            //点击了其他tab
            selectClassPositionClickCount = -1;
        }
        selectClassPositionClickCount++;
        selectClassPositionClickCount = selectClassPositionClickCount % 3;
        selectClassPosition = position;
        boolean changed = ((CustomRankTabEntity) tabEntities.get(position)).updateRankTypeByClickCount(selectClassPositionClickCount);
        if (changed) {
            CustomRankTabEntity.updateCommonTabLayoutSelection(tabLayout);
        }
        refreshData(1);
    }

    private void initRefreshLayout() {
        // Pull-to-refresh always restarts at page 1.
        mSrl.setOnRefreshListener(() -> refreshData(1));
    }

    /**
     * 广告
     */
    private void initBanner() {
        // Images rotate every 3000 ms, with up to 4 off-screen pages kept.
        banner.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener(position -> {
                    // The banner position indexes bizData. Jump type 0 opens the shop detail for
                    // typeId; any other value opens the product detail for typeId.
                    int jumpType = bizData.get(position).getJumpType();
                    int typeId = bizData.get(position).getTypeId();
                    if (jumpType == 0) {
                        showFragment(ShopDetailFragment.newInstance(typeId));
                    } else {
                        ProductDetailActivity.start(getActivity(), typeId, 0);
                    }
                });
    }

    private void loadBannerInfo() {
        // With the banner hidden, no advertisement request is made and bizData stays null.
        if (hideBanner) {
            return;
        }
        productViewModel.getHomeAdv(AdvType.TYPE_SELF_PRODUCT).observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> baseRestDataApiResponse) {
                bizData = baseRestDataApiResponse.getBizData();
                // A null or empty list hides the banner and its yellow background and stops
                // auto-play. Otherwise one picture URL per entry is loaded, in list order, and
                // playback starts.
                int size = bizData == null ? 0 : bizData.size();
                banner.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                bannerYellowBg.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                if (size != 0) {
                    ArrayList<String> url = new ArrayList<>();
                    for (HomeAdvInfo info : bizData) {
                        url.add(info.getPic());
                    }
                    banner.setImages(url);
                    banner.start();
                } else {
                    banner.stopAutoPlay();
                }
            }
        });
    }


    private void initRecyclerView() {
        //空View
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无数据~");
        // The adapter starts with no data and receives selfType as it is at creation time; the
        // empty view shows while the list has no items.
        rvAdapter = new SubSelfProductFragmentRvAdapter(null, selfType);
        rvAdapter.setEmptyView(emptyView);
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, rv);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the product detail with the item's id and shop id, with a flag that is
                // true when selfType is DIY.
                ProductBriefInfo dataItem = rvAdapter.getData().get(position);
                ProductDetailActivity.start(getActivity(), dataItem.getId(), dataItem.getShopId(), selfType == ProductPageType.DIY);
            }
        });

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(rvAdapter);
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_shopping_cart) {
                    showShortToast("功能未实现: 购物车, position=" + position);
                }
            }
        });

        // The list sits inside a NestedScrollView, so the end of the list is found from the scroll
        // position: scrollY equals content height minus viewport height only at the bottom.
        // Example: with content of 2400 px and a viewport of 1600 px, the next page is requested
        // at scrollY 800, and only while the adapter's load-more flag is on.
        nsvHomeSelf.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && rvAdapter.isLoadMoreEnable()) {
                    refreshData(currentPageNum + 1);
                }
            }
        });
    }

    /**
     * Builds the query from shopId and selfType, adding productPageType as a category id unless it
     * is TYPE_HOME, then observes one page for currentPageNum.
     */
    private void loadProductInfo() {
        GetProductListQueryParaBean para = new GetProductListQueryParaBean();
        if (productPageType == ProductPageType.TYPE_HOME) {
            para.setShopId(shopId).setSelfType(selfType);
        } else {
            para.setShopId(shopId).setSelfType(selfType).setCategoryId(productPageType);
        }
        if (selectClassPosition == 3) {
            showShortToast("功能未实现: 3-筛选");
        }
        productViewModel.getListPage(currentPageNum, para.toMap()).observe(this, new Observer<ApiResponse<BaseRestData<ProductPageListBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ProductPageListBean>> response) {
                // A null body takes the failure branch: currentPageNum drops by one so it names
                // the last page actually shown, and totalPage stays 1.
                ProductPageListBean dataBean = response.getBizData();
                int totalPage = 1;
                if (dataBean != null) {
                    totalPage = dataBean.getTotalPage();
                    // Page 1 or below replaces the adapter data; later pages append.
                    if (currentPageNum <= 1) {
                        rvAdapter.setNewData(dataBean.getList());
                    } else {
                        rvAdapter.addData(dataBean.getList());
                    }
                    // Compares the server's total pages with its page number to choose between
                    // loadMoreComplete and loadMoreEnd.
                    boolean hasNextPage = dataBean.getTotalPage() > dataBean.getPageNum();
                    rvAdapter.setEnableLoadMore(hasNextPage);
                    if (hasNextPage) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    currentPageNum--;
                    rvAdapter.loadMoreFail();
                }
                // This last call decides the load-more flag that the scroll listener reads.
                // Example: page 1 of 3 enables it and page 3 of 3 disables it. After page 2 comes
                // back with no body, currentPageNum is 1 and totalPage is 1, so it is disabled.
                rvAdapter.setEnableLoadMore(!(currentPageNum < 1 || currentPageNum >= totalPage));
                // Ends the spinner started by refreshData in both outcomes.
                mSrl.setRefreshing(false);
            }
        });


    }

    /**
     * Skipped entirely when the sales progress is hidden; otherwise fetches sold and stock counts
     * for the current selfType.
     */
    private void getProductStatisticsInfo() {
        if (hideSellProgress) {
            return;
        }
        productViewModel.getProductStatistics(selfType).observe(this, new Observer<ApiResponse<BaseRestData<ProductStatisticsInfo>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ProductStatisticsInfo>> productStatisticsInfoApiResponse) {
                ProductStatisticsInfo productStatisticsInfo = productStatisticsInfoApiResponse.getBizData();
                if (productStatisticsInfo != null) {
                    int totalQuantity = productStatisticsInfo.getStockQuantity();
                    int currentSaleQuantity = productStatisticsInfo.getSaleQuantity();
                    // The unit is 单 for LUXURY and 对 for every other selfType.
                    String unit = selfType == ProductPageType.LUXURY ? "单" : "对";
                    String append = "当前售出第" + NumberUtil.toWan(currentSaleQuantity) + unit;
                    SpannableString sp = new SpannableString(append);
                    // The span runs from just after 第 to the first occurrence of the unit, so only
                    // the count returned by NumberUtil.toWan is coloured theme red, underlined and
                    // bolded.
                    int start = append.indexOf("第") + 1;
                    int end = append.indexOf(unit);
                    sp.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.theme_red)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvProductSale.setText(sp);
                    // Progress is the sold count times 100, divided by the stock times 10000.
                    // Example: 50000 sold with a stock of 10 gives 50000 * 100 / 100000 = 50.
                    bsbSellProgress.setProgress(currentSaleQuantity * 100.f / (totalQuantity * 10000));
                }
            }
        });
    }


    /**
     * Entry point for every load. It returns early when canUpdateUi() is false, clamps page
     * numbers of 1 or less to 1 and shows the refresh spinner, stores the page, then requests
     * products and statistics. Statistics are fetched again for every page, including appended
     * ones.
     */
    @Override
    protected void refreshData(int pageNum) {
        if (!canUpdateUi()) {
            return;
        }
        if (pageNum <= 1) {
            mSrl.setRefreshing(true);
            pageNum = 1;
        }
        currentPageNum = pageNum;
        loadProductInfo();
        getProductStatisticsInfo();
    }

}
