package org.lorvotec.mall.util;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Toast;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.annotation.DreamCityType;
import org.lorvotec.mall.api.bean.RefundStatus;
import org.lorvotec.mall.observer.MallClickableSpan;
import org.lorvotec.mall.observer.OnSpanClickListener;

/**
 * Helpers shared by many screens: threads, toasts, clipboard, policy links, names of codes and
 * the customer-service entry.
 */
public class CommonUtil {

    private static final int POLICY_LINK_COLOR = Color.parseColor("#3163D5");
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Shows a short toast through the application context, from any thread; empty text shows
     * nothing.
     */
    public static void showShortToast(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Runnable show = () -> Toast.makeText(MallApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        if (isMainThread()) {
            show.run();
        } else {
            MAIN_HANDLER.post(show);
        }
    }

    /**
     * Puts the text on the clipboard.
     *
     * @return false when the text is empty or the clipboard is not available
     */
    public static boolean copyToClip(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return false;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) {
            return false;
        }
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }

    /**
     * Opens the URL in the system browser.
     *
     * @return false when the URL is empty or no app can open it
     */
    public static boolean startSystemBrowser(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            MallApplication.getApplication().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * The login page's tip; each 《name》 is a link that passes its text, brackets included, to
     * the listener. The names are keys of GlobalPara.policyNameUrlMap.
     */
    public static SpannableStringBuilder generateLoginPolicy(OnSpanClickListener listener) {
        return generatePolicy("我已阅读并同意", listener, "用户注册协议", "隐私权政策");
    }

    /**
     * The design publishing page's tip, built like {@link #generateLoginPolicy}.
     */
    public static SpannableStringBuilder generatePublishDesignPolicy(OnSpanClickListener listener) {
        return generatePolicy("我已阅读并同意", listener, "个人创意发布规则", "个人创意原创声明", "个人创意独家授权书");
    }

    private static SpannableStringBuilder generatePolicy(String prefix, OnSpanClickListener listener, String... names) {
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix);
        for (int i = 0; i < names.length; i++) {
            if (i > 0) {
                sb.append(i == names.length - 1 ? "和" : "、");
            }
            String link = "《" + names[i] + "》";
            int start = sb.length();
            sb.append(link);
            sb.setSpan(new MallClickableSpan(link, POLICY_LINK_COLOR, listener), start, sb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    /**
     * A price as "¥" plus two decimals, each part at its own size in dp, e.g. 12.5 with sizes
     * 10, 14, 10 shows a small "¥", a large "12" and a small ".50".
     */
    public static SpannableString formatPrice(double price, int symbolSizeDp, int integerSizeDp, int decimalSizeDp) {
        String number = NumberUtil.toFix(price, 2);
        SpannableString ss = new SpannableString("¥" + number);
        int dot = ss.toString().indexOf('.');
        int intEnd = dot < 0 ? ss.length() : dot;
        ss.setSpan(new AbsoluteSizeSpan(symbolSizeDp, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(integerSizeDp, true), 1, intEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (intEnd < ss.length()) {
            ss.setSpan(new AbsoluteSizeSpan(decimalSizeDp, true), intEnd, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Name of a dream-city type (see DreamCityType), "未知" for others.
     */
    public static String getDreamTypeName(int dreamType) {
        switch (dreamType) {
            case DreamCityType.LITTLE_WISH:
                return "小心愿";
            case DreamCityType.BUSINESS_DREAM:
                return "创业梦想";
            case DreamCityType.HELP:
                return "求助";
            case DreamCityType.DREAM_ACT:
                return "圆梦";
            default:
                return "未知";
        }
    }

    /**
     * Name of a refund status (see RefundStatus), "" for others.
     */
    public static String getRefundStatusName(int status) {
        switch (status) {
            case RefundStatus.REFUNDING:
                return "退款中";
            case RefundStatus.AGREED:
                return "退款成功";
            case RefundStatus.REFUSED:
                return "退款拒绝";
            default:
                return "";
        }
    }

    /**
     * Opens the customer-service chat. The chat SDK (7moor) is not part of this build, so the user
     * is told that online service is unavailable.
     */
    public static void startKFChat(Context context) {
        showShortToast("在线客服暂不可用，请稍后再试");
    }

    /**
     * Opens the customer-service chat about a product. Without the chat SDK it behaves like
     * {@link #startKFChat(Context)}; the product details are not sent anywhere.
     */
    public static void startKFChatProduct(Context context, String pic, String name, String attr,
                                          String price, String link) {
        startKFChat(context);
    }
}
