/*
 * Opens activities and fragments that no other screen launches, checking that each comes up
 * without finishing and shows its main view. Before each test, a token the server issues for one
 * member is put into the app's token live data, and a bare AppCompatActivity is built to launch
 * screens from. open runs a starter on that host, which is either the screen's own start method or
 * a plain intent, then takes the started activity. It checks that the given view is shown and,
 * when it is a view group, not empty. Each fragment is added to a fresh plain activity's content
 * area and settled before it is checked.
 */
package org.lorvotec.mall.screens;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.DreamCityResponse;
import org.lorvotec.mall.api.bean.OrderListPage;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.CartActivity;
import org.lorvotec.mall.ui.activity.CommonSettingInfoActivity;
import org.lorvotec.mall.ui.activity.MyIncomeDetailActivity;
import org.lorvotec.mall.ui.activity.MyWithdrawDetailListActivity;
import org.lorvotec.mall.ui.activity.NotificationActivity;
import org.lorvotec.mall.ui.activity.OrderDetailActivity;
import org.lorvotec.mall.ui.activity.RecommendActivity;
import org.lorvotec.mall.ui.activity.ShopProductListActivity;
import org.lorvotec.mall.ui.activity.ShowImagesActivity;
import org.lorvotec.mall.ui.activity.WithdrawActivity;
import org.lorvotec.mall.ui.fragment.DreamDetail2Fragment;
import org.lorvotec.mall.ui.fragment.DreamListFragment;
import org.lorvotec.mall.ui.fragment.HomeDreamCityFragment;
import org.lorvotec.mall.ui.fragment.HomeDreamCitySubFragment;
import org.lorvotec.mall.ui.fragment.HomeFragment;
import org.lorvotec.mall.ui.fragment.HomeSelfProductFragment;
import org.lorvotec.mall.ui.fragment.PublishDesignFragment;
import org.lorvotec.mall.ui.fragment.ShanxinzhiDetailFragment;
import org.lorvotec.mall.ui.fragment.TempPlaceHolderFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no screen starts: each opens by its intent (as its start method builds it) without a crash. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {
    /**
     * Rebuilt before every test, so each test launches from a fresh activity.
     */
    private Activity host;

    @BeforeClass
    public static void server() throws Exception {
        TestServer.get();
    }

    @Before
    public void logIn() throws Exception {
        // Logs in by placing the member's token where the app reads it, with no login screens.
        GlobalPara.getInstance().getTokenLiveData().setValue(TestServer.tokenFor("13800000001"));
        // setup runs the activity through create, start and resume, so it can start other screens.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void eachActivityOpensAndShowsItsContent() throws Exception {
        // Only orderSn is set; every other field is left as Gson leaves a key that is absent.
        OrderListPage.OrderReturnDto order = new Gson().fromJson("{\"orderSn\":\"NO-SUCH-ORDER\"}",
                OrderListPage.OrderReturnDto.class);
        // The picture address is the mall.server system property with a file name appended.
        String pic = System.getProperty("mall.server") + "none.png";
        open(a -> a.startActivity(new Intent(a, RecommendActivity.class)), R.id.vp_recommend);
        open(a -> a.startActivity(new Intent(a, MyIncomeDetailActivity.class)), R.id.fl_fragment_container);
        open(a -> a.startActivity(new Intent(a, MyWithdrawDetailListActivity.class)), R.id.fl_fragment_container);
        open(a -> WithdrawActivity.start(a, 88.5), R.id.fl_fragment_container);
        open(a -> a.startActivity(new Intent(a, NotificationActivity.class)), R.id.fl_fragment_container);
        open(a -> OrderDetailActivity.start(a, order), R.id.fl_fragment_container);
        open(a -> ShopProductListActivity.start(a, 1, "一号店"), R.id.fl_fragment_container);
        // Two pictures, opened at index 1, the second.
        open(a -> ShowImagesActivity.start(a, new ArrayList<>(Arrays.asList(pic, pic)), 1), R.id.bannerViewPager);
    }

    @Test
    public void lawReportRowsOpenTheirGuide() throws Exception {
        CommonSettingInfoActivity.start(host, null, "维权举报", 0xFFF000);
        CommonSettingInfoActivity list = TestServer.follow(host);
        RecyclerView rows = list.findViewById(R.id.rv_base_setting);
        // measure(0, 0) is unspecified in both directions; the layout that follows gives the list
        // a 1080 by 1920 area, so its rows exist as children for getChildAt.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals(4, rows.getAdapter().getItemCount());
        // The third row, at index 2, opens a guide screen whose text must contain 专利证书.
        rows.getChildAt(2).performClick();
        Activity guide = TestServer.follow(list);
        assertFalse(guide.isFinishing());
        TextView content = guide.findViewById(R.id.tv_law_report_content);
        assertTrue(content.isShown());
        assertTrue(content.getText().toString().contains("专利证书"));
    }

    @Test
    public void fragmentsWithNoPathShowInAPlainHost() throws Exception {
        DreamDetail2Fragment dream = new DreamDetail2Fragment();
        // The dream fragment gets its data before it is attached, so it shows that data as soon as
        // its view is created.
        dream.updateDreamDetailInfo(new Gson().fromJson("{\"id\":1,\"type\":1,\"subject\":\"开一家书店\",\"dreamScore\":1000}",
                DreamCityResponse.DreamCityBean.class));
        // Kept in its own variable so its icon can be tapped after the loop.
        HomeSelfProductFragment selfProducts = new HomeSelfProductFragment();
        for (Fragment fragment : new Fragment[]{new HomeFragment(), selfProducts,
                new HomeDreamCityFragment(), HomeDreamCitySubFragment.newInstance(1),
                DreamListFragment.newInstance(1, false), dream, new PublishDesignFragment(),
                new ShanxinzhiDetailFragment(), TempPlaceHolderFragment.newInstance("敬请期待")}) {
            // Each fragment gets its own new activity, so no fragment shares a host with another.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitNow();
            TestServer.settle();
            assertFalse(fragment.getClass().getSimpleName(), activity.isFinishing());
            assertTrue(fragment.getClass().getSimpleName(), fragment.getView().isShown());
        }
        selfProducts.getView().findViewById(R.id.iv_right_one).performClick();
        // The icon starts CartActivity; getNextStartedActivity reads the intent Robolectric
        // recorded without launching anything.
        assertEquals(CartActivity.class.getName(),
                shadowOf(selfProducts.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts a screen from the host as its caller would and checks that it shows this view. */
    private void open(Consumer<Activity> starter, int shownId) throws Exception {
        starter.accept(host);
        // follow returns the activity that the starter's intent created on the host.
        Activity screen = TestServer.follow(host);
        String name = screen.getClass().getSimpleName();
        assertFalse(name, screen.isFinishing());
        View content = screen.findViewById(shownId);
        assertTrue(name, content.isShown());
        // A container must also hold at least one child, so an empty frame where content should be
        // fails the test.
        if (content instanceof ViewGroup) {
            assertTrue(name, ((ViewGroup) content).getChildCount() > 0);
        }
    }
}
