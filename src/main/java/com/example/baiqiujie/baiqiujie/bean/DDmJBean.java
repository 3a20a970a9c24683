package com.example.baiqiujie.baiqiujie.bean;

/**
 * Full-reduction activity for an order: its name, the discount and the commission taken off.
 */
public class DDmJBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String activityName;
        private double discountPrice;
        private double commission;

        public String getActivityName() {
            return activityName;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public double getCommission() {
            return commission;
        }
    }
}
