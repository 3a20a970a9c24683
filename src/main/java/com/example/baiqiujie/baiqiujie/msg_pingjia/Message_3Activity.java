/*
 * Shows a list of messages of one type for the signed-in user. onCreate binds the views, reads the
 * user id, token and token type from the "baiqiujie" preferences and the msgType extra from the
 * launching intent, then calls loadMessageList. That method requests the list from the server and,
 * once the reply parses into a LittleMsgBean that has data, puts a MessageAdapter3 over its rows
 * into the RecyclerView. A preference that is absent is read as an empty string.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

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
import com.example.baiqiujie.baiqiujie.adapter.MessageAdapter3;
import com.example.baiqiujie.baiqiujie.bean.LittleMsgBean;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Message_3Activity extends AppCompatActivity {

    @BindView(R.id.message3_goback)
    ImageView message3Goback;
    @BindView(R.id.message3_toolbar)
    Toolbar message3Toolbar;
    @BindView(R.id.message3_rv)
    RecyclerView message3Rv;
    /**
     * Holds the activity itself so the anonymous callback below can build a layout manager without
     * qualifying this.
     */
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    private Intent intent2;
    private String msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_3);
        // Binding must come before loadMessageList, because the response handler writes to
        // message3Rv.
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        intent2 = getIntent();
        msgType = intent2.getStringExtra("msgType");
        loadMessageList();
    }

    private void loadMessageList() {
        // The user id is a path segment and msgType a query parameter; the Authorization value is
        // token_type followed directly by token, with nothing inserted between them.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/system/MsgSecond/"+userid)
                .addHeader("Authorization", token_type + token)
                .addParams("msgType",msgType)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, so the list stays as it was.
                Log.d("tagcon", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("tagcon", response);
                LittleMsgBean bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, LittleMsgBean.class);
                // A reply that parses to null, or has no data object, leaves the screen unchanged.
                if (bean == null || bean.getData() == null) {
                    return;
                }

                // Layout manager and adapter are set anew on each successful reply, replacing any
                // earlier list.
                MessageAdapter3 adapter = new MessageAdapter3(R.layout.msgitem3,bean.getData().getRows());
                message3Rv.setLayoutManager(new LinearLayoutManager(context));
                message3Rv.setAdapter(adapter);
            }
        });
    }

    @OnClick(R.id.message3_goback)
    public void onViewClicked() {
        finish();
    }
}
