package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Reply of GET /system/Msg/{id}: one entry per message type with its latest message and unread count.
 */
public class ZMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String msgType;
        private long dateTime;
        private String msgContent;
        private String cnt;

        public String getMsgType() {
            return msgType;
        }

        public long getDateTime() {
            return dateTime;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getCnt() {
            return cnt;
        }
    }
}
