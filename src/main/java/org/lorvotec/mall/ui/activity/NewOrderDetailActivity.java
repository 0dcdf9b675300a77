/*
 * Shows one order's details. The screen gets an order summary through the intent, fetches the full
 * order by its serial number, and fills the address, price and product views. It then applies a
 * status-specific set of labels, visibilities and button actions. The buttons lead to buying
 * again, after-sales, review, confirming receipt, cancelling, paying, or choosing a shipment to
 * track. Payment reads the user's balance, lets the shared TransPayFragment offer a method, then
 * either hands server-issued parameters to PayManager or asks for a password for balance payment.
 * Successful changes post a status number on the LiveDataBus key onOrderStatusChange.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.OrderDetailProductAdapter;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyIncomeBean;
import org.lorvotec.mall.api.bean.OrderDetail;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.PayOrderBody;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.MyOrderDetailSectionBean;
import org.lorvotec.mall.databinding.ActivityNewOrderDetailBinding;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.fragment.BaseKtShareBindingActivity;
import org.lorvotec.mall.ui.fragment.PayPwdDialog;
import org.lorvotec.mall.ui.fragment.TransPayFragment;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.NumberUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.lorvotec.mall.util.StatusBarUtil;
import org.dalreren.basepaywrapper.PayManager;
import org.dalreren.basepaywrapper.bean.PayType;
import org.dalreren.basepaywrapper.observer.IOnPayResult;
import org.dalreren.transfragment_lib.BaseTransFragment;

/**
 * State flows one way. prepareData fills orderReturnDto, initView creates the view models, the
 * fragment and the adapters, and afterCreate calls loadData, which uses all of them. loadData
 * therefore needs the other two steps to have run first.
 */
public class NewOrderDetailActivity extends BaseKtShareBindingActivity<ActivityNewOrderDetailBinding> {
    /**
     * The extra under this key is read back with getSerializableExtra and cast to OrderReturnDto
     * in prepareData, so it has to hold that type.
     */
    public static final String KEY_ORDER_INFO = "key_order_info";
    private static final String TAG = "MyOrderListSubFragment";
    private MyIncomeViewModel myIncomeViewModel;
    private OrderDetailProductAdapter orderDetailProductAdapter;
    private OrderViewModel orderViewModel;
    private OrderListPage.OrderReturnDto orderReturnDto;
    /**
     * Looked up once in initView. It is reused both for the pay-method popup and for the countdown
     * dialog shown after a successful third-party payment.
     */
    TransPayFragment payTypeFragment;
    private List<MyOrderDetailSectionBean> data = new ArrayList<>();

