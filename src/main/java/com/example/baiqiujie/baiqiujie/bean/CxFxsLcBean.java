package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /apply/{id}/agent/process: the state of the member's agent application; data is null when there is none.
 */
public class CxFxsLcBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String applyId;
        private String applyTime;
        private String failedTime;
        private String reason;

        public String getStatus() {
            return status;
        }

        public String getApplyId() {
            return applyId;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getFailedTime() {
            return failedTime;
        }

        public String getReason() {
            return reason;
        }
    }
}
