/*
 * Read-only reply tree: data holds five strings that callers read and pass on for payment; this
 * class neither computes nor checks any of them.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Server-signed WeChat app payment parameters.
 */
public class WxPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp is kept as a string, so it is passed on exactly as received, with no numeric
         * conversion.
         */
        private String timestamp;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
