/*
 * Hosts MyIncomeFragment under the title "我的收益". Its only added behavior is painting the status
 * bar with the gradient drawable during initView.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.MyIncomeFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class MyIncomeActivity extends BaseActivity{
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {

        // Applies the gradient drawable as the status bar background for this screen.
        StatusBarUtil.setDrawable(this,R.drawable.gradient);
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {
        return new MyIncomeFragment();
    }

    @Override
    protected String getPageTitle() {
        return "我的收益";
    }

    @Override
    protected void onFinish() {

    }
}
