/*
 * Checks the logged-in home shell: the login advert popup, the main pager kept in step with the
 * bottom bar, and the products on the home, self-run and member tabs. The static helpers find a
 * tab's fragment, the current page of a pager, the product ids in a list, and the next activity
 * started; BrowseTest and DaySearchTest reuse them. Clicks that start activities are checked
 * through the shadow's queue of started intents, not by following the new screen. Product lists
 * are compared by id or sale figure in adapter order.
 */
package org.lorvotec.mall.home;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.ProductBriefInfo;
import org.lorvotec.mall.bean.MemberPointBean;
import org.lorvotec.mall.api.bean.MemberComboBean;
import org.lorvotec.mall.login.Ui;
import org.lorvotec.mall.ui.activity.DaySearchActivity;
import org.lorvotec.mall.ui.activity.LoginActivity;
import org.lorvotec.mall.ui.activity.ProductDetailActivity;
import org.lorvotec.mall.ui.activity.FashionAreaActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.MyCouponActivity;
import org.lorvotec.mall.ui.fragment.HomeMemberProductFragment;
import org.lorvotec.mall.ui.fragment.NewHomeFragment;
import org.lorvotec.mall.ui.fragment.NewHomeSelfProductFragment;
import org.lorvotec.mall.ui.widget.BottomBar;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.lorvotec.mall.login.Ui.click;
import static org.robolectric.Shadows.shadowOf;

/** The home shell and its product tabs, from a logged-in start. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Scans only the fragments attached directly to the main activity's fragment manager and
     * returns the first of the given type; if none is found it throws an AssertionError naming the
     * type.
     */
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The page of a tab's own pager that is showing. */
    static View page(Fragment tab) {
        // Looks up the tab's own pager by viewpager_common; the tab must already have a view.
        return page(tab.getView().findViewById(R.id.viewpager_common));
    }

    static View page(ViewPager pager) {
        // Asks the adapter for the fragment at the current item and returns its view, so this
        // relies on getItem returning the fragment that is already shown.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static List<Integer> ids(View page, int listId) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) page.findViewById(listId)).getAdapter()).getData()) {
            // Each item's id is read by its bean type; anything that is neither ProductBriefInfo
            // nor a combo ListBean is cast to MemberPointBean, and any other type throws.
            ids.add(item instanceof ProductBriefInfo ? ((ProductBriefInfo) item).getId()
                    : item instanceof MemberComboBean.ListBean ? ((MemberComboBean.ListBean) item).getId()
                    : ((MemberPointBean) item).getId());
        }
        return ids;
    }

    static String started(MainActivity main) {
        // Each call takes the next started intent off the shadow's queue, so successive calls see
        // successive starts; with none queued, getComponent is called on null.
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void loginAdvertPopupOpensItsProductAndCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.signInBySms(login, "13900000055");
        MainActivity main = TestServer.follow(login);
        // The advert is shown after a delay, so the main Looper is run two seconds ahead before
        // the popup is looked up.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Opening the advert's product leaves the popup showing, so its delete button can still
        // close it afterwards.
        click(popup.getContentView().findViewById(R.id.iv_main));
        assertEquals(ProductDetailActivity.class.getName(), started(main));
        click(popup.getContentView().findViewById(R.id.iv_delete));
        assertFalse(popup.isShowing());
    }

    @Test
    public void loginAdvertPopupStaysShutOnceTheScreenIsFinished() throws Exception {
        TestServer.get();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.signInBySms(login, "13900000056");
        MainActivity main = TestServer.follow(login);
        // The screen is finished before the delay passes; afterwards no popup may be tied to this
        // activity's context.
        main.finish();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertFalse(popup != null && popup.getContentView().getContext() == main);
    }

    @Test
    public void shellTabsAndBottomBarInStep() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000501");
        ViewPager pages = main.findViewById(R.id.vp_main);
        BottomBar bar = main.findViewById(R.id.bb_main_bottom);
        // The main pager and the bottom bar both have five entries.
        assertEquals(5, pages.getAdapter().getCount());
        assertEquals(5, bar.getAllItems().size());
        assertEquals(View.GONE, main.findViewById(R.id.loadView).getVisibility());
        // the home tab: "首页" and the server's top categories
        ViewPager homePages = tab(main, NewHomeFragment.class).getView().findViewById(R.id.viewpager_common);
        // 4 pages means the 首页 page plus three top categories, the same three the category screen
        // lists.
        assertEquals(4, homePages.getAdapter().getCount());

        // Clicking bar item 2 moves the pager to page 2, and setting the pager to 4 moves the bar,
        // so they follow each other in both directions.
        click(bar.getAllItems().get(2));
        assertEquals(2, pages.getCurrentItem());
        pages.setCurrentItem(4);
        assertEquals(4, bar.getCurrentItemPosition());
    }

    @Test
    public void homeTabProductsBannerAndEntries() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000601");
        View home = page(tab(main, NewHomeFragment.class));
        // best sellers first
        List<Integer> sales = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) home.findViewById(R.id.rv_home)).getAdapter()).getData()) {
            sales.add(((ProductBriefInfo) item).getSale());
        }
        List<Integer> sorted = new ArrayList<>(sales);
        sorted.sort(Collections.reverseOrder());
        assertEquals(5, sales.size());
        // Comparing with a copy sorted in reverse shows the five sale figures are in descending
        // order; equal figures may sit next to each other.
        assertEquals(sorted, sales);
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_sub_self_product).getVisibility());
        // The self-product banner is shown and the middle product banner hidden on the home page.
        assertEquals(View.GONE, home.findViewById(R.id.banner_middle_product).getVisibility());

        // Each entry only queues an intent under Robolectric, so the three clicks are checked one
        // after another through started.
        click(home.findViewById(R.id.iv_top));
        assertEquals(FashionAreaActivity.class.getName(), started(main));
        click(home.findViewById(R.id.cv_day_search));
        assertEquals(DaySearchActivity.class.getName(), started(main));
        click(home.findViewById(R.id.cv_coupon));
        assertEquals(MyCouponActivity.class.getName(), started(main));
    }

    @Test
    public void selfRunTabProductsAndStatistics() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000701");
        click(((BottomBar) main.findViewById(R.id.bb_main_bottom)).getAllItems().get(1));
        View self = page(tab(main, NewHomeSelfProductFragment.class));
        assertEquals(List.of(101), ids(self, R.id.rv_sub_self_product));
        // The self-run tab shows one product, 101, and the sales count text from the server.
        assertEquals("当前售出第120单", ((TextView) self.findViewById(R.id.tv_product_sale)).getText().toString());
    }

    @Test
    public void memberTabCombosAndPointProducts() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000801");
        click(((BottomBar) main.findViewById(R.id.bb_main_bottom)).getAllItems().get(2));
        View member = page(tab(main, HomeMemberProductFragment.class));
        // The member tab's combo list and its point-product list each hold their own ids, with 301
        // in both.
        assertEquals(List.of(202, 301), ids(member, R.id.rv_sub_member_product));
        assertEquals(List.of(201, 301), ids(member, R.id.rv_integral));
    }
}
