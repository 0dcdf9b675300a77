/*
 * Product detail as received: texts, pictures, an html body, a link, prices, sale and stock
 * counts, days left, a coupon, the spec attributes and the sku list. Each attribute keeps its
 * options as one comma-joined string, split on demand, plus a selected index that the caller sets.
 * Each sku holds spec values sp1 to sp3 with its own price and picture; matching chosen values to
 * a sku is not done here.
 */
package org.lorvotec.mall.api.bean;

import java.util.List;

/**
 * class: ProductDetailInfo.java
 * package: org.lorvotec.mall.api.bean
 * describe: 商品详情
 */
public class ProductDetailInfo {
    private String name;
    private String pic;
    /**
     * albumPics is one string, not a list, and no splitting happens in this class.
     */
    private String albumPics;
    private String description;
    private String detailHtml;
    private String link;
    private double price;
    private double originalPrice;
    private int sale;
    private int stock;
    /**
     * leftDays is an int as received, and nothing here counts it down.
     */
    private int leftDays;
    /**
     * Can be null as well as carry an idX of 0, so callers check the reference before reading the
     * id.
     */
    private CouponBean coupon;
    private List<AttributeListBean> attributeList;
    private List<SkuStockListBean> skuStockList;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public String getDescription() {
        return description;
    }

    public String getDetailHtml() {
        return detailHtml;
    }

    public String getLink() {
        return link;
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

    public int getStock() {
        return stock;
    }

    public int getLeftDays() {
        return leftDays;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<AttributeListBean> getAttributeList() {
        return attributeList;
    }

    public List<SkuStockListBean> getSkuStockList() {
        return skuStockList;
    }

    /**
     * 一项规格: 名称及其可选值(value, 逗号分隔); selectedIndex 为用户选中的值的下标, -1 为未选
     */
    public static class AttributeListBean {
        private String name;
        private String value;
        /**
         * Starts at -1, so an attribute stays unselected until setSelectedIndex is called; no
         * bound check ties the index to the length of getValueArr.
         */
        private int selectedIndex = -1;

        public String getName() {
            return name;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

    /**
     * The values of this attribute, split from value at commas; null when there are none.
     */
    public String[] getValueArr() {
        // A null or zero-length value gives null, not an empty array, so callers must null-check
        // the result.
        if (value == null || value.isEmpty()) {
            return null;
        }
        // String.split drops trailing empty parts: "S,M,L" gives three values and "S,M," gives
        // two, while "S,,L" keeps an empty middle value.
        return value.split(",");
    }
    }

    /**
     * 商品可领的优惠券; idX 为 0 时没有优惠券, receiveYn 为已领取
     */
    public static class CouponBean {
        private int idX;
        private double amount;
        private boolean receiveYn;

        public int getIdX() {
            return idX;
        }

        public double getAmount() {
            return amount;
        }

        public boolean isReceiveYn() {
            return receiveYn;
        }
    }

    /**
     * 一个 sku: 三个规格值 sp1 到 sp3 及其价格、图片
     */
    public static class SkuStockListBean {
        private int id;
        private String sp1;
        private String sp2;
        private String sp3;
        /**
         * A sku's own price, separate from the product-level price; this class does not pick
         * between the two.
         */
        private double price;
        private String pic;

        public int getId() {
            return id;
        }

        public String getSp1() {
            return sp1;
        }

        public String getSp2() {
            return sp2;
        }

        public String getSp3() {
            return sp3;
        }

        public double getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }
}
