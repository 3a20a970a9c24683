package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /circle/{userId}/auth: whether the user may publish share material.
 */
public class FqQxBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean circleAuth;

        public boolean isCircleAuth() {
            return circleAuth;
        }
    }
}
