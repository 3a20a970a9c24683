/*
 * Read-only tree for one page of goods: data, then rows, then one RowsBean per item. The getters
 * return the mapped values unchanged, and nothing is computed.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /goods and /goods/Search: one page of goods rows. shiftedOn is the sale start in
 * epoch ms.
 */
public class ShopListBean {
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
            private String goodsId;
            private String name;
            private String pic;
            /**
             * price is a double, so it carries binary rounding, and a missing price reads as 0.0
             * rather than null.
             */
            private double price;
            /**
             * payedCount and inventoryAmount are ints that default to 0 when absent, so zero stock
             * and a missing value look the same.
             */
            private int payedCount;
            private int inventoryAmount;
            /**
             * shiftedOn has to be a long: millisecond counts since 1970 are already far beyond the
             * int limit of 2,147,483,647. A missing value reads as 0.
             */
            private long shiftedOn;

            public String getGoodsId() {
                return goodsId;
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

            public int getPayedCount() {
                return payedCount;
            }

            public int getInventoryAmount() {
                return inventoryAmount;
            }

            public long getShiftedOn() {
                return shiftedOn;
            }
        }
    }
}
