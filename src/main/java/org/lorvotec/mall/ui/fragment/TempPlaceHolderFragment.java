/*
 * Shows a placeholder screen whose tip text comes from the fragment arguments or from later calls
 * to updateTip.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseFragment;

public class TempPlaceHolderFragment extends BaseFragment {
    /**
     * Argument key shared by newInstance and afterViewCreated.
     */
    private static final String KEY_TIP = "place_holder_tip";
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;


    public static TempPlaceHolderFragment newInstance(String tip) {
        TempPlaceHolderFragment instance = new TempPlaceHolderFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TIP, tip);
        instance.setArguments(args);
        return instance;
    }

    public void updateTip(String tip) {
        // Does nothing while the view is unbound, and the tip is not stored, so text passed at
        // that time is lost.
        if (tvPlaceholderTip != null) {
            tvPlaceholderTip.setText(tip);
        }
    }

    @Override
    protected void afterViewCreated(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String tip = bundle.getString(KEY_TIP);
            // A null or empty tip keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(tip) && tvPlaceholderTip != null) {
                tvPlaceholderTip.setText(tip);
            }

        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_temp_placeholder;
    }
}
