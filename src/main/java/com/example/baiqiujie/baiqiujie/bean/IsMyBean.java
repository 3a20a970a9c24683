/*
 * Holds one member profile with read-only fields. Contact, nickname, sex, birthday and location
 * are strings, points is an int, balance is a double, and level and staff id are text, alongside
 * agent and black flags.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /member/{id}: the member's profile, points, balance, level, staff and agent flags.
 */
public class IsMyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avatarUrl;
        private String mobile;
        private String nickName;
        private String sex;
        /**
         * birthDay is text, not a date type, so it is shown as received and any date arithmetic
         * needs parsing first.
         */
        private String birthDay;
        private String location;
        private int points;
        private double balance;
        private String level;
        private String staffId;
        /**
         * The boolean field is itself named isAgent, hence the getter name isIsAgent.
         */
        private boolean isAgent;
        private boolean black;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthDay() {
            return birthDay;
        }

        public String getLocation() {
            return location;
        }

        public int getPoints() {
            return points;
        }

        public double getBalance() {
            return balance;
        }

        public String getLevel() {
            return level;
        }

        public String getStaffId() {
            return staffId;
        }

        public boolean isIsAgent() {
            return isAgent;
        }

        public boolean isBlack() {
            return black;
        }
    }
}
