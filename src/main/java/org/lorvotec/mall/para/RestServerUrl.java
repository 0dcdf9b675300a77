package org.lorvotec.mall.para;

public interface RestServerUrl {

    String userApi = "http://api.mall.example/api/member-api/";
    String productApi = "http://api.mall.example/api/product-api/";
    String orderApi = "http://api.mall.example/api/order-api/";
}
