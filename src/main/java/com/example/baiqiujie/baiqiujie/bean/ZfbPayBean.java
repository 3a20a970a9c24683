/*
 * Holds the reply's data object, whose aliPay string carries the signed order; the class only
 * exposes it and does no parsing or checks.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Server-signed Alipay order string.
 */
public class ZfbPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String aliPay;

        public String getAliPay() {
            return aliPay;
        }
    }
}
