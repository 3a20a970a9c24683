/*
 * Read-only page of followed goods: data wraps rows, and each row holds a main goods id, title,
 * count, price and picture. count and price are primitives and read 0 when missing; the strings
 * and the rows list stay null.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /member/{id}/focus: the goods the member follows.
 */
public class FouceBean {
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
            private String mainGoodsId;
            private String title;
            private int count;
            /**
             * A double, so round it before showing it as money.
             */
            private double price;
            private String pic;

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public String getTitle() {
                return title;
            }

            public int getCount() {
                return count;
            }

            public double getPrice() {
                return price;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
