package com.example.baiqiujie.baiqiujie;

import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * README's start command (not part of the test run): starts the stub server, launches the manifest's LAUNCHER
 * activity and follows the app from screen to screen, printing each one, as a first-time user who taps through
 * the guide would see it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + AppDriver.server().url());
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("com.example.baiqiujie.baiqiujie",
                "com.example.baiqiujie.baiqiujie.login.SplashActivity");
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            System.out.println("screen: " + type.getSimpleName() + " " + texts(activity.getWindow().getDecorView()));
            ViewPager guide = activity.findViewById(R.id.guide_vp);
            if (guide != null) {
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                waitFor(() -> activity.findViewById(R.id.guide_btn) != null);
                System.out.println("  taps: " + texts(activity.findViewById(R.id.guide_btn)));
                AppDriver.click(activity, R.id.guide_btn);
            }
            intent = nextStarted(activity);
        }
        System.out.println("no further screen");
    }
}
