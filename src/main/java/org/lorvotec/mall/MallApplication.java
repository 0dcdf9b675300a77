package org.lorvotec.mall;

import android.app.Application;

import org.dalreren.alipaywrapper.AliPayManager;
import org.dalreren.basepaywrapper.PayManager;
import org.dalreren.basepaywrapper.bean.PayType;
import org.dalreren.umeng_wrapper.UmengManager;
import org.dalreren.wechatpaywrapper.WechatPayManager;
import org.lorvotec.mall.util.CrashCanary;
import org.lorvotec.mall.util.MallActivityManager;

/**
 * The app's Application: keeps the process-wide instance and sets up crash logging, payments and
 * the UMeng share/sign-in service.
 */
public class MallApplication extends Application {
    private static MallApplication application;

    /**
     * The running Application, set in {@link #onCreate()}.
     */
    public static MallApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so every step below, and anything it starts, can already call
        // getApplication().
        application = this;
        // Registered before any activity is created, so the manager sees every one.
        registerActivityLifecycleCallbacks(MallActivityManager.getInstance());
        CrashCanary.install(this);
        initPay();
        UmengManager.INSTANCE.init(this);
    }

    /**
     * Sets up the WeChat and Alipay backends and registers them with PayManager.
     */
    private void initPay() {
        // Both backends are initialised before they are registered, because pay() reports NOT_INIT
        // for a registered manager that is not initialised.
        WechatPayManager.INSTANCE.init(this, null, null);
        AliPayManager.INSTANCE.init(this, null, null);
        PayManager.INSTANCE.registerPayType(PayType.WechatPay.INSTANCE, WechatPayManager.INSTANCE)
                .registerPayType(PayType.AliPay.INSTANCE, AliPayManager.INSTANCE);
    }
}
