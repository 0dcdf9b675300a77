/*
 * Shows a paged list of withdrawal records under a title bar. loadData() picks the page number,
 * then asks the activity-scoped MyIncomeViewModel for it. A refresh replaces the list and a
 * load-more appends to it. The page count and page number the server returns decide whether more
 * can load, and a failed request rolls pageNo back.
 */
package org.lorvotec.mall.ui.fragment;

import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.MyWithdrawDetailRvAdapter;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;

public class MyWithdrawDetailListFragment extends CommonRecyclerviewFragment {
  private MyIncomeViewModel myIncomeViewModel;
  /**
   * Starts at 0 so the first non-refresh load increments it to page 1.
   */
  private int pageNo = 0;
  private MyWithdrawDetailRvAdapter rvAdapter;

  @Override
  protected BaseQuickAdapter getAdapter() {
    if (null == rvAdapter) {
      rvAdapter = new MyWithdrawDetailRvAdapter(null);
    }
    return rvAdapter;
  }

  @Override
  protected void initViewModel() {
    // Scoped to the activity, so the view model outlives this fragment and is shared with others
    // in that activity.
    myIncomeViewModel = ViewModelProviders.of(getActivity()).get(MyIncomeViewModel.class);
  }

  @Override
  protected void loadData(boolean fullRefresh) {
    // Incremented before the check so a load-more asks for the next page; a refresh then overrides
    // it to 1.
    pageNo++;
    if (fullRefresh) {
      pageNo = 1;
      startRefreshing();
    }
    myIncomeViewModel.getMyWithdrawDetailList(pageNo).observe(this, commonPageApiResponse -> {
      stopRefreshing();

      // On failure load-more is disabled and pageNo steps back, so the same page is requested
      // again next time.
      if (!commonPageApiResponse.isBizSuccessful()) {
        showShortToast(commonPageApiResponse.getBizMessage());
        rvAdapter.setEnableLoadMore(false);
        rvAdapter.loadMoreFail();
        pageNo--;
        return;
      }
      CommonPage commonPage = commonPageApiResponse.getBizData();
      List datas = commonPage == null ? null : commonPage.getList();
      if (null == datas) {
        stopRefreshing();
        return;
      }

      if (fullRefresh) {
        rvAdapter.setNewData(datas);
      } else {
        rvAdapter.addData(datas);
      }
      // Uses the server's own page number: totalPage 4 and pageNum 2 give hasMore true; pageNum 4
      // gives false.
      boolean hasMore = commonPage.getTotalPage() > commonPage.getPageNum();
      rvAdapter.setEnableLoadMore(hasMore);
      if (hasMore) {
        rvAdapter.loadMoreComplete();
      } else {
        rvAdapter.loadMoreEnd();
      }

    });


  }

  @Override
  protected String getPageTitle() {
    return "提现明细";
  }

  @Override
  protected boolean showTitleBar() {
    return true;
  }
}
