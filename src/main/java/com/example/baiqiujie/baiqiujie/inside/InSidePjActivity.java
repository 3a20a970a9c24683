/*
 * Shows the current user's comment list. onCreate inflates the layout and binds the views. It then
 * reads the user id, token and token_type from the "baiqiujie" shared preferences and calls
 * loadCommentList. That method builds the request URL and header from those values, so the reads
 * have to come first. When the response arrives, the list is filled in and the back icon simply
 * closes the screen.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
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
import com.example.baiqiujie.baiqiujie.adapter.InSidePjAdapter;
import com.example.baiqiujie.baiqiujie.bean.InSideKfBean;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

//评价
public class InSidePjActivity extends AppCompatActivity {

    @BindView(R.id.sidepj_goback)
    ImageView sidepjGoback;
    @BindView(R.id.sidepj_toolbar)
    Toolbar sidepjToolbar;
    @BindView(R.id.sidepj_rv)
    RecyclerView sidepjRv;

    /**
     * Holds this activity; it is used as the context for the preferences helper and for the list's
     * layout manager.
     */
    private Context context = this;

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Each value falls back to an empty string when its key is missing; the casts assume the
     * stored values are Strings.
     */
    private String user_id, token, token_type;//用户id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side_pj);
        // Binding has to follow setContentView, because the views are looked up in the window's
        // content and missing required views throw.
        ButterKnife.bind(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        loadCommentList();

    }

    private void loadCommentList() {
        // The URL is StringUtils.jiekouqianzui + "/agent/" + user id + "/commentList". The header
        // value joins token_type and token with nothing between them, so any separator has to be
        // part of the stored token_type.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + user_id + "/commentList")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged: no adapter is set and the list stays
                        // blank.
                        Log.d("inside_res", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("inside_res", response);
                        // The response is parsed with Gson, with GsonTypeAdapterFactory
                        // registered, into InSideKfBean, and only the rows under data are kept.
                        List<InSideKfBean.DataBean.RowsBean> rows = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                                .fromJson(response, InSideKfBean.class).getData().getRows();

                        // The adapter takes the parsed rows as they are; a new adapter and layout
                        // manager are installed on each response.
                        InSidePjAdapter inSidePjAdapter = new InSidePjAdapter(R.layout.insidepj_item, rows);
                        sidepjRv.setLayoutManager(new LinearLayoutManager(context));
                        sidepjRv.setAdapter(inSidePjAdapter);

                    }
                });

    }

    /**
     * Bound to the back icon; finishing removes this activity from the back stack.
     */
    @OnClick({R.id.sidepj_goback})
    public void onViewClicked() {
        finish();
    }
}
