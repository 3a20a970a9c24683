/*
 * Shows one agent's level-1 sales as a paged list. The list reloads from page 1 on resume, when
 * the page becomes visible, or on pull-down, and it appends the next page on pull-up. Every
 * trigger sets pageIndex and then calls loadSalesLevel1, which requests 20 rows and merges them
 * into allrows. That list backs an adapter that is created once. A loadGeneration value captured
 * per request, plus a null check on the bound RecyclerView, keeps outdated or post-destroy
 * callbacks from changing the list.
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
import android.widget.Toast;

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
import com.example.baiqiujie.baiqiujie.adapter.InSideXsAdapter1;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InXsFragment extends Fragment {


    @BindView(R.id.xs1fr_rv)
    RecyclerView xs1frRv;
    Unbinder unbinder;
    @BindView(R.id.xs1fr_emptyrl)
    AutoRelativeLayout xs1frEmptyrl;
    @BindView(R.id.xs1fr_cf)
    PullToRefreshLayout xs1frCf;
    /**
     * Created in onCreateView, where the user id, token type and token are read with "" passed as
     * the default.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    private String xsteam;
    /**
     * Page number sent as pageIndex, starting at 1 and reset to 1 whenever the list reloads.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every page-1 request so responses from an earlier reset are ignored.
     */
    private int loadGeneration = 0;
    /**
     * Rows gathered since the last page-1 load; the adapter is built around this same list, so it
     * must be changed in place and never replaced.
     */
    private List<InSideXsBean.DataBean.RowsBean> allrows = new ArrayList<>();

    public InXsFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_in_xs, container, false);
        // Must run before the bound views are configured below; the Unbinder it returns is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        xsteam = (String) sharedPreferencesHelper.getSharedPreference("xsteam", "");

        xs1frRv.setHasFixedSize(true);
        xs1frRv.setNestedScrollingEnabled(false);
        xs1frCf.setHeaderView(new HeadRefreshView(getContext()));
        xs1frCf.setFooterView(new LoadMoreView(getContext()));
        // Both gestures go through loadSalesLevel1, which reads pageIndex when it builds the
        // request, so the value is set first.
        xs1frCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新重置
                pageIndex = 1;
                loadSalesLevel1();
                xs1frCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // The next page is chosen before the request; a failed request makes onError undo
                // this step.
                pageIndex = pageIndex + 1;
                loadSalesLevel1();
                xs1frCf.finishLoadMore();
            }
        });
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before onCreateView there is no view, no bound widgets and no credentials, so the
        // getView() check below postpones loading until then.
        super.setUserVisibleHint(isVisibleToUser);
        // Reload from page 1 each time the page becomes visible.
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            loadSalesLevel1();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and the visibility hint may both start a page-1 load; each bumps loadGeneration,
        // so only the most recent one takes effect.
        pageIndex = 1;
        loadSalesLevel1();
    }

    /**
     * Page-1 requests start a new generation, while later pages keep the current one and are
     * dropped if a reset came in between.
     */
    private void loadSalesLevel1() {
        if (pageIndex == 1) {
            loadGeneration++;
        }
        final int generation = loadGeneration;
        // Kept separately because pageIndex can change while the request is in flight.
        final int page = pageIndex;
        // GET on the agent's sales path with 20 rows per page; commissionLevel 1 is the only
        // parameter that differs from the level-2 tab.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sales")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .addParams("commissionLevel", "1")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("xsres", response);
                        // xs1frRv is nulled by unbind in onDestroyView, so a response arriving
                        // later ends here.
                        if (generation != loadGeneration || xs1frRv == null) {
                            return;
                        }
                        // A page-1 response starts the list over; other pages add to the end.
                        // Example: 20 rows then 5 rows leave 25 in allrows.
                        if (page == 1) {
                            allrows.clear();
                        }
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        InSideXsBean bean = gson.fromJson(response, InSideXsBean.class);
                        List<InSideXsBean.DataBean.RowsBean> rowsBeans = bean.getData().getRows();
                        if (!IsEmpty.isEmpty(rowsBeans)) {
                            for (int i = 0; i < rowsBeans.size(); i++) {
                                allrows.add(rowsBeans.get(i));
                            }
                        }
                        // Checked on the merged list, so an empty extra page leaves existing rows
                        // visible.
                        if (IsEmpty.isEmpty(allrows)) {
                            xs1frEmptyrl.setVisibility(View.VISIBLE);
                        } else {
                            xs1frEmptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (xs1frRv.getAdapter() != null) {
                            xs1frRv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Only the first response gets here; it sets the layout manager and wraps
                        // allrows in the adapter that later responses just notify.
                        xs1frRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        InSideXsAdapter1 adapter = new InSideXsAdapter1(R.layout.insidexs_item, allrows);
                        xs1frRv.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Example: loading page 3 fails, so pageIndex returns to 2 and the next
                        // pull-up retries page 3; page 1 is never decremented.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        // getContext() returns null when the fragment is detached, in which case
                        // the toast is skipped.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which tells pending response callbacks to stop.
        unbinder.unbind();
    }
}
