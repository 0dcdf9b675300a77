/*
 * Holds one page of product summaries from a list response: the current page number, the total
 * page count and the items on that page.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: ProductPageListBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品分页数据
 */
public class ProductPageListBean {
    private int pageNum;
    private int totalPage;
    private List<ProductBriefInfo> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ProductBriefInfo> getList() {
        return list;
    }
}
