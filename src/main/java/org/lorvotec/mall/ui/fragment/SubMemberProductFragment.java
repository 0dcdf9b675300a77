/*
 * Shows a member product page with four parts: a top advert banner, two section headers, a
 * horizontal strip of points items, and a two-column grid of member combos loaded page by page.
 * afterViewCreated reads the member level that newInstance stored in the arguments, then wires up
 * each part. refreshData records the target page in currentPageNum and calls loadProductInfo,
 * which requests the points list and one combo page. The combo callback reads currentPageNum to
 * decide whether to replace or append rows and to set the load-more state. Pull-to-refresh loads
 * page 1, and scrolling the outer NestedScrollView to its bottom loads the next page.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SubMemberProductFragmentRvAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.annotation.ProductPageType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.bean.MemberComboBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.bean.MemberPointBean;
import org.lorvotec.mall.imgloader.ImgLoader;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;

/**
 * 扩展出来的会员商品列表页, 用以呈现不同级别的会员商品列表
 */
public class SubMemberProductFragment extends BaseFragment {
    /**
     * Arguments key, written by newInstance and read back in afterViewCreated.
     */
    private static final String KEY_MEMBER_LEVEL = "key_member_level";
    @BindView(R.id.banner_sub_member_product)
    Banner banner;
    @BindView(R.id.view_banner_bg_yellow)
    View bannerYellowBg; // banner底下的黄色背景
    @BindView(R.id.nsv_home_member)
    NestedScrollView nsvHomeMember;

    @BindView(R.id.rv_integral)
    RecyclerView rv_integral;

