/*
 * Covers the account screens against the stub server: SMS-code registration, password login,
 * password reset, refused codes, the agreement page and the WeChat auth callback. Every test that
 * creates an account takes a fresh phone number from a shared counter, so accounts never collide
 * within a run. The register helper walks from login through RegistActivity to SzPsdActivity. The
 * logIn helper only fills in and submits the form, so each test checks afterwards which activity
 * or dialog followed. SMS codes are read back from the stub server's account store, not guessed.
 */
package com.example.baiqiujie.baiqiujie.login;

import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.my.ReplacePhoneActivity;
import com.example.baiqiujie.baiqiujie.wxapi.WXEntryActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Static counter behind newPhone, so numbers keep rising across every test in the class.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    private static String newPhone() {
        // Prefix 139 plus eight zero-padded digits: the third call gives 13900000003, an 11-digit
        // number.
        return String.format("139%08d", PHONES.incrementAndGet());
    }

    /**
     * Types the phone, presses the send-code button, then waits until the stub server has stored a
     * code for that phone and returns it. Field and button ids differ per screen, so they are
     * passed in.
     */
    private String sendCode(int phoneField, int button, String phone, android.app.Activity screen) {
        type(screen, phoneField, phone);
        click(screen, button);
        assertTrue(waitFor(() -> server.accounts.smsCode(phone) != null));
        return server.accounts.smsCode(phone);
    }

    /** Registers through RegistActivity and SzPsdActivity, as a user coming from the login screen. */
    private void register(String phone, String password) throws Exception {
        // The login screen's register button starts RegistActivity, which is then launched from
        // the recorded intent.
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.login_btn3);
        RegistActivity regist = launch(nextStarted(login));
        // The code field gets the real code from sendCode, and the agreement checkbox is ticked
        // before submitting.
        type(regist, R.id.regist_edt2, sendCode(R.id.regist_edt1, R.id.regist_getmessage, phone, regist));
        click(regist, R.id.regist_checkbox);
        click(regist, R.id.regist_btn);
        SzPsdActivity szPsd = launch(nextStarted(regist));
        // The name is built from the phone; registerWithServerCodeThenLogIn later expects the
        // stored "phone" preference to equal it.
        type(szPsd, R.id.szpsd_edt1, "user" + phone);
        type(szPsd, R.id.szpsd_edt2, password);
        type(szPsd, R.id.szpsd_edt3, password);
        click(szPsd, R.id.szpsd_btn);
        // Registration must end by starting MainActivity.
        assertEquals(MainActivity.class.getName(), nextStarted(szPsd).getComponent().getClassName());
    }

    /**
     * Returns without waiting for the server, so callers inspect nextStarted or dialogs
     * themselves.
     */
    private LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.login_edt1, phone);
        type(login, R.id.login_edt2, password);
        click(login, R.id.login_btn);
        return login;
    }

    private static SharedPreferencesHelper prefs() {
        // Opens the "baiqiujie" preference store on the application context, where the login
        // results below are checked.
        return new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie");
    }

    @Test
    public void registerWithServerCodeThenLogIn() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        // Clears what registration stored, so the values checked below come from this login alone.
        prefs().clear();

        LoginActivity login = logIn(phone, "secret1");

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // The "phone" key holds the name typed at registration, not the digits.
        assertEquals("user" + phone, prefs().getSharedPreference("phone", ""));
        // token_type is expected with its trailing space, and a non-empty token must also be
        // stored.
        assertEquals("Bearer ", prefs().getSharedPreference("token_type", ""));
        assertFalse(((String) prefs().getSharedPreference("token", "")).isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");

        LoginActivity login = logIn(phone, "wrong");

        // A bad password shows the server's message in an alert dialog and starts no activity.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("用户名或密码错误", Shadows.shadowOf(dialog).getMessage().toString());
        assertNull(Shadows.shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        LoginActivity login = launch(LoginActivity.class, null);
        click(login, R.id.login_wjmm);
        FindPsdActivity find = launch(nextStarted(login));
        type(find, R.id.findpsd_edt2, sendCode(R.id.findpsd_edt1, R.id.findpsd_getmessage, phone, find));
        type(find, R.id.findpsd_edt3, "secret2");
        type(find, R.id.findpsd_edt4, "secret2");
        click(find, R.id.findpsd_btn);
        assertTrue(waitFor(find::isFinishing));

        // After the reset the old password starts nothing, and the new one opens MainActivity.
        assertNull(nextStarted(logIn(phone, "secret1")));
        assertEquals(MainActivity.class.getName(), nextStarted(logIn(phone, "secret2")).getComponent().getClassName());
    }

    @Test
    public void resetWithWrongSmsCodeSaysItFailed() throws Exception {
        String phone = newPhone();
        register(phone, "secret1");
        FindPsdActivity find = launch(FindPsdActivity.class, null);
        String code = sendCode(R.id.findpsd_edt1, R.id.findpsd_getmessage, phone, find);
        // Picks a code that differs from the real one: 111111 if the server happened to issue
        // 000000, otherwise 000000.
        type(find, R.id.findpsd_edt2, code.equals("000000") ? "111111" : "000000");
        type(find, R.id.findpsd_edt3, "secret2");
        type(find, R.id.findpsd_edt4, "secret2");
        click(find, R.id.findpsd_btn);
        // The failure is reported by toast, and the reset screen stays open.
        assertTrue(waitFor(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(find.isFinishing());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String phone = newPhone();
        RegistActivity regist = launch(RegistActivity.class, null);
        String code = sendCode(R.id.regist_edt1, R.id.regist_getmessage, phone, regist);
        type(regist, R.id.regist_edt2, code.equals("000000") ? "111111" : "000000");
        click(regist, R.id.regist_checkbox);
        click(regist, R.id.regist_btn);
        // A refused code means no set-password screen is started.
        assertNull(nextStarted(regist));
    }

    @Test
    public void agreementOpensInWebPage() throws Exception {
        RegistActivity regist = launch(RegistActivity.class, null);
        click(regist, R.id.regist_service);
        AllH5Activity page = launch(nextStarted(regist));

        // The agreement link opens the web page activity with this title and URL.
        assertEquals("云帆服务协议", ((TextView) page.findViewById(R.id.all_h5_title)).getText().toString());
        assertEquals("http://www.sample-service.example/#/registerProtocolForApp",
                Shadows.shadowOf((WebView) page.findViewById(R.id.all_h5_web)).getLastLoadedUrl());
    }

    @Test
    public void leavingLoginReturnsToMain() {
        LoginActivity login = launch(LoginActivity.class, null);
        // Leaving login goes to MainActivity and finishes the login screen.
        click(login, R.id.login_goback);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatAuthAnswerOpensBindPhone() {
        WXEntryActivity entry = launch(WXEntryActivity.class, null);
        // Builds a successful auth response (errCode 0), with a code that differs on each run
        // through System.nanoTime.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "auth-" + System.nanoTime();

        entry.onResp(resp);

        // The callback must open ReplacePhoneActivity carrying ztype "3", a codeold beginning with
        // "o" and a non-null unionId, and must finish itself.
        Intent bind = nextStarted(entry);
        assertNotNull(bind);
        assertEquals(ReplacePhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("3", bind.getStringExtra("ztype"));
        assertTrue(bind.getStringExtra("codeold").startsWith("o"));
        assertNotNull(bind.getStringExtra("unionId"));
        assertTrue(entry.isFinishing());
    }
}
