/*
 * Follows the distributor flow against the stub server. A member without a received order sees the
 * entry conditions. A member with one applies through three screens and then cancels. An approved
 * agent whose invitee has bought sees commission, binds a WeChat account and withdraws, and the
 * withdrawal is followed through approval and payment. Server state is set up over HTTP, including
 * admin endpoints for paying, shipping, confirming and approving, and outcomes are read from the
 * stub's stored JSON. Each test calls AppDriver.server() first and uses its own phone numbers.
 */
package com.example.baiqiujie.baiqiujie.inside;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.call;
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
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.my.ReplacePhoneActivity;
import com.example.baiqiujie.baiqiujie.wxapi.WXEntryActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DistributorTest {
    /**
     * Assigned by the tests and helpers that read stored members and orders;
     * notYetEligibleSeesConditions never sets it.
     */
    private StubServer server;

    private static RequestBody json(String text) {
        return RequestBody.create(MediaType.parse("application/json"), text);
    }

    /** The logged-in member buys g2 (139 + 8 freight); the seller takes payment and ships, and it is received. */
    private void buyAndReceive(String uid) throws Exception {
        // Orders one unit of spec g2-1 with placeholder address fields. The next line takes the
        // member's first stored order as this one, which relies on the buyer having ordered
        // nothing before.
        call("POST", "/order", json("{\"province\":\"x\",\"city\":\"x\",\"area\":\"x\",\"houseNumber\":\"x\",\"receiverName\":\"x\","
                + "\"receiverPhone\":\"x\",\"goodsList\":[{\"goodId\":\"g2-1\",\"count\":\"1\"}]}"));
        String orderId = server.orders.orders(uid).get(0).get("orderId").getAsString();
        // Pays and ships as admin, then confirms receipt as the member, so the order ends up
        // received.
        call("POST", "/admin/order/" + orderId + "/pay", RequestBody.create(null, new byte[0]));
        call("POST", "/admin/order/" + orderId + "/ship", RequestBody.create(null, new byte[0]));
        call("PATCH", "/order/" + orderId + "/receive", new FormBody.Builder().add("delayed", "false").build());
    }

    /** A approved as agent with B, whom A invited, having received an order; the session is A's. */
    private String agentWithInvitedBuyer(String a, String b) throws Exception {
        // Assigns the shared field, so callers can read the stub's accounts and orders afterwards.
        server = AppDriver.server();
        String agent = AppDriver.logIn(a);
        // A applies as agent with a name and two picture paths, and the admin confirm call that
        // follows approves the application.
        call("POST", "/apply/" + agent + "/agent", json("{\"realName\":\"张三\",\"idCardPic\":[\"/files/1\",\"/files/2\"]}"));
        call("POST", "/admin/agent/" + agent + "/confirm", RequestBody.create(null, new byte[0]));
        // B signs up with A's invite code, and buyAndReceive then runs in B's session.
        String buyer = AppDriver.logIn(b, server.accounts.byId(agent).get("inviteCode").getAsString());
        buyAndReceive(buyer);
        // The session must be A's again, because the screens the tests open next belong to the
        // agent.
        AppDriver.switchTo(a);
        return agent;
    }

    private MainActivity myTab() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab4);
        // The condition never holds, so this only gives the tab's data time to load before the
        // caller clicks in it.
        waitFor(() -> false);
        return main;
    }

    /** Picks the first choice of the list dialog the field opens. */
    private static void choose(Activity screen, int field) {
        click(screen, field);
        // The click opens an AppCompat list dialog, and item 0 is clicked through its ListView.
        ListView list = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list, 0, 0);
    }

    private static void pickPhoto(Activity screen, int button, String name) throws Exception {
        click(screen, button);
        // The picker request is captured so the result can be delivered against that same request.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A small real file is written, so the returned file Uri points at existing content.
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void notYetEligibleSeesConditions() throws Exception {
        AppDriver.server();
        AppDriver.logIn("12600000001");
        MainActivity main = myTab();
        click(main, R.id.my_inside);
        JjFxsActivity conditions = launch(nextStarted(main));
        waitFor(() -> false);
        // With no received order the conditions screen opens and must contain 100.0; the full
        // screen text serves as the failure message.
        assertTrue(texts(conditions.getWindow().getDecorView()).toString(), texts(conditions.getWindow().getDecorView()).contains("100.0"));
    }

    @Test
    public void eligibleUserAppliesSeesApplyingThenCancels() throws Exception {
        server = AppDriver.server();
        String uid = AppDriver.logIn("12600000002");
        buyAndReceive(uid);
        MainActivity main = myTab();
        click(main, R.id.my_inside);
        SqFxsActivity step1 = launch(nextStarted(main));
        pickPhoto(step1, R.id.fxssq_zmrl, "front.jpg");
        pickPhoto(step1, R.id.fxssq_fmrl, "back.jpg");
        click(step1, R.id.fxssq_checkbox);
        Intent[] next = new Intent[1];
        // Each poll clicks submit again and drains every started intent, keeping only the one for
        // the second step.
        assertTrue(waitFor(() -> {
            click(step1, R.id.fxssq_btn);
            for (Intent started; (started = shadowOf(step1).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(SqFxs2Activity.class.getName())) {
                    next[0] = started;
                }
            }
            return next[0] != null;
        }));
        SqFxs2Activity step2 = launch(SqFxs2Activity.class, next[0]);
        type(step2, R.id.fxssq2_edt1, "张三");
        // Picks the first choice for edt2, and the same helper fills edt6 to edt8 below.
        choose(step2, R.id.fxssq2_edt2);
        type(step2, R.id.fxssq2_edt3, "110101199001011234");
        click(step2, R.id.fxssq2_edt5);
        // The edt5 click opens a dialog, and every TextView in it reading 确定 is clicked to close
        // it with its current value.
        for (View v : all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), View.NO_ID)) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        choose(step2, R.id.fxssq2_edt6);
        choose(step2, R.id.fxssq2_edt7);
        choose(step2, R.id.fxssq2_edt8);
        click(step2, R.id.fxssq2_btn);
        JsonObject member = server.accounts.byId(uid);
        // Submitting must store an application on the member, with status applying.
        assertTrue(waitFor(() -> member.has("application")));
        assertEquals("applying", member.getAsJsonObject("application").get("status").getAsString());

        MainActivity again = myTab();
        click(again, R.id.my_inside);
        // With an application pending, the same entry now opens the status screen, which must
        // offer 取消申请.
        SqFxs3Activity status = launch(nextStarted(again));
        assertTrue(waitFor(() -> texts(status.getWindow().getDecorView()).contains("取消申请")));
        click(status, R.id.fxssq3_btn1);
        // The cancel button must change the stored status to cancel.
        assertTrue(waitFor(() -> "cancel".equals(member.getAsJsonObject("application").get("status").getAsString())));
    }

    @Test
    public void agentDashboardShowsCommissionFromInvitedBuyersOrder() throws Exception {
        agentWithInvitedBuyer("12600000003", "12600000004");
        InSideActivity dashboard = launch(InSideActivity.class, null);
        // 13.9 is a tenth of g2's 139 price, with the 8 freight left out. wdtdr must read 1, for
        // B.
        assertTrue(waitFor(() -> "13.9".equals(((TextView) dashboard.findViewById(R.id.inside_ketixianyuan)).getText().toString())));
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.inside_wdtdr)).getText().toString());
    }

    @Test
    public void withdrawalToTheWechatAccountNeedsTheRightPayPasswordThenShowsInHistory() throws Exception {
        String agent = agentWithInvitedBuyer("12600000005", "12600000006");
        Inside_TxActivity withdraw = launch(Inside_TxActivity.class, null);
        waitFor(() -> false);
        // Tapping the account button leads into WeChat login, whose reply is handed straight to
        // WXEntryActivity with errCode 0 and a code naming the agent.
        click(withdraw, R.id.insidetx_ggzh);
        WXEntryActivity wechat = launch(WXEntryActivity.class, null);
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "withdraw-" + agent;
        wechat.onResp(answer);
        // A successful reply must open the account form, where the name, SMS code and pay password
        // are entered.
        ReplacePhoneActivity account = launch(nextStarted(wechat));
        click(account, R.id.rp_getmessage);
        // The SMS code goes to A's phone and is read back from the stub to fill the form.
        assertTrue(waitFor(() -> server.accounts.smsCode("12600000005") != null));
        type(account, R.id.rp_edt1, "张三");
        type(account, R.id.rp_edt2, server.accounts.smsCode("12600000005"));
        // 654321 becomes the pay password that the withdrawal checks later.
        type(account, R.id.rp_edt3, "654321");
        click(account, R.id.rp_btn);
        JsonObject member = server.accounts.byId(agent);
        assertTrue(waitFor(() -> member.has("weixin")));
        withdraw = launch(Inside_TxActivity.class, null);
        waitFor(() -> false);
        click(withdraw, R.id.indextx_checkbox);
        click(withdraw, R.id.insidetx_btn);
        // The withdraw button opens the pay-password popup, which is read from the latest popup
        // right after the click.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.paypsd_edt)).setText("000000");
        popup.findViewById(R.id.paypsd_btn).performClick();
        // 000000 is wrong, so a toast must appear and no cash record may exist yet.
        assertTrue(waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(!member.has("cash") || member.getAsJsonArray("cash").size() == 0);

        ((TextView) popup.findViewById(R.id.paypsd_edt)).setText("654321");
        popup.findViewById(R.id.paypsd_btn).performClick();
        // Copied to a new local because withdraw was reassigned above, and a lambda needs an
        // effectively final variable.
        Inside_TxActivity done = withdraw;
        assertTrue(waitFor(done::isFinishing));
        JsonArray cash = member.getAsJsonArray("cash");
        // The whole 13.9 of commission is requested, the same figure the dashboard showed as
        // withdrawable.
        assertEquals(13.9, cash.get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);

        // Built with a controller rather than launch, so the same screen can be paused and resumed
        // below.
        ActivityController<Inside_TxmxActivity> historyScreen = Robolectric.buildActivity(Inside_TxmxActivity.class).setup();
        Inside_TxmxActivity history = historyScreen.get();
        assertTrue(waitFor(() -> !all(history.getWindow().getDecorView(), R.id.txmxitem_rl).isEmpty()));
        // Coming back to the history reloads it; the rows on screen stay in the list until the reply replaces them.
        historyScreen.pause().resume();
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.txfr1_rv)).getAdapter().getItemCount());

        String cashId = cash.get(0).getAsJsonObject().get("cashHistoryId").getAsString();
        // After admin approval the withdrawal must appear in the txfr3_rv list, and its detail
        // must read 未打款.
        call("POST", "/admin/cash/" + cashId + "/approve", RequestBody.create(null, new byte[0]));
        Inside_TxmxActivity approved = launch(Inside_TxmxActivity.class, null);
        View toPay = approved.findViewById(R.id.txfr3_rv);
        assertTrue(waitFor(() -> !all(toPay, R.id.txmxitem_rl).isEmpty()));
        all(toPay, R.id.txmxitem_rl).get(0).performClick();
        TxxqActivity detail = launch(nextStarted(approved));
        assertTrue(waitFor(() -> texts(detail.findViewById(R.id.txxq_rv)).contains("未打款")));

        // After the admin pays, the dashboard's withdrawn figure must show the full 13.9.
        call("POST", "/admin/cash/" + cashId + "/pay", RequestBody.create(null, new byte[0]));
        InSideActivity dashboard = launch(InSideActivity.class, null);
        assertTrue(waitFor(() -> "13.9".equals(((TextView) dashboard.findViewById(R.id.inside_tixianyuan)).getText().toString())));
    }

    @Test
    public void teamAndSalesListShowInvitedUser() throws Exception {
        agentWithInvitedBuyer("12600000007", "12600000008");
        Inside_TeamActivity team = launch(Inside_TeamActivity.class, null);
        // The team list must name the invitee by the user name the stub gives the phone number,
        // and show one direct member.
        assertTrue(waitFor(() -> texts(team.getWindow().getDecorView()).contains("user12600000008")));
        assertTrue(texts(team.getWindow().getDecorView()).contains("直属(1人)"));
        Inside_XsActivity sales = launch(Inside_XsActivity.class, null);
        // The sales list must show the same invitee, whose received order is the one set up above.
        assertTrue(waitFor(() -> texts(sales.getWindow().getDecorView()).contains("user12600000008")));
    }
}
