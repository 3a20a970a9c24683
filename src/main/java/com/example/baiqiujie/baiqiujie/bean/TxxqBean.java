/*
 * Read-only two-level list reply. data holds rows, and each row is one order: buyer name and
 * avatar, status, code, commission level, order time as text, and its own list of goods lines.
 * Each goods line carries a name, spec title, commission, amount and picture. Callers walk data,
 * rows, then goodsList, and any list may be null when its key is absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class TxxqBean {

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
            private String avatarUrl;
            private String status;
            private String orderCode;
            /**
             * commissionLevel is an int, so a missing value reads as 0.
             */
            private int commissionLevel;
            /**
             * orderTime is text, unlike the long applyTime in TxmxBean, so it is returned as
             * received with no parsing.
             */
            private String orderTime;
            /**
             * Each row owns its goods lines, so one order with three goods gives one row whose
             * goodsList holds three entries.
             */
            private List<GoodsListBean> goodsList;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getStatus() {
                return status;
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

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListBean {

                private String goodsName;
                private String specTitle;
                /**
                 * commission is a double on each goods line; no total across lines or rows is
                 * computed here.
                 */
                private double commission;
                /**
                 * amount is an int count that reads as 0 when missing.
                 */
                private int amount;
                private String pic;

                public String getGoodsName() {
                    return goodsName;
                }

                public String getSpecTitle() {
                    return specTitle;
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
