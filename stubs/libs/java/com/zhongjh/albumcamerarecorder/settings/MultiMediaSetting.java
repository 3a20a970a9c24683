// Stand-in for zhongjh AlbumCameraRecorder MultiMediaSetting (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.preview.PreviewActivity;
import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.progresslibrary.entity.MultiMediaView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import gaode.zhongjh.com.common.enums.MimeType;

/**
 * Entry point of the picker and reader of its result. Result types: 0 album images, 1 videos,
 * 2 audio recording, 3 photo taken with the camera.
 */
public final class MultiMediaSetting {
    public static final String EXTRA_MULTIMEDIA_TYPE = "extra_multimedia_type";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    public static final String EXTRA_RESULT_ORIGINAL_ENABLE = "extra_result_original_enable";
    public static final String EXTRA_RESULT_RECORDING_PATH = "extra_result_recording_path";
    public static final String EXTRA_RESULT_RECORDING_LENGTH = "extra_result_recording_length";
    public static final int REQUEST_CODE_PREVIEW = 23;

    private final WeakReference<Activity> activity;

    private MultiMediaSetting(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public static MultiMediaSetting from(Activity activity) {
        return new MultiMediaSetting(activity);
    }

    public GlobalSetting choose(Set<MimeType> mimeTypes) {
        return new GlobalSetting(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    public static int obtainMultimediaType(Intent data) {
        return data.getIntExtra(EXTRA_MULTIMEDIA_TYPE, -1);
    }

    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<String>();
    }

    public static RecordingItem obtainRecordingItemResult(Intent data) {
        return new RecordingItem(data.getStringExtra(EXTRA_RESULT_RECORDING_PATH),
                data.getLongExtra(EXTRA_RESULT_RECORDING_LENGTH, 0));
    }

    /** Opens the image preview; it answers with request code 23 (see PreviewActivity). */
    public static void openPreviewImage(Activity activity, ArrayList<MultiMediaView> images, int position) {
        Intent intent = new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(PreviewActivity.EXTRA_ITEMS, images)
                .putExtra(PreviewActivity.EXTRA_POSITION, position);
        activity.startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    public static void openPreviewVideo(Activity activity, ArrayList<MultiMediaView> videos) {
        Intent intent = new Intent(activity, PreviewActivity.class)
                .putParcelableArrayListExtra(PreviewActivity.EXTRA_ITEMS, videos)
                .putExtra(PreviewActivity.EXTRA_VIDEO, true);
        activity.startActivity(intent);
    }
}
