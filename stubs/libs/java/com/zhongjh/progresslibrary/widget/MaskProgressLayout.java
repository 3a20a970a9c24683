// Stand-in for zhongjh progresslibrary MaskProgressLayout (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.progresslibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of square cells: images, then videos, then audio, then a "+" cell (hidden at 9 items).
 * Each item cell has a close button in its top-right corner.
 */
public class MaskProgressLayout extends ViewGroup {
    private static final int COLUMNS = 4;
    private static final int MAX_COUNT = 9;

    private final ArrayList<MultiMediaView> images = new ArrayList<>();
    private final ArrayList<MultiMediaView> videos = new ArrayList<>();
    private final ArrayList<MultiMediaView> audios = new ArrayList<>();
    private MaskProgressLayoutListener listener;
    private int gap;
    private View plusCell;

    public MaskProgressLayout(Context context) {
        this(context, null);
    }

    public MaskProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(6);
        plusCell = makePlusCell();
        rebuild();
    }

    public void setMaskProgressLayoutListener(MaskProgressLayoutListener listener) {
        this.listener = listener;
    }

    public ArrayList<MultiMediaView> getImages() {
        return images;
    }

    public ArrayList<MultiMediaView> getVideos() {
        return videos;
    }

    public void addImagesStartUpload(List<String> paths) {
        add(paths, 0, images);
    }

    public void addVideoStartUpload(List<String> paths) {
        add(paths, 1, videos);
    }

    public void addAudioStartUpload(String filePath, long length) {
        MultiMediaView audio = item(2, filePath);
        audio.setDuration(length);
        audios.add(audio);
        rebuild();
        if (listener != null) listener.onItemStartUploading(audio);
    }

    public void onRemoveItemImage(int position) {
        if (position < 0 || position >= images.size()) return;
        images.remove(position);
        rebuild();
    }

    private void add(List<String> paths, int type, List<MultiMediaView> target) {
        if (paths == null) return;
        List<MultiMediaView> added = new ArrayList<>();
        for (String path : paths) {
            MultiMediaView view = item(type, path);
            target.add(view);
            added.add(view);
        }
        rebuild();
        if (listener == null) return;
        for (MultiMediaView view : added) listener.onItemStartUploading(view);
    }

    private static MultiMediaView item(int type, String path) {
        MultiMediaView view = new MultiMediaView(type);
        view.setPath(path);
        if (path != null) view.setUri(Uri.fromFile(new File(path)));
        return view;
    }

    private void rebuild() {
        removeAllViews();
        for (List<MultiMediaView> list : Arrays.asList(images, videos, audios)) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPosition(i);
                addView(makeItemCell(list.get(i)));
            }
        }
        if (images.size() + videos.size() + audios.size() < MAX_COUNT) addView(plusCell);
        requestLayout();
        invalidate();
    }

    private View makePlusCell() {
        TextView plus = new TextView(getContext());
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        plus.setTextColor(0xFF999999);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        plus.setBackgroundColor(0xFFF2F2F2);
        plus.setOnClickListener(v -> {
            if (listener != null) listener.onItemAdd(v, null, images.size(), videos.size(), audios.size());
        });
        return plus;
    }

    private View makeItemCell(MultiMediaView item) {
        FrameLayout cell = new FrameLayout(getContext());
        cell.setBackgroundColor(0xFFF2F2F2);
        LayoutParams fill = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (item.getType() == 2) {
            TextView audio = new TextView(getContext());
            audio.setGravity(Gravity.CENTER);
            audio.setTextColor(Color.WHITE);
            audio.setBackgroundColor(0xFFE8455B);
            audio.setText("音频\n" + (item.getDuration() / 1000) + "\"");
            cell.addView(audio, fill);
        } else {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, fill);
            if (item.getPath() != null) Glide.with(getContext()).load(item.getPath()).into(image);
            if (item.getType() == 1) {
                TextView play = new TextView(getContext());
                play.setText("▶");
                play.setTextColor(Color.WHITE);
                play.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                play.setShadowLayer(3, 0, 0, Color.BLACK);
                cell.addView(play, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        cell.setOnClickListener(v -> {
            if (listener != null) listener.onItemImage(v, item);
        });
        TextView close = new TextView(getContext());
        close.setText("×");
        close.setGravity(Gravity.CENTER);
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0x99000000);
        close.setBackground(round);
        close.setOnClickListener(v -> {
            List<MultiMediaView> list = item.getType() == 0 ? images : (item.getType() == 1 ? videos : audios);
            if (!list.remove(item)) return;
            rebuild();
            if (listener != null) listener.onItemClose(v, item);
        });
        cell.addView(close, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.END));
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(80) * COLUMNS + gap * (COLUMNS - 1) + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int count = getChildCount();
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap;
        int exact = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) getChildAt(i).measure(exact, exact);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = Math.max(0, (r - l - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + gap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
