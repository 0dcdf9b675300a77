/*
 * Adds a data binding for the sub-layout inflated by the base container setup, available to
 * subclasses as dataBinding.
 */
package org.lorvotec.mall.ui;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * description: 如果想使用databinding 就要继承这个类，拿到binding对象
 *
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding> extends BaseActivity {
    private static final String TAG = "BaseBindingActivity";
    protected B dataBinding;

    @Override
    protected void initBaseContainer() {
        super.initBaseContainer();
        // mSubView is null on the content fragment path, leaving dataBinding null.
        if (mSubView != null) {
            this.dataBinding = DataBindingUtil.bind(mSubView);
        }
    }


}
