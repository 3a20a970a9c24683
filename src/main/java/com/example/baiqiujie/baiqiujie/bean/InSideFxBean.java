/*
 * Holds seven commission totals, each a read-only double, with no relation among them computed
 * here.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideFxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Amounts are doubles, so sums of them carry binary rounding; for example 0.1 plus 0.2
         * gives 0.30000000000000004. Round or format before showing or comparing.
         */
        private double commissionTotal;
        private double appliedTotal;
        private double nopayTotal;
        private double noneTotal;
        private double successTotal;
        private double pendReceiptTotal;
        private double nosettleTotal;

        public double getCommissionTotal() {
            return commissionTotal;
        }

        public double getAppliedTotal() {
            return appliedTotal;
        }

        public double getNopayTotal() {
            return nopayTotal;
        }

        public double getNoneTotal() {
            return noneTotal;
        }

        public double getSuccessTotal() {
            return successTotal;
        }

        public double getPendReceiptTotal() {
            return pendReceiptTotal;
        }

        public double getNosettleTotal() {
            return nosettleTotal;
        }
    }
}
