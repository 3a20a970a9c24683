/*
 * Exercises the home tab, the shop tab and the shop search against the stub server's six seeded
 * goods. Screens are launched, controls clicked, and the visible goods names compared in order.
 * Filter popups are reached through the latest popup window Robolectric recorded, so each helper
 * reads it right after the click that shows it. Pull gestures followed by fixed waits check that
 * loading more keeps the current list, sort and filter.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.texts;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The very tall screen keeps many rows laid out as children, so names and option rows can be read
 * without scrolling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsListTest {
    /**
     * These are the three clothes goods, and the category tests expect a filtered list to hold
     * only these.
     */
    private static final List<String> CLOTHES = java.util.Arrays.asList("纯棉白色T恤", "修身牛仔裤", "连帽卫衣");

    @Before
    public void setUp() throws Exception {
        AppDriver.server();
    }

    /** The goods names a list shows, in order. */
    private static List<String> names(View list) {
        // Only texts equal to one of the six seeded goods names are kept, so prices and labels
        // drop out. A name shown twice is listed twice, in screen order.
        List<String> names = new ArrayList<>();
        for (String text : texts(list)) {
            if (CLOTHES.contains(text) || text.equals("保湿面霜") || text.equals("哑光口红") || text.equals("洁面乳")) {
                names.add(text);
            }
        }
        return names;
    }

    private static int count(RecyclerView list) {
        // The count stays zero until the screen attaches an adapter, so waits can poll before the
        // first load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void homeShowsSeededBannersAndSections() {
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView today = main.findViewById(R.id.home_rv1);
        RecyclerView past = main.findViewById(R.id.home_rv3);
        // Both sections load asynchronously, and waiting for rows in each avoids comparing
        // half-filled lists.
        assertTrue(waitFor(() -> count(today) > 0 && count(past) > 0));

        assertEquals(java.util.Arrays.asList("纯棉白色T恤", "修身牛仔裤", "哑光口红", "洁面乳"), names(today));
        assertEquals(java.util.Arrays.asList("修身牛仔裤", "保湿面霜", "连帽卫衣", "洁面乳"), names(past));
        Banner banner = main.findViewById(R.id.banner);
        // The banner and the section text come from separate replies, so both are awaited in one
        // condition.
        assertTrue(waitFor(() -> banner.getVisibility() == View.VISIBLE && texts(main.findViewById(R.id.home_cf)).contains("好评率")));
    }

    @Test
    public void shopSortsByPriceAndFiltersByCategory() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab1);
        RecyclerView list = main.findViewById(R.id.shop_rv);
        assertTrue(waitFor(() -> count(list) == 6));
        RecyclerView.Adapter<?> shown = list.getAdapter();
        // Pulling up with all six shown must not swap in a new adapter. The never-true wait gives
        // any reply time to arrive before the check.
        AppDriver.pull(main.findViewById(R.id.shop_cf), true);
        waitFor(() -> false);
        assertSame(shown, list.getAdapter());

        click(main, R.id.shop_toolbar_btn3);
        // The sorted order is awaited by its first name, because the list already held six rows
        // before the click.
        assertTrue(waitFor(() -> names(list).size() == 6 && names(list).get(0).equals("洁面乳")));
        assertEquals(java.util.Arrays.asList("洁面乳", "纯棉白色T恤", "哑光口红", "修身牛仔裤", "保湿面霜", "连帽卫衣"), names(list));

        // Confirming the category popup as it opens must narrow the list to the three clothes
        // goods.
        PopupWindow popup = categoryFilter(main);
        popup.getContentView().findViewById(R.id.pp2_queren).performClick();

        assertTrue(waitFor(() -> names(list).size() == 3));
        assertTrue(CLOTHES.containsAll(names(list)));
    }

    @Test
    public void categoryFilterClosedUnconfirmedFiltersNothing() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab1);
        RecyclerView list = main.findViewById(R.id.shop_rv);
        assertTrue(waitFor(() -> count(list) == 6));

        PopupWindow popup = categoryFilter(main);
        popup.dismiss();
        click(main, R.id.shop_toolbar_btn3);
        // The condition never holds, so this only lets pending work run. Closing the popup without
        // confirming must leave the sorted list at all six.
        waitFor(() -> false);
        assertEquals(6, count(list));
    }

    /** Opens the shop tab's category filter and waits for its options. */
    private static PopupWindow categoryFilter(MainActivity main) {
        click(main, R.id.shop_toolbar_btn5);
        // Read right after the click, so this is the popup that click just opened.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(waitFor(() -> popup.getContentView().findViewById(R.id.pp2_queren).hasOnClickListeners()
                && count(popup.getContentView().findViewById(R.id.pp2rv2)) > 0));
        return popup;
    }

    /** Opens the shop tab's type filter and waits for its options. */
    private static PopupWindow typeFilter(MainActivity main) {
        click(main, R.id.shop_toolbar_btn4);
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(waitFor(() -> count(popup.getContentView().findViewById(R.id.pp1_rv)) > 0));
        return popup;
    }

    @Test
    public void shopTypeFilterLoadsOncePerConfirmOrCancel() {
        MainActivity main = launch(MainActivity.class, null);
        click(main, R.id.main_tab1);
        RecyclerView list = main.findViewById(R.id.shop_rv);
        assertTrue(waitFor(() -> count(list) == 6));

        PopupWindow popup = typeFilter(main);
        RecyclerView options = popup.getContentView().findViewById(R.id.pp1_rv);
        // Every option row reading 新品 is clicked. This relies on the tall screen keeping all
        // option rows laid out.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i)).contains("新品")) {
                options.getChildAt(i).performClick();
            }
        }
        popup.getContentView().findViewById(R.id.pp1_queren).performClick();
        // Two of the six goods match 新品, and the following pull up must keep that filter rather
        // than reload all six.
        assertTrue(waitFor(() -> count(list) == 2));
        AppDriver.pull(main.findViewById(R.id.shop_cf), true);
        waitFor(() -> false);
        assertEquals(2, count(list));

        // Cancelling clears the type filter and brings back all six, and a later pull up must not
        // reapply the filter.
        typeFilter(main).getContentView().findViewById(R.id.pp1_quxiao).performClick();
        assertTrue(waitFor(() -> count(list) == 6));
        AppDriver.pull(main.findViewById(R.id.shop_cf), true);
        waitFor(() -> false);
        assertEquals(6, count(list));
    }

    @Test
    public void searchListsOnlyMatchingGoods() {
        // The search_type extra opens the search screen in its shop mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSearchActivity.class).putExtra("search_type", "shop");
        ShopSearchActivity search = launch(ShopSearchActivity.class, intent);
        type(search, R.id.search_sousuo, "裤");
        click(search, R.id.search_qiehuan);
        RecyclerView list = search.findViewById(R.id.search_rv);
        assertTrue(waitFor(() -> count(list) > 0));
        // Of the six seeded names only 修身牛仔裤 contains 裤, so it must be the sole result.
        assertEquals(java.util.Arrays.asList("修身牛仔裤"), names(list));
    }
}
