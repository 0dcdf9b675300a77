/*
 * Shows one shop's page: a header bound to shop details with an optional image banner, a search
 * box, three sort tabs and a two-column product grid paged through ProductViewModel. The shop id
 * comes from the fragment arguments, and shop details are requested from UserViewModel once the
 * view exists. Submitting a search or tapping a tab restarts the product list at page 1 through
 * refreshData. Reaching the bottom of the scroll view asks for the next page, and a generation
 * counter drops results that belong to a list already restarted.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SubSelfProductFragmentRvAdapter;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.ShopDetailInfoBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.databinding.FragmentShopDetailBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.StringUtil;

public class ShopDetailFragment extends BaseBindingFragment<FragmentShopDetailBinding> {
    private long shopId;
    private ProductViewModel productViewModel;
    private UserViewModel userViewModel;
    /**
     * Index of the active tab, 0 to 2, into tabLayoutTitles and tabEntities; loadProductInfo maps
     * 0 to the new-status filter, 1 to the sales sort and 2 to the price sort.
     */
    private int selectClassPosition = 0;
    /**
     * Cycles 0, 1, 2 on repeated taps of the same tab and restarts at 0 on another tab; it picks
     * the tab's rank icon and is sent as the sort value.
     */
    private int selectClassPositionClickCount = 0;
    private String[] tabLayoutTitles = {"新品", "销量", "价格"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private SubSelfProductFragmentRvAdapter rvAdapter;
    private int currentPageNum;
    /**
     * Bumped on every page-1 request; a response is ignored unless this still holds the value it
     * was issued under. Example: page 2 is in flight under 3, the user changes tab, page 1 goes
     * out under 4, and the late page 2 is dropped rather than appended to the new list.
     */
    private int listGeneration;
    /**
     * Null until the first search submission, then sent as the name filter on every later request,
     * tab changes included.
     */
    private String searchName;

    public static ShopDetailFragment newInstance(long shopId) {
        ShopDetailFragment fragment = new ShopDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("key_shopId", shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shop_detail;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopId = bundle.getLong("key_shopId", 0);
        }
        // Scoped to the host activity, so other fragments of that activity get the same view model
        // instances.
        productViewModel = ViewModelProviders.of(getActivity()).get(ProductViewModel.class);
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected void initDataBinding(FragmentShopDetailBinding viewBinding) {
        super.initDataBinding(viewBinding);
        viewBinding.setClickHandler(this);
    }

    @Override
    protected void afterViewCreated(View view) {
        Bitmap shopLevel = ResourceUtil.composeImage(R.mipmap.icon_dianpu_level, 3, 0);
        dataBinding.ivShopLevel.setImageBitmap(shopLevel);
        // Submitting hides the keyboard, keeps the text for later queries and reloads page 1 with
        // the current tab's sort.
        dataBinding.iedtShop.setBackgroundColorAndRadius(Color.WHITE, ScreenUtil.dp2px(MallApplication.getApplication(), 14))
                .setOnReturnKeyListener(new OnReturnKeyListener() {
                    @Override
                    public void onInput(View v, String value) {
                        hideKeyBoard();
                        searchName = value;
                        refreshData(1);
                    }
                });
        initBanner();
        initTabLayout();
        initRecyclerView();
        loadShopInfo();
    }

    /**
     * Gives each tab icons for rank types 1, 0 and 256 and sets type 1 on the tab at
     * selectClassPosition. Select and reselect both go to updateTabSelectInfo, so a repeated tap
     * counts as a click.
     */
    private void initTabLayout() {
        tabEntities.clear();
        for (String title : tabLayoutTitles) {
            CustomRankTabEntity rankTabEntity = new CustomRankTabEntity(title).updateRankTypeIcon(1, R.mipmap.rank_asc)
                    .updateRankTypeIcon(0, R.mipmap.rank_desc)
                    .updateRankTypeIcon(256, R.mipmap.rank_unspecial);
            tabEntities.add(rankTabEntity);
        }
        ((CustomRankTabEntity) tabEntities.get(selectClassPosition)).updateRankType(1);
        dataBinding.ctlClass.setTabData(tabEntities);
        dataBinding.ctlClass.setOnTabSelectListener(new OnTabSelectListener() {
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

    /**
     * Example: on tab 1 with count 2, tapping tab 2 sets -1, then (1 + -1) % 3 = 0; tapping tab 2
     * again gives 1, 2, then 0. The layout is refreshed only when the entity accepts the count,
     * but page 1 is reloaded either way.
     */
    private void updateTabSelectInfo(int position) {
        if (position != selectClassPosition) {
            selectClassPositionClickCount = -1;
        }
        selectClassPositionClickCount = (1 + selectClassPositionClickCount) % 3;
        selectClassPosition = position;
        CustomRankTabEntity tabEntity = (CustomRankTabEntity) tabEntities.get(position);
        boolean switchTypeSucc = tabEntity.updateRankTypeByClickCount(selectClassPositionClickCount);
        if (switchTypeSucc) {
            CustomRankTabEntity.updateCommonTabLayoutSelection(dataBinding.ctlClass);
        }
        refreshData(1);
    }

    /**
     * Keeps up to four banner pages alive offscreen and advances every 3000 ms.
     */
    private void initBanner() {
        dataBinding.bannerShop.setImageLoader(new BannerImageLoader(R.layout.item_common_banner_shop_detail, R.id.riv_banner_shop))
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000);
    }

    /**
     * On success the bean is bound even if null, and the banner string is split into URLs: with at
     * least one, the banner is shown and started; otherwise autoplay stops and the banner is
     * removed from the layout. On failure only a toast appears.
     */
    private void loadShopInfo() {
        userViewModel.getShopInfo(shopId).observe(this, new Observer<ApiResponse<BaseRestData<ShopDetailInfoBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ShopDetailInfoBean>> response) {
                if (response.isBizSuccessful()) {
                    ShopDetailInfoBean data = response.getBizData();
                    dataBinding.setShopInfo(data);
                    String bannerImgInfo = data == null ? null : data.getBannerImg();
                    ArrayList<String> imgUrlList = StringUtil.convertStrToList(bannerImgInfo, null, true);
                    if (imgUrlList.size() > 0) {
                        dataBinding.bannerShop.setVisibility(View.VISIBLE);
                        dataBinding.bannerShop.setImages(imgUrlList);
                        dataBinding.bannerShop.start();
                    } else {
                        dataBinding.bannerShop.stopAutoPlay();
                        dataBinding.bannerShop.setVisibility(View.GONE);
                    }
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });
    }

    private void initRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmptyTip = emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无数据~");
        rvAdapter = new SubSelfProductFragmentRvAdapter(null, 0);
        rvAdapter.setEmptyView(emptyView);
        // paging is driven by the scroll listener below
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, dataBinding.rvShopProduct);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes straight into the adapter's data.
                ProductBriefInfo productBriefInfo = rvAdapter.getData().get(position);
                ProductDetailActivity.start(getActivity(), productBriefInfo.getId(), productBriefInfo.getShopId());
            }
        });
        dataBinding.rvShopProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        dataBinding.rvShopProduct.setAdapter(rvAdapter);
        dataBinding.rvShopProduct.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 0, R.color.divider_gray));
        dataBinding.rvShopProduct.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 1, R.color.divider_gray));
        // Bottom detection lives here because the grid sits inside a NestedScrollView: scrollY
        // equals child height minus viewport height only at the very bottom, e.g. 2400 px of
        // content in an 1800 px viewport fires at 600. The next page is asked for only while load
        // more is enabled.
        dataBinding.nsvProductList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (rvAdapter.isLoadMoreEnable()) {
                        currentPageNum += 1;
                        refreshData(currentPageNum);
                    }
                }
            }
        });
    }

    /**
     * Every product load passes through here, so the page recorded here is the one loadProductInfo
     * requests.
     */
    @Override
    protected void refreshData(int pageNum) {
        super.refreshData(pageNum);
        currentPageNum = pageNum;
        loadProductInfo();
    }

    private void loadProductInfo() {
        GetProductListQueryParaBean queryPara = new GetProductListQueryParaBean();
        queryPara.setShopId(shopId).setName(searchName).setSelfType(ProductPageType.UNSPECIAL)
                .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
        // Floors the page at 1, since a failed page 1 lowers the counter to 0; a floored request
        // counts as page 1 and starts a new generation.
        currentPageNum = Math.max(1, currentPageNum);
        // Finals let the callback judge the response by the page and generation it was issued for,
        // not by fields that later requests change.
        final int requestPageNum = currentPageNum;
        if (requestPageNum == 1) {
            listGeneration++;
        }
        final int requestGeneration = listGeneration;
        productViewModel.getListPage(currentPageNum, queryPara.toMap()).observe(this, new Observer<ApiResponse<BaseRestData<ProductPageListBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ProductPageListBean>> response) {
                if (requestGeneration != listGeneration) {
                    return;
                }
                ProductPageListBean pageData = response.getBizData();
                if (pageData != null) {
                    int totalPageNum = pageData.getTotalPage();
                    List<ProductBriefInfo> productList = pageData.getList();
                    int size = productList == null ? 0 : productList.size();
                    // An empty later page ends paging and leaves existing rows untouched; an
                    // empty page 1 goes on below and empties the list, so its empty view shows.
                    if (size == 0 && requestPageNum > 1) {
                        rvAdapter.loadMoreEnd();
                        return;
                    }
                    if (requestPageNum <= 1) {
                        rvAdapter.setNewData(productList);
                    } else {
                        rvAdapter.addData(productList);
                    }
                    // Uses the page number the server reports. Example: totalPage 5 with pageNum 3
                    // keeps load more on; with pageNum 5 it ends.
                    boolean hasMoreData = totalPageNum > pageData.getPageNum();
                    rvAdapter.setEnableLoadMore(hasMoreData);
                    if (hasMoreData) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    // Missing page data counts as a failure. The counter steps back so the next
                    // bottom scroll asks for the same page: page 3 fails, the counter drops to 2,
                    // and the next scroll requests 3 again.
                    currentPageNum -= 1;
                    rvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * The back icon defers to the activity, the first right icon opens the cart and the second
     * shows the message entrance; other ids reach only the base handler.
     */
    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()) {
            case R.id.iv_back:
                triggerActivityBackPressed();
                break;
            case R.id.iv_right_one:
                jump2Activity(CartActivity.class);
                break;
            case R.id.iv_right_two:
                showFragment(new MessageEntranceFragment());
                break;
        }
    }
}
