/*
 * Builds a logged-out LoginActivity before each test and runs the SMS sign-in against TestServer.
 * The tests cover the code countdown, the policy link and the order in which the form's checks
 * refuse input. Codes come from the server's store as the SMS would deliver them, so the success
 * and wrong-code paths both use the real verification.
 */
package org.lorvotec.mall.login;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.WebViewActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.login.Ui.click;
import static org.lorvotec.mall.login.Ui.type;
import static org.robolectric.Shadows.shadowOf;

/** Sign in with a code sent by SMS, and the refusals on the way. */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {
    private LoginActivity login;

    /**
     * The token is reset to an empty string before the activity is built, so each test starts
     * logged out whatever an earlier test left behind.
     */
    @Before
    public void freshStart() throws Exception {
        TestServer.get();
        GlobalPara.getInstance().getTokenLiveData().setValue("");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void rightCodeLogsIn() throws Exception {
        String phone = "13900000201";
        // The policy box must be ticked first; refusals() shows that an unticked box blocks login
        // before any other check.
        click(login, R.id.iv_policy);
        type(login, R.id.edt_tel_phone, phone);
        click(login, R.id.btn_get_code);
        Button getCode = login.findViewById(R.id.btn_get_code);
        // After a code is requested, the button is disabled and shows a countdown ending in
        // "s后重试".
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().endsWith("s后重试"));

        type(login, R.id.edt_password, TestServer.get().store.lastSmsCode(phone));
        click(login, R.id.btn_login);
        MainActivity main = TestServer.follow(login);
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
        // The new member's nickname comes from the phone's last four digits: 13900000201 gives
        // 用户0201.
        assertEquals("用户0201", GlobalPara.getInstance().getUserInfoLiveData().getValue().getNickname());
    }

    @Test
    public void policyLinkOpensItsPage() {
        TextView tip = login.findViewById(R.id.tv_policy_tip);
        Spanned text = (Spanned) tip.getText();
        // The second clickable span of the tip (index 1) is the privacy policy; the test expects
        // WebViewActivity to get that URL from policyNameUrlMap in the key_url extra.
        text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(tip);
        Intent page = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(GlobalPara.getInstance().policyNameUrlMap.get("隐私权政策"), page.getStringExtra("key_url"));
    }

    @Test
    public void refusals() throws Exception {
        String phone = "13900000202";
        type(login, R.id.edt_tel_phone, phone);
        type(login, R.id.edt_password, "123456");
        click(login, R.id.btn_login);
        assertEquals("请先同意协议再登录", ShadowToast.getTextOfLatestToast());

        click(login, R.id.iv_policy);
        // A seven-digit number fails the phone check once the policy is ticked.
        type(login, R.id.edt_tel_phone, "1390000");
        click(login, R.id.btn_login);
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_tel_phone, phone);
        type(login, R.id.edt_password, "");
        click(login, R.id.btn_login);
        // An empty code is refused with the app's input_sms_code string.
        assertEquals(login.getString(R.string.input_sms_code), ShadowToast.getTextOfLatestToast());

        click(login, R.id.btn_get_code);
        String sent = TestServer.get().store.lastSmsCode(phone);
        // Chooses a six-digit code that surely differs from the one sent: 111111 if the server
        // happened to send 000000, else 000000.
        type(login, R.id.edt_password, sent.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen and leaves the token empty.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", GlobalPara.getInstance().getTokenLiveData().getValue());
    }
}
