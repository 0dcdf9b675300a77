/*
 * Abstract activity base that fills the layout, title, creation, click, finish and view hooks with
 * empty bodies, a zero layout and a null title, so a subclass only has to supply its
 * CommonRecyclerviewFragment.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;

import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.CommonRecyclerviewFragment;

public abstract class CommonRecyclerviewActivity extends BaseActivity {
    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void afterCreate() {

    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected abstract CommonRecyclerviewFragment getContentFragment();

    @Override
    protected void onFinish() {

    }

    @Override
    protected void initView() {

    }
}
