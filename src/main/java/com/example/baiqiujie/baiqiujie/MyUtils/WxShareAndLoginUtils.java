package com.example.baiqiujie.baiqiujie.MyUtils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareAndLoginUtils {
    /** The app's id at WeChat, as the other WeChat calls name it. */
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /** Asks the WeChat app to authorize; its answer comes back to wxapi.WXEntryActivity. */
    public static void WxLogin(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true);
        api.registerApp(WECHAT_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "app_wechat";
        api.sendReq(req);
    }
}
