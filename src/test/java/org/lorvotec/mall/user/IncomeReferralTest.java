/*
 * Covers three money and team flows, each for its own member: withdrawing part of a balance,
 * binding a referrer's invite code, and signing an area as its manager. Tests prepare state by
 * writing straight into the store's member record (certification, pay password, growth, address
 * province). They drive the screens with Steps and check both the texts shown and the member's
 * stored figures. payPassword completes the password dialog that the withdrawal and signing steps
 * open.
 */
package org.lorvotec.mall.user;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.order.Orders;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.server.Store;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyIncomeActivity;
import org.lorvotec.mall.ui.activity.Recommend2Activity;
import org.lorvotec.mall.ui.activity.RecruitAreaManagerActivity;
import org.lorvotec.mall.ui.fragment.JoinManagerFragment;
import org.lorvotec.mall.ui.fragment.MyIncomeDetailFragment;
import org.lorvotec.mall.ui.fragment.MyWithdrawDetailListFragment;
import org.lorvotec.mall.ui.fragment.PayPwdDialog;
import org.lorvotec.mall.ui.fragment.WithdrawFragment;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.user.Steps.click;
import static org.lorvotec.mall.user.Steps.text;

/** Income and withdrawals, referral, area managers. */
@RunWith(RobolectricTestRunner.class)
public class IncomeReferralTest {
    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    /** Types the pay password into the dialog that the fragment shows. */
    static void payPassword(androidx.fragment.app.Fragment host, String password) throws Exception {
        // Keeps the last PayPwdDialog among the host's child fragments, so it must be called after
        // the tap that shows the dialog; with none present, the cast line below throws
        // NullPointerException. No button is tapped: the tests rely on the typed text and the
        // settle to finish the payment.
        PayPwdDialog dialog = null;
        for (androidx.fragment.app.Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof PayPwdDialog) {
                dialog = (PayPwdDialog) f;
            }
        }
        ((EditText) dialog.getView().findViewById(R.id.pwd_dialog)).setText(password);
        TestServer.settle();
    }

    /** The balance, a withdrawal with the pay password, and the withdrawal history. */
    @Test
    public void withdrawalLowersTheBalance() throws Exception {
        String phone = "13910000034";
        // The withdrawal needs a certified member with a pay password, and both are set in the
        // store rather than through the screens.
        UserCentreTest.certify(phone);
        Steps.member(phone).payPassword = "123456";
        MainActivity main = TestServer.startLoggedIn(phone);
        click(main, R.id.aci_earnings);
        MyIncomeActivity income = TestServer.follow(main);
        assertEquals("¥500.00", text(income, R.id.tv_withdraw_amount));
        click(income, R.id.btn_withdraw);
        WithdrawFragment withdraw = Steps.fragment(income, WithdrawFragment.class);
        // the page asks for the certification once, not again for each reply
        int[] changes = {0};
        // The counter lives in a one-element array because a lambda can only change state that it
        // reaches through an effectively final variable.
        androidx.lifecycle.Observer<Object> counter = info -> changes[0]++;
        GlobalPara.getInstance().certificationInfoMutableLiveData.observeForever(counter);
        // observeForever delivers the current value at once if one is set, so the count is reset
        // after registering, and only changes made during the settle are counted.
        changes[0] = 0;
        TestServer.settle();
        GlobalPara.getInstance().certificationInfoMutableLiveData.removeObserver(counter);
        assertEquals(0, changes[0]);
        ((EditText) withdraw.getView().findViewById(R.id.edt_bank_id)).setText("6222020200112233445");
        ((EditText) withdraw.getView().findViewById(R.id.edt_bank_name)).setText("工商银行");
        ((EditText) withdraw.getView().findViewById(R.id.edt_withdraw_amount)).setText("120");
        click(withdraw.getView().findViewById(R.id.btn_withdraw));
        payPassword(withdraw, "123456");
        // The starting balance of 500.00 minus the 120 typed gives 380.
        assertEquals(380.0, Steps.member(phone).balance, 0.001);
        // Reopening the income page from the tab shows the balance as it stands after the
        // withdrawal.
        click(main, R.id.aci_earnings);
        MyIncomeActivity again = TestServer.follow(main);
        assertEquals("¥380.00", text(again, R.id.tv_withdraw_amount));
        click(again, R.id.btn_withdraw);
        click(Steps.fragment(again, WithdrawFragment.class).getView().findViewById(R.id.tv_detail));
        RecyclerView history = Steps.fragment(again, MyWithdrawDetailListFragment.class).getView().findViewById(R.id.rv_common);
        Steps.shows(history, "-120.00元");
    }

    /** My code, binding a referrer's code, and the referrer's team. */
    @Test
    public void referrerCodeIsBoundAndTeamListed() throws Exception {
        Store.Member referrer = Steps.member("13910000135");
        MainActivity main = TestServer.startLoggedIn("13910000035");
        click(main, R.id.aci_recommend);
        Recommend2Activity mine = TestServer.follow(main);
        assertTrue(text(mine, R.id.tv_my_invite_code).contains("YZM1"));
        ((EditText) mine.findViewById(R.id.edt_invite_code)).setText("YZM" + (100000 + referrer.id));
        click(mine, R.id.tv_sure);
        Steps.toasted("绑定成功");
        MainActivity other = TestServer.startLoggedIn("13910000135");
        click(other, R.id.aci_recommend);
        Recommend2Activity theirs = TestServer.follow(other);
        // Logged in as the referrer, the team count is 1, and the new member appears masked,
        // keeping the first three and last four digits of 13910000035.
        assertEquals("1", text(theirs, R.id.tv_total_users));
        RecyclerView team = theirs.findViewById(R.id.rv_team_member);
        Steps.shows(team, "139****0035");
    }

    /** Totals, the ranking, and signing an area as its manager with the pay password. */
    @Test
    public void areaIsSignedWithThePayPassword() throws Exception {
        String phone = "13910000036";
        Store.Member member = Steps.member(phone);
        // Growth is set to 1500 before the screens open; signing the first level leaves 500, so
        // the signing takes 1000.
        member.growth = 1500;
        MainActivity main = Orders.start(phone);
        click(main, R.id.iv_bottom);
        RecruitAreaManagerActivity recruit = TestServer.follow(main);
        assertEquals("15", text(recruit, R.id.tv_already_open));
        RecyclerView rank = recruit.findViewById(R.id.rv_common);
        Steps.shows(rank, "四川省");
        // Tapping the status button in row 4 of the ranking brings up JoinManagerFragment, which
        // is found next by its class.
        Steps.inRow(rank, 4, R.id.btn_status);
        JoinManagerFragment join = Steps.fragment(recruit, JoinManagerFragment.class);
        RecyclerView levels = join.getView().findViewById(R.id.rv_common);
        Steps.inRow(levels, 0, R.id.btn_sign);
        // Confirming this dialog is what leads to the pay-password dialog that payPassword then
        // looks for among the join fragment's children.
        click(Steps.dialog().findViewById(R.id.tv_confirm));
        payPassword(join, "123456");
        assertEquals(500, member.growth);
        assertTrue(((TextView) recruit.findViewById(R.id.tv_tips)).getText().toString().contains("初级经理人"));
        // an order paid for delivery in 四川省 pays its manager's share into the income details
        member.addresses.get(0).put("province", "四川省");
        Orders.paid(phone, false, false, 10101);
        click(main, R.id.aci_earnings);
        MyIncomeActivity income = TestServer.follow(main);
        click(income, R.id.tv_detail);
        Steps.shows(Steps.fragment(income, MyIncomeDetailFragment.class).getView().findViewById(R.id.rv_common), "四川省初级经理人收益");
    }
}
