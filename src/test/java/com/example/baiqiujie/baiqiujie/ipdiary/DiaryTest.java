/*
 * Covers the diary tab: publishing text and picture diaries, feed refresh and paging, replies,
 * likes and reply deletion on a seeded diary's comment, and a guest sent to login. Diaries are
 * published both through the screens and directly over HTTP. Results are read from the stub's
 * stored diaries and from the feed's rows. The pull gesture is used with false to refresh from the
 * top and with true to load the next page.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The very tall screen lets the feed lay out many rows, so rows are read as children without
 * scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DiaryTest {
    /**
     * Set by each test before the helpers read stored diaries.
     */
    private StubServer server;

    private MainActivity diaryTab() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab3);
        // The condition never holds, so this only gives the feed's first load time before callers
        // inspect it.
        waitFor(() -> false);
        return main;
    }

    /** Publishes from the diary tab's button with the text and pictures picked in the album. */
    private void publish(String text, int pictures) throws Exception {
        MainActivity main = diaryTab();
        click(main, R.id.ip_fabu);
        IpFbActivity publish = launch(nextStarted(main));
        type(publish, R.id.ipfb_edt, text);
        if (pictures > 0) {
            ViewGroup grid = publish.findViewById(R.id.ip_mplImageList);
            // The grid's last cell is clicked to open the album picker.
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            ShadowActivity.IntentForResult picker = shadowOf(publish).getNextStartedActivityForResult();
            ArrayList<String> paths = new ArrayList<>();
            for (int i = 0; i < pictures; i++) {
                File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p" + i + ".png");
                try (FileOutputStream out = new FileOutputStream(picture)) {
                    // Each file gets a different first byte, so the picked pictures differ.
                    out.write(new byte[]{(byte) i, 1, 2});
                }
                paths.add(picture.getPath());
            }
            // The picker result carries media type 0 and the chosen paths under the album
            // library's extras.
            shadowOf(publish).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                    .putExtra(MultiMediaSetting.EXTRA_MULTIMEDIA_TYPE, 0)
                    .putStringArrayListExtra(MultiMediaSetting.EXTRA_RESULT_SELECTION_PATH, paths));
        }
        click(publish, R.id.ipfb_fbimg);
        // Publishing must close the screen, and that is the only signal awaited here.
        assertTrue(waitFor(publish::isFinishing));
    }

    private List<JsonObject> mine() {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject diary : server.diaries.diaries()) {
            // Only diaries with a non-empty memberId are kept; the picture test takes the last of
            // these as the one it just published.
            if (!diary.get("memberId").getAsString().isEmpty()) {
                found.add(diary);
            }
        }
        return found;
    }

    @Test
    public void textDiaryPublishedShowsFirstInFeedAndPagesOnPullUp() throws Exception {
        server = AppDriver.server();
        String uid = AppDriver.logIn("12700000001");
        MainActivity main = diaryTab();
        RecyclerView feed = main.findViewById(R.id.ip_rv);
        // The first load is awaited, so the publish and refresh below act on a filled feed.
        assertTrue(waitFor(() -> feed.getChildCount() > 0));
        publish("今天第一次发日记", 0);
        // Pulling down refreshes, and the new diary must then be the top row.
        AppDriver.pull(main.findViewById(R.id.ip_cf), false);
        assertTrue(waitFor(() -> "今天第一次发日记".equals(((TextView) all(feed, R.id.ipitem_tv3).get(0)).getText().toString())));
        // For every row on screen, the official badge must be visible exactly when the author
        // label reads 官方.
        for (int i = 0; i < feed.getChildCount(); i++) {
            View row = feed.getChildAt(i);
            boolean official = "官方".equals(((TextView) row.findViewById(R.id.ipitem_tv)).getText().toString());
            assertEquals(official, row.findViewById(R.id.ipitem_gf).getVisibility() == View.VISIBLE);
        }

        // Twenty more diaries give more than a refresh shows, so the refresh below loads exactly
        // 20 rows and leaves more to page in.
        for (int i = 0; i < 20; i++) {
            AppDriver.call("POST", "/diary/" + uid + "/publish", RequestBody.create(MediaType.parse("application/json"),
                    "{\"content\":\"第" + i + "篇\",\"watchAuth\":\"agent_auth\"}"));
        }
        AppDriver.pull(main.findViewById(R.id.ip_cf), false);
        assertTrue(waitFor(() -> texts(feed).contains("第19篇") && feed.getAdapter().getItemCount() == 20));
        // The feed can still scroll down, so the next pull up happens before the end is reached.
        assertTrue(feed.canScrollVertically(1));
        AppDriver.pull(main.findViewById(R.id.ip_cf), true);
        waitFor(() -> false);
        // Pulling up short of the bottom must load nothing more.
        assertEquals(20, feed.getAdapter().getItemCount());
        // Scrolling to row 19, the last one loaded, brings the end into view so the next pull up
        // can page.
        feed.scrollToPosition(19);
        waitFor(() -> !feed.canScrollVertically(1));
        AppDriver.pull(main.findViewById(R.id.ip_cf), true);
        // At the bottom, pulling up must append the next page.
        assertTrue(waitFor(() -> feed.getAdapter().getItemCount() > 20));
    }

    @Test
    public void diaryPublishedWithTwoImages() throws Exception {
        server = AppDriver.server();
        AppDriver.logIn("12700000002");
        publish("两张图", 2);
        // mine() is rebuilt on each call, and its last entry is taken as the new diary.
        JsonObject diary = mine().get(mine().size() - 1);
        assertEquals("两张图", diary.get("content").getAsString());
        assertEquals(2, diary.getAsJsonArray("imagesList").size());
    }

    private IpXiangqActivity openSeededDiary() throws Exception {
        MainActivity main = diaryTab();
        // The seeded diary's text must be in the feed before a row is picked.
        assertTrue(waitFor(() -> texts(main.findViewById(R.id.ip_rv)).contains("今天的穿搭分享：白T配牛仔裤。")));
        List<View> rows = all(main.findViewById(R.id.ip_rv), R.id.ipitem_allrl);
        // The seeded diary is expected as the feed's last row.
        rows.get(rows.size() - 1).performClick();
        IpXiangqActivity detail = launch(nextStarted(main));
        // The detail screen is ready once the comment reply buttons appear.
        assertTrue(waitFor(() -> !all(detail.getWindow().getDecorView(), R.id.ipplitem_plimg).isEmpty()));
        return detail;
    }

    @Test
    public void replyToCommentLikeUnlikeThenDeleteOwnReply() throws Exception {
        server = AppDriver.server();
        AppDriver.logIn("12700000003");
        IpXiangqActivity detail = openSeededDiary();
        // The seeded diary is taken as the first stored diary, and its first comment as the one
        // clicked below. The waits re-read this object.
        JsonObject comment = server.diaries.diaries().get(0).getAsJsonArray("comments").get(0).getAsJsonObject();

        all(detail.getWindow().getDecorView(), R.id.ipplitem_plimg).get(0).performClick();
        // The reply input is the popup that the click just showed.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) input.findViewById(R.id.popxuanfu_editText)).setText("在哪买的？");
        input.findViewById(R.id.popxuanfu_btn).performClick();
        JsonArray replies = comment.getAsJsonArray("reply");
        assertTrue(waitFor(() -> replies.size() == 1));

        // The reply row puts a name and a full-width colon before the text, so only the ending is
        // matched.
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.ipxq_rv2)).stream().anyMatch(t -> t.endsWith("：在哪买的？"))));
        all(detail.getWindow().getDecorView(), R.id.ipplitem_yxrl).get(0).performClick();
        // The first click adds a like, and the second click on the same button must remove it.
        assertTrue(waitFor(() -> comment.getAsJsonArray("likes").size() == 1));
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.ipxq_rv2)).contains("1")));
        all(detail.getWindow().getDecorView(), R.id.ipplitem_yxrl).get(0).performClick();
        assertTrue(waitFor(() -> comment.getAsJsonArray("likes").size() == 0));

        assertTrue(waitFor(() -> !all(detail.getWindow().getDecorView(), R.id.ipplitem2_tv).isEmpty()));
        // A long press on the member's own reply opens a bubble whose option must read 删除, and
        // clicking it deletes the reply.
        all(detail.getWindow().getDecorView(), R.id.ipplitem2_tv).get(0).performLongClick();
        View bubble = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除", ((TextView) bubble.findViewById(R.id.ipplppqp_tv)).getText().toString());
        bubble.findViewById(R.id.ipplppqp_tv).performClick();
        assertTrue(waitFor(() -> replies.size() == 0));
    }

    @Test
    public void guestCommentActionLeadsToLogin() throws Exception {
        server = AppDriver.server();
        IpXiangqActivity detail = openSeededDiary();
        all(detail.getWindow().getDecorView(), R.id.ipplitem_yxrl).get(0).performClick();
        // A guest who taps like must be sent to the login screen.
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }
}
