/*
 * Holds the cart reply as rows. Each row groups the goods lines of one mainGoodsId under a
 * shop-level tick flag, and each line carries its own tick flag, count, price and stock. Rows can
 * be copied with clone(), and lines are Serializable so they can be passed on by themselves. The
 * shop and line flags are separate fields and nothing here keeps them in step, so ticking a shop
 * does not tick its lines unless the caller sets each one.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Shopping cart reply: rows grouped by main goods, each with its goods lines. isSelect_shop and isSelect are client-side
 * tick flags.
 */
public class GwcCartBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Cloneable {
            private String mainGoodsId;
            private boolean isSelect_shop;
            private List<GoodsListBean> goodsList;

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public boolean getIsSelect_shop() {
                return isSelect_shop;
            }

            public void setIsSelect_shop(boolean isSelect_shop) {
                this.isSelect_shop = isSelect_shop;
            }

            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            @Override
            public RowsBean clone() {
                try {
                    return (RowsBean) super.clone();
                } catch (CloneNotSupportedException e) {
                    // Not reached in practice, since RowsBean implements Cloneable and super.clone
                    // therefore does not throw; wrapping the exception keeps clone() free of a
                    // checked exception.
                    throw new AssertionError(e);
                }
            }

            public static class GoodsListBean implements Serializable {
                private String cartId;
                private String goodsId;
                private String goodsName;
                private String mainGoodsId;
                private String specTitle;
                private String pic;
                /**
                 * count is an int quantity and price a double unit price; a field never assigned
                 * stays 0.
                 */
                private int count;
                private int inventoryAmount;
                private double price;
                private boolean isSelect;

                public String getCartId() {
                    return cartId;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setMainGoodsId(String mainGoodsId) {
                    this.mainGoodsId = mainGoodsId;
                }

                public String getSpecTitle() {
                    return specTitle;
                }

                public void setSpecTitle(String specTitle) {
                    this.specTitle = specTitle;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                /**
                 * inventoryAmount and mainGoodsId on a line can be written but have no getter in
                 * this class, so code here never reads them back.
                 */
                public void setInventoryAmount(int inventoryAmount) {
                    this.inventoryAmount = inventoryAmount;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public boolean getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }
            }
        }
    }
}
