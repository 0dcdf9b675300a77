/*
 * Shows the product detail page. The product ID, shop ID and invest flag go into intent extras,
 * and getContentFragment reads them back to build SubProductDetailFragment. The screen uses a gray
 * status bar and hides the base title bar.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.SubProductDetailFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class ProductDetailActivity extends BaseActivity{
    public static void start(Context c, int productId, int shopId){
        // Shorthand that opens the page with the invest flag set to false.
        start(c,productId,shopId,false);
    }
    /*
    *@param productId 产品ID
    *@param shopId 店铺ID
    *@param isInvest 是否是投资类型
     * */
    public static void start(Context c, int productId, int shopId,boolean isInvest){
        Intent i = new Intent(c,ProductDetailActivity.class);
        i.putExtra("key_productId",productId);
        i.putExtra("key_shopId",shopId);
        // "key_type" carries a boolean here and is read back with getBooleanExtra.
        i.putExtra("key_type",isInvest);
        c.startActivity(i);
    }
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {
        // Sets a gray status bar with each channel at 0x89, which is 137.
        StatusBarUtil.setColor(this, Color.rgb(0x89, 0x89, 0x89));
        hideBaseTitleBar();
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {
        // Missing IDs default to Integer.MIN_VALUE and a missing flag defaults to false.
        return SubProductDetailFragment.newInstance(getIntent().getIntExtra("key_productId",Integer.MIN_VALUE),
                getIntent().getIntExtra("key_shopId",Integer.MIN_VALUE),
                getIntent().getBooleanExtra("key_type",false));
    }

    @Override
    protected String getPageTitle() {
        // The title is null. The base title bar is hidden in initView.
        return null;
    }

    @Override
    protected void onFinish() {

    }


}
