/*
 * Holds one service agent record, all read-only. It has a staff id, invite code, avatar, a total
 * score, an apply status and a system-staff flag, plus a nested set of five rating averages.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /member/{id}/staff: the member's dedicated service agent and its ratings.
 */
public class KeFuBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String staffId;
        /**
         * inviteCode is an int, so a code with leading zeros cannot keep them, and a missing value
         * reads as 0.
         */
        private int inviteCode;
        private String avatarUrl;
        /**
         * Null if never assigned, so read its ratings only after a null check.
         */
        private CommentInfoBean commentInfo;
        /**
         * totalScore sits beside averageScore in CommentInfoBean, and the code does not derive one
         * from the other.
         */
        private double totalScore;
        private String applyStatus;
        private boolean sysStaff;

        public String getStaffId() {
            return staffId;
        }

        public int getInviteCode() {
            return inviteCode;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public CommentInfoBean getCommentInfo() {
            return commentInfo;
        }

        public double getTotalScore() {
            return totalScore;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public boolean isSysStaff() {
            return sysStaff;
        }

        public static class CommentInfoBean {
            private double replySpeed;
            private double returnVisit;
            private double averageScore;
            private double handleManner;
            private double handleQuestion;

            public double getReplySpeed() {
                return replySpeed;
            }

            public double getReturnVisit() {
                return returnVisit;
            }

            public double getAverageScore() {
                return averageScore;
            }

            public double getHandleManner() {
                return handleManner;
            }

            public double getHandleQuestion() {
                return handleQuestion;
            }
        }
    }
}
