// Stand-in for zhongjh AlbumCameraRecorder GlobalSetting (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.settings;

import android.app.Activity;
import android.content.Intent;

import com.zhongjh.albumcamerarecorder.MainActivity;
import com.zhongjh.albumcamerarecorder.album.engine.ImageEngine;
import com.zhongjh.albumcamerarecorder.listener.OnMainListener;

import java.util.Set;

import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

/** Picker configuration; forResult makes it the one the picker screen reads. */
public final class GlobalSetting {
    private static GlobalSetting current;

    private final MultiMediaSetting multiMediaSetting;
    private final Set<MimeType> mimeTypes;
    private AlbumSetting albumSetting;
    private CameraSetting cameraSetting;
    private OnMainListener onMainListener;
    private SaveStrategy saveStrategy;
    private ImageEngine imageEngine;
    private int maxImageSelectable = 9;
    private int maxVideoSelectable = 1;

    GlobalSetting(MultiMediaSetting multiMediaSetting, Set<MimeType> mimeTypes) {
        this.multiMediaSetting = multiMediaSetting;
        this.mimeTypes = mimeTypes;
    }

    public static GlobalSetting current() {
        return current;
    }

    public GlobalSetting albumSetting(AlbumSetting albumSetting) {
        this.albumSetting = albumSetting;
        return this;
    }

    public GlobalSetting cameraSetting(CameraSetting cameraSetting) {
        this.cameraSetting = cameraSetting;
        return this;
    }

    public GlobalSetting setOnMainListener(OnMainListener listener) {
        this.onMainListener = listener;
        return this;
    }

    public GlobalSetting allStrategy(SaveStrategy saveStrategy) {
        this.saveStrategy = saveStrategy;
        return this;
    }

    public GlobalSetting imageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    /** Audio is accepted for the call shape; this picker offers no recorder. */
    public GlobalSetting maxSelectablePerMediaType(int maxImageSelectable, int maxVideoSelectable, int maxAudioSelectable) {
        this.maxImageSelectable = Math.max(0, maxImageSelectable);
        this.maxVideoSelectable = Math.max(0, maxVideoSelectable);
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = multiMediaSetting.getActivity();
        if (activity == null) return;
        current = this;
        activity.startActivityForResult(new Intent(activity, MainActivity.class), requestCode);
    }

    public Set<MimeType> getMimeTypes() {
        return albumSetting != null ? albumSetting.getMimeTypes() : mimeTypes;
    }

    public AlbumSetting getAlbumSetting() {
        return albumSetting;
    }

    public CameraSetting getCameraSetting() {
        return cameraSetting;
    }

    public OnMainListener getOnMainListener() {
        return onMainListener;
    }

    public SaveStrategy getSaveStrategy() {
        return saveStrategy;
    }

    public ImageEngine getImageEngine() {
        return imageEngine;
    }

    public int getMaxImageSelectable() {
        return maxImageSelectable;
    }

    public int getMaxVideoSelectable() {
        return maxVideoSelectable;
    }
}
