/*
 * Form screen for setting or resetting a payment password together with a name and an ID number.
 * newInstance writes the mode and prepareData reads it; the mode picks the page title and is bound
 * into the layout. On the confirm click, setPassword checks the fields in order and stops at the
 * first problem. It then submits through a UserViewModel scoped to the activity. A successful
 * reply posts true on the "onPayPwdSet" bus channel and leaves the screen. A failed reply shows
 * the server message and, when that message names a field, reveals that field's error tip.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.databinding.FragmentPayPwdSettingBinding;
import org.lorvotec.mall.ui.BaseBindingFragment;
import org.lorvotec.mall.util.LiveDataBus;

public class PayPwdSettingFragment extends BaseBindingFragment<FragmentPayPwdSettingBinding> {
    private UserViewModel userViewModel;
    private static final String KEY_RESET_PWD_MODE="key_reset_pwd_mode";
    //是否是重置密码模式:false:设置支付密码;true:重置支付密码
    private boolean isResetPwdMode=false;
    public static PayPwdSettingFragment newInstance(boolean resetPwdMode){
        PayPwdSettingFragment settingFragment=new PayPwdSettingFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean(KEY_RESET_PWD_MODE,resetPwdMode);
        settingFragment.setArguments(bundle);
        return settingFragment;
    }
    @Override
    protected void prepareData() {
        super.prepareData();
        Bundle bundle=getArguments();
        if(bundle!=null){
            // Missing arguments leave the default false, which is the set-password mode.
            isResetPwdMode=bundle.getBoolean(KEY_RESET_PWD_MODE,false);
        }
    }

    @Override
    protected String getPageTitle() {
        return isResetPwdMode?"重置支付密码":"设置支付密码";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pay_pwd_setting;
    }

    @Override
    protected void initDataBinding(FragmentPayPwdSettingBinding dataBinding) {
        super.initDataBinding(dataBinding);
        dataBinding.setResetMode(isResetPwdMode);
        dataBinding.setClickHandler(this);
    }

    @Override
    protected void afterViewCreated(View v) {
        // Scoped to the activity, so other fragments of the same activity get the same
        // UserViewModel instance. It must exist before setPassword runs.
        userViewModel= ViewModelProviders.of(getActivity()).get(UserViewModel.class);
    }

    @Override
    protected boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClickImpl(View view) {
        super.onClickImpl(view);
        if(view.getId()==R.id.btn_confirm){
            setPassword();
        }
    }
    /**
     * Ends are trimmed, then checks run in a fixed order: name, ID, password, confirmation, match,
     * length. Each failure focuses the offending field and returns, so only the first problem is
     * reported.
     */
    private void setPassword(){
        String name=dataBinding.edtName.getText().toString().trim();
        String id=dataBinding.edtId.getText().toString().trim();
        String pwd=dataBinding.edtPayPwd.getText().toString().trim();
        String pwdAgain=dataBinding.edtPayPwdAgain.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            dataBinding.tvNameErrorTip.setVisibility(View.VISIBLE);
            dataBinding.edtName.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(id)){
            dataBinding.tvIdErrorTip.setVisibility(View.VISIBLE);
            dataBinding.edtId.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(pwd)){
            showShortToast("请输入支付密码");
            dataBinding.edtPayPwd.requestFocus();
            return;
        }
        if(TextUtils.isEmpty(pwdAgain)){
            showShortToast("请确认支付密码");
            dataBinding.edtPayPwdAgain.requestFocus();
            return;
        }
        // Matching is tested before length, so "12345" typed twice fails the length check, while
        // "123456" against "123457" fails here.
        if(!pwdAgain.equals(pwd)){
            showShortToast("两次密码不一样,请检查");
            dataBinding.edtPayPwdAgain.requestFocus();
            return;
        }
        // Requires exactly 6 characters after trimming; the characters themselves are not checked.
        if(pwd.length()!=6){
            showShortToast("密码长度要求6位,请重试");
            dataBinding.edtPayPwd.requestFocus();
            return;
        }
        userViewModel.setGrowthPassword(name,id,pwd,pwdAgain).observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse response) {
                String msg=response.getBizMessage();
                showShortToast(msg);
                if(response.isBizSuccessful()){
                    // Posting before closing lets observers of the "onPayPwdSet" key learn that
                    // the password was set.
                    LiveDataBus.get().with("onPayPwdSet").setValue(true);
                    triggerActivityBackPressed();
                }else {
                    // The server message picks the inline tip: text containing the word for name
                    // shows the name tip, text containing the word for ID card shows the ID tip,
                    // and anything else gets only the toast.
                    if(msg.contains("姓名")){
                        dataBinding.tvNameErrorTip.setVisibility(View.VISIBLE);
                    }else if(msg.contains("身份证")){
                        dataBinding.tvIdErrorTip.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
