/*
 * Read-only tree that a JSON reply is mapped into: a data node holding a rating summary and a page
 * of review rows. There are no setters, so a field-reading mapper fills the fields and callers
 * then walk data, then brandComment or commentPage, then rows. Any level can come back null when
 * its key is absent from the reply.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /comments/summary and /comments/{mainGoodsId}/query as the review screen reads it.
 */
public class Pingjia2Bean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private BrandCommentBean brandComment;
        private CommentPageBean commentPage;

        public BrandCommentBean getBrandComment() {
            return brandComment;
        }

        public CommentPageBean getCommentPage() {
            return commentPage;
        }

        public static class BrandCommentBean {
            /**
             * goodComment is text, unlike the four scores below, so a caller that needs it as a
             * number has to parse it.
             */
            private String goodComment;
            /**
             * The four scores are primitive doubles, so a score missing from the reply reads as
             * 0.0 rather than null.
             */
            private double onlineSpeed;
            private double fashionBeauty;
            private double qualityGood;
            private double goodProducts;

            public String getGoodComment() {
                return goodComment;
            }

            public double getOnlineSpeed() {
                return onlineSpeed;
            }

            public double getFashionBeauty() {
                return fashionBeauty;
            }

            public double getQualityGood() {
                return qualityGood;
            }

            public double getGoodProducts() {
                return goodProducts;
            }
        }

        public static class CommentPageBean {
            /**
             * rows stays null when the reply has no rows key, so iterating it without a null check
             * would throw.
             */
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            /**
             * One review row. Every field is returned exactly as mapped, and nothing is formatted
             * or parsed here.
             */
            public static class RowsBean {
                private String nickName;
                private String specTitle;
                private String commentDate;
                private String content;
                private String avatarImgUrl;
                /**
                 * images is a list of strings that stays null, not empty, unless the reply carries
                 * it.
                 */
                private List<String> images;

                public String getNickName() {
                    return nickName;
                }

                public String getSpecTitle() {
                    return specTitle;
                }

                public String getCommentDate() {
                    return commentDate;
                }

                public String getContent() {
                    return content;
                }

                public String getAvatarImgUrl() {
                    return avatarImgUrl;
                }

                public List<String> getImages() {
                    return images;
                }
            }
        }
    }
}
