package com.example.baiqiujie.baiqiujie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.stubserver.StubServer;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Drives the app under Robolectric against the stub server, as the tests and the start command do. */
public class AppDriver {
    private static StubServer server;

    /** The stub server of this JVM, started once; the app's base address points at it. */
    public static StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        StringUtils.jiekouqianzui = server.url();
        return server;
    }

    /** Registers a member on the server, as the register screens do, and stores its session as login does. */
    public static String logIn(String phone) throws IOException {
        return logIn(phone, " ");
    }

    /** Registers a member invited by the owner of the invite code, then logs in as it. */
    public static String logIn(String phone, String inviteCode) throws IOException {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder().url(server().url() + "/system/mobileCode/x")
                .post(new FormBody.Builder().add("mobileNumber", phone).build()).build()).execute().close();
        FormBody register = new FormBody.Builder().add("phone", phone).add("code", server.accounts.smsCode(phone))
                .add("password", "secret").add("userName", "user" + phone).add("invitecode", inviteCode).build();
        client.newCall(new Request.Builder().url(server.url() + "/member").post(register).build()).execute().close();
        return switchTo(phone);
    }

    /** Logs in as the registered member, storing its session as the login screen does. */
    public static String switchTo(String phone) throws IOException {
        FormBody login = new FormBody.Builder().add("username", phone).add("password", "secret").add("type", "member").build();
        try (Response reply = new OkHttpClient().newCall(new Request.Builder().url(server().url() + "/shm/longin").post(login).build()).execute()) {
            LoginBean bean = new Gson().fromJson(reply.body().string(), LoginBean.class);
            SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie");
            prefs.put("id", bean.getData().getUser().getId());
            prefs.put("phone", bean.getData().getUser().getUserName());
            prefs.put("token", bean.getData().getJwt().getAccess_token());
            prefs.put("token_type", bean.getData().getJwt().getToken_type());
            return bean.getData().getUser().getId();
        }
    }

    /** Calls the server as the logged-in member, as a screen not under test would. */
    public static void call(String method, String path, okhttp3.RequestBody body) throws IOException {
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie");
        Request request = new Request.Builder().url(server.url() + path).method(method, body)
                .header("Authorization", prefs.getSharedPreference("token_type", "") + "" + prefs.getSharedPreference("token", "")).build();
        try (Response reply = new OkHttpClient().newCall(request).execute()) {
            if (!reply.isSuccessful()) {
                throw new IOException(method + " " + path + ": " + reply.body().string());
            }
        }
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, letting background replies arrive and the clock move on, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    /** The next screen the activity started, waiting for it; null when none came. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Types the text into the screen's field, as a user would. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags a finger across the pull-to-refresh layout and lets go: up to load more, down to refresh. */
    public static void pull(View layout, boolean up) {
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float step = (up ? -30 : 30) * layout.getResources().getDisplayMetrics().density;
        long start = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x, y + step * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, x, y + step * 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches the screen the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Every view under root with the id, in layout order. */
    public static List<View> all(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts shown on the screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
