/*
 * Shows a paged list of the stored agent's orders with status "payed", reloading page 1 on resume,
 * when the tab becomes visible, on pull-to-refresh and after an address change, while pull-up
 * fetches the next page. The user id, token and token type are read once from shared preferences
 * in onCreateView and sent with every request. Taps on a row open its details, the
 * customer-service chat, a ship-reminder PATCH, or the address picker. The address chosen there
 * arrives as an EventBus event tagged "adress_ord222" and is PATCHed onto the order whose id was
 * saved in orderid. EventBus registration follows the view: onCreateView registers and
 * onDestroyView unregisters.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PatchOrderBean;
import com.example.baiqiujie.baiqiujie.my.AddressActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PatchRequest;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Implements OnChatActivityListener so it can be passed to the chat client as its listener; only
 * the connect and serving-status callbacks do anything.
 */
public class Order3Fragment extends Fragment implements OnChatActivityListener {
    @BindView(R.id.fr_order3_rv)
    RecyclerView frOrder3Rv;
    @BindView(R.id.order3_tv1)
    TextView order3Tv1;
    @BindView(R.id.order3_tv2)
    TextView order3Tv2;
    @BindView(R.id.order3_btn)
    TextView order3Btn;
    @BindView(R.id.order3_emptyrl)
    AutoRelativeLayout order3Emptyrl;
    @BindView(R.id.order3_cf)
    PullToRefreshLayout order3Cf;
    /**
     * Returned by ButterKnife.bind; after unbind in onDestroyView the bound view fields are null,
     * which loadOrders checks for.
     */
    Unbinder unbinder;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;

    private String user_id;
    private String token;
    private String token_type;
    /**
     * Holds the id of the row whose address button was tapped last; the address-update handler
     * builds its URL from it.
     */
    private String orderid = "";
    /**
     * Pages start at 1. Every full reload sets this back to 1, and the page-1 response replaces
     * allrows.
     */
    private int pageIndex = 1;
    /**
     * The adapter's backing list, so it is cleared and refilled in place rather than replaced; a
     * new list would leave the adapter showing the old one.
     */
    private List<OrderBean.DataBean.RowsBean> allrows = new ArrayList<>();
    //收获地址的参数：
    private String total_price;
    private String total_num;
    private String address_id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String area;
    private String houseNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_order3, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        // Missing preferences default to "", and the auth header is token_type and token joined
        // with nothing in between.
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        //设置
        frOrder3Rv.setHasFixedSize(true);
        // With nested scrolling off the RecyclerView does not pass scroll deltas to its parent.
        frOrder3Rv.setNestedScrollingEnabled(false);
        //刷新和加载
        order3Cf.setHeaderView(new HeadRefreshView(getContext()));
        order3Cf.setFooterView(new LoadMoreView(getContext()));
        order3Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageIndex = 1;
                // Clearing and notifying before the request removes stale rows at once instead of
                // waiting for the response.
                allrows.clear();
                if (frOrder3Rv.getAdapter() != null) {
                    frOrder3Rv.getAdapter().notifyDataSetChanged();
                }
                loadOrders();
                // The header is closed as soon as the request is sent; the rows appear whenever
                // the response arrives.
                order3Cf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // The page number advances before the request; if that page fails, onError steps
                // it back so the next pull asks for the same page again, e.g. 2 goes to 3, fails,
                // and returns to 2.
                pageIndex++;
                loadOrders();
                order3Cf.finishLoadMore();
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when the views and token are not yet set; in
        // that case onResume does the first load.
        if (isVisibleToUser && getView() != null) {
            pageIndex = 1;
            loadOrders();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        // onResume and setUserVisibleHint can both fire, sending two page-1 requests; each page-1
        // response clears allrows first, so rows are not doubled.
        loadOrders();
    }

