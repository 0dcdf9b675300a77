/*
 * Base addresses of the user, product and order APIs; GlobalPara builds its services from the
 * first two.
 */
package org.lorvotec.mall.para;

public interface RestServerUrl {

    String userApi = "https://api.mall.example/api/member-api/";
    String productApi = "https://api.mall.example/api/product-api/";
    String orderApi = "https://api.mall.example/api/order-api/";
}
