/*
 * Shows a bottom popup where the user picks one of the pay type codes "ali_app", "wx_app" or
 * "balance" for an amount, hands that choice to a caller's listener, and also offers a countdown
 * loading dialog. onAttach initializes the WeChat and Alipay managers and registers them with
 * PayManager. showPayPopWindow builds the popup once through initPayPopWindow, fills in the
 * amounts, shows it and dims the host window; dismissing it restores full opacity. The selected
 * code lives in payType, is written only by updatePayTypeChoose, and is read by the confirm button
 * together with the amount saved at show time. onDetach closes the loading dialog and stops any
 * running countdown.
 */
package org.lorvotec.mall.ui.fragment;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.R;
import org.lorvotec.mall.ui.widget.DialogLoading;
import org.lorvotec.mall.util.NumberUtil;
import org.dalreren.alipaywrapper.AliPayManager;
import org.dalreren.basepaywrapper.PayManager;
import org.dalreren.basepaywrapper.bean.PayType;
import org.dalreren.transfragment_lib.BaseTransFragment;
import org.dalreren.wechatpaywrapper.WechatPayManager;

/**
 * 支付方式选择界面
 */
public class TransPayFragment extends BaseTransFragment {

    /**
     * Built on first show and reused afterwards; its dismiss listener restores the window alpha
     * whichever way the popup closes.
     */
    private PopupWindow popupWindow;
    private Button btnPopConfirm;
    private ImageView ivPopWechat, ivPopAlipay, ivPopBalance;
    private TextView tvBalanceTip, tvPopPayAmount, tvFreight;
    /**
     * Pay type code sent to the listener: "ali_app", "wx_app" or "balance". It starts as "ali_app"
     * and changes only through updatePayTypeChoose.
     */
    private String payType = "ali_app";
    /**
     * At most one countdown runs at a time: showCountdownDialog cancels the previous one, onFinish
     * clears this field, and onDetach cancels it.
     */
    private CountDownTimer countDownTimer;
    private IOnConfirmPayTypeListener onConfirmPayTypeListener;
    /**
     * amount and balance hold the values from the latest showPayPopWindow call; amount is the
     * value that confirm reports.
     */
    private double amount;
    private double balance;

    /**
     * True between onAttach and onDetach; backgroundAlpha does nothing outside that span.
     */
    private boolean isAttached = false;


