// Stand-in for zhongjh AlbumCameraRecorder CameraSetting (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.settings;

import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

public final class CameraSetting {
    private Set<MimeType> mimeTypes = MimeType.ofImage();

    public CameraSetting mimeTypeSet(Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /** The camera captures photos only, so it is offered when the set holds an image type. */
    public boolean canCaptureImage() {
        for (MimeType type : mimeTypes) {
            if (type.isImage()) return true;
        }
        return false;
    }
}
