/*
 * Lists the pending orders of the agent whose id is stored in preferences, fetched page by page
 * over HTTP with the stored token as an auth header. Pull-to-refresh, load-more, becoming visible,
 * resuming and a successful cancel all call loadOrders, and they share pageIndex and allrows with
 * it. Tapping a row opens a detail screen or a pay screen, or shows a bottom popup whose confirm
 * button sends a PATCH cancel and then reloads page 1. onCreateView must run first, since it binds
 * the views and reads the credentials that loadOrders sends.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.example.baiqiujie.baiqiujie.bean.PutOrder1;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Shows this agent's orders with status "pending", 20 per page, with pull-to-refresh and
 * load-more. Each full reload resets pageIndex to 1, and the page-1 response replaces allrows.
 */
public class Order2Fragment extends Fragment {
    /**
     * The view fields below are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbind in onDestroyView, so a network callback that lands after that finds them null.
     */
    @BindView(R.id.fr_order2_rv)
    RecyclerView frOrder2Rv;

    @BindView(R.id.order2_tv1)
    TextView order2Tv1;
    @BindView(R.id.order2_tv2)
    TextView order2Tv2;
    @BindView(R.id.order2_btn)
    TextView order2Btn;

    /**
     * Empty-state panel; the response handler checks this field for null to tell whether the view
     * still exists.
     */
    @BindView(R.id.order2_emptyrl)
    AutoRelativeLayout order2Emptyrl;
    @BindView(R.id.order2_cf)
    PullToRefreshLayout order2Cf;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    /**
     * One-based page number sent with each request: refresh, visibility, resume and a successful
     * cancel set it to 1, load-more raises it, and a failed later page steps it back.
     */
    private int pageIndex = 1;
    /**
     * Every row loaded so far; this same list instance is handed to the adapter, so changing it
     * and calling notifyDataSetChanged is how the list updates.
     */
    private List<OrderBean.DataBean.RowsBean> allrows = new ArrayList<>();
    private Intent intent;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_id;
    /**
     * token_type and token are joined with no separator into one header value, so any space
     * between them must already be in the stored token_type.
     */
    private String token;
    private String token_type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order2, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Missing preference keys fall back to the empty string, which is then sent as is.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        //id
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        //请求头
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        frOrder2Rv.setHasFixedSize(true);
        // Turned off so the list does not dispatch nested scroll events to its parents.
        frOrder2Rv.setNestedScrollingEnabled(false);

