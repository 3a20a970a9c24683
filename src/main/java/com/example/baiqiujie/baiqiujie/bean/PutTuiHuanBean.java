package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PUT /apply/{userId}/cancelReturned: the goods line and order whose after-sale is cancelled.
 */
public class PutTuiHuanBean {
    private String goodsId;
    private String orderId;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
