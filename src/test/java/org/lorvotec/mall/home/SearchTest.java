/*
 * Drives the search flow from the home tab's search field: queries are typed and submitted, and
 * the test reads back the intent each search starts, the tag strip of past queries, and any
 * dialogs and toasts. open() has to run first, because searchFor, history and confirm all act on
 * the SearchGoodsActivity it stores in the search field. The paging test skips the screens and
 * calls ProductViewModel straight against TestServer, collecting one reply per page.
 */
package org.lorvotec.mall.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lorvotec.mall.R;
import org.lorvotec.mall.TestServer;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.GetProductListQueryParaBean;
import org.lorvotec.mall.api.bean.ProductPageListBean;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.ProductViewModel;
import org.lorvotec.mall.login.Ui;
import org.lorvotec.mall.ui.activity.MainActivity;
import org.lorvotec.mall.ui.activity.SearchGoodsActivity;
import org.lorvotec.mall.ui.activity.SearchProductActivity;
import org.lorvotec.mall.ui.fragment.NewHomeFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.lorvotec.mall.home.BrowseTest.results;
import static org.lorvotec.mall.home.HomeTabsTest.tab;
import static org.lorvotec.mall.login.Ui.click;
import static org.lorvotec.mall.login.Ui.type;
import static org.robolectric.Shadows.shadowOf;

/** The search entry with its local history, the results with paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Set by open(); the other helpers read it, so a test must call open() before them.
     */
    private SearchGoodsActivity search;

    /**
     * A fresh logged-in member taps the home tab's search box, and TestServer.follow builds the
     * screen that main started.
     */
    private void open() throws Exception {
        MainActivity main = TestServer.startLoggedIn("13900001001");
        click(tab(main, NewHomeFragment.class).getView().findViewById(R.id.iedt_common));
        search = TestServer.follow(main);
    }

    private Intent searchFor(String text) throws InterruptedException {
        type(search, R.id.edit_query, text);
        click(search, R.id.iv_search);
        Ui.settle();
        return shadowOf(search).getNextStartedActivity();
    }

    private List<String> history() {
        ViewGroup tags = search.findViewById(R.id.fl_search_records);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            list.add(((TextView) tags.getChildAt(i)).getText().toString());
        }
        return list;
    }

    /**
     * Presses the positive button of the newest dialog, so it must follow the action that raised
     * that dialog; it serves both the single-tag delete and clear-all.
     */
    private void confirm() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.settle();
    }

    @Test
    public void searchKeepsHistoryAndShowsResults() throws Exception {
        open();
        Intent results = searchFor("充电");
        // Robolectric does not start the results activity by itself, so it is built here from the
        // intent the search produced.
        SearchProductActivity found = Robolectric.buildActivity(SearchProductActivity.class, results).setup().get();
        Ui.settle();
        assertEquals(List.of(202), results(found));
        assertEquals(List.of("充电"), history());

        // a tag searches again
        click(((ViewGroup) search.findViewById(R.id.fl_search_records)).getChildAt(0));
        assertEquals("充电", shadowOf(search).getNextStartedActivity().getStringExtra("key_name"));
    }

    @Test
    public void historyOrderDeletesAndEmptySearch() throws Exception {
        open();
        searchFor("T恤");
        searchFor("耳机");
        searchFor("杯");
        searchFor("T恤");
        // Searches ran in the order T恤, 耳机, 杯, T恤; repeating T恤 moves it to the front without a
        // duplicate, giving T恤, 杯, 耳机.
        assertEquals(List.of("T恤", "杯", "耳机"), history());

        ((ViewGroup) search.findViewById(R.id.fl_search_records)).getChildAt(1).performLongClick();
        confirm();
        assertEquals(List.of("T恤", "耳机"), history());

        click(search, R.id.clear_all_records);
        confirm();
        // After clear-all the whole history block is hidden, not just emptied.
        assertEquals(View.GONE, search.findViewById(R.id.ll_history_content).getVisibility());

        // An empty query starts no screen and only shows a toast.
        assertNull(searchFor(""));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagingEndsAtTheLastPage() throws Exception {
        TestServer.get();
        ProductViewModel products = new ProductViewModel();
        List<ProductPageListBean> pages = new ArrayList<>();
        // Each page is settled before the next request, so pages.get(i) holds page i+1. With a
        // page size of 2 and totalPage 3, the replies hold 2 and then 1, as asserted below.
        for (int page = 1; page <= 3; page++) {
            LiveData<ApiResponse<BaseRestData<ProductPageListBean>>> reply =
                    products.getListPage(page, new GetProductListQueryParaBean().setPageSize(2).toMap());
            // observeForever needs no lifecycle owner, so the view model's LiveData can be watched
            // outside any activity.
            reply.observeForever(r -> pages.add(r.getBizData()));
            TestServer.settle();
        }
        assertEquals(3, pages.get(0).getTotalPage());
        assertEquals(2, pages.get(1).getList().size());
        // the last page holds the one product left, and no page follows it
        assertEquals(1, pages.get(2).getList().size());
        assertEquals(pages.get(2).getTotalPage(), pages.get(2).getPageNum());
    }
}
