/*
 * Wraps one reply in a data object whose fields have only getters, so nothing in these classes
 * changes them once filled. The condition text, a completion flag and two progress pairs (count
 * against countTarget, amount against amountTarget) sit side by side. The code does not compute
 * agentComplete from the pairs.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /apply/{id}/agent/condition: what the member still needs before applying as an agent.
 */
public class Fxsrkcx {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String agentCondition;
        private boolean agentComplete;
        private String mainGoodsId;
        private int count;
        private int countTarget;
        private double amount;
        private double amountTarget;

        public String getAgentCondition() {
            return agentCondition;
        }

        public boolean isAgentComplete() {
            return agentComplete;
        }

        public String getMainGoodsId() {
            return mainGoodsId;
        }

        public int getCount() {
            return count;
        }

        public int getCountTarget() {
            return countTarget;
        }

        public double getAmount() {
            return amount;
        }

        public double getAmountTarget() {
            return amountTarget;
        }
    }
}
