package org.lorvotec.mall.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.OrderSubmitResult;
import org.lorvotec.mall.api.bean.PayOrderBody;
import org.lorvotec.mall.api.bean.RequestBody4InitOrCommitOrder;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member ready to order, and orders made through the app's view models as the screens make them. */
public final class Orders {
    /**
     * The pay password start() gives every member; tests pay with it.
     */
    static final String PASSWORD = "123456";

    private Orders() {
    }

    static Store.Member member(String phone) throws Exception {
        return TestServer.get().store.memberByPhone(phone, true);
    }

    /** Logs in a member who has an address and a pay password. */
    public static MainActivity start(String phone) throws Exception {
        Store.Member member = member(phone);
        // The address is added only once, so calling start again for the same phone does not add a
        // second; submit always uses the first.
        if (member.addresses.isEmpty()) {
            Map<String, Object> address = new LinkedHashMap<>();
            // Its id comes from the store's own sequence, so it does not clash with other ids.
            address.put("id", TestServer.get().store.nextId());
            address.put("name", "张三");
            address.put("phoneNumber", phone);
            address.put("defaultStatus", true);
            address.put("postCode", "100080");
            address.put("province", "北京市");
            address.put("city", "北京市");
            address.put("region", "海淀区");
            address.put("detailAddress", "中关村大街1号");
            member.addresses.add(address);
        }
        // Set again on every start, since a test may clear it (see OrderRulesTest).
        member.payPassword = PASSWORD;
        return TestServer.startLoggedIn(phone);
    }

    /** The reply of a view model call, once the server has answered. */
    static <T> ApiResponse<BaseRestData<T>> call(LiveData<ApiResponse<BaseRestData<T>>> reply) throws Exception {
        // A one-slot array, because the lambda can only capture effectively final locals.
        Object[] got = new Object[1];
        reply.observeForever(r -> got[0] = r);
        // If no reply arrives by the time the server has settled, got[0] stays null and null is
        // returned.
        TestServer.settle();
        @SuppressWarnings("unchecked")
        ApiResponse<BaseRestData<T>> response = (ApiResponse<BaseRestData<T>>) got[0];
        return response;
    }

    /** Puts the skus (one of each) in the cart and submits them as one order per shop: the payment. */
    public static OrderSubmitResult submit(String phone, int... skuIds) throws Exception {
        RequestBody4InitOrCommitOrder body = new RequestBody4InitOrCommitOrder();
        for (int skuId : skuIds) {
            // Each sku goes into the cart once, with quantity 1, and also into the order body.
            assertTrue(call(new ProductViewModel().addToCart(skuId, 1)).isBizSuccessful());
            body.addProductSkuId(skuId);
        }
        // The order goes to the member's first address, the one start() adds.
        body.setMemberReceiveAddressId(((Number) member(phone).addresses.get(0).get("id")).intValue());
        ApiResponse<BaseRestData<OrderSubmitResult>> reply = call(new OrderViewModel().submitOrder(body));
        // The server's message is the failure text, so a refused order shows the reason.
        assertTrue(reply.getBizMessage(), reply.isBizSuccessful());
        return reply.getBizData();
    }

    static ApiResponse<BaseRestData<String>> pay(String paymentSn, String payType, String password) throws Exception {
        PayOrderBody body = new PayOrderBody();
        body.setPaymentSn(paymentSn);
        body.setPayType(payType);
        body.setPasswd(password);
        return call(new OrderViewModel().payOrder(body));
    }

    /** A paid order of these skus; shipped (the seller ships once its detail is read) and received as asked. */
    public static OrderListPage.OrderReturnDto paid(String phone, boolean ship, boolean receive, int... skuIds) throws Exception {
        // Paid from the balance with PASSWORD; the balance has to cover the order.
        assertTrue(pay(submit(phone, skuIds).getPaymentSn(), "balance", PASSWORD).isBizSuccessful());
        OrderListPage.OrderReturnDto order = latest();
        if (ship) {
            // The reply is not used; reading the detail is what ships the order.
            call(new OrderViewModel().getOrderDetail(order.getOrderSn()));
        }
        if (receive) {
            assertTrue(call(new OrderViewModel().confirmReceive(order.getOrderId())).isBizSuccessful());
        }
        // Fetched again so the status reflects shipping and receipt.
        return latest();
    }

    /** The member's newest order, as the order list shows it. */
    static OrderListPage.OrderReturnDto latest() throws Exception {
        OrderListPage page = Orders.<OrderListPage>call(new OrderViewModel().getOrderList(Integer.MIN_VALUE, 1)).getBizData();
        // Fails with an IndexOutOfBoundsException when the member has no orders.
        return page.getList().get(0);
    }

    /** Buy now on the product page with these attribute values: the confirm page. */
    static CommitOrderActivity buyNow(Activity from, int productId, int shopId, String... values) throws Exception {
        ProductDetailActivity.start(from, productId, shopId);
        ProductDetailActivity detail = TestServer.follow(from);
        Ui.tap(detail, R.id.tv_buy_now_product_detail);
        View popup = Ui.popup();
        for (String value : values) {
            Ui.tap(Ui.text(popup, value));
            // Laid out again after each pick, so the views changed by that pick are measured
            // before the next value is looked up.
            Ui.layout(popup);
        }
        Ui.tap(popup.findViewById(R.id.tv_pop_confirm));
        return TestServer.follow(detail);
    }

    /** Submits the confirm page and pays with this pay type ("balance" asks for the password). */
    static void submitAndPay(CommitOrderActivity commit, int payTypeView, String password) throws Exception {
        Ui.tap(commit, R.id.btn_commit_order);
        View pay = Ui.popup();
        Ui.tap(pay.findViewById(payTypeView));
        Ui.tap(pay.findViewById(R.id.btn_pop_confirm));
        // Only pay types that show the password dialog pass a password; null skips it.
        if (password != null) {
            ((android.widget.EditText) Ui.dialog(commit, "pay_pwd_dialog").findViewById(R.id.pwd_dialog)).setText(password);
            TestServer.settle();
        }
    }

    /** My orders, opened on a tab: 0 all, 1 to pay, 2 to ship, 3 to receive, 4 to review. */
    static MyOrderListActivity orderList(Activity from, int tab) throws Exception {
        MyOrderListActivity.start(from, tab);
        return TestServer.follow(from);
    }

    /** Picks the member's address on the confirm page through the address list. */
    static void pickAddress(Activity commit) throws Exception {
        Ui.tap(commit, R.id.card_address);
        // The request is kept, so the address screen's result can be handed back to it.
        Intent request = shadowOf(commit).peekNextStartedActivityForResult().intent;
        Activity addresses = TestServer.follow(commit);
        RecyclerView list = find(addresses.getWindow().getDecorView(), RecyclerView.class);
        Ui.layout(list);
        Ui.tap(list.getChildAt(0));
        // The result is handed back by hand: the address screen's result code and intent go to the
        // confirm page.
        shadowOf(commit).receiveResult(request, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        TestServer.settle();
    }

    /**
     * Depth-first: the root itself counts, the first match wins, and null comes back when nothing
     * matches.
     */
    static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
