/*
 * Write-only after-sale request: nine strings set by the caller and serialized as they are,
 * covering the goods line, order, amount, reason, type, channel, description and images.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PUT /apply/{id}/returned: an after-sale request for one goods line.
 */
public class PostTuikuan {

    /**
     * amount and goodsNumber are strings, so the caller chooses their text form, and nothing here
     * checks that they parse as numbers.
     */
    private String amount;
    private String channel;
    private String describe;
    private String goodsId;
    private String goodsNumber;
    private String orderId;
    private String reason;
    private String reFundType;
    /**
     * imagesJson is a single string rather than a list, so several images must be turned into one
     * text value before they are set.
     */
    private String imagesJson;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReFundType(String reFundType) {
        this.reFundType = reFundType;
    }

    public void setImagesJson(String imagesJson) {
        this.imagesJson = imagesJson;
    }
}
