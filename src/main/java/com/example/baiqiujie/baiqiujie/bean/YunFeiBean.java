package com.example.baiqiujie.baiqiujie.bean;

/**
 * Freight for an order: the fee and the freight template's title.
 */
public class YunFeiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double postFee;
        private String templateTitle;

        public double getPostFee() {
            return postFee;
        }

        public String getTemplateTitle() {
            return templateTitle;
        }
    }
}
