/*
 * Read-only reply tree: data holds an order id, a price and a list of goods lines, each with a
 * name, a count, three spec strings and an image.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of placing an order: its id, the price to pay and the goods that are short of stock.
 */
public class XiaDanBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        /**
         * price is a primitive double, so a missing price reads as 0.0 rather than null.
         */
        private double price;
        /**
         * notEnoughGoodsIds is null, not empty, when the reply omits it, so any size test needs a
         * null check first; each entry holds goods details rather than a bare id.
         */
        private List<GoodsIdsBean> notEnoughGoodsIds;

        public String getOrderId() {
            return orderId;
        }

        public double getPrice() {
            return price;
        }

        public List<GoodsIdsBean> getNotEnoughGoodsIds() {
            return notEnoughGoodsIds;
        }

        public static class GoodsIdsBean {
            private String name;
            /**
             * count is an int and reads as 0 when missing.
             */
            private int count;
            private String spec1;
            private String spec2;
            private String spec3;
            private String image;

            public String getName() {
                return name;
            }

            public int getCount() {
                return count;
            }

            public String getSpec1() {
                return spec1;
            }

            public String getSpec2() {
                return spec2;
            }

            public String getSpec3() {
                return spec3;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
