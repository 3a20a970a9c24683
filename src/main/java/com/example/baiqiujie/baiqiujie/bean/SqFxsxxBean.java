/*
 * Read-only reply tree: data holds one person's details as strings plus a list of picture strings,
 * mapped from JSON with no setters.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * Apart from applyId, its inner fields match PutXgFxsBean one for one, so values read here can be
 * set on that bean unchanged.
 */
public class SqFxsxxBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String realName;
        private String sex;
        private String idCard;
        private String mobile;
        /**
         * birthday is plain text, and no date parsing happens in this class.
         */
        private String birthday;
        private String area;
        private String education;
        private String occupation;
        /**
         * idCardPic is null, not empty, when the reply omits it, so reading its size needs a null
         * check first.
         */
        private List<String> idCardPic;

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getArea() {
            return area;
        }

        public String getEducation() {
            return education;
        }

        public String getOccupation() {
            return occupation;
        }

        public List<String> getIdCardPic() {
            return idCardPic;
        }
    }
}
