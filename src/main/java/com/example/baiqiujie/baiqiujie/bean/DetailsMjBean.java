package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /goods/activity/{goodsId}: the goods' discount activities; data is null when there are none.
 */
public class DetailsMjBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
