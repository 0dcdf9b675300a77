package org.lorvotec.mall.dream;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.fragment.HomeDreamRankListFragment;
import org.lorvotec.mall.ui.fragment.IntegralDetailFragment;
import org.lorvotec.mall.ui.fragment.NewHomeDreamCitySubFragment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The dream-city tab lists wishes; like, support with points, ranking, share, report, end one's own. */
@RunWith(RobolectricTestRunner.class)
public class DreamCityTest {
    @Test
    public void likeSupportShareReportAndEndOwn() throws Exception {
        DreamKit.createDream("13700000001", 1, "学会游泳", 40);
        DreamKit.createDream("13700000002", 1, "一台旧电脑", 100);
        MainActivity main = TestServer.startLoggedIn("13700000001");
        DreamKit.tab(main, 3);
        NewHomeDreamCitySubFragment wishes = DreamKit.find(main.getSupportFragmentManager(), NewHomeDreamCitySubFragment.class, 1);
        RecyclerView list = wishes.getView().findViewById(R.id.rv_dream);
        assertEquals("一台旧电脑", text(list, 0, R.id.tv_dream_subject));
        // a search without a match empties the list, and an empty search brings the rows back
        search(main, "学会潜水");
        assertEquals(0, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        search(main, "");
        assertEquals("一台旧电脑", text(list, 0, R.id.tv_dream_subject));

        DreamKit.click(DreamKit.row(list, 0, R.id.lr_dianzan));
        assertEquals("1", DreamKit.texts(DreamKit.row(list, 0, R.id.lr_dianzan)).replace("|", ""));

        DreamKit.click(DreamKit.row(list, 0, R.id.btn_support));
        DialogFragment donate = (DialogFragment) wishes.getChildFragmentManager().findFragmentByTag("dialog_donate");
        ((EditText) donate.getDialog().findViewById(R.id.edt_dialog_input)).setText("30");
        DreamKit.click(donate.getDialog().findViewById(R.id.btn_dialog_right));
        Store.Member me = TestServer.get().store.memberByPhone("13700000001", false);
        assertEquals(50 - 30, me.integration);
        assertEquals("30.0%", text(list, 0, R.id.tv_score_progress));

        ViewGroup tabs = (ViewGroup) ((ViewGroup) wishes.getView().findViewById(R.id.ctl_class)).getChildAt(0);
        DreamKit.click(tabs.getChildAt(2));
        HomeDreamRankListFragment rank = DreamKit.find(wishes.getChildFragmentManager(), HomeDreamRankListFragment.class);
        assertEquals("一台旧电脑", text(rank.getView().findViewById(R.id.rv_rank), 0, R.id.tv_title));
        DreamKit.click(tabs.getChildAt(0));

        DreamKit.click(DreamKit.row(list, 0, R.id.lr_share));
        DialogFragment share = (DialogFragment) wishes.getChildFragmentManager().findFragmentByTag("share_dialog");
        DreamKit.click(share.getDialog().findViewById(R.id.tv_friend));
        assertEquals("1", DreamKit.texts(DreamKit.row(list, 0, R.id.lr_share)).replace("|", ""));

        DreamKit.click(DreamKit.row(list, 0, R.id.tv_report));
        View report = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        DreamKit.click(DreamKit.row(report.findViewById(R.id.rv_pop_choice), 3, 0));
        DreamKit.click(report.findViewById(R.id.btn_pop_confirm));
        assertEquals("学会游泳", text(list, 0, R.id.tv_dream_subject));

        assertEquals("终止", text(list, 0, R.id.btn_support));
        DreamKit.click(DreamKit.row(list, 0, R.id.btn_support));
        DialogFragment confirm = (DialogFragment) wishes.getChildFragmentManager().findFragmentByTag("mEventType-msg");
        DreamKit.click(confirm.getDialog().findViewById(R.id.btn_dialog_right));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("[学会游泳]", DreamKit.subjects("13700000001", "type=1&status=2"));

        // the points given show in the points detail
        DreamKit.click(main.findViewById(R.id.tv_points));
        RecyclerView points = DreamKit.find(main.getSupportFragmentManager(), IntegralDetailFragment.class).getView().findViewById(R.id.rv_common);
        assertEquals("支持梦想: 一台旧电脑", text(points, 0, R.id.tv_income_source));
    }

    private static void search(MainActivity main, String subject) throws InterruptedException {
        EditText box = main.findViewById(R.id.iedt_home_dream);
        box.setText(subject);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestServer.settle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) DreamKit.row(list, position, id)).getText().toString();
    }
}
