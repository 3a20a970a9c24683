/*
 * Read-only option list whose entries carry type, name and tag, the one settable field.
 * MultiAdapter shows name, falling back to type, and flips tag on each tap. tag starts false, so
 * options start unselected.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /goods/public/screen: the type-filter options. tag is client state (selected).
 */
public class Check1Bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String name;
        private boolean tag;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public boolean getTag() {
            return tag;
        }

        public void setTag(boolean tag) {
            this.tag = tag;
        }
    }
}
