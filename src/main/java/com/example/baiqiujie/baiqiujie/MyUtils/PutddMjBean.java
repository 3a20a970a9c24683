/*
 * Request body of order lines, each holding amount, goods id and price as strings; there are only
 * setters, so the object is built and serialized but never read back here.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import java.util.List;

/**
 * Order lines sent to ask for the full-reduction discount: {"list":[{"amount","goodsId","price"}]}.
 */
public class PutddMjBean {
    private List<ListBean> list;

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String amount;
        private String goodsId;
        private String price;

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
