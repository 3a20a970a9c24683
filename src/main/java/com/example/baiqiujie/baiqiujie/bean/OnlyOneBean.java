package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /goods/public/comingnew: the start time (epoch ms) of the next new-goods sale.
 */
public class OnlyOneBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long shiftedOn;

        public long getShiftedOn() {
            return shiftedOn;
        }
    }
}
