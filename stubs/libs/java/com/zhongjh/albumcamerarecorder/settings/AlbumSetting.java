// Stand-in for zhongjh AlbumCameraRecorder AlbumSetting (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.settings;

import com.zhongjh.albumcamerarecorder.album.filter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public final class AlbumSetting {
    private final boolean mediaTypeExclusive;
    private Set<MimeType> mimeTypes = MimeType.ofAll();
    private boolean countable;
    private int spanCount = 3;
    private final List<Filter> filters = new ArrayList<>();
    private boolean originalEnable;
    private int maxOriginalSize = Integer.MAX_VALUE;

    /** @param mediaTypeExclusive true: images and videos cannot be picked together */
    public AlbumSetting(boolean mediaTypeExclusive) {
        this.mediaTypeExclusive = mediaTypeExclusive;
    }

    public AlbumSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    public AlbumSetting countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    public AlbumSetting spanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        return this;
    }

    public AlbumSetting addFilter(Filter filter) {
        filters.add(filter);
        return this;
    }

    public AlbumSetting originalEnable(boolean originalEnable) {
        this.originalEnable = originalEnable;
        return this;
    }

    /** @param maxOriginalSize largest file, in MB, allowed when "original" is ticked */
    public AlbumSetting maxOriginalSize(int maxOriginalSize) {
        this.maxOriginalSize = maxOriginalSize;
        return this;
    }

    public boolean isMediaTypeExclusive() {
        return mediaTypeExclusive;
    }

    public Set<MimeType> getMimeTypes() {
        return mimeTypes;
    }

    public boolean isCountable() {
        return countable;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public boolean isOriginalEnable() {
        return originalEnable;
    }

    public int getMaxOriginalSize() {
        return maxOriginalSize;
    }
}
