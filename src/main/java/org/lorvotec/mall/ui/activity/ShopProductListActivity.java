/*
 * Lists every product of one shop by hosting a SubSelfProductFragment as its content, with no
 * layout of its own. It reads the launch extras in beforeViewInit, and getContentFragment passes
 * the shop id on to the fragment.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.SubSelfProductFragment;

public class ShopProductListActivity extends BaseActivity {
    private SubSelfProductFragment mShopProductListFragment;
    /**
     * Stays Integer.MIN_VALUE when the extra is missing.
     */
    private int shopId = Integer.MIN_VALUE;
    private String pageTitle = "全部商品";

    public static void start(Activity context, int shopId, String shopName) {
        Intent intent = new Intent(context, ShopProductListActivity.class);
        intent.putExtra("key_shopId", shopId);
        intent.putExtra("key_page_title", shopName);
        context.startActivity(intent);
    }

    @Override
    protected boolean beforeViewInit() {
        Intent intent = getIntent();
        this.shopId = intent.getIntExtra("key_shopId", Integer.MIN_VALUE);
        // Replaces the default title with the shop name passed to start.
        this.pageTitle = intent.getStringExtra("key_page_title");
        return super.beforeViewInit();
    }

    @Override
    protected String getPageTitle() {
        return pageTitle;
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected BaseFragment getContentFragment() {
        // Created on first call and cached, so later calls return the same fragment.
        if (mShopProductListFragment == null) {
            mShopProductListFragment = SubSelfProductFragment.newInstance(0, shopId, true, true);
        }
        return mShopProductListFragment;
    }

    @Override
    protected void doOnClick(View view) {

    }
}
