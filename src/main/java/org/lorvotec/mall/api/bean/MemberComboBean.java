/*
 * Read-only page of member products: the page number, the page count and the items. Each item
 * carries a product id, the owning shop's id, a name, a picture, a current and an original price,
 * and a sale count.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: MemberComboBean.java
 * package: org.lorvotec.mall.api.bean
 * describe: 会员商品分页数据
 */
public class MemberComboBean {
    private int pageNum;
    private int totalPage;
    /**
     * Null when unset; getList returns this same list object rather than a copy.
     */
    private List<ListBean> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一件会员商品
     */
    public static class ListBean {
        private int id;
        private int shopId;
        private String name;
        private String pic;
        private double price;
        /**
         * originalPrice sits beside price so both can be shown; this class checks no relation
         * between the two.
         */
        private double originalPrice;
        private int sale;

        public int getId() {
            return id;
        }

        public int getShopId() {
            return shopId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public double getPrice() {
            return price;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public int getSale() {
            return sale;
        }
    }
}
