package com.example.baiqiujie.baiqiujie.bean;

/**
 * One order line for the freight query: goods id and amount (the key is spelled "amuont").
 */
public class PutYunfei {
    private String goodId;
    private String amuont;

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setAmuont(String amuont) {
        this.amuont = amuont;
    }
}
