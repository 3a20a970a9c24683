/*
 * Checks four helpers under Robolectric. The string callback is run against a live path and an
 * unknown path on the stub server. The Gson factory is fed numbers sent as text or null. The two
 * activity managers keep separate lists, and the separator counter is checked on two strings.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class MyUtilsTest {
    /**
     * Each field starts from a non-zero default, so the test can tell a kept default apart from a
     * value that the JSON read or cleared.
     */
    static class Numbers {
        int empty = 7;
        int text;
        Double missing = 1.0;
        String none = "x";
    }

    @Test
    public void myStringCallbackSendsSuccessToOnResponseAndErrorBodyToOnError() throws Exception {
        String url = AppDriver.server().url();
        // Slot 0 takes the outcome for the real path and slot 1 the outcome for the unknown path.
        // An array is used because the anonymous callbacks can only write through an effectively
        // final reference.
        String[] got = new String[2];
        OkHttpUtils.get().url(url + "/android/version").build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got[0] = "error " + e.getMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                got[0] = response;
            }
        });
        OkHttpUtils.get().url(url + "/no/such").build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                got[1] = e.getMessage();
            }

            @Override
            public void onResponse(String response, int id) {
                got[1] = "response " + response;
            }
        });
        // Both requests run asynchronously, so the test polls until each callback has filled its
        // slot.
        assertTrue(waitFor(() -> got[0] != null && got[1] != null));
        assertTrue(got[0], got[0].contains("\"versions\""));
        // The exception message must be the stub's JSON error body itself, because it is parsed
        // back here and its message field is read.
        assertEquals("no such path: /no/such", new GsonBuilder().create().fromJson(got[1], com.google.gson.JsonObject.class)
                .get("message").getAsString());
    }

    @Test
    public void gsonFactoryReadsNumbersGivenAsTextAndKeepsNull() {
        Numbers n = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                .fromJson("{\"empty\":\"\",\"text\":\"12\",\"missing\":null,\"none\":null}", Numbers.class);
        // An empty string leaves the field at its initial 7, while "12" is read as 12. JSON null
        // then clears both the Double and the String, despite their defaults.
        assertEquals(7, n.empty);
        assertEquals(12, n.text);
        assertNull(n.missing);
        assertNull(n.none);
    }

    @Test
    public void exitFinishesOnlyItsOwnList() {
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        ActivityManager.getInstance().addActivity(first);
        ActivityManager.getInstance2().addActivity2(second);

        // Exiting through the second manager must finish only the activity added to it, and the
        // first manager's activity keeps running until its own exit.
        ActivityManager.getInstance2().exit2();
        assertTrue(second.isFinishing());
        assertFalse(first.isFinishing());

        ActivityManager.getInstance().exit();
        assertTrue(first.isFinishing());
    }

    @Test
    public void getKeyTimeCountsSeparators() {
        assertEquals(0, StringUtils.getKeyTime("red", ";"));
        // Separators are counted, not pieces: "red;L;cotton" has three pieces but two semicolons,
        // and "red" with none gives 0.
        assertEquals(2, StringUtils.getKeyTime("red;L;cotton", ";"));
    }
}
