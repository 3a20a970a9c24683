// Stand-in for PullToRefreshLayout BaseRefreshListener (stubs/libs): only the members the app calls, doing the real work.
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
