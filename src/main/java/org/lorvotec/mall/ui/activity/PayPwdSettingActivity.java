/*
 * Opens the payment password screen in either set or reset mode. start() carries the mode as a
 * boolean extra, which prepareData reads into isResetPwdMode. That flag then chooses both the
 * fragment's mode and the page title.
 */
package org.lorvotec.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.fragment.PayPwdSettingFragment;
import org.lorvotec.mall.util.StatusBarUtil;

public class PayPwdSettingActivity extends BaseActivity {
    private static final String KEY_RESET_PWD_MODE = "key_reset_pwd_mode";
    /**
     * Defaults to set mode. It stays false when the intent lacks the extra.
     */
    private boolean isResetPwdMode = false;

    public static void start(Context context, boolean isResetPwdMode) {

        Intent i = new Intent(context, PayPwdSettingActivity.class);
        i.putExtra(KEY_RESET_PWD_MODE, isResetPwdMode);
        context.startActivity(i);
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // Reads the mode before the content fragment is requested, so getContentFragment and
        // getPageTitle see the same value.
        isResetPwdMode = getIntent().getBooleanExtra(KEY_RESET_PWD_MODE, false);
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
    }

    @Override
    protected void afterCreate() {
          // Hides the base title bar, so the mode-dependent title is not shown in that bar.
          hideBaseTitleBar();
    }

    @Override
    protected void doOnClick(View v) {

    }

    @Override
    protected BaseFragment getContentFragment() {

        // Passes the mode flag on to the fragment unchanged.
        return PayPwdSettingFragment.newInstance(isResetPwdMode);
    }

    @Override
    protected String getPageTitle() {
        // true gives "重置支付密码" and false gives "设置支付密码".
        return isResetPwdMode ? "重置支付密码" : "设置支付密码";
    }

    @Override
    protected void onFinish() {

    }
}
