/*
 * Shows the sub-categories of one top category in a three-column grid and opens product search for
 * the one tapped. The top category id is read from the fragment arguments in initViewModel.
 * loadData fetches the list through a fragment-scoped ProductViewModel into the adapter that
 * getAdapter builds lazily.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.adapter.CategoryRightRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.activity.SearchProductActivity;

public class SubCategoryFragment extends CommonRecyclerviewFragment {
    public static final String KYE_TOP_CATEGORY_ID = "kye_top_category_id";

    private ArrayList<ProductCategoryInfo> dataList = new ArrayList<>();
    private CategoryRightRvAdapter rvAdapter;
    private ProductViewModel productViewModel;
    /**
     * Stays Integer.MIN_VALUE only when there are no arguments; with arguments but no key, getInt
     * yields 0.
     */
    private int topCategoryId = Integer.MIN_VALUE;

    public static SubCategoryFragment newInstance(int topCategoryId) {
        SubCategoryFragment fragment = new SubCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KYE_TOP_CATEGORY_ID, topCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the adapter on the first call and returns that same instance afterwards; a tap opens
     * product search with the category's id and name.
     */
    @Override
    protected BaseQuickAdapter getAdapter() {
        if (rvAdapter == null) {
            rvAdapter = new CategoryRightRvAdapter(dataList);
            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ProductCategoryInfo categoryInfo = rvAdapter.getData().get(position);
                    SearchProductActivity.start(getActivity(), categoryInfo.getId(), categoryInfo.getName());
                }
            });
        }
        return rvAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(getActivity(), 3);
    }

    /**
     * With swipe refresh off and loadData skipping a filled list, the grid never reloads once it
     * has data.
     */
    @Override
    protected boolean enableSwipeRefresh() {
        return false;
    }

    @Override
    protected void initViewModel() {
        productViewModel = ViewModelProviders.of(this).get(ProductViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            topCategoryId = bundle.getInt(KYE_TOP_CATEGORY_ID);
        }
    }

    /**
     * The refresh flag is ignored. A request goes out only while the list is empty and the adapter
     * exists, so a call before getAdapter does nothing. On success the list is replaced by the
     * response data, and a null result lets the next call request again. On failure a toast shows
     * and the list stays empty, so a later call retries.
     */
    @Override
    protected void loadData(boolean refresh) {
        // sub categories are loaded only once
        if ((dataList == null || dataList.isEmpty()) && rvAdapter != null) {
            startRefreshing();
            productViewModel.getSubList(topCategoryId).observe(this, new Observer<ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>>>() {
                @Override
                public void onChanged(ApiResponse<BaseRestData<ArrayList<ProductCategoryInfo>>> rsp) {
                    stopRefreshing();
                    if (rsp.isBizSuccessful()) {
                        dataList = rsp.getBizData();
                        rvAdapter.setNewData(dataList);
                    } else {
                        showShortToast(rsp.getBizMessage());
                    }
                }
            });
        }
    }

    @Override
    protected List<RecyclerView.ItemDecoration> getItemDecorations() {
        return null;
    }
}
