/*
 * Gives good-heart (growth) points through the app's screens: the tab at index 4, the good-heart
 * page, the giving page and its pay-password dialog. It then checks the new balances in the
 * server's Store and on the detail and older-years record screens. Both members' records are set
 * up before the app starts, with the giver's pay password set first. Both members start at 100
 * growth, so a gift of 40 leaves 60 and 140.
 */
package org.lorvotec.mall.dream;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.fragment.NewShanxinzhiDetailFragment;
import org.lorvotec.mall.ui.fragment.OldYearsKindFragment;
import org.lorvotec.mall.ui.fragment.ShanxinzhiFragment;
import org.lorvotec.mall.ui.fragment.ShanxinzhiGivingFragment;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Give good-heart points with the pay password, then read them in the records. */
@RunWith(RobolectricTestRunner.class)
public class GoodHeartTest {
    @Test
    public void givePointsThenRecords() throws Exception {
        // The friend's record is held here so its growth can be checked after the transfer.
        Store.Member friend = TestServer.get().store.memberByPhone("13700000032", true);
        // The pay password is set on the server record before login, so the password typed into
        // the dialog later matches it.
        TestServer.get().store.memberByPhone("13700000031", true).payPassword = "123456";
        MainActivity main = TestServer.startLoggedIn("13700000031");
        DreamKit.tab(main, 4);
        DreamKit.click(main.findViewById(R.id.tv_shanxin));
        ShanxinzhiFragment heart = DreamKit.find(main.getSupportFragmentManager(), ShanxinzhiFragment.class);

        DreamKit.click(heart.getView().findViewById(R.id.btn_shanxinzhi_giving));
        View giving = DreamKit.find(main.getSupportFragmentManager(), ShanxinzhiGivingFragment.class).getView();
        ((EditText) giving.findViewById(R.id.edt_target_phone)).setText("13700000032");
        // Lets the server answer any request set off by entering the target phone before the
        // amount is typed.
        TestServer.settle();
        ((EditText) giving.findViewById(R.id.edt_amount)).setText("40");
        DreamKit.click(giving.findViewById(R.id.btn_confirm));
        // The pay-password dialog is a child of the giving fragment, found by its tag; no confirm
        // button is pressed after the password is typed, and the balances below show the gift went
        // through.
        DialogFragment pay = (DialogFragment) DreamKit.find(main.getSupportFragmentManager(), ShanxinzhiGivingFragment.class)
                .getChildFragmentManager().findFragmentByTag("growth_pay_pwd_dialog");
        ((EditText) pay.getDialog().findViewById(R.id.pwd_dialog)).setText("123456");
        TestServer.settle();
        // 100 − 40 = 60 for the giver; 100 + 40 = 140 for the friend.
        assertEquals(60, TestServer.get().store.memberByPhone("13700000031", false).growth);
        assertEquals(140, friend.growth);

        DreamKit.click(heart.getView().findViewById(R.id.ll_left));
        NewShanxinzhiDetailFragment detail = DreamKit.find(main.getSupportFragmentManager(), NewShanxinzhiDetailFragment.class);
        // The current balance drops to 60.00 while the total stays at 100.00, so the total does
        // not count gifts against the giver; both figures show two decimals.
        assertEquals("60.00", ((TextView) detail.getView().findViewById(R.id.tv_kind_balance)).getText().toString());
        assertEquals("100.00", ((TextView) detail.getView().findViewById(R.id.tv_all_kind_balance)).getText().toString());
        String record = DreamKit.texts(DreamKit.row(detail.getView().findViewById(R.id.rv_common), 0, 0));
        // The row text is passed as the assertion message, so a failure shows the record as it was
        // shown.
        assertTrue(record, record.contains("赠送给13700000032") && record.contains("40"));

        DreamKit.click(detail.getView().findViewById(R.id.tv_old_kind));
        OldYearsKindFragment old = DreamKit.find(main.getSupportFragmentManager(), OldYearsKindFragment.class);
        RecyclerView oldList = DreamKit.firstList(old.getView());
        // The same gift of 40 also appears first in the older-years list.
        assertTrue(DreamKit.texts(DreamKit.row(oldList, 0, 0)).contains("40"));
    }
}
