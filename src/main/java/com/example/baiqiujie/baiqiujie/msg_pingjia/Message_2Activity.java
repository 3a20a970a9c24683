/*
 * Shows the messages of one type for the signed-in user, puts the total in the title, and lets the
 * user clear them. Credentials come from the "baiqiujie" preferences and msgType from the intent,
 * as in Message_1Activity. loadMessages does an authorised GET and rebuilds the list.
 * clearMessages posts a clear for the same user and type and, on success, calls loadMessages
 * again, so the title and list show the server's state after the clear. Both toolbar buttons share
 * onViewClicked, which tells them apart by view ID.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.MessageAdapter2;
import com.example.baiqiujie.baiqiujie.bean.LittleMsgBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Message_2Activity extends AppCompatActivity {

    @BindView(R.id.message2_goback)
    ImageView message2Goback;
    @BindView(R.id.message2_toolbartv)
    TextView message2Toolbartv;
    @BindView(R.id.message2_toolbarclear)
    TextView message2Toolbarclear;
    /**
     * This field is bound to message1_toolbar, so activity_message_2 must contain a view with that
     * ID or binding fails.
     */
    @BindView(R.id.message1_toolbar)
    Toolbar message1Toolbar;
    @BindView(R.id.message2_rv)
    RecyclerView message2Rv;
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
        setContentView(R.layout.activity_message_2);
        ButterKnife.bind(this);

        sharedPreferencesHelper =
                new SharedPreferencesHelper(context, "baiqiujie");
        // Empty strings are passed as defaults for values that have not been saved.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        intent2 = getIntent();
        msgType = intent2.getStringExtra("msgType");

        loadMessages();

    }

    /**
     * Same request as in Message_1Activity: the user id goes in the path, msgType is a query
     * parameter, and token_type and token are joined without a separator in the Authorization
     * header.
     */
    private void loadMessages() {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/system/MsgSecond/" + userid)
                .addHeader("Authorization", token_type + token)
                .addParams("msgType", msgType)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed load is only logged; the title and list keep what they showed
                        // before.
                        Log.d("tagcon", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String jiekou, int id) {
                        Log.d("tagcon", jiekou);

                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();

                        LittleMsgBean dataBeans = gson.fromJson(jiekou, LittleMsgBean.class);
                        // Without a data object there is no total or rows, so the reply is ignored
                        // rather than failing on them.
                        if (dataBeans == null || dataBeans.getData() == null) {
                            return;
                        }
                        // The title shows the server's total for this type; for example, a total
                        // of 5 gives 消息(5).
                        message2Toolbartv.setText("消息(" + dataBeans.getData().getTotal() + ")");

                        // Each reply replaces the adapter, so a reload after clearing shows only
                        // what the server still returns.
                        MessageAdapter2 adapter2 = new MessageAdapter2(R.layout.msgitem2, dataBeans.getData().getRows());
                        message2Rv.setLayoutManager(new LinearLayoutManager(context));
                        message2Rv.setAdapter(adapter2);

                    }
                });
    }

    @OnClick({R.id.message2_goback, R.id.message2_toolbarclear})
    public void onViewClicked(View view) {
        // Both bound views call this method with the clicked view, so its ID decides between
        // closing the screen and clearing the messages.
        switch (view.getId()) {
            case R.id.message2_goback:
                finish();
                break;
            case R.id.message2_toolbarclear:
                clearMessages();
                break;
        }
    }

    /**
     * Posts the clear for the current user and msgType with the same credentials as the load;
     * there is no confirmation step before it is sent.
     */
    private void clearMessages() {
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui + "/system/clearMsgByType/" + userid)
                .addHeader("Authorization", token_type + token)
                .addParams("msgType", msgType)
                .build()
                .execute(new GaiUitls.MyStringCallback() {

                    @Override
                    public void onResponse(String s, int i) {
                        // Reloading updates both the list and the total in the title from the
                        // server after the clear.
                        loadMessages();
                        Toast.makeText(context,"清空消息成功",Toast.LENGTH_LONG).show();
                    }

                    // A failed clear shows a toast and the list stays as it was.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Toast.makeText(context,"清空消息失败",Toast.LENGTH_LONG).show();
                    }
                });

    }

}
