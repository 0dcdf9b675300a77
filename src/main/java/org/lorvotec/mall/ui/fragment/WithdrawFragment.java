/*
 * Shows the withdrawal page, where the user enters a bank card number, bank name and amount, then
 * confirms with a payment password to submit. The maximum amount arrives through newInstance's
 * arguments as balance, and the amount field's watcher keeps inputWithdrawAmount current and shows
 * a tip when it exceeds balance. Global certification data sets isCertificationInfoValid and, when
 * valid, triggers a fetch of fresh certification info for the binding. The withdraw button runs
 * checkThenVerifyPwd, which validates in order and opens PayPwdDialog. A full-length password
 * calls withdraw, which posts through the activity-scoped MyIncomeViewModel and finishes the
 * activity on success.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.api.bean.UserInfo;
import org.lorvotec.mall.api.bean.WithdrawRequestBody;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentWithdrawBinding;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.ui.activity.CertificationActivity;
import org.lorvotec.mall.ui.viewmodels.MyIncomeViewModel;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.NumberUtil;

public class WithdrawFragment extends BaseBindingFragment<FragmentWithdrawBinding> {
    /**
     * Argument key for the maximum withdrawal amount, which afterViewCreated reads into balance.
     */
    public static final String KEY_MAX_WITHDRAW_AMOUNT = "key_max_withdraw_amount";

    private MyIncomeViewModel viewModel;
    /**
     * Parsed from the amount field on every edit; read by the checks and by withdraw at submit
     * time.
     */
    private double inputWithdrawAmount;
    private UserViewModel userViewModel;
    /**
     * Upper limit for a withdrawal. It stays 0.0 without arguments, so every positive amount then
     * fails the balance check.
     */
    private double balance = 0.0D;
    private CertificationInfo certificationInfos;
    /**
     * Set by the certification observer; checkThenVerifyPwd blocks submission while it is false.
     */
    private boolean isCertificationInfoValid = false;

    public static WithdrawFragment newInstance(double maxWithdrawAmount) {
        WithdrawFragment fragment = new WithdrawFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble(KEY_MAX_WITHDRAW_AMOUNT, maxWithdrawAmount);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_withdraw;
    }

    @Override
    protected void afterViewCreated(View rootView) {
        // Scoped to this fragment, unlike viewModel below.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        GlobalPara.getInstance().certificationInfoMutableLiveData.observe(this, new Observer<CertificationInfo>() {
            @Override
            public void onChanged(CertificationInfo info) {
                // Missing or invalid info shows a toast and sends the user to
                // CertificationActivity.
                if (info == null || !info.isValid()) {
                    isCertificationInfoValid = false;
                    showShortToast("您尚未实名, 请先实名");
                    jump2Activity(CertificationActivity.class);
                } else {
                    isCertificationInfoValid = true;
                    // Asks for the latest info each time valid info arrives and binds it to the page.
                    userViewModel.getCertificationInfo().observe(WithdrawFragment.this,
                            new Observer<ApiResponse<BaseRestData<CertificationInfo>>>() {
                                @Override
                                public void onChanged(@Nullable ApiResponse<BaseRestData<CertificationInfo>> response) {
                                    // Any reply closes the loading dialog; success binds the info
                                    // and failure shows the server message.
                                    DialogLoading.cancelDialog();
                                    if (response.isBizSuccessful()) {
                                        certificationInfos = response.getBizData();
                                        dataBinding.setUserCertificationInfo(certificationInfos);
                                    } else {
                                        showShortToast(response.getBizMessage());
                                    }
                                }
                            });
                }
            }
        });

        GlobalPara.getInstance().getUserInfoLiveData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(@Nullable UserInfo userInfo) {
                // Only the avatar URL is bound; a null user leaves the previous icon.
                if (userInfo != null) {
                    dataBinding.setIconUrl(userInfo.getIcon());
                }
            }
        });
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also yields 0.0.
            balance = bundle.getDouble(KEY_MAX_WITHDRAW_AMOUNT, 0.0D);
        }
        dataBinding.setClickHandler(this);
        dataBinding.setMaxWithdrawAmount(balance);
        dataBinding.edtWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                inputWithdrawAmount = NumberUtil.str2Double(text, -1.0D);
                // With balance 100, an input of 150 shows the tip and 100 hides it. INVISIBLE
                // keeps the tip's space in the layout.
                dataBinding.tvWithdrawInputTip.setVisibility(inputWithdrawAmount > balance ? View.VISIBLE : View.INVISIBLE);
                // -1.0 is passed to str2Double as the fallback. Any result below zero writes "0"
                // back, which runs this watcher again with that text.
                if (inputWithdrawAmount < 0.0D) {
                    dataBinding.edtWithdrawAmount.setText("0");
                }
            }
        });

        // Taken from the activity's provider, so this instance is shared with the host activity
        // and any other fragment that asks it.
        viewModel = ViewModelProviders.of(getActivity()).get(MyIncomeViewModel.class);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    protected String getPageTitle() {
        return "提现";
    }

    @Override
    public void onClickImpl(View v) {
        super.onClickImpl(v);
        // Handles clicks after the base handler: tv_detail opens the withdrawal detail list and
        // btn_withdraw starts validation.
        switch (v.getId()) {
            case R.id.tv_detail:
                showFragment(new MyWithdrawDetailListFragment());
                break;
            case R.id.btn_withdraw:
                checkThenVerifyPwd();
                break;
        }
    }


    /**
     * 检查银行卡信息/提现金额,验证支付密码并提交
     */
    private void checkThenVerifyPwd() {
        // Checks stop at the first failure, in this order: card number, bank name, amount above
        // zero, amount within balance, certification. Each failure shows a toast and either
        // focuses its field or opens certification.
        String bankId = dataBinding.edtBankId.getText().toString().trim();
        String bankName = dataBinding.edtBankName.getText().toString().trim();
        if (TextUtils.isEmpty(bankId)) {
            showShortToast("请输入银行卡号");
            dataBinding.edtBankId.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(bankName)) {
            showShortToast("请输入开户银行");
            dataBinding.edtBankName.requestFocus();
            return;
        }
        if (inputWithdrawAmount <= 0) {
            showShortToast("您输入的提现额有误");
            dataBinding.edtWithdrawAmount.requestFocus();
            return;
        }
        if (inputWithdrawAmount > balance) {
            showShortToast("您输入的提现金额超出了余额,请重新输入");
            dataBinding.edtWithdrawAmount.requestFocus();
            return;
        }
        if (!isCertificationInfoValid) {
            showShortToast("您尚未实名, 请先实名");
            jump2Activity(CertificationActivity.class);
            return;
        }

        // The dialog receives balance and amount. withdraw runs whenever the entered password
        // reaches maxLen characters, passing the trimmed card fields captured above.
        PayPwdDialog.newInstance(false, balance, inputWithdrawAmount, null, null)
                .setOnTextChangeListener((payPwd, maxLen) -> {
                    if (payPwd.length() == maxLen) {
                        withdraw(payPwd, bankId, bankName);
                    }
                })
                .show(getChildFragmentManager(), "pay_pwd_dialog");
    }

    /**
     * Sends inputWithdrawAmount as it stands at this moment, with the bank fields; the password
     * goes in through setGrowthPassword.
     */
    private void withdraw(String pwd, String bankId, String bankName) {
        WithdrawRequestBody body = new WithdrawRequestBody();
        body.setBankAccount(bankId);
        body.setBankName(bankName);
        body.setCash(inputWithdrawAmount);
        body.setGrowthPassword(pwd);
        // The server message is shown either way; only success closes the host activity.
        viewModel.withdraw(body).observe(this, response -> {
            showShortToast(response.getBizMessage());
            if (response.isBizSuccessful()) {
                getActivity().finish();
            }
        });

    }
}
