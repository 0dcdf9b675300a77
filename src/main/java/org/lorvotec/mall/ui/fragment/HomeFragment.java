/*
 * Builds the shop home screen. A header holds banner ads, a scrolling reward-message line, cart
 * and message entries with an unread count, and three sort tabs, above a two-column product grid
 * that pages when the NestedScrollView reaches its bottom. Pull-to-refresh, tab taps and bottom
 * scrolls all go through refreshData, which sets currentPageNum and calls loadProductInfo.
 * loadProductInfo builds sort parameters from selectClassPosition and
 * selectClassPositionClickCount and requests the page from ProductViewModel. productRequestSeq
 * makes only the newest response count, and isLoadingProducts stops bottom scrolls from asking for
 * another page while one is loading.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Transformer;

import org.lorvotec.mall.api.bean.BaseRestData;
import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.HomeFragmentRvAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.databinding.FragmentHomeBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CategoryActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.util.ViewUtil;

public class HomeFragment extends BaseBindingFragment<FragmentHomeBinding> {
    private ProductViewModel productViewModel;
    private HomeFragmentRvAdapter rvAdapter;
    private int currentPageNum = 1;
    /**
     * Incremented for each product request; a response is applied only when its captured value
     * still matches, so older responses that arrive late are dropped.
     */
    private int productRequestSeq = 0;
    /**
     * True from sending a product request until the newest one answers; the bottom-scroll listener
     * checks it so the next page is not requested twice.
     */
    private boolean isLoadingProducts = false;
    //当前classTab选择的
    private int selectClassPosition = 0,selectClassPositionClickCount=0;
    /**
     * The titles map by index to the sort flags set in loadProductInfo: position 0 is new status,
     * 1 is sales, 2 is price.
     */
    private String[] tabLayoutTitles = new String[]{"新品", "销量", "价格"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home;
    }

    @Override
    protected void afterViewCreated(View rootView) {
        // Scoped to this fragment rather than to its activity.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        initRefreshLayout();
        View headRootView = initRvHeader();
        initRecyclerView(rootView, headRootView);
        loadBannerInfo();

        ViewUtil.enableTextViewMarquee(dataBinding.headerInclude.tvHomeNotificationBanner);
        //获奖信息
        GlobalPara.getInstance().getRewardMsgLiveData().observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> rewardMsgList) {
                // A null or empty list hides the marquee; otherwise all messages are joined into
                // one string, each followed by three tabs as spacing.
                int size = rewardMsgList == null ? 0 : rewardMsgList.size();
                dataBinding.headerInclude.tvHomeNotificationBanner.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
                if (size > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String msg : rewardMsgList) {
                        sb.append(msg);
                        sb.append("\t\t\t");
                    }
                    dataBinding.headerInclude.tvHomeNotificationBanner.setText(sb.toString());
                }
            }
        });
        //更新消息小红点
        GlobalPara.getInstance().getUnreadMsgCountLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null count is shown as 0 through the data binding.
                dataBinding.setUnreadMsgCount(integer == null ? 0 : integer);
            }
        });
    }

    private void initRefreshLayout() {
        dataBinding.srfHome.setColorSchemeResources(R.color.theme_yellow);
        // Pull-to-refresh always restarts at page 1.
        dataBinding.srfHome.setOnRefreshListener(() -> refreshData(1));
    }

    private void loadBannerInfo() {
        productViewModel.getHomeAdv(AdvType.TYPE_HOME).observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> advResponse) {
                // The assignment assumes the returned list is an ArrayList; another List type would
                // throw ClassCastException.
                ArrayList<HomeAdvInfo> list = advResponse.getBizData();
                // The banner shows only each ad's picture URL; with no ads it is hidden and its
                // auto-play stopped.
                int advSize = list == null ? 0 : list.size();
                dataBinding.headerInclude.bannerHome.setVisibility(advSize == 0 ? View.GONE : View.VISIBLE);
                if (advSize != 0) {
                    ArrayList<String> urls = new ArrayList<>();
                    for (HomeAdvInfo adv : list) {
                        urls.add(adv.getPic());
                    }
                    dataBinding.headerInclude.bannerHome
                            .setImages(urls);
                    dataBinding.headerInclude.bannerHome.start();
                } else {
                    dataBinding.headerInclude.bannerHome.stopAutoPlay();
                }
            }
        });
    }

    @Override
    protected void refreshData(int pageNum) {
        //if current page num =1 -> first
        if (pageNum <= 1) {
            // Page 1 also shows the refresh spinner, which the response in loadProductInfo turns
            // off; for example, refreshData(0) becomes page 1 with the spinner shown.
            dataBinding.srfHome.setRefreshing(true);
            pageNum=1;
        }
        currentPageNum=pageNum;
        loadProductInfo();
    }

    private void loadProductInfo() {
        GetProductListQueryParaBean paraBean=new GetProductListQueryParaBean();
        // Each setter gets true only for the selected tab, plus the shared click count. For
        // example, tapping tab 2 from another tab gives price sort true, the other two false, and
        // count 0.
        paraBean.setNewStatus(selectClassPosition==0,selectClassPositionClickCount)
                .setSaleSort(selectClassPosition==1,selectClassPositionClickCount)
                .setPriceSort(selectClassPosition==2,selectClassPositionClickCount);
        // Example: two quick tab taps send requests 1 and 2. If request 1's response arrives last,
        // 1 != 2 and it is ignored, leaving the adapter and isLoadingProducts as request 2 set
        // them.
        final int requestSeq = ++productRequestSeq;
        isLoadingProducts = true;
        productViewModel.getListPage(currentPageNum, paraBean.toMap()).observe(this, new Observer<ApiResponse<BaseRestData<ProductPageListBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ProductPageListBean>> response) {
                if (requestSeq != productRequestSeq) {
                    return;
                }
                isLoadingProducts = false;
                int totalPage=1;
                ProductPageListBean pageListBean = response.getBizData();
                if (null != pageListBean) {
                    totalPage=pageListBean.getTotalPage();
                    // A currentPageNum of 1 or lower replaces the grid's rows; higher pages append
                    // to them.
                    if (currentPageNum <= 1) {
                        rvAdapter.setNewData(pageListBean.getList());
                    } else {
                        rvAdapter.addData(pageListBean.getList());
                    }
                    boolean enable = pageListBean.getTotalPage() > pageListBean.getPageNum();
                    rvAdapter.setEnableLoadMore(enable);
                    if (enable) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    // A missing payload rolls currentPageNum back one page and marks load-more
                    // failed; totalPage stays 1 in this case.
                    currentPageNum--;
                    rvAdapter.loadMoreFail();
                }
                // This overrides the flag set above: loading more stays allowed only while
                // currentPageNum lies between 1 and totalPage - 1. Example: page 2 of 3 allows it,
                // page 3 of 3 does not, and after a missing payload totalPage is 1, so it is
                // turned off.
                boolean canContinue=(currentPageNum >= 1 && currentPageNum < totalPage);
                rvAdapter.setEnableLoadMore(canContinue);
                dataBinding.srfHome.setRefreshing(false);
            }
        });
    }

    /**
     * Wires the header's click targets, sets the banner to 3000 ms between slides with 4 offscreen
     * pages, builds the sort tabs, and returns the header's root view.
     */
    private View initRvHeader() {
        dataBinding.headerInclude.ivHomeCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryActivity.start(getActivity());
            }
        });
        dataBinding.headerInclude.ivHomeNotify.setTvUpDistance(2, 0);
        dataBinding.headerInclude.ivHomeNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new MessageEntranceFragment());
            }
        });
        dataBinding.headerInclude.iedtHome.setBackgroundColorAndRadius(Color.WHITE, 60);
        // The search field opens the category screen, the same target as the category icon.
        dataBinding.headerInclude.iedtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryActivity.start(getActivity());
            }
        });
        dataBinding.headerInclude.bannerHome.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000);

        dataBinding.headerInclude.ivHomeCart.setTvUpDistance(2, 0);
        dataBinding.headerInclude.ivHomeCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Activity(CartActivity.class);
            }
        });


        initClassTabLayout();

        return dataBinding.headerInclude.rlHomeHeader;
    }

    private void initClassTabLayout() {
        tabEntities.clear();
        for (String title : tabLayoutTitles) {
            CustomRankTabEntity rankTabEntity = new CustomRankTabEntity(title);
            // Each tab gets an icon for rank types 1, 0 and 256; only the tab at
            // selectClassPosition starts with type 1.
            rankTabEntity.updateRankTypeIcon(1, R.mipmap.rank_asc)
                    .updateRankTypeIcon(0, R.mipmap.rank_desc)
                    .updateRankTypeIcon(256, R.mipmap.rank_unspecial);
            tabEntities.add(rankTabEntity);
        }
        //默认新品第一条 升序
        ((CustomRankTabEntity) tabEntities.get(selectClassPosition)).updateRankType(1);
        dataBinding.headerInclude.ctlClass.setTabData(tabEntities);
        // Select and reselect both go to updateTabSelectInfo, so tapping the current tab again
        // moves its sort state on.
        dataBinding.headerInclude.ctlClass.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabSelectInfo(position);
            }

            @Override
            public void onTabReselect(int position) {
                updateTabSelectInfo(position);
            }
        });
    }

    private void updateTabSelectInfo(int currentTabPos) {
        // Switching tabs sets the count to -1 so that the increment below starts the new tab at 0.
        if (currentTabPos!=selectClassPosition){
            selectClassPositionClickCount=-1;
        }
        //记录点击次数，在三种排序状态间循环
        selectClassPositionClickCount=(selectClassPositionClickCount+1)%3;
        selectClassPosition=currentTabPos;
        // Example: moving from tab 0 to tab 1 gives count 0, and tapping tab 1 again gives 1, then
        // 2, then 0. The entity reports whether its rank type changed, and only then is the tab
        // layout's selection redrawn.
        boolean update= ((CustomRankTabEntity) tabEntities.get(currentTabPos)).updateRankTypeByClickCount(selectClassPositionClickCount);
        if (update){
            CustomRankTabEntity.updateCommonTabLayoutSelection(dataBinding.headerInclude.ctlClass);
        }
        // Every tap, changed or not, reloads from page 1.
        refreshData(1);
    }

    private void initRecyclerView(View rootView, View headerView) {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmpty.setText("暂无数据~");
        RecyclerView rvHome = rootView.findViewById(R.id.rv_home);
        rvAdapter = new HomeFragmentRvAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // loading more is triggered by the scroll listener below
            }
        }, rvHome);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens the product detail with the product's id and its shop id.
                ProductBriefInfo bean = rvAdapter.getData().get(position);
                ProductDetailActivity.start(getActivity(), bean.getId(), bean.getShopId());
            }
        });


        // Two-column grid with a divider decoration for each direction.
        rvHome.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvHome.setAdapter(rvAdapter);
        rvHome.addItemDecoration(new ColorDividerItemDecoration(getActivity(),
                0, R.color.divider_gray));//水平方向
        rvHome.addItemDecoration(new ColorDividerItemDecoration(getActivity(),
                1, R.color.divider_gray));//垂直方向
        dataBinding.nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Same bottom test as the rank list: scrollY equals content height minus viewport
                // height. The next page is requested only when load-more is enabled and no product
                // request is still awaiting its response.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (rvAdapter.isLoadMoreEnable() && !isLoadingProducts) {
                        refreshData(currentPageNum + 1);
                    }
                }
            }
        });
    }


}