    /**
     * The only shown way to launch this screen with the order summary it needs. Without that
     * extra, orderReturnDto stays null and loadData cannot read the serial number.
     */
    public static void start(Context context, OrderListPage.OrderReturnDto data) {
        Intent intent = new Intent(context, NewOrderDetailActivity.class);
        intent.putExtra(KEY_ORDER_INFO, data);
        context.startActivity(intent);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Only the summary is kept here. Every field shown on screen comes from the OrderDetail
        // fetched in loadData by this summary's serial number.
        orderReturnDto = (OrderListPage.OrderReturnDto) getIntent().getSerializableExtra(KEY_ORDER_INFO);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_new_order_detail;
    }

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        myIncomeViewModel = ViewModelProviders.of(this).get(MyIncomeViewModel.class);
        // Registered under the tag "payTypeFragment", with a fresh TransPayFragment as the
        // instance supplied for that tag.
        payTypeFragment = BaseTransFragment.getTransFragment(NewOrderDetailActivity.this,
                "payTypeFragment", new TransPayFragment());
        // Both adapters must exist before afterCreate runs loadData, because the detail observer
        // calls setNewData on orderDetailProductAdapter.
        initRecyclerView();
        initLikeRecyclerView();

    }

    private YouLikeAdapter rvAdapterYouLike;

    private void initLikeRecyclerView() {
        // Inflated with no parent, so the root's layout params are not applied. The view only
        // serves as the adapter's empty placeholder.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);

        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无推荐~");
        // Starts with no data. The list arrives only through the GlobalPara observer below.
        rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(emptyView);
        rvAdapterYouLike.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current data, so a click always matches the list
            // last passed to setNewData.
            YouLikeResponse item = rvAdapterYouLike.getData().get(position);
            ProductDetailActivity.start(this, item.getId(), item.getShopId());
        });
        dataBinding.rvYouLike.setLayoutManager(new GridLayoutManager(this, 2));
        // Together with the next decoration, this draws dividers in both directions between the
        // two-column grid cells.
        dataBinding.rvYouLike.addItemDecoration(new ColorDividerItemDecoration(this,
                LinearLayoutManager.HORIZONTAL, R.color.divider_gray));
        dataBinding.rvYouLike.addItemDecoration(new ColorDividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, R.color.divider_gray));
        dataBinding.rvYouLike.setAdapter(rvAdapterYouLike);
        // Tied to this activity's lifecycle. Each new value replaces the whole recommendation list
        // rather than appending to it.
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeResponses) {
                rvAdapterYouLike.setNewData(youLikeResponses);
            }
        });
    }

    private void initRecyclerView() {
        // Created empty. initOtherData supplies the order's items once the detail request
        // succeeds.
        orderDetailProductAdapter = new OrderDetailProductAdapter(null, 1);
        dataBinding.rvOrder.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.rvOrder.setAdapter(orderDetailProductAdapter);
    }


    @Override
    protected void afterCreate() {
        //加载数据
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // A failed business result only shows the server message and leaves every view at its
        // layout defaults. On success, the plain fields are filled first, then the
        // status-dependent ones.
        orderViewModel.getOrderDetail(orderReturnDto.getOrderSn()).observe(this, new Observer<ApiResponse<BaseRestData<OrderDetail>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<OrderDetail>> orderDetailApiResponse) {
                // Any result that is not a business success, for any reason, leaves the page
                // unfilled apart from the message toast.
                if (!orderDetailApiResponse.isBizSuccessful()) {
                    showShortToast(orderDetailApiResponse.getBizMessage());
                    return;
                }
                OrderDetail data = orderDetailApiResponse.getBizData();
                List<OrderDetail.OrderItemResult> orderItemList = data.getItemList();
                // Logs the whole fetched order serialized to JSON with Gson.
                LoggerUtil.d("什么鬼收到2" + new Gson().toJson(data));
                initOtherData(data, orderItemList);
                initStatusData(data, orderItemList);


            }
        });
    }

    /**
     * 地址信息等
     * @param orderDetail
     * @param orderItemList
     */
    private void initOtherData(OrderDetail orderDetail, List<OrderDetail.OrderItemResult> orderItemList) {
        //地址信息等
        dataBinding.tvName.setText(orderDetail.getReceiverName());
        dataBinding.tvConsignee.setText(orderDetail.getReceiverPhone());
        // The parts are joined with no separators. Province "A", city "B", region "C" and detail
        // "D 1" give "ABCD 1". A null part appears as the text "null".
        String address = orderDetail.getReceiverProvince() + orderDetail.getReceiverCity() + orderDetail.getReceiverRegion() + orderDetail.getReceiverDetailAddress();
        dataBinding.tvAddress.setText(address);
        // When the order has no express entries, the order serial number is what reaches
        // showExpressInfo as its fallback number.
        dataBinding.tvLook.setOnClickListener(v -> showExpressInfo(orderDetail.getExpressList(), orderDetail.getOrderSn()));//物流信息
        dataBinding.tvShopName.setText(orderDetail.getShopName());//商铺名字
        orderDetailProductAdapter.setNewData(orderItemList);//产品列表

        // The paid amount is shown as the raw string from the server. The other three amounts go
        // through NumberUtil.toFix with 2.
        dataBinding.tvProductTotalPrice.setText(String.format("¥%s", orderDetail.getPayAmount()));
        dataBinding.tvTotalMoney.setText(String.format("¥%s", NumberUtil.toFix(orderDetail.getTotalAmount(), 2)));
        dataBinding.tvFreight.setText("(运费" + String.format("¥%s", NumberUtil.toFix(orderDetail.getPostFee(), 2)) + ")");
        dataBinding.tvCouponMoney.setText(String.format("¥%s", NumberUtil.toFix(orderDetail.getCouponAmount(), 2)));
        dataBinding.tvOrderSn.setText("订单编号：" + orderDetail.getOrderSn());
        dataBinding.tvCopy.setOnClickListener(v -> {
            if (TextUtils.isEmpty(dataBinding.tvOrderSn.getText())) {
                return;
            }
            // Copies the label's full text, including the "订单编号：" prefix. The toast reports the
            // boolean returned by copyToClip.
            boolean success = CommonUtil.copyToClip(this, dataBinding.tvOrderSn.getText().toString());
            showShortToast("复制" + (success ? "成功" : "失败"));
        });
        dataBinding.btnKefu.setOnClickListener(v -> {
            CommonUtil.startKFChat(NewOrderDetailActivity.this);
        });
        String order_pay_time = orderDetail.getPaymentTime();
        orderDetail.getDeliveryTime();
        // A missing payment time shows as the label followed by nothing, instead of "null".
        if (order_pay_time == null) {
            order_pay_time = "";
        }
        dataBinding.tvOrderPayTime.setText("付款时间：" + order_pay_time);
    }

    /**
     * 不同状态的东西
     * @param orderDetail
     * @param orderItemList
     */
    private void initStatusData(OrderDetail orderDetail, List<OrderDetail.OrderItemResult> orderItemList) {
        // Only statuses 0 to 3 have a case. Any other value leaves the status texts, image and
        // buttons as the layout defines them.
        int status = orderDetail.getStatus();
        //总件数
        int total = 0;
        // Adds up item counts rather than rows. Items with counts 2 and 3 give "共5件商品". An empty
        // list gives 0.
        for (int i = 0; i < orderItemList.size(); i++) {
            total += orderItemList.get(i).getCount();
        }
        switch (status) {
            // Both buy-again buttons reopen the first item's product, so a tap needs orderItemList
            // to have at least one entry.
            case 3:
                //待收货
                dataBinding.tvStatus.setText("等待买家收货");
                dataBinding.tvStatusTip.setText("交易成功");
                // Shows the receive time followed by "确认". A null time appears as "null确认".
                dataBinding.tvStatusInfo.setText(orderDetail.getReceiveTime() + "确认");
                dataBinding.ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.bg_order_finish));
                dataBinding.llLookLogistics.setVisibility(View.VISIBLE);
                dataBinding.tvProductTotalAmount.setText(String.format("共%d件商品 实付金额: ", total));
                dataBinding.btnMiddleMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnRightRight.setOnClickListener(v -> {
                    //申请售后
                    ApplyAfterSaleActivity.start(this, orderDetail);

                });
                dataBinding.btnLeft.setVisibility(View.GONE);
                dataBinding.btnMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnRight.setText("评价");
                dataBinding.btnRight.setOnClickListener(v -> {
                    //评价
                    CommentOrderActivity.start(this, orderDetail);
                });
                break;
            // This case and case 1 share the same button set: buy again, confirm receipt, and
            // after-sales only for orders whose shop id is not 0.
            case 2:
                //卖家已发货
                dataBinding.tvStatus1.setText("买家已发货");
                dataBinding.tvStatusTip.setText("已发货");

                dataBinding.ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.bg_order_logistics));
                dataBinding.llLookLogistics.setVisibility(View.VISIBLE);
                dataBinding.tvProductTotalAmount.setText(String.format("共%d件商品 实付金额: ", total));
                dataBinding.btnMiddleMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnLeft.setVisibility(View.GONE);
                dataBinding.btnMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnRight.setText("确认收货");
                dataBinding.btnRight.setOnClickListener(v -> {
                    //确认收货
                    confirmReceive(orderDetail);
                });
                // The inline note marks shop id 0 as self-operated. Those orders get no
                // after-sales entry, so the button is hidden rather than left unbound.
                if (orderDetail.getShopId() != 0) {
                    dataBinding.btnRightRight.setOnClickListener(v -> {
                        //申请售后
                        ApplyAfterSaleActivity.start(this, orderDetail);

                    });
                } else {
                    //自营不能退货
                    dataBinding.btnRightRight.setVisibility(View.GONE);
                }
                break;
            // Differs from case 2 in its status texts and image, and in hiding the logistics row.
            case 1:
                //等待发货
                dataBinding.tvStatus1.setText("等待买家发货");
                dataBinding.tvStatusTip.setText("待发货");
                dataBinding.ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.bg_order_finish));
                dataBinding.llLookLogistics.setVisibility(View.GONE);
                dataBinding.tvProductTotalAmount.setText(String.format("共%d件商品 实付金额: ", total));
                dataBinding.btnMiddleMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnLeft.setVisibility(View.GONE);
                dataBinding.btnMiddle.setOnClickListener(v -> {
                    //再次购买
                    ProductDetailActivity.start(NewOrderDetailActivity.this, orderItemList.get(0).getProductId(), orderDetail.getShopId());
                });
                dataBinding.btnRight.setText("确认收货");
                dataBinding.btnRight.setOnClickListener(v -> {
                    //确认收货
                    confirmReceive(orderDetail);
                });
                if (orderDetail.getShopId() != 0) {
                    dataBinding.btnRightRight.setOnClickListener(v -> {
                        //申请售后
                        ApplyAfterSaleActivity.start(this, orderDetail);
                    });
                } else {
                    //自营不能退货
                    dataBinding.btnRightRight.setVisibility(View.GONE);
                }

                break;
            // The only case that offers cancelling and paying. The buy-again and after-sales
            // buttons are hidden here.
            case 0:
                //等待付款
                dataBinding.llLookLogistics.setVisibility(View.GONE);
                dataBinding.btnLeft.setText("取消订单");
                dataBinding.btnLeft.setOnClickListener(v -> {
                    //取消订单
                    cancelOrder(orderDetail);
                });
                dataBinding.tvStatus1.setText("买家未付款");
                dataBinding.tvStatusTip.setText("待付款");
                dataBinding.ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.bg_order_finish));
                dataBinding.tvProductTotalAmount.setText(String.format("共%d件商品 应付金额: ", total));
                dataBinding.btnMiddleMiddle.setVisibility(View.GONE);
                dataBinding.btnRightRight.setVisibility(View.GONE);
                dataBinding.btnRight.setText("付款");
                dataBinding.btnRight.setOnClickListener(v -> {
                    // Each tap starts a new balance request and adds another observer, so the
                    // popup always works from a freshly fetched balance.
                    myIncomeViewModel.getMyIncome().observe(this, new Observer<ApiResponse<BaseRestData<MyIncomeBean>>>() {
                        @Override
                        public void onChanged(ApiResponse<BaseRestData<MyIncomeBean>> myIncomeBeanApiResponse) {
                            if (!myIncomeBeanApiResponse.isBizSuccessful()) {
                                showShortToast(myIncomeBeanApiResponse.getBizMessage());
                                return;
                            }
                            MyIncomeBean data = myIncomeBeanApiResponse.getBizData();
                            // payAmount is parsed from its string form with Double.parseDouble,
                            // which throws on text that is not numeric. payNow receives that
                            // parsed order amount, not the amount the popup returns in its
                            // callback.
                            payTypeFragment.showPayPopWindow(v, data.getBalance(), Double.parseDouble(orderDetail.getPayAmount()), orderDetail.getPostFee(), new TransPayFragment.IOnConfirmPayTypeListener() {
                                @Override
                                public void onChoosePayType(String payType, double payAmount) {
                                    //付款
                                    payNow(payType, data, orderDetail.getOrderSn(), Double.parseDouble(orderDetail.getPayAmount()));
                                }
                            });
                        }
                    });
                });
                dataBinding.btnMiddle.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 确认收货
     */
    private void confirmReceive(OrderDetail orderDetail) {
        // The loading dialog is dismissed as soon as any result arrives, before the message toast.
        // This keeps it from staying open after a failure.
        DialogLoading.showDialog(this);
        orderViewModel.confirmReceive(orderDetail.getId()).observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<Object>> objectApiResponse) {
                DialogLoading.cancelDialog();
                showShortToast(objectApiResponse.getBizMessage());

                if (objectApiResponse.isBizSuccessful()) {
                    //收货啦
                    LiveDataBus.get().with("onOrderStatusChange").postValue(3);
                    finish();
                    MyOrderListActivity.start(NewOrderDetailActivity.this, 4);
                }
            }
        });
    }

    /**
     * One shared callback for every PayManager payment started from this page. Success and failure
     * handling both live here.
     */
    private IOnPayResult onPayResult = new IOnPayResult() {


        @Override
        public void onPayFinish(PayType payType, boolean success, String statusCode, String errMsg, Object extraInfo) {
            LoggerUtil.w(TAG, "onPayFinish: " + payType.getName() + " 支付结果 success:" + success + ", statusCode:" + statusCode + ",obj:" + extraInfo);
            if (success) {
                // On success the countdown dialog is shown with 3 and false. Its completion posts
                // 1 on the bus and opens the order list with the argument 2. This page is not
                // finished here.
                payTypeFragment.showCountdownDialog(3, false, () -> {
                    LiveDataBus.get().with("onOrderStatusChange").postValue(1);
                    MyOrderListActivity.start(NewOrderDetailActivity.this, 2);
                });
            } else {
                showShortToast("付款失败,请重试");
            }
        }
    };

    /**
     * 付款
     * @param payType
     * @param myIncome
     * @param orderSn
     * @param amount
     */
    final void payNow(String payType, MyIncomeBean myIncome, String orderSn, double amount) {
        // One request body serves both paths. The balance path also adds the password before
        // sending it.
        PayOrderBody body = new PayOrderBody();
        body.setOrderSn(orderSn);
        body.setPayType(payType);
        // Any type other than "balance" gets its payment parameters from the server and completes
        // through PayManager. The balance path completes entirely through payOrder.
        if (!payType.equals("balance")) {
            orderViewModel.payOrder(body).observe(this, new Observer<ApiResponse<BaseRestData<String>>>() {
                @Override
                public void onChanged(ApiResponse<BaseRestData<String>> stringBaseRestData) {
                    if (!stringBaseRestData.isBizSuccessful()) {
                        showShortToast(stringBaseRestData.getBizMessage());
                        return;
                    }
                    String data = stringBaseRestData.getBizData();
                    // An empty parameter string stops the flow with a retry message, since
                    // PayManager would have nothing to pay with.
                    if (TextUtils.isEmpty(data)) {
                        showShortToast("获取订单支付参数失败,请重试");
                        return;
                    }
                    String payParam = null;
                    // For "wx_app", every "package_" in the returned parameters is rewritten to
                    // "package" before it is handed on.
                    if (payType.equals("wx_app")) {
                        payParam = data.replace("package_", "package");
                    } else {
                        payParam = data;
                    }
                    // Only "ali_app" maps to AliPay. Every other non-balance type is sent as
                    // WechatPay.
                    PayManager.INSTANCE.pay(payType.equals("ali_app") ? PayType.AliPay.INSTANCE : PayType.WechatPay.INSTANCE, payParam, onPayResult);

                }
            });
        } else {
            // The dialog receives the balance, the amount and a title. Its text listener fires on
            // every change to the entered password.
            PayPwdDialog.newInstance(false, myIncome.getBalance(), amount, "订单支付",
                    "可提金额" + myIncome.getBalance()).setOnTextChangeListener((text, num) -> {
                // The request goes out only when the entered length equals num. With num 6, the
                // first five digits send nothing and the sixth sends the payment. Reaching full
                // length again sends another request.
                if (text.length() == num) {
                    body.setPasswd(text);
                    orderViewModel.payOrder(body).observe(this, new Observer<ApiResponse<BaseRestData<String>>>() {
                        @Override
                        public void onChanged(ApiResponse<BaseRestData<String>> baseRestDataApiResponse) {
                            if (!baseRestDataApiResponse.isBizSuccessful()) {
                                showShortToast(baseRestDataApiResponse.getBizMessage());
                                return;
                            }
                            String data = baseRestDataApiResponse.getBizData();
                            // Even after a business success, the code must be 200 before the page
                            // reports success, posts 1 and closes. Otherwise the retry message is
                            // shown.
                            if (baseRestDataApiResponse.getCode() == 200) {
                                showShortToast("支付成功");
                                LiveDataBus.get().with("onOrderStatusChange").postValue(1);
                                finish();
                            } else {
                                showShortToast("获取订单支付参数失败,请重试");
                                return;
                            }

                        }
                    });

                }
            })
                    .show(getSupportFragmentManager(), "pay_pwd_dialog");
        }
    }

    /**
     * 取消订单
     * @param orderDetail
     */
    private void cancelOrder(OrderDetail orderDetail) {
        // The id is captured before the dialog opens so the confirm handler can use it later.
        long orderId = orderDetail.getId();
        String content = "温馨提示\n确定取消订单?";
        SpannableString spanText = new SpannableString(content);
        // The span runs from index 4 to the end, so the first four characters (the heading) keep
        // their default color and the rest uses text_sub.
        spanText.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_sub)), 4, spanText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE); // 设置颜色
        CommonInputDialog.Builder builder = new CommonInputDialog.Builder()
                .setContent(spanText)
                .showTitle(false)
                .setContentHeight(80)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View v, boolean isConfirm, String editText) {
                        // The dismiss button reports isConfirm false and sends no request.
                        if (!isConfirm) {
                            return;
                        }
                        DialogLoading.showDialog(NewOrderDetailActivity.this);
                        orderViewModel.cancelOrder(orderId).observe(NewOrderDetailActivity.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                            @Override
                            public void onChanged(ApiResponse<BaseRestData<Object>> objectApiResponse) {
                                DialogLoading.cancelDialog();
                                if (objectApiResponse.isBizSuccessful()) {
                                    showShortToast("取消成功");
                                    // The local order is marked 8 before the page closes. The same
                                    // 8 is then posted on the bus.
                                    orderDetail.setStatus(8);
                                    //关闭页面
                                    finish();
                                    LiveDataBus.get().with("onOrderStatusChange").postValue(8);
                                } else {
                                    showShortToast(objectApiResponse.getBizMessage());

                                }
                            }
                        });
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

        builder.build().show(getSupportFragmentManager(), "cancel_order");

    }


    /**
     * This page has no extra work to run on finish.
     */
    @Override
    protected void onFinish() {

    }

    /**
     * Every click is bound by listeners set in initOtherData and initStatusData, so this hook does
     * nothing.
     */
    @Override
    protected void doOnClick(View v) {

    }

    /**
     * 查看物流信息
     * @param expressDtoList
     * @param deliverySn
     */
    // 显示订单的物流信息,expressDtoList或deliverySn需要传至少1个参数
    private void showExpressInfo(List<OrderDetail.ExpressListBean> expressDtoList, final String deliverySn) {
        // An absent or empty list counts the same. The page gives up only when the fallback number
        // is also empty.
        boolean isListNull = expressDtoList == null || expressDtoList.isEmpty();
        if (isListNull && TextUtils.isEmpty(deliverySn)) {
            showShortToast("查无物流信息");
            return;
        }
        if (isListNull) {
            ExpressActivity.start(NewOrderDetailActivity.this, deliverySn);
        } else {
            // A single shipment opens tracking directly. Two or more open a chooser first.
            int size = expressDtoList.size();
            if (size == 1) {
                ExpressActivity.start(this, expressDtoList.get(0).getDeliverySn());
            } else {
                String[] expressArr = new String[size];
                for (int i = 0; i < size; i++) {
                    OrderDetail.ExpressListBean info = expressDtoList.get(i);
                    // Each choice reads as "number(company)", formatted with Locale.CHINA.
                    expressArr[i] = String.format(Locale.CHINA, "%s(%s)", info.getDeliverySn(), info.getDeliveryCompany());
                }

                // A one-element array lets the anonymous listener change the chosen number. It
                // starts at the first shipment, matching the checked index 0 passed below.
                final String[] tmpDeliveryArr = {expressDtoList.get(0).getDeliverySn()};
                new AlertDialog.Builder(this)
                        .setTitle("请选择物流单号")
                        .setSingleChoiceItems(expressArr, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tmpDeliveryArr[0] = expressDtoList.get(which).getDeliverySn();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Calls this method again with a null list, which takes the
                                // fallback path and opens tracking for the chosen number. An empty
                                // chosen number shows the no-info toast instead.
                                showExpressInfo(null, tmpDeliveryArr[0]);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    }
}
