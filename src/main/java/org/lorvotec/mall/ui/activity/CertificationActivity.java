/*
 * Shows and edits the user's real-name verification. afterCreate fetches the saved record behind a
 * loading dialog. updateCertificationInfo then shows either an empty state with a "新增" title
 * action or a read-only card with the name and id number, and it publishes a filled record to
 * GlobalPara. Pressing the right title action unlocks the fields and shows the save button. Saving
 * checks the input, posts it through UserViewModel and, on success, redraws the read-only card.
 * certificationInfo holds the last loaded or edited record and is reused for the next save.
 */
package org.lorvotec.mall.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import org.lorvotec.mall.R;
import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.api.bean.CertificationInfo;
import org.lorvotec.mall.api.network.ApiResponse;
import org.lorvotec.mall.api.viewmodels.UserViewModel;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.BaseActivity;
import org.lorvotec.mall.ui.widget.CommonTitleBar;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.StatusBarUtil;

/**
 * @description:
 * 实名认证页
 */
public class CertificationActivity extends BaseActivity{
    @BindView(R.id.card_auth_container)
    CardView cardView;
    @BindView(R.id.group_auth_empty)
    Group groupEmpty;
    @BindView(R.id.tv_auth_tip_sub)
    TextView tvAuthTipSub;
    @BindView(R.id.edt_auth_name)
    EditText edtAuthName;
    @BindView(R.id.edt_auth_id)
    EditText edtAuthid;
    @BindView(R.id.btn_auth_save)
    Button btnSave;

    private UserViewModel userViewModel;
    /**
     * Null until a load returns data or the first save happens; doOnClick creates a record if it
     * is still null, so new and existing records go through the same post.
     */
    private CertificationInfo certificationInfo;
    /**
     * Kept so the RIGHT_TEXT title element can be relabelled and shown or hidden as the state
     * changes.
     */
    private CommonTitleBar baseTitleBar;
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_certification;
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setDrawable(this,R.drawable.gradient);
        userViewModel= ViewModelProviders.of(this).get(UserViewModel.class);
        // The page opens in the empty state and keeps it until the fetch answers.
        groupEmpty.setVisibility(View.VISIBLE);
        cardView.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);

        // updateTitleText returns the bar itself, so this chain stores the bar and keeps the right
        // action hidden until the fetch decides whether it is needed.
        baseTitleBar = getBaseTitleBar().updateTitleText(CommonTitleBar.LEFT_TEXT, "实名认证管理")
                .updateElementVisible(CommonTitleBar.RIGHT_TEXT, false);
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void afterCreate() {
        DialogLoading.showDialog(this);
        userViewModel.getCertificationInfo().observe(this, new Observer<ApiResponse<BaseRestData<CertificationInfo>>>() {
            @Override
            public void onChanged(ApiResponse<BaseRestData<CertificationInfo>> apiResponse) {
                // The dialog closes on both outcomes; on failure the initial empty state stays and
                // the server message is shown.
                DialogLoading.cancelDialog();
                if(apiResponse.isBizSuccessful()) {
                    certificationInfo = apiResponse.getBizData();
                    updateCertificationInfo(certificationInfo);
                } else {
                    showShortToast(apiResponse.getBizMessage());
                }
            }
        });
    }

    private void updateCertificationInfo(CertificationInfo data) {
        // A record without a name counts as not certified, so the empty state and the add action
        // (element RIGHT_TEXT) appear.
        if(data==null || TextUtils.isEmpty(data.getName())) {
            groupEmpty.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            baseTitleBar.updateTitleText(CommonTitleBar.RIGHT_TEXT, "新增")
                    .updateElementVisible(CommonTitleBar.RIGHT_TEXT, true);
        } else {
            groupEmpty.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            // Saved data is shown read-only; editing only becomes possible through the RIGHT_TEXT
            // title action.
            btnSave.setVisibility(View.GONE);
            tvAuthTipSub.setVisibility(View.GONE);
            edtAuthName.setEnabled(false);
            edtAuthid.setEnabled(false);
            edtAuthName.setText(data.getName());
            edtAuthid.setText(data.getIdCard());
            baseTitleBar.updateTitleText(CommonTitleBar.RIGHT_TEXT, "")
                    .updateElementVisible(CommonTitleBar.RIGHT_TEXT, false);
            // Only a record with a name is published to the shared LiveData; an empty record
            // leaves the shared value unchanged.
            GlobalPara.getInstance().certificationInfoMutableLiveData.setValue(data);
        }
    }

    @Override
    protected void doOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_auth_save:
                String realName = edtAuthName.getText().toString().trim();
                // Unlike the name, the id number is not trimmed, so surrounding spaces count
                // toward its length.
                String idCardNo = edtAuthid.getText().toString();
                //简单模拟个身份证号码校验
                int idLength = idCardNo.length();
                // Only the length is checked: a 15- or 18-character entry passes and, for example,
                // a 17-character entry fails, whatever the characters are.
                boolean idLegal = idLength ==15 || idLength==18;

                // The id is checked before the name, so when both are wrong the id error is shown
                // and that field gets focus.
                if(!idLegal) {
                    showShortToast("请输入正确的身份证号码");
                    edtAuthid.requestFocus();
                    return ;
                }
                if(TextUtils.isEmpty(realName)) {
                    showShortToast("请输入姓名");
                    edtAuthName.requestFocus();
                    return ;
                }

                if(certificationInfo == null) {
                    certificationInfo = new CertificationInfo();
                }
                // The stored record is changed before the request is sent; if the post fails,
                // certificationInfo keeps the new values and the form stays editable.
                certificationInfo.setIdCard(idCardNo);
                certificationInfo.setName(realName);
                hideKeyBoard();
                DialogLoading.showDialog(this);
                // Each press of save observes a new LiveData for that request; the server message
                // is shown for both outcomes.
                userViewModel.postCertificationInfo(certificationInfo).observe(this, new Observer<ApiResponse<BaseRestData<CertificationInfo>>>() {
                    @Override
                    public void onChanged(ApiResponse<BaseRestData<CertificationInfo>> apiResponse) {
                        DialogLoading.cancelDialog();
                        showShortToast(apiResponse.getBizMessage());
                        if(apiResponse.isBizSuccessful()) {
                            // Redraws the card as read-only, hides the save button and publishes
                            // the saved record to GlobalPara.
                            updateCertificationInfo(certificationInfo);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public void onClickTitle(int titleId, View view) {
        // The base handler runs first, then the RIGHT_TEXT case is handled here.
        super.onClickTitle(titleId, view);
        // RIGHT_TEXT is the title element set up in updateCertificationInfo; pressing it switches
        // the card into editable form mode.
        if(titleId == CommonTitleBar.RIGHT_TEXT) {
            //可以修改认证信息
            baseTitleBar.updateTitleText(CommonTitleBar.RIGHT_TEXT, "")
                    .updateElementVisible(CommonTitleBar.RIGHT_TEXT, false);
            groupEmpty.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            edtAuthName.setEnabled(true);
            edtAuthid.setEnabled(true);
            // Focus goes to the name field so the user can start editing at once.
            edtAuthName.requestFocus();
        }
    }
}
