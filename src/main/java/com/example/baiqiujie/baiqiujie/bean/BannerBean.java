package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /system/settings?key=banner: setting entries, each holding a list of banner images.
 */
public class BannerBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ImageBean> data;

        public List<ImageBean> getData() {
            return data;
        }

        public static class ImageBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
