/*
 * Holds a list of messages with a total count. Each message has a date-time text, title, content
 * and image URL, all read-only.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /system/MsgSecond/{id}: the messages of one type.
 */
public class LittleMsgBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is its own int and not rows.size(); it may count more messages than this reply
         * holds.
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
            /**
             * dateTime is text and is shown as received.
             */
            private String dateTime;
            private String title;
            private String msgContent;
            private String imageUrl;

            public String getDateTime() {
                return dateTime;
            }

            public String getTitle() {
                return title;
            }

            public String getMsgContent() {
                return msgContent;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
