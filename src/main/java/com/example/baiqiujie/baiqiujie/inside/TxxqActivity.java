/*
 * Shows the detail rows of one withdrawal request, identified by the "txid" extra. onCreate binds
 * the views, reads the user id, token and token type from the "baiqiujie" preferences, then calls
 * loadDetails. loadDetails fetches the rows and, in its response callback, builds the adapter and
 * attaches it to the RecyclerView. The list stays blank until that callback runs, and the back
 * icon only finishes the activity.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.TxxqAdapter;
import com.example.baiqiujie.baiqiujie.bean.TxxqBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

//提现详情界面
public class TxxqActivity extends AppCompatActivity {


    @BindView(R.id.txxq_goback)
    ImageView txxqGoback;
    @BindView(R.id.txxq_toolbar)
    Toolbar txxqToolbar;
    @BindView(R.id.txxq_rv)
    RecyclerView txxqRv;
    /**
     * Withdrawal id taken from the "txid" extra and sent unchanged as the exchangeId query
     * parameter.
     */
    private String txid;
    private Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String user_id;
    private String token;
    private String token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_txxq);
        // Binding has to come before loadDetails so txxqRv is already assigned when the response
        // callback uses it.
        ButterKnife.bind(this);
        txid = getIntent().getStringExtra("txid");
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // Each lookup falls back to an empty string, so a missing id gives an empty path segment,
        // e.g. ".../apply//details".
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadDetails();
    }

    //加载数据
    private void loadDetails() {
        // Requests a single page (index 1, size 100) and never asks for later pages. The auth
        // header value is token_type and token joined with nothing between them.
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/apply/" + user_id + "/details")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("exchangeId", txid)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the RecyclerView gets no adapter and the
                        // screen stays empty.
                        Log.d("txxqres", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("txxqres", response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        // Gson is built with the project's type adapter factory before parsing,
                        // and the rows from data go to the adapter as they are.
                        TxxqBean txxqBean = gson.fromJson(response, TxxqBean.class);
                        List<TxxqBean.DataBean.RowsBean> rows = txxqBean.getData().getRows();
                        TxxqAdapter txxqAdapter = new TxxqAdapter(R.layout.insidexs_item, rows);
                        // The layout manager is set with each response rather than in onCreate, so
                        // the list is only laid out once data has arrived.
                        txxqRv.setLayoutManager(new LinearLayoutManager(context));
                        txxqRv.setAdapter(txxqAdapter);
                    }
                });
    }

    /**
     * Reached through the debouncing click listener that the binding class attaches to the back
     * icon.
     */
    @OnClick(R.id.txxq_goback)
    public void onViewClicked() {
        finish();
    }

}
