/*
 * Read-only reply tree: data holds two amounts as doubles and five strings, filled by a JSON
 * mapper and exposed through getters only.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class TxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String serviceMsg;
        /**
         * canApplyAmount and serviceFee are primitive doubles, so an absent value reads as 0.0,
         * and sums can show binary rounding, for example 0.1 + 0.2 giving 0.30000000000000004.
         */
        private double canApplyAmount;
        private double serviceFee;
        /**
         * The account and profile strings are returned as received and are null when the reply
         * omits them.
         */
        private String cashAccount;
        private String imgWechat;
        private String nicknameWechat;
        private String mobile;

        public String getServiceMsg() {
            return serviceMsg;
        }

        public double getCanApplyAmount() {
            return canApplyAmount;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public String getCashAccount() {
            return cashAccount;
        }

        public String getImgWechat() {
            return imgWechat;
        }

        public String getNicknameWechat() {
            return nicknameWechat;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
