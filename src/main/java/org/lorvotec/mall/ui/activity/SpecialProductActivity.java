/*
 * Lists one fashion area's products. start passes the area id and name as extras, and prepareData
 * reads them and gets a ProductViewModel. initView wires a two-column grid, the empty view and the
 * refresh and load-more listeners, and afterCreate starts the first load. loadData serves both a
 * pull-to-refresh, which asks for page 1 and replaces the list, and a load-more, which asks for
 * the page after pageNo and appends it. pageNo holds the last page whose data actually arrived.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.SpecialProductAdapter;
import org.lorvotec.mall.api.bean.FashionAreaShowListBean;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * Products of one fashion area, two per row, loaded page by page; pull to refresh, scroll to the
 * end for the next page, tap a product for its detail.
 */
public class SpecialProductActivity extends BaseActivity {
    private static final String KEY_AREA_ID = "key_area_id";
    private static final String KEY_AREA_NAME = "key_area_name";

    @BindView(R.id.srl_special_product)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.rv_special_product)
    RecyclerView rvSpecialProduct;

    private ProductViewModel productViewModel;
    private SpecialProductAdapter rvAdapter;
    private int areaId;
    private String areaName;
    private int pageNo = 1;

    public static void start(Activity from, int id, String name) {
        Intent intent = new Intent(from, SpecialProductActivity.class);
        intent.putExtra(KEY_AREA_ID, id);
        intent.putExtra(KEY_AREA_NAME, name);
        from.startActivity(intent);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        // A missing extra gives area 0, which is still passed to getFashionAreaShowList as is.
        areaId = getIntent().getIntExtra(KEY_AREA_ID, 0);
        areaName = getIntent().getStringExtra(KEY_AREA_NAME);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_special_product;
    }

    @Override
    protected String getPageTitle() {
        return TextUtils.isEmpty(areaName) ? "专场商品" : areaName;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无专场商品~");
        rvAdapter = new SpecialProductAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        rvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads the adapter's current data at the tapped position, so taps follow refreshes
            // and appended pages.
            FashionAreaShowListBean.ListBean item = rvAdapter.getData().get(position);
            ProductDetailActivity.start(SpecialProductActivity.this, item.getProductId(), 0);
        });
        // The load-more listener is tied to this RecyclerView and always asks for the next page,
        // never a refresh.
        rvAdapter.setOnLoadMoreListener(() -> loadData(false), rvSpecialProduct);
        rvSpecialProduct.setLayoutManager(new GridLayoutManager(this, 2));
        rvSpecialProduct.addItemDecoration(new ColorDividerItemDecoration(this, 0, R.color.divider_gray));
        rvSpecialProduct.addItemDecoration(new ColorDividerItemDecoration(this, 1, R.color.divider_gray));
        rvSpecialProduct.setAdapter(rvAdapter);
        mSrl.setOnRefreshListener(() -> loadData(true));
    }

    @Override
    protected void afterCreate() {
        loadData(true);
    }

    /**
     * @param refresh true loads the first page again and replaces the list, false appends the
     *                next page
     */
    private void loadData(boolean refresh) {
        // Example: with pageNo at 2, a load-more asks for page 3; a refresh always asks for page
        // 1.
        final int page = refresh ? 1 : pageNo + 1;
        if (refresh) {
            mSrl.setRefreshing(true);
        }
        // Each call observes a new LiveData with the activity as its owner, so results stop
        // arriving once the activity is destroyed.
        productViewModel.getFashionAreaShowList(page, areaId).observe(this, response -> {
            // Cleared for every response, load-more ones included, so a refresh spinner stops
            // whichever load answers.
            mSrl.setRefreshing(false);
            if (!response.isBizSuccessful()) {
                showShortToast(response.getBizMessage());
                // On a failure pageNo is left alone, so the next load-more asks for the same page
                // again.
                rvAdapter.loadMoreFail();
                return;
            }
            FashionAreaShowListBean bean = response.getBizData();
            List<FashionAreaShowListBean.ListBean> list = bean == null ? null : bean.getList();
            if (list == null) {
                rvAdapter.loadMoreEnd();
                return;
            }
            // pageNo moves forward only once a page with data has arrived, which keeps it equal to
            // the last loaded page.
            pageNo = page;
            if (refresh) {
                rvAdapter.setNewData(list);
            } else {
                rvAdapter.addData(list);
            }
            // Example: totalPage 5 and pageNum 4 leave more to load; at pageNum 5, load-more is
            // switched off and marked as ended.
            boolean hasMore = bean.getTotalPage() > bean.getPageNum();
            rvAdapter.setEnableLoadMore(hasMore);
            if (hasMore) {
                rvAdapter.loadMoreComplete();
            } else {
                rvAdapter.loadMoreEnd();
            }
        });
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }
}
