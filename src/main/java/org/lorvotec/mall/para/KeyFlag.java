/*
 * Shared string keys and int sentinels. KEY_LOGIN_SUCCEED and the KEY_SP_* keys name values held
 * by GlobalPara's SpLiveData fields, and the invalid-id and error-code sentinels use
 * Integer.MIN_VALUE.
 */
package org.lorvotec.mall.para;

public interface KeyFlag {
    int DEFAULT_ERROR_CODE = Integer.MIN_VALUE;
    String KEY_NAME = "key_name";
    String KEY_TYPE = "key_type";
    String KEY_INFO = "key_info";
    String KEY_PAGE_TITLE = "key_page_title";
    String KEY_STATUS = "key_status";
    String KEY_PRODUCTID = "key_productId";
    String KEY_ID = "key_ID";
    String KEY_INDEX="key_index";
    String KEY_ORDER_SN = "key_ordersn";
    int SHOP_ID_INVALID = Integer.MIN_VALUE;
    String KEY_SHOPID = "key_shopId";

    int PRODUCT_ID_INVALID = Integer.MIN_VALUE;
    int PAGE_SIZE = 10;

    String KEY_SP_HEADER_TOKEN = "token";
    String KEY_SP_CERTIFICATION_INFO="certification_info";
    String KEY_SP_USER_INFO = "user_info";
    String KEY_SP_DEFAULT_ADDRESS = "default_address";
    String KEY_LOGIN_SUCCEED = "KEY_LOGIN_SUCCEED";
    String KEY_REFUND_ID = "key_refundid";
    String DREAM_RANK = "dream_rank";

    String KEY_PRODUCT_SELF_TYPE = "key_product_self_type";
}
