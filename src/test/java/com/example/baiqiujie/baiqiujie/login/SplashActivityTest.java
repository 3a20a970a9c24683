/*
 * Checks where SplashActivity sends the user. On first start it goes to GuideActivity, and once
 * the "sfno1" preference is "true" it goes straight to MainActivity. When the stub server reports
 * another version it shows an update dialog and starts nothing. setUp puts "1.0" in the stub
 * server's version data for every test, and the update test overrides it with "2.0".
 */
package com.example.baiqiujie.baiqiujie.login;

import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
        // Version served by the stub server for each test; the update test replaces it.
        server.data.getAsJsonObject("version").addProperty("versions", "1.0");
    }

    @Test
    public void firstStartShowsGuideWhoseLastButtonOpensMain() {
        Intent next = nextStarted(launch(SplashActivity.class, null));
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = launch(GuideActivity.class, next);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        // Moves to the third page (index 2), where the finish button is looked up once the pager
        // has built it.
        pager.setCurrentItem(2);
        waitFor(() -> guide.findViewById(R.id.guide_btn) != null);
        click(guide, R.id.guide_btn);

        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // Finishing the guide stores sfno1 as "true", the flag that makes later starts skip the
        // guide.
        assertEquals("true", new SharedPreferencesHelper(guide, "baiqiujie").getSharedPreference("sfno1", ""));
    }

    @Test
    public void laterStartOpensMainDirectly() {
        // Seeds the first-start flag before launch, so the splash goes straight to main.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie").put("sfno1", "true");
        SplashActivity splash = launch(SplashActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherServerVersionShowsUpdateDialogAndGoesNoFurther() {
        server.data.getAsJsonObject("version").addProperty("versions", "2.0");
        SplashActivity splash = launch(SplashActivity.class, null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("已经检测到最新版本", org.robolectric.Shadows.shadowOf(dialog).getTitle().toString());
        // While the update dialog is up, no next activity has been started.
        assertNull(nextStarted(splash));
    }
}
