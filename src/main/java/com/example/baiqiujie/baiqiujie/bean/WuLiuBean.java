/*
 * Read-only reply tree: data holds three strings for courier name, tracking code and shipping
 * time, returned exactly as received.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Delivery info of one order (GET /system/{id}/deliveryInfo). postoutTime is preformatted text.
 */
public class WuLiuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each field is null when the reply omits it, and getData itself returns null when data is
         * absent.
         */
        private String expressName;
        private String sendCode;
        private String postoutTime;

        public String getExpressName() {
            return expressName;
        }

        public String getSendCode() {
            return sendCode;
        }

        public String getPostoutTime() {
            return postoutTime;
        }
    }
}
