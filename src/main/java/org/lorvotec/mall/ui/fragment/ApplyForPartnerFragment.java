/*
 * Collects a partner application (name, phone, email, position and a free-text remark) for the
 * dream whose id arrives in the fragment arguments, validates it, and submits it through
 * UserViewModel. On a business-level success it shows the success panel, puts "完成" in the right
 * title slot, posts to the LiveDataBus channel "onDreamPartnerSuccess" and starts a handler
 * countdown. The title-bar click and the countdown both end in removeFromActivity, so whichever
 * comes first closes the page. onDestroy drops any countdown message still queued.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.m7.imkfsdk.utils.RegexUtils;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.ApplyForPartnerRequestBody;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.ui.BaseFragment;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.SettingLineView;
import org.lorvotec.mall.util.LiveDataBus;

public class ApplyForPartnerFragment extends BaseFragment {

  @BindView(R.id.sl_name) SettingLineView sl_name;
  @BindView(R.id.sl_phone) SettingLineView sl_phone;
  @BindView(R.id.sl_email) SettingLineView sl_email;
  @BindView(R.id.sl_role) SettingLineView sl_role;
  @BindView(R.id.edit_feed_back) EditText  edit_feed_back;
  @BindView(R.id.btn_commit) Button        btn_commit;
  @BindView(R.id.ll_success) LinearLayout  ll_success;
  private UserViewModel userViewModel;
  private int           dreamId;
  /**
   * Seconds left before the page closes itself. handleMessage decrements it once per delayed
   * message, and nothing resets it.
   */
  private int time = 3;

  public static ApplyForPartnerFragment newInstance(int id) {
    ApplyForPartnerFragment instance = new ApplyForPartnerFragment();
    Bundle extras = new Bundle();
    extras.putInt("key_ID", id);
    instance.setArguments(extras);
    return instance;
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_apply_for_partner;
  }

  @Override
  protected void prepareData() {
    super.prepareData();
    // Reads the id without a null check on the arguments, so this fragment must be created through
    // newInstance.
    dreamId = getArguments().getInt("key_ID");
    userViewModel = ViewModelProviders.of(this)
        .get(UserViewModel.class);
  }

  @Override protected boolean showTitleBar() {
    return true;
  }

  @Override
  protected void afterViewCreated(View view) {
    sl_name.setRightArrowImage(getResources().getDrawable(R.mipmap.icon_boy));
    CommonTitleBar baseTitleBar = getBaseTitleBar();
    // MIDDLE_TEXT and RIGHT_TEXT are title-bar slot types; onClickTitle checks RIGHT_TEXT to find
    // the slot that later shows "完成".
    baseTitleBar.updateTitleText(CommonTitleBar.MIDDLE_TEXT, "申请成为合伙人");
    // Every field is first checked for emptiness in screen order, then phone and email are checked
    // for format, so only the first problem is reported. For example, an empty name together with
    // a bad phone shows only the name toast.
    btn_commit.setOnClickListener(view1 -> {
      if (TextUtils.isEmpty(sl_name.getInputText())) {
        showShortToast("请填写姓名");
        return;
      }
      if (TextUtils.isEmpty(sl_phone.getInputText())) {
        showShortToast("请填写手机号码");
        return;
      }
      if (TextUtils.isEmpty(sl_email.getInputText())) {
        showShortToast("请填写电子邮箱");
        return;
      }
      if (TextUtils.isEmpty(sl_role.getInputText())) {
        showShortToast("请填写您的职位");
        return;
      }
      if (TextUtils.isEmpty(edit_feed_back.getText())) {
        showShortToast("请填写您的看法和个人优势");
        return;
      }
      if (!RegexUtils.checkMobile(sl_phone.getInputText())) {
        showShortToast("请输入有效的手机号码");
        sl_phone.requestFocus();
        return;
      }
      if (!RegexUtils.checkEmail(sl_email.getInputText())) {
        showShortToast("请输入有效的邮箱");
        sl_email.requestFocus();
        return;
      }
      ApplyForPartnerRequestBody body = new ApplyForPartnerRequestBody();
      body.setDreamId(dreamId);
      body.setName(sl_name.getInputText());
      body.setMobile(sl_phone.getInputText());
      body.setEmail(sl_email.getInputText());
      body.setPosition(sl_role.getInputText());
      body.setRemark(edit_feed_back.getText().toString());
      // The observer is tied to this fragment's lifecycle. Each tap that passes validation calls
      // applyForPartner again and adds another observer.
      userViewModel.applyForPartner(body).observe(this, new Observer<ApiResponse<BaseRestData<String>>> () {
        @Override public void onChanged(ApiResponse<BaseRestData<String>> response) {
          if (response.isBizSuccessful()) {
            showShortToast("申请成功");
            ll_success.setVisibility(View.VISIBLE);
            baseTitleBar.updateLeftIcon(R.mipmap.icon_back, false);
            baseTitleBar.updateTitleText(CommonTitleBar.RIGHT_TEXT, "完成");
            ll_success.setVisibility(View.VISIBLE);
            // Starts the countdown with time at 3. Messages fire at about 1, 2 and 3 seconds,
            // leaving time at 2, 1 and then 0, when the page is removed.
            handler.sendEmptyMessageDelayed(0,1000);

            LiveDataBus.get().with("onDreamPartnerSuccess",String.class).setValue("成功");
          } else {
            // The server's business message is shown and the form keeps its input for another
            // attempt.
            showShortToast(response.getBizMessage());
          }
        }
      });
    });
  }

  @Override public void onClickTitle(int type, View view) {
    super.onClickTitle(type, view);
    CommonTitleBar baseTitleBar = getBaseTitleBar();
    // Only the RIGHT_TEXT slot closes the page, and only once its text is "完成", which is set after
    // a successful submit.
    if (CommonTitleBar.RIGHT_TEXT == type) {
      String text = baseTitleBar.getTitleText(type);
      if ("完成".equals(text)) {
        removeFromActivity();
      }
    }
  }

  // 倒计时结束后自动关闭页面
  Handler handler = new Handler() {
    // Each message is one tick. A new delayed message is queued only while time is still above
    // zero.
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      time--;
      if (time == 0) {
        removeFromActivity();
        handler.removeMessages(0);
        return;
      }
      handler.sendEmptyMessageDelayed(0,1000);
    }
  };

  @Override public void onDestroy() {
    super.onDestroy();
    // Clears queued ticks so the handler does not try to remove a fragment that is already
    // destroyed.
    handler.removeMessages(0);
  }
}
