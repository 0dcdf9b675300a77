/*
 * Walks the user tab and the pages it leads to, with one member per test: profile figures and
 * badges, adding, editing and picking an address, certification, the pay password, the settings
 * page, coupons by status, notices and points. State is set by writing into the member's store
 * record or by placing orders through Orders. The screens are driven with Steps, and each test
 * checks shown texts, started intents or stored values. certify and setPassword are
 * package-visible; IncomeReferralTest calls certify.
 */
package org.lorvotec.mall.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.order.Orders;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.CommonSettingInfoActivity;
import org.lorvotec.mall.ui.activity.MyCouponActivity;
import org.lorvotec.mall.ui.activity.PayPwdSettingActivity;
import org.lorvotec.mall.ui.activity.RuleDetailActivity;
import org.lorvotec.mall.ui.activity.WebViewActivity;
import org.lorvotec.mall.ui.fragment.IntegralDetailFragment;
import org.lorvotec.mall.ui.fragment.OfficeMessageFragment;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.robolectric.Robolectric;
import org.lorvotec.mall.ui.activity.AddressActivity;
import org.lorvotec.mall.ui.activity.CertificationActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyIncomeActivity;
import org.lorvotec.mall.ui.activity.Recommend2Activity;
import org.lorvotec.mall.ui.activity.SettingActivity;
import org.lorvotec.mall.ui.activity.UpdateAddressActivity;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.user.Steps.click;
import static org.lorvotec.mall.user.Steps.text;
import static org.robolectric.Shadows.shadowOf;

