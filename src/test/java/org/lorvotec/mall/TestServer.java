package org.lorvotec.mall;

import android.os.Looper;

import org.lorvotec.mall.server.MallServer;
import org.robolectric.Shadows;

import java.net.URI;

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
}
