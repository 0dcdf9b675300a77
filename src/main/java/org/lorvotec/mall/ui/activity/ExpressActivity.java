/*
 * Shows delivery tracking for one delivery serial number passed as an extra. beforeViewInit stores
 * the extra, and getContentFragment hands it to ExpressHistoryFragment.newInstance to build the
 * page body. The title comes from getPageTitle, and the remaining hooks are empty.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.ExpressHistoryFragment;
import org.lorvotec.mall.util.StatusBarUtil;

//物流信息界面（承载ExpressHistoryFragment）
public class ExpressActivity extends BaseActivity {

    /**
     * Both start and beforeViewInit use this key, so it links the caller's extra to this screen.
     */
    public static final String KEY_DELIVERY_SN = "key_delivery_sn";

    public static void start(Activity from,String deliverySn) {
        Intent intent = new Intent(from, ExpressActivity.class);
        intent.putExtra(KEY_DELIVERY_SN, deliverySn);
        from.startActivity(intent);
    }

    /**
     * Stays null until beforeViewInit runs, and after that as well if the extra is missing.
     */
    private String deliverySn = null;

    @Override
    protected boolean beforeViewInit() {
        Intent intent = getIntent();
        deliverySn = intent.getStringExtra(KEY_DELIVERY_SN);
        // Keeps the base class's decision on whether view setup continues.
        return super.beforeViewInit();
    }

    @Override
    protected BaseFragment getContentFragment() {
        // A new fragment is built on each call from the stored serial number.
        return ExpressHistoryFragment.newInstance(deliverySn);
    }
    @Override
    protected void initView() {

        // Uses the same gradient status-bar drawable as the nickname editor.
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected String getPageTitle() {
        return "物流信息";
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }
}
