/*
 * Handles WeChat's replies to this app. A successful authorization reply goes one of two ways. If
 * the withdrawal screen set ztype to "4", the code is passed to ReplacePhoneActivity as the new
 * withdrawal account. Otherwise the code is sent to the server's WeChat login. A logged-in member
 * gets its session stored and the app restarts at MainActivity. An unbound account is sent to bind
 * a phone. Each path ends by finishing this activity.
 */
package com.example.baiqiujie.baiqiujie.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.WxShareAndLoginUtils;
import com.example.baiqiujie.baiqiujie.bean.LoginBean;
import com.example.baiqiujie.baiqiujie.main.MainActivity;
import com.example.baiqiujie.baiqiujie.my.ReplacePhoneActivity;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.Date;

import okhttp3.Call;

/**
 * Receives WeChat's answer to a login request. With the authorization code the server logs in the member bound
 * to that WeChat account, or gives its openid and unionId, and a phone is bound to it (ReplacePhoneActivity "3").
 * Asked for by the withdrawal screen (ztype "4" in the prefs), the answer sets the withdrawal account instead.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Created with the app id so the intents WeChat sends to this activity can be parsed and
     * passed to onResp.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxShareAndLoginUtils.WECHAT_APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This activity may be reused for a later WeChat reply. Replacing the intent and handling
        // it again makes sure the new reply is processed.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        SharedPreferencesHelper prefs = new SharedPreferencesHelper(this, "baiqiujie");
        // The withdrawal case is checked first because it is the same kind of successful
        // authorization reply as a login and differs only by the stored ztype flag.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK && "4".equals(prefs.getSharedPreference("ztype", ""))) {
            // Asked by the withdrawal screen: the WeChat account becomes the withdrawal account (ReplacePhoneActivity "4").
            prefs.put("ztype", "");
            Intent intent = new Intent(this, ReplacePhoneActivity.class);
            intent.putExtra("ztype", "4");
            // "codeold" comes from the preferences, and the fresh authorization code goes out as
            // "wechatid".
            intent.putExtra("codeold", (String) prefs.getSharedPreference("codeold", ""));
            intent.putExtra("wechatid", ((SendAuth.Resp) resp).code);
            startActivity(intent);
            finish();
        } else if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            loginWithWechat(((SendAuth.Resp) resp).code);
        } else {
            // A cancelled or failed authorization also clears the withdrawal flag. Replies that
            // are not authorization replies leave it alone and only close this screen.
            if (resp instanceof SendAuth.Resp && "4".equals(prefs.getSharedPreference("ztype", ""))) {
                prefs.put("ztype", "");
            }
            finish();
        }
    }

    private void loginWithWechat(String code) {
        // Sends the push registration id and the one-time authorization code. The server either
        // logs the bound member in (code 0) or returns the openid and unionId for binding.
        OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/shm/wxlogin")
                .addParams("registrationId", JPushInterface.getRegistrationID(this))
                .addParams("code", code)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("login_log", String.valueOf(e.getMessage()));
                Toast.makeText(WXEntryActivity.this, "微信登录失败", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                LoginBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(response, LoginBean.class);
                if (bean.getCode() == 0) {
                    SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(WXEntryActivity.this, "baiqiujie");
                    // Stores the same session keys the other screens read: id, phone, token and
                    // token_type.
                    sharedPreferencesHelper.put("id", bean.getData().getUser().getId());
                    sharedPreferencesHelper.put("phone", bean.getData().getUser().getUserName());
                    sharedPreferencesHelper.put("token", bean.getData().getJwt().getAccess_token());
                    sharedPreferencesHelper.put("token_type", bean.getData().getJwt().getToken_type());
                    sharedPreferencesHelper.put("login_time", (int) new Date().getTime());
                    JPushInterface.setAlias(WXEntryActivity.this, (int) sharedPreferencesHelper.getSharedPreference("login_time", 0),
                            bean.getData().getUser().getId().replaceAll("-", "_"));
                    // Closes the activities tracked by ActivityManager before opening
                    // MainActivity, so the new session starts on a fresh main screen.
                    ActivityManager.getInstance().exit();
                    startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                } else {
                    Intent intent = new Intent(WXEntryActivity.this, ReplacePhoneActivity.class);
                    intent.putExtra("ztype", "3");
                    // The openid is passed as "codeold" to ReplacePhoneActivity in mode "3", which
                    // binds a phone to this WeChat account.
                    intent.putExtra("codeold", bean.getData().getOpenid());
                    intent.putExtra("unionId", bean.getData().getUnionId());
                    startActivity(intent);
                }
                finish();
            }
        });
    }
}
