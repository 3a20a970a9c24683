/*
 * Exercises the goods details screen against the stub server's catalog: product display, choosing
 * specs in the popup and adding to the cart, quantity checks, follow toggling, the banner and
 * description picture viewer, and the logged-out redirect. open() launches the screen for a goods
 * id and waits until the name is filled in, which shows the details reply has arrived.
 * chooseSecondOfEachSpec then drives the spec popup. Logged-in tests each take a fresh 137 number
 * from a counter, so each has its own cart and follow list on the stub server.
 */
package com.example.baiqiujie.baiqiujie.main;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class DetailsActivityTest {
    /**
     * Counter for member phones; with the format 137%08d the first call gives 13700000001.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.server();
    }

    private static DetailsActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtra("goods_id", goodsId);
        DetailsActivity details = launch(DetailsActivity.class, intent);
        TextView name = details.findViewById(R.id.details_name);
        // Waits on the name because it is filled from the server reply; returning earlier would
        // leave callers reading empty fields.
        assertTrue(waitFor(() -> name.getText().length() > 0));
        return details;
    }

    private static String text(DetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Opens the spec popup with the button and picks the second value of each spec. */
    private static void chooseSecondOfEachSpec(DetailsActivity details, int button) {
        click(details, button);
        // Popup views are searched for from the activity's content view.
        View content = details.findViewById(android.R.id.content);
        // Waits for two spec groups, the second already holding items, then clicks the second
        // child (index 1) of each group.
        assertTrue(waitFor(() -> all(content, R.id.gwcitem1_rv).size() == 2
                && ((RecyclerView) all(content, R.id.gwcitem1_rv).get(1)).getChildCount() > 0));
        for (View group : all(content, R.id.gwcitem1_rv)) {
            ((RecyclerView) group).getChildAt(1).performClick();
        }
    }

    @Test
    public void detailsShowGoodsAndAddChosenSpecToCart() throws Exception {
        String member = AppDriver.logIn(String.format("137%08d", PHONES.incrementAndGet()));
        DetailsActivity details = open("g1");
        assertEquals("纯棉白色T恤", text(details, R.id.details_name));
        assertEquals("全部评论(2)", text(details, R.id.details_pinglunshu));

        chooseSecondOfEachSpec(details, R.id.details_btn2);
        // gwcpp_add raises the quantity from its default of 1 to 2 before confirming.
        click(details, R.id.gwcpp_add);
        click(details, R.id.gwcpp_btn);

        assertTrue(waitFor(() -> server.catalog.cart(member).size() == 1));
        JsonObject line = server.catalog.cart(member).get(0).getAsJsonObject();
        // The second value of each spec gives the line g1-3 in the stub catalog, with count 2.
        assertEquals("g1-3", line.get("goodsId").getAsString());
        assertEquals(2, line.get("count").getAsInt());
    }

    @Test
    public void clearedQuantityNeitherCrashesNorBuysNothing() throws Exception {
        AppDriver.logIn(String.format("137%08d", PHONES.incrementAndGet()));
        DetailsActivity details = open("g1");
        chooseSecondOfEachSpec(details, R.id.details_btn3);
        // With the quantity field empty, the add button must restart the count at 1.
        type(details, R.id.gwcpp_edt, "");
        click(details, R.id.gwcpp_add);
        assertEquals("1", text(details, R.id.gwcpp_edt));

        type(details, R.id.gwcpp_edt, "");
        // Submitting an empty quantity shows a toast and starts no activity.
        click(details, R.id.gwcpp_btn);
        assertEquals("请输入正确的数量", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void followThenUnfollow() throws Exception {
        String member = AppDriver.logIn(String.format("137%08d", PHONES.incrementAndGet()));
        DetailsActivity details = open("g3");
        // The follow list comes from the stub server, and the waits below expect it to change
        // after each tap.
        JsonArray follows = server.catalog.follows(member);

        click(details, R.id.details_guanzhu);
        // Each tap flips both the server's follow list and the button text.
        assertTrue(waitFor(() -> follows.size() == 1 && text(details, R.id.details_guanzhu).equals("已关注")));
        click(details, R.id.details_guanzhu);
        assertTrue(waitFor(() -> follows.size() == 0 && text(details, R.id.details_guanzhu).equals("+关注")));
    }

    /** Taps the banner's page and returns the picture position the viewer is opened at. */
    private static int tapBannerPage(DetailsActivity details, int page) {
        BGABanner banner = details.findViewById(R.id.banner_guide_content);
        banner.setCurrentItem(page);
        // Tapping the page opens ShowItemsPicActivity, and the method returns its "position"
        // extra, or -1 if the extra is missing.
        banner.getItemView(page).performClick();
        Intent viewer = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(ShowItemsPicActivity.class.getName(), viewer.getComponent().getClassName());
        return viewer.getIntExtra("position", -1);
    }

    @Test
    public void tappedBannerPictureOpensInViewer() {
        // For g2 the banner page and the picture position agree.
        assertEquals(1, tapBannerPage(open("g2"), 1));
        DetailsActivity withVideo = open("g4");
        // g4's banner has four items; page 1 opens the viewer at picture 0, one less than the
        // page, because the first banner item is not among the pictures.
        assertEquals(4, ((BGABanner) withVideo.findViewById(R.id.banner_guide_content)).getItemCount());
        assertEquals(0, tapBannerPage(withVideo, 1));
        View description = withVideo.findViewById(android.R.id.content);
        // Description images arrive later, so the test waits for the first one before tapping; the
        // viewer's URL list must start with g4-desc-1.png.
        assertTrue(waitFor(() -> !all(description, R.id.details3_img).isEmpty()));
        all(description, R.id.details3_img).get(0).performClick();
        Intent viewer = Shadows.shadowOf(withVideo).getNextStartedActivity();
        assertTrue(viewer.getStringArrayListExtra("imageUrls").get(0).endsWith("/img/g4-desc-1.png"));
    }

    @Test
    public void addingToCartLoggedOutOpensLogin() {
        DetailsActivity details = open("g2");
        // Without a login, add-to-cart opens LoginActivity.
        click(details, R.id.details_btn2);
        Intent next = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
