/*
 * Read-only page of posts: data wraps rows, and each row is a post with id, author nickname and
 * avatar, publish time, content, publish count, a delete flag, an optional video url and images in
 * two sizes. Nothing is parsed or derived here, so a missing list reads as null and a missing
 * number as 0.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /circle/list: the share-material posts of one goods.
 */
public class FqLieBiaoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String circleId;
            private String nickName;
            private String avatarImg;
            /**
             * Kept as a String, not parsed, so its format is whatever the reply sends.
             */
            private String publishTime;
            private String content;
            private int publishCount;
            /**
             * Reads false when the reply leaves it out.
             */
            private boolean delCircleFlag;
            /**
             * videoUrl and images stay null when a post has none, rather than empty.
             */
            private String videoUrl;
            private List<ImagesBean> images;

            public String getCircleId() {
                return circleId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public String getContent() {
                return content;
            }

            public int getPublishCount() {
                return publishCount;
            }

            public boolean isDelCircleFlag() {
                return delCircleFlag;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public List<ImagesBean> getImages() {
                return images;
            }

            /**
             * Each image has a full-size path and a small path; either may be null.
             */
            public static class ImagesBean {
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
