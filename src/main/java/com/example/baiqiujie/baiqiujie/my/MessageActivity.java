/*
 * Shows the signed-in user's messages and opens a detail screen chosen by each message's type.
 * onCreate binds the views and reads id, token and token_type from the "baiqiujie" preferences
 * before calling loadMessages, because the request URL and header are built from them.
 * loadMessages fetches the list, parses it with Gson, and only in the success callback creates the
 * adapter, the click handling and the layout manager. Tapping a row starts the matching activity
 * and posts markMessageRead for that type, which runs alongside the new screen.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.MessageAdapter;
import com.example.baiqiujie.baiqiujie.bean.ZMessageBean;
import com.example.baiqiujie.baiqiujie.msg_pingjia.Message_1Activity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.Message_2Activity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.Message_3Activity;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class MessageActivity extends AppCompatActivity {

    private String token_type;
    /**
     * Sent as token_type followed directly by token with nothing between them, so any separator
     * must already be in the stored token_type.
     */
    private String token;
    private String userid;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String modble;
    /**
     * Shared by all row clicks; each tap builds a fresh Intent and overwrites the previous one.
     */
    private Intent intent;

    @BindView(R.id.message_goback)
    ImageView messageGoback;
    @BindView(R.id.message_toolbar)
    Toolbar messageToolbar;
    @BindView(R.id.message_rv)
    RecyclerView messageRv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // Each preference read falls back to the empty string, so with no stored id the request
        // path ends in "/system/Msg/".
        userid=(String)sharedPreferencesHelper.getSharedPreference("id","");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadMessages();

    }

    /**
     * Issues a GET for this user's messages with the authorization header. onError is empty, so
     * after a failed request no adapter is attached and the list stays blank.
     */
    private void loadMessages() {
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/system/Msg/" + userid)
                .addHeader("Authorization", token_type + token)
                .addParams("", "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Parses the whole response body into ZMessageBean using Gson with the
                        // project's GsonTypeAdapterFactory registered.
                        final ZMessageBean zMessageBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, ZMessageBean.class);
                        final MessageAdapter messageAdapter = new MessageAdapter(R.layout.message_item, zMessageBean.getData());

                        // The same list is passed in the constructor and again through setNewData.
                        messageAdapter.setNewData(zMessageBean.getData());
                        // The position indexes zMessageBean.getData(), the list the adapter shows,
                        // so the handler and the displayed rows refer to the same message.
                        messageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Only taps on the msgitem_rl child are handled; clicks on any
                                // other child id do nothing.
                                switch (view.getId()) {
                                    case R.id.msgitem_rl:
                                        // help opens Message_1Activity, rush_buy opens
                                        // Message_2Activity and activity opens Message_3Activity,
                                        // each receiving the type as the "msgType" extra. Any
                                        // other type opens nothing and is not marked read.
                                        if ("help".equals(zMessageBean.getData().get(position).getMsgType())) {
                                            intent = new Intent(MessageActivity.this, Message_1Activity.class);
                                            intent.putExtra("msgType", zMessageBean.getData().get(position).getMsgType());
                                            startActivity(intent);
                                            markMessageRead("help");
                                        }else if ("rush_buy".equals(zMessageBean.getData().get(position).getMsgType())) {
                                            intent = new Intent(MessageActivity.this, Message_2Activity.class);
                                            intent.putExtra("msgType", zMessageBean.getData().get(position).getMsgType());
                                            startActivity(intent);
                                            markMessageRead("rush_buy");
                                        } else if ("activity".equals(zMessageBean.getData().get(position).getMsgType())) {
                                            intent = new Intent(MessageActivity.this, Message_3Activity.class);
                                            intent.putExtra("msgType", zMessageBean.getData().get(position).getMsgType());
                                            startActivity(intent);
                                            markMessageRead("activity");
                                        }
                                        break;
                                }
                            }
                        });
                        // The layout manager and adapter are attached only here, after a
                        // successful response.
                        messageRv.setLayoutManager(new LinearLayoutManager(MessageActivity.this));
                        messageRv.setAdapter(messageAdapter);
                    }
                });
    }

    /**
     * POSTs the message type to mark that type read for this user, using the same authorization
     * header as loadMessages. The response is only logged and the shown list is not reloaded.
     */
    private void markMessageRead(String msgType) {
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/system/MsgReaded/" + userid)
                .addHeader("Authorization", token_type + token)
                .addParams("msgType", msgType)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("tagcon", response);
                    }
                });
    }

    /**
     * The back image closes this screen.
     */
    @OnClick(R.id.message_goback)
    public void onViewClicked() {
        finish();
    }
}
