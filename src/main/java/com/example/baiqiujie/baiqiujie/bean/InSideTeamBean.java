/*
 * Holds a list of team member rows, each with profile fields, an agent flag with its time, and the
 * member's own commission, member count and order totals, all read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Team members (GET /agent/{id}/team, GET /agent/{id}/Search). Times are epoch milliseconds.
 */
public class InSideTeamBean {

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

            private String nickName;
            private String headImage;
            private boolean agent;
            /**
             * Both times are long primitives, so a value never assigned reads as 0, which a date
             * formatter turns into the start of the epoch rather than an empty field. Check
             * isAgent or test for 0 first.
             */
            private long agentTime;
            private long joinDate;
            private double commission;
            /**
             * memberNum and orderNum are int counts, while commission and orderTotal are double
             * amounts.
             */
            private int memberNum;
            private double orderTotal;
            private int orderNum;

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public boolean isAgent() {
                return agent;
            }

            public long getAgentTime() {
                return agentTime;
            }

            public long getJoinDate() {
                return joinDate;
            }

            public double getCommission() {
                return commission;
            }

            public int getMemberNum() {
                return memberNum;
            }

            public double getOrderTotal() {
                return orderTotal;
            }

            public int getOrderNum() {
                return orderNum;
            }
        }
    }
}
