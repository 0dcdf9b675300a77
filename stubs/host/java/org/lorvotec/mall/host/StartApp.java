// Stand-in for the Android device that hosts the app: starts the stand-in mall server, launches
// LoginActivity under Robolectric as the launcher would, follows the screens it opens, then prints
// the visible texts of the screen it lands on and writes a PNG screenshot of it.
package org.lorvotec.mall.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.lorvotec.mall.R;
import org.lorvotec.mall.server.MallServer;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class StartApp {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Launch.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        static MallServer server;

        @Test
        public void launch() throws Exception {
            // started here, inside Robolectric's sandbox, where the app's classes live
            server = MallServer.start(0);
            System.setProperty("mall.server", server.baseUrl());
            Activity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
            screen = settle(screen);
            String phone = System.getProperty("login.phone", "");
            if (!phone.isEmpty() && screen instanceof LoginActivity) {
                screen = settle(logIn(screen, phone));
            }
            System.out.println("Screen: " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(root, texts);
            for (String text : texts) {
                System.out.println("  " + text);
            }
            String png = System.getProperty("screenshot", "target/screen.png");
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        }

        /** Signs in by SMS as a user would: policy, phone, code (as the server texted it), log in. */
        static Activity logIn(Activity login, String phone) throws Exception {
            login.findViewById(R.id.iv_policy).performClick();
            ((EditText) login.findViewById(R.id.edt_tel_phone)).setText(phone);
            login.findViewById(R.id.btn_get_code).performClick();
            settle(login);
            System.out.println("SMS code from the server: " + server.store.lastSmsCode(phone));
            ((EditText) login.findViewById(R.id.edt_password)).setText(server.store.lastSmsCode(phone));
            login.findViewById(R.id.btn_login).performClick();
            return login;
        }

        /** Lets the app's replies arrive, and follows each screen it starts, as a device would. */
        static Activity settle(Activity screen) throws Exception {
            for (int round = 0; round < 100; round++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(30);
                Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(type, next).setup().get();
                    round = 0;
                }
            }
            return screen;
        }

        static void collectTexts(View view, List<String> texts) {
            if (!view.isShown()) {
                return;
            }
            // only what is on the screen: pages of a pager beside the current one are left out
            if (view instanceof TextView && ((TextView) view).getText().length() > 0
                    && view.getGlobalVisibleRect(new Rect())) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collectTexts(group.getChildAt(i), texts);
                }
            }
        }
    }
}
