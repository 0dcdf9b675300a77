/*
 * Shows one order's detail as a list and lets the user start a return or an exchange for it.
 * newInstance stores the order summary as a serialized argument, prepareDataBeforeGetAdapter reads
 * it back, and loadData uses its order number to request the detail. The reply becomes the shared
 * data list: one section entry per item plus one entry for the whole order. The adapter from
 * getAdapter renders that list, and its child-click handler indexes into it by position. Swipe
 * refresh is switched off.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.OrderDetailRvAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.MyOrderDetailSectionBean;
import org.lorvotec.mall.ui.activity.RefundActivity;

public class OrderDetailFragment extends CommonRecyclerviewFragment {
    /**
     * Bundle key that newInstance writes the order summary under and prepareDataBeforeGetAdapter
     * reads it back from.
     */
    public static final String KEY_ORDER_INFO="key_order_info";
    private OrderViewModel orderViewModel;
    private OrderDetailRvAdapter rvAdapter;
    /**
     * Backing list shared with rvAdapter; click positions index straight into it, so its order
     * must match what the adapter shows.
     */
    private List<MyOrderDetailSectionBean> data=new ArrayList<>();
    private OrderListPage.OrderReturnDto orderReturnDto;
    public static OrderDetailFragment newInstance(OrderListPage.OrderReturnDto orderReturnDto){
        OrderDetailFragment fragment=new OrderDetailFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable(KEY_ORDER_INFO,orderReturnDto);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void prepareDataBeforeGetAdapter() {
        super.prepareDataBeforeGetAdapter();
        // loadData dereferences orderReturnDto for its order number, so this read has to happen
        // before any load.
        orderReturnDto=(OrderListPage.OrderReturnDto)getArguments().getSerializable(KEY_ORDER_INFO);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        rvAdapter=new OrderDetailRvAdapter(data);
        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as an index into data, which holds because
                // the adapter was built over this same list.
                MyOrderDetailSectionBean sectionBean=data.get(position);
                OrderDetail orderDetailInfo=sectionBean.getOrderDetailInfo();
                switch (view.getId()){
                    case R.id.btn_return_good:
                        // When isRefund is 1 no new return is started and the stored refund reason
                        // is shown instead.
                        if(orderDetailInfo.getIsRefund()==1){
                            showShortToast(orderDetailInfo.getRefundReason());
                        }else {
                            // Opens the refund screen for this order with true and the current
                            // status, then closes this screen.
                            RefundActivity.start(getActivity(),orderDetailInfo.getOrderSn()
                                    ,null,true,orderDetailInfo.getStatus());
                            triggerActivityBackPressed();
                        }
                        break;
                    case R.id.btn_change_good:
                        // Same pattern as the return button, but gated by isChange and passing
                        // false to RefundActivity.start.
                        if(orderDetailInfo.getIsChange()==1){
                            showShortToast(orderDetailInfo.getRefundReason());
                        }else {
                            RefundActivity.start(getActivity(),orderDetailInfo.getOrderSn()
                                    ,null,false,orderDetailInfo.getStatus());
                            triggerActivityBackPressed();
                        }
                        break;
                    case R.id.btn_after_sale:
                        showShortToast("功能未实现:申请售后");
                        break;
                }
            }
        });
        return rvAdapter;
    }

    @Override
    protected void initViewModel() {
        orderViewModel= ViewModelProviders.of(this).get(OrderViewModel.class);
    }

    @Override
    protected void loadData(boolean isForceRefresh) {
        // The observer calls stopRefreshing first, so the indicator ends on both success and
        // failure.
        startRefreshing();
        orderViewModel.getOrderDetail(orderReturnDto.getOrderSn()).observe(this, new Observer<ApiResponse<BaseRestData<OrderDetail>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<OrderDetail>> baseRestDataApiResponse) {
                stopRefreshing();
                if(baseRestDataApiResponse.isBizSuccessful()){
                    OrderDetail orderDetail=baseRestDataApiResponse.getBizData();
                    // Each item becomes its own row carrying the whole order plus that item, so an
                    // order with 3 items adds 4 entries, the last one being the order-level row
                    // added after the loop.
                    for(OrderDetail.OrderItemResult orderItemResult:orderDetail.getItemList()){
                        data.add(new MyOrderDetailSectionBean(orderDetail,"",
                                orderItemResult));
                    }
                    // This order-level entry has no item and is appended after all item rows, so
                    // it always sits last.
                    data.add(new MyOrderDetailSectionBean(orderDetail));
                    rvAdapter.notifyDataSetChanged();
                }else {
                    // On failure the message is shown and the screen closes after a 1000 ms delay,
                    // which leaves the toast on screen for a second before leaving.
                    showShortToast(baseRestDataApiResponse.getBizMessage());
                    doDelay(1000, new Runnable() {
                        @Override
                        public void run() {
                            triggerActivityBackPressed();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected boolean enableSwipeRefresh() {
        return false;
    }
}
