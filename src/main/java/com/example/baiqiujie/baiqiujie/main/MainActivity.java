/*
 * Hosts five tab pages in one container and switches between them with hide and show, so each page
 * keeps its state. It registers with EventBus for the tab-switch events and unregisters in
 * onDestroy.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.fragment.HomePageFragment;
import com.example.baiqiujie.baiqiujie.fragment.IPFragment;
import com.example.baiqiujie.baiqiujie.fragment.MallFragment;
import com.example.baiqiujie.baiqiujie.fragment.MyFragment;
import com.example.baiqiujie.baiqiujie.fragment.ShopFragment;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Hosts the tab pages: 0 home, 1 shop, 2 cart, 3 IP diary, 4 my. Each page is added once and the tabs switch them with
 * hide/show. Other screens switch the tab by posting Event_Easy under the tag "my_tag".
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tab button ids; index i here matches fragments[i] and the fragment tag "tab" + i.
     */
    private static final int[] TAB_IDS = {R.id.main_tab0, R.id.main_tab1, R.id.main_tab2, R.id.main_tab3, R.id.main_tab4};

    /** The page of each tab; a tab whose page is not built yet holds null. */
    private final Fragment[] fragments = {new HomePageFragment(), new ShopFragment(), new MallFragment(), new IPFragment(), new MyFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActivityManager.getInstance().addActivity(this);
        EventBus.getDefault().register(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // When the activity is recreated, the fragment manager already holds the tagged pages.
            // Reusing them avoids adding a second copy of each page.
            Fragment restored = fm.findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            } else if (fragments[i] != null) {
                ft.add(R.id.main_fl, fragments[i], "tab" + i).hide(fragments[i]);
            }
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
        }
        // commitNow adds the pages at once, so the show/hide transaction started by showTab(0)
        // finds them attached.
        ft.commitNow();
        showTab(0);
    }

    /** Shows the tab's page; the cart and my tabs need a login first. */
    private void showTab(int tab) {
        // Tabs 2 and 4 need a stored "id". Without one the login screen opens and the current tab
        // and button selection are left as they were. For example, an Event_Easy with type 4 while
        // logged out only opens LoginActivity.
        if ((tab == 2 || tab == 4) && !new SharedPreferencesHelper(this, "baiqiujie").contain("id")) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Exactly one tab button ends up selected, the one matching the shown page.
            findViewById(TAB_IDS[i]).setSelected(i == tab);
            if (fragments[i] != null) {
                if (i == tab) {
                    ft.show(fragments[i]);
                } else {
                    ft.hide(fragments[i]);
                }
            }
        }
        // Allowing state loss keeps a switch that arrives after the state is saved, such as from
        // an event, from throwing.
        ft.commitAllowingStateLoss();
    }

    @Subscriber(tag = "my_tag")
    private void onTab(Event_Easy event) {
        showTab(event.type);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
