/*
 * Plays the daily search from the home page's entry card: no result is shown at first. After the
 * start dialog is confirmed, a count-up appears and the input opens. A wrong answer gets a toast,
 * and the right answer stops the clock and ranks the player. The right answer is taken from
 * ProductCalls.todaysAnswer, so the test follows whatever the server expects that day. The final
 * check ties the time shown on screen to the player's first place in the ranking.
 */
package org.lorvotec.mall.home;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.DaySearchBean;
import org.lorvotec.mall.login.Ui;
import org.lorvotec.mall.server.ProductCalls;
import org.lorvotec.mall.ui.activity.DaySearchActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.fragment.NewHomeFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.home.BrowseTest.data;
import static org.lorvotec.mall.home.HomeTabsTest.page;
import static org.lorvotec.mall.home.HomeTabsTest.tab;
import static org.lorvotec.mall.login.Ui.click;
import static org.lorvotec.mall.login.Ui.type;

/** The daily search: start, a wrong answer refused, the right one timed and ranked. */
@RunWith(RobolectricTestRunner.class)
public class DaySearchTest {
    @Test
    public void answerIsJudgedAndRanked() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001201");
        click(page(tab(main, NewHomeFragment.class)).findViewById(R.id.cv_day_search));
        DaySearchActivity game = TestServer.follow(main);
        TextView time = game.findViewById(R.id.tv_all_time);
        assertEquals("暂无成绩", time.getText().toString());

        click(game, R.id.btn_start);
        // Start opens a confirmation dialog, found by its tag; its right button starts the game.
        DialogFragment ask = (DialogFragment) game.getSupportFragmentManager().findFragmentByTag("mEventType-msg");
        click(ask.getDialog().findViewById(R.id.btn_dialog_right));
        assertEquals(View.VISIBLE, game.findViewById(R.id.cv_CountupViewTest).getVisibility());
        assertTrue(game.findViewById(R.id.iedt_common).isEnabled());

        type(game, R.id.iedt_common, "不对的答案");
        click(game, R.id.btn_sure);
        // The wrong answer only raises a toast; the game keeps going, so the next answer can be
        // typed in the same field.
        assertEquals("答案不对,再找找看", ShadowToast.getTextOfLatestToast());

        type(game, R.id.iedt_common, ProductCalls.todaysAnswer());
        click(game, R.id.btn_sure);
        Ui.settle();
        // The time must have the form 00:ss.mmm, so a run is expected to take under a minute.
        assertTrue(time.getText().toString().matches("00:\\d\\d\\.\\d{3}"));
        assertEquals(View.GONE, game.findViewById(R.id.cv_CountupViewTest).getVisibility());
        DaySearchBean.RankListBean first = (DaySearchBean.RankListBean) data(game, R.id.rv_one).get(0);
        assertEquals("用户1201", first.getName());
        // The ranking's first entry is this player, and its spend string matches the time on
        // screen character for character.
        assertEquals(time.getText().toString(), first.getSpend());
    }
}
