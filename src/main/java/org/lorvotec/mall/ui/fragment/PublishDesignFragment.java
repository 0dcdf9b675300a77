/*
 * Screen with a title bar, a fixed title and a fixed background colour. afterViewCreated adds no
 * behaviour, so the page shows only what its layout declares.
 */
package org.lorvotec.mall.ui.fragment;

import android.graphics.Color;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.FragmentPublishDiyBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;

public class PublishDesignFragment extends BaseBindingFragment<FragmentPublishDiyBinding> {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_publish_diy;
    }

    @Override
    protected String getPageTitle() {
        return "个人创意发布";
    }

    @Override
    protected void afterViewCreated(View v) {

    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#EEEBEE");
    }
}
