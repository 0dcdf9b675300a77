/*
 * Lists income detail records page by page under a title bar, using the MyIncomeViewModel kept at
 * activity scope. getAdapter builds the adapter once and wires its load-more to loadData(false).
 * loadData resets pageNo or moves it forward, requests that page, and then replaces or appends
 * rows depending on whether pageNo is 1.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.MyIncomeDetailRvAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;

public class MyIncomeDetailFragment extends CommonRecyclerviewFragment {
    private int pageNo = 0;
    private MyIncomeViewModel myIncomeViewModel;
    private MyIncomeDetailRvAdapter rvAdapter;

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built only once; later calls return the same adapter with the same load-more listener.
        if (rvAdapter==null){
            rvAdapter = new MyIncomeDetailRvAdapter(null);
            rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            },recyclerView);
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        // Scoped to the activity, so any fragment in the same activity that asks for
        // MyIncomeViewModel receives this same instance.
        myIncomeViewModel = ViewModelProviders.of(getActivity()).get(MyIncomeViewModel.class);
        setTopViewHeight(230,-180);
    }

    @Override
    protected void loadData(boolean isFirst) {
        // Example: from pageNo 2, a first load gives 3 and then 1, and a load-more gives 3.
        pageNo++;
        if (isFirst) {
            pageNo = 1;
            startRefreshing();
        }
        myIncomeViewModel.getMyIncomeDetailList(pageNo).observe(this, commonPageApiResponse -> {
            stopRefreshing();
            if (!commonPageApiResponse.isBizSuccessful()){
                showShortToast(commonPageApiResponse.getBizMessage());
                rvAdapter.setEnableLoadMore(false);
                rvAdapter.loadMoreFail();
                pageNo--;
            } else {
                CommonPage commonPage = commonPageApiResponse.getBizData();
                List list = commonPage==null?null:commonPage.getList();
                int len =list==null?0:list.size();
                // An empty or missing page shows the end footer and keeps the rows already shown,
                // even on a refresh.
                if (len==0){
                    rvAdapter.loadMoreEnd();
                    return;
                }
                // The choice rests on pageNo rather than isFirst. A load-more that lands on page
                // 1, for example after page 1 failed and pageNo fell back to 0, also replaces the
                // rows.
                if (pageNo==1)
                    rvAdapter.setNewData(list);
                else
                    rvAdapter.addData(list);
                boolean hasMore = commonPage.getTotalPage()>commonPage.getPageNum();
                rvAdapter.setEnableLoadMore(hasMore);
                if (hasMore){
                    rvAdapter.loadMoreComplete();
                }else{
                    rvAdapter.loadMoreEnd();
                }
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "收益明细";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
