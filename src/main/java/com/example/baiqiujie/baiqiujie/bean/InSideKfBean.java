/*
 * Holds a list of comment rows, each with the commenter's nick name, avatar image, text and
 * comment time, all read-only strings.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

public class InSideKfBean {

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

            private String nickName;
            private String avatarImg;
            private String content;
            /**
             * commentTime is kept as text, not a number, so it is shown as received and cannot be
             * sorted by value without parsing.
             */
            private String commentTime;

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
        }
    }
}
