/*
 * Shows a paged list of orders with status "received" for the agent id stored in preferences, and
 * lets the user open an order's details, open the OrderPjActivity screen for it or delete it.
 * onCreateView reads the credentials and sets up pull-to-refresh. onResume, becoming visible,
 * pull-down and a successful delete each reload page 1, while load-more raises pageIndex.
 * loadReceivedOrders runs the GET, and its callback merges rows into the shared allrows list,
 * switches the empty layout and creates the adapter the first time.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

/**
 * Lists the agent's orders with status "received", 20 per page, with pull-to-refresh and
 * load-more. Every reload path sets pageIndex to 1: a page-1 response replaces allrows, while
 * each later page is appended onto it.
 */
public class Order5Fragment extends Fragment {


    @BindView(R.id.fr_order5_rv)
    RecyclerView frOrder5Rv;
    @BindView(R.id.order5_tv1)
    TextView order5Tv1;
    @BindView(R.id.order5_tv2)
    TextView order5Tv2;
    @BindView(R.id.order5_btn)
    TextView order5Btn;
    @BindView(R.id.order5_emptyrl)
    AutoRelativeLayout order5Emptyrl;
    @BindView(R.id.order5_cf)
    PullToRefreshLayout order5Cf;
    /**
     * Set by ButterKnife.bind; onDestroyView uses it to null every bound view field.
     */
    Unbinder unbinder;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Credentials and agent id come from the "baiqiujie" preferences once per view creation and
     * are reused for every request.
     */
    private String token;
    private String token_type;
    private String user_id;
    /**
     * Page number for the next request, starting at 1; load-more adds one, a failed load-more
     * takes it back, and all other loads set it to 1.
     */
    private int pageIndex = 1;
    /**
     * One list instance shared with the adapter, so updates are clears and appends, never
     * reassignment.
     */
    private List<OrderBean.DataBean.RowsBean> allrows = new ArrayList<>();

    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order5, container, false);
        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        frOrder5Rv.setHasFixedSize(true);
        frOrder5Rv.setNestedScrollingEnabled(false);
        order5Cf.setHeaderView(new HeadRefreshView(getContext()));
        order5Cf.setFooterView(new LoadMoreView(getContext()));
        order5Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The list is emptied and the adapter notified before the request, so stale rows
                // disappear immediately.
                pageIndex = 1;
                allrows.clear();
                if (frOrder5Rv.getAdapter() != null) {
                    frOrder5Rv.getAdapter().notifyDataSetChanged();
                }
                loadReceivedOrders();
                // Closes the header as soon as the request is queued, not when it completes.
                order5Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Example: from page 3 this asks for page 4, whose rows are appended after the
                // first 60.
                pageIndex++;

                loadReceivedOrders();
                order5Cf.finishLoadMore();
            }
        });
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a view there are no bound widgets or credentials yet, so the hint is ignored
        // until one exists.
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            loadReceivedOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs a page-1 load on every resume; if a visibility load also runs, each response clears
        // allrows first, so rows are not doubled.
        pageIndex = 1;
        loadReceivedOrders();

    }

    /**
     * @Describe 初始化数据
     */
    private void loadReceivedOrders() {
        // Other loads may change pageIndex before this request returns, so the callbacks compare
        // against this copy. The GET sends status "received", agentId, this page and 20 per page,
        // with token_type followed directly by token as the auth header value.
        final int requestedPage = pageIndex;
        //采用okhttp进行get请求
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/order")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("status", "received")
                .addParams("agentId", user_id)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("order_res", String.valueOf(e.getMessage()));
                        // Undoes a load-more only if the failed request was for a page above 1 and
                        // pageIndex has not moved since; e.g. 4 goes back to 3 so page 4 is asked
                        // for again on the next load-more.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // No toast once the fragment is detached and has no context.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int requestId) {
                        //创建一个Gson
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        // Uses the project's type adapter factory; the page may hold no rows.
                        List<OrderBean.DataBean.RowsBean> rows = gson.fromJson(response, OrderBean.class).getData().getRows();
                        // A page-1 answer replaces the list; any later page is appended.
                        if (requestedPage == 1) {
                            allrows.clear();
                        }
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }

                        // A response after onDestroyView still merges its rows but leaves the
                        // unbound views alone.
                        if (order5Emptyrl == null) {
                            return;
                        }
                        // The empty layout reflects the total list, so an empty later page after
                        // full ones still shows the list.
                        if (IsEmpty.isEmpty(allrows)) {
                            order5Emptyrl.setVisibility(View.VISIBLE);
                            // The button listener is set again on each empty result; a click posts
                            // Event_Easy(1) with tag "my_tag" on the default EventBus, then calls
                            // exit2.
                            order5Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            order5Emptyrl.setVisibility(View.GONE);
                        }

                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (frOrder5Rv.getAdapter() != null) {
                            frOrder5Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Created once and bound to allrows; responses after this one only notify
                        // it.
                        OrderFrAdapter adapter = new OrderFrAdapter(R.layout.ordfr_item, allrows);
                        frOrder5Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        frOrder5Rv.setAdapter(adapter);
                        //点击事件监听
                        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            // position is read against allrows at click time, the same list the
                            // adapter shows.
                            switch (view.getId()) {
                                case R.id.ordfritem_rl:
                                    intent = new Intent(getContext(), OrderXiangQingActivity.class);
                                    // Details get the whole row as a Serializable extra plus its
                                    // status as "type".
                                    intent.putExtra("rows", (Serializable) allrows.get(position));
                                    intent.putExtra("type", allrows.get(position).getStatus());
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_btn1:
                                    // OrderPjActivity receives only the order id.
                                    intent = new Intent(getContext(), OrderPjActivity.class);
                                    intent.putExtra("orderId", allrows.get(position).getOrderId());
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_btn2:
                                    // Deletes the order; the list refreshes only after the server
                                    // confirms.
                                    gidelete(allrows.get(position).getOrderId());
                                    break;
                            }
                        });
                    }
                });

    }

    private void gidelete(String orderId) {
        // DELETE to /order/{orderId}/delete with the auth header; only the success case is handled
        // here.
        OkGo.<String>delete(StringUtils.jiekouqianzui + "/order/" + orderId + "/delete")
                .headers(StringUtils.head, token_type + token)
                .params("", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reload from page 1 so the list shows the server's state after the
                        // delete.
                        pageIndex = 1;
                        loadReceivedOrders();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the callback's order5Emptyrl check depends on.
        unbinder.unbind();
    }
}
