/*
 * Lists one user's cash history with cashStatus "successed", 20 rows per page, with
 * pull-to-refresh reload and load-more. Callers only set pageIndex and call loadCashHistory:
 * onResume, visibility and refresh set it to 1, and loadMore adds 1. loadCashHistory raises
 * requestSeq itself whenever it sends page 1. Each callback compares the sequence and page it
 * captured when the request was sent with the current state, so it can ignore superseded replies
 * and undo a failed page advance. Rows collect in allrows, shared with the one TxAdapter, and an
 * item child click opens TxxqActivity for the row's cash history id.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.TxAdapter;
import com.example.baiqiujie.baiqiujie.bean.TxmxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Tx4Fragment extends Fragment {

    /**
     * Set by Tx4Fragment_ViewBinding in onCreateView and cleared to null by unbind in
     * onDestroyView; replies that arrive after that see null.
     */
    @BindView(R.id.txfr4_rv)
    RecyclerView txfr4Rv;
    /**
     * Unbound once in onDestroyView; a second unbind on the same binding throws
     * IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.txfr4_emptyrl)
    AutoRelativeLayout txfr4Emptyrl;
    @BindView(R.id.txfr4_cf)
    PullToRefreshLayout txfr4Cf;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Loaded from the "baiqiujie" preferences with empty defaults; user_id is part of the URL
     * path, and token_type followed directly by token is the header value.
     */
    private String user_id;
    private String token;
    private String token_type;
    private Intent intent;
    /**
     * 1-based page number sent to the server; every path that reloads from the start sets this
     * back to 1.
     */
    private int pageIndex = 1;
    /**
     * Increased whenever a first-page load starts, so responses from earlier loads are ignored.
     */
    private int requestSeq = 0;
    /**
     * The adapter holds this exact list, so it is cleared and appended in place; a page-1 reply
     * empties it first.
     */
    private List<TxmxBean.DataBean.RowsBean> allrows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tx4, container, false);
        // Must come first so txfr4Rv and txfr4Cf are assigned before the setup calls below.
        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        txfr4Rv.setHasFixedSize(true);
        txfr4Rv.setNestedScrollingEnabled(false);
        txfr4Cf.setHeaderView(new HeadRefreshView(getContext()));
        txfr4Cf.setFooterView(new LoadMoreView(getContext()));
        // Both finish calls close the indicator right after the asynchronous request is queued,
        // not after its reply.
        txfr4Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The page-1 reply replaces the old rows instead of adding to them.
                pageIndex = 1;
                loadCashHistory();
                txfr4Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Stays in the current requestSeq because only page-1 loads raise it. Example:
                // pageIndex 2 becomes 3 and the request fails; onError sets pageIndex back to 2,
                // so the next load-more retries page 3.
                pageIndex++;
                loadCashHistory();
                txfr4Cf.finishLoadMore();

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting page 1 here is what makes loadCashHistory start a new sequence for this load.
        pageIndex = 1;
        loadCashHistory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断，当前Fragment可见时，加载网络数据
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            loadCashHistory();
        }
    }

    private void loadCashHistory() {
        // Because the sequence follows pageIndex, every page-1 load from any path supersedes all
        // requests still in flight. Example: seq 4 sends page 2, then refresh sends page 1 with
        // seq 5; the page-2 reply arriving afterwards is ignored.
        if (pageIndex == 1) {
            requestSeq++;
        }
        // Captured so the callback judges the request as it was sent, not the fields as they stand
        // when the reply lands.
        final int seq = requestSeq;
        final int page = pageIndex;
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/apply/" + user_id + "/cash")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("cashStatus", "successed")
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("txfr", "load failed", e);
                        // Only a failed later page that is still current is undone. Example: page
                        // 3 fails while pageIndex is 3, so pageIndex becomes 2. If a refresh has
                        // started since, requestSeq has moved on and pageIndex stays 1.
                        if (seq == requestSeq && page > 1 && pageIndex == page) {
                            pageIndex = page - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Checked before allrows is touched, so a superseded reply, or one that
                        // arrives after the view was destroyed, changes neither the list nor the
                        // views.
                        if (seq != requestSeq || txfr4Rv == null) {
                            return;
                        }
                        // Uses the captured page, not pageIndex, since pageIndex may have advanced
                        // while this reply was in flight.
                        if (page == 1) {
                            allrows.clear();
                        }
                        // A new parser with GsonTypeAdapterFactory registered is built for each
                        // reply and reads the body as TxmxBean.
                        GsonBuilder builder = new GsonBuilder();
                        builder.registerTypeAdapterFactory(new GsonTypeAdapterFactory());
                        Gson gson = builder.create();
                        TxmxBean txmxBean = gson.fromJson(response, TxmxBean.class);
                        List<TxmxBean.DataBean.RowsBean> rows = txmxBean.getData().getRows();
                        // A null or empty rows list adds nothing; on page 1 this leaves allrows
                        // empty and shows the empty layout.
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get((i)));
                            }
                        }
                        // The empty layout follows the accumulated list, so an empty later page
                        // does not show it while earlier rows remain.
                        if (IsEmpty.isEmpty(allrows)) {
                            txfr4Emptyrl.setVisibility(View.VISIBLE);
                        } else {
                            txfr4Emptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (txfr4Rv.getAdapter() != null) {
                            txfr4Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Runs when this view's RecyclerView has no adapter yet, which happens on
                        // the first applied reply after each onCreateView; the adapter wraps
                        // allrows itself.
                        TxAdapter txAdapter = new TxAdapter(R.layout.txmx_item, allrows);
                        txfr4Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        txfr4Rv.setAdapter(txAdapter);
                        txAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                intent = new Intent(getContext(), TxxqActivity.class);
                                // The adapter shows allrows, so its position indexes allrows
                                // directly; the id is passed to TxxqActivity under "txid".
                                intent.putExtra("txid", allrows.get((position)).getCashHistoryId());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
