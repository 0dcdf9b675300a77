/*
 * Runs the login screen, which offers phone number plus SMS code login and WeChat authorization
 * through the Umeng wrapper; phone login also needs the policy checkbox to be ticked. A successful
 * login on either path writes a token into the shared token live data and the login info as JSON
 * into the login live data. The token observer registered in afterCreate opens MainActivity and
 * finishes when it sees a non-empty token. When started with forceRelogin, the first token it
 * receives is cleared instead of acted on, so a leftover token is dropped.
 */
package org.lorvotec.mall.ui.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.WxLoginRequestBody;
import org.lorvotec.mall.api.bean.WxLoginResult;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.bean.SpLiveData;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.CommonUtil;
import org.lorvotec.mall.util.MallActivityManager;
import org.lorvotec.mall.util.StringUtil;
import org.dalreren.umeng_wrapper.UmengManager;
import org.dalreren.umeng_wrapper.observer.EmptyUMAuthListener;

public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";
    private SpLiveData<String> tokenLiveData;//登录后获取的token,即 GlobalPara#tokenLiveData
    private SpLiveData<String> loginLiveData;//登录成功后保存的登录信息

    /**
     * 是否为强制重新登录
     * 是则首次收到 token 变化时将其清空
     */
    private boolean forceRelogin;

    private boolean isLoginTypeInviteCode = false;// 是否为邀请码登录

    private String getSmsCodeTip = "";//获取验证码按钮提示

    /**
     * Intent extra key for the force-relogin flag; afterCreate reads it with a default of false.
     */
    public static final String KEY_RELOGIN = "key_relogin";

    private GlobalPara globalPara;

    /**
     * Null until the first WeChat authorization or phone login; after that it is kept and reused
     * for the life of the screen.
     */
    private WxLoginRequestBody loginRequestBody;//登录请求参数

    private boolean agreePolicy = false;//是否同意《服务协议及隐私政策》


    private UserViewModel userViewModel;
    private TextView mTvLoginTypeTip;//切换登录方式提示
    private TextView mTvInfo;
    private EditText mEdtTelPhone;
    EditText mEdtPassword;
    private Button mBtnLogin;
    private View mRlWechatContainer;

    /**
     * Starts from the application context, which is not an Activity, so Android requires
     * FLAG_ACTIVITY_NEW_TASK for this startActivity call.
     */
    public static void start(boolean forceRelogin) {
        Application application = MallApplication.getApplication();
        Intent intent = new Intent(application, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_RELOGIN, forceRelogin);
        application.startActivity(intent);
    }

    /**
     * 子类初始化各个view，用于业务逻辑
     */
    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.edt_frame_blue)
                .fullScreen(true)
                .addTag("PicAndColor")
                .init();
        // The title bar gets a close icon and a transparent background, but it is hidden on the
        // next line, so the layout's own views are what the user sees.
        getBaseTitleBar().updateLeftIcon(0, false)
                .updateRightIcon(R.mipmap.icon_close, true)
                .updateBackgroundColorById(android.R.color.transparent);
        getBaseTitleBar().setVisibility(View.GONE);
        mTvLoginTypeTip = findViewById(R.id.tv_change_login_type);
        mTvInfo = findViewById(R.id.tv_info);
        mEdtTelPhone = findViewById(R.id.edt_tel_phone);

        mEdtPassword = findViewById(R.id.edt_password);
        mBtnLogin = findViewById(R.id.btn_login);
        mBtnGetSmsCode = findViewById(R.id.btn_get_code);
        mRlWechatContainer = findViewById(R.id.rl_wechat_container);
        tvPolicyTip = findViewById(R.id.tv_policy_tip);

        // The span reports the tapped policy name with its book-title marks, and these are
        // stripped. The bare name is then both the web page title and the lookup key in
        // policyNameUrlMap; a name with no entry yields a null URL. globalPara is assigned only in
        // afterCreate, so this callback depends on afterCreate having run before any tap.
        SpannableStringBuilder sb = CommonUtil.generateLoginPolicy(text -> {
            hideKeyBoard();
            text = text.replace("《", "");
            text = text.replace("》", "");
            WebViewActivity.start(LoginActivity.this
                    , text
                    , globalPara.policyNameUrlMap.get(text)
                    , null
                    , false
            );
        });
        // ClickableSpans only get taps with LinkMovementMethod set; the transparent highlight
        // stops the tapped span from being tinted.
        tvPolicyTip.setMovementMethod(LinkMovementMethod.getInstance());
        tvPolicyTip.setHighlightColor(Color.TRANSPARENT);
        tvPolicyTip.setText(sb);
    }

    /**
     * 各view初始化完成后执行
     */
    @Override
    protected void afterCreate() {
        getSmsCodeTip = getResources().getString(R.string.get_sms_code);
        forceRelogin = getIntent().getBooleanExtra(KEY_RELOGIN, false);
        userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        globalPara = GlobalPara.getInstance();
        tokenLiveData = globalPara.getTokenLiveData();
        loginLiveData = globalPara.getLoginLiveData();

        //监听token的变化,登录成功后进入首页并结束当前页面
        tokenLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String token) {
                // LiveData hands the current value to a new active observer, so with forceRelogin
                // the stored token arrives first and is replaced with "". That setValue runs
                // onChanged again with forceRelogin already false and an empty token, which does
                // nothing.
                if(forceRelogin){
                    tokenLiveData.setValue("");
                    forceRelogin = false;
                    return;
                }
                // A null or empty token means not logged in, so the screen stays open.
                if (!TextUtils.isEmpty(token)) {
                    jump2Activity(MainActivity.class);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onFinish() {
        // On the success path the token is set before finish() is called, so this cleanup only
        // runs when the user leaves without logging in.
        if (TextUtils.isEmpty(tokenLiveData.getValue())) {
            //未登录时关闭其他已打开的activity
            MallActivityManager.getInstance().closeOtherActivity(null);
        }
    }

    /**
     * 所有view点击的集合回调
     *
     * @param v 被点击view实例
     */
    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                getSmsCode();
                break;
            case R.id.btn_login:
                login(v);
                break;
            case R.id.iv_login_by_wechat:
                // onComplete receives the WeChat user info map, which is passed to loginByWechat.
                // Cancel and error only show a toast and do not call the server.
                UmengManager.INSTANCE.getWeixinPlatformInfo(this, new EmptyUMAuthListener() {
                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int action) {
                        super.onCancel(share_media, action);
                        showShortToast("用户取消微信登录");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
                        super.onError(share_media, action, throwable);
                        showShortToast("微信登录失败 action=" + action);
                        // The SDK may report an error without a throwable, so it is checked before
                        // printing.
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
                        super.onComplete(share_media, action, map);
                        loginByWechat(map);
                    }
                });
                break;
            case R.id.iv_policy:
                updatePolicyCheckStatus(v);
                break;
            default:
                break;
        }
    }

    /**
     * 更新协议选择状态
     */
    private void updatePolicyCheckStatus(View v) {
        // The toggle only happens for an ImageView, so the flag and the shown checkbox image stay
        // in step.
        if (v instanceof ImageView) {
            ImageView imageView = (ImageView) v;
            agreePolicy = !agreePolicy;
            imageView.setImageResource(agreePolicy ? R.mipmap.policy_checkbox_checked : R.mipmap.policy_checkbox_unchecked);
        }
    }

    /**
     * 根据 微信登录参数进行登录
     */
    private void loginByWechat(Map<String, String> map) {
        // The request body is rebuilt from the WeChat map on each authorization. The phone
        // login in login() reuses the same object, so WeChat fields such as openid stay set across
        // both flows.
        if (map != null) {
            // When the map is null, whatever body already exists is sent unchanged, including one
            // that is still null.
            loginRequestBody = new WxLoginRequestBody();
            loginRequestBody.setCity(map.get("city"));
            loginRequestBody.setGenderByStr(map.get("gender"));
            loginRequestBody.setIcon(map.get("iconurl"));
            loginRequestBody.setNickname(map.get("name"));
            loginRequestBody.setOpenid(map.get("openid"));
        }
        // The loading dialog is cancelled first thing in the response callback, whatever the
        // outcome.
        DialogLoading.showDialog(this);
        userViewModel.loginByWx(loginRequestBody).observe(this, new Observer<ApiResponse<BaseRestData<WxLoginResult>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<WxLoginResult>> restData) {
                DialogLoading.cancelDialog();
                if (restData.isBizSuccessful()) {// 登录成功
                    String token = restData.body.getData().getToken();
                    // A success with no token means the WeChat account has no phone bound. The
                    // WeChat entry is hidden to steer the user to phone login, and
                    // loginRequestBody keeps the openid so that login sends it along.
                    if(TextUtils.isEmpty(token)){
                        showShortToast("您尚未绑定手机号,绑定后下次就可微信直接登录");
                        mRlWechatContainer.setVisibility(View.GONE);
                    }else{
                        // setValue runs the token observer at once, which starts MainActivity and
                        // calls finish(). finish() does not stop this callback, so the login info
                        // below is still stored.
                        tokenLiveData.setValue(token);
                        // This path stores the WeChat map as JSON, while phone login stores the
                        // server's WxLoginResult as JSON, so the saved shape depends on how the
                        // user logged in.
                        loginLiveData.setValue(StringUtil.toJson(map));
                    }
                } else {
                    showShortToast("登录失败,请重试");
                }
            }
        });
    }

    /**
     * title 点击回调
     *
     * @param tag      点击位置标识
     * @param clickObj 被点击的view
     */
    @Override
    public void onClickTitle(int tag, View clickObj) {
        super.onClickTitle(tag, clickObj);
        // Only tag RIGHT_ICON closes the page. Every other tag gets the base class handling alone.
        if (CommonTitleBar.RIGHT_ICON == tag) {
            finish();
        }
    }

    Button mBtnGetSmsCode;
    private TextView tvPolicyTip;

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        String phone = mEdtTelPhone.getText().toString();
        // Only the length is checked. Any 11 characters pass, and 10 or 12 are rejected with focus
        // moved back to the phone field.
        if (11 != phone.length()) {
            showShortToast("请输入有效的手机号码");
            mEdtTelPhone.requestFocus();
            return;
        }
        hideKeyBoard();
        DialogLoading.showDialog(this);
        userViewModel.sendSms(phone).observe(this, response -> {
            DialogLoading.cancelDialog();
            // Success here means response code 200, not isBizSuccessful as in the login calls.
            if (response.getCode() == 200) {
                showShortToast("发送验证码成功");
                mEdtPassword.requestFocus();
                //开始倒计时
                globalPara.getCountDownLiveData(60 * 1000L,1000L)
                        .observe(LoginActivity.this, new Observer<Long>() {
                            @Override
                            public void onChanged(Long aLong) {
                                // Each value is treated as remaining milliseconds and turned into
                                // whole seconds. For example, 59500 becomes 59 and shows "59s后重试"
                                // with the button disabled.
                                if (null == aLong) {
                                    return;
                                }
                                aLong = aLong / 1000;
                                // Anything under 1000 ms rounds down to 0, which ends the
                                // countdown, restores the code hint and label, and enables the
                                // button again.
                                if (aLong < 1) {//倒计时结束
                                    mEdtPassword.setHint(R.string.input_sms_code);
                                    mBtnGetSmsCode.setText("获取验证码");
                                    mBtnGetSmsCode.setTextColor(Color.parseColor("#FE0036"));
                                    mBtnGetSmsCode.setEnabled(true);
                                } else {
                                    mBtnGetSmsCode.setText(String.format("%ss后重试", aLong));
                                    mBtnGetSmsCode.setTextColor(Color.parseColor("#999999"));
                                    mBtnGetSmsCode.setEnabled(false);
                                }
                            }
                        });
            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    /**
     * 登录
     */
    private void login(View v) {
        // Checks run in this order: policy agreement, phone length, then a non-empty code. The
        // first check that fails shows its toast and stops.
        if (!agreePolicy) {
            showShortToast("请先同意协议再登录");
            return;
        }
        String phone = mEdtTelPhone.getText().toString();
        if (11 != phone.length()) {
            showShortToast("请输入有效的手机号码");
            mEdtTelPhone.requestFocus();
            return;
        }
        // 验证码登录
        String smsCode =  mEdtPassword.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            showShortToast(R.string.input_sms_code);
            mEdtPassword.requestFocus();
            return;
        }
        // If a WeChat authorization already built the body, its WeChat fields are kept and only
        // the phone and code are added, so both travel in one request.
        if(null == loginRequestBody){
            loginRequestBody = new WxLoginRequestBody();
        }
        loginRequestBody.setPhone(phone);
        loginRequestBody.setMobileCode(smsCode);

        loginByPhone();
    }

    /**
     * Sends the body filled in by login(); on a business failure the server's message is shown as
     * a toast.
     */
    private void loginByPhone() {
        hideKeyBoard();
        DialogLoading.showDialog(this);
        userViewModel.loginBySms(loginRequestBody).observe(this, response -> {
            DialogLoading.cancelDialog();
            if (response.isBizSuccessful()) {
                showShortToast(R.string.login_success);
                // As in the WeChat path, the token is set first, which triggers navigation, and
                // then the full result is saved as JSON.
                String token = response.body.getData().getToken();
                tokenLiveData.setValue(token);
                WxLoginResult wxLoginResult = response.body.getData();
                loginLiveData.setValue(StringUtil.toJson(wxLoginResult));
            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode(String phoneNum, View v) {
        hideKeyBoard();
        DialogLoading.showDialog(this);
        userViewModel.sendSms(phoneNum).observe(this, response -> {
            DialogLoading.cancelDialog();
            if (response.getCode() - 200 == 0) {
                showShortToast("发送验证码成功");
                updateViewText(v, R.string.login);
            } else {
                showShortToast(response.getBizMessage());
            }
        });
    }

    /**
     * 切换登录方式
     */
    private void changeLoginType(View v) {
        isLoginTypeInviteCode = !isLoginTypeInviteCode;
        int tip = isLoginTypeInviteCode ? R.string.change_login_by_sms_code : R.string.change_login_by_invite_code;
        mTvLoginTypeTip.setText(tip);
    }

    /**
     * 获取对应布局资源id
     *
     * @return 布局资源id
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    /**
     * 获取标题
     *
     * @return 标题名
     */
    @Override
    protected String getPageTitle() {
        // No title text is needed because initView hides the title bar.
        return null;
    }
}
