// Stand-in for V5KF client V5ArticleBean (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib.entity;

public class V5ArticleBean {
    private final String title, pic_url, url, description;

    public V5ArticleBean(String title, String picUrl, String url, String description) {
        this.title = title;
        this.pic_url = picUrl;
        this.url = url;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }
}
