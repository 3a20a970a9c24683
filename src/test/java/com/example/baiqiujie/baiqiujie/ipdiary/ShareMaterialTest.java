/*
 * Drives the share-material screens against the stub server. One test publishes a post with a
 * picked image and then finds its caption on the list screen. The other seeds a post whose video
 * URL points at a file on the stub server, taps download and expects a failure report. Both tests
 * log in through AppDriver first and pass their goods id in the "goods_id" extra, so each one
 * reads only the posts for its own id (g2 or g3).
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ShareMaterialTest {
    @Test
    public void publishPostWithPickedImageThenSeeItListed() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13600000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FbScActivity.class).putExtra("goods_id", "g2");
        FbScActivity publish = launch(FbScActivity.class, intent);

        ViewGroup images = publish.findViewById(R.id.fqscpp2_mplImageList);
        // The last child of the image grid is used as the add button; clicking it starts the
        // picker for a result, which the next line captures.
        images.getChildAt(images.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        // Writes a few bytes into the cache directory so that the returned path names a real,
        // non-empty file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(picture.getPath());
        // Answers the captured picker request as if one image was chosen: media type 0 and a
        // one-element path list, with RESULT_OK and the request's own intent.
        Shadows.shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putExtra(MultiMediaSetting.EXTRA_MULTIMEDIA_TYPE, 0)
                .putStringArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_PATH, paths));
        type(publish, R.id.fqscpp2_edt, "牛仔裤上身效果");
        click(publish, R.id.fqscpp2_fabu);

        // Publishing finishes the screen, after which the stub server must hold exactly one post
        // for g2, carrying the single uploaded image.
        assertTrue(waitFor(publish::isFinishing));
        List<JsonObject> posts = server.posts.circles("g2");
        assertEquals(1, posts.size());
        assertEquals(1, posts.get(0).getAsJsonArray("images").size());

        // Opens the list for the same goods id and waits until the caption typed above appears
        // somewhere in its view tree.
        FbLbActivity list = launch(FbLbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FbLbActivity.class).putExtra("goods_id", "g2"));
        assertTrue(waitFor(() -> texts(list.getWindow().getDecorView()).contains("牛仔裤上身效果")));
    }

    @Test
    public void videoThatCannotBeFetchedSaysDownloadFailed() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13600000002");
        // Seeds the post through the API instead of the UI; its videoUrl points at gone.mp4 on the
        // stub server.
        AppDriver.call("POST", "/circle/x/publish", RequestBody.create(MediaType.parse("application/json"),
                "{\"mainGoodsId\":\"g3\",\"content\":\"试穿视频\",\"videoUrl\":\"" + server.url() + "/files/gone.mp4\"}"));
        // Reports external storage as mounted before the list starts, so the test exercises the
        // failed fetch and not a storage state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FbLbActivity list = launch(FbLbActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FbLbActivity.class).putExtra("goods_id", "g3"));
        // Waits until at least one item's download button exists, then taps the first one.
        assertTrue(waitFor(() -> !all(list.getWindow().getDecorView(), R.id.fblbitem_xzfq).isEmpty()));

        all(list.getWindow().getDecorView(), R.id.fblbitem_xzfq).get(0).performClick();
        // The failed fetch must raise the download-failed toast and leave the latest dialog
        // closed.
        assertTrue(waitFor(() -> ShadowToast.showedToast("下载失败")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
