/*
 * Shows one tab of the user's order list, filtered by an order status passed in through the
 * arguments, with a two-column recommendation grid below it inside one scroll view. Pages of
 * orders come from the order view model and are flattened so that each product becomes a row and
 * each order ends with a menu row; the menu row's buttons start cancel, pay, logistics, buy-again,
 * confirm-receipt and review actions. Pull-to-refresh and scrolling near the recommendation header
 * both go through refreshData, and loadOrderList sets currentPageNum before each request. Status
 * changes are posted on the "onOrderStatusChange" bus key, which each instance also observes,
 * reloading page 1 when the status matches its tab or when it shows all orders.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.lorvotec.mall.R;
import org.lorvotec.mall.adapter.MyOrderListRvAdapter;
import org.lorvotec.mall.adapter.YouLikeAdapter;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.MyIncomeBean;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.PayOrderBody;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.bean.MyOrderSectionBean;
import org.lorvotec.mall.observer.OnInputClickListener;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.para.OrderStatus;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.activity.CommentOrderActivity;
import org.lorvotec.mall.ui.activity.ExpressActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;
import org.lorvotec.mall.ui.activity.NewOrderDetailActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;
import org.lorvotec.mall.ui.widget.ColorDividerItemDecoration;
import org.lorvotec.mall.ui.widget.CommonInputDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.LoggerUtil;
import org.lorvotec.mall.util.ResourceUtil;
import org.dalreren.basepaywrapper.PayManager;
import org.dalreren.basepaywrapper.bean.PayType;
import org.dalreren.basepaywrapper.observer.IOnPayResult;
import org.dalreren.transfragment_lib.BaseTransFragment;

/**
 * Description: 订单列表子页面,查看不同类型的订单,如待发货
 */
