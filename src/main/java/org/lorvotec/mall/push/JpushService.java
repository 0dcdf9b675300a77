/*
 * Subclasses the JPush common service without adding or overriding any behavior.
 */
package org.lorvotec.mall.push;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
