/*
 * Shows the signed-in agent's team in two swipeable tabs whose titles carry member counts.
 * onCreate binds the views, reads the user id and token pair from the "baiqiujie" preferences,
 * then calls loadTeamTabs. That method chains two GET requests, type 1 then type 2, and fills
 * titles in that order. Only after both succeed does it build the two fragments, the adapter and
 * the tab link, so the pager stays empty if either request fails. Taps on the back and search
 * icons go to onViewClicked.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FragmentAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Inside_TeamActivity extends AppCompatActivity {
    @BindView(R.id.teamside_goback)
    ImageView teamsideGoback;
    @BindView(R.id.teamside_search)
    ImageView teamsideSearch;
    @BindView(R.id.teamside_toolbar)
    Toolbar teamsideToolbar;
    @BindView(R.id.teamside_tab)
    XTabLayout teamsideTab;
    @BindView(R.id.teamside_gpimg)
    ImageView teamsideGpimg;
    @BindView(R.id.teamside_vp)
    ViewPager teamsideVp;
    /**
     * Reused by each search tap, which creates a new Intent each time.
     */
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate, and each is "" when its key is absent. The request headers and URL
     * are built from these values.
     */
    private String userid, token, token_type;
    /**
     * Filled only inside loadTeamTabs's callbacks, and index for index with fragments: position 0
     * is the type 1 list, position 1 the type 2 list.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Captures the activity itself, for the toasts and Intents built inside callbacks.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__team);
        // The @BindView fields are null until this call, so it must come before anything touches
        // the views.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Runs after the token fields are read, because both requests use them.
        loadTeamTabs();
    }

    /**
     * The second request is sent only from the first one's onResponse. This keeps the title order
     * fixed and means a first failure skips the second call.
     */
    private void loadTeamTabs() {
        //得到直属中的人数
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/team" )
                .addHeader(StringUtils.head, token_type+token)
                .addParams("type", "1")
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.d("team_team",response);

                // Parsed with a Gson built around GsonTypeAdapterFactory. getData() or getRows()
                // returning null would stop the callback here.
                InSideTeamBean inSideProxy1Bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, InSideTeamBean.class);
                List<InSideTeamBean.DataBean.RowsBean> zslist = inSideProxy1Bean.getData().getRows();
                // The cutoff is at 99 inclusive: 120 rows or exactly 99 rows give "直属(99+人)",
                // while 42 rows give "直属(42人)".
                if (zslist.size() >= 99 ) {
                    titles.add("直属(99+人)");
                } else {
                    titles.add("直属(" + zslist.size() + "人)");
                }

                //得到次属中的人数
                OkHttpUtils.get().url(StringUtils.jiekouqianzui +  "/agent/" + userid + "/team" )
                        .addHeader(StringUtils.head, token_type + token)
                        .addParams("type", "2")
                        .addParams("pageIndex", "1")
                        .addParams("pageSize", "100")
                        .build().execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("team_team",response);
                        InSideTeamBean inSideProxy1Bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, InSideTeamBean.class);
                        List<InSideTeamBean.DataBean.RowsBean> cslist = inSideProxy1Bean.getData().getRows();
                        // The same 99+ cutoff applies to this second title.
                        if (cslist.size() >= 99 ) {
                            titles.add("次属(99+人)");
                        } else {
                            titles.add("次属(" + cslist.size() + "人)");
                        }

                        // The fragments are added in the same order as titles, and only once both
                        // counts exist, so the adapter gets two titles for two pages.
                        fragments.add(new InTeam1Fragment());
                        fragments.add(new InTeam2Fragment());
                        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
                        teamsideVp.setAdapter(fragmentAdapter);
                        teamsideVp.setCurrentItem(0);
                        // A limit of 2 covers both pages, so neither fragment is destroyed when
                        // the user swipes between them.
                        teamsideVp.setOffscreenPageLimit(2);
                        // Links the tab strip to the pager so tab taps and swipes stay in step.
                        // This has to come after setAdapter, because the tabs are made from the
                        // adapter's pages.
                        teamsideTab.setupWithViewPager(teamsideVp);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The second request failed: the first title is already in titles, but no
                        // adapter is set, so the pager stays blank.
                        Toast.makeText(context, "获取团队人数失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The first request failed, so the second request is never sent and titles stays
                // empty.
                Toast.makeText(context, "获取团队人数失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * ButterKnife routes debounced clicks from both ids here, and the case is chosen by the view's
     * id.
     */
    @OnClick({R.id.teamside_goback, R.id.teamside_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.teamside_goback:
                finish();
                break;
            case R.id.teamside_search:
                intent = new Intent(context, ShopSearchActivity.class);
                // ShopSearchActivity receives "team" under search_type.
                intent.putExtra("search_type","team");
                startActivity(intent);
                break;
        }
    }
}
