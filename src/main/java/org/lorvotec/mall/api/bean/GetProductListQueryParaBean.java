/*
 * Builds the query map for a product list request. Callers chain setters, each of which returns
 * this, to set filters. Ids start at a sentinel, strings start empty, and the tri-state filters
 * start at BooleanType.UNSPECIAL. toMap puts in only the filters that are set. The flag setters
 * take an enable switch and a click count, and map the count through getClickCountType, so
 * repeated taps cycle a filter through three states.
 */
package org.lorvotec.mall.api.bean;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.lorvotec.mall.annotation.BooleanType;
import org.lorvotec.mall.annotation.ProductPageType;

/**
 * class: GetProductListQueryParaBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品请求参数封装类
 */

public class GetProductListQueryParaBean {
    //未指定的id
    private static final long UNSPECIAL = Integer.MIN_VALUE;

    //页大小
    private int pageSize = 10;
    //默认查询所以商品
    private String name = "";
    //编辑指定
    private String productSn = "";

    /**
     * Ids are compared with UNSPECIAL, which is Integer.MIN_VALUE widened to long. A real id equal
     * to that value would be left out of the map.
     */
    private long categoryId = UNSPECIAL;
    private long brandId = UNSPECIAL;
    private long shopId = UNSPECIAL;
    /**
     * selfType starts at ProductPageType.UNSPECIAL (0). Unlike the other filters, it is always put
     * into the map.
     */
    private int selfType = ProductPageType.UNSPECIAL;
    //默认无限制
    private int saleSort = BooleanType.UNSPECIAL;
    //默认无限制0:不是新品 1:是新品 无限制
    private int newStatus = BooleanType.UNSPECIAL;
    //默认无限制0:无优惠权 1:有优惠券 无限制
    private int hasCoupon = BooleanType.UNSPECIAL;
    //默认无限制 评论数0:降序 1:升序 无限制
    private int commentSort = BooleanType.UNSPECIAL;

    //默认无限制
    private int priceSort = BooleanType.UNSPECIAL;

    public GetProductListQueryParaBean() {
    }

    public GetProductListQueryParaBean setPageSize(int pageSize) {
        // A size of zero or less is ignored and the previous size is kept (10 by default). As a
        // result, toMap's pageSize > 0 check always passes.
        if (pageSize > 0) this.pageSize = pageSize;
        return this;
    }

    /**
     * A null or empty name makes toMap leave out the name key, because TextUtils.isEmpty treats
     * both as empty.
     */
    public GetProductListQueryParaBean setName(String name) {
        this.name = name;
        return this;
    }

    public GetProductListQueryParaBean setProductSn(String productSn) {
        this.productSn = productSn;
        return this;
    }

    public GetProductListQueryParaBean setCategoryId(long categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public GetProductListQueryParaBean setBrandId(long brandId) {
        this.brandId = brandId;
        return this;
    }

    public GetProductListQueryParaBean setShopId(long shopId) {
        this.shopId = shopId;
        return this;
    }

    public GetProductListQueryParaBean setSelfType(@ProductPageType int selfType) {
        this.selfType = selfType;
        return this;
    }

    /**
     * Writes the same selfType field as setSelfType, so whichever of the two is called last wins.
     */
    public GetProductListQueryParaBean setMemberPageType(@ProductPageType int memberPageType) {
        this.selfType = memberPageType;
        return this;
    }


    public GetProductListQueryParaBean setNewStatus(boolean enable, @BooleanType int newStatus) {
        // If enable is false, the filter is cleared whatever the count. If enable is true, count 3
        // gives TRUE, 4 gives FALSE, and 5 clears the filter.
        this.newStatus = enable ? getClickCountType(newStatus) : BooleanType.UNSPECIAL;
        return this;
    }

    public GetProductListQueryParaBean setHasCoupon(boolean enable, @BooleanType int hasCoupon) {
        this.hasCoupon = enable ? getClickCountType(hasCoupon) : BooleanType.UNSPECIAL;
        return this;
    }

    public GetProductListQueryParaBean setCommentSort(boolean enable, @BooleanType int commentSort) {
        this.commentSort = enable ? getClickCountType(commentSort) : BooleanType.UNSPECIAL;
        return this;
    }

    public GetProductListQueryParaBean setSaleSort(boolean enable, @BooleanType int saleSort) {
        this.saleSort = enable ? getClickCountType(saleSort) : BooleanType.UNSPECIAL;
        return this;
    }

    public GetProductListQueryParaBean setPriceSort(boolean enable, @BooleanType int priceSort) {
        this.priceSort = enable ? getClickCountType(priceSort) : BooleanType.UNSPECIAL;
        return this;
    }

    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        if (pageSize > 0) map.put("pageSize", pageSize);
        if (!TextUtils.isEmpty(name)) map.put("name", name);
        if (!TextUtils.isEmpty(productSn)) map.put("productSn", productSn);
        if (categoryId != UNSPECIAL) map.put("categoryId", categoryId);
        if (brandId != UNSPECIAL) map.put("brandId", brandId);
        if (shopId != UNSPECIAL) map.put("shopId", shopId);
        map.put("selfType", selfType);


        // newStatus, hasCoupon and commentSort are sent as "1" or "0", while saleSort and
        // priceSort below are sent as "true" or "false". Any stored value that is neither TRUE nor
        // UNSPECIAL becomes the false form.
        if (newStatus != BooleanType.UNSPECIAL) {
            //return String = "0" or "1"
            String newStatusStr = BooleanType.TRUE == newStatus ? "1" : "0";
            map.put("newStatus", newStatusStr);
        }
        if (hasCoupon != BooleanType.UNSPECIAL) {
            String hasCouponStr = BooleanType.TRUE == hasCoupon ? "1" : "0";
            map.put("hasCoupon", hasCouponStr);
        }

        if (commentSort != BooleanType.UNSPECIAL) {
            String commentSortStr = BooleanType.TRUE == commentSort ? "1" : "0";
            map.put("commentSort", commentSortStr);
        }

        if (saleSort != BooleanType.UNSPECIAL) {
            String sortStr = BooleanType.TRUE == saleSort ? "true" : "false";
            map.put("saleSort", sortStr);
        }

        if (priceSort != BooleanType.UNSPECIAL) {
            //true or false
            String priceSortStr = BooleanType.TRUE == priceSort ? "true" : "false";
            map.put("priceSort", priceSortStr);
        }
        return map;
    }

    private int getClickCountType(int clickCount) {
        // The remainder of the count divided by 3 picks the state: 0 gives TRUE, 1 gives FALSE,
        // and 2 gives unset. A negative count gives a negative remainder (for example, -1 % 3 is
        // -1), which falls to default and also clears the filter.
        switch (clickCount % 3) {
            case 0:
                return BooleanType.TRUE;

            case 1:
                return BooleanType.FALSE;
            case 2:
            default:
                return BooleanType.UNSPECIAL;

        }
    }
}
