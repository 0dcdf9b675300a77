/*
 * Settings screen. ButterKnife binds the clear-cache row and the logout button.
 * ViewUtil.autoBindSettingLineClickListener sends taps on setting rows to onClickSetting, which
 * branches on the row id to open account screens, a web page or the about fragment, or to clear
 * the cache. The clear-cache row shows the cache size, computed when the screen starts and again
 * after clearing. Logout is handled in doOnClick.
 */
package org.lorvotec.mall.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.suke.widget.SwitchButton;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.fragment.AboutUsFragment;
import org.lorvotec.mall.ui.widget.CustomDialog;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.DataCleanManager;
import org.lorvotec.mall.util.MallActivityManager;
import org.lorvotec.mall.util.StatusBarUtil;
import org.lorvotec.mall.util.ViewUtil;

public class SettingActivity extends BaseActivity implements SettingLineView.OnSettingClickListener {
    /**
     * Filled by SettingActivity_ViewBinding from the ids in activity_setting.
     */
    @BindView(R.id.sl_clear_cache)
    SettingLineView slClearCache;
    @BindView(R.id.btn_logout)
    Button btnLogout;
    /**
     * Built on the first failed certification check and reused on later ones, so its confirm
     * listener is set only once.
     */
    private CustomDialog dialog;
    private GlobalPara globalPara;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        //沉浸式状态栏
        StatusBarUtil.setDrawable(this, R.drawable.gradient);
        ViewUtil.autoBindSettingLineClickListener(getSubView(), this);
        // Kept for the policy URL map used by the license row.
        globalPara = GlobalPara.getInstance();
    }

    @Override
    protected void afterCreate() {
        //计算缓存大小
        calculateCacheSize();
    }


    private void calculateCacheSize() {
        //计算缓存大小
        slClearCache.setInfoText(DataCleanManager.getCacheDirSizeStr(this));
    }

    @Override
    protected void doOnClick(View v) {
        // Logout closes the other activities through MallActivityManager, starts the login screen,
        // then finishes this one.
        if (v == btnLogout) {
            MallActivityManager.getInstance().closeOtherActivity(null);
            LoginActivity.start(true);
            finish();
        }
    }

    @Override
    protected String getPageTitle() {
        return "设置";
    }


    @Override
    public void onClickSetting(SettingLineView view, View v) {
        boolean isSwitchButton = v instanceof SwitchButton;
        // Rows that are not switches report unchecked; both values are used only in the fallback
        // toast.
        boolean isChecked = isSwitchButton ? ((SwitchButton) v).isChecked() : false;
        switch (view.getId()) {
            case R.id.sl_account_info:
               jump2Activity(AccountActivity.class);
                break;
            case R.id.sl_account_password:
                // Each tap adds one observer tied to this activity. LiveData delivers its current
                // value right away, and the observer removes itself after that first delivery.
                GlobalPara.getInstance().certificationInfoMutableLiveData.observe(this, new Observer<CertificationInfo>() {
                    @Override
                    public void onChanged(CertificationInfo certificationInfo) {
                        GlobalPara.getInstance().certificationInfoMutableLiveData.removeObserver(this);
                        // A missing or invalid certification blocks the pay-password screen and
                        // shows the prompt instead.
                        if (certificationInfo != null && certificationInfo.isValid()) {
                            PayPwdSettingActivity.start(SettingActivity.this,false);
                        } else {
                            if (dialog == null) {
                                dialog =  new CustomDialog(SettingActivity.this, " ", "您还未进行实名认证，请先进行实名认证，再设置支付密码。","确定","取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirm opens certification and closes the prompt; the
                                        // cancel button is left to CustomDialog.
                                        jump2Activity(CertificationActivity.class);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                // Applied after the first show; later taps reuse the same dialog
                                // object.
                                dialog.setCanceledOnTouchOutside(false);
                            } else {
                                dialog.show();
                            }
                        }
                    }
                });

                break;
            case R.id.sl_clear_cache:
                //清除缓存
                clearCache();
                break;
            case R.id.sl_identification:
                // The URL is looked up in policyNameUrlMap using the same title string passed as
                // the page title; a missing key gives null.
                WebViewActivity.start(this,"证照信息",globalPara.policyNameUrlMap.get("证照信息"),null,true);
                break;
            case R.id.sl_about_us:
               showExtraContentFragment(new AboutUsFragment(),"fragment_about_us");
                break;
            default:
                // Fallback for rows with no case: shows the row title and switch state as a toast.
                showShortToast("点击了行:" + view.getTitle() + ",isSwitchButton:" + isSwitchButton + ",isChecked:" + isChecked);
                break;
        }
    }


    /**
     * The steps run in order on the calling thread, and the size is recalculated right after
     * clearAllCache returns so the row shows the current value.
     */
    private void clearCache() {
        //清除缓存
        DialogLoading.showDialog(this);
        DataCleanManager.clearAllCache(this);
        DialogLoading.cancelDialog();
        calculateCacheSize();
    }


    @Override
    protected void onFinish() {

    }
}
