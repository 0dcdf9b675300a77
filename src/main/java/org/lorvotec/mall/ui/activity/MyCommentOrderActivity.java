/*
 * Hosts MyCommentOrderFragment as the page content under the title "我的评价". Every lifecycle hook is
 * left empty.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.MyCommentOrderFragment;

public class MyCommentOrderActivity extends BaseActivity{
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
        // Returns a fresh fragment on every call. No instance is kept on the activity.
        return new MyCommentOrderFragment();
    }

    @Override
    protected String getPageTitle() {
        return "我的评价";
    }

    @Override
    protected void onFinish() {

    }

}
