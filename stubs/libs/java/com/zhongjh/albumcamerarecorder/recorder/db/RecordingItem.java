// Stand-in for zhongjh AlbumCameraRecorder RecordingItem (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.recorder.db;

public class RecordingItem {
    private final String filePath;
    private final long length;

    public RecordingItem(String filePath, long length) {
        this.filePath = filePath;
        this.length = length;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getLength() {
        return length;
    }
}
