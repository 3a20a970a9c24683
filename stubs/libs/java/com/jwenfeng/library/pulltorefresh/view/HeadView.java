// Stand-in for PullToRefreshLayout HeadView (stubs/libs): only the members the app calls, doing the real work.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface HeadView {
    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();

    View getView();
}
