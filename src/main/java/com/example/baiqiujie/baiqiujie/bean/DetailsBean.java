/*
 * Nested read-only tree for one goods page. DataBean holds the comment total ctotal, the goods
 * itself, a list of recommended goods and a single comment. GoodsResultBean carries prices, stock,
 * status, seven boolean flags and two lists: banner images in full and middle size, and
 * description entries. Getters return fields as filled, so lists and nested objects may be null,
 * numbers read 0 and flags read false when missing.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /goods/{goodsId}: the goods, its recommended goods and its first comment.
 */
public class DetailsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * ctotal is kept apart from commentResult, so the full comment count is known although
         * only one comment is carried.
         */
        private int ctotal;
        private GoodsResultBean goodsResult;
        private List<RecommendGoodsListBean> recommendGoodsList;
        private CommentResultBean commentResult;

        public int getCtotal() {
            return ctotal;
        }

        public GoodsResultBean getGoodsResult() {
            return goodsResult;
        }

        public List<RecommendGoodsListBean> getRecommendGoodsList() {
            return recommendGoodsList;
        }

        public CommentResultBean getCommentResult() {
            return commentResult;
        }

        public static class GoodsResultBean {
            private String goodsId;
            private String name;
            private String shareUrlWx;
            /**
             * Held as an int, unlike the boolean flags below.
             */
            private int soldOut;
            /**
             * Prices are binary doubles, so arithmetic on them is not exact (0.1 + 0.2 gives
             * 0.30000000000000004); round when showing or adding them.
             */
            private double price;
            private double minPrice;
            private double maxPrice;
            /**
             * Unlike the double prices, postFee is a String, so it keeps the reply's text as is
             * and must be parsed before any arithmetic.
             */
            private String postFee;
            private int inventory;
            private String goodsStatus;
            private long shiftedOn;
            private String videoUrl;
            /**
             * These seven flags read false when the reply leaves them out; their getters use the
             * is- prefix rather than get-.
             */
            private boolean focusGoods;
            private boolean recommend;
            private boolean news;
            private boolean sellWell;
            private boolean promoting;
            private boolean limitedTime;
            private boolean postFree;
            /**
             * Uses the nested DetailsBean BannerBean, not the top-level bean.BannerBean, which has
             * a different shape.
             */
            private List<BannerBean> banner;
            private List<GoodsDescListBean> goodsDescList;

            public String getGoodsId() {
                return goodsId;
            }

            public String getName() {
                return name;
            }

            public String getShareUrlWx() {
                return shareUrlWx;
            }

            public int getSoldOut() {
                return soldOut;
            }

            public double getPrice() {
                return price;
            }

            public double getMinPrice() {
                return minPrice;
            }

            public double getMaxPrice() {
                return maxPrice;
            }

            public String getPostFee() {
                return postFee;
            }

            public int getInventory() {
                return inventory;
            }

            public String getGoodsStatus() {
                return goodsStatus;
            }

            public long getShiftedOn() {
                return shiftedOn;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public boolean isFocusGoods() {
                return focusGoods;
            }

            public boolean isRecommend() {
                return recommend;
            }

            public boolean isNews() {
                return news;
            }

            public boolean isSellWell() {
                return sellWell;
            }

            public boolean isPromoting() {
                return promoting;
            }

            public boolean isLimitedTime() {
                return limitedTime;
            }

            public boolean isPostFree() {
                return postFree;
            }

            public List<BannerBean> getBanner() {
                return banner;
            }

            public List<GoodsDescListBean> getGoodsDescList() {
                return goodsDescList;
            }

            /**
             * Inside DetailsBean this name shadows the top-level bean.BannerBean, so that class
             * must be named in full here.
             */
            public static class BannerBean {
                private String imagePath;
                private String imagePathMiddle;

                public String getImagePath() {
                    return imagePath;
                }

                public String getImagePathMiddle() {
                    return imagePathMiddle;
                }
            }

            /**
             * Each description entry has text, a link url and an image url, and any of them may be
             * null.
             */
            public static class GoodsDescListBean {
                private String desc;
                private String url;
                private String imgUrl;

                public String getDesc() {
                    return desc;
                }

                public String getUrl() {
                    return url;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }

        /**
         * A recommended goods entry with id, picture, name, price and paid count, independent of
         * the main goods fields.
         */
        public static class RecommendGoodsListBean {
            private String goodsId;
            private String pic;
            private String name;
            private double price;
            private int payedCount;

            public String getGoodsId() {
                return goodsId;
            }

            public String getPic() {
                return pic;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getPayedCount() {
                return payedCount;
            }
        }

        public static class CommentResultBean {
            private String avatarImgUrl;
            private String nickName;
            private String content;

            public String getAvatarImgUrl() {
                return avatarImgUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
