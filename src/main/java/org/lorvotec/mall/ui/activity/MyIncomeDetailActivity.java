/*
 * Hosts MyIncomeDetailFragment with the page title "收益明细". The base title bar is hidden once
 * creation ends.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.MyIncomeDetailFragment;

public class MyIncomeDetailActivity extends BaseActivity{
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void afterCreate() {
        // Hides the base title bar. The title string is still returned from getPageTitle, but this
        // bar no longer shows it.
        hideBaseTitleBar();
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {
        return new MyIncomeDetailFragment();
    }

    @Override
    protected String getPageTitle() {
        return "收益明细";
    }

    @Override
    protected void onFinish() {

    }


}
