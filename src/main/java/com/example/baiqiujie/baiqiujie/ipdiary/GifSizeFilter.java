/*
 * Rejects GIFs in the album picker when their pixel size is below a minimum or their byte size is
 * above a maximum. Only the image bounds are decoded, so the whole GIF is never loaded. A returned
 * IncapableCause carries the message shown to the user, and null means no objection.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhongjh.albumcamerarecorder.album.entity.IncapableCause;
import com.zhongjh.albumcamerarecorder.album.filter.Filter;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

/**
 * GIF过滤器：宽高小于下限或文件大于上限的GIF不能选择
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Limits this filter to the GIF type.
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, MultiMedia item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight from the header without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | RuntimeException e) {
            return new IncapableCause("无法读取该GIF图片");
        }
        // A file exactly at maxSize still passes. The message shows the limit in whole megabytes,
        // so a 5 * 1024 * 1024 byte limit reads as "5M".
        if (options.outWidth < minWidth || options.outHeight < minHeight || item.getSize() > maxSize) {
            return new IncapableCause("GIF图片宽高不能小于" + minWidth + "x" + minHeight
                    + "，大小不能超过" + (maxSize / 1024 / 1024) + "M");
        }
        return null;
    }
}
