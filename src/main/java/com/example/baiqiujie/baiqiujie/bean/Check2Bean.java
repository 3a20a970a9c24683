/*
 * Category options with id and name plus a settable tag that starts false. Because tag is the only
 * mutable field, a selection made on these objects lasts as long as the list does.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /categoryList: categories of one level. tag is client state (selected).
 */
public class Check2Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String categoryId;
        private String categoryName;
        private boolean tag;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public boolean getTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }
    }
}
