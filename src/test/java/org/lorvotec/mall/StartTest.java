package org.lorvotec.mall;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts at LoginActivity, which opens MainActivity only for a saved login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    @Test
    public void withoutSavedLoginShowsTheLoginPage() throws Exception {
        GlobalPara.getInstance().getTokenLiveData().setValue("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestServer.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void withSavedLoginOpensMain() throws Exception {
        GlobalPara.getInstance().getTokenLiveData().setValue(TestServer.tokenFor("13800000001"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
