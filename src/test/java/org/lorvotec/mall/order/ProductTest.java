/*
 * Drives the product detail screen, its reviews page and the shop page against the shared test
 * server, asserting on toasts, shown text and the member data the server stores. Each test logs in
 * with its own phone number, so coupons and cart lines the server keeps for one member never reach
 * another test. open launches a detail screen and returns the activity that launch produced, while
 * choose picks values in the attribute popup and confirms it. The qualifier gives a 2000dp-tall
 * screen, and Ui.tap settles the server after each tap, so every assertion sees the reply's
 * effect.
 */
package org.lorvotec.mall.order;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CommitOrderActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.ProductCommentActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.activity.ShopDetailActivity;
import org.lorvotec.mall.ui.fragment.CommonImageViewerFragment;
import org.lorvotec.mall.ui.fragment.ShopDetailFragment;
import org.lorvotec.mall.ui.widget.IconEditText;
import org.lorvotec.mall.ui.widget.MultiImageView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Product detail, reviews, shop page, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProductTest {
    /**
     * Called only for its effect of making the shared server ready before any screen calls it; the
     * returned server is fetched again where its store is read.
     */
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    private static ProductDetailActivity open(MainActivity main, int productId, int shopId) throws Exception {
        // start only sends the intent from main; follow then returns the activity that intent
        // created, so the caller gets the live detail screen.
        ProductDetailActivity.start(main, productId, shopId);
        return TestServer.follow(main);
    }

    /** Chooses the values in the attribute popup and confirms it. */
    private static void choose(String... values) throws Exception {
        // Reads the popup shown last, so this must come after the tap that opened it.
        View popup = Ui.popup();
        for (String value : values) {
            Ui.tap(Ui.text(popup, value));
            // The popup is measured and laid out again after each pick, so views the pick changed
            // are in place before the next lookup.
            Ui.layout(popup);
        }
        // With no values given, the popup is confirmed as it stands; attributeStockAndCouponRules
        // relies on this to reach the no-match toast.
        Ui.tap(popup.findViewById(R.id.tv_pop_confirm));
    }

    @Test
    public void receiveCouponAddToCartAndBuyNow() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001401");
        ProductDetailActivity detail = open(main, 101, 1);
        Ui.text(detail.getWindow().getDecorView(), "纯棉印花T恤");

        // The coupon is checked in the server's store, not on screen: exactly one coupon, worth
        // 10.
        Ui.tap(detail, R.id.btn_get_coupon);
        Store.Member member = TestServer.get().store.memberByPhone("13900001401", false);
        assertEquals(1, member.coupons.size());
        assertEquals(10.0, ((Number) member.coupons.get(0).get("couponAmount")).doubleValue(), 0.001);

        Ui.tap(detail, R.id.tv_add_to_cart_product_detail);
        choose("黑", "L");
        assertEquals("加入购物车成功", Ui.toast());

        main.startActivity(new android.content.Intent(main, CartActivity.class));
        CartActivity cart = TestServer.follow(main);
        // The cart row's spec line joins both picked values with a space: 黑 and L give 规格:黑 L.
        Ui.text(cart.findViewById(R.id.rv_cart_product), "规格:黑 L");

        // The same detail screen is reused, and its buy-now popup is confirmed without picking
        // values again.
        Ui.tap(detail, R.id.tv_buy_now_product_detail);
        Ui.tap(Ui.popup().findViewById(R.id.tv_pop_confirm));
        CommitOrderActivity commit = TestServer.follow(detail);
        Ui.text(commit.getWindow().getDecorView(), "¥87.00");

        // a DIY product shows its designer
        ProductDetailActivity.start(main, 102, 2, true);
        Ui.text(TestServer.<ProductDetailActivity>follow(main).findViewById(R.id.tv_designer_name), "阿木");
    }

    @Test
    public void attributeStockAndCouponRules() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001402");
        ProductDetailActivity charger = open(main, 202, 2);
        Ui.tap(charger, R.id.tv_add_to_cart_product_detail);
        // Confirming before any value is picked gives the no-match toast, and the popup stays open
        // for the next step.
        choose();
        assertEquals("无满足条件的商品,请重新选择", Ui.toast());
        ((EditText) Ui.popup().findViewById(R.id.tv_pop_buy_amount)).setText("4");
        choose("65W");
        assertEquals("加入购物车成功", Ui.toast());
        Ui.tap(charger, R.id.tv_add_to_cart_product_detail);
        ((EditText) Ui.popup().findViewById(R.id.tv_pop_buy_amount)).setText("4");
        choose();
        // Asking for 4 more on top of the 4 already added is refused, and the toast reports only 5
        // left.
        assertEquals("库存不足,仅剩5件", Ui.toast());

        Ui.tap(open(main, 101, 1), R.id.btn_get_coupon);
        // Products 101 and 201 both belong to shop 1; the coupon taken on 101 counts as already
        // received on 201, the button turns disabled and the member still holds one coupon.
        ProductDetailActivity again = open(main, 201, 1);
        Ui.tap(again, R.id.btn_get_coupon);
        assertEquals("您已领取过该优惠券", Ui.toast());
        assertFalse(again.findViewById(R.id.btn_get_coupon).isEnabled());
        assertEquals(1, TestServer.get().store.memberByPhone("13900001402", false).coupons.size());
    }

    @Test
    public void reviewsWithPicturesAndReport() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001501");
        ProductDetailActivity detail = open(main, 101, 1);
        Ui.text(detail.getWindow().getDecorView(), "宝贝评价(3)");
        Ui.tap(detail, R.id.tv_show_all_comment);
        ProductCommentActivity comments = TestServer.follow(detail);
        View list = comments.getWindow().getDecorView();
        Ui.text(list, "颜色比图片暗一点");

        MultiImageView pictures = list.findViewById(R.id.multiImagView);
        // Tapping the first picture of a review opens the image viewer as a fragment inside the
        // reviews activity, not as a new screen.
        Ui.tap(pictures.getChildAt(0));
        assertTrue(shown(comments, CommonImageViewerFragment.class));

        Ui.tap(list.findViewById(R.id.report));
        // Ui.row climbs from the label to its list row, so the tap reaches the row's click handler
        // and not the bare text.
        Ui.tap(Ui.row(Ui.text(Ui.popup(), "其他")));
        Ui.tap(Ui.popup().findViewById(R.id.btn_pop_confirm));
        assertEquals("举报成功", Ui.toast());
    }

    @Test
    public void shopPageSortsAndSearches() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001601");
        // opened by a shop jump (ad popup, banner), the page lists the shop's products at once
        ShopDetailActivity.start(main, 2);
        RecyclerView jumped = TestServer.<ShopDetailActivity>follow(main).findViewById(R.id.rv_shop_product);
        // A shop opened by its start method fills its product list on arrival, with no tap needed.
        assertFalse(((BaseQuickAdapter) jumped.getAdapter()).getData().isEmpty());
        ProductDetailActivity detail = open(main, 301, 2);
        // The shop icon shows the shop as a fragment inside the detail activity, so later lookups
        // search the detail screen's views.
        Ui.tap(detail, R.id.aci_designer_or_shop);
        assertTrue(shown(detail, ShopDetailFragment.class));
        View page = detail.getWindow().getDecorView();
        Ui.text(page, "创意设计小店");

        Ui.tap(Ui.text(page, "价格"));
        RecyclerView products = page.findViewById(R.id.rv_shop_product);
        assertEquals("陶瓷马克杯", nameAt(products, 0));
        // After sorting by price the list order is read from the adapter's data, at positions 0
        // and 2.
        assertEquals("防风夹克", nameAt(products, 2));

        IconEditText search = page.findViewById(R.id.iedt_shop);
        search.setText("充电");
        // The search is sent by an Enter key-up on the field; settle then waits for the filtered
        // reply, which holds one product.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestServer.settle();
        Ui.text(page, "快充充电器");
        assertEquals(1, products.getAdapter().getItemCount());
        search.setText("沙发");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestServer.settle();
        // A query that matches nothing shows the empty-list text instead of rows.
        Ui.text(page, "暂无数据~");
    }

    private static String nameAt(RecyclerView list, int position) {
        // The list is laid out first, but the name comes from the adapter's data rather than from
        // a row view.
        Ui.layout(list);
        return ((ProductBriefInfo) ((BaseQuickAdapter) list.getAdapter()).getData().get(position)).getName();
    }

    /**
     * True only if a fragment of this type is currently added; only the activity's own fragment
     * manager is searched, not child managers.
     */
    private static boolean shown(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
