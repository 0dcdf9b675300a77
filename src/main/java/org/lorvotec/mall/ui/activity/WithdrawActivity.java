/*
 * Hosts the withdrawal screen as a fragment. start() puts the maximum withdrawable amount into the
 * intent, and getContentFragment() reads it back and passes it to WithdrawFragment. afterCreate()
 * hides the base title bar.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.WithdrawFragment;

/**
 * 提现
 */

public class WithdrawActivity extends BaseActivity {

    public static void start(Activity activity, double maxWithdrawAmount) {
        Intent intent = new Intent(activity, WithdrawActivity.class);
        // This literal key must stay equal to the one read in getContentFragment().
        intent.putExtra("key_max_withdraw_amount", maxWithdrawAmount);
        activity.startActivity(intent);
    }


    @Override
    protected String getPageTitle() {
        return "提现";
    }

    @Override
    protected BaseFragment getContentFragment() {
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing, for example when the activity is launched
        // without start().
        double maxWithdrawAmount = intent.getDoubleExtra("key_max_withdraw_amount", 0);
        return WithdrawFragment.newInstance(maxWithdrawAmount);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void afterCreate() {
        hideBaseTitleBar();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void doOnClick(View v) {

    }

}