/** The user tab and the pages it leads to. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    /** The tab shows the member's profile and figures, and its entries open their pages. */
    @Test
    public void userTabShowsProfileAndOpensEntries() throws Exception {
        // Orders.start and then Orders.submit leave one order placed and unpaid before the login
        // whose tab is checked.
        Orders.start("13910000025");
        Orders.submit("13910000025", 10101);
        MainActivity main = TestServer.startLoggedIn("13910000025");
        // The expected name is 用户 plus the last four digits of the phone, 0025.
        assertEquals("用户0025", text(main, R.id.tv_user_name));
        assertEquals("会员积分: 50.00", text(main, R.id.tv_points));
        // the order placed and not paid shows on the 待付款 badge
        assertEquals("1", ((TextView) main.findViewById(R.id.aci_daifukuan).findViewById(R.id.tv_red_dot)).getText().toString());
        // Entries and pages are parallel arrays: index i taps entries[i] and expects pages[i], so
        // both must keep the same length and order.
        int[] entries = {R.id.aci_shouhuodizhi, R.id.aci_shimingxinxi, R.id.aci_earnings, R.id.aci_recommend, R.id.iv_setting};
        Class<?>[] pages = {AddressActivity.class, CertificationActivity.class, MyIncomeActivity.class,
                Recommend2Activity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity takes the intent off Robolectric's queue, so each loop pass
            // sees only the page that its own tap started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pages[i].getName(), next.getComponent().getClassName());
        }
    }

    /** Add an address, edit it into the default, and pick it for an order. */
    @Test
    public void addressesAreAddedEditedAndPicked() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13910000027");
        click(main, R.id.aci_shouhuodizhi);
        AddressActivity list = TestServer.follow(main);
        click(list, R.id.tv_titlebar_right_info);
        // Peeking leaves the intent queued for follow to build the page, while this copy is passed
        // to receiveResult once the page saves.
        Intent asked = shadowOf(list).peekNextStartedActivity();
        UpdateAddressActivity add = TestServer.follow(list);
        ((EditText) add.findViewById(R.id.edt_consignee)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13912345678");
        ((EditText) add.findViewById(R.id.edt_address_detail)).setText("长安街1号");
        click(add, R.id.tv_address_simple);
        // The three wheels are set in order to 0, 0 and 1, which the list check below expects to
        // read as 北京市北京市西城区.
        Steps.pick(0, 0, 1);
        click(add, R.id.btn_save_address);
        // Only the result code goes back; no data intent is passed.
        shadowOf(list).receiveResult(asked, shadowOf(add).getResultCode(), null);
        TestServer.settle();
        RecyclerView rows = list.findViewById(R.id.rv_common);
        Steps.shows(rows, "北京市北京市西城区长安街1号");
        // edit the row: a new street
        Steps.inRow(rows, 0, R.id.iv_edit_address);
        UpdateAddressActivity edit = TestServer.follow(list);
        ((EditText) edit.findViewById(R.id.edt_address_detail)).setText("长安街2号");
        click(edit, R.id.btn_save_address);
        Store.Member member = Steps.member("13910000027");
        // There is still one address after editing: the edit replaced the row's street instead of
        // adding a row, and that address is the default.
        assertEquals(1, member.addresses.size());
        assertEquals("长安街2号", member.addresses.get(0).get("detailAddress"));
        assertEquals(true, member.addresses.get(0).get("defaultStatus"));
        // pick it, as the order page asks
        AddressActivity.start(main, true);
        AddressActivity select = TestServer.follow(main);
        Steps.row(select.findViewById(R.id.rv_common), 0);
        AddressBean picked = (AddressBean) shadowOf(select).getResultIntent().getSerializableExtra(AddressActivity.KEY_SELECTED_ADDRESS);
        assertEquals("长安街2号", picked.getDetailAddress());
    }

    /** Certify with name and ID number; the page then shows them read-only. */
    @Test
    public void certificationIsSubmittedAndShown() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13910000028");
        click(main, R.id.aci_shimingxinxi);
        CertificationActivity cert = TestServer.follow(main);
        click(cert, R.id.tv_titlebar_right_info);
        ((EditText) cert.findViewById(R.id.edt_auth_name)).setText("李四");
        ((EditText) cert.findViewById(R.id.edt_auth_id)).setText("11010519900307123X");
        click(cert, R.id.btn_auth_save);
        assertEquals("李四", Steps.member("13910000028").certification.get("name"));
        // After saving, the ID field is no longer editable.
        assertFalse(cert.findViewById(R.id.edt_auth_id).isEnabled());
        // A fresh page built with no intent must load the saved ID itself, hence the settle before
        // the check.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        TestServer.settle();
        assertEquals("11010519900307123X", text(again, R.id.edt_auth_id));
    }

    /** A certified member sets the pay password from the settings. */
    @Test
    public void payPasswordIsSet() throws Exception {
        // Certification is written into the store first, since without it the entry asks for
        // certification instead, as settingsPagesWork checks.
        certify("13910000029");
        MainActivity main = TestServer.startLoggedIn("13910000029");
        click(main, R.id.iv_setting);
        SettingActivity setting = TestServer.follow(main);
        Steps.line(setting.getWindow().getDecorView(), R.id.sl_account_password);
        PayPwdSettingActivity pwd = TestServer.follow(setting);
        setPassword(pwd, "王五", "11010519900307123X", "123456", "123456");
        assertEquals("123456", Steps.member("13910000029").payPassword);
    }

    /** Cache size before and after clearing, the licence page, the version check and the rules. */
    @Test
    public void settingsPagesWork() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13910000030");
        // Writes 2048 bytes to the cache folder; 2048 / 1024 gives the 2.00K that the clear-cache
        // row must show, and it must show 0K after being tapped.
        Files.write(new File(main.getCacheDir(), "cached.bin").toPath(), new byte[2048]);
        click(main, R.id.iv_setting);
        SettingActivity setting = TestServer.follow(main);
        View root = setting.getWindow().getDecorView();
        SettingLineView cache = setting.findViewById(R.id.sl_clear_cache);
        assertEquals("2.00K", cache.getInfoText());
        Steps.line(root, R.id.sl_clear_cache);
        assertEquals("0K", cache.getInfoText());
        Steps.line(root, R.id.sl_identification);
        // The licence row starts WebViewActivity; the About us row is tapped with no check.
        assertEquals(WebViewActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        Steps.line(root, R.id.sl_about_us);
        Steps.line(root, R.id.sl_version_check);
        Steps.toasted("您使用的版本已经是最新的了呢！");
        // without certification the pay-password entry asks for it first
        Steps.line(root, R.id.sl_account_password);
        // Member 13910000030 was never certified, so the pay-password row shows a dialog asking
        // for certification first.
        assertTrue(Steps.texts(Steps.dialog().getWindow().getDecorView()).contains("请先进行实名认证"));
        // rules and agreements from the user tab
        click(main, R.id.aci_xieyi);
        CommonSettingInfoActivity rules = TestServer.follow(main);
        Steps.row(rules.findViewById(R.id.rv_base_setting), 0);
        RuleDetailActivity rule = TestServer.follow(rules);
        // Row 0 of the rules list opens a rule page whose key_info extra is that rule's title, and
        // the page stays open.
        assertEquals("创意DIY单品收益规则", rule.getIntent().getStringExtra("key_info"));
        assertFalse(rule.isFinishing());
    }

    /** Received and expired coupons on their tabs. */
    @Test
    public void couponsAreListedByStatus() throws Exception {
        Store.Member member = Steps.member("13910000031");
        // One coupon ends far in the future and one far in the past; the first tab must show only
        // product 101, and the second tab product 201.
        member.coupons.add(coupon(101, "2999-12-31 23:59:59"));
        member.coupons.add(coupon(201, "2000-01-01 00:00:00"));
        MainActivity main = TestServer.startLoggedIn("13910000031");
        click(main, R.id.cv_coupon);
        MyCouponActivity coupons = TestServer.follow(main);
        ViewPager pager = coupons.findViewById(R.id.viewpager);
        // Lays out the pager and every list in it, so their rows exist before their texts are
        // read.
        Steps.layOutAll(pager);
        assertTrue(Steps.texts(pager).contains("product 101"));
        assertFalse(Steps.texts(pager).contains("product 201"));
        // Taps the second child of the first child of ctl_class, which the test treats as the
        // second status tab.
        click(((ViewGroup) ((ViewGroup) coupons.findViewById(R.id.ctl_class)).getChildAt(0)).getChildAt(1));
        Steps.layOutAll(pager);
        assertTrue(Steps.texts(pager).contains("product 201"));
    }

    /** The notices, with the unread count cleared by reading them. */
    @Test
    public void messagesAreReadAndCountCleared() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13910000032");
        click(main, R.id.iv_user_notify);
        TestServer.settle();
        click(main, R.id.ll_notification);
        RecyclerView notices = Steps.fragment(main, OfficeMessageFragment.class).getView().findViewById(R.id.rv_common);
        Steps.shows(notices, "欢迎加入一指盟");
        // The count label can change after the list shows its rows, so it is awaited for up to ten
        // seconds before the assertion.
        Steps.until(() -> text(main, R.id.lr_notification).equals("官方通知(0)"));
        assertEquals("官方通知(0)", text(main, R.id.lr_notification));
    }

    /** The points figure and its records. */
    @Test
    public void pointsDetailIsListed() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13910000033");
        click(main, R.id.tv_points);
        IntegralDetailFragment points = Steps.fragment(main, IntegralDetailFragment.class);
        // The points page shows 50.0, while the user tab shows the same figure as 50.00.
        assertEquals("50.0", ((TextView) points.getView().findViewById(R.id.tv_integral)).getText().toString());
        RecyclerView records = points.getView().findViewById(R.id.rv_common);
        Steps.shows(records, "新用户注册赠送");
    }

    /**
     * Writes a certification map straight into the member record, with no screens involved; the
     * name and ID match what payPasswordIsSet types.
     */
    static void certify(String phone) throws Exception {
        Map<String, Object> cert = new HashMap<>();
        cert.put("name", "王五");
        cert.put("idCard", "11010519900307123X");
        Steps.member(phone).certification = cert;
    }

    /**
     * Fills in the name, ID, password and its repeat, then taps confirm; the password and its
     * repeat are separate arguments, so a caller can pass values that differ.
     */
    static void setPassword(PayPwdSettingActivity pwd, String name, String id, String password, String again) throws Exception {
        ((EditText) pwd.findViewById(R.id.edt_name)).setText(name);
        ((EditText) pwd.findViewById(R.id.edt_id)).setText(id);
        ((EditText) pwd.findViewById(R.id.edt_pay_pwd)).setText(password);
        ((EditText) pwd.findViewById(R.id.edt_pay_pwd_again)).setText(again);
        click(pwd, R.id.btn_confirm);
    }

    /**
     * Builds a coupon record for the store with amount 10.0, shop 1 and useStatus 0; its name,
     * product N, is the text the coupon tabs are searched for. The two coupons in
     * couponsAreListedByStatus differ only in product id and endTime.
     */
    private static Map<String, Object> coupon(int productId, String endTime) {
        Map<String, Object> coupon = new HashMap<>();
        coupon.put("productId", productId);
        coupon.put("shopId", 1);
        coupon.put("productName", "product " + productId);
        coupon.put("couponAmount", 10.0);
        coupon.put("endTime", endTime);
        coupon.put("useStatus", 0);
        return coupon;
    }
}
