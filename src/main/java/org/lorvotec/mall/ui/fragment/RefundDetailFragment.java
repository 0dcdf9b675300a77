/*
 * Shows the details of one refund request. newInstance stores the refund id, and prepareData reads
 * it and obtains the OrderViewModel. afterViewCreated sets up the goods list before requesting the
 * detail by id. A successful reply fills the status, amounts, reason, times, order number and
 * goods list through updateUI. A failed reply shows the server message and removes the fragment.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.RefundDetailGoodsAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.RefundList;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.NumberUtil;

public class RefundDetailFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @BindView(R.id.tv_refund_money)
    TextView tv_refund_money;
    @BindView(R.id.tv_refund_reason)
    TextView tv_refund_reason;
    @BindView(R.id.tv_refund_bottom_money)
    TextView tv_refund_bottom_money;
    @BindView(R.id.tv_apply_time)
    TextView tv_apply_time;
    @BindView(R.id.tv_refund_sn)
    TextView tv_refund_sn;

    private OrderViewModel orderViewModel;
    private RefundDetailGoodsAdapter orderDetailProductAdapter;

    public static RefundDetailFragment newInstance(long id) {

        Bundle args = new Bundle();
        // The literal "key_ID" is the only link between newInstance and prepareData, so both must
        // use the same string.
        args.putLong("key_ID", id);
        RefundDetailFragment fragment = new RefundDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private long refundId;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_refund_detail;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "退款详情";
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // getLong returns 0 when the key is missing.
        refundId = getArguments().getLong("key_ID");
        // Scoped to this fragment, so the view model lives only as long as the fragment does.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
    }

    @Override
    protected void afterViewCreated(View v) {
        // The adapter must exist before loadData, because updateUI hands it the goods list.
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        // Starts without data; the goods arrive later through setNewData in updateUI.
        orderDetailProductAdapter = new RefundDetailGoodsAdapter(null, 3);
        rv_order.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_order.setAdapter(orderDetailProductAdapter);
    }

    private void loadData() {
        // The long id is turned into a string by concatenation, so 42 is sent as "42".
        orderViewModel.getRefundDetail("" + refundId).observe(this, new Observer<ApiResponse<BaseRestData<RefundList.OrderRefundResult>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<RefundList.OrderRefundResult>> apiResponse) {
                // Closes any loading dialog on both outcomes.
                DialogLoading.cancelDialog();
                if (apiResponse.isBizSuccessful()) {
                    RefundList.OrderRefundResult orderRefundResult = apiResponse.getBizData();
                    updateUI(orderRefundResult);
                } else {
                    showShortToast(apiResponse.getBizMessage());
                    removeFromActivity();
                }
            }
        });
    }

    private void updateUI(RefundList.OrderRefundResult orderRefundResult) {
       // Status 0 is split by refund type: type 0 shows a pending return and any other type a
       // pending exchange. Status 1 shows success and 2 shows rejection. Any other value leaves
       // tv_status as it was.
       switch (orderRefundResult.getStatus()) {
           case 0:
               if (orderRefundResult.getRefundType() == 0) {
                   tv_status.setText("申请退货中");
               } else {
                   tv_status.setText("申请换货中");
               }
               break;
           case 1:
               tv_status.setText("退款成功");
               break;
           case 2:
               tv_status.setText("退款失败，卖家已拒绝");
               break;
       }
        tv_refund_time.setText(orderRefundResult.getEndTime());
        // NumberUtil.toFix gives two decimals and the yuan sign is prefixed; the bottom line
        // repeats the same formatted amount.
        tv_refund_money.setText(String.format("¥%s",NumberUtil.toFix(orderRefundResult.getAmount(),2)));
        orderDetailProductAdapter.setNewData(orderRefundResult.getProductList());
        tv_refund_reason.setText("退款原因："+orderRefundResult.getReason());
        tv_refund_bottom_money.setText("退款金额："+String.format("¥%s",NumberUtil.toFix(orderRefundResult.getAmount(),2)));
        tv_apply_time.setText("申请时间："+ orderRefundResult.getCreateTime());
        tv_refund_sn.setText("订单编号："+ orderRefundResult.getOrderSn());
    }
}
