package org.lorvotec.mall.user;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserProbeTest {
    @Test
    public void probe() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000001");
        TextView name = main.findViewById(R.id.tv_user_name);
        System.out.println("PROBE name=" + (name == null ? null : name.getText()));
        TextView points = main.findViewById(R.id.tv_points);
        System.out.println("PROBE points=" + (points == null ? null : points.getText()));
    }
}
