/*
 * Shows a screen with an auto-playing advertisement banner above a list of fashion sections,
 * inside a swipe-to-refresh scroll view. prepareData creates the view models; initView sets up the
 * title, refresh gesture, list and banner, then requests the banner ads; afterCreate and each
 * swipe request the section list. Both requests are observed as LiveData, and their responses
 * replace the banner images and the adapter data. Taps on a banner page or a section title open
 * detail screens.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.FashionAreaListAdapter;
import org.lorvotec.mall.annotation.AdvType;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.FashionAreaListBean;
import org.lorvotec.mall.api.bean.HomeAdvInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.bannerloader.BannerImageLoader;
import org.lorvotec.mall.ui.fragment.ShopDetailFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.StatusBarUtil;

public class FashionAreaActivity extends BaseActivity {
    @BindView(R.id.srf_sub_self_product)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.nsv_home)
    NestedScrollView nsvHomeSelf;
    @BindView(R.id.banner_fashion)
    Banner banner_fashion;
    @BindView(R.id.rv_fashion)
    RecyclerView rv_fashion;
    private UserViewModel userViewModel;
    private ProductViewModel productViewModel;
    private FashionAreaListAdapter fashionAreaListAdapter;
    public List<FashionAreaListBean> dataList = new ArrayList<>();
    /**
     * Advertisement list from the latest banner response; banner page positions index into it, so
     * it must stay in the same order as the images handed to the banner. Null until the first
     * response arrives.
     */
    private ArrayList<HomeAdvInfo> bizData;
    private int nsvHomeSelfY;

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Both view models are scoped to this activity; loadBannerInfo and refreshData use
        // productViewModel, so this must run before initView.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_fashion_area;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT, "潮流专区");
        initRefreshLayout();
        initRecyclerView();
        // Pages change every 3000 ms and up to 4 off-screen pages are kept.
        banner_fashion.setImageLoader(new BannerImageLoader())
                .setBannerAnimation(Transformer.Default)
                .setOffscreenPageLimit(4)
                .setDelayTime(3000)
                .setOnBannerListener((position) -> {
                    int jumpType = bizData.get(position).getJumpType();
                    int typeId = bizData.get(position).getTypeId();
                    // A jumpType of 0 opens a shop detail fragment for typeId, and any other value
                    // opens product details; e.g. jumpType 0 with typeId 12 shows
                    // ShopDetailFragment.newInstance(12) under the tag "banner_jump".
                    if (jumpType == 0) {
                        showExtraContentFragment(ShopDetailFragment.newInstance(typeId), "banner_jump");
                    } else {
                        ProductDetailActivity.start(FashionAreaActivity.this, typeId, 0);
                    }
                });
        loadBannerInfo();
    }

    private void loadBannerInfo() {
        productViewModel.getHomeAdv(AdvType.TYPE_HOME).observe(this, (response) -> {
            bizData = response.getBizData();
            // A null list counts as empty, so the banner is hidden and auto-play stopped instead
            // of started with no images.
            int size = bizData == null ? 0 : bizData.size();
            banner_fashion.setVisibility(size == 0 ? View.GONE : View.VISIBLE);
            if (size != 0) {
                // Picture values are collected in bizData order, so banner position n matches
                // bizData.get(n) in the click handler.
                ArrayList<String> pics = new ArrayList<>();
                for (HomeAdvInfo advInfo : bizData) {
                    pics.add(advInfo.getPic());
                }
                banner_fashion.setImages(pics);
                banner_fashion.start();
            } else {
                banner_fashion.stopAutoPlay();
            }
        });
    }

    private void initRefreshLayout() {
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(1);
            }
        });
        nsvHomeSelf.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int currentPageNum = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    private void initRecyclerView() {

        // Inflated without a parent; the adapter shows it while its data is empty, such as before
        // the first response or after an empty list arrives.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) view.findViewById(R.id.tv_empty_tip)).setText("暂无专场推荐~");
        fashionAreaListAdapter = new FashionAreaListAdapter(null);
        fashionAreaListAdapter.setEmptyView(view);
        fashionAreaListAdapter.setOnItemClickListener((adapter, itemView, position) -> {

        });
        fashionAreaListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the title child opens a special-product screen, passing the tapped
                    // section's id and name; position indexes the adapter's current data.
                    case R.id.tv_title:
                        FashionAreaListBean fashionAreaListBean = fashionAreaListAdapter.getData().get(position);
                        SpecialProductActivity.start(FashionAreaActivity.this, fashionAreaListBean.getId(), fashionAreaListBean.getName());
                        break;
                }
            }
        });
        rv_fashion.setLayoutManager(new LinearLayoutManager(this));
        rv_fashion.setAdapter(fashionAreaListAdapter);
    }

    private void refreshData(final int pageNum) {
        productViewModel.getFashionAreaList().observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<FashionAreaListBean>>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<ArrayList<FashionAreaListBean>>> response) {
                // The refresh spinner stops on every response, including ones that carry no list.
                mSrl.setRefreshing(false);
                List<FashionAreaListBean> bizData = response.getBizData();
                // A null list leaves the current items in place, while a non-null list, even an
                // empty one, replaces them.
                if (bizData != null)
                    fashionAreaListAdapter.setNewData(bizData);
            }
        });
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void afterCreate() {
        // Loads the section list once on creation; later reloads come from the swipe gesture.
        refreshData(1);
    }

    @Override
    protected void doOnClick(View view) {

    }
}
