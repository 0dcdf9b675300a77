/*
 * Shows the comments for one product under the title "评价". start() puts the product ID in the
 * intent under "key_productId", and getContentFragment reads it back to build
 * SubProductDetailCommentFragment.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.SubProductDetailCommentFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class ProductCommentActivity extends BaseActivity{
    public static void start(Activity c, int productId){
        Intent i = new Intent(c,ProductCommentActivity.class);
        // The key must match the one read in getContentFragment.
        i.putExtra("key_productId",productId);
        c.startActivity(i);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {
        // When the intent has no product ID, Integer.MIN_VALUE is passed as the ID.
        return SubProductDetailCommentFragment.newInstance(getIntent().getIntExtra("key_productId",Integer.MIN_VALUE));
    }

    @Override
    protected String getPageTitle() {
        return "评价";
    }

    @Override
    protected void onFinish() {

    }


}
