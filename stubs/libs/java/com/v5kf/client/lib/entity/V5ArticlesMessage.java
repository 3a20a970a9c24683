// Stand-in for V5KF client V5ArticlesMessage (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib.entity;

import java.util.ArrayList;

public class V5ArticlesMessage extends V5Message {
    private ArrayList<V5ArticleBean> articles = new ArrayList<>();

    public ArrayList<V5ArticleBean> getArticles() {
        return articles;
    }

    public void setArticles(ArrayList<V5ArticleBean> articles) {
        this.articles = articles;
    }
}
