// Stand-in for zhongjh AlbumCameraRecorder IncapableCause (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.album.entity;

/** Why a media item may not be selected; the picker shows the message. */
public class IncapableCause {
    private final String message;

    public IncapableCause(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
