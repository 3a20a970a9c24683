/*
 * Shows a paged list of type "1" team entries for the logged-in user, with pull-to-refresh and
 * load-more. refresh, loadMore, onResume and setUserVisibleHint all set pageIndex and then call
 * loadTeamList. Each response merges its rows into allrows, which is the same list the adapter
 * holds: page 1 replaces the rows and later pages are appended. Because of that, the adapter is
 * created once and afterwards only notified.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InTeamAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InTeam1Fragment extends Fragment {

    @BindView(R.id.team1fr_rv)
    RecyclerView team1frRv;
    @BindView(R.id.team1fr_cf)
    PullToRefreshLayout team1frCf;
    @BindView(R.id.team1fr_emptyrl)
    AutoRelativeLayout team1frEmptyrl;
    Unbinder unbinder;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid, token, token_type, xsteam;
    /**
     * The 1-based page the next loadTeamList asks for; every trigger writes it before calling.
     */
    private int pageIndex = 1;//1第一页
    /**
     * This same instance is handed to InTeamAdapter, so it is changed in place and never
     * reassigned; a new list would leave the adapter showing the old one.
     */
    private List<InSideTeamBean.DataBean.RowsBean> allrows = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_in_team1, container, false);

        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Values read here fall back to an empty string when the key is missing.
        xsteam = (String) sharedPreferencesHelper.getSharedPreference("xsteam", "");

        team1frRv.setHasFixedSize(true);
        team1frRv.setNestedScrollingEnabled(false);

        team1frCf.setHeaderView(new HeadRefreshView(getContext()));
        team1frCf.setFooterView(new LoadMoreView(getContext()));
        team1frCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to 1 makes the response clear allrows, because the callback sees
                // requestPage == 1.
                pageIndex = 1;
                loadTeamList();
                // execute returns before the response arrives, so the refresh header closes while
                // the request is still running.
                team1frCf.finishRefresh();//关闭刷新
            }

            @Override
            public void loadMore() {
                // pageIndex moves forward before the request. onError moves it back, so the next
                // loadMore asks for the same page again.
                pageIndex = pageIndex + 1;
                loadTeamList();
                team1frCf.finishLoadMore();
            }
        });

        return view;
    }

    private void loadTeamList() {
        // This captures the page this request asks for, so the callbacks can tell whether
        // pageIndex has moved on. Example: loadMore goes from 2 to 3 and that request fails. If
        // pageIndex is still 3, it drops back to 2. If a refresh has set it to 1 in the meantime,
        // it stays at 1.
        final int requestPage = pageIndex;
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/team")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "20")
                .addParams("type", "1")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Page 1 is never stepped back, so pageIndex cannot reach 0.
                        if (pageIndex == requestPage && requestPage > 1) {
                            pageIndex = requestPage - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("team_team", response);
                        // After onDestroyView the bound fields are null; returning here stops a
                        // late response from touching views that are gone.
                        if (team1frRv == null) {
                            return;
                        }
                        List<InSideTeamBean.DataBean.RowsBean> rows = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                                .fromJson(response, InSideTeamBean.class).getData().getRows();

                        // A page-1 response replaces the rows. If onResume and setUserVisibleHint
                        // both send page 1, each response clears and refills the list, so the rows
                        // appear only once.
                        if (requestPage == 1) {
                            allrows.clear();
                        }
                        // A page with no rows adds nothing, but the adapter is still refreshed, so
                        // earlier pages stay on screen.
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }

                        // The empty-state layout shows only when no rows have been gathered across
                        // all pages.
                        if (IsEmpty.isEmpty(allrows)) {
                            team1frEmptyrl.setVisibility(View.VISIBLE);
                        } else {
                            team1frEmptyrl.setVisibility(View.GONE);
                        }

                        // The first response creates the adapter over allrows; later ones only
                        // notify it, because it already holds the same list.
                        if (team1frRv.getAdapter() == null) {
                            InTeamAdapter inTeamAdapter = new InTeamAdapter(R.layout.inteam_item, allrows);
                            team1frRv.setLayoutManager(new LinearLayoutManager(getContext()));
                            team1frRv.setAdapter(inTeamAdapter);
                        } else {
                            team1frRv.getAdapter().notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before onCreateView has bound the views; when the list view is
        // still null it loads nothing, and onResume loads instead.
        if (isVisibleToUser && team1frRv != null) {
            pageIndex = 1;
            loadTeamList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts again from page 1, throwing away pages loaded earlier.
        pageIndex = 1;
        loadTeamList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound views to null, which is the state the response callback checks.
        unbinder.unbind();
    }

}
