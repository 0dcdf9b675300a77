/*
 * Shows a growth-value summary above a paged record list. afterViewCreated gets the
 * activity-scoped UserViewModel, wires pull-to-refresh and a scroll-to-bottom trigger, and
 * observes the growth record to fill the summary texts and progress bar. Both triggers go through
 * refreshData, which stores the page in curPageNum before loadData requests it and replaces or
 * appends adapter rows. onClickImpl opens the rules web page or the past-years list.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.ShanxinzhiDetailRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CommonPage;
import org.lorvotec.mall.api.bean.GrowthRecordBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentKindDetailBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.NumberUtil;

public class NewShanxinzhiDetailFragment extends BaseBindingFragment<FragmentKindDetailBinding> {
    private ShanxinzhiDetailRvAdapter rvAdapter;
    private UserViewModel userViewModel;
    /**
     * Page most recently requested, starting at 1; loadData reads it to choose between replacing
     * and appending rows.
     */
    private int curPageNum=1;
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_kind_detail;
    }

    @Override
    protected void initDataBinding(FragmentKindDetailBinding binding) {
        super.initDataBinding(binding);
        binding.setClickHandler(this);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void afterViewCreated(View view) {
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT,"善心值明细");
        // Scoped to the activity, so fragments of the same activity get the same view model
        // instance.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
        initRefreshLayout();
        initRecyclerView();
        userViewModel.getGrowthRecord().observe(this, new Observer<ApiResponse<BaseRestData<GrowthRecordBean>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<GrowthRecordBean>> responses) {
                if(responses.isBizSuccessful()){
                    GrowthRecordBean bean=responses.getBizData();
                    // The same my-growth value fills two views, formatted to two decimals by
                    // NumberUtil.toFix.
                    dataBinding.tvKindBalance.setText(NumberUtil.toFix(bean.getMyGrowth(),2));
                    dataBinding.tvMyKind.setText(NumberUtil.toFix(bean.getMyGrowth(),2));
                    dataBinding.tvAllKindBalance.setText(NumberUtil.toFix(bean.getMyGrowthTotal(),2));
                    dataBinding.tvPlatformKind.setText(NumberUtil.toFix(bean.getPlatformGrowth(),2));
                    // Progress is my growth as a percentage of platform growth, truncated to int:
                    // 25.5 of 200 gives 12.75, shown as 12.
                    dataBinding.pbKindProgress.setProgress((int) (bean.getMyGrowth()*100.0/bean.getPlatformGrowth()));
                }else {
                    showShortToast(responses.getBizMessage());
                }
            }
        });
    }

    private void initRefreshLayout(){
        dataBinding.srfSubSelfProduct.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from page 1.
                refreshData(1);
            }
        });
    }

    private void initRecyclerView() {
        View emptyView=getLayoutInflater().inflate(R.layout.common_empty_view,null);
        TextView tvEmptyTip=emptyView.findViewById(R.id.tv_empty_tip);
        tvEmptyTip.setText("暂无数据~");
        // The adapter starts with no rows; the inflated empty view carries the tip text shown in
        // that state.
        rvAdapter = new ShanxinzhiDetailRvAdapter(null);
        rvAdapter.setEmptyView(emptyView);
        dataBinding.rvCommon.setLayoutManager(new LinearLayoutManager(getContext()));
        dataBinding.rvCommon.setAdapter(rvAdapter);
        dataBinding.nsvHome.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 滚动到底被视为加载更多
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // A next page is requested only while the adapter has load-more enabled, which
                    // loadData sets from the page totals.
                    if(rvAdapter.isLoadMoreEnable()){
                        //加载更多
                        refreshData(curPageNum+1);
                    }
                }
            }
        });
    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()){
            case(R.id.tv_rule):{
                // The rule page URL is looked up by its title in the global policy map.
                showFragment(CommonWebViewFragment.newInstance("善心之赠送规则", GlobalPara.getInstance().policyNameUrlMap.get("善心之赠送规则"),null));
                break;
            }
            case(R.id.tv_old_kind):{
                showFragment(new OldYearsKindFragment());
                break;
            }
            default:{
                break;
            }
        }
    }

    @Override
    protected void refreshData(int pageNo) {
        super.refreshData(pageNo);
        // Returns early when the UI cannot be updated, before touching the refresh spinner or
        // curPageNum.
        if(!canUpdateUi()){
            return;
        }
        // Any page number of 1 or less becomes 1 and shows the spinner; later pages rely on the
        // adapter's load-more footer.
        if(pageNo<=1){
            dataBinding.srfSubSelfProduct.setRefreshing(true);
            pageNo=1;
        }
        curPageNum=pageNo;
        loadData();
    }

    private void loadData(){
        // Observes the LiveData returned for the current page, tied to this fragment's lifecycle.
        userViewModel.getShanxinzhiList(curPageNum).observe(this, pageResponse -> {
            int totalPage=1;
            CommonPage pageData=pageResponse.getBizData();
            if(pageData!=null){
                totalPage=pageData.getTotalPage();
                // Page 1 replaces the adapter rows, and later pages append to them.
                if(curPageNum<=1){
                    rvAdapter.setNewData(pageData.getList());
                }else {
                    rvAdapter.addData(pageData.getList());
                }
                // With totalPage 5 and pageNum 2 the footer completes and more can load; with
                // pageNum 5 loadMoreEnd is shown.
                boolean enableLoadMore=pageData.getTotalPage()>pageData.getPageNum();
                rvAdapter.setEnableLoadMore(enableLoadMore);
                if(enableLoadMore){
                    rvAdapter.loadMoreComplete();
                }else {
                    rvAdapter.loadMoreEnd();
                }
            }else {
                // When no page data arrives, curPageNum is rolled back so the next scroll to the
                // bottom requests the same page again.
                curPageNum--;
                rvAdapter.loadMoreFail();
            }
            // Load-more is set again from curPageNum: with totalPage 5, page 3 enables it and page
            // 5 disables it; without data totalPage stays 1, which disables it.
            boolean enableLoadMore= !(curPageNum<1 || curPageNum>=totalPage);
            rvAdapter.setEnableLoadMore(enableLoadMore);
            // The spinner stops for every response, with or without data.
            dataBinding.srfSubSelfProduct.setRefreshing(false);
        });
    }
}
