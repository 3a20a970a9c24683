/*
 * Write-only publish body: text content, an optional goods id, a visibility value, a list of image
 * entries and a video URL. Each image entry carries three path strings, set one by one through its
 * setters.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * JSON body of POST /circle/{userId}/publish and /diary/{userId}/publish.
 */
public class PutIpFbBean {
    private String content;
    private String mainGoodsId;
    /**
     * watchAuth is a string whose allowed values are not checked here; whatever the caller sets is
     * sent.
     */
    private String watchAuth;
    /**
     * imagesList and videoUrl are independent, so nothing stops a caller from setting both or
     * neither, and an unset list stays null rather than empty.
     */
    private List<ImagesBean> imagesList;
    private String videoUrl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setMainGoodsId(String mainGoodsId) {
        this.mainGoodsId = mainGoodsId;
    }

    public void setWatchAuth(String watchAuth) {
        this.watchAuth = watchAuth;
    }

    public void setImagesList(List<ImagesBean> imagesList) {
        this.imagesList = imagesList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * One image entry: three separate path strings, each null unless set.
     */
    public static class ImagesBean {
        private String imagePath;
        private String imagePathMiddle;
        private String imagePathSmall;

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImagePathMiddle(String imagePathMiddle) {
            this.imagePathMiddle = imagePathMiddle;
        }

        public void setImagePathSmall(String imagePathSmall) {
            this.imagePathSmall = imagePathSmall;
        }
    }
}
