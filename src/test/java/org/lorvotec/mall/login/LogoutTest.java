/*
 * Covers both ways the login page comes back after sign-in. One way is an explicit logout from
 * Settings. The other is a call made with a token the server has expired. In each case the token
 * LiveData ends as an empty string and the login screen is started from the application, so
 * Ui.followApp builds it.
 */
package org.lorvotec.mall.login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.SettingActivity;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.login.Ui.click;

/** Log out from Settings, and an expired login, both bring the login page back. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Test
    public void logOutFromSettings() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000401");
        click(main, R.id.iv_setting);
        SettingActivity settings = TestServer.follow(main);
        click(settings, R.id.btn_logout);
        // Logout finishes both the settings screen and the main screen below it, not only the top
        // one.
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        LoginActivity login = Ui.followApp();
        assertEquals("", GlobalPara.getInstance().getTokenLiveData().getValue());
        assertFalse(login.isFinishing());
    }

    @Test
    public void expiredLoginReturnsToLoginPage() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000402");
        // Only the server side is expired; the app still holds its token until a request comes
        // back refused.
        TestServer.get().store.expireToken(GlobalPara.getInstance().token);
        // the next call that needs the login: the daily search of the home tab
        click(main, R.id.cv_day_search);
        // The daily-search screen is built first; its request meets the expired token, and that
        // reply is what sends the app to the login page.
        TestServer.follow(main);
        LoginActivity login = Ui.followApp();
        assertEquals("", GlobalPara.getInstance().getTokenLiveData().getValue());
        assertFalse(login.isFinishing());
    }
}
