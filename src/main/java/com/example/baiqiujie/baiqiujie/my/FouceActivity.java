/*
 * Lists the goods the signed-in member follows and lets the user open one, stop following it or
 * add it to the cart. onCreate reads the credentials from the "baiqiujie" preferences.
 * loadFocusList uses them to fetch the list, rebuilds the adapter and shows an empty panel when
 * nothing comes back; pull-to-refresh and load-more both call it again. Cancelling a follow posts
 * to the server and reloads, and the cart action fetches the goods' specs before showing a popup.
 * The activity registers with both activity managers, and the empty panel's button relies on the
 * second one.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.CustomPopup;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.QuickAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.FouceBean;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.example.baiqiujie.baiqiujie.main.DetailsActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lxj.xpopup.XPopup;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

/**
 * 关注
 */
public class FouceActivity extends AppCompatActivity {

    @BindView(R.id.fouce_goback)
    ImageView fouceGoback;
    @BindView(R.id.fouce_toolbar)
    Toolbar fouceToolbar;
    @BindView(R.id.fouce_rv)
    RecyclerView fouceRv;
    @BindView(R.id.fouce_cf)
    PullToRefreshLayout fouceCf;
    @BindView(R.id.fouce_tv1)
    TextView fouceTv1;
    @BindView(R.id.fouce_tv2)
    TextView fouceTv2;
    @BindView(R.id.fouce_emptyrl)
    AutoRelativeLayout fouceEmptyrl;
    @BindView(R.id.fouce_btn)
    TextView fouceBtn;
    /**
     * Filled from preferences in onCreate, with empty strings when a key is missing, and used in
     * every member request's path and header.
     */
    private String userid;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fouce);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // Also joins the second manager's group, which is the one the empty panel's button calls
        // exit2 on.
        ActivityManager.getInstance2().addActivity2(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        fouceRv.setHasFixedSize(true);
        fouceRv.setNestedScrollingEnabled(false);
        fouceCf.setHeaderView(new HeadRefreshView(this));
        fouceCf.setFooterView(new LoadMoreView(this));
        // Refresh and load-more both reload the same first page of up to 100 items, because no
        // page index is kept. Each indicator is closed right after the request starts, not when
        // its answer arrives.
        fouceCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadFocusList();
                fouceCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                loadFocusList();
                fouceCf.finishLoadMore();
            }
        });
        loadFocusList();
    }

    /**
     * Requests page 1 with size 100 on each call and builds a new QuickAdapter each time,
     * replacing the previous one.
     */
    private void loadFocusList() {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/focus")
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("fffffouce", response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        FouceBean fouceBean = gson.fromJson(response, FouceBean.class);
                        List<FouceBean.DataBean.RowsBean> rows = fouceBean.getData().getRows();
                        // An empty result shows the empty panel and sets up its button. The
                        // adapter is still attached below, with the empty list.
                        if (IsEmpty.isEmpty(rows)) {
                            fouceEmptyrl.setVisibility(View.VISIBLE);
                            fouceBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The button posts Event_Easy(1) on the "my_tag" tag, then
                                    // calls exit2 on the second activity manager.
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            // Hides the panel again when an earlier load showed it and this one
                            // returned rows.
                            fouceEmptyrl.setVisibility(View.GONE);
                        }
                        QuickAdapter quickAdapter = new QuickAdapter(R.layout.fouce_item, rows);
                        quickAdapter.setNewData(rows);
                        // Taps are routed by child view id. The row opens DetailsActivity with the
                        // goods id and picture, the cancel image stops following the goods, and
                        // the cart icon opens the spec popup.
                        quickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            if (view.getId() == R.id.fouce_itemrl) {
                                Intent intent = new Intent(FouceActivity.this, DetailsActivity.class);
                                intent.putExtra("goods_id", rows.get(position).getMainGoodsId());
                                intent.putExtra("pic", rows.get(position).getPic());
                                FouceActivity.this.startActivity(intent);
                            } else if (view.getId() == R.id.fouceitem_quxiaoimg) {
                                // Passes the row's price along with its main goods id, because the
                                // cancel request sends both.
                                cancelFocus(rows.get(position).getMainGoodsId(), rows.get(position).getPrice());
                            } else if (view.getId() == R.id.fouceitem_gwc) {
                                showCartSpecPopup(rows.get(position).getPic(), rows.get(position).getPrice(), rows.get(position).getMainGoodsId(), rows.get(position).getTitle());
                            }
                        });
                        fouceRv.setNestedScrollingEnabled(false);
                        fouceRv.setHasFixedSize(true);
                        fouceRv.setFocusable(false);
                        fouceRv.setLayoutManager(new LinearLayoutManager(FouceActivity.this));
                        fouceRv.setAdapter(quickAdapter);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("fffffouce", "load focus list failed", e);
                        Toast.makeText(FouceActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Stopping a follow is a POST to the focus path with action "cancel". The price is sent as
     * text made by concatenating the double, so 12.0 is sent as "12.0". A successful answer
     * reloads the list.
     */
    private void cancelFocus(String mainGoodsId, double price) {
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/focus")
                .addHeader("Authorization", token_type + token)
                .addParams("mainGoodsId", mainGoodsId)
                .addParams("price",price+"")
                .addParams("action","cancel")
                .build()
                .execute(new GaiUitls.MyStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        loadFocusList();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Opens the spec popup in cart mode (type 1) for the followed goods, as the goods lists' cart
     * icon does.
     */
    private void showCartSpecPopup(String pic, double price, String goods_id, String name) {
        // The specs request carries no Authorization header, unlike the member requests.
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/goods/" + goods_id + "/specs")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The specs body is parsed with the same factory-equipped Gson used for
                        // the list.
                        GwcBean gwcBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, GwcBean.class);
                        CustomPopup customPopup = new CustomPopup(FouceActivity.this);
                        View headView = LayoutInflater.from(FouceActivity.this).inflate(R.layout.gwc_headview, null);
                        // The price becomes text the same way as in cancelFocus, so 9.5 reaches
                        // the popup as "9.5".
                        customPopup.setContent(pic, goods_id, price + "", gwcBean, headView, 1, name);
                        new XPopup.Builder(FouceActivity.this).asCustom(customPopup).show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(FouceActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick(R.id.fouce_goback)
    public void onViewClicked() {
        FouceActivity.this.finish();
    }
}
