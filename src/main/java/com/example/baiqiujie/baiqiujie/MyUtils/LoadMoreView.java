/*
 * Footer view for the pull-to-refresh library: a single centred grey TextView whose label the
 * library's callbacks switch between "pull up to load", "release to load" and "loading".
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

/** Load-more footer: one line of text that follows the pull state. */
public class LoadMoreView extends FrameLayout implements FooterView {
    private final TextView textView;

    public LoadMoreView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setText("上拉加载");
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void begin() {
        textView.setText("上拉加载");
    }

    @Override
    public void progress(float progress, float all) {
        // Progress reaching all means the pull has passed the trigger distance, so the label asks
        // the user to let go.
        textView.setText(progress >= all ? "释放加载" : "上拉加载");
    }

    /**
     * The label is left as it is here.
     */
    @Override
    public void finishing(float progress, float all) {
    }

    @Override
    public void loading() {
        textView.setText("正在加载");
    }

    @Override
    public void normal() {
        textView.setText("上拉加载");
    }

    @Override
    public View getView() {
        // The library inserts this frame itself as the footer view.
        return this;
    }
}
