/*
 * Collects a recipient phone and an amount, validates them, asks for the payment password in a
 * PayPwdDialog, and then submits a growth transfer. Text watchers keep giveAmount and the two
 * error labels in step with the inputs. verifyInput later reads those labels' visibility rather
 * than repeating the checks. Whether a payment password exists comes from a server query, and the
 * "onPayPwdSet" bus event can also set it. userViewModel is obtained in prepareData, and
 * afterViewCreated relies on it already existing.
 */
package org.lorvotec.mall.ui.fragment;

import android.text.Editable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.IsSetPwdResponse;
import org.lorvotec.mall.api.bean.MemberGrowthGiveDto;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentShanxinzhiGivingBinding;
import org.lorvotec.mall.observer.EmptyTextWatcher;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.PayPwdSettingActivity;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.LiveDataBus;
import org.lorvotec.mall.util.NumberUtil;

public class ShanxinzhiGivingFragment extends BaseBindingFragment<FragmentShanxinzhiGivingBinding> {

    /**
     * Growth balance taken from the shared user info. The amount watcher compares the typed amount
     * against it.
     */
    private double shanxinzhiBalance = 0;
    private UserViewModel userViewModel;
    /**
     * Last amount parsed by the amount watcher. verifyInput rejects it when it is not positive,
     * and giveGrowth sends it.
     */
    private int giveAmount = 0;

    private boolean isSetPwd = false;

    @Override
    protected void prepareData() {
        super.prepareData();
        // Scoped to the host activity, so the same view model instance is shared with other
        // fragments of that activity.
        userViewModel = ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected void initDataBinding(FragmentShanxinzhiGivingBinding bindingObj) {
        super.initDataBinding(bindingObj);

        GlobalPara.getInstance().getUserInfoLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                bindingObj.setUserInfo(userInfo);
                shanxinzhiBalance = userInfo == null ? 0 : userInfo.getGrowth();
            }
        });

        bindingObj.setClickHandler(this);
        bindingObj.setLevelIconMap(GlobalPara.getInstance().memberLevelIconMap);
    }

    @Override
    protected void afterViewCreated(View view) {
        dataBinding.edtAmount.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = s.toString().trim();
                giveAmount = NumberUtil.str2Int(amountStr, 10, 0);
                // The error shows only when the amount exceeds the balance. With a balance of 50,
                // an amount of 60 gives 10 > 0, so the label is visible; an amount of 50 gives 0,
                // so it is hidden.
                dataBinding.tvAmountError.setVisibility(giveAmount - shanxinzhiBalance > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        dataBinding.edtTargetPhone.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String phoneStr = s.toString().trim();
                int length = phoneStr.length();
                // Fewer than 11 characters shows the error at once. More than 11 hides it without
                // a server check, and verifyInput then rejects that length.
                dataBinding.tvTargetError.setVisibility(length < 11 ? View.VISIBLE : View.INVISIBLE);
                if (length == 11){
                    // Each time the text reaches exactly 11 characters, a new server check starts.
                    // Its result sets the label, replacing the hide done just above.
                    userViewModel.checkGrowthPhone(phoneStr).observe(ShanxinzhiGivingFragment.this, apiResponse -> {
                        if (!apiResponse.isBizSuccessful()){
                            showShortToast(apiResponse.getBizMessage());
                        }
                        dataBinding.tvTargetError.setVisibility(apiResponse.isBizSuccessful() ? View.INVISIBLE : View.VISIBLE);
                    });
                }
            }
        });

        // Asks the server whether a payment password exists. A null response or null data counts
        // as not set.
        userViewModel.isSetPw().observe(this, new Observer<ApiResponse<BaseRestData<IsSetPwdResponse>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<IsSetPwdResponse>> response) {
               IsSetPwdResponse pwdResponse = response == null ? null : response.getBizData();
               isSetPwd = pwdResponse!=null && pwdResponse.isSetPwd();
            }
        });

        // The delivered value is ignored, so any event on this channel marks the password as set.
        LiveDataBus.get().with("onPayPwdSet", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                isSetPwd = true;
            }
        });
    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        switch (v.getId()){
            case R.id.btn_confirm:
                verifyInput();
                break;

            case R.id.tv_rule:
                showFragment(CommonWebViewFragment.newInstance("善心之赠送规则", GlobalPara.getInstance().policyNameUrlMap.get("善心之赠送规则"), null));
                break;
        }
    }


    /**
     * The checks run in order and stop at the first failure, focusing the field at fault: phone
     * length, phone error label, positive amount, amount error label, password set.
     */
    private void verifyInput(){
        String targetPhone = dataBinding.edtTargetPhone.getText().toString().trim();
        if (targetPhone.length() != 11){
            showShortToast("请输入手机号后再试");
            dataBinding.edtTargetPhone.requestFocus();
            return;
        }

        if (dataBinding.tvTargetError.getVisibility() == View.VISIBLE){
            showShortToast("接收人手机号输入错误,请重试");
            dataBinding.edtTargetPhone.requestFocus();
            return;
        }

        if (giveAmount <= 0){
            showShortToast("数量输入错误,请重试");
            dataBinding.edtAmount.requestFocus();
            return;
        }

        if (dataBinding.tvAmountError.getVisibility() == View.VISIBLE){
            showShortToast("数量输入错误,请重试");
            dataBinding.edtAmount.requestFocus();
            return;
        }

        // Without a password, the user is sent to PayPwdSettingActivity. The bus event observed
        // above then lets the next attempt pass this check.
        if (!isSetPwd){
            showShortToast("请先设置支付密码");
            PayPwdSettingActivity.start(getActivity(), false);
            return;
        }

        PayPwdDialog.newInstance(false, shanxinzhiBalance, giveAmount, String.format("向%s转赠善心值", targetPhone), "善心值余额")
                .setOnTextChangeListener((pay_pwd, pay_pwd_length) -> {
                    // This callback fires on every change to the entered password. The transfer is
                    // sent only once the input reaches the length the dialog reports.
                    if (pay_pwd.length() == pay_pwd_length){
                        giveGrowth(pay_pwd, targetPhone);
                    }
                })
                .show(getChildFragmentManager(), "growth_pay_pwd_dialog");
    }

    /**
     * Builds the request from the current amount, the password, the phone and the trimmed remark,
     * and shows a loading dialog. The server message is toasted on every result, and the page
     * closes through a back press only on business success.
     */
    private void giveGrowth(String payPwd, String targetPhone) {

        MemberGrowthGiveDto dto = new MemberGrowthGiveDto();
        dto.setGrowth(giveAmount);
        dto.setGrowthPassword(payPwd);
        dto.setMobile(targetPhone);
        dto.setRemark(dataBinding.edtComment.getText().toString().trim());
        DialogLoading.showDialog(getActivity());
        userViewModel.giveGrowth(dto).observe(this, apiResponse -> {
            // The loading dialog is dismissed before the result is handled, so it closes whether
            // the transfer succeeds or fails.
            DialogLoading.cancelDialog();
            showShortToast(apiResponse.getBizMessage());
            if (apiResponse.isBizSuccessful()){
                triggerActivityBackPressed();
            }
        });
    }

    @Override
    protected String getPageTitle() {
        return "善心值赠送";
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected int getBackgroundColor() {
        return 0xfff3f0f3;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_shanxinzhi_giving;
    }
}
