/*
 * Shows a paged, pull-to-refresh list of after-sales orders with status refund_applied, filtered
 * by the stored user id sent as agentId. onCreate reads the id and tokens from shared preferences
 * and loads page 1. Pull-down sets pageIndex to 1 and pull-up increments it, and both then call
 * loadOrders. Each response is merged into allrows, which backs one OrderFrAdapter. Its item-child
 * clicks branch on refund status to open a details screen, a return/exchange screen, a
 * customer-service chat or an express-details popup. Cancelling after-sales and submitting express
 * details both reset to page 1 and reload.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PutReOrder;
import com.example.baiqiujie.baiqiujie.bean.PutTuiHuanBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.kongzue.dialog.v2.SelectDialog;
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

public class ReturnOrderActivity extends AppCompatActivity {
    @BindView(R.id.ordreturn_goback)
    ImageView ordreturnGoback;
    @BindView(R.id.ordreturn_toolbar)
    Toolbar ordreturnToolbar;
    @BindView(R.id.ordreturn_rv)
    RecyclerView ordreturnRv;
    @BindView(R.id.ordreturn_tv1)
    TextView ordreturnTv1;
    @BindView(R.id.ordreturn_tv2)
    TextView ordreturnTv2;
    @BindView(R.id.ordreturn_btn)
    TextView ordreturnBtn;
    @BindView(R.id.ordreturn_emptyrl)
    AutoRelativeLayout ordreturnEmptyrl;
    @BindView(R.id.ordreturn_cf)
    PullToRefreshLayout ordreturnCf;
    /**
     * Activity context used for toasts, inflation, dialogs and adapters.
     */
    private Context context=this;
    /**
     * Reused by the row click and by the branches that open the details screen; other branches
     * declare a local Intent that shadows it.
     */
    private Intent intent;
    /**
     * Page the next loadOrders call requests. It starts at 1, loadMore raises it before the
     * request, and a failed later page rolls it back.
     */
    private int pageIndex=1;
    /**
     * Accumulates rows across pages. The adapter is built over this same list, so list positions
     * index straight into it.
     */
    private List<OrderBean.DataBean.RowsBean> allrows=new ArrayList<>();
    /**
     * user_id, token and token_type default to "" when absent; the request header value is
     * token_type joined directly to token, with no separator added here.
     */
    private String user_id;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String token;
    private String token_type;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order);
        ButterKnife.bind(this);
        // Reads from the preferences file "baiqiujie". Each value is cast to String, so these keys
        // must hold strings.
        sharedPreferencesHelper=new SharedPreferencesHelper(context,"baiqiujie");
        user_id= (String) sharedPreferencesHelper.getSharedPreference("id","");
        token= (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type= (String) sharedPreferencesHelper.getSharedPreference("token_type","");
        ordreturnRv.setHasFixedSize(true);
        // With nested scrolling off, the RecyclerView does not pass its scroll events to a
        // nested-scrolling parent.
        ordreturnRv.setNestedScrollingEnabled(false);
        ordreturnCf.setHeaderView(new HeadRefreshView(context));
        ordreturnCf.setFooterView(new LoadMoreView(context));
        ordreturnCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // allrows is cleared only when page 1 arrives, so the current list stays if the
                // response never arrives.
                pageIndex=1;
                loadOrders();
                // Called right after the request is started, not when it finishes, so the header
                // hides before data arrives.
                ordreturnCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Raised before the request. If that page fails, onError lowers it again, so the
                // next pull-up retries the same page.
                pageIndex++;
                loadOrders();
                ordreturnCf.finishLoadMore();
            }
        });
        // Initial load of page 1.
        loadOrders();
    }

    /**
     * Fetches page pageIndex and appends its rows to allrows, replacing them when it is page 1. It then replaces the adapter so the
     * list shows every page loaded so far.
     */
    private void loadOrders() {
        // Captures the requested page so the callbacks know which page they answer, even if a
        // refresh or loadMore changes pageIndex before the response.
        final int page=pageIndex;
        // GET /order with pageSize 20 and the status and agent filters, carrying the token header
        // named by StringUtils.head.
        OkHttpUtils.get().
                url(StringUtils.jiekouqianzui+"/order").
                addHeader(StringUtils.head,token_type+token).
                addParams("pageIndex",""+pageIndex).
                addParams("pageSize","20").
                addParams("status","refund_applied").
                addParams("agentId",user_id).
                build().
                execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("order_res",String.valueOf(e.getMessage()));
                        // Rolls back only a later page that is still current. For example, if
                        // loadMore moves to 3 and that request fails, pageIndex returns to 2. If a
                        // refresh has already reset it to 1, then 1 != 3 and it is left alone.
                        if(page>1&&pageIndex==page){
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        LogUtil.e("order_res",response);
                        // A Gson instance with GsonTypeAdapterFactory registered is built for
                        // every response.
                        Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        OrderBean orderBean=gson.fromJson(response,OrderBean.class);
                        List<OrderBean.DataBean.RowsBean> rows = orderBean.getData().getRows();
                        // Uses the captured page rather than pageIndex, so only a page-1 response
                        // replaces the list.
                        if(page==1){
                            allrows.clear();
                        }
                        // A null or empty page (as IsEmpty judges it) adds nothing, so an empty
                        // later page leaves the list as it was.
                        if(!IsEmpty.isEmpty(rows)){
                            for(int i=0;i<rows.size();i++){
                                allrows.add(rows.get(i));
                            }
                        }
                        // The empty view appears only when no rows exist across all loaded pages.
                        // The button listener is set again on each such response, and each set
                        // replaces the previous one.
                        if(IsEmpty.isEmpty(allrows)){
                            ordreturnEmptyrl.setVisibility(View.VISIBLE);
                            ordreturnBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1),"my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        }else {
                            ordreturnEmptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (ordreturnRv.getAdapter() != null) {
                            ordreturnRv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Runs only once, on the first response. The adapter is built over allrows
                        // with the ordfr_item layout, and the layout manager is attached at the
                        // same time.
                        OrderFrAdapter orderFrAdapter=new OrderFrAdapter(R.layout.ordfr_item,allrows);
                        ordreturnRv.setLayoutManager(new LinearLayoutManager(context));
                        ordreturnRv.setAdapter(orderFrAdapter);
                        // position indexes allrows directly because the adapter holds that same
                        // list.
                        orderFrAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            switch (view.getId()){
                                // A whole-row tap opens OrderXiangQingActivity with the row and
                                // its refund status as "type". The cast requires the row object to
                                // be Serializable at runtime, or it throws ClassCastException.
                                case R.id.ordfritem_rl:
                                    intent=new Intent(ReturnOrderActivity.this,OrderXiangQingActivity.class);
                                    intent.putExtra("rows",(Serializable) allrows.get(position));
                                    intent.putExtra("type",allrows.get(position).getRefundStatus());
                                    startActivity(intent);
                                    break;
                                // Refund statuses applied, confirmed and send_Confirmed show the
                                // same in-progress toast as refunding. need_reclaim opens the
                                // express popup, refused and refund_failed open TuiHuanActivity,
                                // and refund_successed and replaced open the details screen.
                                // closed starts the V5 chat, and any other status does nothing.
                                case R.id.ordfritem_btn1:
                                    // A "refunding" refund status is checked before the
                                    // other refund statuses.
                                    String status = allrows.get(position).getRefundStatus();
                                    if("refunding".equals(status)){
                                        Toast.makeText(context,"正在退款，请耐心等待",Toast.LENGTH_SHORT).show();
                                    }else{
                                        // Reads the same field again, so status keeps the value
                                        // checked above.
                                        status=allrows.get(position).getRefundStatus();
                                        if("applied".equals(status)){
                                            Toast.makeText(context,"正在退款，请耐心等待",Toast.LENGTH_SHORT).show();
                                            //等待处理
                                        }else if("confirmed".equals(status)){
                                            Toast.makeText(context,"正在退款，请耐心等待",Toast.LENGTH_SHORT).show();
                                            //商家已经同意，待填写快递单号
                                        }else if("need_reclaim".equals(status)){
                                            //待填写
                                            popupInit(allrows.get(position).getGoodsList().get(0).getRefundId());
                                        }else if("refused".equals(status)){
                                            //拒绝
                                            Intent intent=new Intent(context,TuiHuanActivity.class);
                                            // Only the first goods entry is sent, so
                                            // getGoodsList() must be non-empty here and in the
                                            // need_reclaim and cancel paths.
                                            intent.putExtra("rows",(Serializable) allrows.get(position).getGoodsList().get(0));
                                            intent.putExtra("orderId",allrows.get(position).getOrderId());
                                            startActivity(intent);
                                        }else if("refund_successed".equals(status)){
                                            //已退款
                                            intent=new Intent(ReturnOrderActivity.this,OrderXiangQingActivity.class);
                                            intent.putExtra("rows",(Serializable) allrows.get(position));
                                            intent.putExtra("type",allrows.get(position).getRefundStatus());
                                            startActivity(intent);
                                        }else if("closed".equals(status)){
                                            //退款关闭联系客服
                                            V5ClientAgent.getInstance().startV5ChatActivity(context);
                                        }else if("refund_failed".equals(status)){
                                            //退款失败
                                            Intent intent=new Intent(context,TuiHuanActivity.class);
                                            intent.putExtra("rows",(Serializable) allrows.get(position).getGoodsList().get(0));
                                            intent.putExtra("orderId",allrows.get(position).getOrderId());
                                            startActivity(intent);
                                        }else if("send_Confirmed".equals(status)){
                                            //商家收货，等待退款
                                            Toast.makeText(context,"正在退款，请耐心等待",Toast.LENGTH_SHORT).show();
                                        }else if("replaced".equals(status)){
                                            //已换货
                                            intent=new Intent(ReturnOrderActivity.this,OrderXiangQingActivity.class);
                                            intent.putExtra("rows",(Serializable) allrows.get(position));
                                            intent.putExtra("type",allrows.get(position).getRefundStatus());
                                            startActivity(intent);
                                        }
                                    }
                                    break;
                                // Cancels after-sales for the row's first goods item and its
                                // order, but only after the confirmation dialog.
                                case R.id.ordfritem_btn2:
                                    //取消售后
                                    PutTuiHuanBean tuiHuanBean=new PutTuiHuanBean();
                                    tuiHuanBean.setGoodsId(allrows.get(position).getGoodsList().get(0).getGoodsId());
                                    tuiHuanBean.setOrderId(allrows.get(position).getOrderId());
                                    SelectDialog.show(context, "提示", "取消售后将无法申请退换", "确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // PUT /apply/{user_id}/cancelReturned with a JSON
                                                    // body holding goodsId and orderId and the same
                                                    // token header.
                                                    OkGo.
                                                            <String>put(StringUtils.jiekouqianzui+"/apply/"+user_id+"/cancelReturned").
                                                            tag(this).
                                                            isSpliceUrl(true).
                                                            headers(StringUtils.head,token_type+token).
                                                            upRequestBody(RequestBody.create(StringUtils.JSON,new Gson().toJson(tuiHuanBean))).
                                                            execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(Response<String> response) {
                                                                    // Only HTTP 200 shows the success toast and reloads
                                                                    // from page 1. Any other code, or a failure, gives
                                                                    // no feedback here.
                                                                    if(response.code()==200){
                                                                        Toast.makeText(context,"取消售后退换成功",Toast.LENGTH_SHORT).show();
                                                                        pageIndex=1;
                                                                        loadOrders();
                                                                    }
                                                                }
                                                            });
                                                }
                                            }, "取消", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Cancelling only shows a toast, and nothing is
                                                    // sent.
                                                    Toast.makeText(context,"您点击了取消按钮",Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                    );
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                });
    }

    //弹出popupwindow:用户填写物流信息
    private void popupInit(final String refundId){
        // Inflates the popup layout holding two text fields and the cancel and submit buttons.
        View inflate = LayoutInflater.from(context).inflate(R.layout.ordreturnpp,null);
        // Dims the activity window to alpha 0.2 while the popup shows. The button handlers and the
        // dismiss listener set it back to 1.
        backgroundAlpha(0.2f);
        final EditText ordrepp_edt1= (EditText) inflate.findViewById(R.id.ordrepp_edt1);
        final EditText ordrepp_edt2= (EditText) inflate.findViewById(R.id.ordrepp_edt2);
        Button ordrepp_btn1= (Button) inflate.findViewById(R.id.ordrepp_btn1);
        Button ordrepp_btn2= (Button) inflate.findViewById(R.id.ordrepp_btn2);
        final  PutReOrder putReOrder=new PutReOrder();
        // Focusable (last argument true) so the text fields can take input. It is full width and
        // as tall as its content.
        final PopupWindow popupWindow=new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // A background drawable together with outside-touchable lets taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable( android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_return_order, null);
        // Cancel button: restores full window alpha and closes the popup without sending anything.
        ordrepp_btn1.setOnClickListener(v -> {
                backgroundAlpha(1f);
                backgroundAlpha(1f);
                popupWindow.dismiss();
        });
        // Submit: express name comes from the first field and send code from the second, sent
        // exactly as typed, including empty text, together with the refund id passed in.
        ordrepp_btn2.setOnClickListener(v -> {
            putReOrder.setExpressName(ordrepp_edt1.getText().toString());
            putReOrder.setSendcode(ordrepp_edt2.getText().toString());
            putReOrder.setRefundId(refundId);
            String json=new Gson().toJson(putReOrder);
            // PUT /apply/{user_id}/writeExpress with the JSON body and the token header.
            OkHttpUtils.put().
                    url(StringUtils.jiekouqianzui+"/apply/"+user_id+"/writeExpress").
                    addHeader(StringUtils.head,token_type+token).
                    requestBody(RequestBody.create(StringUtils.JSON,json)).
                    build().
                    execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On error the popup stays open with its input, so the user can submit
                            // again.
                            Toast.makeText(context,"提交失败",Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Any response that reaches onResponse counts as success. It restores
                            // alpha, reloads from page 1 and closes the popup.
                            Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
                            backgroundAlpha(1f);
                            pageIndex=1;
                            loadOrders();
                            popupWindow.dismiss();
                        }
                    });
        });
        // Restores alpha however the popup closes, including outside taps, which call neither
        // button handler.
        popupWindow.setOnDismissListener(() -> {
                backgroundAlpha(1f);
                popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
    /**
     * Sets the whole activity window's alpha: 1 is fully opaque, 0.2 mostly see-through.
     * FLAG_DIM_BEHIND is added on every call and is never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Back arrow in the toolbar closes the screen; the click is wired through the generated
     * binding.
     */
    @OnClick(R.id.ordreturn_goback)
    public void onViewClicked() {
        finish();
    }
}
