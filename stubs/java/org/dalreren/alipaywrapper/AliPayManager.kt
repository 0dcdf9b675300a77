// Stand-in for the Alipay wrapper (over the Alipay SDK, which can't be had here): see StandInPayManager.
package org.dalreren.alipaywrapper

import org.dalreren.basepaywrapper.bean.PayType
import org.dalreren.wechatpaywrapper.StandInPayManager

/** Alipay backend; Alipay's raw result status: 9000 paid, 4000 failed. */
object AliPayManager : StandInPayManager(PayType.AliPay, "支付宝支付", "9000", "4000")
