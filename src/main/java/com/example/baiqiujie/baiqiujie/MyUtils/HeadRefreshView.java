/*
 * Header view for the pull-to-refresh library: a single centred grey TextView whose label the
 * library's callbacks switch between "pull down to refresh", "release to refresh" and
 * "refreshing".
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.HeadView;

/** Pull-to-refresh header: one line of text that follows the pull state. */
public class HeadRefreshView extends FrameLayout implements HeadView {
    private final TextView textView;

    public HeadRefreshView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("下拉刷新");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void begin() {
        textView.setText("下拉刷新");
    }

    @Override
    public void progress(float progress, float all) {
        // Progress reaching all means the pull has passed the trigger distance, so the label asks
        // the user to let go.
        textView.setText(progress >= all ? "释放刷新" : "下拉刷新");
    }

    /**
     * The label is left as it is here.
     */
    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        textView.setText("正在刷新");
    }

    @Override
    public void normal() {
        textView.setText("下拉刷新");
    }

    @Override
    public View getView() {
        // The library inserts this frame itself as the header view.
        return this;
    }
}
