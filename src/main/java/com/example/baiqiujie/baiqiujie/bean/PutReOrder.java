package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PUT /apply/{userId}/writeExpress: courier name, tracking number and refund id.
 */
public class PutReOrder {
    private String expressName;
    private String sendcode;
    private String refundId;

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setSendcode(String sendcode) {
        this.sendcode = sendcode;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
