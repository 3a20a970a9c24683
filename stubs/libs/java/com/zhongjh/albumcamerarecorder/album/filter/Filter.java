// Stand-in for zhongjh AlbumCameraRecorder Filter (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.album.filter;

import android.content.Context;

import com.zhongjh.albumcamerarecorder.album.entity.IncapableCause;

import java.util.Set;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.enums.MimeType;

/** Checked by the picker before an item is selected: a non-null cause refuses it. */
public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, MultiMedia item);

    protected boolean needFiltering(Context context, MultiMedia item) {
        for (MimeType type : constraintTypes()) {
            if (type.getMimeTypeName().equalsIgnoreCase(item.getMimeType())) {
                return true;
            }
        }
        return false;
    }
}
