/*
 * Holds monthly and yearly sales targets with the amounts earned toward them, a modify value for
 * each period, and two fireworks status flags, all read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

public class InSideXsmbBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Targets are ints and earned amounts doubles, so a ratio such as monthEarned /
         * monthTarget must guard a target of 0; 500.0 divided by 0 yields Infinity.
         */
        private int monthTarget;
        private double monthEarned;
        private int yearTarget;
        private double yearEarned;
        private boolean monthModify;
        private int yearModify;
        private boolean monthFireworksSatus;
        private boolean yearFireworksSatus;

        public int getMonthTarget() {
            return monthTarget;
        }

        public double getMonthEarned() {
            return monthEarned;
        }

        public int getYearTarget() {
            return yearTarget;
        }

        public double getYearEarned() {
            return yearEarned;
        }

        public boolean isMonthModify() {
            return monthModify;
        }

        public int getYearModify() {
            return yearModify;
        }

        public boolean isMonthFireworksSatus() {
            return monthFireworksSatus;
        }

        public boolean isYearFireworksSatus() {
            return yearFireworksSatus;
        }
    }
}
