// Part of the stand-in mall server: the user centre, addresses, messages, income, referral and area managers (IUserService, IProductService).
package org.lorvotec.mall.server;

class UserCenterCalls {
    static void register(MallServer server) {
    }
}
