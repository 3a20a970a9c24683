/*
 * Holds one page of comments plus a total count. Each comment has author, text, time, like count,
 * focus and delete flags, and a list of replies. Only likeCount and focusComment have setters, so
 * a like or focus tap can be shown by editing the row in place. Replies are plain strings with no
 * id of their own.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /diaryComment/list: one page of comments on a diary, each with its replies.
 */
public class IpPinlunBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is a separate int and not rows.size(). With a total of 35 and 10 rows per page,
         * four pages are needed to load all of them.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String commentId;
            private String nickName;
            private String avatarImg;
            private String content;
            private String commentTime;
            private int likeCount;
            private boolean focusComment;
            private boolean delComment;
            /**
             * Returned as stored, null if never assigned, so check it before looping.
             */
            private List<ReplyBean> reply;

            public String getCommentId() {
                return commentId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getAvatarImg() {
                return avatarImg;
            }

            public String getContent() {
                return content;
            }

            public String getCommentTime() {
                return commentTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public boolean isFocusComment() {
                return focusComment;
            }

            public void setFocusComment(boolean focusComment) {
                this.focusComment = focusComment;
            }

            public boolean isDelComment() {
                return delComment;
            }

            public List<ReplyBean> getReply() {
                return reply;
            }

            public static class ReplyBean {
                /**
                 * from and to are names as strings; only the sender also has an id, fromId.
                 */
                private String from;
                private String fromId;
                private String to;
                private String content;
                private String replyTime;

                public String getFrom() {
                    return from;
                }

                public String getFromId() {
                    return fromId;
                }

                public String getTo() {
                    return to;
                }

                public String getContent() {
                    return content;
                }

                public String getReplyTime() {
                    return replyTime;
                }
            }
        }
    }
}
