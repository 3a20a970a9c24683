/*
 * Mutable holder for a reply made of a numeric code, a message, a numeric status and one nested
 * DataBean of agent figures. Every accessor stores or returns its field as it is, with no checks
 * or conversion. Until something is set, numeric fields read 0 and object fields read null, so
 * getData can return null. DataBean is static, so it is created on its own and attached through
 * setData.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideBean {

    /**
     * Plain int with no range check; it reads 0 when nothing has set it.
     */
    private int code;
    private String message;
    private int status;
    /**
     * Null until setData is called, so callers must check it before reading any agent figure.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it holds no reference to an InSideBean and can be created and filled
     * without one.
     */
    public static class DataBean {

        /**
         * Kept as a string, so leading zeros or non-digit characters pass through as given.
         */
        private String agentId;
        private String headImage;
        private String nickName;
        /**
         * referees and level are text rather than numbers, so whatever format arrives is returned
         * unchanged.
         */
        private String referees;
        private String level;
        /**
         * Money-like totals held as double, so sums can carry binary rounding; for example, 0.1 +
         * 0.2 prints as 0.30000000000000004.
         */
        private double withdrawnTotal;
        private double commissionTotal;
        private String scontent;
        /**
         * Four rating values held as double; no range is enforced on any of them.
         */
        private double replySpeed;
        private double handleQuestion;
        private double handleManner;
        private double returnVisit;
        /**
         * The two score summaries are float, narrower than the double ratings above, so a double
         * value needs a cast before it can be passed to their setters.
         */
        private float totalScore;
        private float averageScore;
        /**
         * Counts held as int; they read 0 when unset, and negative values are not rejected.
         */
        private int withdrawalNum;
        private int orderNum;
        private int myTeamNum;
        private double distributionTotal;
        /**
         * A whole-number score, unlike the float scores above.
         */
        private int honorScore;

        public int getHonorScore() {
            return honorScore;
        }

        public void setHonorScore(int honorScore) {
            this.honorScore = honorScore;
        }

        /**
         * An ordinary private field like the others. It is null until setInviteCode is called, and
         * its accessors are the last ones in the class.
         */
        private String  inviteCode;

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getReferees() {
            return referees;
        }

        public void setReferees(String referees) {
            this.referees = referees;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public double getWithdrawnTotal() {
            return withdrawnTotal;
        }

        public void setWithdrawnTotal(double withdrawnTotal) {
            this.withdrawnTotal = withdrawnTotal;
        }

        public double getCommissionTotal() {
            return commissionTotal;
        }

        public void setCommissionTotal(double commissionTotal) {
            this.commissionTotal = commissionTotal;
        }

        public String getScontent() {
            return scontent;
        }

        public void setScontent(String scontent) {
            this.scontent = scontent;
        }

        public double getReplySpeed() {
            return replySpeed;
        }

        public void setReplySpeed(double replySpeed) {
            this.replySpeed = replySpeed;
        }

        public double getHandleQuestion() {
            return handleQuestion;
        }

        public void setHandleQuestion(double handleQuestion) {
            this.handleQuestion = handleQuestion;
        }

        public double getHandleManner() {
            return handleManner;
        }

        public void setHandleManner(double handleManner) {
            this.handleManner = handleManner;
        }

        public double getReturnVisit() {
            return returnVisit;
        }

        public void setReturnVisit(double returnVisit) {
            this.returnVisit = returnVisit;
        }

        public float getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(float totalScore) {
            this.totalScore = totalScore;
        }

        public float getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(float averageScore) {
            this.averageScore = averageScore;
        }

        public int getWithdrawalNum() {
            return withdrawalNum;
        }

        public void setWithdrawalNum(int withdrawalNum) {
            this.withdrawalNum = withdrawalNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public int getMyTeamNum() {
            return myTeamNum;
        }

        public void setMyTeamNum(int myTeamNum) {
            this.myTeamNum = myTeamNum;
        }

        public double getDistributionTotal() {
            return distributionTotal;
        }

        public void setDistributionTotal(double distributionTotal) {
            this.distributionTotal = distributionTotal;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }
    }
}
