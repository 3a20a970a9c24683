/*
 * Write-only order form that callers fill through setters before it is serialized: address and
 * receiver strings, a remark, a price and post fee, and two goods lists. The outer goodsList holds
 * plain goods lines. discountGoodsList holds groups, and each group wraps its own goodsList of a
 * second line type. The two line types have the same fields, except that only the outer one has
 * image. Nothing here checks or computes values; totals, counts and ids are whatever text the
 * caller set.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Order form sent when submitting an order: delivery address, remark, price and the goods lines.
 */
public class PostBiaodan {
    private String province;
    private String city;
    private String area;
    private String street;
    /**
     * postFee and price are strings, so the caller decides the number format that is sent, and no
     * arithmetic happens here.
     */
    private String postFee;
    private String houseNumber;
    private String receiverName;
    private String receiverPhone;
    private String remark;
    private String price;
    /**
     * A field left unset, including either list, stays null rather than becoming an empty list.
     */
    private List<GoodsListBeanX> goodsList;
    private List<DiscountGoodsListBean> discountGoodsList;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPostFee(String postFee) {
        this.postFee = postFee;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsList(List<GoodsListBeanX> goodsList) {
        this.goodsList = goodsList;
    }

    public void setDiscountGoodsList(List<DiscountGoodsListBean> discountGoodsList) {
        this.discountGoodsList = discountGoodsList;
    }

    /**
     * One ordinary goods line. count is text, so a quantity of 2 travels as "2" in whatever form
     * the caller set.
     */
    public static class GoodsListBeanX {
        private String count;
        private String goodId;
        private String name;
        private String spec1;
        private String spec2;
        private String spec3;
        /**
         * image exists only on this line type; the discount line type below has no image field.
         */
        private String image;

        public void setCount(String count) {
            this.count = count;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpec1(String spec1) {
            this.spec1 = spec1;
        }

        public void setSpec2(String spec2) {
            this.spec2 = spec2;
        }

        public void setSpec3(String spec3) {
            this.spec3 = spec3;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * One discount group, which only wraps its own list of lines, so discount goods sit one level
     * deeper than ordinary ones.
     */
    public static class DiscountGoodsListBean {
        private List<GoodsListBean> goodsList;

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * A discount line: the same fields as GoodsListBeanX minus image, kept as a separate
         * class.
         */
        public static class GoodsListBean {
            private String count;
            private String goodId;
            private String name;
            private String spec1;
            private String spec2;
            private String spec3;

            public void setCount(String count) {
                this.count = count;
            }

            public void setGoodId(String goodId) {
                this.goodId = goodId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSpec1(String spec1) {
                this.spec1 = spec1;
            }

            public void setSpec2(String spec2) {
                this.spec2 = spec2;
            }

            public void setSpec3(String spec3) {
                this.spec3 = spec3;
            }
        }
    }
}
