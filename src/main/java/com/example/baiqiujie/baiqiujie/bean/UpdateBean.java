/*
 * Read-only reply tree: data holds two strings, a version value and a download link, and this
 * class neither parses nor compares versions.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /android/version.
 */
public class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String versions;
        private String downUrl;

        public String getVersions() {
            return versions;
        }

        public String getDownUrl() {
            return downUrl;
        }
    }
}
