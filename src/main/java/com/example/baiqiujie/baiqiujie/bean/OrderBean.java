/*
 * Holds one page of orders. Each row has its ids, status and refund fields, prices, payment type,
 * timestamps and address-change values, receiver details split into province, city, area and
 * street, and its goods lines with their own refund fields. Every field is read-only. Row and line
 * types are static nested classes, so serializing a row does not need OrderBean or DataBean to be
 * Serializable.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders (GET /order, GET /searchOrder). Rows and their goods lines travel between
 * screens as Serializable extras ("rows"). Times are epoch milliseconds.
 */
public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
         * removing a field changes it, which breaks reading back any copy serialized before the
         * change.
         */
        public static class RowsBean implements Serializable {

            private String orderId;
            private String orderCode;
            /**
             * status, refundStatus and reFundType are free text, and the code here has no fixed
             * set of values for them.
             */
            private String status;
            private String refundStatus;
            private String reFundType;
            /**
             * Money values are doubles kept separately, and nothing here combines price with
             * postFee. Doubles carry binary rounding, so format to two decimals before display.
             */
            private double reFundPirce;
            private double price;
            private double postFee;
            private int count;
            private String payType;
            /**
             * These longs read 0 when never assigned. The time left until expireTime is expireTime
             * minus the current time in ms; an expireTime 900000 ms ahead is 15 minutes.
             */
            private long createTime;
            private long payedTime;
            private long expireTime;
            private long expireUpdateAddressTime;
            /**
             * updateAddress is an int and delayedOnce a boolean, and nothing here changes either
             * of them.
             */
            private int updateAddress;
            private boolean delayedOnce;
            private String receiverName;
            private String receiverTelephone;
            private String addressProvince;
            private String addressCity;
            private String addressArea;
            private String address;
            /**
             * Null if never assigned, so check it before looping. Each line is Serializable, so
             * the whole row serializes with its goods.
             */
            private List<GoodsListBean> goodsList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public String getStatus() {
                return status;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public String getReFundType() {
                return reFundType;
            }

            public double getReFundPirce() {
                return reFundPirce;
            }

            public double getPrice() {
                return price;
            }

            public double getPostFee() {
                return postFee;
            }

            public int getCount() {
                return count;
            }

            public String getPayType() {
                return payType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getPayedTime() {
                return payedTime;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public long getExpireUpdateAddressTime() {
                return expireUpdateAddressTime;
            }

            public int getUpdateAddress() {
                return updateAddress;
            }

            public boolean isDelayedOnce() {
                return delayedOnce;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverTelephone() {
                return receiverTelephone;
            }

            public String getAddressProvince() {
                return addressProvince;
            }

            public String getAddressCity() {
                return addressCity;
            }

            public String getAddressArea() {
                return addressArea;
            }

            public String getAddress() {
                return address;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean implements Serializable {

                private String goodsId;
                private String goodsName;
                private String goodsPic;
                private String specTitle;
                private double price;
                private int count;
                /**
                 * refundState is text and refundCount an int per line. The fields allow lines of
                 * one order to sit in different refund states, and a line to show a refundCount
                 * below its count, such as 1 of 3.
                 */
                private String refundState;
                private int refundCount;
                /**
                 * refundId and reason are strings that read null when never assigned.
                 */
                private String refundId;
                private String reason;

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getGoodsPic() {
                    return goodsPic;
                }

                public String getSpecTitle() {
                    return specTitle;
                }

                public double getPrice() {
                    return price;
                }

                public int getCount() {
                    return count;
                }

                public String getRefundState() {
                    return refundState;
                }

                public int getRefundCount() {
                    return refundCount;
                }

                public String getRefundId() {
                    return refundId;
                }

                public String getReason() {
                    return reason;
                }
            }
        }
    }
}
