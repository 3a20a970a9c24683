// Stand-in for zhongjh AlbumCameraRecorder OnMainListener (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.listener;

public interface OnMainListener {
    void onOpenFail(String errorMessage);
}
