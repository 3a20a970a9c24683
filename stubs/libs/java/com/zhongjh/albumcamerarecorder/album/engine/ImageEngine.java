// Stand-in for zhongjh AlbumCameraRecorder ImageEngine (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.albumcamerarecorder.album.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/** Loads pictures for the picker grid (square thumbnails) and the preview (fitted full images). */
public interface ImageEngine {
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
