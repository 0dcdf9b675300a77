/*
 * Shows a paged list of the user's 善心值 records under a title bar. loadData fetches one page
 * through a UserViewModel shared with the activity. It replaces the adapter's data on a fresh load
 * or appends otherwise, then enables load-more while the response's total page count exceeds its
 * page number. pageNo is the only paging state.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.ShanxinzhiDetailRvAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.viewmodels.UserViewModel;

public class ShanxinzhiDetailFragment extends CommonRecyclerviewFragment {

    private ShanxinzhiDetailRvAdapter rvAdapter;
    private UserViewModel userViewModel;

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (rvAdapter == null) {
            rvAdapter = new ShanxinzhiDetailRvAdapter(null);
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so the fragment uses the activity's UserViewModel instance
        // rather than one of its own.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected String getPageTitle() {
        return "善心值明细";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    /**
     * Starts at 0 so that the first non-fresh load, after the increment, asks for page 1.
     */
    private int pageNo = 0;

    @Override
    protected void loadData(boolean freshLoad) {
        // Every call first advances the page; a fresh load then overrides it to 1, and a failure
        // moves it back.
        pageNo++;
        if (freshLoad) {
            pageNo = 1;
            startRefreshing();
        }
        userViewModel.getShanxinzhiList(pageNo)
                .observe(this, baseRestDataApiResponse -> {
                    stopRefreshing();
                    // On failure, show the server message, turn off and fail load-more, and step
                    // the page back so the same page is requested next time.
                    if (!baseRestDataApiResponse.isBizSuccessful()) {
                        showShortToast(baseRestDataApiResponse.getBizMessage());
                        rvAdapter.setEnableLoadMore(false);
                        rvAdapter.loadMoreFail();
                        pageNo--;
                        return;
                    }
                    CommonPage bizData = baseRestDataApiResponse.getBizData();
                    List shanxinzhiListBeans = bizData == null ? null : bizData.getList();
                    // A missing page body or list leaves the adapter as it was and skips the
                    // load-more state update.
                    if (shanxinzhiListBeans == null) {
                        stopRefreshing();
                        return;
                    }
                    if (freshLoad) {
                        rvAdapter.setNewData(shanxinzhiListBeans);
                    } else {
                        rvAdapter.addData(shanxinzhiListBeans);
                    }
                    // Example: a response with total page 3 and page number 2 leaves load-more
                    // enabled; page 3 of 3 marks it as ended.
                    boolean hasNext = bizData.getTotalPage() > bizData.getPageNum();
                    rvAdapter.setEnableLoadMore(hasNext);
                    if (hasNext) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                });
    }
}
