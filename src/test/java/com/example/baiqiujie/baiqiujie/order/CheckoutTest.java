/*
 * Runs the checkout path from cart to payment against the stub server, checking both the screens
 * and the stored order. checkout() logs in, adds a default address through the API, puts two specs
 * in the cart, goes through the cart tab to the confirm screen and submits it. It returns the
 * intent for the pay screen and leaves server and uid set for the caller. Other tests cover adding
 * the first address from the confirm screen, the WeChat pay callback, and the Alipay answer, which
 * one test replaces with a Robolectric shadow.
 */
package com.example.baiqiujie.baiqiujie.order;

import static com.example.baiqiujie.baiqiujie.AppDriver.call;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.fragment.CartTest;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.my.Address2Activity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.example.baiqiujie.baiqiujie.pay.PaySuccessActivity;
import com.example.baiqiujie.baiqiujie.wxapi.WXPayEntryActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CheckoutTest {
    /** Test-only: Alipay answering that the order was paid. */
    @Implements(com.alipay.sdk.app.PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    /**
     * Both fields are set by checkout() for the test that called it.
     */
    private StubServer server;
    private String uid;

    /** Cart → confirm order → submit; returns the pay screen's intent. */
    private Intent checkout(String phone) throws Exception {
        server = AppDriver.server();
        uid = AppDriver.logIn(phone);
        // def "true" makes this the default address; without any address the confirm screen shows
        // a prompt instead of a total, as firstAddressAddedFromCheckoutFillsTheOrder checks.
        call("POST", "/member/" + uid + "/address", new FormBody.Builder().add("receiveName", "张三")
                .add("receivePhone", phone).add("province", "广东省").add("city", "广州市").add("area", "天河区")
                .add("address", "体育西路1号").add("def", "true").build());
        // Two of spec g3-0 and one of g1-0 make up the order whose total is checked below.
        CartTest.addToCart(uid, "g3-0", 2);
        CartTest.addToCart(uid, "g1-0", 1);
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab2);
        // The row's click listener is only set once the cart has loaded, so waiting for it means
        // the clicks below will be handled.
        assertTrue(waitFor(() -> main.findViewById(R.id.gwc_wyrl).hasOnClickListeners()));
        click(main, R.id.gwc_wyrl);
        click(main, R.id.gwc_btn);
        ConfirmOrderActivity confirm = launch(nextStarted(main));
        TextView total = confirm.findViewById(R.id.confirmo_zongji);
        assertTrue(waitFor(() -> total.getText().toString().startsWith("总计")));
        // 383.0 is the expected total for this cart including shipping; the same price is checked
        // on the stored order.
        assertEquals("总计(含运费)：¥383.0", total.getText().toString());
        click(confirm, R.id.confirmo_btn);
        // Only the start intent is returned; launching the pay screen is left to the tests that
        // need it.
        Intent pay = nextStarted(confirm);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void confirmOrderComputesTotalAndEmptiesCart() throws Exception {
        checkout("13200000001");
        List<JsonObject> orders = server.orders.orders(uid);
        assertEquals(1, orders.size());
        assertEquals(383.0, orders.get(0).get("price").getAsDouble(), 0.001);
        // The cart may be emptied after the order is stored, so it is polled.
        assertTrue(waitFor(() -> server.catalog.cart(uid).size() == 0));
    }

    @Test
    public void firstAddressAddedFromCheckoutFillsTheOrder() throws Exception {
        AppDriver.server();
        String uid = AppDriver.logIn("13200000004");
        CartTest.addToCart(uid, "g1-0", 1);
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab2);
        assertTrue(waitFor(() -> main.findViewById(R.id.gwc_wyrl).hasOnClickListeners()));
        click(main, R.id.gwc_wyrl);
        click(main, R.id.gwc_btn);
        ConfirmOrderActivity confirm = launch(nextStarted(main));
        TextView total = confirm.findViewById(R.id.confirmo_zongji);
        // With no address on file, the total field holds the prompt to fill one in.
        assertTrue(waitFor(() -> total.getText().toString().equals("未填写地址，请填写地址")));

        click(confirm, R.id.confirmo_wyrl1);
        Address2Activity add = launch(nextStarted(confirm));
        // The receiver's phone matches the logged-in number, and the wait below is for the parsed
        // 11-digit phone.
        type(add, R.id.address2_edtjson, "王五 13200000004 北京市北京市朝阳区建国路3号");
        click(add, R.id.address2_jsonbtn);
        assertTrue(waitFor(() -> ((TextView) add.findViewById(R.id.address2_edt2)).getText().length() == 11));
        click(add, R.id.address2_btn);

        // The new address must come back to the still-open confirm screen, which then shows the
        // total for one g1-0 and the receiver's name.
        assertTrue(waitFor(() -> total.getText().toString().equals("总计(含运费)：¥59.0")));
        assertEquals("王五", ((TextView) confirm.findViewById(R.id.confirmo_name)).getText().toString());
    }

    @Test
    public void wechatPayAnswerOpensPaySuccess() {
        // The entry screen takes the order id from these preferences rather than from its intent,
        // so it is stored first.
        new SharedPreferencesHelper(RuntimeEnvironment.getApplication(), "baiqiujie").put("orderId", "o-1");
        WXPayEntryActivity entry = launch(WXPayEntryActivity.class, null);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        // onResp is called directly with a built response instead of going through WeChat; the
        // order id must be passed on to the success screen.
        entry.onResp(resp);
        Intent success = nextStarted(entry);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("o-1", success.getStringExtra("orderId"));
    }

    @Test
    public void unpaidAnswerLeavesOrderPending() throws Exception {
        // Without the PaidPayTask shadow, paying must end in the failure toast, no new screen, and
        // the order still pending.
        PayActivity pay = launch(checkout("13200000002"));
        click(pay, R.id.pay_btn);
        assertTrue(waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(nextStarted(pay));
        assertEquals("pending", server.orders.orders(uid).get(0).get("status").getAsString());
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk")
    public void paidAnswerOpensPaySuccess() throws Exception {
        PayActivity pay = launch(checkout("13200000003"));
        click(pay, R.id.pay_btn);
        PaySuccessActivity success = launch(nextStarted(pay));
        click(success, R.id.paysc_btn1);
        Intent orders = nextStarted(success);
        // "2" is the tab value that OrdersTest uses for the paid-orders list.
        assertEquals("2", orders.getStringExtra("type"));
    }
}
