/*
 * Opens the order list on a chosen tab. The tab index travels in the intent under KEY_SHOW_INDEX
 * and is read in beforeViewInit. getContentFragment builds MyOrderListFragment from that index and
 * keeps a reference to it. The page title is set on the title bar in initView, not through
 * getPageTitle.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.MyOrderListFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

public class MyOrderListActivity extends BaseActivity {

    private MyOrderListFragment myOrderListFragment = null;
    /**
     * The intent key shared by start() and processIntent().
     */
    public static final String KEY_SHOW_INDEX = "key_show_index";
    private int showIndex;

    public static void start(Activity activity, int showIndex) {
        Intent i = new Intent(activity, MyOrderListActivity.class);
        i.putExtra(KEY_SHOW_INDEX, showIndex);
        activity.startActivity(i);
    }


    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected boolean beforeViewInit() {
        // Reads the intent before delegating to super, so showIndex is set ahead of base setup.
        processIntent();
        return super.beforeViewInit();
    }

    private void processIntent() {
        Intent i = getIntent();
        this.showIndex = i.getIntExtra(KEY_SHOW_INDEX, 0);

        // Forwards the index only once the fragment exists. Before getContentFragment runs, the
        // field is null and the index only waits in showIndex.
        if(this.myOrderListFragment != null) {
            this.myOrderListFragment.showTab(this.showIndex);
        }
    }

    @Override
    protected BaseFragment getContentFragment() {
        // Keeps the fragment so a later processIntent call can switch its tab.
        this.myOrderListFragment = MyOrderListFragment.newInstance(this.showIndex);
        return this.myOrderListFragment;
    }

    @Override
    protected void initView() {
        // Sets the middle title text directly, because getPageTitle returns null.
        getBaseTitleBar().updateTitleText(CommonTitleBar.MIDDLE_TEXT,"我的订单");
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected void onFinish() {

    }



}
