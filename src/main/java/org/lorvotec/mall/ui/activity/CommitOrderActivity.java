/*
 * Shows an order-confirmation screen built from an order-init result and request body passed in as
 * JSON extras, lets the user change address, quantities, coupons and delivery type, then submits
 * the order and pays it. initView parses the extras, binds the default address and flattens each
 * shop into rows of dataList for the adapter. Each item-click handler edits dataList rows in place
 * and ends in setTotalCountAndAmount, which redraws totals from dataList plus allPostFee.
 * Submitting fills body4InitOrCommitOrder with per-shop delivery types and messages and sends it
 * through OrderViewModel. Payment then goes either through a password dialog for balance or
 * through PayManager for the other types.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.CommitOrderRvAdapter;
import org.lorvotec.mall.annotation.ISkipAutoBindClickListener;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.OrderInitResult;
import org.lorvotec.mall.api.bean.OrderSubmitResult;
import org.lorvotec.mall.api.bean.PayOrderBody;
import org.lorvotec.mall.api.bean.RequestBody4InitOrCommitOrder;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.CommitOrderSectionBean;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.PayPwdDialog;
import org.lorvotec.mall.ui.fragment.TransPayFragment;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.StringUtil;
import org.dalreren.basepaywrapper.PayManager;
import org.dalreren.basepaywrapper.bean.PayType;
import org.dalreren.basepaywrapper.observer.IOnPayResult;
import org.dalreren.transfragment_lib.BaseTransFragment;

public class CommitOrderActivity extends BaseActivity implements ISkipAutoBindClickListener {
    private static final String TAG = "CommitOrderActivity";
    /**
     * Intent extra keys; both values are JSON strings written by start and parsed back in
     * initView.
     */
    private static final String KEY_ORDER_INIT_RESULT = "key_order_init_result";
    private static final String KEY_ORDER_INIT_REQUEST_BODY = "key_order_init_request_body";
    @BindView(R.id.card_address)
    CardView cardAddress;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_bottom_total_price)
    TextView tv_bottom_total_price;
    @BindView(R.id.tv_freight)
    TextView tv_freight;

    @BindView(R.id.rv_commit_order)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit_order)
    Button btnCommit;
    private CommitOrderRvAdapter rvAdapter;
    private AddressBean curAddressBean;
    private OrderViewModel orderViewModel;
    private TransPayFragment payTypeFragment;
    /**
     * Parsed from the extra; the address id, coupon ids, product number, delivery types and
     * messages are written into it before submitOrder sends it.
     */
    private RequestBody4InitOrCommitOrder body4InitOrCommitOrder;
    /**
     * Non-null once a submit succeeded; commitOrder(View) then opens the order list instead of
     * submitting again.
     */
    private OrderSubmitResult orderSubmitResult;

    private ArrayList<CommitOrderSectionBean> dataList = null;

    /**
     * A double, so the summed count is shown with a decimal, e.g. 3.0.
     */
    private double allTotalCount = 0; //全部商品数量
    private double allTotalAmount = 0; //全部商品总金额

    /**
     * Starts as the init result's post fee; updateExpressType recomputes it from header rows whose
     * delivery type is 1.
     */
    private double allPostFee = 0; //全部商品总“邮费”

    /**
     * Coupon history ids of the selected items; passed to the request body in initView and after
     * each toggle.
     */
    private List<Integer> couponIdList = new ArrayList<>();//优惠券Id列表

    /**
     * @param initResult 订单初始化结果
     */
    public static void start(Activity activity, OrderInitResult initResult, RequestBody4InitOrCommitOrder body4InitOrCommitOrder) {
        // A null init result starts nothing.
        if (initResult == null) return;
        Intent intent = new Intent(activity, CommitOrderActivity.class);
        intent.putExtra(KEY_ORDER_INIT_RESULT, StringUtil.toJson(initResult));
        intent.putExtra(KEY_ORDER_INIT_REQUEST_BODY, StringUtil.toJson(body4InitOrCommitOrder));
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_commit_order;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        Intent intent = getIntent();
        String orderInitResultJson = intent.getStringExtra(KEY_ORDER_INIT_RESULT);
        OrderInitResult orderInitResult = StringUtil.parseJson(orderInitResultJson, OrderInitResult.class);
        body4InitOrCommitOrder = StringUtil.parseJson(intent.getStringExtra(KEY_ORDER_INIT_REQUEST_BODY), RequestBody4InitOrCommitOrder.class);
        // Without a request body nothing can be submitted, so the screen closes before any row is
        // built.
        if (body4InitOrCommitOrder == null) {
            showShortToast("获取订单状态失败,请重试");
            finish();
            return;
        }
        // The coupon list is still empty at this point; updateProductItemSelectStatus fills it.
        body4InitOrCommitOrder.setCouponHistoryIds(couponIdList);
        // May be null, in which case the address labels stay unfilled and commitOrder asks the
        // user to pick one.
        curAddressBean = GlobalPara.getInstance().defaultAddress;
        updateAddressInfo();
        // dataList must exist before initRecyclerView, which hands it to the adapter and totals
        // it.
        initOrderDataList(orderInitResult);
        // 初始化展示的产品商品列表
        initRecyclerView();
    }

    private void updateAddressInfo() {
        // Only a non-null address updates the labels and the body's receive-address id.
        if (null != curAddressBean) {
            tvConsignee.setText(String.format(Locale.CHINA, "%s", curAddressBean.getPhoneNumber()));
            tv_name.setText(String.format(Locale.CHINA, "%s", curAddressBean.getName()));
            tvAddress.setText(curAddressBean.getCompleteAddress());
            body4InitOrCommitOrder.setMemberReceiveAddressId(curAddressBean.getId());
        }
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void afterCreate() {
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Obtained under the fixed tag "payTypeFragment"; showPayTypeDialog and onPayResult use
        // it, so it must be set before a submit succeeds.
        payTypeFragment = BaseTransFragment.getTransFragment(this, "payTypeFragment", new TransPayFragment());
    }

    @Override
    protected String getPageTitle() {
        return "确认订单";
    }

    @Override
    protected void onFinish() {

    }

    @OnClick(R.id.card_address)
    void changeAddress(View view) {
        // The picked address is read back in onActivityResult under
        // AddressActivity.REQUEST_CODE_FOR_SELECT_ADDRESS.
        AddressActivity.start(this, true);
    }

    @OnClick(R.id.btn_commit_order)
    void commitOrder(View view) {
        // After a successful submit, a second tap never resubmits: it closes this screen and opens
        // the order list with 1.
        if (orderSubmitResult != null) {
            showShortToast("已提交过订单，前往个人中心我的订单查看");
            finish();
            MyOrderListActivity.start(this, 1);
        } else {
            commitOrder();
        }
    }

    /**
     * 初始化订单 分组数据列表
     */
    private void initOrderDataList(OrderInitResult orderInitResult) {
        // Each shop adds one row per item, the first built with true, then one row built from shop
        // id, item count, amount and post fee; two shops with 2 and 1 items give 5 rows.
        dataList = new ArrayList<>();
        for (OrderInitResult.OrderShopResult orderShopResult : orderInitResult.getOrderShopResultList()) {
            String shopName = orderShopResult.getShopName();
            int shopId = orderShopResult.getShopId();
            List<OrderInitResult.OrderShopResult.OrderItemResult> orderShopResultItemList = orderShopResult.getItemList();
            for (int i = 0; i < orderShopResultItemList.size(); i++) {
                OrderInitResult.OrderShopResult.OrderItemResult orderItemResult = orderShopResultItemList.get(i);
                dataList.add(new CommitOrderSectionBean(i == 0, orderItemResult, shopName, shopId, false));
            }
            dataList.add(new CommitOrderSectionBean(orderShopResult.getShopId(), 1, orderShopResultItemList.size(), orderShopResult.getAmount(), orderShopResult.getPostFee()));
        }
        tv_freight.setText("(含运费" + String.format("¥%s", NumberUtil.toFix(orderInitResult.getPostFee(), 2)) + ")");
        // Initial post fee comes from the whole init result, not from per-shop rows.
        allPostFee = orderInitResult.getPostFee();
    }

    /**
     * 初始化显示内容rv
     */
    private void initRecyclerView() {
        // Shown by the adapter when dataList has no rows.
        View view = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        rvAdapter = new CommitOrderRvAdapter(dataList);
        rvAdapter.setEmptyView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(rvAdapter);
        rvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int pos) {
                // pos indexes dataList directly because the adapter was built on the same list.
                CommitOrderSectionBean data = dataList.get(pos);
                OrderInitResult.OrderShopResult.OrderItemResult product = data.t;
                // Rows without an item (data.t null) give amount 0.
                int amount = product == null ? 0 : product.getCount();
                switch (view.getId()) {
                    case R.id.iv_selected:
                        updateProductItemSelectStatus(pos);
                        break;
                    case R.id.tv_amount_minus:
                        CommitOrderSectionBean data1 = dataList.get(pos);
                        // Quantity never drops below 1: from 1, max(1, 0) keeps it at 1.
                        amount = Math.max(1, amount - 1);
                        product.setCount(amount);
                        rvAdapter.setData(pos, data);
                        updateProductQuantity(pos, amount);
                        // The body's product number takes the quantity of the last edited item.
                        body4InitOrCommitOrder.setProductNum(amount);
                        break;
                    case R.id.tv_amount_add:
                        amount++;
                        product.setCount(amount);
                        rvAdapter.setData(pos, data);
                        updateProductQuantity(pos, amount);
                        body4InitOrCommitOrder.setProductNum(amount);
                        break;
                    case R.id.cb_express:
                        // Type 1 is the only one whose post fee counts toward allPostFee.
                        updateExpressType(pos, 1);
                        break;
                    case R.id.cb_offline:
                        updateExpressType(pos, 2);
                        break;

                }
            }
        });
        setTotalCountAndAmount();
    }

    /**
     * 更新物流类型
     */
    private void updateExpressType(int position, int expressType) {
        // Post fee is rebuilt from zero on every change: header fees 8 and 5 with only the first
        // at type 1 give allPostFee 8.
        allPostFee = 0;
        CommitOrderSectionBean data = dataList.get(position);
        //因为多个订单的物流方式是可以单独选择的，所以该店铺的物流类型更新后要更新
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            // Only header rows supply delivery type and post fee; when a header's shop id matches
            // the clicked row's, the new type is written to the clicked row before that header is
            // summed.
            if (sectionBean.isHeader) {
                if (sectionBean.getShopId() == data.getShopId()) {
                    data.setDeliveryType(expressType);
                }
                if (sectionBean.getDeliveryType() == 1) {
                    allPostFee += sectionBean.getPostFee();
                }
            }


        }
        dataList.set(position, data);
        // Redraws the list with the updated rows before the totals are refreshed.
        rvAdapter.setNewData(dataList);
        setTotalCountAndAmount();
    }

    /**
     * 更新商品数量
     */
    private void updateProductQuantity(int position, int quantity) {
        CommitOrderSectionBean data = dataList.get(position);

        //---！！！更新该商品的价格
        double productItemPrice = data.getProductInfo().getPrice() * data.getProductInfo().getCount();

        data.getProductInfo().setSubPrice(productItemPrice);


        //---！！！更新该店铺的总价格金额
        double shopTotalPrice = 0;
        // Shop total sums the subtotals of every item row with the same shop id; rows without
        // product info are skipped.
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            if (sectionBean.getProductInfo() == null) continue;
            if (sectionBean.getShopId() == data.getShopId()) {
                shopTotalPrice += sectionBean.getProductInfo().getSubPrice();
            }
        }
        data.setTotalPrice(shopTotalPrice);

        //--更新该店铺的总价格
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            // Header rows of that shop take the total, and their price text is patched directly,
            // but only when getViewByPosition finds the view.
            if (sectionBean.isHeader) {
                if (sectionBean.getShopId() == data.getShopId()) {
                    sectionBean.setTotalPrice(data.getTotalPrice());
                    TextView textView = (TextView) rvAdapter.getViewByPosition(recyclerView, i, R.id.tv_product_total_price);

                    if (textView != null) {
                        textView.setText(String.format("¥%s", NumberUtil.toFix(data.getTotalPrice(), 2)));
                    }
                }
            }
        }

        //---！！！更新全部商品的数量和价格
        setTotalCountAndAmount();

    }

    /**
     * 更新商品的勾选状态
     */
    private void updateProductItemSelectStatus(int position) {
        CommitOrderSectionBean data = dataList.get(position);//获取用户点击的那一项的数据
        // The discounted price is computed from the current subtotal before toggling: subtotal
        // 37.5 with coupon 40 gives -2.5.
        int couponHistoryId = data.getProductInfo().getCouponHistoryId();
        double originPrice = data.getProductInfo().getSubPrice();
        double couponPrice = data.getProductInfo().getCouponAmount();
        double newSubPrice = originPrice - couponPrice;

        //该产品的勾选状态
        data.toggleSelected();
        if (data.isSelected()) { //点击
            // Selecting clamps a negative discounted price to 0, so the -2.5 above becomes 0.
            newSubPrice = newSubPrice > 0 ? newSubPrice : 0;
            //使用优惠券
            couponIdList.add(couponHistoryId);

        } else {//不点击
            // Deselecting restores price × count instead of adding the coupon amount back.
            newSubPrice = data.getProductInfo().getPrice() * data.getProductInfo().getCount();
            // Entries equal to this coupon history id are taken out of couponIdList.
            for (int i = 0; i < couponIdList.size(); i++) {
                int couponId = couponIdList.get(i);
                if (couponId == couponHistoryId) {
                    couponIdList.remove(i);
                }
            }

        }
        // The body gets the list after each toggle so the submit carries the current selection.
        body4InitOrCommitOrder.setCouponHistoryIds(couponIdList);
        //设置最新的优惠后的价格
        data.getProductInfo().setSubPrice(newSubPrice);


        //---！！！更新该店铺的总价格金额
        double shopTotalPrice = 0;
        // Same shop-total sum as in updateProductQuantity, now with the coupon-adjusted subtotal.
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            if (sectionBean.getProductInfo() == null) continue;
            if (sectionBean.getShopId() == data.getShopId()) {
                shopTotalPrice += sectionBean.getProductInfo().getSubPrice();
            }
        }
        data.setTotalPrice(shopTotalPrice);


        // Rebinds the clicked row so its selection state and price are redrawn.
        rvAdapter.setData(position, data);//更新该项的数据

        //--更新该店铺的总价格
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            if (sectionBean.isHeader) {
                if (sectionBean.getShopId() == data.getShopId()) {
                    sectionBean.setTotalPrice(data.getTotalPrice());
                    TextView textView = (TextView) rvAdapter.getViewByPosition(recyclerView, i, R.id.tv_product_total_price);

                    if (textView != null) {
                        textView.setText(String.format("¥%s", NumberUtil.toFix(data.getTotalPrice(), 2)));
                    }
                }
            }
        }
        //---！！！更新全部商品的数量和价格
        setTotalCountAndAmount();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful select-address result carrying a non-null AddressBean under
        // key_selected_address replaces the current address.
        if (requestCode == AddressActivity.REQUEST_CODE_FOR_SELECT_ADDRESS && resultCode == RESULT_OK && data != null) {
            AddressBean bean = (AddressBean) data.getSerializableExtra("key_selected_address");
            if (bean != null) {
                curAddressBean = bean;
                updateAddressInfo();
            }
        }
    }

    private void commitOrder() {
        // An address is required; without one nothing is sent.
        if (null == curAddressBean) {
            showShortToast("请选择收货地址");
            return;
        }

        // Each header row passes its shop id and delivery type to addExpress.
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            if (sectionBean.isHeader) {
                int shopId = sectionBean.getShopId();
                int expressType = sectionBean.getDeliveryType();
                body4InitOrCommitOrder.addExpress(shopId, expressType);
            }

        }

        // Each header row passes its shop id and typed message to addComment.
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean sectionBean = dataList.get(i);
            if (sectionBean.isHeader) {
                int shopId = sectionBean.getShopId();
                // The message is kept in the section row as it is typed, so shops that have
                // scrolled off send theirs too.
                body4InitOrCommitOrder.addComment(shopId, sectionBean.getUserMessage());
            }
        }

        // Cancelled in the observer whether the submit succeeds or fails.
        DialogLoading.showDialog(this);

        //提交订单
        LoggerUtil.d("什么鬼啊" + new Gson().toJson(body4InitOrCommitOrder));
        orderViewModel.submitOrder(body4InitOrCommitOrder).observe(this, new Observer<ApiResponse<BaseRestData<OrderSubmitResult>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<OrderSubmitResult>> response) {
                DialogLoading.cancelDialog();

                // On success the button text changes and orderSubmitResult is kept, so later taps
                // go to the order list.
                if (response.isBizSuccessful()) {
                    btnCommit.setText("立即支付");
                    orderSubmitResult = response.getBizData();
                    showPayTypeDialog(orderSubmitResult);
                } else {
                    // On failure orderSubmitResult stays null, so the next tap submits again.
                    showShortToast(response.getBizMessage());
                }
            }

        });
    }

    /**
     * 选择支付方式
     */
    private void showPayTypeDialog(OrderSubmitResult orderSubmitResult) {

        // Shows balance, payment amount and post fee from the submit result; the confirmed
        // pay-type string goes to payNow together with getPaymentSn().
        payTypeFragment.showPayPopWindow(btnCommit, orderSubmitResult.getBalance(), orderSubmitResult.getPaymentAmount(), orderSubmitResult.getPostFee(), new TransPayFragment.IOnConfirmPayTypeListener() {
            @Override
            public void onChoosePayType(String payType, double amount) {
                //用户选择的支付类型 微信 支付宝 余额 paymentSn
                payNow(payType, orderSubmitResult, orderSubmitResult.getPaymentSn());
            }
        });
    }

    /**
     * Result callback for PayManager payments: success shows a countdown of 3 and then opens the
     * order list with 2; failure opens it with 1 at once. Both close this screen.
     */
    private IOnPayResult onPayResult = new IOnPayResult() {
        @Override
        public void onPayFinish(PayType payType, boolean success, String statusCode, final String errMsg, final Object originExtra) {
            LoggerUtil.w(TAG, "onPayFinish: " + payType.getName() + " 支付结果 " + "success:" + success + ", statusCode:" + statusCode + ",obj:" + originExtra);
            if (success) {

                payTypeFragment.showCountdownDialog(3, false, () -> {
                    MyOrderListActivity.start(CommitOrderActivity.this, 2);
                    finish();
                });


            } else {
                showShortToast("付款失败");
                MyOrderListActivity.start(CommitOrderActivity.this, 1);
                finish();
            }


        }
    };

    /**
     * 自定义支付类型并支付
     */
    private void payNow(String realPayType, OrderSubmitResult orderSubmitResult, String paymentSn) {
        // The payment request carries the serial and the chosen type; the password is added only
        // for balance.
        PayOrderBody body = new PayOrderBody();
        body.setPaymentSn(paymentSn);
        body.setPayType(realPayType);

        // Balance asks for a password first; the request is sent only when the typed text reaches
        // the dialog's required length.
        if (realPayType.equals("balance")) {
            PayPwdDialog.newInstance(false, orderSubmitResult.getBalance(), orderSubmitResult.getPaymentAmount(), "订单支付", "可提金额" + orderSubmitResult.getBalance())
                    .setOnTextChangeListener((text, length) -> {
                        if (text.length() == length) { // 密码输入完成,直接提交密码
                            body.setPasswd(text);
                            orderViewModel.payOrder(body).observe(this, response -> {
                                if (!response.isBizSuccessful()) {
                                    showShortToast(response.getBizMessage());
                                    return;
                                }
                                String payParamJson = response.getBizData();

                                // Code 200 counts as paid; the returned data is not used on this
                                // path.
                                if (response.getCode() == 200) {
                                    showShortToast("支付成功");
                                    finish();
                                    // Posts 1 on the onOrderStatusChange bus channel for screens
                                    // observing order status.
                                    LiveDataBus.get().with("onOrderStatusChange").postValue(1);
                                    MyOrderListActivity.start(CommitOrderActivity.this, 2);
                                } else {
                                    showShortToast("获取订单支付参数失败,请重试");
                                }

                            });
                        }

                    }).show(getSupportFragmentManager(), "pay_pwd_dialog");
            return;
        }

        // Other types first fetch payment parameters as JSON; a failed or empty response stops
        // here with a toast.
        orderViewModel.payOrder(body).observe(this, response -> {
            if (!response.isBizSuccessful()) {
                showShortToast(response.getBizMessage());
                return;
            }
            String payParamJson = response.getBizData();
            if (TextUtils.isEmpty(payParamJson)) {
                showShortToast("获取订单支付参数失败,请重试");
                return;
            }

            // wx_app 参数中的package_参数应该改为package
            String payParam = realPayType.equals("wx_app") ? payParamJson.replace("package_", "package") : payParamJson;

            // 开始支付
            PayType type = realPayType.equals("ali_app") ? PayType.AliPay.INSTANCE : PayType.WechatPay.INSTANCE;
            // ali_app goes to AliPay and any other non-balance type to WechatPay; wx_app
            // parameters have package_ replaced by package before this call.
            PayManager.INSTANCE.pay(type, payParam, onPayResult);
        });

    }


    /**
     * Recomputes totals from dataList on every call: header rows are skipped, item counts and
     * subtotals are summed, and allPostFee is added to the shown price. Items at 37.5 and 20 with
     * post fee 8 show 65.5 to two decimals.
     */
    public void setTotalCountAndAmount() {
        allTotalCount = 0;
        allTotalAmount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            CommitOrderSectionBean data = dataList.get(i);
            if (data.isHeader)
                continue;
            // Non-header rows are expected to carry product info; the subtotal already includes
            // quantity and any coupon.
            double price = data.getProductInfo().getSubPrice();
            int count = data.getProductInfo().getCount();
            allTotalCount += count;
            allTotalAmount += price;
        }

        //重新设置商品的数量和价格 以及 价格  其中价格已经算上了邮费
        tv_total_count.setText("共" + allTotalCount + "件");
        tv_bottom_total_price.setText(String.format("¥%s", NumberUtil.toFix((allTotalAmount + allPostFee), 2)));
        tv_freight.setText("(含运费" + String.format("¥%s", NumberUtil.toFix(allPostFee, 2)) + ")");
    }
}
