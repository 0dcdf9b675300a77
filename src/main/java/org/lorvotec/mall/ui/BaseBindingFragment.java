/*
 * Fragment base that, after the parent container setup, binds the sub view with data binding and
 * passes the binding to initDataBinding. ButterKnife binding is turned off by overriding its hook
 * with an empty body, so views are reached through the binding.
 */
package org.lorvotec.mall.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * description: 包含了databinding的fragment|
 * DataBindingUtil.setContentView方法虽然也返回ViewDataBinding对象，不过更建议用 DataBindingUtil.inflate或 DataBindingUtil.bind，这样可以确保您使用更新后布局属性
 *
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment {

    public B dataBinding;

    @Override
    protected void initBaseContainer(ViewGroup contentWrapper) {
        super.initBaseContainer(contentWrapper);
        // Created after the parent setup so mSubView is already assigned when it is bound.
        dataBinding = DataBindingUtil.bind(mSubView);
        initDataBinding(dataBinding);
    }

    @Override
    protected void initButterknife(View view) {
        //使用dataBinding，不绑定butterKnife
    }

    /**
     * Empty hook called once the binding exists; subclasses override it to set variables or
     * listeners.
     */
    protected void initDataBinding(B dataBinding) {

    }
}
