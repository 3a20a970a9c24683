/*
 * Lists the messages of one type for the signed-in user. onCreate reads the user id, token and
 * token type saved in the "baiqiujie" preferences and the msgType intent extra. loadMessages then
 * sends a single authorised GET and fills a vertical list with MessageAdapter1. There is no paging
 * or refresh; the list is loaded once each time the screen is created.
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
import com.example.baiqiujie.baiqiujie.adapter.MessageAdapter1;
import com.example.baiqiujie.baiqiujie.bean.LittleMsgBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Message_1Activity extends AppCompatActivity {

    @BindView(R.id.message1_goback)
    ImageView message1Goback;
    @BindView(R.id.message1_toolbar)
    Toolbar message1Toolbar;
    @BindView(R.id.message1_rv)
    RecyclerView message1Rv;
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
        setContentView(R.layout.activity_message_1);
        ButterKnife.bind(this);

        // Empty strings are passed as defaults for values that have not been saved.
        sharedPreferencesHelper =
                new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        intent2 = getIntent();
        msgType = intent2.getStringExtra("msgType");
        loadMessages();
    }

    /**
     * The user id is part of the path and msgType is the only query parameter. token_type and
     * token are joined with nothing in between, so any separator must already be part of the
     * stored token_type.
     */
    private void loadMessages() {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/system/MsgSecond/"+ userid)
                .addHeader("Authorization", ""+token_type + token)
                .addParams("msgType", msgType)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, so the list stays empty and the user sees no
                        // message.
                        Log.d("tagcon", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String jiekou, int id) {
                        Log.d("tagcon", jiekou);

                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();

                        LittleMsgBean dataBeans = gson.fromJson(jiekou, LittleMsgBean.class);
                        // A reply that parses to nothing or has no data object leaves the screen
                        // unchanged instead of failing on getRows.
                        if (dataBeans == null || dataBeans.getData() == null) {
                            return;
                        }

                        // A new adapter is created for each reply and replaces whatever the list
                        // showed before.
                        MessageAdapter1 adapter1 = new MessageAdapter1(R.layout.msgitem1, dataBeans.getData().getRows());
                        message1Rv.setLayoutManager(new LinearLayoutManager(context));
                        message1Rv.setAdapter(adapter1);

                    }
                });
    }

    /**
     * The back arrow closes the screen.
     */
    @OnClick(R.id.message1_goback)
    public void onViewClicked() {
        finish();
    }


}
