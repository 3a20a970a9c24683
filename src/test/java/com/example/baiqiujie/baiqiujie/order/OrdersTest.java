/*
 * Drives the order screens through an order's life on the stub server: pending and cancelled,
 * shipped, received, reviewed with a photo and deleted, refund requested and withdrawn, receipt
 * delayed, found by code, and delivery address changed. order() posts an order for one spec
 * straight to the API, applies the given seller steps through admin endpoints, and returns the
 * server's order record, which tests poll for status changes. orders(tab) opens the order list on
 * a tab. The tabs used are "0" all, "1" awaiting payment, "2" paid, "3" shipped and "4" received,
 * each with its own RecyclerView id.
 */
package com.example.baiqiujie.baiqiujie.order;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.call;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.my.AddressActivity;
import com.example.baiqiujie.baiqiujie.my.OrderActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class OrdersTest {
    /**
     * Both fields are set by order() for the test that called it.
     */
    private StubServer server;
    private String uid;

    /** Logs in and places an order for one spec, as checkout does; the seller then does the given steps. */
    private JsonObject order(String phone, String... sellerSteps) throws Exception {
        server = AppDriver.server();
        uid = AppDriver.logIn(phone);
        JsonObject body = new JsonObject();
        // Every address field gets "x" except receiverPhone, which takes the phone; only goodsList
        // matters to the tests.
        for (String key : new String[]{"province", "city", "area", "houseNumber", "receiverName", "receiverPhone"}) {
            body.addProperty(key, key.equals("receiverPhone") ? phone : "x");
        }
        JsonObject line = new JsonObject();
        // The order holds a single line: one of spec g2-1, which is why the review later lands
        // under goods g2.
        line.addProperty("goodId", "g2-1");
        line.addProperty("count", "1");
        JsonArray lines = new JsonArray();
        lines.add(line);
        body.add("goodsList", lines);
        call("POST", "/order", RequestBody.create(MediaType.parse("application/json"), body.toString()));
        // The member's first order is taken, so order() is called once per test with a new phone.
        JsonObject order = server.orders.orders(uid).get(0);
        for (String step : sellerSteps) {
            // Each step is posted with an empty body to /admin/order/{orderId}/{step}; for example
            // "pay" then "ship" leaves the order shipped.
            call("POST", "/admin/order/" + order.get("orderId").getAsString() + "/" + step, RequestBody.create(null, new byte[0]));
        }
        return order;
    }

    private static OrderActivity orders(String tab) {
        OrderActivity orders = launch(OrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", tab));
        // The condition never holds and the result is ignored; the call only gives the list time
        // to load.
        waitFor(() -> false);
        return orders;
    }

    /** The buttons of a list's rows. */
    private static List<View> buttons(Activity screen, int list, int button) {
        return all(screen.findViewById(list), button);
    }

    @Test
    public void orderListedUnderAllAndPendingThenCancelled() throws Exception {
        JsonObject order = order("13000000001");
        OrderActivity all = orders("0");
        assertTrue(texts(all.findViewById(R.id.fr_order1_rv)).contains("等待买家付款"));
        OrderActivity pending = orders("1");
        // The pending tab must show one row with the ordfritem_btn2 button, whose popup cancels
        // the order below.
        assertEquals(1, buttons(pending, R.id.fr_order2_rv, R.id.ordfritem_btn2).size());
        RecyclerView list = pending.findViewById(R.id.fr_order2_rv);
        // A pull to refresh must reload rows into the same adapter instead of replacing it.
        RecyclerView.Adapter<?> shown = list.getAdapter();
        AppDriver.pull(pending.findViewById(R.id.order2_cf), true);
        waitFor(() -> false);
        assertSame(shown, list.getAdapter());

        buttons(pending, R.id.fr_order2_rv, R.id.ordfritem_btn2).get(0).performClick();
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        panel.findViewById(R.id.ordppd_btn2).performClick();
        assertTrue(waitFor(() -> "canceled".equals(order.get("status").getAsString())));
        // After cancelling, the pending tab has no rows left and must show its empty view.
        assertTrue(waitFor(() -> pending.findViewById(R.id.order2_emptyrl).getVisibility() == View.VISIBLE));
    }

    @Test
    public void shippedOrderReceivedReviewedWithPhotoThenDeleted() throws Exception {
        JsonObject order = order("13000000002", "pay", "ship");
        OrderActivity posted = orders("3");
        buttons(posted, R.id.fr_order4_rv, R.id.ordfritem_rl).get(0).performClick();
        // The detail screen opened from the row has the confirm-receipt button.
        OrderXiangQingActivity detail = launch(nextStarted(posted));
        click(detail, R.id.ordxq_btn1);
        assertTrue(waitFor(() -> "received".equals(order.get("status").getAsString())));
        assertTrue(waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast())));

        OrderActivity received = orders("4");
        buttons(received, R.id.fr_order5_rv, R.id.ordfritem_btn1).get(0).performClick();
        OrderPjActivity review = launch(nextStarted(received));
        // Permissions are granted before the tap so the photo picker is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = review.findViewById(R.id.orderpj_add_photos);
        // The last cell of the photo grid is treated as the add cell; its visible children with
        // click listeners are clicked.
        ViewGroup plusCell = (ViewGroup) photos.getChildAt(photos.getChildCount() - 1);
        for (int i = 0; i < plusCell.getChildCount(); i++) {
            if (plusCell.getChildAt(i).isShown() && plusCell.getChildAt(i).hasOnClickListeners()) {
                plusCell.getChildAt(i).performClick();
            }
        }
        ShadowActivity.IntentForResult picker = shadowOf(review).getNextStartedActivityForResult();
        // Other activities may be started for result first and are skipped until the
        // BGAPhotoPickerActivity request appears; if it never comes,
        // getNextStartedActivityForResult returns null and picker.intent throws.
        while (picker.intent.getComponent() == null || !picker.intent.getComponent().getClassName().endsWith("BGAPhotoPickerActivity")) {
            picker = shadowOf(review).getNextStartedActivityForResult();
        }
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file's bytes are arbitrary; only its path is passed back in the result.
            out.write(new byte[]{1, 2, 3});
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picker's answer is delivered to the review screen as if one photo had been chosen.
        shadowOf(review).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        type(review, R.id.orderpj_edt, "裤子很合身");
        click(review, R.id.orderpj_fabu);
        assertTrue(waitFor(() -> "closed".equals(order.get("status").getAsString())));
        JsonObject comment = server.catalog.comments("g2").get(0);
        assertEquals("裤子很合身", comment.get("content").getAsString());
        assertEquals(1, comment.getAsJsonArray("images").size());
        // No rating is touched, so the stored score must be 5.0.
        assertEquals(5.0, comment.get("score").getAsDouble(), 0);

        OrderActivity all = orders("0");
        buttons(all, R.id.fr_order1_rv, R.id.ordfritem_btn1).get(0).performClick();
        // On the all tab, btn1 of the closed order deletes it, leaving the member with no orders.
        assertTrue(waitFor(() -> server.orders.orders(uid).isEmpty()));
    }

    @Test
    public void refundRequestListedInAfterSaleThenCancelled() throws Exception {
        JsonObject order = order("13000000003", "pay");
        // The refund screen is fed the order's first goods line, turned into the app's bean with
        // the server's Gson, plus refund_only as the type.
        Intent refund = new Intent(RuntimeEnvironment.getApplication(), TuiKuanActivity.class)
                .putExtra("rows", server.gson().fromJson(order.getAsJsonArray("goodsList").get(0),
                        com.example.baiqiujie.baiqiujie.bean.OrderBean.DataBean.RowsBean.GoodsListBean.class))
                .putExtra("type", "refund_only").putExtra("orderId", order.get("orderId").getAsString());
        TuiKuanActivity request = launch(TuiKuanActivity.class, refund);
        type(request, R.id.tuikuan_edt, "不想要了");
        click(request, R.id.tuikuan_btn1);
        assertTrue(waitFor(() -> "refund_applied".equals(order.get("status").getAsString())));

        ReturnOrderActivity afterSale = launch(ReturnOrderActivity.class, null);
        assertTrue(waitFor(() -> texts(afterSale.findViewById(R.id.ordreturn_rv)).contains("申请退款中")));
        buttons(afterSale, R.id.ordreturn_rv, R.id.ordfritem_btn1).get(0).performClick();
        // While the refund is pending, btn1 only shows a wait toast.
        assertEquals("正在退款，请耐心等待", ShadowToast.getTextOfLatestToast());
        buttons(afterSale, R.id.ordreturn_rv, R.id.ordfritem_btn2).get(0).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // btn2 asks for confirmation in an AlertDialog; accepting withdraws the refund and the
        // order returns to payed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> "payed".equals(order.get("status").getAsString())));
    }

    @Test
    public void receiptExtendedOnceOnly() throws Exception {
        JsonObject order = order("13000000004", "pay", "ship");
        OrderActivity posted = orders("3");
        buttons(posted, R.id.fr_order4_rv, R.id.ordfritem_btn2).get(0).performClick();
        assertTrue(waitFor(() -> order.get("delayedOnce").getAsBoolean()));
        // The new time is kept to prove the second attempt leaves it unchanged.
        long autoReceive = order.get("autoReceiveTime").getAsLong();

        OrderActivity again = orders("3");
        // A fresh list is opened so the second attempt sees the stored delayedOnce flag; it must
        // only show the toast.
        buttons(again, R.id.fr_order4_rv, R.id.ordfritem_btn2).get(0).performClick();
        assertEquals("已经延长收货", ShadowToast.getTextOfLatestToast());
        assertEquals(autoReceive, order.get("autoReceiveTime").getAsLong());
    }

    @Test
    public void searchByCodeFindsTheOrder() throws Exception {
        JsonObject order = order("13000000005");
        ShopSearchActivity search = launch(ShopSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class).putExtra("search_type", "order"));
        // The search field takes the order code, and the search button runs an order search
        // because of the search_type extra.
        type(search, R.id.search_sousuo, order.get("orderCode").getAsString());
        click(search, R.id.search_qiehuan);
        assertTrue(waitFor(() -> texts(search.findViewById(R.id.search_rv)).contains("等待买家付款")));

        buttons(search, R.id.search_rv, R.id.ordfritem_rl).get(0).performClick();
        OrderXiangQingActivity detail = launch(nextStarted(search));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("订单编号：" + order.get("orderCode").getAsString()));
        // On this unpaid order, btn1 opens the pay screen, which shows the price and a countdown
        // label.
        buttons(search, R.id.search_rv, R.id.ordfritem_btn1).get(0).performClick();
        PayActivity pay = launch(nextStarted(search));
        // The price text is "¥" plus Java's double formatting, so a price of 99.0 must show as
        // ¥99.0.
        assertEquals("¥" + order.get("price").getAsDouble(), texts(pay.findViewById(R.id.pay_price)).get(0));
        assertTrue(texts(pay.findViewById(R.id.pay_time)).get(0).startsWith("支付剩余时间"));
    }

    @Test
    public void paidOrderAddressChangedOnceListedOnce() throws Exception {
        JsonObject order = order("13000000006", "pay");
        // An address is added so the picker list has a row to choose.
        call("POST", "/member/" + uid + "/address", new FormBody.Builder().add("receiveName", "王五").add("receivePhone", "13000000006")
                .add("province", "广东省").add("city", "广州市").add("area", "天河区").add("address", "体育西路1号").build());
        OrderActivity paid = orders("2");
        buttons(paid, R.id.fr_order3_rv, R.id.ordfritem_xgaddress).get(0).performClick();
        AddressActivity addresses = launch(nextStarted(paid));
        assertTrue(waitFor(() -> !all(addresses.findViewById(R.id.address_rv), R.id.aditem_rl).isEmpty()));
        // Choosing the row must write its receiver name onto the paid order.
        all(addresses.findViewById(R.id.address_rv), R.id.aditem_rl).get(0).performClick();
        assertTrue(waitFor(() -> "王五".equals(order.get("receiverName").getAsString())));
        waitFor(() -> false);
        // After the change, the paid list must still hold one row and not a duplicate.
        assertEquals(1, buttons(paid, R.id.fr_order3_rv, R.id.ordfritem_rl).size());
    }
}
