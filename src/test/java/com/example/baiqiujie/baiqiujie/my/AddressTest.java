/*
 * Drives the address list and edit screens as a user would and checks the outcome in the stub
 * server's stored address records. add() opens the list, starts the edit screen from it, pastes a
 * whole address line into the parsing field, lets the form fill and saves. The first test then
 * moves the default, renames and deletes through the list rows, reading the same server array
 * throughout. The second test puts a province without cities at the front of the region data,
 * picks it in the region popup, and restores the saved regions in a finally block.
 */
package com.example.baiqiujie.baiqiujie.my;

import static com.example.baiqiujie.baiqiujie.AppDriver.all;
import static com.example.baiqiujie.baiqiujie.AppDriver.click;
import static com.example.baiqiujie.baiqiujie.AppDriver.launch;
import static com.example.baiqiujie.baiqiujie.AppDriver.nextStarted;
import static com.example.baiqiujie.baiqiujie.AppDriver.type;
import static com.example.baiqiujie.baiqiujie.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.AppDriver;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.stubserver.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class AddressTest {
    /**
     * typego "0" is the mode the list is opened in for every test here.
     */
    private AddressActivity list() {
        AddressActivity list = launch(AddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("typego", "0"));
        // The condition never holds and the result is ignored; the call only gives the list time
        // to load its rows.
        waitFor(() -> false);
        return list;
    }

    /** Adds an address by pasting it, as a user would, from the address list. */
    private void add(String pasted) throws Exception {
        AddressActivity list = list();
        click(list, R.id.address_add);
        Address2Activity edit = launch(nextStarted(list));
        type(edit, R.id.address2_edtjson, pasted);
        click(edit, R.id.address2_jsonbtn);
        // Parsing has finished once the phone field holds the 11-digit number cut out of the
        // pasted line, so saving only starts after the form is filled.
        assertTrue(waitFor(() -> ((TextView) edit.findViewById(R.id.address2_edt2)).getText().length() == 11));
        click(edit, R.id.address2_btn);
        // The edit screen finishing is taken as the sign that the save went through.
        assertTrue(waitFor(edit::isFinishing));
    }

    @Test
    public void addEditDeleteAndSetDefault() throws Exception {
        StubServer server = AppDriver.server();
        String uid = AppDriver.logIn("13100000001");
        add("张三 13100000001 广东省广州市天河区体育西路1号");
        add("李四 13100000002 浙江省杭州市西湖区文三路2号");
        // Later waits poll this same array rather than fetching again, relying on it reflecting
        // the changes the app makes on the server.
        JsonArray addresses = server.orders.addresses(uid);
        assertEquals(2, addresses.size());
        JsonObject first = addresses.get(0).getAsJsonObject();
        assertEquals("天河区", first.get("area").getAsString());
        assertEquals("体育西路1号", first.get("address").getAsString());
        // The first address added is expected to become the default.
        assertTrue(first.get("def").getAsBoolean());

        AddressActivity list = list();
        View rows = list.findViewById(R.id.address_rv);
        // Tapping the second row's check box must move the default flag: record 1 gains it and
        // record 0 loses it.
        all(rows, R.id.aditem_check).get(1).performClick();
        assertTrue(waitFor(() -> addresses.get(1).getAsJsonObject().get("def").getAsBoolean()
                && !addresses.get(0).getAsJsonObject().get("def").getAsBoolean()));

        // The list is relaunched after each change so its rows show the server's current state.
        list = list();
        // Row 0 of the list corresponds to server record 1 at this point, as the rename assertion
        // below checks.
        all(list.findViewById(R.id.address_rv), R.id.aditem_bianjitv).get(0).performClick();
        Address2Activity edit = launch(nextStarted(list));
        type(edit, R.id.address2_edt1, "李小四");
        click(edit, R.id.address2_btn);
        assertTrue(waitFor(() -> addresses.get(1).getAsJsonObject().get("receiveName").getAsString().equals("李小四")));

        list = list();
        // Deleting row 1 removes the other address, leaving only the renamed one, now at index 0.
        all(list.findViewById(R.id.address_rv), R.id.aditem_deletetv).get(1).performClick();
        assertTrue(waitFor(() -> addresses.size() == 1));
        assertEquals("李小四", addresses.get(0).getAsJsonObject().get("receiveName").getAsString());
    }

    @Test
    public void regionPickerOpenedOnAProvinceWithoutCitiesKeepsTheProvince() throws Exception {
        StubServer server = AppDriver.server();
        AppDriver.logIn("13100000003");
        // The original region list is kept so the finally block can put it back whatever the
        // test's outcome.
        JsonArray saved = server.data.getAsJsonArray("regions");
        JsonObject bare = new JsonObject();
        bare.addProperty("divisionId", "990000");
        bare.addProperty("divisionName", "无城省");
        JsonArray regions = new JsonArray();
        regions.add(bare);
        // The city-less province is placed first, so the picker opens on it.
        regions.addAll(saved);
        server.data.add("regions", regions);
        try {
            AddressActivity list = list();
            click(list, R.id.address_add);
            Address2Activity edit = launch(nextStarted(list));
            click(edit, R.id.address2_edt3);
            waitFor(() -> false);
            // The popup is reached through Robolectric's record of the latest popup window, not
            // through the activity's views.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.getadd_tv2).performClick();
            assertEquals("无城省", ((TextView) edit.findViewById(R.id.address2_edt3)).getText().toString());
        } finally {
            server.data.add("regions", saved);
        }
    }
}
