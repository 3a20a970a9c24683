/*
 * Checks that MainActivity switches tabs on a "my_tag" event bus post, survives being destroyed
 * right after start, and shows a 100% score when the home data has no comments.
 */
package com.example.baiqiujie.baiqiujie.main;

import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void myTagEventSwitchesTab() {
        MainActivity main = launch(MainActivity.class, null);
        assertTrue(main.findViewById(R.id.main_tab0).isSelected());

        // Posts Event_Easy(1) under my_tag and idles the main looper to deliver it; tab 1 must
        // then show the shop list and hide the home list.
        EventBus.getDefault().post(new Event_Easy(1), "my_tag");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(main.findViewById(R.id.main_tab1).isSelected());
        assertFalse(main.findViewById(R.id.main_tab0).isSelected());
        assertTrue(main.findViewById(R.id.shop_rv).isShown());
        assertFalse(main.findViewById(R.id.home_rv1).isShown());
    }

    @Test
    public void leavingRightAfterStartIgnoresLateHomeReplies() throws Exception {
        AppDriver.server();
        // Runs the whole lifecycle at once, so the home replies from the stub server arrive after
        // destroy.
        Robolectric.buildActivity(MainActivity.class).create().start().stop().destroy();
        // The condition never holds and the result is not asserted; the call only lets time pass
        // for those late replies to be handled.
        waitFor(() -> false);
    }

    @Test
    public void homeWithoutAnyReviewShowsTheScoresAndNoComment() throws Exception {
        JsonArray comments = AppDriver.server().data.getAsJsonArray("comments");
        // Keeps a copy and empties the comments array in place; the finally block restores it,
        // even when the assertion fails.
        JsonArray saved = comments.deepCopy();
        while (comments.size() > 0) {
            comments.remove(0);
        }
        try {
            MainActivity main = launch(MainActivity.class, null);
            // With no comments, the score still reads 100%.
            assertTrue(waitFor(() -> "100%".equals(((TextView) main.findViewById(R.id.home_wytv4)).getText().toString())));
        } finally {
            comments.addAll(saved);
        }
    }
}
