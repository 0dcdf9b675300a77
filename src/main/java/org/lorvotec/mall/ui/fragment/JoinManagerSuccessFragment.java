/*
 * Shows the result page after a manager signing. prepareData reads the area name and level title
 * from the arguments. The title bar's back icon is hidden, and its two text slots both close the
 * page. The tip text combines the two argument values into one sentence.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;

/**
 * 签约成功
 */
public class JoinManagerSuccessFragment extends BaseFragment {
    private String areaName;
    /**
     * Filled in by JoinManagerSuccessFragment_ViewBinding, which needs the field to be
     * non-private.
     */
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    private String levelStr;

    public static BaseFragment newInstance(String areaName, String levelStr) {
        BaseFragment fragment = new JoinManagerSuccessFragment();
        Bundle bundle = new Bundle();
        // The keys "key_name" and "key_info" must match those read in prepareData.
        bundle.putString("key_name", areaName);
        bundle.putString("key_info", levelStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle = getArguments();
        levelStr = bundle.getString("key_info");
        areaName = bundle.getString("key_name");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_join_manager_success;
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected void afterViewCreated(View rootView) {
        CommonTitleBar baseTitleBar = getBaseTitleBar();
        // With the left icon hidden, the two text slots are the only ways out of the page.
        baseTitleBar.hideLeftIcon();

        // LEFT_TEXT holds the title and RIGHT_TEXT is the right-hand "done" slot. Both close the page
        // by triggering back.
        baseTitleBar.updateTitleText(CommonTitleBar.LEFT_TEXT, "签约结果")
                .updateTitleText(CommonTitleBar.RIGHT_TEXT, "完成")
                .setClickObserver((titleMenu, view) -> {
                    // Any titleMenu value, not only the two text slots, ends in the back action.
                    switch (titleMenu) {
                        case CommonTitleBar.LEFT_TEXT: {
                            triggerActivityBackPressed();
                            break;
                        }
                        default: {
                            triggerActivityBackPressed();
                            break;
                        }
                    }
                });

        // A missing argument appears here as the text "null", since string concatenation converts
        // a null reference that way.
        tv_tips.setText("您已签约成为一指盟" + areaName + "地区" + levelStr);

    }
}
