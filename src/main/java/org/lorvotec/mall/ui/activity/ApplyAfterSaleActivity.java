/*
 * Lets the user choose an after-sale type for one order. The order arrives as a serializable
 * intent extra and its items are listed in a RecyclerView. Tapping return or exchange opens
 * RefundActivity with a flag saying which one was chosen. prepareData must run before initView and
 * afterCreate, since both read orderDetail. When the order already has a request of that kind, the
 * stored reason is shown as a toast instead.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.OrderDetailProductAdapter;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.util.StatusBarUtil;

public class ApplyAfterSaleActivity extends BaseActivity {
    public static final String KEY_ORDER_INFO = "key_order_info";

    public static void start(Context context, OrderDetail order){
        Intent intent = new Intent(context, ApplyAfterSaleActivity.class);
        intent.putExtra(KEY_ORDER_INFO,order);
        context.startActivity(intent);
    }
    @BindView(R.id.rv_order)
    RecyclerView rv_order;
    private OrderDetail orderDetail;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_return)
    TextView tv_return;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    private OrderDetailProductAdapter orderDetailProductAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected String getPageTitle() {
        return "选择售后类型";
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // start must supply the order, because initView and afterCreate read it without a null
        // check.
        orderDetail= (OrderDetail) getIntent().getSerializableExtra(KEY_ORDER_INFO);
    }

    @Override
    protected void initView() {
        // Switches the status bar and the title bar to white, with black title text and a dark
        // back icon.
        StatusBarUtil.setColor(this,getResources().getColor(R.color.white));
        CommonTitleBar baseTitleBar = getBaseTitleBar();
        baseTitleBar.setBackgroundColor(Color.WHITE);
        baseTitleBar.updateTitleColor(CommonTitleBar.MIDDLE_TEXT,Color.BLACK);
        baseTitleBar.updateLeftIcon(R.mipmap.icon_black_back,true);

        initRecyclerView();
        // A shop id of 0 hides the return option together with its image, leaving only exchange.
        if (0==orderDetail.getShopId()){
            tv_return.setVisibility(View.GONE);
            iv_2.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // The adapter starts empty and receives the order's items once the RecyclerView is wired.
        orderDetailProductAdapter = new OrderDetailProductAdapter(null, 2);
        rv_order.setLayoutManager(new LinearLayoutManager(this));
        rv_order.setAdapter(orderDetailProductAdapter);
        orderDetailProductAdapter.setNewData(orderDetail.getItemList());
    }

    @Override
    protected void afterCreate() {
        tv_shop_name.setText(orderDetail.getShopName());
    }

    @Override
    protected void doOnClick(View view) {
        switch (view.getId()){
            case R.id.tv_return:
                // A value of 1 means a return request already exists, so its reason is shown
                // instead of starting another; true below selects return.
                if (1==orderDetail.getIsRefund()){
                    showShortToast(orderDetail.getRefundReason());
                }else {
                    RefundActivity.start(this,orderDetail.getOrderSn(),null,true,orderDetail.getStatus());
                }
                break;
            case R.id.tv_change:
                // For exchange the same refund reason text is shown; false below selects exchange
                // in RefundActivity.
                if (1==orderDetail.getIsChange()){
                    showShortToast(orderDetail.getRefundReason());
                }else {
                    RefundActivity.start(this,orderDetail.getOrderSn(),null,false,orderDetail.getStatus());
                }
                break;
        }
    }

    @Override
    protected void onFinish() {

    }
}
