// Stand-in for the WeChat pay wrapper (over the WeChat pay SDK, which can't be had here): see StandInPayManager.
package org.dalreren.wechatpaywrapper

import org.dalreren.basepaywrapper.bean.PayType

/** WeChat pay backend; WeChat's raw result codes: 0 paid, -1 failed. */
object WechatPayManager : StandInPayManager(PayType.WechatPay, "微信支付", "0", "-1")
