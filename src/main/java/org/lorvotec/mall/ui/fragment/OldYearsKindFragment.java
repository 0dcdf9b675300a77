/*
 * Lists growth-value records page by page on CommonRecyclerviewFragment, using the activity-scoped
 * UserViewModel's getShanxinzhiList. getAdapter builds the adapter once, and each loadData call
 * requests one page. A real refresh replaces the rows; other loads append to them. Load-more is
 * enabled only while the response reports more pages.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.OldYearsKindAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.viewmodels.UserViewModel;

public class OldYearsKindFragment extends CommonRecyclerviewFragment {
    private OldYearsKindAdapter rvAdapter;
    private UserViewModel userViewModel;
    /**
     * Last page requested; starts at 0, so the first load-more call asks for page 1.
     */
    private int pageNo=0;
    @Override
    protected BaseQuickAdapter getAdapter() {
        if(rvAdapter==null){
            rvAdapter=new OldYearsKindAdapter(null);
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }


    @Override
    protected void loadData(boolean realRefresh) {
        // Incremented first, then forced to 1 on a real refresh, so a refresh always restarts from
        // the first page.
        pageNo++;
        if (realRefresh) {
            pageNo=1;
            startRefreshing();
        }
        userViewModel.getShanxinzhiList(pageNo).observe(this, pageResponse -> {
            stopRefreshing();
            if(!pageResponse.isBizSuccessful()){
                showShortToast(pageResponse.getBizMessage());
                rvAdapter.setEnableLoadMore(false);
                rvAdapter.loadMoreFail();
                // Failure undoes the increment, so the next attempt asks for the same page.
                pageNo--;
                return;
            }
            CommonPage dataPage=pageResponse.getBizData();
            List data=dataPage==null?null:dataPage.getList();
            // A missing page or list returns without changing the adapter rows or load-more state.
            if(data==null){
                stopRefreshing();
                return;
            }
            if (realRefresh) {
                rvAdapter.setNewData(data);
            } else {
                rvAdapter.addData(data);
            }
            // With totalPage 4 and pageNum 1 more pages remain; with pageNum 4 loadMoreEnd is
            // shown.
            boolean mayHasMore = dataPage.getTotalPage() > dataPage.getPageNum();
            rvAdapter.setEnableLoadMore(mayHasMore);
            if (mayHasMore) {
                rvAdapter.loadMoreComplete();
            } else {
                rvAdapter.loadMoreEnd();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "善心值明细";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

}
