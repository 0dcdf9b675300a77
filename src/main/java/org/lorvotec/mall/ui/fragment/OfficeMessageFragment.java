/*
 * Lists official notices page by page on CommonRecyclerviewFragment. getAdapter creates the
 * adapter lazily, initViewModel takes the activity-scoped UserViewModel, and each loadData call
 * fetches one page. A real refresh replaces the rows; other loads append to them. A successful
 * response also asks GlobalPara to refresh the unread-message count.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.OfficeMsgRvAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.para.GlobalPara;

public class OfficeMessageFragment extends CommonRecyclerviewFragment {
    private OfficeMsgRvAdapter rvAdapter;
    private UserViewModel userViewModel;
    /**
     * Last page requested; starting at 0 makes the first non-refresh load ask for page 1.
     */
    private int pageNo=0;
    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and reused, so every getAdapter call returns the same instance.
        if(rvAdapter==null){
            rvAdapter=new OfficeMsgRvAdapter(null);
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected void loadData(boolean realRefresh) {
        // The counter is incremented and then reset to 1 on a real refresh, so a refresh always
        // asks for page 1 and other loads ask for the next page.
        pageNo++;
        if (realRefresh) {
            pageNo=1;
            startRefreshing();
        }
        userViewModel.getOfficeMsgList(pageNo).observe(this, pageResponse -> {
            stopRefreshing();
            if(!pageResponse.isBizSuccessful()){
                showShortToast(pageResponse.getBizMessage());
                rvAdapter.setEnableLoadMore(false);
                rvAdapter.loadMoreFail();
                // On failure the increment is undone, so the following load requests the same page
                // again.
                pageNo--;
                return;
            }
            // The unread count is refreshed only after a successful response.
            GlobalPara.getInstance().refreshUnreadMsgCount();
            CommonPage dataPage=pageResponse.getBizData();
            List data = dataPage == null ? null : dataPage.getList();
            if(data==null){
                stopRefreshing();
                return;
            }
            if (realRefresh) {
                rvAdapter.setNewData(data);
            } else {
                rvAdapter.addData(data);
            }
            // With totalPage 3 and pageNum 2 the footer completes; with pageNum 3 it shows the end
            // state.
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
        return "官方通知";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
