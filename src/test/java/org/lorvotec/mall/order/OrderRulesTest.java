/*
 * Checks the rules orders rest on, partly through the confirm and list screens and partly with
 * direct calls and server state read through Orders. These rules are a coupon and freight in
 * totals, a separate message per shop, the order of the balance-payment refusals, and cancelling
 * that refunds until shipment. Each test uses its own member so balances, coupons and orders don't
 * mix. The class default is a tall h2000dp screen; the message test overrides it with a short one
 * so rows really scroll away.
 */
package org.lorvotec.mall.order;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.bean.OrderSubmitResult;
import org.lorvotec.mall.api.viewmodels.OrderViewModel;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules orders rest on: totals with coupon and freight, each shop's message, balance payment refusals, cancel until shipped. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderRulesTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    @Test
    public void totalsTakeCouponAndFreight() throws Exception {
        MainActivity main = Orders.start("13900002401");
        // Taking the coupon on the product page gives this member the coupon used in the next
        // order.
        ProductDetailActivity.start(main, 101, 1);
        Ui.tap(TestServer.follow(main), R.id.btn_get_coupon);

        CommitOrderActivity commit = Orders.buyNow(main, 201, 1, "白");
        Ui.text(Ui.screen(commit), "¥199.00");
        Ui.tap(Ui.row(Ui.text(Ui.screen(commit), "蓝牙耳机")).findViewById(R.id.iv_selected));
        // Choosing the coupon takes ¥10 off: ¥199.00 becomes ¥189.00.
        Ui.text(Ui.screen(commit), "¥189.00");
        Ui.tap(commit.findViewById(R.id.cb_offline));
        Ui.text(commit.findViewById(R.id.tv_product_total_price), "¥189.00");
        Orders.pickAddress(commit);
        Ui.tap(commit, R.id.btn_commit_order);
        // The submitted order's total matches the screen, and the coupon's useStatus then becomes
        // 1.
        assertEquals(189.0, Orders.latest().getTotalAmount(), 0.001);
        assertEquals(1, ((Number) Orders.member("13900002401").coupons.get(0).get("useStatus")).intValue());

        commit = Orders.buyNow(main, 301, 2, "红");
        // With express, the mug order shows ¥47.00; picking offline delivery drops it to ¥39.00,
        // so ¥8 was freight.
        Ui.text(Ui.screen(commit), "¥47.00");
        Ui.tap(commit.findViewById(R.id.cb_offline));
        Ui.text(Ui.screen(commit), "¥39.00");
        Ui.tap(commit.findViewById(R.id.tv_amount_add));
        Ui.tap(commit.findViewById(R.id.cb_express));
        // After one more mug, the product total is 2 × ¥39 = ¥78.00. It stays free of freight
        // after switching back to express.
        Ui.text(commit.findViewById(R.id.tv_product_total_price), "¥78.00");
    }

    /** Each shop's message goes with its order, also when its row has scrolled off the phone's screen. */
    @Test
    @Config(qualifiers = "h470dp")
    public void eachShopsMessageGoesWithItsOrder() throws Exception {
        MainActivity main = Orders.start("13900002404");
        assertTrue(Orders.call(new ProductViewModel().addToCart(10101, 1)).isBizSuccessful());
        assertTrue(Orders.call(new ProductViewModel().addToCart(30101, 1)).isBizSuccessful());
        main.startActivity(new Intent(main, CartActivity.class));
        CartActivity cart = TestServer.follow(main);
        Ui.tap(cart, R.id.iv_bottom_selected);
        Ui.tap(cart, R.id.btn_bottom_settlement);
        CommitOrderActivity commit = TestServer.follow(cart);
        RecyclerView list = commit.findViewById(R.id.rv_commit_order);
        // On the short screen each row must be scrolled to and laid out (idle) before its message
        // field can be found.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        Orders.find(list, EditText.class).setText("周末送");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The first shop's row has been recycled off screen. Its message therefore has to be kept
        // outside the view, or submitting would lose it.
        assertNull(list.findViewHolderForAdapterPosition(1));
        Orders.find(list, EditText.class).setText("放门口");
        Orders.pickAddress(commit);
        Ui.tap(commit, R.id.btn_commit_order);

        // the app shows no order's message, so each order's detail is read as the server sends it
        List<String> notes = new ArrayList<>();
        OrderListPage page = Orders.<OrderListPage>call(new OrderViewModel().getOrderList(Integer.MIN_VALUE, 1)).getBizData();
        for (OrderListPage.OrderReturnDto order : page.getList()) {
            // The server's order detail is fetched over raw HTTP with the member's token header; a
            // JSON null note is recorded as null.
            Request info = new Request.Builder().url(TestServer.get().baseUrl() + "api/order-api/pri/order/info/" + order.getOrderSn())
                    .header("token", TestServer.tokenFor("13900002404")).build();
            try (Response response = new OkHttpClient().newCall(info).execute()) {
                JsonElement note = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data").get("note");
                notes.add(note.isJsonNull() ? null : note.getAsString());
            }
        }
        // Notes are compared as sets because the list order of the two orders is not fixed; both
        // notes must be present, one per order.
        assertEquals(new HashSet<>(Arrays.asList("周末送", "放门口")), new HashSet<>(notes));
    }

    @Test
    public void balancePaymentNeedsRightPasswordAndEnoughBalance() throws Exception {
        Orders.start("13900002402");
        // The two products total ¥598.00, which is more than the member's ¥500 balance.
        OrderSubmitResult order = Orders.submit("13900002402", 10201, 10202);
        assertEquals(598.0, order.getPaymentAmount(), 0.001);
        // A wrong password is refused before the balance is checked.
        assertEquals("支付密码错误", Orders.pay(order.getPaymentSn(), "balance", "654321").getBizMessage());
        assertEquals("余额不足", Orders.pay(order.getPaymentSn(), "balance", Orders.PASSWORD).getBizMessage());
        Orders.member("13900002402").payPassword = null;
        // With the server's pay password cleared, payment asks for one to be set first.
        assertEquals("请先设置支付密码", Orders.pay(order.getPaymentSn(), "balance", Orders.PASSWORD).getBizMessage());
        // None of the refusals changed anything: the order stays at status 0 and the balance at
        // 500.
        assertEquals(0, Orders.latest().getStatus());
        assertEquals(500.0, Orders.member("13900002402").balance, 0.001);
    }

    @Test
    public void paidOrdersCancelUntilShippedWithTheMoneyBack() throws Exception {
        MainActivity main = Orders.start("13900002403");
        Orders.paid("13900002403", false, false, 20101);
        // Paying the ¥199 order took 500 − 199 = 301.
        assertEquals(301.0, Orders.member("13900002403").balance, 0.001);
        MyOrderListActivity list = Orders.orderList(main, 2);
        Ui.tap(Ui.text(Ui.screen(list), "取消订单"));
        Ui.tap(Ui.dialog(list, "cancel_order").findViewById(R.id.btn_dialog_right));
        assertEquals("取消成功", Ui.toast());
        // Cancelling a paid, unshipped order sets status 8 and refunds the balance to 500.
        assertEquals(8, Orders.latest().getStatus());
        assertEquals(500.0, Orders.member("13900002403").balance, 0.001);

        OrderListPage.OrderReturnDto shipped = Orders.paid("13900002403", true, false, 20101);
        assertEquals("只有未发货的订单可以取消",
                Orders.call(new OrderViewModel().cancelOrder(shipped.getOrderId())).getBizMessage());
        // A shipped order is refused and keeps status 2.
        assertEquals(2, Orders.latest().getStatus());
    }
}
