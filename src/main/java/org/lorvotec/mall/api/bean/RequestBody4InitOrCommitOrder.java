/*
 * Collects everything the order init and submit requests need, and Gson can serialize the same
 * instance for either call. A direct purchase uses directBuy, productSkuId and productNum. A cart
 * checkout fills productSkuIds through addProductSkuId. Per-product notes and pickup types are
 * keyed by spuId.
 */
package org.lorvotec.mall.api.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 下单对应的请求body
 *
 */
public class RequestBody4InitOrCommitOrder {
    /**
     * 是立即购买情况下
     */
    private boolean directBuy = false;
    /**
     * 立即购买的数量，如果是空，表示不是立即购买
     */
    private int productNum = 0;
    /**
     * 立即购买的商品skuId，如果是空，表示不是立即购买
     */
    private int productSkuId = 0;
    /**
     * 从购物车下单时的商品skuId列表，如果是空，表示不是从购物车下单
     */
    private List<Integer> productSkuIds = new ArrayList<>();
    /**
     * {@code key:商品spuId value:用户留言 }
     */
    private Map<Long, String> guestBook = new HashMap<>();
    /**
     * {@code key:商品spuId value:取货方式1.发货,2快递,3自取 }
     */
    private Map<Long, Integer> expressTypeMap = new HashMap<>();
    /**
     * Starts as null rather than an empty list. Gson's default settings leave null fields out of
     * the JSON, so no coupon key is sent until a list is set.
     */
    private List<Integer> couponHistoryIds;
    private int memberReceiveAddressId;
    /**
     * 用户选中的收货地址id
     * @return
     */
    public int getMemberReceiveAddressId() {
        return memberReceiveAddressId;
    }

    public void setMemberReceiveAddressId(int memberReceiveAddressId) {
        this.memberReceiveAddressId = memberReceiveAddressId;
    }
    public List<Integer> getCouponHistoryIds() {
        return couponHistoryIds;
    }

    public void setCouponHistoryIds(List<Integer> couponHistoryIds) {
        this.couponHistoryIds = couponHistoryIds;
    }
    public boolean isDirectBuy() {
        return directBuy;
    }

    public void setDirectBuy(boolean directBuy) {
        this.directBuy = directBuy;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(int productSkuId) {
        this.productSkuId = productSkuId;
    }

    public List<Integer> getProductSkuIds() {
        return productSkuIds;
    }

    public void setProductSkuIds(List<Integer> productSkuIds) {
        this.productSkuIds = productSkuIds;
    }

    public Map<Long, String> getGuestBook() {
        return guestBook;
    }

    public void setGuestBook(Map<Long, String> guestBook) {
        this.guestBook = guestBook;
    }

    public void addComment(long key,String comment){
        // Calling again with the same spuId replaces the earlier message, because the map keeps
        // one value per key.
        guestBook.put(key,comment);
    }

    /**
     * 设置取货方式
     * @param key 商品spuId
     * @param expressType 1.发货,2快递,3自取
     */
    public void addExpress(long key,int expressType){
        // expressTypeMap has no getter, but Gson serializes fields directly, so entries added here
        // still reach the request body.
        expressTypeMap.put(key,expressType);
    }

    public void addProductSkuId(int skuId){
        // Appends without checking for repeats. After setProductSkuIds, the list that was passed
        // in is the one mutated; if null was set, this throws NullPointerException.
        productSkuIds.add(skuId);
    }

}
