/*
 * Shows the user's point balance and a paged list of point records. Pull-to-refresh asks for page
 * 1, and scrolling the NestedScrollView to its bottom asks for curPageNum + 1 while the adapter
 * allows load-more. refreshData stores the requested page in curPageNum. loadData then fetches
 * that page through UserViewModel, replaces or appends the rows, and sets the load-more state from
 * the page totals in the response.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.IntegralDetailListAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentIntegralDetailBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;

public class IntegralDetailFragment extends BaseBindingFragment<FragmentIntegralDetailBinding> {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_integral_detail;
    }

    private UserViewModel userViewModel;


    @Override
    protected void afterViewCreated(View rootView) {
        // The ViewModel is scoped to the host activity, so other fragments of the same activity
        // share this instance.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        initRefreshLayout();
        initRecyclerView();
        // Reads the balance once from the current user info; the value must already be non-null
        // here, and later changes are not reflected.
        dataBinding.tvIntegral.setText("" + ((UserInfo) GlobalPara.getInstance().getUserInfoLiveData().getValue()).getPoint());
    }

    private void initRefreshLayout() {
        dataBinding.srfSubSelfProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page 1, which replaces the list in loadData.
                refreshData(1);
            }
        });
    }

    private IntegralDetailListAdapter rvAdapter;

    private void initRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无数据~");
        rvAdapter = new IntegralDetailListAdapter(null);
        rvAdapter.setEmptyView(emptyView);

        dataBinding.rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvCommon.setAdapter(rvAdapter);

        dataBinding.nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrolled to the bottom: load the next page
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // The bottom is reached when scrollY equals the content height minus the
                    // viewport height; for example, 2400 − 1600 = 800. The adapter's load-more
                    // flag, set in loadData, stops requests once the last page has loaded.
                    if (rvAdapter.isLoadMoreEnable()) {
                        refreshData(curPageNum + 1);
                    }
                }
            }
        });
    }


    /**
     * Page numbers start at 1; load-more requests curPageNum + 1.
     */
    private int curPageNum = 1;

    @Override
    protected void refreshData(int pageNum) {
        super.refreshData(pageNum);
        // Nothing is requested once the UI can no longer be updated, so curPageNum keeps its old
        // value.
        if (!canUpdateUi()) {
            return;
        }
        // Any value of 1 or less is normalized to 1 and shows the refresh spinner, so page 0 or a
        // negative page is treated as a full refresh.
        if (pageNum <= 1) {
            dataBinding.srfSubSelfProduct.setRefreshing(true);
            pageNum = 1;
        }
        // loadData reads this field both for the request and in its callback, so it must be set
        // before the call.
        this.curPageNum = pageNum;
        loadData();
    }

    private void loadData() {
        // Each call observes a new LiveData from getIntegralList; the callback decides between
        // replacing and appending by checking curPageNum.
        userViewModel.getIntegralList(curPageNum).observe(this, response -> {
            int totalPageNum = 1;
            CommonPage data = response.getBizData();
            if (data != null) {
                totalPageNum = data.getTotalPage();
                if (curPageNum <= 1) {
                    rvAdapter.setNewData(data.getList());
                } else {
                    rvAdapter.addData(data.getList());
                }
                // A next page exists when the total exceeds the returned page number; for example,
                // total 5 with page 2 gives true, and total 2 with page 2 gives false.
                boolean hasNextPage = data.getTotalPage() > data.getPageNum();
                rvAdapter.setEnableLoadMore(hasNextPage);
                if (hasNextPage) {
                    rvAdapter.loadMoreComplete();
                } else {
                    rvAdapter.loadMoreEnd();
                }
            } else {
                // Without data, the page number steps back so that the next bottom scroll asks for
                // the same page again.
                curPageNum--;
                rvAdapter.loadMoreFail();
            }
            // This last call decides the final load-more state from curPageNum and totalPageNum.
            // For example, page 2 of 5 stays enabled, while a failed load keeps totalPageNum at 1
            // and so disables it.
            rvAdapter.setEnableLoadMore(curPageNum < 1 || curPageNum >= totalPageNum ? false : true);
            // The spinner is stopped on every response, whether or not it carried data.
            dataBinding.srfSubSelfProduct.setRefreshing(false);
        });
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "积分明细";
    }
}
