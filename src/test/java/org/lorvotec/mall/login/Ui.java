package org.lorvotec.mall.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on a screen, for the tests of login/ and home/. */
public final class Ui {
    private Ui() {
    }

    /** Taps the view (past the app's double-tap guard) and waits for the server's replies. */
    public static void click(View view) throws InterruptedException {
        // Each tap moves the clock on one second, so two taps made in the same instant are not
        // swallowed as a double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        settle();
    }

    /** Waits for the server's replies, then lets a frame pass so that new list rows are laid out. */
    public static void settle() throws InterruptedException {
        // Server replies are waited for before the main looper is idled.
        TestServer.settle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static void click(Activity screen, int id) throws InterruptedException {
        click(screen.findViewById(id));
    }

    /**
     * Sets the text directly, with no key events; text-change listeners still see it.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Ticks the policy, asks for a code for the phone, types the code the server sent and logs in. */
    public static void signInBySms(Activity login, String phone) throws Exception {
        // Ticking the policy comes first, since a login with it unticked is refused.
        click(login, R.id.iv_policy);
        type(login, R.id.edt_tel_phone, phone);
        click(login, R.id.btn_get_code);
        type(login, R.id.edt_password, TestServer.get().store.lastSmsCode(phone));
        click(login, R.id.btn_login);
    }

    /** Starts the screen that code without an activity (the application) asked for. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followApp() throws Exception {
        // Screens started through the application context are recorded on the application's
        // shadow, not on any activity's.
        Intent next = shadowOf(MallApplication.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        // The screen is built from the recorded intent itself, so it gets the same extras the app
        // sent.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        T screen = (T) Robolectric.buildActivity(type, next).setup().get();
        settle();
        return screen;
    }
}
