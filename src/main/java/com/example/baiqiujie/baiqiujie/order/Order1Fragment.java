/*
 * Shows a user's orders as a paged, pull-to-refresh list and runs order actions from each row's
 * buttons. loadOrders fetches one page with the credentials read from shared preferences in
 * onCreateView. A page-1 reply replaces the shared allrows list and later pages are appended; the
 * adapter built on the first reply reads that same list. Row clicks are routed by order status
 * either to other screens (detail, payment, address, logistics, review) or to PATCH/DELETE
 * requests, and most of those requests reload page 1 when they succeed. An address change comes
 * back as an EventBus event tagged "adress_ord" and is patched into the order whose id was saved
 * in orderid before AddressActivity was opened.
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
import com.example.baiqiujie.baiqiujie.MyUtils.LogUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PatchOrderBean;
import com.example.baiqiujie.baiqiujie.bean.PutOrder1;
import com.example.baiqiujie.baiqiujie.my.AddressActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.V5ClientAgent;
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

public class Order1Fragment extends Fragment {

    /**
     * Kept public and without arguments because the framework recreates fragments through this
     * constructor.
     */
    public Order1Fragment() {
    }

    private View view;
    /**
     * Set in onCreateView and released in onDestroyView; after that every bound view field below
     * is null.
     */
    Unbinder unbinder;
    @BindView(R.id.fr_order1_rv)
    RecyclerView frOrder1Rv;
    @BindView(R.id.order1_tv1)
    TextView order1Tv1;
    @BindView(R.id.order1_tv2)
    TextView order1Tv2;
    @BindView(R.id.order1_btn)
    TextView order1Btn;
    /**
     * Empty-state panel, made visible only when allrows holds no rows after a reply.
     */
    @BindView(R.id.order1_emptyrl)
    AutoRelativeLayout order1Emptyrl;
    @BindView(R.id.order1_cf)
    PullToRefreshLayout order1Cf;

    /**
     * Created in onCreateView, where user_id, token and token_type are read from it once; every
     * request then sends token_type + token in the header named by StringUtils.head.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_id, token, token_type;

    //分页
    private int pageIndex = 1;

    //订单全部数据
    private List<OrderBean.DataBean.RowsBean> allrows = new ArrayList<>();

    /**
     * Reused for every screen this fragment opens from a row click.
     */
    private Intent intent;
    /**
     * Saved when a row's change-address button is tapped and read later by updateUserWithTago to
     * build the PATCH URL; it is empty until such a tap.
     */
    private String orderid = "";//当前订单ID
    /**
     * Copied from the latest Event_Address; name through houseNumber go into the patch body.
     */
    private String address_id, name, phone, province, city, area, houseNumber;


    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order1, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets updateUserWithTago receive address events; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        EventBus.getDefault().register(this);

        // setHasFixedSize lets RecyclerView skip measuring itself again when the adapter's
        // contents change.
        frOrder1Rv.setHasFixedSize(true);
        frOrder1Rv.setNestedScrollingEnabled(false);

        order1Cf.setHeaderView(new HeadRefreshView(getContext()));
        order1Cf.setFooterView(new LoadMoreView(getContext()));
        order1Cf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新操作
                pageIndex = 1;
                allrows.clear();
                if (frOrder1Rv.getAdapter() != null) {
                    frOrder1Rv.getAdapter().notifyDataSetChanged();
                }
                loadOrders();
                // finishRefresh runs right after the request is sent, not when the reply comes
                // back, so the header closes before the data lands.
                order1Cf.finishRefresh();
            }


            @Override
            public void loadMore() {
                //加载操作
                pageIndex++;
                loadOrders();
                order1Cf.finishLoadMore();
            }
        });
        Log.d("sxlad", "1");


        return view;
    }

    //刚打开时，和切换fragment时会走
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager calls this when the page becomes visible; the getView() check skips calls made
        // before onCreateView, when the views and token are not yet set.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            Log.d("sxlad", "2");
            pageIndex = 1;
            loadOrders();
        }
    }

    //刚打开时，也走
    @Override
    public void onResume() {
        // Reloading page 1 here brings back fresh statuses after returning from the pay, detail or
        // review screens; each page-1 reply clears allrows before adding, so overlapping reloads
        // don't pile up duplicates.
        super.onResume();
        Log.d("sxlad", "0");
        pageIndex = 1;
        loadOrders();
    }

    /**
     * Fetches page pageIndex, 20 rows, across all six order statuses for this user. A page-1
     * reply replaces allrows and later pages are appended, and the empty layout and adapter are
     * updated from the whole list.
     */
    private void loadOrders() {
        // Captures the page at send time, because pageIndex can change before the reply. For
        // example, loadMore sends page 3 and the user then refreshes, so pageIndex becomes 1. The
        // late page-3 reply is still appended, and if it fails it does not decrement the refreshed
        // index.
        final int requestedPage = pageIndex;
        // Asks for 20 rows per page, filtered by agentId and by six statuses joined with commas.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/order")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", 20 + "")
                .addParams("status", "canceled,pending,payed,posted_out,received,closed")
                .addParams("agentId", user_id)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("order_res", String.valueOf(e.getMessage()));
                        // Undoes the loadMore step only if nothing moved pageIndex meanwhile: page
                        // 3 failing while pageIndex is still 3 drops it to 2, so the next loadMore
                        // asks for 3 again. A failed page 1 never changes it.
                        if (requestedPage > 1 && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        Log.d("order_res", response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        OrderBean info = gson.fromJson(response, OrderBean.class);
                        List<OrderBean.DataBean.RowsBean> rows = info.getData().getRows();

                        // Page 1 replaces the list and later pages append; with two full pages,
                        // allrows grows from 20 to 40 rows.
                        if (requestedPage == 1) {
                            allrows.clear();
                        }
                        // An empty page adds nothing and leaves earlier pages in place.
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i1 = 0; i1 < rows.size(); i1++) {
                                allrows.add(rows.get(i1));
                            }
                        }

                        LogUtil.e("order_resgaga", pageIndex + new Gson().toJson(allrows));

                        // A reply that arrives after onDestroyView finds the bound views nulled by
                        // unbind, so it stops here; allrows has still been updated.
                        if (order1Emptyrl == null) {
                            return;
                        }
                        if (IsEmpty.isEmpty(allrows)) {
                            order1Emptyrl.setVisibility(View.VISIBLE);
                            // The empty-state button posts Event_Easy(1) under the tag "my_tag"
                            // and then calls exit2 on ActivityManager's second instance.
                            order1Btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            order1Emptyrl.setVisibility(View.GONE);
                        }

                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (frOrder1Rv.getAdapter() != null) {
                            frOrder1Rv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Built once with allrows itself as its data, so later clear and add calls
                        // on allrows show up after notifyDataSetChanged; this only holds while
                        // allrows stays the same list object.
                        OrderFrAdapter orderFrAdapter = new OrderFrAdapter(R.layout.ordfr_item, allrows);
                        frOrder1Rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        frOrder1Rv.setAdapter(orderFrAdapter);
                        // The position i2 indexes allrows directly, because the adapter displays
                        // exactly that list.
                        orderFrAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i2) -> {
                            switch (view.getId()) {
                                case R.id.ordfritem_rl://点击进入详情

                                    // Passes the whole row (as Serializable) and its status to the
                                    // detail screen.
                                    intent = new Intent(getContext(), OrderXiangQingActivity.class);
                                    intent.putExtra("rows", (Serializable) allrows.get(i2));
                                    intent.putExtra("type", allrows.get(i2).getStatus());
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_xgaddress://点击修改地址
                                    // Saved here because the chosen address only arrives later, as
                                    // an "adress_ord" event, and the patch needs this order's id.
                                    orderid = allrows.get(i2).getOrderId();
                                    intent = new Intent(getContext(), AddressActivity.class);
                                    intent.putExtra("typego", "2");
                                    startActivity(intent);
                                    break;
                                case R.id.ordfritem_btn1://点击按钮1
                                    // Button 1 by status: canceled or closed deletes the order,
                                    // pending opens payment, payed sends a shipping reminder,
                                    // posted_out confirms receipt, and received opens the review
                                    // screen.
                                    if ("canceled".equals(allrows.get(i2).getStatus()) || "closed".equals((allrows.get(i2).getStatus()))) {//删除订单
                                        deleteOrder(allrows.get(i2).getOrderId());
                                    } else if ("pending".equals(allrows.get(i2).getStatus())) {//付款
                                        intent = new Intent(getContext(), PayActivity.class);
                                        intent.putExtra("orderId", allrows.get(i2).getOrderId());
                                        intent.putExtra("price", "" + allrows.get(i2).getPrice());
                                        int ts = (int) (System.currentTimeMillis());
                                        int gg = (int) allrows.get(i2).getExpireTime();
                                        int paytime = gg - ts;
                                        intent.putExtra("paytime", paytime);
                                        startActivity(intent);
                                    } else if ("payed".equals(allrows.get(i2).getStatus())) {//提醒发货
                                        gitixing(allrows.get(i2).getOrderId());
                                    } else if ("posted_out".equals(allrows.get(i2).getStatus())) {//确认收货
                                        confirmReceipt(allrows.get(i2).getOrderId(), false);
                                    } else if ("received".equals(allrows.get(i2).getStatus())) {//评价
                                        intent = new Intent(getContext(), OrderPjActivity.class);
                                        intent.putExtra("orderId", allrows.get(i2).getOrderId());
                                        startActivity(intent);
                                    }
                                    break;
                                case R.id.ordfritem_btn2://点击按钮2
                                    // Button 2 by status: pending opens the cancel panel,
                                    // posted_out extends the receipt period, and received deletes
                                    // the order; other statuses do nothing.
                                    if ("pending".equals(allrows.get(i2).getStatus())) {//取消订单
                                        popuinit(allrows.get(i2).getOrderId());
                                    } else if ("posted_out".equals(allrows.get(i2).getStatus())) {//延长收货
                                        // A row with isDelayedOnce true has already been extended
                                        // once, so only a toast is shown and no request is sent.
                                        if (!allrows.get(i2).isDelayedOnce()) {
                                            confirmReceipt(allrows.get(i2).getOrderId(), true);
                                        } else {
                                            Toast.makeText(getContext(), "已经延长收货", Toast.LENGTH_SHORT).show();
                                        }
                                    } else if ("received".equals(allrows.get(i2).getStatus())) {//删除
                                        deleteOrder(allrows.get(i2).getOrderId());
                                    }
                                    break;
                                case R.id.ordfritem_btn3://点击查看物流
                                    // Logistics open only for posted_out orders; taps on rows with
                                    // any other status are ignored.
                                    if ("posted_out".equals(allrows.get(i2).getStatus())) {//已发货可以查看物流
                                        intent = new Intent(getContext(), WuLiuActivity.class);
                                        intent.putExtra("orderId", allrows.get(i2).getOrderId());
                                        startActivity(intent);
                                    }
                                    break;
                                case R.id.ordfritem_kefu://点击商家客服
                                    V5ClientAgent.getInstance().startV5ChatActivity(getContext());
                                    break;
                            }
                        });
                    }
                });
    }

    /**
     * Receives events tagged "adress_ord" on the posting thread (ThreadMode.POST) and patches the
     * saved order with the new receiver and address.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "adress_ord")
    private void updateUserWithTago(Event_Address user) {
        address_id = user.address_id;
        name = user.name;
        phone = user.phone;
        province = user.province;
        city = user.city;
        area = user.area;
        houseNumber = user.houseNumber;

        //修改订单
        PatchOrderBean orderBean = new PatchOrderBean();
        orderBean.setReceiverName(name);
        orderBean.setReceiverPhone(phone);
        orderBean.setProvince(province);
        orderBean.setCity(city);
        orderBean.setArea(area);
        orderBean.setHouseNumber(houseNumber);
        OkGo.<String>patch(StringUtils.jiekouqianzui + "/order/" + orderid + "/update")
                .tag(this)
                .isSpliceUrl(true) //是否是拼接的url地址
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(orderBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 counts as success and reloads page 1; any other code shows
                        // the failure toast, and so does a network error through onError.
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

    //弹出面板
    private void popuinit(String orderId) {
        // Inflates the cancel panel and dims the host window to 0.2 while the panel is open.
        View mMenuView = LayoutInflater.from(getContext()).inflate(R.layout.ordpppending, null);
        backgroundAlpha(0.2f);
        ImageView order_popu_pending_price = (ImageView) mMenuView.findViewById(R.id.ordppd_xxx);

        AutoRelativeLayout order_popu_pending_rl1 = (AutoRelativeLayout) mMenuView.findViewById(R.id.ordppd_rl1);
        AutoRelativeLayout order_popu_pending_rl2 = (AutoRelativeLayout) mMenuView.findViewById(R.id.ordppd_rl2);
        AutoRelativeLayout order_popu_pending_rl3 = (AutoRelativeLayout) mMenuView.findViewById(R.id.ordppd_rl3);
        ImageView order_popu_pending_rl1_iv = (ImageView) mMenuView.findViewById(R.id.ordppd_search1);
        ImageView order_popu_pending_rl2_iv = (ImageView) mMenuView.findViewById(R.id.ordppd_search2);
        ImageView order_popu_pending_rl3_iv = (ImageView) mMenuView.findViewById(R.id.ordppd_search3);


        Button order_popu_pending_submit = (Button) mMenuView.findViewById(R.id.ordppd_btn1);
        Button order_popu_pending_cancel = (Button) mMenuView.findViewById(R.id.ordppd_btn2);

        // 创建PopupWindow实例，宽度铺满，高度自适应
        final PopupWindow mPopWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        mPopWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        // 控制点到屏幕外时候popwindow消失
        // 外部是否可以点击消失
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);


        //初始化父布局
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order1, null);
        // The three rows act as a single choice: tapping one sets its icon to address_check2 and
        // the other two to address_check1.
        order_popu_pending_rl1.setOnClickListener(view -> {
            order_popu_pending_rl1_iv.setImageResource(R.drawable.address_check2);
            order_popu_pending_rl2_iv.setImageResource(R.drawable.address_check1);
            order_popu_pending_rl3_iv.setImageResource(R.drawable.address_check1);
        });
        order_popu_pending_rl2.setOnClickListener(view -> {
            order_popu_pending_rl1_iv.setImageResource(R.drawable.address_check1);
            order_popu_pending_rl2_iv.setImageResource(R.drawable.address_check2);
            order_popu_pending_rl3_iv.setImageResource(R.drawable.address_check1);
        });
        order_popu_pending_rl3.setOnClickListener(view -> {
            order_popu_pending_rl1_iv.setImageResource(R.drawable.address_check1);
            order_popu_pending_rl2_iv.setImageResource(R.drawable.address_check1);
            order_popu_pending_rl3_iv.setImageResource(R.drawable.address_check2);
        });

        // ordppd_btn1 only closes the panel; the order is cancelled only through ordppd_btn2.
        order_popu_pending_submit.setOnClickListener(v -> { //取消
            backgroundAlpha(1f);
            mPopWindow.dismiss();
        });
        order_popu_pending_cancel.setOnClickListener(v -> {
            cancelOrder(orderId);
            backgroundAlpha(1f);
            mPopWindow.dismiss();
        });
        order_popu_pending_price.setOnClickListener(view -> {
            backgroundAlpha(1f);
            mPopWindow.dismiss();
        });

        // Dismissing by back press or an outside touch also restores full opacity, not just the
        // buttons.
        mPopWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            mPopWindow.dismiss();
        });
        // 设置好参数之后再show
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Sets the host window's alpha (0.0 to 1.0) with FLAG_DIM_BEHIND; 0.2f dims it and 1f restores
     * it. getActivity() must not be null, so call this only while the fragment is attached.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    //确认收货或延长收货
    private void confirmReceipt(String orderId, boolean b) {
        OkGo.<String>patch(StringUtils.jiekouqianzui + "/order/" + orderId + "/receive")
                .tag(this)
                .isSpliceUrl(true) //是否是拼接的url地址
                .headers(StringUtils.head, token_type + token)
                .params("delayed", b)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response.code() == 200) {
                            pageIndex = 1;
                            loadOrders();

                            if (!b) {
                                Toast.makeText(getContext(), "确认收货成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "延长收货成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    //提醒发货
    private void gitixing(String orderId) {
        // Sends an empty JSON body to /warn; success only shows a toast, with no reload, and a
        // failure is only logged.
        OkHttpUtils.patch()
                .url(StringUtils.jiekouqianzui + "/order/" + orderId + "/warn")
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, ""))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        Toast.makeText(getContext(), "示例商城会尽快给您发货哦", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.d("tixingsb", String.valueOf(e.getMessage()));
                    }
                });
    }

    //取消订单
    private void cancelOrder(String orderId) {
        // Sends a default PutOrder1 serialized to JSON; any reply reloads page 1, while a failure
        // leaves the list unchanged and shows no message.
        PutOrder1 putOrder1 = new PutOrder1();
        String josnCan = new Gson().toJson(putOrder1);
        OkHttpUtils.patch()
                .url(StringUtils.jiekouqianzui + "/order/" + orderId + "/cancel")
                .addHeader(StringUtils.head, token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, josnCan))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int i) {
                        pageIndex = 1;
                        loadOrders();
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }
                });
    }


    //删除订单
    private void deleteOrder(String orderId) {


        // Sends a DELETE to /delete and reloads page 1 when OkGo reports success.
        OkGo.<String>delete(StringUtils.jiekouqianzui + "/order/" + orderId + "/delete")
                .headers(StringUtils.head, token_type + token)
                .params("", "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        pageIndex = 1;
                        loadOrders();
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