public class MyOrderListSubFragment extends BaseFragment {
    private static final String TAG = "MyOrderListSubFragment";
    /**
     * Argument key under which newInstance stores the status filter and afterViewCreated reads it
     * back.
     */
    private static final String KEY_ORDER_STATUS = "key_order_status";
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_you_like)
    RecyclerView rvYouLike;
    @BindView(R.id.iv_you_like)
    ImageView ivYouLike;
    @BindView(R.id.nsv_order)
    NestedScrollView mNestedScrollview;
    @BindView(R.id.srf_order_list)
    SwipeRefreshLayout mSrl;
    /**
     * Obtained in afterViewCreated from BaseTransFragment.getTransFragment under the tag
     * "payTypeFragment"; it shows the pay-method popup and the post-payment countdown, so it must
     * be set before any pay flow or onPayResult runs.
     */
    TransPayFragment payTypeFragment;
    private OrderViewModel orderViewModel;
    private YouLikeAdapter rvAdapterYouLike;
    private MyOrderListRvAdapter orderListRvAdapter;
    /**
     * Scoped to the host activity rather than this fragment, so the tabs hosted in the same
     * activity share one instance.
     */
    private MyIncomeViewModel myIncomeViewModel;

    /**
     * Passed to PayManager for app payments. On success it shows a countdown dialog started with
     * 3, then reloads page 1, posts PENDING_SEND_GOOD on the bus so matching tabs reload, and
     * opens the order list activity with argument 2; on failure it only shows a toast.
     */
    private IOnPayResult onPayResult = new IOnPayResult() {
        @Override
        public void onPayFinish(PayType payType, boolean success, String errMsg, String orderId, Object target) {
            LoggerUtil.w(TAG, "onPayFinish: " + payType.getName() + " 支付结果 success:" + success + ", errMsg:" + errMsg + ",obj:" + target);
            if (success) {
                payTypeFragment.showCountdownDialog(3, false, () -> {
                    refreshData(1);
                    LiveDataBus.get().with("onOrderStatusChange").postValue(OrderStatus.PENDING_SEND_GOOD);
                    MyOrderListActivity.start(getActivity(), 2);
                });
            } else {
                showShortToast("付款失败,请重试");
            }
        }
    };
    /**
     * Integer.MIN_VALUE is the all-orders sentinel and is also what remains when no arguments were
     * set. The value is passed unchanged to getOrderList and compared against statuses in the bus
     * observer and in removeOrderIfNecessary.
     */
    private int pageOrderStatus = Integer.MIN_VALUE; //当前订单页,订单状态,0-待支付,默认为最小值,即全部
    /**
     * Page last requested. loadOrderList sets it before sending the request and steps it back when
     * a page comes back empty or fails, so the scroll listener asks for currentPageNum + 1 next.
     */
    private int currentPageNum = 1; //当前页

    /**
     * The status travels in the arguments bundle, which survives fragment recreation, and is read
     * back in afterViewCreated.
     */
    public static MyOrderListSubFragment newInstance(int orderStatus) {
        MyOrderListSubFragment fragment = new MyOrderListSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_ORDER_STATUS, orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterViewCreated(View rootView) {
        myIncomeViewModel = ViewModelProviders.of(getActivity()).get(MyIncomeViewModel.class);
        Bundle bundle = getArguments();
        if (bundle != null) {
            pageOrderStatus = bundle.getInt(KEY_ORDER_STATUS, Integer.MIN_VALUE);
        }

        // Scoped to this fragment, so each tab gets its own instance for list, pay, cancel and
        // confirm requests.
        orderViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);

        payTypeFragment = BaseTransFragment.getTransFragment(getActivity(), "payTypeFragment", new TransPayFragment());

        //监听订单状态修改事件,刷新当前页(订单种类一致)
        LiveDataBus.get().with("onOrderStatusChange", Integer.class)
                .observe(this, new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer newStatus) {
                        //只显示全部订单或当前状态一致
                        if (pageOrderStatus == Integer.MIN_VALUE || pageOrderStatus == newStatus) {
                            refreshData(1);
                        }
                    }
                });

        // The order adapter has to exist before initRefreshLayout, because the scroll listener
        // reads orderListRvAdapter.isLoadMoreEnable().
        initOrderRecyclerView();
        initLikeRecyclerView();
        initRefreshLayout();

    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(1);
            }
        });
        //nsv滚动监听,接近底部时加载下一页
        mNestedScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Triggers once the viewport bottom comes within 100 px of the recommendation
                // header's top. For example, a header top of 2000 and a viewport height of 1200
                // give a threshold of 700, so any scrollY of 700 or more qualifies.
                if (scrollY >= (ivYouLike.getTop() - v.getMeasuredHeight() - 100)) {
                    // loadOrderList calls setEnableLoadMore(false) at the start of each request
                    // and re-enables it only when more pages remain, so repeated scroll events do
                    // not request the next page again while one is in flight.
                    if (!mSrl.isRefreshing() && orderListRvAdapter.isLoadMoreEnable()) {
                        refreshData(currentPageNum + 1);
                    }
                }
            }
        });

    }

    /**
     * 初始化订单列表
     */
    private void initOrderRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("您还没有相关的订单哦\n可以去看看哪些想买的哟~");

        // Starts with no data; loadOrderList fills it with section rows.
        orderListRvAdapter = new MyOrderListRvAdapter(null);
        orderListRvAdapter.setEmptyView(emptyView);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row of an order, product or menu, carries the same order object, so
                // tapping any of them opens that order's detail.
                MyOrderSectionBean sectionBean = orderListRvAdapter.getData().get(position);
                NewOrderDetailActivity.start(getActivity(), sectionBean.getOrderInfo());
            }
        });

        // A button's meaning depends on the order's current status: the same btn_left or btn_right
        // id triggers different actions per status. Statuses without a case fall through the
        // switch and do nothing.
        orderListRvAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            OrderListPage.OrderReturnDto orderInfo = ((MyOrderSectionBean) orderListRvAdapter.getData().get(position)).getOrderInfo();
            switch (orderInfo.getStatus()) {
                case OrderStatus.PENDING_PAY: //待付款 : 0-取消订单 1-立即支付
                    if (viewId == R.id.btn_left) { //取消订单
                        cancelOrder(orderInfo, position);
                    } else if (viewId == R.id.btn_right) { //立即支付,先查询余额再选择支付方式
                        // The balance is fetched on every pay tap and handed to the popup together
                        // with the order total and postage; the method the user picks is then
                        // passed to payNow with this order's number and total.
                        myIncomeViewModel.getMyIncome().observe(this, new Observer<ApiResponse<BaseRestData<MyIncomeBean>>>() {
                            @Override
                            public void onChanged(ApiResponse<BaseRestData<MyIncomeBean>> incomeResponse) {
                                if (incomeResponse.isBizSuccessful()) {
                                    MyIncomeBean myIncomeBean = incomeResponse.getBizData();
                                    payTypeFragment.showPayPopWindow(view, myIncomeBean.getBalance(), orderInfo.getTotalAmount(), orderInfo.getPostFee(),
                                            new TransPayFragment.IOnConfirmPayTypeListener() {
                                                @Override
                                                public void onChoosePayType(String type, double accountBalance) {
                                                    payNow(type, myIncomeBean, orderInfo.getOrderSn(), orderInfo.getTotalAmount());
                                                }
                                            });
                                } else {
                                    showShortToast(incomeResponse.getBizMessage());
                                }
                            }
                        });
                    }
                    break;
                case OrderStatus.PENDING_SEND_GOOD: //待发货 : 0-取消订单 1-联系客服
                    if (viewId == R.id.btn_left) {
                        cancelOrder(orderInfo, position);
                    } else if (viewId == R.id.btn_right) {
                        CommonUtil.startKFChat(getActivity());
                    }
                    break;
                case OrderStatus.PENDING_RECEIVE_GOOD: //待收货 : 0-物流 1-再次购买 2-确认收货
                    if (viewId == R.id.btn_left) {
                        showExpressInfo(orderInfo.getExpressList(), null);
                    } else if (viewId == R.id.btn_middle) {
                        buyAgain(position);
                    } else if (viewId == R.id.btn_right) {
                        confirmReceive(orderInfo, position);
                    }
                    break;
                // Matched by the literal 3, the same value confirmReceive posts on the bus. Its
                // buttons match the previous case except the right one, which opens the review
                // screen.
                case 3: { //已完成 : 0-物流 1-再次购买 2-评价
                    if (viewId == R.id.btn_left) {
                        showExpressInfo(orderInfo.getExpressList(), null);
                    } else if (viewId == R.id.btn_middle) {
                        buyAgain(position);
                    } else if (viewId == R.id.btn_right) {
                        CommentOrderActivity.start(getActivity(), orderInfo);
                    }
                }
                break;
            }

        });

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.setAdapter(orderListRvAdapter);
    }

    /**
     * 再次购买,获取对应商品信息,并跳转到详情页
     */
    private void buyAgain(int position) {
        // The order is looked up again by position, and only its first product is opened, together
        // with the order's shop id.
        OrderListPage.OrderReturnDto orderInfo = ((MyOrderSectionBean) orderListRvAdapter.getData().get(position)).getOrderInfo();
        OrderListPage.OrderReturnDto.ProductDto productDto = orderInfo.getProductList().get(0);
        ProductDetailActivity.start(getActivity(), productDto.getProductId(), orderInfo.getShopId());
    }

    /**
     * 抽出去的支付链接
     */
    final void payNow(String payType, MyIncomeBean myIncomeBean, String orderSn, double payMoney) {

        // One PayOrderBody serves both branches below. Any method string other than "balance" asks
        // the server for third-party pay parameters, while "balance" first collects the trade
        // password and sends it in the same body.
        PayOrderBody body = new PayOrderBody();
        body.setOrderSn(orderSn);
        body.setPayType(payType);
        if (!payType.equals("balance")) {
            orderViewModel.payOrder(body).observe(this, response -> {
                if (!response.isBizSuccessful()) {
                    showShortToast(response.getBizMessage());
                } else {
                    String result = response.getBizData();
                    // An empty parameter string cannot be passed to a pay SDK, so the flow stops
                    // here with a toast.
                    if (TextUtils.isEmpty(result)) {
                        showShortToast("获取订单支付参数失败,请重试");
                        return;
                    }
                    // For "wx_app", each occurrence of "package_" in the parameter string becomes
                    // "package" before the string reaches PayManager. Only "ali_app" selects
                    // Alipay; any other method goes to WeChat Pay.
                    if (payType.equals("wx_app")) {
                        result = result.replace("package_", "package");
                    }
                    //微信支付传递参数给微信支付sdk,支付宝传递orderString给支付宝sdk
                    PayManager.INSTANCE.pay(payType.equals("ali_app") ? PayType.AliPay.INSTANCE : PayType.WechatPay.INSTANCE, result, onPayResult);
                }
            });
        } else {
            //余额支付,需要先输入交易密码
            PayPwdDialog.newInstance(false, myIncomeBean.getBalance(), payMoney,
                    "订单支付", "可提金额" + myIncomeBean.getBalance())
                    .setOnTextChangeListener((text, textCount) -> {
                        // The listener fires as the user types. The request is sent only once the
                        // typed length equals textCount, so a partly entered password never
                        // reaches the server.
                        if (text.length() == textCount) {
                            body.setPasswd(text);
                            orderViewModel.payOrder(body).observe(this, response -> {
                                if (!response.isBizSuccessful()) {
                                    showShortToast(response.getBizMessage());
                                } else {
                                    String result = response.getBizData();
                                    // Besides the business success flag, the raw response code
                                    // must be 200 before success is shown; any other code gives
                                    // the same failure toast as the app-payment path.
                                    if (response.getCode() != 200) {
                                        showShortToast("获取订单支付参数失败,请重试");
                                        return;
                                    }
                                    showShortToast("支付成功");
                                    // Balance payment reloads page 1 directly and posts nothing on
                                    // the status bus, unlike onPayResult.
                                    refreshData(1);
                                }
                            });
                        }
                    })
                    .show(getFragmentManager(), "pay_pwd_dialog");

        }

    }

    /**
     * 显示物流信息
     */
    private void showExpressInfo(final List<OrderListPage.OrderReturnDto.OrderExpressDto> list, String orderSn) {
        // Accepts either a list of shipments or a single delivery number, and a non-empty list
        // wins. One shipment opens tracking directly. Several shipments show a chooser, which
        // calls this method again with a null list and the chosen number, so that call takes the
        // dataEmpty branch.
        boolean dataEmpty = list == null || list.isEmpty();
        boolean hasOrderSn = !TextUtils.isEmpty(orderSn);
        if (dataEmpty && !hasOrderSn) {
            showShortToast("查无物流信息");
            return;
        }

        if (dataEmpty) { //直接使用传递过来的orderSn查询物流信息
            ExpressActivity.start(getActivity(), orderSn);
        } else { //多个物流单号时让用户选择
            int count = list.size();
            if (count == 1) {
                ExpressActivity.start(getActivity(), list.get(0).getDeliverySn());
            } else {
                String[] items = new String[count];
                for (int i = 0; i < count; i++) {
                    OrderListPage.OrderReturnDto.OrderExpressDto express = list.get(i);
                    // Each choice reads as "deliverySn(deliveryCompany)", formatted with the CHINA
                    // locale.
                    items[i] = String.format(Locale.CHINA, "%s(%s)", express.getDeliverySn(), express.getDeliveryCompany());
                }
                // A one-element array lets the anonymous listeners update the selection. It starts
                // at item 0 to match the preselected choice, so pressing confirm without touching
                // the list uses the first shipment.
                final String[] newOrderSn = {list.get(0).getDeliverySn()};
                new AlertDialog.Builder(getActivity())
                        .setTitle("请选择物流单号")
                        .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                newOrderSn[0] = list.get(which).getDeliverySn();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showExpressInfo(null, newOrderSn[0]);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }

    }

    /**
     * 确定收获
     */
    private void confirmReceive(final OrderListPage.OrderReturnDto orderDto, final int posInDataList) {
        // A loading dialog stays up until the server replies, and the server message is toasted
        // whether or not the request succeeded. On success the method reloads page 1, posts 3 on
        // the bus so that tab reloads, and opens the order list activity with argument 4.
        DialogLoading.showDialog(getActivity());
        orderViewModel.confirmReceive(orderDto.getOrderId())
                .observe(this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                        DialogLoading.cancelDialog();
                        showShortToast(response.getBizMessage());
                        if (response.isBizSuccessful()) {
                            refreshData(1);
                            LiveDataBus.get().with("onOrderStatusChange").postValue(3);
                            MyOrderListActivity.start(getActivity(), 4);
                        }
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final OrderListPage.OrderReturnDto orderInfo, final int posInDataList) {
        final int orderId = orderInfo.getOrderId();
        SpannableString span = new SpannableString("温馨提示\n确定取消订单?");
        // Characters from index 4 to the end, the newline and question after the four-character
        // heading, get the text_sub color, and the heading keeps the default color.
        span.setSpan(new ForegroundColorSpan(ResourceUtil.getColor(R.color.text_sub)), 4, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        CommonInputDialog dialog = new CommonInputDialog.Builder()
                .setContent(span)
                .showTitle(false)
                .setContentHeight(80)
                .setContentGravityCenter(true)
                .setTitleGravityCenter(true)
                .showInputEditText(false)
                .setListener(new OnInputClickListener() {
                    @Override
                    public void onClickButton(View view, boolean btnRight, String editText) {
                        // Only the right button sends the cancel request; any other button returns
                        // here without a request.
                        if (!btnRight) {
                            return;
                        }
                        DialogLoading.showDialog(getActivity());
                        orderViewModel.cancelOrder(orderId)
                                .observe(MyOrderListSubFragment.this, new Observer<ApiResponse<BaseRestData<Object>>>() {
                                    @Override
                                    public void onChanged(ApiResponse<BaseRestData<Object>> response) {
                                        DialogLoading.cancelDialog();
                                        if (response.isBizSuccessful()) {
                                            showShortToast("取消成功");
                                            // The status is changed on the shared order object in
                                            // place, so every row of this order sees CANCEL. If
                                            // the tab still shows cancelled orders, a full notify
                                            // redraws the buttons; otherwise
                                            // removeOrderIfNecessary drops the rows.
                                            orderInfo.setStatus(OrderStatus.CANCEL);
                                            if (!removeOrderIfNecessary(posInDataList, OrderStatus.CANCEL)) {
                                                orderListRvAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            showShortToast(response.getBizMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onDismiss() {
                    }
                })
                .build();
        dialog.show(getChildFragmentManager(), "cancel_order");
    }

    /**
     * 移除订单,必要时候移除,然后刷新界面
     * 判断该订单组是否要移除,即不与当前页的页面显示相符
     *
     * @return 是否进行了移除
     */
    private boolean removeOrderIfNecessary(int pos, int newStatus) {
        // Removal happens only on a single-status tab whose status differs from newStatus; the
        // all-orders tab keeps the order and returns false.
        if (pageOrderStatus != Integer.MIN_VALUE && pageOrderStatus != newStatus) {
            List<MyOrderSectionBean> list = orderListRvAdapter.getData();
            OrderListPage.OrderReturnDto orderInfo = list.get(pos).getOrderInfo();
            // Walks backwards from pos, the order's menu row, and removes every row holding the
            // same order object, compared by identity, so the product rows above it go too. For
            // example, if rows 0 to 2 are order A's two products and its menu row, pos 2 removes
            // indices 2, 1 and 0.
            for (int i = pos; i >= 0; i--) {
                if (orderInfo == list.get(i).getOrderInfo()) {
                    list.remove(i);
                }
            }
            // The list is the adapter's own backing list, changed in place above. setNewData is
            // posted to the RecyclerView, so the redraw runs on a later main-thread pass.
            rvOrder.post(new Runnable() {
                @Override
                public void run() {
                    orderListRvAdapter.setNewData(list);
                }
            });
            // The all-orders tab and any tab filtered to the new status reload page 1 through the
            // bus observer.
            LiveDataBus.get().with("onOrderStatusChange").postValue(newStatus);
            return true;
        }
        return false;
    }

    /**
     * 初始化猜你喜欢
     */
    private void initLikeRecyclerView() {
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, null);
        ((TextView) emptyView.findViewById(R.id.tv_empty_tip)).setText("暂无推荐~");
        rvAdapterYouLike = new YouLikeAdapter(null);
        rvAdapterYouLike.setEmptyView(emptyView);
        rvAdapterYouLike.setOnItemClickListener((adapter, view, position) -> {
            YouLikeResponse youLikeResponse = rvAdapterYouLike.getData().get(position);
            ProductDetailActivity.start(getActivity(), youLikeResponse.getId(), youLikeResponse.getShopId());
            // Opening a recommendation is followed by triggerActivityBackPressed on the host.
            triggerActivityBackPressed();
        });

        rvYouLike.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvYouLike.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 0, R.color.divider_gray));
        rvYouLike.addItemDecoration(new ColorDividerItemDecoration(getActivity(), 1, R.color.divider_gray));
        // The grid is fed from a shared LiveData in GlobalPara: refreshData with page 1 asks
        // GlobalPara to refresh it, and each emission replaces the adapter data.
        rvYouLike.setAdapter(rvAdapterYouLike);

        //更新猜你喜欢数据
        GlobalPara.getInstance().getYouLikeList().observe(this, new Observer<ArrayList<YouLikeResponse>>() {
            @Override
            public void onChanged(ArrayList<YouLikeResponse> youLikeData) {
                rvAdapterYouLike.setNewData(youLikeData);
            }
        });
    }

    /**
     * Does nothing when canUpdateUi returns false; otherwise the change is posted to the layout's
     * message queue instead of being applied at once.
     */
    private void setRefreshing(boolean refreshing) {
        if (!canUpdateUi()) {
            return;
        }
        mSrl.post(() -> mSrl.setRefreshing(refreshing));
    }

    @Override
    protected void refreshData(int pageNum) {
        // Any page number of 1 or less, including 0 or a negative value, counts as a full reload
        // that also refreshes the recommendations and requests page 1.
        if (pageNum <= 1) {
            GlobalPara.getInstance().refreshYouLikeList();
            pageNum = 1;
        }

        setRefreshing(true);
        loadOrderList(pageNum);
    }

    private void loadOrderList(int pageNum) {
        setRefreshing(true);
        // currentPageNum is set before the response arrives, so the observer below can tell a
        // first page from an appended one and can roll the counter back.
        currentPageNum = pageNum;
        orderListRvAdapter.setEnableLoadMore(false);
        // Each call attaches a new observer to the LiveData that getOrderList returns for this
        // status and page.
        orderViewModel.getOrderList(pageOrderStatus, pageNum)
                .observe(MyOrderListSubFragment.this, new Observer<ApiResponse<BaseRestData<OrderListPage>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<OrderListPage>> response) {
                        setRefreshing(false);
                        if (response.isBizSuccessful()) {
                            OrderListPage orderListPage = response.getBizData();
                            List<OrderListPage.OrderReturnDto> dataList = orderListPage.getList();
                            int count = dataList == null ? 0 : dataList.size();
                            // An empty page ends load-more and steps the counter back; for
                            // example, a scroll request for page 3 that returns nothing leaves
                            // currentPageNum at 2. The adapter data is then set to null.
                            if (count == 0) {
                                orderListRvAdapter.loadMoreEnd();
                                currentPageNum--;
                                orderListRvAdapter.setNewData(null);
                            } else {
                                //转换为mySectionBean数据
                                ArrayList<MyOrderSectionBean> newDataList = new ArrayList<>();
                                for (OrderListPage.OrderReturnDto orderDto : dataList) {
                                    String origShopName = orderDto.getShopName();
                                    String shopName;
                                    List<OrderListPage.OrderReturnDto.ProductDto> goodsList = orderDto.getProductList();
                                    // Each order becomes goodsCount + 1 rows: product rows whose
                                    // boolean argument is true only at index 0, which alone
                                    // carries the shop name, then one menu row built from the
                                    // order alone. For example, an order with two products yields
                                    // (true, shop name), (false, ""), then the menu row.
                                    int goodsCount = goodsList.size();
                                    //同一订单下的所有商品
                                    for (int i = 0; i < goodsCount; i++) {
                                        shopName = i == 0 ? origShopName : "";
                                        newDataList.add(new MyOrderSectionBean(i == 0, orderDto, shopName, goodsList.get(i)));
                                    }
                                    //在完成列表底部添加一个菜单条
                                    newDataList.add(new MyOrderSectionBean(orderDto));
                                }

                                // Page 1 replaces the list and later pages are appended.
                                if (currentPageNum == 1) {
                                    orderListRvAdapter.setNewData(newDataList);
                                } else {
                                    orderListRvAdapter.addData(newDataList);
                                }

                                // Uses the pageNum the server returned. For example, totalPage 5
                                // and pageNum 3 keep load-more on, while pageNum 5 ends it.
                                boolean loadMoreEnable = orderListPage.getTotalPage() > orderListPage.getPageNum();
                                orderListRvAdapter.setEnableLoadMore(loadMoreEnable);
                                if (loadMoreEnable) {
                                    orderListRvAdapter.loadMoreComplete();
                                } else {
                                    orderListRvAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // On failure the counter steps back but never below 1: a failed page 1
                            // stays at 1, and a failed page 4 becomes 3.
                            currentPageNum = Math.max(1, currentPageNum - 1);
                            showShortToast(response.getBizMessage());
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sub_my_order_list;
    }

}