    /**
     * Runs on every attach. It initializes both managers with the application context and
     * registers each under its PayType, so PayManager can dispatch by type.
     */
    private void initPayType() {
        final Application application = MallApplication.getApplication();
        //微信支付初始化
        WechatPayManager.INSTANCE.init(application, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        //支付宝支付初始化
        AliPayManager.INSTANCE.init(application, null, null);

        //注册支付方式
        PayManager.INSTANCE.registerPayType(PayType.WechatPay.INSTANCE, WechatPayManager.INSTANCE)
                           .registerPayType(PayType.AliPay.INSTANCE, AliPayManager.INSTANCE);
    }

    public interface IOnConfirmPayTypeListener {
        void onChoosePayType(String payType, double amount);
    }

    /**
     * Builds the popup on the first call only; later calls do nothing, so the views and listeners
     * wired here persist across shows.
     */
    private void initPayPopWindow() {
        if (popupWindow == null) {
            View contentView = getLayoutInflater().inflate(R.layout.pop_choose_pay_type, null);
            ColorDrawable dw = new ColorDrawable(0x00FFFFFF);
            // Passing true as the focusable argument lets the popup take focus while it is open.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 设置动画效果
            popupWindow.setAnimationStyle(R.style.BottomFadeInOut);

            // The background drawable's alpha byte is zero, so it draws nothing visible behind the
            // content.
            popupWindow.setBackgroundDrawable(dw);
            popupWindow.setOnDismissListener(() -> backgroundAlpha(1f));

            ImageView ivPopBack = contentView.findViewById(R.id.iv_pop_back);

            tvPopPayAmount = contentView.findViewById(R.id.tv_pop_total_pay_amount);
            tvFreight = contentView.findViewById(R.id.tv_freight);
            tvBalanceTip = contentView.findViewById(R.id.tv_pop_balance_tip);

            ivPopAlipay = contentView.findViewById(R.id.iv_pop_alipay_checked);
            ivPopWechat = contentView.findViewById(R.id.iv_pop_wechat_checked);
            ivPopBalance = contentView.findViewById(R.id.iv_pop_balance_checked);

            // Marks "ali_app" as selected when the popup is first built. Because this runs only
            // once, a reopened popup keeps the last choice.
            updatePayTypeChoose(null, "ali_app");
            ivPopAlipay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePayTypeChoose(ivPopAlipay, "ali_app");
                }
            });
            ivPopWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePayTypeChoose(ivPopWechat, "wx_app");
                }
            });
            ivPopBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updatePayTypeChoose(ivPopBalance, "balance");
                }
            });
            btnPopConfirm = contentView.findViewById(R.id.btn_pop_confirm);
            btnPopConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the current payType with the amount saved by the latest show.
                    // Without a listener the popup still closes.
                    if (onConfirmPayTypeListener != null) {
                        onConfirmPayTypeListener.onChoosePayType(payType, amount);
                    }
                    popupWindow.dismiss();
                }
            });
            ivPopBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * 结算时选择付款金额和支付方式
     */
    public void showPayPopWindow(View anchor, double balance, double amount, IOnConfirmPayTypeListener onConfirmPayTypeListener) {
        // Stores the listener and amounts in fields before building, because the confirm handler
        // is created only once and reads them through those fields.
        this.onConfirmPayTypeListener = onConfirmPayTypeListener;
        this.amount = amount;
        this.balance = balance;

        initPayPopWindow();

        // Both labels show ¥ followed by the result of NumberUtil.toFix, with 2 passed as the
        // digit argument.
        tvPopPayAmount.setText(String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(amount, 2)));
        tvBalanceTip.setText(String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(balance, 2)));

        // Shows the popup at the bottom of the anchor's window, then dims the host window to half
        // opacity until dismiss.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 支付时选择付款金额和支付方式
     */
    public void showPayPopWindow(View anchor, double balance, double amount,double freight, IOnConfirmPayTypeListener onConfirmPayTypeListener) {
        this.onConfirmPayTypeListener = onConfirmPayTypeListener;
        this.amount = amount;
        this.balance = balance;

        initPayPopWindow();

        tvPopPayAmount.setText(String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(amount, 2)));
        // Only this overload writes the freight label, wrapping the formatted value in parentheses
        // after 运费:.
        tvFreight.setText("(运费:"+String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(freight, 2))+")");
        tvBalanceTip.setText(String.format(Locale.CHINA, "¥%s", NumberUtil.toFix(balance, 2)));

        popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * Stores the code and refreshes all three icons: the view whose code matches gets
     * fenlei_quanxuan and the rest get fenlei_weixuan. For example, "wx_app" leaves only
     * ivPopWechat with fenlei_quanxuan. The null checks allow calls before the views exist.
     */
    private void updatePayTypeChoose(ImageView choosed, String currentType) {
        payType = currentType;
        if (ivPopAlipay != null) {
            ivPopAlipay.setImageResource(payType.equals("ali_app") ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
        }
        if (ivPopWechat != null) {
            ivPopWechat.setImageResource(payType.equals("wx_app") ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
        }
        if (ivPopBalance != null) {
            ivPopBalance.setImageResource(payType.equals("balance") ? R.mipmap.fenlei_quanxuan : R.mipmap.fenlei_weixuan);
        }
    }


    //控制窗口背景
    private void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha: 0.5 when showing and 1 on dismiss. It is skipped when
        // detached or when there is no activity or window.
        FragmentActivity context = getActivity();
        if (isAttached && context != null) {
            Window window = context.getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = bgAlpha;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
        // Payment setup happens as soon as the fragment attaches, before any popup is shown.
        initPayType();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        isAttached = false;
        // Closes any loading dialog and cancels the countdown, so its onFinish runnable does not
        // run after detach.
        DialogLoading.cancelDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 显示读秒对话框
     *
     * @param countdownTime     延迟时间,单位s
     * @param outsideTouchable  是否允许外界点击取消
     * @param doAfterTickFinish 关闭后附属的待执行方法
     */

    public void showCountdownDialog(int countdownTime, boolean outsideTouchable, final Runnable doAfterTickFinish) {
        // Shows the loading dialog with the full count first; for example, 5 gives 请稍候 5s...
        DialogLoading.showDialog(getActivity(), outsideTouchable);
        DialogLoading.updateText("请稍候 " + countdownTime + "s...");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The total duration is countdownTime converted to milliseconds, with one-second ticks;
        // for example, 3 gives 3000 ms.
        countDownTimer = new CountDownTimer(countdownTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining time into whole seconds, so 2999 ms shows
                // 2s. Ticks under 1000 ms are skipped, so 0s never appears.
                if (millisUntilFinished >= 1000) {
                    DialogLoading.updateText("请稍候 " + millisUntilFinished / 1000 + "s...");
                }
            }

            @Override
            public void onFinish() {
                // Clears the field before closing the dialog and running the callback, so a later
                // onDetach finds no timer to cancel.
                countDownTimer = null;
                DialogLoading.cancelDialog();
                if (doAfterTickFinish != null) {
                    doAfterTickFinish.run();
                }
            }
        };
        countDownTimer.start();
    }
}
