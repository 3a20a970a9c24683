/*
 * Read-only list reply: data, then rows, each row one record with ids, a time, a status and three
 * money amounts, all filled by a JSON mapper.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class TxmxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {

            private String cashHistoryId;
            private String cashCode;
            /**
             * applyTime is a long number, not text, so callers format it themselves; it reads as 0
             * when missing.
             */
            private long applyTime;
            /**
             * status is a plain string, and this class defines none of its values.
             */
            private String status;
            /**
             * amount, serviceFee and transferedAmount are each stored as received; none of them is
             * derived from the others here.
             */
            private double amount;
            private double serviceFee;
            private double transferedAmount;

            public String getCashHistoryId() {
                return cashHistoryId;
            }

            public String getCashCode() {
                return cashCode;
            }

            public long getApplyTime() {
                return applyTime;
            }

            public String getStatus() {
                return status;
            }

            public double getAmount() {
                return amount;
            }

            public double getServiceFee() {
                return serviceFee;
            }

            public double getTransferedAmount() {
                return transferedAmount;
            }
        }
    }
}
