/*
 * Covers after-sale requests on an order already shipped and received: a return and an exchange
 * filed through the form, their entries in the returns list and a request's detail, and the form's
 * checks. Both tests get their order from Orders.paid with skus 30101 and 30102, so the form
 * always lists two items. request fills the form in a fixed order and skips parts so that each
 * check is reached.
 */
package org.lorvotec.mall.order;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.ui.activity.ApplyAfterSaleActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;
import org.lorvotec.mall.ui.activity.NewOrderDetailActivity;
import org.lorvotec.mall.ui.activity.RefundActivity;
import org.lorvotec.mall.ui.activity.RefundListActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A return and an exchange of a received order, the returns list and a request's detail; the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RefundTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    /** Fills the request form: the first item listed, a reason, a courier and its number; then sends it. */
    private static void request(RefundActivity form, boolean item, String reason, boolean courier, String number) throws Exception {
        // The courier list below is searched on the whole screen, not in a popup.
        View screen = Ui.screen(form);
        if (item) {
            // Tapping the mug's row toggles its selection, so a second call with item true unpicks
            // it.
            Ui.tap(Ui.row(Ui.text(screen, "陶瓷马克杯")));
        }
        if (reason != null) {
            Ui.tap(form.findViewById(R.id.ilv_reason).findViewById(R.id.rl_line_container));
            Ui.tap(Ui.row(Ui.text(Ui.popup(), reason)));
            Ui.tap(Ui.popup().findViewById(R.id.btn_pop_confirm));
        }
        if (courier) {
            Ui.tap(form.findViewById(R.id.ilv_company).findViewById(R.id.rl_line_container));
            Ui.tap(Ui.row(Ui.text(screen, "顺丰")));
        }
        // The number is always written, even when empty, so an empty value reaches the
        // courier-number check.
        Orders.find(form.findViewById(R.id.ilv_delivery_sn), EditText.class).setText(number);
        Ui.tap(form, R.id.btn_commit);
    }

    @Test
    public void returnAndExchangeShowInReturnsList() throws Exception {
        MainActivity main = Orders.start("13900002501");
        OrderListPage.OrderReturnDto order = Orders.paid("13900002501", true, true, 30101, 30102);
        // Tab 4 is where a received order is listed.
        MyOrderListActivity list = Orders.orderList(main, 4);
        Ui.tap(Ui.row(Ui.text(Ui.screen(list), "规格:红")));
        NewOrderDetailActivity detail = TestServer.follow(list);

        Ui.tap(detail, R.id.btn_right_right);
        ApplyAfterSaleActivity apply = TestServer.follow(detail);
        Ui.tap(apply, R.id.tv_return);
        RefundActivity form = TestServer.follow(apply);
        Orders.find(form.findViewById(R.id.ilv_desc), EditText.class).setText("杯口有裂纹");
        request(form, true, "收到商品破损", true, "SF1234567");
        // A return asks for confirmation in the confirm_refund dialog; the exchange below finishes
        // straight after sending.
        Ui.tap(Ui.dialog(form, "confirm_refund").findViewById(R.id.btn_dialog_right));
        assertTrue(form.isFinishing());

        Ui.tap(apply, R.id.tv_change);
        form = TestServer.follow(apply);
        request(form, true, "尺码不合适", true, "SF7654321");
        assertTrue(form.isFinishing());

        main.startActivity(new Intent(main, RefundListActivity.class));
        RefundListActivity refunds = TestServer.follow(main);
        Ui.text(Ui.screen(refunds), "换货");
        // The returns list shows exchange entries and a total of 39.0 for the order.
        Ui.text(Ui.screen(refunds), "总金额:39.0");
        Ui.tap(Ui.row(Ui.text(Ui.screen(refunds), "红")));
        View page = Ui.screen(refunds);
        Ui.text(page, "申请退货中");
        Ui.text(page, "退款原因：收到商品破损");
        Ui.text(page, "退款金额：¥39.00");
        // The detail of the red item's request carries the reason picked on the form and the paid
        // order's number.
        Ui.text(page, "订单编号：" + order.getOrderSn());
    }

    @Test
    public void requestNeedsItemReasonAndCourierNumber() throws Exception {
        MainActivity main = Orders.start("13900002502");
        OrderListPage.OrderReturnDto order = Orders.paid("13900002502", true, true, 30101, 30102);
        // The form is opened directly by its start method, with no after-sale screen in between.
        RefundActivity.start(main, order.getOrderSn(), null, false, order.getStatus());
        RefundActivity form = TestServer.follow(main);
        // Mug picked and courier chosen, reason missing: the reason toast.
        request(form, true, null, true, "SF1");
        assertEquals("请选择退/换货原因", Ui.toast());
        // The mug tap unpicks it, so no item is left even with a reason now chosen.
        request(form, true, "尺码不合适", false, "SF1");
        assertEquals("请选择退/换货商品", Ui.toast());
        // Mug picked again; the reason and courier chosen earlier stay set, so only the empty
        // number fails.
        request(form, true, null, false, "");
        assertEquals("请填写快递单号", Ui.toast());
        assertTrue(!form.isFinishing());
        // all items picked, then one unpicked: the other stays picked and the request goes out
        Ui.tap(form, R.id.iv_title);
        request(form, true, null, false, "SF1");
        assertTrue(form.isFinishing());
    }
}
