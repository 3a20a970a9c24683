/*
 * Holds a list of sales orders. Each has buyer name and avatar, order code and status, a
 * commission level and a preformatted time, plus the goods lines of that order. Each goods line
 * carries its names, a spec text, a commission amount, a quantity and a picture. All fields are
 * read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Sales orders that earned commission (GET /agent/{id}/sales), each with its goods lines.
 * orderTime is preformatted text.
 */
public class InSideXsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String nickName;
            private String orderStatus;
            private String orderCode;
            /**
             * commissionLevel is an int while orderStatus is free text, and neither is checked
             * against a fixed set here.
             */
            private int commissionLevel;
            private String orderTime;
            private String avatarImage;
            /**
             * Returned as stored: null if never assigned, so code that loops over it needs a null
             * check.
             */
            private List<SalesGoodsBean> salesGoods;

            public String getNickName() {
                return nickName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderCode() {
                return orderCode;
            }

            public int getCommissionLevel() {
                return commissionLevel;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getAvatarImage() {
                return avatarImage;
            }

            public List<SalesGoodsBean> getSalesGoods() {
                return salesGoods;
            }

            public static class SalesGoodsBean {

                private String goodsName;
                private String shortName;
                /**
                 * specs is one string for the whole spec combination, rather than separate spec
                 * values as in the cart and spec beans.
                 */
                private String specs;
                private double commission;
                private int amount;
                private String pic;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getShortName() {
                    return shortName;
                }

                public String getSpecs() {
                    return specs;
                }

                public double getCommission() {
                    return commission;
                }

                public int getAmount() {
                    return amount;
                }

                public String getPic() {
                    return pic;
                }
            }
        }
    }
}
