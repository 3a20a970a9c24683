/*
 * Carries one reply as two lists that the code keeps side by side without linking them. goodsList
 * holds the SKUs, each with a price, a stock count and up to three spec values, and specList holds
 * the spec groups, each listing its option titles. The group type and its option type both
 * implement MultiItemEntity with fixed view types, so one multi-type list adapter can show groups
 * and options together. Only the two selection flags have setters; every other field is read
 * through getters.
 */
package com.example.baiqiujie.baiqiujie.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Reply of GET /goods/{goodsId}/specs: the goods' SKUs and its spec groups. The isSelect flags are
 * client state set by the spec popup.
 */
public class GwcBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> goodsList;
        private List<SpecListBeanX> specList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public List<SpecListBeanX> getSpecList() {
            return specList;
        }

        public static class GoodsListBean {
            private String goodsId;
            private String mainGoodsId;
            private double price;
            /**
             * spec1 to spec3 are plain strings, and nothing here ties them to the specTitle values
             * in specList, so these classes hold no lookup from selected options to a SKU.
             */
            private String spec1;
            private String spec2;
            private String spec3;
            /**
             * Stock is an int, and a value never assigned reads as 0.
             */
            private int inventory;

            public String getGoodsId() {
                return goodsId;
            }

            public String getMainGoodsId() {
                return mainGoodsId;
            }

            public double getPrice() {
                return price;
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

            public int getInventory() {
                return inventory;
            }
        }

        public static class SpecListBeanX implements MultiItemEntity {
            private String title;
            private List<SpecListBean> specList;
            private boolean isSelect_shop;

            public String getTitle() {
                return title;
            }

            public List<SpecListBean> getSpecList() {
                return specList;
            }

            public boolean getIsSelect_shop() {
                return isSelect_shop;
            }

            public void setIsSelect_shop(boolean isSelect_shop) {
                this.isSelect_shop = isSelect_shop;
            }

            @Override
            public int getItemType() {
                // Fixed view type 1 marks a group header and option rows return 2, so an adapter
                // keyed on these values must use the same numbers.
                return 1;
            }

            public static class SpecListBean implements MultiItemEntity {
                private String specTitle;
                private boolean isSelect;

                public String getSpecTitle() {
                    return specTitle;
                }

                public boolean getIsSelect() {
                    return isSelect;
                }

                public void setIsSelect(boolean isSelect) {
                    this.isSelect = isSelect;
                }

                @Override
                public int getItemType() {
                    return 2;
                }
            }
        }
    }
}
