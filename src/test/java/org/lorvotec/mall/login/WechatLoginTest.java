package org.lorvotec.mall.login;

import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.login.Ui.click;
import static org.robolectric.Shadows.shadowOf;

/** A WeChat account without a phone goes on by SMS, which binds it; then WeChat alone signs in. */
@RunWith(RobolectricTestRunner.class)
public class WechatLoginTest {
    @Test
    public void newWechatAccountBindsByCodeThenSignsInByWechat() throws Exception {
        TestServer.get();
        // The openid for the WeChat login is passed as a system property; forgetOpenid clears it
        // after the test so later tests in the same JVM do not see it.
        System.setProperty("wechat.openid", "wx-openid-unbound");
        GlobalPara.getInstance().getTokenLiveData().setValue("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        click(login, R.id.iv_login_by_wechat);
        assertEquals("您尚未绑定手机号,绑定后下次就可微信直接登录", ShadowToast.getTextOfLatestToast());
        // With no phone bound, the WeChat entry is hidden and no screen starts; the user must go
        // on by SMS.
        assertEquals(View.GONE, login.findViewById(R.id.rl_wechat_container).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());

        Ui.signInBySms(login, "13900000301");
        // Follows the SMS login to the screen it opened.
        TestServer.follow(login);
        // the SMS login carried the openid: the member now has the WeChat profile
        assertEquals("微信测试用户", GlobalPara.getInstance().getUserInfoLiveData().getValue().getNickname());

        // An empty token and a new login page stand for a fresh launch, logged out.
        GlobalPara.getInstance().getTokenLiveData().setValue("");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // an SMS attempt with a wrong code first: the WeChat login still carries the openid
        click(again, R.id.iv_policy);
        Ui.type(again, R.id.edt_tel_phone, "13900000301");
        Ui.type(again, R.id.edt_password, "000000");
        // This login with a wrong code is refused; the WeChat tap after it must still carry the
        // openid.
        click(again, R.id.btn_login);
        click(again, R.id.iv_login_by_wechat);
        TestServer.follow(again);
        assertTrue(again.isFinishing());
        // The phone bound by SMS comes back, so WeChat alone signed in the same member.
        assertEquals("13900000301", GlobalPara.getInstance().getUserInfoLiveData().getValue().getPhone());
    }

    @After
    public void forgetOpenid() {
        System.clearProperty("wechat.openid");
    }
}
