/*
 * Base adapter over BaseQuickAdapter that inflates both the empty view and each item view without
 * attaching them to a parent. As a result, the layout parameters declared on a layout's root
 * element are not applied.
 */
package org.lorvotec.mall.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.lorvotec.mall.MallApplication;

/**
 * @desc 自定义的适配器基类,空视图和item视图均不依附父布局加载
 **/
public abstract class CustomQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {


    public CustomQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void setEmptyView(int layoutResId, ViewGroup viewGroup) {
        // The passed viewGroup is ignored; inflation uses the application from MallApplication
        // instead of the list's parent.
        LayoutInflater layoutInflater = LayoutInflater.from(MallApplication.getApplication());
        View view = layoutInflater.inflate(layoutResId, null, false);
        setEmptyView(view);
    }


    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // With a null root, the root element's layout_width and layout_height are discarded, and
        // the adapter's default item layout params take their place.
        return mLayoutInflater.inflate(layoutResId, null, false);
    }
}
