/*
 * Dialog that collects a payment password, optionally above a summary of an amount and a remaining
 * balance. newInstance packs the mode, the two amounts and two labels into arguments.
 * onViewCreated unpacks them with defaults into the data binding and hides the summary rows in
 * simple mode. Each change in the password field goes to the listener set through
 * setOnTextChangeListener, and the dialog dismisses itself once the input reaches the length the
 * field reports. Clicks routed through the binding either close the dialog or open the password
 * setting screen.
 */
package org.lorvotec.mall.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.lorvotec.mall.R;
import org.lorvotec.mall.databinding.DialogPayPasswordBinding;
import org.lorvotec.mall.ui.activity.PayPwdSettingActivity;
import org.lorvotec.mall.ui.widget.PwdEditText;

public class PayPwdDialog extends DialogFragment implements View.OnClickListener {
    public static final String IS_SIMPLE="is_simple";
    public static final String KEY_BALANCE="key_balance";
    public static final String KEY_WITHDRAW="key_withdraw";
    public static final String KEY_REST_TIP="key_rest_tip";
    public static final String KEY_SUB_TITLE_TIP="KEY_SUB_TITLE_TIP";
    /**
     * Optional caller callback; when null, a complete input still dismisses the dialog.
     */
    private PwdEditText.OnTextChangeListener listener;
    DialogPayPasswordBinding databinding;
    /**
     * When simpleDialog is true the amount and balance rows are hidden. tip labels the amount row
     * and restTip labels the balance row.
     */
    public static PayPwdDialog newInstance(boolean simpleDialog,double balance,double withdraw,String tip,String restTip) {

        Bundle args = new Bundle();
        args.putBoolean(IS_SIMPLE,simpleDialog);
        args.putDouble(KEY_BALANCE,balance);
        args.putDouble(KEY_WITHDRAW,withdraw);
        args.putString(KEY_SUB_TITLE_TIP,tip);
        args.putString(KEY_REST_TIP,restTip);
        PayPwdDialog fragment = new PayPwdDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        databinding=DataBindingUtil.inflate(inflater, R.layout.dialog_pay_password,container,false);

        return databinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        double balance=0;
        double withdrawAmount=0;
        boolean simpleMode=false;
        // These defaults survive only when the matching key is absent or maps to null, since
        // Bundle.getString falls back to them in just those cases.
        String dialogTip="提现金额";
        String restTip="余额";
        Bundle args=getArguments();
        if(args!=null){
            simpleMode=args.getBoolean(IS_SIMPLE,false);
            balance=args.getDouble(KEY_BALANCE,0);
            withdrawAmount=args.getDouble(KEY_WITHDRAW,0);
            dialogTip=args.getString(KEY_SUB_TITLE_TIP,dialogTip);
            restTip=args.getString(KEY_REST_TIP,restTip);
        } else {
            // Arguments are required, so a dialog created without newInstance fails here rather
            // than showing zero amounts.
            throw new IllegalArgumentException("参数错误:需要传入余额和提现额");
        }
        // An exact match on this label swaps the balance icon; any other label keeps the layout's
        // default icon.
        if(restTip.equals("善心值余额")){
            databinding.ivDialogBalance.setImageResource(R.mipmap.icon_red_love1);
        }
        // The summary views are hidden here, but the values below are still bound to them.
        if(simpleMode){
            showSimpleDialog();
        }
        databinding.setBalance(balance);
        databinding.setWithdrawAmount(withdrawAmount);
        databinding.setDialogTip(dialogTip);
        databinding.setRestTip(restTip);
        databinding.setClickHandler(this);
        // Focus goes to the password field so typing starts there at once.
        databinding.pwdDialog.requestFocus();
        databinding.pwdDialog.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String inputPwd, int length) {
                if(listener!=null){
                    listener.onTextChange(inputPwd,length);
                }
                // In this callback, length is the expected password length. The listener is called
                // before dismiss, so it gets the complete input while the dialog is still showing.
                if(inputPwd.length()==length){
                    dismiss();
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained, as in newInstance(...).setOnTextChangeListener(l).
     */
    public PayPwdDialog setOnTextChangeListener(PwdEditText.OnTextChangeListener onTextChangeListener){
        this.listener=onTextChangeListener;
        return this;
    }

    private void showSimpleDialog(){
        databinding.tvDialogAmount.setVisibility(View.GONE);
        databinding.dividerDialog.setVisibility(View.GONE);
        databinding.ivDialogBalance.setVisibility(View.GONE);
        databinding.tvDialogBalance.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.tv_dialog_forget_pwd:
                // The activity can be null once the dialog is detached, and a finishing activity
                // should not launch a new screen.
                FragmentActivity activity=getActivity();
                if(activity!=null&&!activity.isFinishing()){
                    PayPwdSettingActivity.start(activity,true);
                }
                break;
        }
    }
}
