/*
 * Checks the cart screen for a member whose cart holds two products, added through
 * ProductViewModel. The test changes a quantity, selects all, deletes a row in manage mode, then
 * checks out one shop. The tall h2000dp screen keeps every row laid out at once. The final amounts
 * follow from the earlier steps: the mug went from 2 to 3, so the order reads 共3.0件 and ¥117.00,
 * which is 3 × ¥39.
 */
package org.lorvotec.mall.order;

import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cart, from its list to the order's confirm page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartTest {
    /**
     * One server serves every test in the class; each test uses its own phone number so members do
     * not share carts.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    @Test
    public void selectChangeDeleteAndCheckOut() throws Exception {
        MainActivity main = Orders.start("13900001801");
        assertTrue(Orders.call(new ProductViewModel().addToCart(10101, 1)).isBizSuccessful());
        assertTrue(Orders.call(new ProductViewModel().addToCart(30101, 2)).isBizSuccessful());
        main.startActivity(new Intent(main, CartActivity.class));
        CartActivity cart = TestServer.follow(main);
        View list = cart.findViewById(R.id.rv_cart_product);
        // The cart groups rows by shop, so the shop header must be shown as well as the product
        // rows.
        Ui.text(list, "自营旗舰店");

        Ui.tap(Ui.row(Ui.text(list, "陶瓷马克杯")).findViewById(R.id.tv_amount_add));
        Ui.tap(cart, R.id.iv_bottom_selected);
        assertEquals("¥196.00", Ui.text(cart.getWindow().getDecorView(), "¥196.00").getText().toString());
        Ui.text(cart.getWindow().getDecorView(), "去结算 (2)");

        // A second tap on select-all clears the selection, so the rows below are chosen one at a
        // time.
        Ui.tap(cart, R.id.iv_bottom_selected);
        Ui.tap(Ui.row(Ui.text(list, "纯棉印花T恤")).findViewById(R.id.iv_selected));
        Ui.tap(Ui.text(cart.getWindow().getDecorView(), "管理"));
        // In manage mode the bottom button deletes the selected rows, here only the T恤.
        Ui.tap(cart, R.id.btn_bottom_delete);
        assertEquals("删除成功", Ui.toast());
        // 完成 leaves manage mode and brings the settlement button back.
        Ui.tap(Ui.text(cart.getWindow().getDecorView(), "完成"));

        // Selecting the shop's row selects its products, here the three mugs left.
        Ui.tap(Ui.row(Ui.text(list, "创意设计小店")).findViewById(R.id.iv_selected));
        Ui.tap(cart, R.id.btn_bottom_settlement);
        CommitOrderActivity commit = TestServer.follow(cart);
        Ui.text(commit.getWindow().getDecorView(), "共3.0件");
        Ui.text(commit.getWindow().getDecorView(), "¥117.00");
    }
}
