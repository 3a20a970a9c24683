/*
 * Holds one page of diary rows. Each row has author name and avatar, time, text, an image list and
 * a video URL, plus an official flag, a focus flag, a delete flag, and forward, reply and like
 * counts. Rows and their image entries are Serializable, so a row can be handed on whole. Only
 * focusDiary, forwardCount and likeCount have setters, so those are the fields the client can
 * change in place after an action; the rest stay as received.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET /diary/list: one page of IP diary entries.
 */
public class IpListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String diaryId;
            private String nickName;
            private String avatarImg;
            private String diaryTime;
            private String content;
            private boolean officalFlag;
            private boolean focusDiary;
            private boolean delDiaryFlag;
            private int forwardCount;
            private int replyCount;
            private int likeCount;
            private String videoUrl;
            /**
             * An ImagesBean list that is null if never assigned. It is independent of videoUrl, so
             * a row can carry both.
             */
            private List<ImagesBean> imagesList;

            public String getDiaryId() {
                return diaryId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getDiaryTime() {
                return diaryTime;
            }

            public String getContent() {
                return content;
            }

            public boolean isOfficalFlag() {
                return officalFlag;
            }

            public boolean isFocusDiary() {
                return focusDiary;
            }

            /**
             * Changing focusDiary or the counts alters only this object; a serialized copy already
             * passed elsewhere keeps the old values.
             */
            public void setFocusDiary(boolean focusDiary) {
                this.focusDiary = focusDiary;
            }

            public boolean isDelDiaryFlag() {
                return delDiaryFlag;
            }

            public int getForwardCount() {
                return forwardCount;
            }

            public void setForwardCount(int forwardCount) {
                this.forwardCount = forwardCount;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public List<ImagesBean> getImagesList() {
                return imagesList;
            }

            public static class ImagesBean implements Serializable {
                /**
                 * Each image has two path strings, imagePath and imagePathSmall, with no relation
                 * enforced between them.
                 */
                private String imagePath;
                private String imagePathSmall;

                public String getImagePath() {
                    return imagePath;
                }

                public String getImagePathSmall() {
                    return imagePathSmall;
                }
            }
        }
    }
}
