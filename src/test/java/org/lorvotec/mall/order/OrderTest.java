/*
 * Walks an order's life through the screens: confirm and pay, then my order lists by tab, then the
 * detail page, logistics and reviews. Orders prepares members, unpaid or paid orders and
 * navigation, and the server's member and order records are read back to check balances. Each test
 * opens a list with the tab it needs and follows each screen the app starts. The class-wide
 * h2000dp screen keeps every row laid out, so text anywhere in a list can be found.
 */
package org.lorvotec.mall.order;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.CommentListPageBean;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.activity.CommentOrderActivity;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.ExpressActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyCommentOrderActivity;
import org.lorvotec.mall.ui.activity.MyOrderListActivity;
import org.lorvotec.mall.ui.activity.NewOrderDetailActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirm and pay, my orders, order detail, logistics, reviews. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderTest {
    /**
     * The server is shared by the whole class; a separate phone number per test keeps balances and
     * orders apart.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    @Test
    public void confirmThenPayByBalanceOrByWechat() throws Exception {
        MainActivity main = Orders.start("13900001901");
        CommitOrderActivity commit = Orders.buyNow(main, 102, 2, "蓝", "L");
        Orders.pickAddress(commit);
        // After an address is picked, the confirm page shows its consignee, 张三.
        Ui.text(Ui.screen(commit), "张三");
        // In the confirm list, child 1 is the shop row, whose product total for this buy is
        // ¥299.00.
        View shopRow = Orders.find(Ui.screen(commit), RecyclerView.class).getChildAt(1);
        assertEquals("¥299.00", ((TextView) shopRow.findViewById(R.id.tv_product_total_price)).getText().toString());
        Orders.submitAndPay(commit, R.id.iv_pop_balance_checked, Orders.PASSWORD);
        assertEquals("支付成功", Ui.toast());
        // Paying ¥299 from a 500 balance leaves 201.
        assertEquals(201.0, Orders.member("13900001901").balance, 0.001);
        Ui.text(Ui.screen(TestServer.follow(commit)), "买家已付款");

        commit = Orders.buyNow(main, 301, 2, "红");
        Orders.pickAddress(commit);
        Orders.submitAndPay(commit, R.id.iv_pop_wechat_checked, null);
        // WeChat payment fails here. The app still moves on to the to-pay order list, and the
        // balance stays at 201.
        assertEquals("付款失败", Ui.toast());
        MyOrderListActivity toPay = TestServer.follow(commit);
        Ui.text(Ui.screen(toPay), "待付款");
        // the row's status icon has bounds, so it is drawn
        TextView status = Ui.screen(toPay).findViewById(R.id.tv_status_tip);
        // Empty bounds would leave the row's status icon undrawn even though it is set.
        assertFalse(status.getCompoundDrawables()[0].getBounds().isEmpty());
        assertEquals(201.0, Orders.member("13900001901").balance, 0.001);
    }

    @Test
    public void myOrdersCancelPayAndConfirmReceipt() throws Exception {
        MainActivity main = Orders.start("13900002001");
        // Two unpaid orders, so one can be cancelled and the other paid from the same to-pay tab.
        Orders.submit("13900002001", 30102);
        Orders.submit("13900002001", 30101);
        MyOrderListActivity list = Orders.orderList(main, 1);
        Ui.tap(Ui.text(Ui.screen(list), "取消订单"));
        Ui.tap(Ui.dialog(list, "cancel_order").findViewById(R.id.btn_dialog_right));
        assertEquals("取消成功", Ui.toast());

        Ui.tap(Ui.text(Ui.screen(list), "付款"));
        Ui.tap(Ui.popup().findViewById(R.id.iv_pop_balance_checked));
        Ui.tap(Ui.popup().findViewById(R.id.btn_pop_confirm));
        ((EditText) Ui.dialog(list, "pay_pwd_dialog").findViewById(R.id.pwd_dialog)).setText(Orders.PASSWORD);
        TestServer.settle();
        assertEquals("支付成功", Ui.toast());
        // The order left to pay cost ¥47, so 500 − 47 = 453.
        assertEquals(453.0, Orders.member("13900002001").balance, 0.001);

        Orders.paid("13900002001", true, false, 20101);
        list = Orders.orderList(main, 3);
        // Confirming receipt on the shipped tab opens a screen that shows the order completed.
        Ui.tap(Ui.text(Ui.screen(list), "确认收货"));
        Ui.text(Ui.screen(TestServer.follow(list)), "订单已完成");
    }

    @Test
    public void orderDetailShipsCopiesAndConfirms() throws Exception {
        MainActivity main = Orders.start("13900002101");
        OrderListPage.OrderReturnDto order = Orders.paid("13900002101", false, false, 20101);
        MyOrderListActivity list = Orders.orderList(main, 2);
        Ui.tap(Ui.row(Ui.text(Ui.screen(list), "蓝牙耳机")));
        NewOrderDetailActivity detail = TestServer.follow(list);
        Ui.text(Ui.screen(detail), "已发货");
        Ui.text(Ui.screen(detail), "张三");

        Ui.tap(detail, R.id.tv_copy);
        assertEquals("复制成功", Ui.toast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts "订单编号：" followed by the order number on the clipboard.
        assertEquals("订单编号：" + order.getOrderSn(), clip.getPrimaryClip().getItemAt(0).getText().toString());
        Ui.tap(detail, R.id.btn_kefu);
        // The support button only shows an unavailable toast.
        assertEquals("在线客服暂不可用，请稍后再试", Ui.toast());

        Ui.tap(Ui.text(Ui.screen(detail), "确认收货"));
        MyOrderListActivity toReview = TestServer.follow(detail);
        // After confirming receipt, the detail page hands over to an order list that offers 评价.
        Ui.text(Ui.screen(toReview), "评价");
    }

    @Test
    public void logisticsPicksAParcel() throws Exception {
        MainActivity main = Orders.start("13900002201");
        Orders.paid("13900002201", true, false, 10101, 20101);
        MyOrderListActivity list = Orders.orderList(main, 3);
        Ui.tap(Ui.text(Ui.screen(list), "查看物流"));
        // Tracking logistics first raises a choice dialog; its positive button takes the entry
        // already chosen and opens the logistics page.
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.settle();
        ExpressActivity express = TestServer.follow(list);
        Ui.text(Ui.screen(express), "快件运输中,发往北京市");
    }

    @Test
    public void reviewOrderThenSeeItInMyReviews() throws Exception {
        MainActivity main = Orders.start("13900002301");
        Orders.paid("13900002301", true, true, 30102);
        MyOrderListActivity list = Orders.orderList(main, 4);
        Ui.tap(Ui.text(Ui.screen(list), "评价"));
        CommentOrderActivity comment = TestServer.follow(list);
        ((EditText) comment.findViewById(R.id.edt_user_comment)).setText("杯子很好看,容量刚好");
        Ui.tap(Ui.text(Ui.screen(comment), "发布"));
        assertEquals("提交成功", Ui.toast());
        // A successful review closes the review page.
        assertTrue(comment.isFinishing());

        main.startActivity(new android.content.Intent(main, MyCommentOrderActivity.class));
        MyCommentOrderActivity mine = TestServer.follow(main);
        Ui.text(Ui.screen(mine), "杯子很好看,容量刚好");
    }

    @Test
    public void reviewFromOrderDetailKeepsItsPhoto() throws Exception {
        MainActivity main = Orders.start("13900002302");
        Orders.paid("13900002302", true, true, 30101);
        MyOrderListActivity list = Orders.orderList(main, 4);
        Ui.tap(Ui.row(Ui.text(Ui.screen(list), "陶瓷马克杯")));
        NewOrderDetailActivity detail = TestServer.follow(list);
        Ui.tap(Ui.text(Ui.screen(detail), "评价"));
        CommentOrderActivity comment = TestServer.follow(detail);
        // A real 40×30 PNG is written to disk, so the chosen file can be decoded as an image.
        File picture = File.createTempFile("cup", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The storage permissions are granted before the picture slot is tapped, so the app's
        // permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.tap(comment, R.id.iv_comment_pic1);
        Ui.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_album));
        // the gallery hands back the picked file
        shadowOf(comment).receiveResult(shadowOf(comment).peekNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().setData(android.net.Uri.fromFile(picture)));
        TestServer.settle();
        ((EditText) comment.findViewById(R.id.edt_user_comment)).setText("杯子很好看,附图");
        Ui.tap(Ui.text(Ui.screen(comment), "发布"));
        assertEquals("提交成功", Ui.toast());

        CommentListPageBean page = Orders.<CommentListPageBean>call(new ProductViewModel().getCommentPage(1, 301)).getBizData();
        CommentListPageBean.CommentBean mine = page.getList().get(0);
        assertEquals("杯子很好看,附图", mine.getContent());
        // The review stored on the server for product 301 keeps the one uploaded picture.
        assertEquals(1, mine.getPicList(0).size());
    }
}
