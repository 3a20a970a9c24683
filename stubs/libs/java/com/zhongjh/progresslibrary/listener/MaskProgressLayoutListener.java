// Stand-in for zhongjh progresslibrary MaskProgressLayoutListener (stubs/libs): only the members the app calls, doing the real work.
package com.zhongjh.progresslibrary.listener;

import android.view.View;

import com.zhongjh.progresslibrary.entity.MultiMediaView;

public interface MaskProgressLayoutListener {
    /** The "+" cell was clicked; multiMediaView is null. */
    void onItemAdd(View view, MultiMediaView multiMediaView, int alreadyImageCount, int alreadyVideoCount, int alreadyAudioCount);

    void onItemImage(View view, MultiMediaView multiMediaView);

    void onItemStartUploading(MultiMediaView multiMediaView);

    void onItemClose(View view, MultiMediaView multiMediaView);

    void onItemAudioStartDownload(String url);

    void onItemVideoStartDownload(String url);
}
