/*
 * Shows a paged list of records from the "/apply/{user_id}/cash" endpoint with cashStatus "all",
 * twenty per page, in a RecyclerView inside a pull-to-refresh layout. Page 1 loads on resume, on
 * becoming visible with a view, and on pull-down, while pull-up asks for the next page. Each
 * accepted reply adds its rows to allrows, and an empty-state layout appears when allrows is
 * empty. pageIndex and requestSeq decide which replies still apply, and a failed later page rolls
 * pageIndex back. Tapping an item's child view opens TxxqActivity with that row's cash history id.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Intent;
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

public class Tx1Fragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the three
     * bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.txfr1_rv)
    RecyclerView txfr1Rv;
    @BindView(R.id.txfr1_cf)
    PullToRefreshLayout txfr1Cf;
    @BindView(R.id.txfr1_emptyrl)
    AutoRelativeLayout txfr1Emptyrl;

    /**
     * Collects rows across every page loaded so far. A page-1 reply replaces them.
     */
    private List<TxmxBean.DataBean.RowsBean> allrows = new ArrayList<TxmxBean.DataBean.RowsBean>();
    /**
     * Rebuilt on each item tap.
     */
    private Intent intent;
    /**
     * onCreateView reads user_id, token and token_type through this helper, so a changed login
     * only takes effect once the view is created again.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The 1-based page the next load asks for; refresh, onResume and the visibility hint set it to
     * 1, loadMore adds one, and onError may undo that.
     */
    private int pageIndex = 1;
    /**
     * Increased whenever a first-page load starts, so responses from earlier loads are ignored.
     */
    private int requestSeq = 0;
    private String user_id;
    private String token;
    /**
     * Sent as one header value, with token_type placed directly in front of token and nothing
     * between them.
     */
    private String token_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_tx1,container,false);
        // Must run before any use of txfr1Rv, txfr1Cf or txfr1Emptyrl, which are null until bound.
        unbinder = ButterKnife.bind(this,view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        txfr1Rv.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll gestures up to
        // nested-scrolling parents.
        txfr1Rv.setNestedScrollingEnabled(false);
        //PullToRefreshLayout
        txfr1Cf.setHeaderView(new HeadRefreshView(getContext()));
        txfr1Cf.setFooterView(new LoadMoreView(getContext()));
        txfr1Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh starts again from the first page, whose reply replaces the earlier
                // rows.
                pageIndex = 1;
                loadCashHistory();
                // This runs as soon as the request is queued, not when its reply comes, because
                // execute returns without waiting.
                txfr1Cf.finishRefresh();
            }
            @Override
            public void loadMore() {
                // The page moves forward before the request is sent. For example, if pageIndex
                // goes from 2 to 3 and page 3 fails, onError sets it back to 2.
                pageIndex++;
                loadCashHistory();
                txfr1Cf.finishLoadMore();
            }
        });
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this fragment starts again from page 1, so rows added by loadMore are
        // dropped when that reply arrives.
        pageIndex = 1;
        loadCashHistory();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the view exists; the null check skips the load then. If it
        // arrives after onResume, both loads raise requestSeq, so only the second reply is shown.
        if (isVisibleToUser && getView() != null){
            pageIndex = 1;
            loadCashHistory();
        }
    }
    private void loadCashHistory(){
        // Only page-1 loads start a new sequence. Refresh sets seq 3 and loadMore's page 2 also
        // carries 3, but a new refresh sets 4, so the page-2 reply is then dropped.
        if (pageIndex == 1){
            requestSeq++;
        }
        // These copies are fixed for this request; the callbacks compare them with the fields as
        // they stand when the reply arrives.
        final int seq = requestSeq;
        final int page = pageIndex;
        // This differs from Tx2Fragment's request only in the cashStatus value; the page number
        // goes out as a decimal string.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/apply/"+user_id+"/cash")
                .addHeader(StringUtils.head, token_type+token)
                .addParams("pageIndex",""+pageIndex)
                .addParams("pageSize","20")
                .addParams("cashStatus","all")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("txfr","load failed",e);
                        // Rolls back only if no newer page-1 load has started, the failed page
                        // came after page 1, and no later loadMore has moved pageIndex. For
                        // example, page 3 fails while pageIndex is 3, so it becomes 2 and the next
                        // loadMore asks for page 3 again.
                        if (seq == requestSeq && page > 1 && pageIndex == page){
                            pageIndex = page - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Drops replies from a replaced page-1 sequence, and replies that arrive
                        // after onDestroyView has nulled the views.
                        if (seq != requestSeq || txfr1Rv == null){
                            return;
                        }
                        if (page == 1){
                            // The old rows are cleared only when the new first page arrives, so
                            // they stay on screen while it loads.
                            allrows.clear();
                        }
                        Log.d("reshatx",response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        // The new rows are added after those of earlier pages, in the order the
                        // reply lists them.
                        List<TxmxBean.DataBean.RowsBean> rows = gson.fromJson(response,TxmxBean.class).getData().getRows();
                        if (!IsEmpty.isEmpty(rows)){
                            for (int i = 0;i<rows.size();i++){
                                allrows.add(rows.get(i));
                            }
                        }
                        // This checks all the rows collected so far, so an empty later page still
                        // leaves the list visible.
                        if (IsEmpty.isEmpty(allrows)){
                            txfr1Emptyrl.setVisibility(View.VISIBLE);
                        }else {
                            txfr1Emptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (txfr1Rv.getAdapter() != null) {
                            txfr1Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        TxAdapter adapter = new TxAdapter(R.layout.txmx_item,allrows);
                        // The layout manager is set together with the adapter, only on the first
                        // accepted reply for this view.
                        txfr1Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        txfr1Rv.setAdapter(adapter);
                        // position indexes allrows directly; with pages of 20, position 20 is the
                        // first row of page 2.
                        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                            intent = new Intent(getContext(),TxxqActivity.class);
                            intent.putExtra("txid",allrows.get(position).getCashHistoryId());
                            startActivity(intent);
                        });
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so replies still in flight hit the txfr1Rv null check and are
        // dropped.
        unbinder.unbind();
    }
}