        order2Cf.setHeaderView(new HeadRefreshView(getContext()));
        order2Cf.setFooterView(new LoadMoreView(getContext()));
        order2Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Clearing and notifying before the request empties the list at once instead of
                // waiting for the reply; the page-1 reply clears allrows again in any case.
                pageIndex = 1;
                allrows.clear();
                if (frOrder2Rv.getAdapter() != null) {
                    frOrder2Rv.getAdapter().notifyDataSetChanged();
                }
                loadOrders();
                // The request is asynchronous, so the header closes as soon as it is queued,
                // before any data arrives.
                order2Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Raised before the request; if that page fails, onError lowers it again so the
                // next load-more asks for the same page.
                pageIndex++;
                loadOrders();
                order2Cf.finishLoadMore();
            }
        });


        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 each time the fragment is marked visible; the getView check skips calls
        // made before onCreateView, when bindings and credentials are not set yet.
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example after coming back from the pay or detail screen, so
        // the list reflects any change made there.
        pageIndex = 1;
        loadOrders();

    }

    /**
     * Sends a GET to /order for one page; a page-1 reply replaces allrows and a later page is
     * appended to it. The adapter holds allrows and is notified, so the list always shows every
     * page loaded so far.
     */
    private void loadOrders() {
        // pageIndex can change through another load-more or a reset before the reply arrives, so
        // both callbacks use this copy to know which page they are handling.
        final int requestedPage = pageIndex;
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/order")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("status", "pending")
                .addParams("agentId", user_id)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors are logged and a toast is shown; a failed later page steps
                        // pageIndex back. The list and empty view keep their current state.
                        Log.d("order_res", String.valueOf(e.getMessage()));
                        // Steps back only if nothing has moved pageIndex since: load-more to 3
                        // failing while still at 3 leaves 2, but if a refresh already set it to 1
                        // it stays 1.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // getContext returns null once the fragment is detached, and the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        OrderBean orderBean = gson.fromJson(response, OrderBean.class);
                        List<OrderBean.DataBean.RowsBean> rows = orderBean.getData().getRows();
                        // A page-1 reply replaces the list, so a refresh after three loaded pages
                        // leaves only the up to 20 rows of page 1.
                        if (requestedPage == 1) {
                            allrows.clear();
                        }
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }
                        // After onDestroyView this field is null, so the view updates stop here
                        // while allrows still holds the new rows.
                        if (order2Emptyrl == null) {
                            return;
                        }
                        // Visibility is set on both branches, so a later non-empty reply hides a
                        // panel shown by an earlier empty one; the button listener is set again on
                        // every empty reply.
                        if (IsEmpty.isEmpty(allrows)) {
                            order2Emptyrl.setVisibility(View.VISIBLE);
                            order2Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().register(this);
                                    // Only subscribers registered for the tag "my_tag" on the
                                    // default bus receive this event.
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            order2Emptyrl.setVisibility(View.GONE);
                        }

                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (frOrder2Rv.getAdapter() != null) {
                            frOrder2Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Reached only on the first reply that gets this far; the layout manager
                        // is set at the same time as the adapter.
                        OrderFrAdapter adapter = new OrderFrAdapter(R.layout.ordfr_item, allrows);
                        frOrder2Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        frOrder2Rv.setAdapter(adapter);

                        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                            switch (view.getId()) {
                                case R.id.ordfritem_rl:
                                    intent = new Intent(getContext(), OrderXiangQingActivity.class);
                                    // Passes the whole row, cast to Serializable, and its status
                                    // under "type".
                                    intent.putExtra("rows", (Serializable) allrows.get(position));
                                    intent.putExtra("type", allrows.get(position).getStatus());
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_btn1:
                                    intent = new Intent(getContext(), PayActivity.class);
                                    intent.putExtra("orderId", allrows.get(position).getOrderId());
                                    // The price is passed as a String, built by concatenating it
                                    // with an empty string.
                                    intent.putExtra("price", "" + allrows.get(position).getPrice());
                                    int time = (int) System.currentTimeMillis();
                                    int time2 = (int) allrows.get(position).getExpireTime();
                                    // paytime is the row's expireTime minus the current time, with
                                    // each value cast to int before the subtraction.
                                    intent.putExtra("paytime",time2-time);
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_btn2:
                                    // Opens the cancel popup for this row's order id.
                                    popuinit(allrows.get(position).getOrderId());
                                    break;
                            }
                        });
                    }
                });
    }

    private void popuinit(String orderId) {

        // Builds a bottom popup with three single-choice rows and two buttons; the selected row
        // only changes the check icons, and cancelOrder receives the order id alone.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ordpppending, null);
        // Dims the host window to 0.2 while the popup is shown; each way of closing it sets the
        // alpha back to 1.
        backgroundAlpha(0.2f);
        ImageView ordppd_xxx = (ImageView) inflate.findViewById(R.id.ordppd_xxx);
        AutoRelativeLayout ordppd_rl1 = (AutoRelativeLayout) inflate.findViewById(R.id.ordppd_rl1);
        AutoRelativeLayout ordppd_rl2 = (AutoRelativeLayout) inflate.findViewById(R.id.ordppd_rl2);
        AutoRelativeLayout ordppd_rl3 = (AutoRelativeLayout) inflate.findViewById(R.id.ordppd_rl3);
        ImageView ordppd_search1 = (ImageView) inflate.findViewById(R.id.ordppd_search1);
        ImageView ordppd_search2 = (ImageView) inflate.findViewById(R.id.ordppd_search2);
        ImageView ordppd_search3 = (ImageView) inflate.findViewById(R.id.ordppd_search3);
        Button ordppd_btn1 = (Button) inflate.findViewById(R.id.ordppd_btn1);
        Button ordppd_btn2 = (Button) inflate.findViewById(R.id.ordppd_btn2);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that outside taps and the back key can dismiss the
        // popup.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View inflate1 = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order2, null);

        // Each row shows address_check2 on itself and address_check1 on the other two, so exactly
        // one looks selected.
        ordppd_rl1.setOnClickListener(v -> {
            ordppd_search1.setImageResource(R.drawable.address_check2);
            ordppd_search2.setImageResource(R.drawable.address_check1);
            ordppd_search3.setImageResource(R.drawable.address_check1);
        });
        ordppd_rl2.setOnClickListener(v -> {
            ordppd_search1.setImageResource(R.drawable.address_check1);
            ordppd_search2.setImageResource(R.drawable.address_check2);
            ordppd_search3.setImageResource(R.drawable.address_check1);
        });
        ordppd_rl3.setOnClickListener(v -> {
            ordppd_search1.setImageResource(R.drawable.address_check1);
            ordppd_search2.setImageResource(R.drawable.address_check1);
            ordppd_search3.setImageResource(R.drawable.address_check2);
        });

        ordppd_btn1.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Sends the cancel and closes at once without waiting; the list reloads only when the
        // PATCH succeeds.
        ordppd_btn2.setOnClickListener(v -> {
            cancelOrder(orderId);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        ordppd_xxx.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //关闭事件
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(inflate1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the host window's alpha, for example 0.2 to dim and 1 to restore, and adds
     * FLAG_DIM_BEHIND on each call; getActivity must be non-null here.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    //取消订单
    private void cancelOrder(String id) {
        // Sends a PATCH to /order/{id}/cancel with a new PutOrder1 as its JSON body; on success
        // page 1 is reloaded, which replaces allrows, while onError does nothing, so a failed
        // cancel leaves the list unchanged with no message.
        PutOrder1 putOrder1 = new PutOrder1();
        Gson gson = new Gson();
        String json = gson.toJson(putOrder1);

        OkHttpUtils
                .patch()
                .url(StringUtils.jiekouqianzui + "/order/" + id + "/cancel")
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, json))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        pageIndex = 1;
                        loadOrders();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the async callbacks check before touching
        // views.
        unbinder.unbind();
    }
}