    /**
     * Requests page pageIndex of 20 rows; a page-1 result replaces allrows and a later page is
     * appended to it. The first response sets an adapter over allrows; later ones notify it.
     * Example: pageIndex 3 asks for the third block of 20.
     */
    private void loadOrders() {
        // Captured because pageIndex can change through refresh or loadMore before this response
        // returns; both callbacks compare against this copy.
        final int requestedPage = pageIndex;
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/order")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("status", "payed")
                .addParams("agentId", user_id)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", 20 + "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("order_res", String.valueOf(e.getMessage()));
                        // Rolls back only if no other call has moved pageIndex since, and never
                        // below page 1; e.g. requested 3 while pageIndex is still 3 gives 2.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("order_res", response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        // The parsed rows may be null or empty, which the isEmpty check below
                        // handles.
                        List<OrderBean.DataBean.RowsBean> rows = gson.fromJson(response, OrderBean.class).getData().getRows();
                        if (requestedPage == 1) {
                            // Needed here as well as in refresh, because resume, visibility and
                            // address-update reloads set page 1 without clearing.
                            allrows.clear();
                        }
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }
                        // The view binding is cleared after onDestroyView, so a late response
                        // still updates allrows but touches no views.
                        if (order3Emptyrl == null) {
                            return;
                        }
                        if (IsEmpty.isEmpty(allrows)) {
                            //为空
                            order3Emptyrl.setVisibility(View.VISIBLE);
                            // The empty-state button posts Event_Easy(1) under the tag "my_tag"
                            // and then calls exit2 on ActivityManager's second instance.
                            order3Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            order3Emptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (frOrder3Rv.getAdapter() != null) {
                            frOrder3Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        OrderFrAdapter adapter = new OrderFrAdapter(R.layout.ordfr_item, allrows);
                        frOrder3Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        frOrder3Rv.setAdapter(adapter);
                        // Positions from the adapter index allrows directly, which holds because
                        // the adapter was built over this same list.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                switch (view.getId()) {
                                    case R.id.ordfritem_rl:
                                        intent = new Intent(getContext(), OrderXiangQingActivity.class);
                                        // The row is cast to Serializable to go in the extra;
                                        // "type" carries the row's status.
                                        intent.putExtra("rows", (Serializable) allrows.get(position));
                                        intent.putExtra("type", allrows.get(position).getStatus());
                                        startActivity(intent);
                                        break;
                                    case R.id.ordfritem_kefu:
                                        Bundle bundle = new Bundle();
                                        // Chat options: ten messages loaded on open and on
                                        // refresh, voice input and avatars enabled.
                                        bundle.putInt("numOfMessagesOnRefresh", 10);
                                        bundle.putInt("numOfMessagesOnOpen", 10);
                                        bundle.putBoolean("enableVoice", true);
                                        bundle.putBoolean("showAvatar", true);
                                        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getContext(), bundle);
                                        V5ClientAgent.getInstance().setChatActivityListener(Order3Fragment.this);
                                        break;
                                    case R.id.ordfritem_btn1:
                                        gitixing(allrows.get(position).getOrderId());
                                        break;
                                    case R.id.ordfritem_xgaddress:
                                        // Saved before opening the picker so the address event can
                                        // tell which order to update; "typego" "3" is passed to
                                        // AddressActivity.
                                        orderid = allrows.get(position).getOrderId();
                                        intent = new Intent(getContext(), AddressActivity.class);
                                        intent.putExtra("typego", "3");
                                        startActivity(intent);
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    //修改收货地址
    @Subscriber(mode = ThreadMode.POST, tag = "adress_ord222")
    private void updateUserWithTagord(Event_Address event_address) {
        // Runs on the posting thread for events tagged "adress_ord222", copying the chosen address
        // into fields and sending it for the order in orderid.
        address_id = event_address.address_id;
        name = event_address.name;
        phone = event_address.phone;
        province = event_address.province;
        city = event_address.city;
        area = event_address.area;
        houseNumber = event_address.houseNumber;

        // The PATCH body holds receiver name, phone, province, city, area and house number,
        // serialized to JSON with a plain Gson.
        PatchOrderBean patchOrderBean = new PatchOrderBean();
        patchOrderBean.setReceiverName(name);
        patchOrderBean.setReceiverPhone(phone);
        patchOrderBean.setProvince(province);
        patchOrderBean.setCity(city);
        patchOrderBean.setArea(area);
        patchOrderBean.setHouseNumber(houseNumber);
        Log.d("ordididid", orderid);

        // The URL is the prefix plus "/order/" + orderid + "/update"; tagging with this lets OkGo
        // cancel the request by that tag.
        PatchRequest request = OkGo.patch(StringUtils.jiekouqianzui + "/order/" + orderid + "/update").tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(patchOrderBean)));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only status 200 counts as success; the page-1 reload then shows the new address.
                if (response.code() == 200) {
                    Toast.makeText(getContext(), "修改成功了", Toast.LENGTH_SHORT).show();
                    pageIndex = 1;
                    loadOrders();
                } else {
                    Toast.makeText(getContext(), "修改失败了", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(getContext(), "修改失败了", Toast.LENGTH_SHORT).show();
            }
        });


    }

    //提醒发货
    private void gitixing(String fhid) {
        // Sends a PATCH with an empty JSON body to "/order/" + id + "/warn"; any response shows
        // the reminder toast, while failures are only logged.
        OkHttpUtils.patch()
                .url(StringUtils.jiekouqianzui + "/order/" + fhid + "/warn")
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, ""))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("tixingsb", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Toast.makeText(getContext(), "小鹿会尽快给您发货哦", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //对接客服
    @Override
    public void onChatActivityCreate(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityConnect(ClientChatActivity clientChatActivity) {
        // The chat title is set once the connection is up.
        clientChatActivity.setChatTitle("小鹿客服");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityStop(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity clientChatActivity, V5Message v5Message) {

    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity clientChatActivity) {

    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity clientChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {
        switch (clientServingStatus) {
            // With no break here, robot status falls through into the queue case and gets the same
            // title.
            case clientServingStatusRobot:
                clientChatActivity.setChatTitle("机器人服务中");
            case clientServingStatusQueue:
                clientChatActivity.setChatTitle("机器人服务中");
                break;
            case clientServingStatusWorker:
                // In the worker state the title shows the agent name from the client config
                // followed by "为您服务".
                clientChatActivity.setChatTitle(V5ClientConfig.getInstance(getContext()).getWorkerName()+"为您服务");
                break;
            case clientServingStatusInTrust:
                clientChatActivity.setChatTitle("机器人托管中");
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters before unbinding; the next onCreateView registers again, so registration
        // tracks the view's life.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
