/*
 * Checks the user-centre rules, both on the real screens under Robolectric and through view models
 * that call the test server, then checks that the member's stored record on the server stayed
 * unchanged. Screen checks are asserted through their toast text. View-model calls go through
 * refusal, which waits for the reply and returns its business message. Each test logs in with its
 * own phone numbers, so members do not collide on the one server shared by the class.
 */
package org.lorvotec.mall.user;

import android.widget.EditText;

import androidx.lifecycle.LiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.AddressBean;
import org.lorvotec.mall.api.bean.WithdrawRequestBody;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.CertificationActivity;
import org.lorvotec.mall.ui.activity.PayPwdSettingActivity;
import org.lorvotec.mall.ui.activity.UpdateAddressActivity;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;
import org.lorvotec.mall.ui.viewmodels.RecommendViewModel;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.lorvotec.mall.user.Steps.click;

/** The rules the user-centre screens rest on, each through the app's own screens or view models. */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest {
    @BeforeClass
    public static void server() throws Exception {
        // Fetched once before any test, so the server exists before the first screen or view model
        // sends a request.
        TestServer.get();
    }

    private static void login(String phone) throws Exception {
        // Puts the server's token for this phone into the app-wide token LiveData before the
        // test's calls are made.
        GlobalPara.getInstance().getTokenLiveData().setValue(TestServer.tokenFor(phone));
    }

    /** Waits for a server reply and gives its message (null when it succeeded). */
    private static String refusal(LiveData<? extends ApiResponse<?>> call) throws Exception {
        // A one-slot array, because the lambda below can only capture effectively final locals but
        // must hand the reply back.
        ApiResponse<?>[] reply = new ApiResponse<?>[1];
        // observeForever needs no lifecycle owner, so the reply is delivered even though no screen
        // is involved.
        call.observeForever(r -> reply[0] = r);
        Steps.until(() -> reply[0] != null);
        // A successful reply maps to null, so assertNull on the result means the server accepted
        // the call.
        return reply[0].isBizSuccessful() ? null : reply[0].getBizMessage();
    }

    @Test
    public void addressFieldsAreChecked() throws Exception {
        login("13910000041");
        UpdateAddressActivity add = Robolectric.buildActivity(UpdateAddressActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.edt_consignee)).setText("张三");
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("1391234");
        click(add, R.id.btn_save_address);
        Steps.toasted("请输入正确的手机号码");
        // the server checks the same fields when the screen is bypassed
        AddressBean noArea = new AddressBean();
        noArea.setName("张三");
        noArea.setPhoneNumber("13912345678");
        noArea.setDetailAddress("长安街1号");
        // The phone and detail are valid but no area is set, so the server names the area as the
        // missing field.
        assertEquals("请选择所在地区", refusal(new UserViewModel().updateAddress(noArea)));
        assertEquals(0, Steps.member("13910000041").addresses.size());
    }

    @Test
    public void idNumberIsChecked() throws Exception {
        login("13910000042");
        CertificationActivity cert = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // Lets the screen's first replies arrive before the title-bar button is clicked.
        TestServer.settle();
        click(cert, R.id.tv_titlebar_right_info);
        ((EditText) cert.findViewById(R.id.edt_auth_name)).setText("李四");
        ((EditText) cert.findViewById(R.id.edt_auth_id)).setText("1101051990030");
        click(cert, R.id.btn_auth_save);
        Steps.toasted("请输入正确的身份证号码");
        ((EditText) cert.findViewById(R.id.edt_auth_id)).setText("11010519900307ABCD");
        click(cert, R.id.btn_auth_save);
        Steps.toasted("实名信息有误");
        assertNull(Steps.member("13910000042").certification);
    }

    @Test
    public void payPasswordsAreChecked() throws Exception {
        UserCentreTest.certify("13910000043");
        login("13910000043");
        PayPwdSettingActivity pwd = Robolectric.buildActivity(PayPwdSettingActivity.class).setup().get();
        // The two new passwords differ, so this fails before the ID is compared.
        UserCentreTest.setPassword(pwd, "王五", "11010519900307123X", "123456", "654321");
        Steps.toasted("两次密码不一样,请检查");
        // The ID differs from the one used in the other calls only in its final character.
        UserCentreTest.setPassword(pwd, "王五", "110105199003071234", "123456", "123456");
        Steps.toasted("身份证号与实名信息不符");
        // Five digits, one short of the required six.
        UserCentreTest.setPassword(pwd, "王五", "11010519900307123X", "12345", "12345");
        Steps.toasted("密码长度要求6位,请重试");
        assertNull(Steps.member("13910000043").payPassword);
    }

    @Test
    public void withdrawalPastTheBalanceIsRefused() throws Exception {
        UserCentreTest.certify("13910000044");
        Steps.member("13910000044").payPassword = "123456";
        login("13910000044");
        WithdrawRequestBody body = new WithdrawRequestBody();
        body.setBankName("工商银行");
        body.setBankAccount("6222020200112233445");
        // The balance asserted below is 500.0, so 500.01 exceeds it by one cent.
        body.setCash(500.01);
        body.setGrowthPassword("123456");
        assertEquals("提现金额超出了余额", refusal(new MyIncomeViewModel().withdraw(body)));
        assertEquals(500.0, Steps.member("13910000044").balance, 0.001);
    }

    @Test
    public void inviteCodeIsBoundOnceAndNeverOwn() throws Exception {
        login("13910000045");
        RecommendViewModel invite = new RecommendViewModel();
        // An invite code is "YZM" plus 100000 plus the member id; an id of 45 gives "YZM100045".
        String own = "YZM" + (100000 + Steps.member("13910000045").id);
        String other = "YZM" + (100000 + Steps.member("13910000145").id);
        String third = "YZM" + (100000 + Steps.member("13910000245").id);
        assertEquals("不能绑定自己的推荐码", refusal(invite.bindInviteMember(own)));
        // A code that belongs to another member binds, so the refusal is null.
        assertNull(refusal(invite.bindInviteMember(other)));
        // Once bound, any further code is refused, even a different member's.
        assertEquals("您已绑定过推荐人", refusal(invite.bindInviteMember(third)));
    }

    @Test
    public void areaLevelIsTakenOnce() throws Exception {
        for (String phone : new String[]{"13910000046", "13910000146"}) {
            Steps.member(phone).payPassword = "123456";
            Steps.member(phone).growth = 5000;
        }
        login("13910000046");
        // The first member signs level 3 of area 1.
        assertNull(refusal(new ProductViewModel().areaManagerSign(1, 3, "123456")));
        login("13910000146");
        // A wrong pay password is refused before the level is checked.
        assertEquals("支付密码错误", refusal(new ProductViewModel().areaManagerSign(1, 2, "000000")));
        assertEquals("该地区此级别经理人已被签约", refusal(new ProductViewModel().areaManagerSign(1, 3, "123456")));
        // Growth stays at 5000, so neither refused sign-up took anything from it.
        assertEquals(5000, Steps.member("13910000146").growth);
    }
}