    @BindView(R.id.srf_sub_member_product)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_sub_member_product)
    RecyclerView rv;
    /**
     * Adverts from the last banner response; the banner click handler indexes this list by slide
     * position, so its order must match the image list built from it in loadBannerInfo.
     */
    private ArrayList<HomeAdvInfo> bizData;
    private ProductViewModel productViewModel;
    /**
     * Page last requested. refreshData sets it, and the combo callback reads it to choose between
     * replacing and appending rows and steps it back when no page data arrives.
     */
    private int currentPageNum = 1;
    /**
     * Kept when the fragment has no arguments.
     */
    private int memberLevel = ProductPageType.MEMBER_LEVEL5;
    private SubMemberProductFragmentRvAdapter rvAdapter;

    /**
     * Adapter for the horizontal points strip. It is assigned in initIntegralRecyclerView and used
     * by the points callback in loadProductInfo, so it has to exist before a points response
     * arrives.
     */
    private BaseQuickAdapter<MemberPointBean, BaseViewHolder> mAdapter;

    /**
     * Puts the level in the arguments Bundle rather than a field, so it is still available if the
     * system re-creates the fragment.
     */
    public static SubMemberProductFragment newInstance(int memberLevel) {
        SubMemberProductFragment fragment = new SubMemberProductFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MEMBER_LEVEL, memberLevel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_home_member_product_sub;
    }

    @Override
    protected void afterViewCreated(View view) {
        // The view model is scoped to this fragment, so its requests are observed against this
        // fragment's lifecycle.
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        Bundle bundle = getArguments();
        if (null != bundle) {
            memberLevel = bundle.getInt(KEY_MEMBER_LEVEL);
        }
        initMiddleTitle(view);
        initMiddleTitle2(view);
        initRefreshLayout();
        // initBanner has to run before loadBannerInfo, because the advert callback calls start()
        // on the banner and relies on the image loader and click listener already being set.
        initBanner();
        loadBannerInfo();
        initRecyclerView();
        initIntegralRecyclerView();
    }

    /**
     * Fills the shared header layout included as include_jifen with left and right icons and a
     * black 16sp title; initMiddleTitle2 does the same for the member set-meal header.
     */
    private void initMiddleTitle(View view) {
        View include = view.findViewById(R.id.include_jifen);
        ImageView iv_like_left = include.findViewById(R.id.iv_like_left);
        ImageView iv_like_right = include.findViewById(R.id.iv_like_right);
        TextView tv_like_title = include.findViewById(R.id.tv_like_title);
        iv_like_left.setImageResource(R.mipmap.icon_member_left);
        iv_like_right.setImageResource(R.mipmap.icon_member_right);
        tv_like_title.setText("购买积分");
        tv_like_title.setTextColor(Color.BLACK);
        tv_like_title.setTextSize(16);
    }

    private void initMiddleTitle2(View view) {
        View include = view.findViewById(R.id.include_member_set_meal);
        ImageView iv_like_left = include.findViewById(R.id.iv_like_left);
        ImageView iv_like_right = include.findViewById(R.id.iv_like_right);
        TextView tv_like_title = include.findViewById(R.id.tv_like_title);
        iv_like_left.setImageResource(R.mipmap.icon_member_left);
        iv_like_right.setImageResource(R.mipmap.icon_member_right);
        tv_like_title.setText("会员套餐");
        tv_like_title.setTextColor(Color.BLACK);
        tv_like_title.setTextSize(16);
    }

    private void initRefreshLayout() {
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1.
                refreshData(1);
            }
        });
    }

    /**
     * 初始化顶部banner
     */
    private void initBanner() {
        //设置banner样式
        banner.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A jumpType of 0 opens the shop detail page for typeId. Any other value
                        // opens product detail with typeId as the product and 0 as the third
                        // argument.
                        int jumpType = bizData.get(position).getJumpType();
                        int typeId = bizData.get(position).getTypeId();
                        if (jumpType == 0) { //店铺
                            showFragment(ShopDetailFragment.newInstance(typeId));
                        } else { //商品
                            ProductDetailActivity.start(getActivity(), typeId, 0);
                        }
                    }
                });
    }

    /**
     * 获取banner配置
     */
    private void loadBannerInfo() {
        // TYPE_MEMBER_PRODUCT is passed unchanged to getHomeAdv as the advert group to fetch.
        productViewModel.getHomeAdv(AdvType.TYPE_MEMBER_PRODUCT).observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<HomeAdvInfo>>> response) {
                // Kept in bizData for the click handler.
                bizData = response.getBizData();
                // A null list and an empty list both count as zero pictures, and then the banner
                // and its yellow background are hidden and autoplay stops. With 3 adverts, 3
                // picture URLs are passed in the same order, so slide 2 maps to bizData.get(2).
                int picCount = bizData == null ? 0 : bizData.size();
                banner.setVisibility(picCount == 0 ? View.GONE : View.VISIBLE);
                bannerYellowBg.setVisibility(picCount == 0 ? View.GONE : View.VISIBLE);
                if (picCount != 0) {
                    // 通知banner广告数据已获取
                    List<String> bannerCfg = new ArrayList<>();
                    for (HomeAdvInfo advInfo : bizData) {
                        bannerCfg.add(advInfo.getPic());
                    }
                    banner.setImages(bannerCfg).start();
                } else {
                    banner.stopAutoPlay();
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Shown by the combo adapter whenever it has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        TextView tv_empty_tip = emptyView.findViewById(R.id.tv_empty_tip);
        tv_empty_tip.setText("该活动暂未开放~");
        // Starts with no data; rows come only from the combo callback in loadProductInfo.
        rvAdapter = new SubMemberProductFragmentRvAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, rv);
        rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens product detail with the tapped combo's id and shopId.
                MemberComboBean.ListBean productBean = rvAdapter.getData().get(position);
                ProductDetailActivity.start(getActivity(), productBean.getId(), productBean.getShopId());
            }
        });

        rv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv.setAdapter(rvAdapter);
        // Only the cart icon child is handled, and it just shows a toast with the row position.
        rv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_shopping_cart) {
                    showShortToast("功能未实现: 购物车, position=" + position);
                }
            }
        });

        // 滚动到底部时加载更多数据
        nsvHomeMember.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires only when scrollY equals the maximum scroll, which is the content height minus
            // the viewport height. For example, 3000 px of content in an 1800 px viewport triggers
            // at scrollY 1200. The next page is requested only while the adapter still has
            // load-more enabled.
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                if (rvAdapter.isLoadMoreEnable()) {
                    refreshData(currentPageNum + 1);
                }
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void loadProductInfo() {
        // On success the points strip's data is replaced; on failure the server message is shown.
        productViewModel.getMemberPoint().observe(SubMemberProductFragment.this, new Observer<ApiResponse<BaseRestData<ArrayList<MemberPointBean>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<MemberPointBean>>> response) {
                if (response.isBizSuccessful()) {
                    mAdapter.setNewData(response.getBizData());
                } else {
                    showShortToast(response.getBizMessage());
                }
            }
        });
        GetProductListQueryParaBean queryParaBean = new GetProductListQueryParaBean();
        queryParaBean.setMemberPageType(memberLevel);
        // Requests the combo page for currentPageNum, the value refreshData just set.
        productViewModel.getMemberCombo(currentPageNum).observe(this, new Observer<ApiResponse<BaseRestData<MemberComboBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<MemberComboBean>> response) {
                MemberComboBean comboPage = response.getBizData();
                // Stays at 1 when the response carries no page data.
                int totalPage = 1;
                if (null != comboPage) {
                    totalPage = comboPage.getTotalPage();
                    // Page 1 replaces the grid's rows; later pages append to them.
                    if (currentPageNum <= 1) {
                        rvAdapter.setNewData(comboPage.getList());
                    } else {
                        rvAdapter.addData(comboPage.getList());
                    }
                    // hasMore compares the total page count against the page number that the
                    // response reports.
                    boolean hasMore = comboPage.getTotalPage() > comboPage.getPageNum();
                    rvAdapter.setEnableLoadMore(hasMore);
                    if (hasMore) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    // Steps back to the last loaded page and marks the load-more attempt as
                    // failed.
                    currentPageNum--;
                    rvAdapter.loadMoreFail();
                }
                // Overrides the earlier setting: load-more stays enabled only while 1 <=
                // currentPageNum < totalPage. With totalPage 3, page 2 keeps it on and page 3
                // turns it off. After a failed page 2, currentPageNum is 1 and totalPage is still
                // 1, so it turns off and only pull-to-refresh loads again.
                rvAdapter.setEnableLoadMore(!(currentPageNum < 1 || currentPageNum >= totalPage));
                // Stops the refresh spinner on every response, whether or not it succeeded.
                mSrl.setRefreshing(false);
            }
        });
    }

    @Override
    protected void refreshData(int targetPageNum) {
        // Any target of 1 or less, including 0 or a negative number, is clamped to page 1 and
        // shows the refresh spinner. Later pages load without the spinner.
        if (targetPageNum <= 1) {
            mSrl.setRefreshing(true);
            targetPageNum = 1;
        }
        // Set before the request so that the combo callback sees which page it is answering.
        currentPageNum = targetPageNum;
        loadProductInfo();
    }

    /**
     * 初始化积分商品列表
     */
    private void initIntegralRecyclerView() {
        // Each row loads the item's picture into iv_integral, with an error placeholder.
        rv_integral.setAdapter(
                mAdapter = new BaseQuickAdapter<MemberPointBean, BaseViewHolder>(R.layout.item_integral_list) {

                    @Override
                    protected void convert(BaseViewHolder helper, MemberPointBean item) {
                        ImageView iv_integral = helper.getView(R.id.iv_integral);
                        ImgLoader.displayImg(MallApplication.getApplication(), item.getPic(), iv_integral, R.mipmap.photo_status_mistake);
                    }
                });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens product detail with the tapped points item's id and shopId.
                MemberPointBean productBean = mAdapter.getData().get(position);
                ProductDetailActivity.start(getContext(), productBean.getId(), productBean.getShopId());
            }
        });

        rv_integral.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_integral.setAdapter(mAdapter);
    }
}
