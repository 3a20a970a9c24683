/*
 * Runs a keyword search whose target is chosen by the "search_type" intent extra and shows the
 * parsed rows in one RecyclerView. onCreate reads the user id and token values once, and every
 * authenticated request reuses them as a header. Tapping search_qiehuan calls search(), which
 * sends a GET, parses the JSON with Gson and replaces the list's adapter. For order results, taps
 * on an item's buttons are routed by button id and order status. Those routes lead to payment,
 * reminder, receipt, review, logistics, detail, delete or cancel actions, and a successful delete
 * or cancel calls search() again to reload the list.
 */
package com.example.baiqiujie.baiqiujie.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InSideXsAdapter1;
import com.example.baiqiujie.baiqiujie.adapter.InTeamAdapter;
import com.example.baiqiujie.baiqiujie.adapter.ListQiehuanAdapter;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideTeamBean;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PutOrder1;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.order.OrderPjActivity;
import com.example.baiqiujie.baiqiujie.order.OrderXiangQingActivity;
import com.example.baiqiujie.baiqiujie.order.WuLiuActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

public class ShopSearchActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null before that call and after
     * the binding is unbound.
     */
    @BindView(R.id.search_goback)
    ImageView searchGoback;
    @BindView(R.id.search_sousuo)
    EditText searchSousuo;
    @BindView(R.id.search_qiehuan)
    TextView searchQiehuan;
    @BindView(R.id.search_toolbar_rl1)
    AutoRelativeLayout searchToolbarRl1;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    /**
     * The activity itself, used for toasts, layout managers and intents, including inside the
     * network callbacks.
     */
    private Context context=this;
    /**
     * Read from preferences once in onCreate and defaulting to an empty string; requests are still
     * sent with the empty value.
     */
    private String user_id;
    /**
     * Sent as token_type followed directly by token in the StringUtils.head header, with nothing
     * added between the two strings.
     */
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Picks the branch in search(). It must be non-null because search() calls equals on it, and a
     * value matching none of the four branches makes a search do nothing.
     */
    private String search_type;
    /**
     * One shared field, reassigned for each navigation started from the order list.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(ShopSearchActivity.this);
        // Uses the preference file "baiqiujie". getSharedPreference returns Object, so each value
        // is cast to String.
        sharedPreferencesHelper=new SharedPreferencesHelper(context,"baiqiujie");
        user_id= (String) sharedPreferencesHelper.getSharedPreference("id","");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        searchSousuo.setHintTextColor(Color.parseColor(ColorString.baise));
        // Read only once, so the search type stays fixed for the life of this activity instance.
        search_type=getIntent().getStringExtra("search_type");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * A search runs only when search_qiehuan is tapped; typing in searchSousuo starts no request.
     */
    @OnClick({R.id.search_goback, R.id.search_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_goback:
                finish();
                break;
            case R.id.search_qiehuan:
                search();
                break;
        }
    }

    // 按 search_type 搜索并填充列表
    private void search() {
        // Asks for page 1 with up to 100 rows, so matches beyond the first 100 are never shown.
        // The keyword parameter here is "keyWord", while the team and shop branches send
        // "keyWords".
        if (search_type.equals("inside")){
            OkHttpUtils
                    .get()//
                    .url(StringUtils.jiekouqianzui+"/agent/"+user_id+"/sales")
                    .addHeader(StringUtils.head,token_type+token)
                    .addParams("keyWord",searchSousuo.getText().toString())//模糊查询的关键词
                    .addParams("pageIndex","1")
                    .addParams("pageSize","100")
                    .addParams("commissionLevel","3")
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("xsres", response);
                            // A new Gson is built for each response, with GsonTypeAdapterFactory
                            // registered before parsing.
                            Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            InSideXsBean insideXsBean=gson.fromJson(response,InSideXsBean.class);
                            List<InSideXsBean.DataBean.RowsBean> rows=insideXsBean.getData().getRows();
                            searchRv.setLayoutManager(new LinearLayoutManager(context));
                            InSideXsAdapter1 insideXsAdapter=new InSideXsAdapter1(R.layout.insidexs_item,rows);
                            searchRv.setAdapter(insideXsAdapter);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(context, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else if (search_type.equals("team")){
            // The team search sends only the keyword, with no paging parameters.
            OkHttpUtils
                    .get()//
                    .url(StringUtils.jiekouqianzui+"/agent/"+user_id+"/Search")
                    .addHeader(StringUtils.head,token_type+token)
                    .addParams("keyWords",searchSousuo.getText().toString())
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("team_team",response);
                            Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            InSideTeamBean insideTeamBean=gson.fromJson(response,InSideTeamBean.class);
                            List<InSideTeamBean.DataBean.RowsBean> rows=insideTeamBean.getData().getRows();
                            InTeamAdapter inTeamAdapter=new InTeamAdapter(R.layout.inteam_item,rows);
                            searchRv.setLayoutManager(new LinearLayoutManager(context));
                            searchRv.setAdapter(inTeamAdapter);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(context, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }else if (search_type.equals("order")){
            Log.d("search_order",searchSousuo.getText().toString());
            // The order search sends the typed text as the "code" parameter.
            OkHttpUtils
                    .get()//
                    .url(StringUtils.jiekouqianzui+"/searchOrder")
                    .addHeader(StringUtils.head,token_type+token)
                    .addParams("code",searchSousuo.getText().toString())//
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("search_order_cw", String.valueOf(e.getMessage()));
                            Toast.makeText(context, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Gson gson=new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            Gson gson1=new GsonBuilder().
                                    serializeNulls().create();
                            OrderBean orderBean=gson.fromJson(response,OrderBean.class);
                            // Final so the click lambda can capture it. The listener indexes this
                            // list by adapter position, so it relies on the adapter showing rows
                            // in this same order.
                            final List<OrderBean.DataBean.RowsBean> rows=orderBean.getData().getRows();
                            OrderFrAdapter orderFrAdapter=new OrderFrAdapter(R.layout.ordfr_item,orderBean.getData().getRows());
                            searchRv.setLayoutManager(new LinearLayoutManager(context));
                            searchRv.setAdapter(orderFrAdapter);
                            // Routes by child view id and then by status. btn1: canceled or closed
                            // deletes, pending opens payment, payed sends a reminder, posted_out
                            // confirms receipt, received opens review. btn2: pending opens the
                            // cancel popup, posted_out extends receipt, received deletes. btn3:
                            // posted_out opens logistics. Any other status does nothing.
                            orderFrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                switch (view.getId()){

                                    case R.id.ordfritem_btn1:
                                        // The literal comes first in each equals call, so a null
                                        // status matches no case and throws nothing.
                                        if("canceled".equals(rows.get(position).getStatus())||"closed".equals(rows.get(position).getStatus())){
                                            deleteOrder(rows.get(position).getOrderId());
                                        }else if("pending".equals(rows.get(position).getStatus())){
                                            intent=new Intent(context, PayActivity.class);
                                            intent.putExtra("orderId",rows.get(position).getOrderId());
                                            intent.putExtra("price",""+rows.get(position).getPrice());
                                            // Both times are narrowed to int before subtracting.
                                            // For example, an expireTime of 9000 and a current
                                            // time of 4000 put 5000 in "paytime".
                                            intent.putExtra("paytime",(int)rows.get(position).getExpireTime()-(int)System.currentTimeMillis());
                                            startActivity(intent);
                                        }else if("payed".equals(rows.get(position).getStatus())){//提醒发货
                                            remindShipping(rows.get(position).getOrderId());
                                        }else if("posted_out".equals(rows.get(position).getStatus())){//确认收货
                                            confirmReceipt(rows.get(position).getOrderId(),false);
                                        }else if("received".equals(rows.get(position).getStatus())){//待评价
                                            intent=new Intent(context, OrderPjActivity.class);
                                            intent.putExtra("orderId",rows.get(position).getOrderId());
                                            startActivity(intent);
                                        }
                                        break;
                                    case R.id.ordfritem_btn2:
                                        if("pending".equals(rows.get(position).getStatus())){
                                            showDelayPopup(rows.get(position).getOrderId());
                                        }else if("posted_out".equals(rows.get(position).getStatus())){//延长收货
                                            confirmReceipt(rows.get(position).getOrderId(),true);
                                        }else if("received".equals(rows.get(position).getStatus())){//删除订单
                                            deleteOrder(rows.get(position).getOrderId());
                                        }
                                        break;
                                    case R.id.ordfritem_btn3:
                                        if("posted_out".equals(rows.get(position).getStatus())){//查看物流
                                            intent=new Intent(context, WuLiuActivity.class);
                                            intent.putExtra("orderId",rows.get(position).getOrderId());
                                            startActivity(intent);
                                        }
                                        break;
                                    case R.id.ordfritem_rl:
                                        intent=new Intent(context, OrderXiangQingActivity.class);
                                        // The row is passed as a Serializable extra, so the cast
                                        // throws ClassCastException unless the row class
                                        // implements Serializable.
                                        intent.putExtra("rows", (Serializable) rows.get(position));
                                        // The status goes along separately so the detail screen
                                        // gets it without reading the row.
                                        intent.putExtra("type",rows.get(position).getStatus());
                                        startActivity(intent);
                                        break;
                                }
                            });
                        }
                    });
        }else if (search_type.equals("shop")){
            // The goods search sends no authorization header, unlike the other three branches.
            OkHttpUtils
                    .get()//
                    .url(StringUtils.jiekouqianzui+"/goods/Search")
                    .addParams("keyWords",searchSousuo.getText().toString())//
                    .build()//
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("jiaoao",response);
                            Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            ShopListBean shopListBean=gson.fromJson(response,ShopListBean.class);
                            // The third constructor argument is 0; what it selects is decided
                            // inside ListQiehuanAdapter.
                            ListQiehuanAdapter oneAdapter=new ListQiehuanAdapter(shopListBean.getData().getRows(),context,0);
                            searchRv.setLayoutManager(new LinearLayoutManager(context));
                            searchRv.setAdapter(oneAdapter);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(context, "搜索失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    //确认收货
    private void confirmReceipt(String orderid,boolean delayed){

        // Sends a PATCH whose "delayed" parameter chooses between confirming and extending. Only
        // onSuccess is overridden, so a failure shows nothing, and the list is not reloaded
        // afterwards.
        OkGo.<String>patch(StringUtils.jiekouqianzui+"/order/"+orderid+"/receive")
                .headers(StringUtils.head,token_type+token)
                .params("delayed",delayed)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The toast text follows the same flag that was sent, so it matches the
                        // requested action.
                        if (!delayed){
                            Toast.makeText(ShopSearchActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(ShopSearchActivity.this, "延长收货成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    //提醒发货
    private void remindShipping(String orderid){
        // OkHttp requires a request body for PATCH, so an empty JSON body is attached.
        OkHttpUtils
                .patch()
                .url(StringUtils.jiekouqianzui+"/order/"+orderid+"/warn")
                .addHeader(StringUtils.head,token_type+token)
                .requestBody(RequestBody.create(StringUtils.JSON,""))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged; the user sees a toast only on success.
                        Log.d("tixingsb", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Toast.makeText(context, "云朵会尽快给您发货哦", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    //取消订单
    private void cancelOrder(String orderId){
        // The body is a freshly constructed PutOrder1 serialized with a plain Gson.
        PutOrder1 order=new PutOrder1();
        Gson gson=new Gson();
        String order_s=gson.toJson(order);
        OkHttpUtils
                .patch()
                .url(StringUtils.jiekouqianzui+"/order/"+orderId+"/cancel")
                .addHeader(StringUtils.head,token_type+token)
                .requestBody(RequestBody.create(StringUtils.JSON,order_s))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "取消订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Reloading repeats the current keyword and search_type, so the cancelled
                        // order shows its new state.
                        search();//重新加载一下最新数据；
                    }
                });
    }
    //删除订单
    private void deleteOrder(String orderid){

        // Only success is handled, and it reloads the list; a failed delete leaves the list as it
        // was.
        OkGo.<String>delete(StringUtils.jiekouqianzui+"/order/"+orderid+"/delete")
                .headers(StringUtils.head,token_type+token)
                .params("","")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        search();//重新加载一下最新数据；
                    }
                });
    }
    //待付款点击“取消订单弹窗”
    private void showDelayPopup(final String orderid) {
        // Builds a bottom popup for cancelling a pending order. The three rows act as a single
        // choice by swapping check images, and cancelOrder receives only the order id.
        final View view = LayoutInflater.from(this).inflate(R.layout.ordpppending, null);
        // Dims the window before the popup shows. Every close path, including the dismiss
        // listener, sets the alpha back to 1.
        backgroundAlpha(0.2f);
        ImageView xclose = view.findViewById(R.id.ordppd_xxx);
        AutoRelativeLayout ordppd_rl1 = view.findViewById(R.id.ordppd_rl1);
        AutoRelativeLayout ordppd_rl2 = view.findViewById(R.id.ordppd_rl2);
        AutoRelativeLayout ordppd_rl3 = view.findViewById(R.id.ordppd_rl3);
        final ImageView ordppd_search1 = view.findViewById(R.id.ordppd_search1);
        final ImageView ordppd_search2 = view.findViewById(R.id.ordppd_search2);
        final ImageView ordppd_search3 = view.findViewById(R.id.ordppd_search3);
        Button ordppd_btn1 = view.findViewById(R.id.ordppd_btn1);
        Button ordppd_btn2 = view.findViewById(R.id.ordppd_btn2);
        // The popup is created focusable, so a back press closes it before the activity sees it.
        final PopupWindow pw = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so outside touches can dismiss the popup together with
        // setOutsideTouchable.
        pw.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        pw.setOutsideTouchable(true);
        pw.setTouchable(true);

        View parent = LayoutInflater.from(this).inflate(R.layout.activity_shop_search, null);
        ordppd_rl1.setOnClickListener((v) -> {
            ordppd_search1.setImageResource(R.drawable.address_check2);
            ordppd_search2.setImageResource(R.drawable.address_check1);
            ordppd_search3.setImageResource(R.drawable.address_check1);
        });
        ordppd_rl2.setOnClickListener((v) -> {
            ordppd_search1.setImageResource(R.drawable.address_check1);
            ordppd_search2.setImageResource(R.drawable.address_check2);
            ordppd_search3.setImageResource(R.drawable.address_check1);
        });
        ordppd_rl3.setOnClickListener((v) -> {
            ordppd_search1.setImageResource(R.drawable.address_check1);
            ordppd_search2.setImageResource(R.drawable.address_check1);
            ordppd_search3.setImageResource(R.drawable.address_check2);
        });
        ordppd_btn1.setOnClickListener((v) -> {
            backgroundAlpha(1f);
            pw.dismiss();
        });
        // Cancels first, then restores the window and dismisses. The reload happens later, in
        // cancelOrder's response callback.
        ordppd_btn2.setOnClickListener((v) -> {//取消订单
            cancelOrder(orderid);
            backgroundAlpha(1f);
            pw.dismiss();
        });
        xclose.setOnClickListener((v) -> {
            backgroundAlpha(1f);
            pw.dismiss();
        });
        // Covers dismissals from outside touches or the back key, which do not pass through the
        // button handlers.
        pw.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            pw.dismiss();
        });
        pw.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
    /**
     * Sets the whole window's alpha, where 1 is fully opaque. FLAG_DIM_BEHIND is added on every
     * call and never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0 背景透明化
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * On a touch down, if SfyC.isShouldHideInput accepts the focused view and SfyC.hideInputMethod
     * returns true, the event is consumed and the tapped view never receives it. Otherwise
     * dispatch continues as normal.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) {
                if(SfyC.hideInputMethod(this, v, this)) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
