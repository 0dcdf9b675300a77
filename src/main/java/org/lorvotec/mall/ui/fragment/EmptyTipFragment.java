/*
 * Shows a page with a yellow title bar and a tip text, both taken from the fragment arguments.
 * Tapping the back icon removes the page from its activity, and onTouch reports every touch as
 * handled.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.FragmentEmptyTipBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

/**
 * 显示标题和提示信息的页面
 */
public class EmptyTipFragment extends BaseBindingFragment<FragmentEmptyTipBinding> {
    public static final String key_title = "key_title";
    public static final String key_tip = "key_tip";

    /**
     * Null title or tip are allowed; Bundle.getString with a default turns a null value into an
     * empty string when read.
     */
    public static EmptyTipFragment newInstance(String title, String tip) {
        EmptyTipFragment f = new EmptyTipFragment();
        Bundle b = new Bundle();
        b.putString(key_title, title);
        b.putString(key_tip, tip);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void afterViewCreated(View view) {
        String title = "";
        String tip = "";
        Bundle b = getArguments();
        if (b != null) {
            title = b.getString(key_title, "");
            tip = b.getString(key_tip, "");
        }

        // MIDDLE_TEXT: 标题文字位置; 点击 id 为 LEFT_ICON 时(返回)移除本页面
        dataBinding.baseTitleBar
                .updateBackgroundColorById(R.color.theme_yellow)
                .updateTitleText(CommonTitleBar.MIDDLE_TEXT, title)
                .setClickObserver((id, v) -> {
                    if (id == CommonTitleBar.LEFT_ICON) {
                        removeFromActivity();
                    }
                });
        // An empty tip leaves whatever text the layout gives tvTip.
        if (!TextUtils.isEmpty(tip)) {
            dataBinding.tvTip.setText(tip);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_empty_tip;
    }

    /**
     * 消费所有触摸事件
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks each event as consumed, whatever view or action it carries.
        return true;
    }
}
