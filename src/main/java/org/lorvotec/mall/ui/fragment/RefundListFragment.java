/*
 * Shows a paged list of refund orders and opens a refund's detail when a row or its right-hand
 * button is tapped. loadData asks OrderViewModel for one page and flattens each order into one row
 * per product followed by one summary row. The adapter gets these rows, replacing its data on page
 * 1 and appending them on later pages. curPageNum is the only paging state: the load-more listener
 * raises it before loading, and a failed response lowers it again.
 */
package org.lorvotec.mall.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.RefundListRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.RefundInitResponse;
import org.lorvotec.mall.api.bean.RefundList;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.RefundListSectionBean;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.StatusBarUtil;

public class RefundListFragment extends CommonRecyclerviewFragment {
    /**
     * Created once in getAdapter and reused; the load-more and click listeners are attached only
     * on that first creation.
     */
    private RefundListRvAdapter rvAdapter;
    private OrderViewModel orderViewModel;
    /**
     * One-based page to request next; moved by the load-more listener, by fresh loads and by
     * failed responses.
     */
    private int curPageNum = 1;

    @Override
    protected BaseQuickAdapter getAdapter() {
        if (rvAdapter == null) {
            rvAdapter = new RefundListRvAdapter(null);
            rvAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Advance first so loadData(false) requests the next page; a failure in the
                    // response handler undoes this step.
                    curPageNum++;
                    loadData(false);
                }
            }, recyclerView);

            rvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Product rows and summary rows are both built with the order's refund id, so
                    // tapping either kind opens the same refund detail.
                    RefundListSectionBean sectionBean = rvAdapter.getData().get(position);
                    showFragment(RefundDetailFragment.newInstance(sectionBean.getRefundId()));
                }
            });

            rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the button with id btn_right reacts; taps on other child views of the
                    // row are ignored.
                    if (view.getId() == R.id.btn_right) {
                        RefundListSectionBean sectionBean = rvAdapter.getData().get(position);
                        showFragment(RefundDetailFragment.newInstance(sectionBean.getRefundId()));
                    }
                }
            });
        }
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        // Besides getting the view model, this sets the status bar background to the gradient
        // drawable when the view model is set up.
        StatusBarUtil.setDrawable(getActivity(), R.drawable.gradient);
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
    }

    @Override
    protected void loadData(boolean freshLoad) {
        // A fresh load restarts at page 1 and shows the refresh indicator; paging shows a loading
        // dialog instead. The response handler closes both.
        if (freshLoad) {
            curPageNum = 1;
            startRefreshing();
        } else
            DialogLoading.showDialog(getActivity());
        // A failed first-page response lowers curPageNum to 0, so it is clamped back to at least 1
        // before the request.
        curPageNum = Math.max(1, curPageNum);
        orderViewModel.getRefundList(curPageNum)
                .observe(this, new Observer<ApiResponse<BaseRestData<RefundList>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<RefundList>> baseRestDataApiResponse) {
                        stopRefreshing();
                        DialogLoading.cancelDialog();
                        if (baseRestDataApiResponse.isBizSuccessful()) {
                            RefundList bizData = baseRestDataApiResponse.getBizData();
                            List<RefundList.OrderRefundResult> orders = bizData.getList();
                            List<RefundListSectionBean> sectionBeans = new ArrayList<>();
                            // Example: an order with two products gives three rows: product (order
                            // number shown), product (order number hidden), then a summary holding
                            // the refund id and amount. An order with an empty product list adds
                            // no rows, because the summary is added inside the product loop.
                            for (RefundList.OrderRefundResult order: orders) {
                                List<RefundInitResponse.RefundProductListBean> productList = order.getProductList();
                                for (int i=0;i<productList.size();++i) {
                                    RefundInitResponse.RefundProductListBean refundItem = productList.get(i);
                                    // The order's number, status, refund id, type and shop name
                                    // are copied onto every product so each product row can be
                                    // drawn on its own.
                                    refundItem.setOrderSn(order.getOrderSn());
                                    refundItem.setRefundStatus(order.getStatus());
                                    refundItem.setRefundId(order.getRefundId());
                                    refundItem.setRefundType(order.getRefundType());
                                    refundItem.setShopName(order.getShopName());
                                    refundItem.setShowOrderSn(i==0);
                                    RefundListSectionBean productRow = new RefundListSectionBean(refundItem);
                                    sectionBeans.add(productRow);
                                    if (i == productList.size()-1)
                                        sectionBeans.add(new RefundListSectionBean(
                                                order.getRefundId(), "" + order.getAmount()));
                                }
                            }
                            // Page 1 replaces whatever the adapter held; any later page is
                            // appended to it.
                            if (curPageNum == 1) {
                                rvAdapter.setNewData(sectionBeans);
                            } else {
                                rvAdapter.addData(sectionBeans);

                            }
                            // More pages are assumed while the response's page number is greater
                            // than the page just loaded; otherwise load-more is switched off and
                            // marked as ended.
                            boolean hasMore = bizData.getPageNum() > curPageNum;
                            rvAdapter.setEnableLoadMore(hasMore);
                            if (hasMore)
                                rvAdapter.loadMoreComplete();
                            else
                                rvAdapter.loadMoreEnd();

                        } else {
                            // Steps back so the next load-more retries the same page.
                            curPageNum--;
                            rvAdapter.loadMoreFail();
                        }
                    }
                });
    }
}
