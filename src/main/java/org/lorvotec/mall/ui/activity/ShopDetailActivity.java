/*
 * Shows one shop's header, banner and a searchable, sortable two-column product grid, loading
 * further pages as the outer scroll view reaches its bottom. The shop id comes from the launch
 * intent in prepareData, the view models are created in initView, and afterCreate wires the search
 * box, banner, tabs and list before issuing the first loads. The sort tab, its click count, the
 * search text and the current page are fields shared by the tab, search and scroll listeners. Each
 * of these listeners reloads through refreshData into loadProductInfo, whose response fills or
 * extends the adapter and switches load-more on or off.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SubSelfProductFragmentRvAdapter;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.bean.ShopDetailInfoBean;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.CustomRankTabEntity;
import org.lorvotec.mall.callback.OnReturnKeyListener;
import org.lorvotec.mall.databinding.ActivityShopDetailBinding;
import org.lorvotec.mall.ui.BaseBindingActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.fragment.MessageEntranceFragment;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.ScreenUtil;
import org.lorvotec.mall.util.StringUtil;

public class ShopDetailActivity extends BaseBindingActivity<ActivityShopDetailBinding> {
    /**
     * Read from an int extra and widened to long; stays Integer.MIN_VALUE when the extra is
     * missing.
     */
    private long shopId;
    /**
     * Index into tabLayoutTitles of the active sort tab: 0 newest, 1 sales, 2 price, matching the
     * three sort flags set in loadProductInfo.
     */
    private int selectClassPosition = 0;
    /**
     * Taps on the active tab, cycled through 0, 1 and 2; reset so that the first tap on a
     * different tab gives 0.
     */
    private int selectClassPositionClickCount = 0;
    private String[] tabLayoutTitles = new String[]{"新品", "销量", "价格"};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private ProductViewModel productViewModel;
    private UserViewModel userViewModel;
    private String searchName;
    private SubSelfProductFragmentRvAdapter rvAdapter;
    /**
     * Page last requested; clamped to at least 1 before each request and lowered by one when a
     * request fails.
     */
    private int currentPageNum;

    /**
     * Stores the id as an int extra under key_shopId, which prepareData reads back with
     * getIntExtra.
     */
    public static void start(Context context, int shopId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra("key_shopId", shopId);
        context.startActivity(intent);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Intent intent = getIntent();
        this.shopId = intent.getIntExtra("key_shopId", Integer.MIN_VALUE);
    }

    @Override
    protected void initView() {
        // Lays the page out full screen behind the status bar, with top_view as the status bar
        // placeholder and a colored navigation bar.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.edt_frame_blue)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        hideBaseTitleBar();
        // Both view models are scoped to this activity, and their results are observed with the
        // activity as lifecycle owner.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void afterCreate() {
        Bitmap bitmap = ResourceUtil.composeImage(R.mipmap.icon_dianpu_level, 3, 0);
        dataBinding.ivShopLevel.setImageBitmap(bitmap);
        // White background with a 14dp radius. Pressing the return key hides the keyboard, stores
        // the text as the name filter and reloads from page 1, keeping the current sort.
        dataBinding.iedtShop.setBackgroundColorAndRadius(Color.WHITE, ScreenUtil.dp2px(MallApplication.getApplication(), 14)).setOnReturnKeyListener(new OnReturnKeyListener() {
            @Override
            public void onInput(View v, String content) {
                hideKeyBoard();
                searchName = content;
                refreshData(1);
            }
        });
        initBanner();
        initTabLayout();
        // The adapter must exist before refreshData runs, because the response callback writes
        // into rvAdapter.
        initRecyclerView();
        loadShopInfo();
        // The first page, as a fragment's lazy load gives ShopDetailFragment.
        refreshData(1);
    }

    /**
     * Builds one rank tab per title, each with ascending, descending and unspecified icons keyed
     * 1, 0 and 256, then gives the initially selected tab rank type 1. Clearing the list first
     * keeps a second call from duplicating tabs.
     */
    private void initTabLayout() {
        tabEntities.clear();
        for (String title : tabLayoutTitles) {
            CustomRankTabEntity customRankTabEntity = new CustomRankTabEntity(title)
                    .updateRankTypeIcon(1, R.mipmap.rank_asc)
                    .updateRankTypeIcon(0, R.mipmap.rank_desc)
                    .updateRankTypeIcon(256, R.mipmap.rank_unspecial);
            tabEntities.add(customRankTabEntity);
        }
        CustomRankTabEntity customRankTabEntity = (CustomRankTabEntity) tabEntities.get(selectClassPosition);
        customRankTabEntity.updateRankType(1);
        dataBinding.ctlClass.setTabData(tabEntities);
        // Selecting and reselecting both go through updateTabSelectInfo, so repeated taps on the
        // same tab advance its click count.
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
     * Example: on tab 0 with count 2, tapping tab 2 sets the count to -1 and then (-1+1)%3 = 0.
     * Tapping tab 2 again gives 1, then 2, then 0 again.
     */
    private void updateTabSelectInfo(int position) {
        if (position != selectClassPosition) {
            selectClassPositionClickCount = -1;
        }
        selectClassPositionClickCount = (selectClassPositionClickCount + 1) % 3;
        selectClassPosition = position;
        CustomRankTabEntity customRankTabEntity = (CustomRankTabEntity) tabEntities.get(position);
        // Only when the entity reports a change is the tab layout's selection display refreshed
        // from the entities.
        boolean updateRankType = customRankTabEntity.updateRankTypeByClickCount(selectClassPositionClickCount);
        if (updateRankType) {
            CustomRankTabEntity.updateCommonTabLayoutSelection(dataBinding.ctlClass);
        }
        //执行新的筛选条件的筛选操作
        refreshData(1);
    }

    /**
     * Every reload path goes through here: page 1 replaces the list and higher pages append to it.
     */
    private void refreshData(int pageNum) {
        this.currentPageNum = pageNum;
        loadProductInfo();
    }

    private void loadProductInfo() {
        // The query carries the shop, the name filter and, for the active tab only, the click
        // count as its sort state; the other two sort setters get false.
        GetProductListQueryParaBean bean = new GetProductListQueryParaBean();
        bean.setShopId(shopId).setName(searchName)
                .setSelfType(0)
                .setNewStatus(selectClassPosition == 0, selectClassPositionClickCount)
                .setSaleSort(selectClassPosition == 1, selectClassPositionClickCount)
                .setPriceSort(selectClassPosition == 2, selectClassPositionClickCount);
        // A page that dropped to 0 after a failed first request is requested as 1 again.
        currentPageNum = Math.max(1, currentPageNum);
        // Captured per request so that a late response can be told apart from the latest one.
        final int requestPageNum = currentPageNum;
        productViewModel.getListPage(currentPageNum, bean.toMap())
                .observe(this, productInfoResponse -> {
                    // Drops a response whose page no longer matches currentPageNum, e.g. page 2
                    // arriving after a tab tap has reset the page to 1.
                    if (requestPageNum != currentPageNum) {
                        return;
                    }
                    // A null bizData is treated as a failed request.
                    ProductPageListBean productPageListBean = productInfoResponse.getBizData();
                    if (productPageListBean != null) {
                        int totalPage = productPageListBean.getTotalPage();
                        List<ProductBriefInfo> datas = productPageListBean.getList();
                        int size = datas == null ? 0 : datas.size();
                        if (size != 0) {
                            if (requestPageNum <= 1) {
                                rvAdapter.setNewData(datas);
                            } else {
                                rvAdapter.addData(datas);
                            }
                            // Example: totalPage 5 with pageNum 4 keeps load-more on; pageNum 5
                            // ends it.
                            boolean hasMore = totalPage > productPageListBean.getPageNum();
                            rvAdapter.setEnableLoadMore(hasMore);
                            if (hasMore) {
                                rvAdapter.loadMoreComplete();
                            } else {
                                rvAdapter.loadMoreEnd();
                            }
                        } else {
                            // An empty first page clears the old results so the empty view shows;
                            // an empty later page keeps what is already loaded.
                            if (requestPageNum <= 1) {
                                rvAdapter.setNewData(new ArrayList<>());
                            }
                            rvAdapter.loadMoreEnd();
                        }
                    } else {
                        //请求失败，将对应的页码-1
                        --currentPageNum;
                        // After the decrement, a failed page 3 leaves currentPageNum at 2, so the
                        // next bottom scroll asks for page 3 again.
                        rvAdapter.loadMoreFail();
                    }
                });
    }

    /**
     * Configures the banner once; loadShopInfo supplies the images later. Pages change every 3000
     * ms, and up to 4 offscreen pages are kept.
     */
    private void initBanner() {
        dataBinding.bannerShop.setImageLoader(new BannerImageLoader(R.layout.item_common_banner_shop_detail, R.id.riv_banner_shop))
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000);
    }

    /**
     * On success, binds the whole bean to the layout and shows the banner only when the banner
     * image string yields at least one URL; otherwise it stops autoplay and removes the banner
     * from the layout. On failure, only a toast with the business message is shown.
     */
    private void loadShopInfo() {
        userViewModel.getShopInfo(shopId).observe(this, shopDetailInfoBeanApiResponse -> {
            if (shopDetailInfoBeanApiResponse.isBizSuccessful()) {
                ShopDetailInfoBean detailInfoBean = shopDetailInfoBeanApiResponse.getBizData();
                dataBinding.setShopInfo(detailInfoBean);
                String imgUrls = detailInfoBean == null ? null : detailInfoBean.getBannerImg();
                ArrayList<String> imageUrlList = StringUtil.convertStrToList(imgUrls, null, true);
                int photoSize = imageUrlList.size();
                if (photoSize > 0) {
                    dataBinding.bannerShop.setVisibility(View.VISIBLE);
                    dataBinding.bannerShop.setImages(imageUrlList);
                    dataBinding.bannerShop.start();
                } else {
                    dataBinding.bannerShop.stopAutoPlay();
                    dataBinding.bannerShop.setVisibility(View.GONE);
                }
            } else {
                showShortToast(shopDetailInfoBeanApiResponse.getBizMessage());
            }
        });
    }

    private void initRecyclerView() {
        // Inflated without a parent; the adapter shows it while it has no items.
        View noDataView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tvEmptyTip = noDataView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无数据~");
        // Starts with no data; the first refreshData fills it.
        rvAdapter = new SubSelfProductFragmentRvAdapter(null, 0);
        rvAdapter.setEmptyView(noDataView);
        rvAdapter.setOnLoadMoreListener(() -> {
            // 加载更多的响应实现放在nsvProductList的滚动回调事件中
        }, dataBinding.rvShopProduct);
        // Opens product detail with the tapped item's id and shop id.
        rvAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            ProductBriefInfo vo = rvAdapter.getData().get(position);
            ProductDetailActivity.start(ShopDetailActivity.this, vo.getId(), vo.getShopId());
        });
        // Two-column grid placed inside the nested scroll view, whose scroll events drive paging.
        dataBinding.rvShopProduct.setLayoutManager(new GridLayoutManager(this, 2));
        dataBinding.rvShopProduct.setAdapter(rvAdapter);
        dataBinding.rvShopProduct.addItemDecoration(new ColorDividerItemDecoration(this, 0, R.color.divider_gray));
        dataBinding.rvShopProduct.addItemDecoration(new ColorDividerItemDecoration(this, 1, R.color.divider_gray));
        dataBinding.nsvProductList.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrollView, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // True only when the scroll view sits exactly at its bottom, since child height minus
            // viewport height is the largest possible scrollY.
            if (scrollY == (scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight())) {
                //触发滑动到底部加载更多的逻辑
                if (rvAdapter.isLoadMoreEnable()) {
                    // The last response turns load-more off when no pages remain or a page came
                    // back empty, so bottom scrolls then request nothing.
                    int newPageNum = currentPageNum + 1;
                    refreshData(newPageNum);
                }
            }
        });
    }

    @Override
    protected void doOnClick(View v) {
        // Back closes the page, the first right icon opens the cart, and the second shows the
        // message fragment under the tag message.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_right_one: {
                jump2Activity(CartActivity.class);
            }
            break;
            case R.id.iv_right_two: {
                showExtraContentFragment(new MessageEntranceFragment(), "message");
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void onFinish() {

    }

    /**
     * The base title bar is hidden in initView, so an empty title is returned.
     */
    @Override
    protected String getPageTitle() {
        return "";
    }

}
