/*
 * Covers the member's profile and account screens end to end against the stub server: nickname and
 * birthday, region, login password changed by SMS code, pay password, adding a followed goods to
 * the cart and unfollowing it, reading and clearing a message category, logging out, and asking
 * for and cancelling a customer-service change. member() logs in a new phone number and stores the
 * server and member id in fields that later steps read. Most checks poll the member's stored JSON
 * object until the app's requests have changed it. Each test uses its own phone number.
 */
package com.example.baiqiujie.baiqiujie.my;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.call;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.Message_2Activity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class MyAreaTest {
    /**
     * Both fields are set by member(); a test must call it before using either.
     */
    private StubServer server;
    private String uid;

    /**
     * Returns the server's record for the logged-in member; tests poll this object, relying on it
     * reflecting later changes the app makes.
     */
    private JsonObject member(String phone) throws Exception {
        server = AppDriver.server();
        uid = AppDriver.logIn(phone);
        return server.accounts.byId(uid);
    }

    /**
     * extras are read as key/value pairs: open(PhoneYzActivity.class, "phone", p, "ztype", "2")
     * puts two extras. An odd count makes extras[i + 1] throw ArrayIndexOutOfBoundsException on
     * the last key.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        T screen = launch(type, intent);
        // The condition never holds and the result is ignored; the call only gives the screen time
        // to load.
        waitFor(() -> false);
        return screen;
    }

    /** Clicks the view in the latest dialog or popup that shows the text. */
    private static void tap(View root, String text) {
        // Only an exact text match counts and the first one wins; when none matches, the error
        // message carries texts(root) for diagnosis.
        for (View v : all(root, View.NO_ID)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    @Test
    public void nicknameAndBirthdaySeenAfterReopening() throws Exception {
        member("12800000001");
        MyDataActivity data = open(MyDataActivity.class);
        click(data, R.id.mydata_rl3);
        // The nickname editor is a popup window, so it is taken from Robolectric's latest popup
        // rather than from the activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.ppsz_edt)).setText("小秋");
        popup.findViewById(R.id.ppsz_btn2).performClick();
        click(data, R.id.mydata_rl5);
        // The date dialog is confirmed without changing its date, so the saved birthday is today
        // in the yyyy-MM-dd form built below.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObject member = server.accounts.byId(uid);
        // Both saves are asynchronous; waiting on the server record makes sure the reopened screen
        // has saved values to show.
        assertTrue(waitFor(() -> member.has("nickName") && member.has("birthDay")));

        // A new instance must show both values after loading them, which proves they were saved
        // and not just left on the old screen.
        MyDataActivity again = open(MyDataActivity.class);
        assertTrue(texts(again.getWindow().getDecorView()).contains("小秋"));
        assertTrue(texts(again.getWindow().getDecorView()).contains(today));
    }

    @Test
    public void regionPickedInAddressPickerSaved() throws Exception {
        JsonObject member = member("12800000002");
        MyDataActivity data = open(MyDataActivity.class);
        click(data, R.id.mydata_rl6);
        // The picker comes from the address picker library; the wait is for a showing dialog that
        // already has its done button.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.mibeto.huichao.addresspickerlibrary.R.id.done) != null));
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker's initial selection is enough; the test only requires a non-empty
        // location on the member.
        picker.findViewById(com.mibeto.huichao.addresspickerlibrary.R.id.done).performClick();
        assertTrue(waitFor(() -> member.has("location") && !member.get("location").getAsString().isEmpty()));
    }

    @Test
    public void loginPasswordChangedBySmsCodeThenUsed() throws Exception {
        member("12800000003");
        MyDataActivity data = open(MyDataActivity.class);
        click(data, R.id.mydata_rl7);
        PhoneYzActivity verify = launch(nextStarted(data));
        click(verify, R.id.phoneyz_getmessage);
        // The stub server keeps the code it issued for the phone, so the test reads it back
        // instead of receiving an SMS.
        assertTrue(waitFor(() -> server.accounts.smsCode("12800000003") != null));
        type(verify, R.id.phoneyz_edt, server.accounts.smsCode("12800000003"));
        click(verify, R.id.phoneyz_btn);
        // After verification, the next screen takes the new password twice.
        ReplacePhoneActivity change = launch(nextStarted(verify));
        type(change, R.id.rp_edt1, "newsecret");
        type(change, R.id.rp_edt2, "newsecret");
        click(change, R.id.rp_btn);
        assertTrue(waitFor(change::isFinishing));

        // Clearing the app's baiqiujie preferences drops the stored session, so the login below
        // really uses the new password; success is judged by MainActivity being started.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie").clear();
        LoginActivity login = launch(LoginActivity.class, null);
        type(login, R.id.login_edt1, "12800000003");
        type(login, R.id.login_edt2, "newsecret");
        click(login, R.id.login_btn);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void payPasswordSet() throws Exception {
        JsonObject member = member("12800000004");
        // ztype "2" selects the mode for setting the pay password. The same button is pressed
        // before and after typing; the value submitted on the second press must end up as
        // payPassword.
        PhoneYzActivity pay = open(PhoneYzActivity.class, "phone", "12800000004", "ztype", "2");
        click(pay, R.id.phoneyz_btn);
        type(pay, R.id.phoneyz_edt, "123456");
        click(pay, R.id.phoneyz_btn);
        assertTrue(waitFor(() -> member.has("payPassword")));
        assertEquals("123456", member.get("payPassword").getAsString());
    }

    @Test
    public void payPasswordWithWrongSmsCodeNotSet() throws Exception {
        JsonObject member = member("12800000010");
        PhoneYzActivity pay = open(PhoneYzActivity.class, "phone", "12800000010", "ztype", "4");
        // The first press goes with 000000 in the field; after the second press with 123456 the
        // set must fail: failure toast, no payPassword on the member, screen still open.
        type(pay, R.id.phoneyz_edt, "000000");
        click(pay, R.id.phoneyz_btn);
        type(pay, R.id.phoneyz_edt, "123456");
        click(pay, R.id.phoneyz_btn);
        assertTrue(waitFor(() -> "设置失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(member.has("payPassword"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void addToCartThenUnfollowFromFollowList() throws Exception {
        member("12800000005");
        // The follow is created straight through the API, so the follow list has a row without
        // driving the goods screen.
        call("POST", "/member/" + uid + "/focus", new FormBody.Builder().add("mainGoodsId", "g3").add("price", "168").add("action", "focus").build());
        FouceActivity follows = open(FouceActivity.class);
        assertTrue(texts(follows.getWindow().getDecorView()).contains("保湿面霜"));

        // The cart button on the first row opens a spec panel inside the activity content, whose
        // option groups are RecyclerViews with id gwcitem1_rv.
        all(follows.getWindow().getDecorView(), R.id.fouceitem_gwc).get(0).performClick();
        View content = follows.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> !all(content, R.id.gwcitem1_rv).isEmpty()
                && ((RecyclerView) all(content, R.id.gwcitem1_rv).get(0)).getChildCount() > 0));
        // Picking the first option in every group gives a complete spec; the cart entry's goodsId
        // then starts with "g3-".
        for (View group : all(content, R.id.gwcitem1_rv)) {
            ((RecyclerView) group).getChildAt(0).performClick();
        }
        click(follows, R.id.gwcpp_btn);
        assertTrue(waitFor(() -> server.catalog.cart(uid).size() == 1));
        assertTrue(server.catalog.cart(uid).get(0).getAsJsonObject().get("goodsId").getAsString().startsWith("g3-"));

        // Unfollowing from the same row must empty the member's follow list on the server.
        all(follows.getWindow().getDecorView(), R.id.fouceitem_quxiaoimg).get(0).performClick();
        assertTrue(waitFor(() -> server.catalog.follows(uid).size() == 0));
    }

    @Test
    public void messageCategoryOpenedMarkedReadAndCleared() throws Exception {
        JsonObject member = member("12800000006");
        call("POST", "/member/" + uid + "/focus", new FormBody.Builder().add("mainGoodsId", "g5").add("price", "199").add("action", "focus").build());
        MessageActivity messages = open(MessageActivity.class);
        assertTrue(texts(messages.getWindow().getDecorView()).contains("您关注的连帽卫衣即将开抢"));
        View rushBuy = null;
        // The row is found by its text. The loop keeps the last match, and if none matches rushBuy
        // stays null and performClick throws NullPointerException.
        for (View row : all(messages.getWindow().getDecorView(), R.id.msgitem_rl)) {
            if (texts(row).contains("您关注的连帽卫衣即将开抢")) {
                rushBuy = row;
            }
        }
        rushBuy.performClick();
        Message_2Activity list = launch(nextStarted(messages));
        // Opening the category must mark every rush_buy message read; the wait ends once none is
        // left unread.
        assertTrue(waitFor(() -> {
            for (JsonElement m : server.members.messages(member)) {
                if (m.getAsJsonObject().get("msgType").getAsString().equals("rush_buy") && !m.getAsJsonObject().get("read").getAsBoolean()) {
                    return false;
                }
            }
            return true;
        }));
        // The toolbar clear action must delete the category's messages; the wait ends when no
        // rush_buy message remains.
        click(list, R.id.message2_toolbarclear);
        assertTrue(waitFor(() -> {
            for (JsonElement m : server.members.messages(member)) {
                if (m.getAsJsonObject().get("msgType").getAsString().equals("rush_buy")) {
                    return false;
                }
            }
            return true;
        }));
    }

    @Test
    public void logOutClearsSessionAndOpensLogin() throws Exception {
        member("12800000007");
        SetUpActivity setUp = open(SetUpActivity.class);
        click(setUp, R.id.setup_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted(setUp).getComponent().getClassName());
        // The session token lives under the key token in the baiqiujie preferences, and logging
        // out must remove it.
        assertFalse(new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie").contain("token"));
    }

    @Test
    public void customerServiceChangeAskedThenCancelled() throws Exception {
        JsonObject member = member("12800000008");
        MainActivity main = launch(MainActivity.class, null);
        // The customer-service entry is on the fourth main tab; its panel views are found through
        // the activity, so each step waits for them to appear.
        click(main, R.id.main_tab4);
        waitFor(() -> false);
        click(main, R.id.my_xiugaikefu);
        assertTrue(waitFor(() -> main.findViewById(R.id.kefupp_xiugai) != null));
        click(main, R.id.kefupp_xiugai);
        assertTrue(waitFor(() -> main.findViewById(R.id.kefupp2_edt1) != null));
        type(main, R.id.kefupp2_edt1, "回复太慢");
        click(main, R.id.kefupp2_btn);
        // applyStatus appears on the member once the change request is stored.
        assertTrue(waitFor(() -> member.has("applyStatus")));

        // A fresh MainActivity must load the pending request and offer the cancel button instead;
        // cancelling removes applyStatus from the member.
        MainActivity again = launch(MainActivity.class, null);
        click(again, R.id.main_tab4);
        waitFor(() -> false);
        click(again, R.id.my_xiugaikefu);
        assertTrue(waitFor(() -> again.findViewById(R.id.kefupp_quxiaoxiugai) != null
                && again.findViewById(R.id.kefupp_quxiaoxiugai).getVisibility() == View.VISIBLE));
        click(again, R.id.kefupp_quxiaoxiugai);
        assertTrue(waitFor(() -> !member.has("applyStatus")));
    }
}
