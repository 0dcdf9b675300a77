/*
 * Follows three routes from the home screen to a product list: the category screen to a
 * sub-category search, the fashion area to one area's products, and the benefits page, both its
 * you-may-like list and a typed search. Lists are read from their BaseQuickAdapter data, not from
 * the drawn rows, and products are compared by id in the order given. The helpers here and those
 * borrowed from HomeTabsTest are shared with DaySearchTest.
 */
package org.lorvotec.mall.home;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.FashionAreaShowListBean;
import org.lorvotec.mall.api.bean.ProductCategoryInfo;
import org.lorvotec.mall.api.bean.YouLikeResponse;
import org.lorvotec.mall.login.Ui;
import org.lorvotec.mall.ui.activity.BenefitActivity;
import org.lorvotec.mall.ui.activity.CategoryActivity;
import org.lorvotec.mall.ui.activity.FashionAreaActivity;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.SearchProductActivity;
import org.lorvotec.mall.ui.activity.SpecialProductActivity;
import org.lorvotec.mall.ui.fragment.NewHomeFragment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.lorvotec.mall.home.HomeTabsTest.ids;
import static org.lorvotec.mall.home.HomeTabsTest.page;
import static org.lorvotec.mall.home.HomeTabsTest.tab;
import static org.lorvotec.mall.login.Ui.click;

/** Categories, the fashion area and the benefits page, each to its product list. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /**
     * Returns the adapter's backing data; the list must use a BaseQuickAdapter or the cast fails.
     */
    static List<?> data(Activity screen, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(listId)).getAdapter()).getData();
    }

    /** The row of the list at this position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // A view holder exists only for laid-out positions, so the list is scrolled and settled
        // first; without this the lookup can return null and .itemView would throw.
        list.scrollToPosition(position);
        Ui.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The products a search screen shows. */
    static List<Integer> results(SearchProductActivity screen) {
        // Reads product ids from the search screen's rv_common through HomeTabsTest.ids, starting
        // from the window's decor view.
        return ids(screen.getWindow().getDecorView(), R.id.rv_common);
    }

    @Test
    public void categoryToSubCategoryProducts() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900000901");
        click(tab(main, NewHomeFragment.class).getView().findViewById(R.id.iv_vector));
        CategoryActivity categories = TestServer.follow(main);
        Ui.settle();
        // The left column lists three top categories.
        assertEquals(3, data(categories, R.id.rv_left).size());

        // 数码 on the left → its sub-categories on the right
        click(((RecyclerView) categories.findViewById(R.id.rv_left)).getChildAt(1).findViewById(R.id.tv_category_left));
        // The right side is a ViewPager; page returns the view of its current page, which holds
        // the sub-category list.
        View right = page((ViewPager) categories.findViewById(R.id.vp_right));
        RecyclerView subs = right.findViewById(R.id.rv_common);
        List<String> names = new ArrayList<>();
        for (Object c : ((BaseQuickAdapter<?, ?>) subs.getAdapter()).getData()) {
            names.add(((ProductCategoryInfo) c).getName());
        }
        assertEquals(List.of("耳机", "充电器"), names);

        // The first sub-category opens a search that finds only product 201.
        click(row(subs, 0));
        SearchProductActivity products = TestServer.follow(categories);
        assertEquals(List.of(201), results(products));
    }

    @Test
    public void fashionAreaToItsProducts() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001101");
        click(page(tab(main, NewHomeFragment.class)).findViewById(R.id.iv_top));
        FashionAreaActivity areas = TestServer.follow(main);
        Ui.settle();
        assertEquals(2, data(areas, R.id.rv_fashion).size());

        // The title of the second area, at position 1, is clicked, not the whole row.
        click(row(areas.findViewById(R.id.rv_fashion), 1).findViewById(R.id.tv_title));
        SpecialProductActivity area = TestServer.follow(areas);
        List<Integer> ids = new ArrayList<>();
        for (Object item : data(area, R.id.rv_special_product)) {
            ids.add(((FashionAreaShowListBean.ListBean) item).getProductId());
        }
        // The area's products, compared by productId in the order the adapter holds them.
        assertEquals(List.of(201, 202, 301), ids);
    }

    @Test
    public void benefitsShowProductsYouMayLikeAndSearch() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001301");
        click(main, R.id.aci_fulihuodong);
        BenefitActivity benefits = TestServer.follow(main);
        List<Integer> ids = new ArrayList<>();
        for (Object item : data(benefits, R.id.rv_you_like)) {
            ids.add(((YouLikeResponse) item).getId());
        }
        // The you-may-like ids must come in exactly this order.
        assertEquals(List.of(101, 201, 301, 102, 202), ids);

        TextView search = benefits.findViewById(R.id.iedt_benefit);
        search.setText("耳机");
        // Both the down and the up halves of the Enter press are sent, so a listener that reacts
        // to either one fires.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        SearchProductActivity products = TestServer.follow(benefits);
        // Typing the earphone category name finds the same single product, 201, as the
        // sub-category route.
        assertEquals(List.of(201), results(products));
    }
}
