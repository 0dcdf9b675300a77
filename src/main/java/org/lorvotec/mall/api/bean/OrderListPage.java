/*
 * Page of the member's orders: the page number, the page count and a list of orders. Each order
 * carries ids, shop, status, total, postage and quantity, plus its product lines and its waybills.
 * Each product line can hold a comment built locally: setters fill the comment's product fields,
 * content and star, and up to three picture urls go into slots. Those slots are joined into one
 * comma-separated pics string on every change. The order, line and comment types are Serializable,
 * and the order detail's line reuses this comment type by extending it.
 */
package org.lorvotec.mall.api.bean;

import java.io.Serializable;
import java.util.List;

/**
 * class: OrderListPage.java
 * package: org.lorvotec.mall.api.bean
 * describe: 我的订单分页数据
 */
public class OrderListPage {
    private int pageNum;
    private int totalPage;
    /**
     * Null when unset; getList returns this same list object.
     */
    private List<OrderReturnDto> list;

    public int getPageNum() {
        return pageNum;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<OrderReturnDto> getList() {
        return list;
    }

    /**
     * 订单列表中的一个订单
     */
    public static class OrderReturnDto implements Serializable {
        private int orderId;
        private String orderSn;
        private int shopId;
        private String shopName;
        /**
         * Has a setter, so the held order's status can be changed in place.
         */
        private int status;
        private double totalAmount;
        private double postFee;
        /**
         * totalQuantity is taken as received and is not summed from productList.
         */
        private int totalQuantity;
        private List<ProductDto> productList;
        private List<OrderExpressDto> expressList;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getPostFee() {
            return postFee;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        public List<ProductDto> getProductList() {
            return productList;
        }

        public List<OrderExpressDto> getExpressList() {
            return expressList;
        }

        /**
         * 订单的一个快递单
         */
        public static class OrderExpressDto implements Serializable {
            /**
             * Same fields as the order detail's waybill type, but a separate class.
             */
            private String deliverySn;
            private String deliveryCompany;

            public String getDeliverySn() {
                return deliverySn;
            }

            public String getDeliveryCompany() {
                return deliveryCompany;
            }
        }

        /**
         * 订单中的一件商品; commentBean 为评价时在本地填写的内容
         */
        public static class ProductDto implements Serializable {
            private int productId;
            private String productName;
            private String productImage;
            private String productSpecsStr;
            /**
             * amount and quantity are stored as received; amount is not recomputed from quantity.
             */
            private double amount;
            private int quantity;
            /**
             * Starts null until setCommentBean is called; the getter returns the same object, so
             * edits through it reach this line.
             */
            private ProductCommentBean commentBean;

            public int getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductSpecsStr() {
                return productSpecsStr;
            }

            public double getAmount() {
                return amount;
            }

            public int getQuantity() {
                return quantity;
            }

            public ProductCommentBean getCommentBean() {
                return commentBean;
            }

            public void setCommentBean(ProductCommentBean commentBean) {
                this.commentBean = commentBean;
            }

            /**
             * 对一件商品的评价; 最多三张图片
             */
            public static class ProductCommentBean implements Serializable {
                /**
                 * The product's id, name, specs, picture and price have setters but no getters,
                 * and nothing in this class reads them.
                 */
                private int productId;
                private String productName;
                private String productSpecs;
                private String productPic;
                private double productPrice;
                private String content;
                /**
                 * Starts at 5 rather than 0, so a comment whose star is never set keeps 5; setStar
                 * accepts any int with no range check.
                 */
                private int star = 5;
                /**
                 * Written only by addCommentPic and never set directly; it holds the filled slots
                 * joined with commas, so slots {a, null, c} give "a,c".
                 */
                private String pics;

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductSpecs(String productSpecs) {
                    this.productSpecs = productSpecs;
                }

                public void setProductPic(String productPic) {
                    this.productPic = productPic;
                }

                public void setProductPrice(double productPrice) {
                    this.productPrice = productPrice;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getStar() {
                    return star;
                }

                public void setStar(int star) {
                    this.star = star;
                }

            /**
             * Number of picture slots: getPicsArray sizes its array with it, and addCommentPic
             * ignores any index outside 0 to PIC_SLOT_COUNT - 1.
             */
            private static final int PIC_SLOT_COUNT = 3;

            /**
             * Picture urls by slot (three slots); not sent, pics is.
             */
            private transient String[] picsArray;

            /**
             * The picture url of each of the three slots, null for an empty slot.
             */
            public String[] getPicsArray() {
                // Created on first use rather than at field initialization; because the field is
                // transient, Java deserialization leaves it null, and this check then builds three
                // empty slots.
                if (picsArray == null) {
                    picsArray = new String[PIC_SLOT_COUNT];
                }
                // Returns the array itself, so writing into it changes the slots but does not
                // refresh pics; only addCommentPic does that.
                return picsArray;
            }

            /**
             * Puts url into slot index (0 to 2), null to empty it, and refreshes pics, the filled slots
             * joined with commas.
             */
            public void addCommentPic(int index, String url) {
                // Going through getPicsArray makes sure the array exists before it is indexed.
                String[] slots = getPicsArray();
                // An out-of-range index is ignored silently, and neither the slot nor pics
                // changes.
                if (index < 0 || index >= slots.length) {
                    return;
                }
                // A null url clears the slot, and the other slots keep their places, since this is
                // an array store and not a list removal.
                slots[index] = url;
                // pics is rebuilt from scratch on every call, skipping null and empty slots; slots
                // {"u1", null, "u3"} give "u1,u3", and all-empty slots give a zero-length pics.
                StringBuilder sb = new StringBuilder();
                for (String slot : slots) {
                    if (slot != null && !slot.isEmpty()) {
                        // A comma goes only before the second and later kept urls, so pics never
                        // starts or ends with one.
                        if (sb.length() > 0) {
                            sb.append(',');
                        }
                        sb.append(slot);
                    }
                }
                pics = sb.toString();
            }
            }
        }
    }
}
