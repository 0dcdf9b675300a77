/*
 * Hosts NotificationFragment as the page content with the title "消息". Every lifecycle hook is left
 * empty.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.NotificationFragment;

public class NotificationActivity extends BaseActivity{
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void afterCreate() {
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {
        // Builds a new fragment instance on each call.
        return new NotificationFragment();
    }

    @Override
    protected String getPageTitle() {
        return "消息";
    }

    @Override
    protected void onFinish() {

    }

}
