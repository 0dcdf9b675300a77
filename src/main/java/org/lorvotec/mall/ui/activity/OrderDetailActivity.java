/*
 * Shows the details of one order through the shared recycler-view screen. start() puts the order
 * object into the intent as a Serializable extra. beforeViewInit reads it back into a field.
 * getContentFragment then hands it to OrderDetailFragment.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.ui.fragment.CommonRecyclerviewFragment;
import org.lorvotec.mall.ui.fragment.OrderDetailFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class OrderDetailActivity extends CommonRecyclerviewActivity {

    public static final String KEY_ORDER_INFO = "key_order_info";
    private OrderListPage.OrderReturnDto orderReturnDto;

    public static void start(Activity activity,OrderListPage.OrderReturnDto orderReturnDto){
        Intent intent = new Intent(activity,OrderDetailActivity.class);
        // Stores the order under KEY_ORDER_INFO. getSerializableExtra reads it back under that
        // key.
        intent.putExtra(KEY_ORDER_INFO,orderReturnDto);
        activity.startActivity(intent);

    }

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        // Runs the parent setup first, then paints the status bar with the gradient.
        super.initView();
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected boolean beforeViewInit() {
        // If the extra is absent, this field stays null and is passed unchanged to
        // OrderDetailFragment.newInstance.
        orderReturnDto = (OrderListPage.OrderReturnDto) getIntent().getSerializableExtra(KEY_ORDER_INFO);
        return super.beforeViewInit();
    }

    @Override
    protected CommonRecyclerviewFragment getContentFragment() {
        return OrderDetailFragment.newInstance(orderReturnDto);
    }
}
