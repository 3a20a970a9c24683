/*
 * Holds four order counts as read-only ints: pending, payed, posted out and refund. A count never
 * assigned reads as 0, so an absent count looks the same as none.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /member/{id}/orderCount: how many orders are in each state.
 */
public class MyOrderCount {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int pendingCount;
        private int payedCount;
        private int postedOutCount;
        private int refundCount;

        public int getPendingCount() {
            return pendingCount;
        }

        public int getPayedCount() {
            return payedCount;
        }

        public int getPostedOutCount() {
            return postedOutCount;
        }

        public int getRefundCount() {
            return refundCount;
        }
    }
}
