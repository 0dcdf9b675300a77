/*
 * Shows a paged ranking of designers with pull-to-refresh and load-more, on top of
 * CommonRecyclerviewFragment. getAdapter builds the adapter once, wiring load-more to
 * loadData(false) and item taps to open DesignerHomepageFragment for that row's member. loadData
 * keeps pageNo in step with the responses. It advances pageNo before each request and resets it to
 * 1 on refresh. On failure it steps pageNo back, so the next request asks for the same page again.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.adapter.DesignerRankRvAdapter;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.DesignerRankBean;
import org.lorvotec.mall.api.viewmodels.UserViewModel;

/**
 * 设计师排行
 */
public class DesignerRankFragment extends CommonRecyclerviewFragment {
    private DesignerRankRvAdapter rvAdapter;
    private UserViewModel userViewModel;
    /**
     * The page last requested. It is 0 before any load, so a first load without refresh still asks
     * for page 1.
     */
    private int pageNo = 0; // 页码

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Built on the first call only; later calls return the same adapter with its listeners
        // already attached.
        if (rvAdapter == null) {
            rvAdapter = new DesignerRankRvAdapter(null);
            rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(false);
                }
            },recyclerView);
            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DesignerRankBean bean = rvAdapter.getData().get(position);
                    // Only the member id comes from the ranking row; designerId is left at the
                    // sentinel that DesignerHomepageFragment also uses by default.
                    showFragment(DesignerHomepageFragment.newInstance(Integer.MIN_VALUE,bean.getMemberId()));
                }
            });
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
    }

    @Override
    protected void afterViewCreated(View view) {
        super.afterViewCreated(view);
        removeContentViewPadding();
        removeRecyclerviewRoundStyle();
    }

    @Override
    protected void loadData(boolean isRefresh) {
        // Example: after pages 1 and 2 have loaded, a load-more makes pageNo 3, while a refresh
        // sets it to 1 whatever its value.
        pageNo++; // 页码累加
        if (isRefresh) {
            pageNo = 1;
            startRefreshing();
        }
        userViewModel.getDesignerRank(pageNo).observe(this, response -> {
            stopRefreshing();
            if (response.isBizSuccessful()) {
                CommonPage<DesignerRankBean, ?> data = response.getBizData();
                List<DesignerRankBean> list = data == null ? null : data.getList();
                int size = list == null ? 0 : list.size();
                // 非0 加载数据
                if (size != 0) {
                    // 下拉刷新或者首次加载 页码为1,则使用setNewData
                    if (pageNo == 1) {
                        // Page 1 replaces the whole list, so a refresh drops rows from earlier
                        // pages.
                        rvAdapter.setNewData(list);
                    } else {
                        rvAdapter.addData(list);
                    }

                    // 判断当前page是否到最后一页
                    boolean hasNextPage = data.getTotalPage() > data.getPageNum();
                    // Example: totalPage 5 and pageNum 4 keeps load-more on; when pageNum reaches
                    // 5, loadMoreEnd marks the end of the list.
                    rvAdapter.setEnableLoadMore(hasNextPage);
                    if (hasNextPage) {
                        rvAdapter.loadMoreComplete();
                    } else {
                        rvAdapter.loadMoreEnd();
                    }
                } else {
                    // An empty or missing page also ends load-more.
                    rvAdapter.loadMoreEnd();
                }
            } else {
                // Undoing the increment makes the next load-more request this failed page again
                // instead of skipping it.
                pageNo--;
                showShortToast(response.getBizMessage());
                rvAdapter.loadMoreFail();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "设计师排行";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }
}
