/*
 * About screen made of setting lines. Five lines send their clicks to onClickSetting(), which
 * passes a policy line's title to showPolicy(), shows a placeholder toast, or runs an update
 * check. The check asks the UserViewModel for version info and compares the server's Android
 * version code with the installed one. When the server's code is higher, it opens the download URL
 * in the system browser. A loading dialog stays up for the whole request and closes after any
 * response.
 */
package org.lorvotec.mall.ui.fragment;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.UpdateVersionResponse;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentAboutUsBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.CommonUtil;

/**
 * 关于我们
 */

public class AboutUsFragment extends BaseBindingFragment<FragmentAboutUsBinding> implements SettingLineView.OnSettingClickListener {

    private UserViewModel userViewModel;

    @Override
    protected String getPageTitle() {
        return "关于我们";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void prepareData() {
        super.prepareData();
        // ViewModelProviders.of(getActivity()) scopes the ViewModel to the host activity, so it
        // outlives this fragment's view and is shared with others that ask the same activity's
        // provider.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected void afterViewCreated(View root) {
        // All five lines use this fragment as their listener; onClickSetting() tells them apart by
        // view id.
        dataBinding.slVersionCheck.setLineClickListener(this);
        dataBinding.slPrivacyPolicy.setLineClickListener(this);
        dataBinding.slSoftwareUsagePolicy.setLineClickListener(this);
        dataBinding.slPlatformPolicy.setLineClickListener(this);
        dataBinding.slHelp.setLineClickListener(this);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClickSetting(SettingLineView settingLineView, View clickView) {
        // Ids not listed here fall through and do nothing.
        switch (settingLineView.getId()) {
            case R.id.sl_privacy_policy:
                showPolicy(dataBinding.slPrivacyPolicy.getTitle());
                break;
            case R.id.sl_software_usage_policy:
                showPolicy(dataBinding.slSoftwareUsagePolicy.getTitle());
                break;
            case R.id.sl_platform_policy:
                showPolicy(dataBinding.slPlatformPolicy.getTitle());
                break;
            case R.id.sl_help:
                showShortToast("功能未完成:帮助中心");
                break;
            case R.id.sl_version_check:
                checkUpdate();
                break;
        }
    }

    private void checkUpdate() {
        DialogLoading.showDialog(getActivity());
        LiveData<ApiResponse<BaseRestData<UpdateVersionResponse>>> versionInfo = userViewModel.getUpdateVersionInfo();
        // The observer is tied to this fragment's lifecycle, and each call of checkUpdate() adds
        // one to the LiveData that getUpdateVersionInfo() returns.
        versionInfo.observe(this, (ApiResponse<BaseRestData<UpdateVersionResponse>> updateVersionResponseApiResponse) -> {
            //通过apk的versionCode判断,
            if (updateVersionResponseApiResponse.isBizSuccessful()) {
                UpdateVersionResponse updateResponse = updateVersionResponseApiResponse.getBizData();
                UpdateVersionResponse.VersionInfo bean = updateResponse == null ? null : updateResponse.getVersionBean();
                // A missing response or version bean gives 0, which does not exceed an installed
                // code of 0 or more, so the no-update branch runs. Example: server 12 and
                // installed 11 opens the browser; server 11 and installed 11 shows the up-to-date
                // toast.
                int versionCode = bean == null ? 0 : bean.getAndroidVersionCode();
                // Builds are compared by integer version code; a server code higher than the
                // installed one counts as an update.
                int selfversionCode = getSelfVersionCode();
                if (versionCode > selfversionCode) {
                    showShortToast("当前有新版本:" + bean.getAndroidVersion() + ",正在跳转到下载页");
                    // Reaching here needs versionCode > selfversionCode >= 0, so bean is non-null.
                    boolean isJumpSuccess = CommonUtil.startSystemBrowser(bean.getAndroidUrl());
                    // A false result from startSystemBrowser() is reported to the user as a failed
                    // jump.
                    if (!isJumpSuccess) {
                        showShortToast("跳转失败,请稍后再试");
                    }
                } else {
                    showShortToast("您使用的版本已经是最新的了呢！");
                }
            } else {
                showShortToast(updateVersionResponseApiResponse.getBizMessage());
            }
            // Runs after success, no-update and failure alike, and closes the dialog opened at the
            // top of checkUpdate().
            DialogLoading.cancelDialog();
        });
    }

    /**
     * Reads the installed package's integer versionCode. If the package cannot be found it returns
     * 0, and then any positive server code counts as newer.
     */
    private int getSelfVersionCode() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
