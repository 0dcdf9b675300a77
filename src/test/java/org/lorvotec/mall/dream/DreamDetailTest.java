package org.lorvotec.mall.dream;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.ui.activity.DreamDetail2Activity;
import org.lorvotec.mall.ui.activity.DreamPersonalCenterActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.fragment.ApplyForPartnerFragment;
import org.lorvotec.mall.ui.fragment.NewHomeDreamCityFragment;
import org.lorvotec.mall.ui.fragment.NewHomeDreamCitySubFragment;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A venture's detail page (like, comment, reply, comment like, donate, partner, share); my dream page. */
@RunWith(RobolectricTestRunner.class)
public class DreamDetailTest {
    @Test
    public void detailActionsThenMyDreamPage() throws Exception {
        DreamKit.createDream("13700000022", 2, "校园咖啡店", 500);
        MainActivity main = TestServer.startLoggedIn("13700000021");
        DreamKit.tab(main, 3);
        NewHomeDreamCityFragment city = DreamKit.find(main.getSupportFragmentManager(), NewHomeDreamCityFragment.class);
        ((ViewPager) city.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        TestServer.settle();
        NewHomeDreamCitySubFragment ventures = DreamKit.find(main.getSupportFragmentManager(), NewHomeDreamCitySubFragment.class, 2);
        DreamKit.click(DreamKit.row(ventures.getView().findViewById(R.id.rv_dream), 0, 0));
        DreamDetail2Activity detail = TestServer.follow(main);

        DreamKit.click(detail.findViewById(R.id.lr_dianzan));
        assertTrue(DreamKit.texts(detail.findViewById(R.id.lr_dianzan)).contains("1"));

        ((EditText) detail.findViewById(R.id.edt_reply)).setText("加油");
        DreamKit.click(detail.findViewById(R.id.tv_send_reply));
        RecyclerView comments = detail.findViewById(R.id.rv_comment);
        DreamKit.click(DreamKit.row(comments, 0, R.id.tv_content));
        ((EditText) detail.findViewById(R.id.edt_reply)).setText("谢谢支持");
        DreamKit.click(detail.findViewById(R.id.tv_send_reply));
        DreamKit.click(DreamKit.row(comments, 0, R.id.lr_dianzan));
        String row = DreamKit.texts(DreamKit.row(comments, 0, 0));
        assertTrue(row, row.contains("加油|") && row.contains("谢谢支持|") && row.contains("1|"));

        DreamKit.click(detail.findViewById(R.id.iv_support));
        DialogFragment donate = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_donate");
        ((EditText) donate.getDialog().findViewById(R.id.edt_dialog_input)).setText("20");
        DreamKit.click(donate.getDialog().findViewById(R.id.btn_dialog_right));
        assertEquals("20/500", ((TextView) detail.findViewById(R.id.tv_score_progress)).getText().toString());
        assertEquals(30, TestServer.get().store.memberByPhone("13700000021", false).integration);

        DreamKit.click(detail.findViewById(R.id.tv_apply));
        ApplyForPartnerFragment apply = DreamKit.find(detail.getSupportFragmentManager(), ApplyForPartnerFragment.class);
        ((SettingLineView) apply.getView().findViewById(R.id.sl_name)).setInputText("王五");
        ((SettingLineView) apply.getView().findViewById(R.id.sl_phone)).setInputText("13700000021");
        ((SettingLineView) apply.getView().findViewById(R.id.sl_email)).setInputText("ww@example.com");
        ((SettingLineView) apply.getView().findViewById(R.id.sl_role)).setInputText("店长");
        ((EditText) apply.getView().findViewById(R.id.edit_feed_back)).setText("做过三年咖啡师");
        DreamKit.click(apply.getView().findViewById(R.id.btn_commit));
        assertEquals("申请成为合伙人(1人)", ((TextView) detail.findViewById(R.id.tv_apply)).getText().toString());

        DreamKit.click(detail.findViewById(R.id.lr_share));
        DialogFragment share = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("share_dialog");
        DreamKit.click(share.getDialog().findViewById(R.id.tv_circle));
        assertEquals(1, DreamKit.firstDream("13700000021", "type=2").get("shareTotal").getAsInt());

        DreamKit.click(main.findViewById(R.id.iv_dream_personal));
        DreamPersonalCenterActivity mine = TestServer.follow(main);
        assertEquals("1", ((TextView) mine.findViewById(R.id.tv_dongTai)).getText().toString());
    }
}
