package org.lorvotec.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.server.MallServer;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.net.URI;

import static org.junit.Assert.assertNotNull;

/** The stand-in mall server that the tests share, on the port the mall.server setting names. */
public final class TestServer {
    private static MallServer server;

    private TestServer() {
    }

    public static synchronized MallServer get() throws Exception {
        if (server == null) {
            String base = System.getProperty("mall.server", "http://127.0.0.1:18080/");
            System.setProperty("mall.server", base);
            server = MallServer.start(URI.create(base).getPort());
        }
        return server;
    }

    /** A token of a member with this phone, as a login would give it. */
    public static String tokenFor(String phone) throws Exception {
        return get().store.newToken(get().store.memberByPhone(phone, true));
    }

    /** Runs the main looper until the app's server replies have arrived. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** Starts the app from LoginActivity with a saved login of this phone's member: MainActivity. */
    public static MainActivity startLoggedIn(String phone) throws Exception {
        // GlobalPara posts the saved token when it is made: let that run first, or it overwrites this one
        GlobalPara.getInstance();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        GlobalPara.getInstance().getTokenLiveData().setValue(tokenFor(phone));
        MainActivity main = follow(Robolectric.buildActivity(LoginActivity.class).setup().get());
        settle();
        return main;
    }

    /** Starts the screen that the given one asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }
}
