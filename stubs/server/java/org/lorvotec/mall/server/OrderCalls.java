// Part of the stand-in mall server: product detail, coupons, cart, orders, payment, logistics, reviews and refunds (IOrderService, IProductService).
package org.lorvotec.mall.server;

class OrderCalls {
    static void register(MallServer server) {
    }
}
