/*
 * Read-only list where each entry gives the stored paths of one image in three sizes: full, middle
 * and small. getData returns null when the field is absent.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of POST /system/filesUploadForMany: one entry per uploaded file, in upload order.
 */
public class FileBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;

        public String getImagePath() {
            return imagePath;
        }

        public String getImagePathMiddle() {
            return imagePathMiddle;
        }

        public String getImagePathSmall() {
            return imagePathSmall;
        }
    }
}
