/*
 * Shows a two-column grid of products for a category or shop, with a banner of home adverts above
 * it and a tab row of three sort options. Arguments set in newInstance are read in initViewModel
 * and then sent with each loadData request, together with the selected tab and how many times it
 * was tapped. The next page loads when the nested scroll view reaches its bottom while load-more
 * is enabled. Each page-1 request raises listGeneration, and a response from an older generation
 * is dropped. The banner list is loaded once and kept in bizData so that banner taps can use the
 * same index.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SubCategoryProductFragmentRvAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;

public class SearchProductFragment extends CommonRecyclerviewFragment {

    public final static String KEY_SUB_CATEGORY_ID = "key_sub_category_id";
    private SubCategoryProductFragmentRvAdapter rvAdapter;
    private ProductViewModel productViewModel;

    @BindView(R.id.banner_search_all_product)
    Banner banner;

    @BindView(R.id.view_banner_bg_yellow)
    View bannerYellowBg;

    @BindView(R.id.ctl_class)
    CommonTabLayout tabLayout;

    @BindView(R.id.nsv_home_self)
    NestedScrollView nsvHomeSelf;

    /**
     * Index of the selected sort tab (0, 1 or 2, matching tabLayoutTitles); loadData uses it to
     * pick which sort flag is set.
     */
    private int selectClassPosition = 0;
    /**
     * Tap counter for the selected tab, cycling 0, 1, 2; it is sent with each sort setter.
     */
    private int selectClassPositionClickCount = 0;

    private String[] tabLayoutTitles = {"新品", "销量", "价格"};
    private int[] tabLayoutIconSelect = {0,0,R.mipmap.fenlei_jiage, R.mipmap.fenlei_shaixuan};
    private int[] tabLayoutIconUnSelect = {0,0,R.mipmap.fenlei_jiage, R.mipmap.fenlei_shaixuan};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Stays Integer.MIN_VALUE when the arguments hold no sub-category id.
     */
    private int categoryId = Integer.MIN_VALUE;
    private String name;
    /**
     * Advert list from the last banner response, kept so that a banner tap at a given position
     * reads the same entry.
     */
    private ArrayList<HomeAdvInfo> bizData;
    /**
     * Controls which filters loadData sends: "home", "ziying", or anything else including null.
     */
    private String where_from;
    private int shopId;
    private int productSelfType;


    @Override
    protected void afterViewCreated(View view) {
        super.afterViewCreated(view);
        // The banner and tabs must be set up before loadBannerInfo, whose callback sets images on
        // the banner.
        initBanner();
        initClassTabLayout();
        loadBannerInfo();
        nsvHomeSelf.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // reached the bottom of the scroll view: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight()-v.getMeasuredHeight()) {
                    // Enabled only while the last response showed more pages, so scrolling to the
                    // bottom does not request past the end.
                    if (rvAdapter.isLoadMoreEnable()) {
                        curPageNum++;
                        loadData(false);
                    }
                }
            }
        });
    }

    /**
     * Keys written here are read back in initViewModel; info becomes where_from.
     */
    public static SearchProductFragment newInstance(int subCategoryId, String categoryName,int productSelfType,int shopId,String info) {
        SearchProductFragment fragment = new SearchProductFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SUB_CATEGORY_ID, subCategoryId);
        args.putString("key_name",categoryName);
        args.putInt("key_shopId",shopId);
        args.putInt("key_product_self_type",productSelfType);
        args.putString("key_info",info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two products per row.
        return new GridLayoutManager(getActivity(), 2);
    }

    @Override
    protected List<RecyclerView.ItemDecoration> getItemDecorations() {
        List<RecyclerView.ItemDecoration> itemDecorationList = new ArrayList<>();
        // Two dividers in the divider gray colour, which differ only in their second argument.
        itemDecorationList.add(new ColorDividerItemDecoration(getActivity(), 0,
                R.color.divider_gray));
        itemDecorationList.add(new ColorDividerItemDecoration(getActivity(), 1,
                R.color.divider_gray));
        return itemDecorationList;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built once and reused; a tap opens the product's detail activity with the product id and
        // shop id.
        if (rvAdapter == null) {
            rvAdapter = new SubCategoryProductFragmentRvAdapter(null);
            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductBriefInfo data = rvAdapter.getData().get(position);
                    ProductDetailActivity.start(getActivity(), data.getId(), data.getShopId());
                }
            });
        }
        return rvAdapter;
    }

    private boolean hasSetLoadMoreListener = false;

    /**
     * Turns load-more on or off, and attaches requestLoadMoreListener the first time it is
     * enabled; it does nothing until both the adapter and the recycler view exist.
     */
    private void setEnableLoadMore(boolean enable) {
        if (rvAdapter == null || recyclerView == null)
            return;
        rvAdapter.setEnableLoadMore(enable);
        if (enable && !hasSetLoadMoreListener)
            rvAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
    }

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Same paging step as the scroll listener: advance the page, then load it without
            // resetting.
            curPageNum++;
            loadData(false);
        }
    };

    @Override
    protected void initViewModel() {
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing category or shop id falls back to Integer.MIN_VALUE, and a missing self
            // type to 0.
            categoryId = bundle.getInt(KEY_SUB_CATEGORY_ID, Integer.MIN_VALUE);
            name = bundle.getString("key_name",null);
            where_from = bundle.getString("key_info",null);
            shopId = bundle.getInt("key_shopId",Integer.MIN_VALUE);
            productSelfType = bundle.getInt("key_product_self_type",0);
        }
    }

    private void initBanner() {
        banner.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Uses the same position in bizData as in the image list built by
                        // loadBannerInfo.
                        int jumpType = bizData.get(position).getJumpType();
                        int id = bizData.get(position).getTypeId();
                        // Jump type 0 opens the shop detail for the id; any other value opens the
                        // product detail for the id with shop id 0.
                        if (jumpType == 0) {//店铺
                            showFragment(ShopDetailFragment.newInstance(id));
                        } else {
                            ProductDetailActivity.start(getActivity(), id, 0);
                        }
                    }
                });
    }

    private void initClassTabLayout() {
        tabEntities.clear();
        for (String tabLayoutTitle : tabLayoutTitles) {
            // Each tab maps rank type 1 to the ascending icon, 0 to the descending icon and 256 to
            // the unspecified icon.
            CustomRankTabEntity entity = new CustomRankTabEntity(tabLayoutTitle)
                    .updateRankTypeIcon(1, R.mipmap.rank_asc)
                    .updateRankTypeIcon(0, R.mipmap.rank_desc)
                    .updateRankTypeIcon(256, R.mipmap.rank_unspecial);
            tabEntities.add(entity);
        }
        ((CustomRankTabEntity) tabEntities.get(selectClassPosition)).updateRankType(1);
        tabLayout.setTabData(tabEntities);
        tabLayout.setDividerColor(Color.TRANSPARENT);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabSelectInfo(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab also goes through updateTabSelectInfo, so repeated
                // taps step its tap count forward.
                updateTabSelectInfo(position);
            }
        });
    }

    private void updateTabSelectInfo(int position) {
        // Switching to another tab sets the count to -1 so the increment below makes it 0.
        if (position != selectClassPosition) {
            selectClassPositionClickCount = -1;//还原
        }
        // Trace: first tap on a new tab gives 0, then tapping the same tab again gives 1, 2, and
        // back to 0.
        selectClassPositionClickCount = (selectClassPositionClickCount + 1) % 3;
        selectClassPosition = position;
        // The entity returns true when its rank state changed, and only then is the tab layout's
        // selection redrawn.
        if (((CustomRankTabEntity) tabEntities.get(position)).updateRankTypeByClickCount(selectClassPositionClickCount)) {
            CustomRankTabEntity.updateCommonTabLayoutSelection(tabLayout);
        }
        refreshData(1);
    }

    private int curPageNum = 1;
    /**
     * Raised by every page-1 request; responses carrying an older value are ignored.
     */
    private int listGeneration = 0;

    @Override
    protected void loadData(boolean freshLoad) {
        // Also resets when a failed response has pushed the page below 1.
        if (freshLoad || curPageNum < 1)
            curPageNum = 1;
        GetProductListQueryParaBean paraBean = new GetProductListQueryParaBean();
        if(where_from!=null){
            // "home" sends no shop id or self type, "ziying" adds the shop id, and any other value
            // or null adds both. In every branch only the setter for the selected tab gets true.
            if (where_from.equals("home")){
                paraBean.setCategoryId(categoryId)
                        .setName(name)
                        .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                        .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                        .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
            }else if (where_from.equals("ziying")){
                paraBean.setCategoryId(categoryId)
                        .setName(name)
                        .setShopId(shopId)
                        .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                        .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                        .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
            }else {
                paraBean.setCategoryId(categoryId)
                        .setName(name)
                        .setShopId(shopId)
                        .setSelfType(productSelfType)
                        .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                        .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                        .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
            }
        }else {
            paraBean.setCategoryId(categoryId)
                    .setName(name)
                    .setShopId(shopId)
                    .setSelfType(productSelfType)
                    .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                    .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                    .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
        }

        Map<String, Object> params = paraBean.toMap();
        // Captured so the callback decides between replace and append from the page actually
        // requested, not from curPageNum, which may have moved since.
        final int requestPage = curPageNum;
        // Example: tapping a new tab starts a page-1 load as generation 3, so a slower response
        // from generation 2 returns early at the check below. Later pages do not raise the counter
        // and share the current generation.
        if (requestPage == 1)
            listGeneration++;
        final int generation = listGeneration;
        startRefreshing();
        productViewModel.getListPage(curPageNum, params)
                .observe(this, new Observer<ApiResponse<BaseRestData<ProductPageListBean>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<ProductPageListBean>> baseRestDataApiResponse) {
                        if (generation != listGeneration)
                            return;
                        stopRefreshing();
                        if (baseRestDataApiResponse.isBizSuccessful()) {
                            ProductPageListBean productPageListBean = baseRestDataApiResponse.getBizData();
                            int totalPage = productPageListBean.getTotalPage();
                            // Load-more stays enabled while the server's total page count exceeds
                            // the page number it returned.
                            boolean hasMore = productPageListBean.getTotalPage() > productPageListBean.getPageNum();
                            rvAdapter.setEnableLoadMore(hasMore);
                            if (totalPage <= curPageNum)
                                rvAdapter.loadMoreComplete();

                            List<ProductBriefInfo> list = productPageListBean.getList();
                            // Page 1 replaces the grid contents; later pages are appended.
                            if (requestPage == 1) {
                                rvAdapter.setNewData(list);
                            } else {
                                rvAdapter.addData(list);
                            }
                        } else {
                            showShortToast(baseRestDataApiResponse.getBizMessage());
                            // Steps back so the next bottom scroll retries this page.
                            curPageNum--;
                        }
                    }
                });
    }

    private void loadBannerInfo() {
        productViewModel.getHomeAdv(AdvType.TYPE_HOME)
                .observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> baseRestDataApiResponse) {
                        bizData = baseRestDataApiResponse.getBizData();
                        // A null list counts as empty: the banner and its yellow background are
                        // hidden and auto play is stopped.
                        int bizDataSize = bizData == null ? 0 : bizData.size();
                        banner.setVisibility(bizDataSize == 0 ? View.GONE : View.VISIBLE);
                        bannerYellowBg.setVisibility(bizDataSize == 0 ? View.GONE : View.VISIBLE);
                        if (bizDataSize != 0) {
                            List<String> images = new ArrayList<>();
                            for (HomeAdvInfo bizDatum : bizData) {
                                // Images are added in bizData order, so banner positions line up
                                // with the entries read in OnBannerClick.
                                images.add(bizDatum.getPic());
                            }
                            banner.setImages(images);
                            banner.start();
                        } else {
                            banner.stopAutoPlay();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_all_product;
    }
}
