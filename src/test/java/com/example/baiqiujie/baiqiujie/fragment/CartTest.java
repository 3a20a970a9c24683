/*
 * Drives the main screen's cart tab against the stub server. Cart lines are seeded over HTTP, the
 * screen's buttons are clicked, and the results are read back from the server's stored cart. A
 * second test checks that a guest who taps the cart is sent to login and stays on the first tab.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.call;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import okhttp3.FormBody;

/**
 * The very tall screen lets the lists lay out many rows at once, so rows are found as children
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CartTest {
    /** Puts a spec of a goods into the logged-in member's cart, as the details screen does. */
    public static void addToCart(String uid, String sku, int count) throws Exception {
        call("POST", "/shoppingCart/" + uid, new FormBody.Builder().add("goodsId", sku).add("total", String.valueOf(count)).build());
    }

    @Test
    public void changeQuantityAndDeleteTickedLine() throws Exception {
        StubServer server = AppDriver.server();
        String uid = AppDriver.logIn("13300000001");
        addToCart(uid, "g1-0", 1);
        addToCart(uid, "g6-1", 2);
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab2);
        View cart = main.findViewById(R.id.elv_shopping_car);
        // There is one add button per cart line, so two buttons means both seeded lines are on
        // screen.
        assertTrue(waitFor(() -> all(cart, R.id.mallitem_add).size() == 2));

        all(cart, R.id.mallitem_add).get(0).performClick();
        // Each wait below re-reads this same array from the stub after a click.
        JsonArray lines = server.catalog.cart(uid);
        assertTrue(waitFor(() -> lines.get(0).getAsJsonObject().get("count").getAsInt() == 2));

        // Ticking the second line, g6-1, and deleting must remove only that line, leaving g1-0 as
        // the sole line.
        all(cart, R.id.mallitem_check).get(1).performClick();
        click(main, R.id.gwc_delete);
        assertTrue(waitFor(() -> lines.size() == 1));
        assertEquals("g1-0", lines.get(0).getAsJsonObject().get("goodsId").getAsString());
    }

    @Test
    public void cartTabLoggedOutOpensLogin() throws Exception {
        AppDriver.server();
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab2);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The first tab stays selected because the guest was sent away instead of shown the cart.
        assertTrue(main.findViewById(R.id.main_tab0).isSelected());
    }
}
