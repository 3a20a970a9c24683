/*
 * Shows delivery information for one order. onCreate binds the views, reads the user id and token
 * from stored preferences, takes the order id from the launching intent, and requests the delivery
 * record from the server. The response is parsed with Gson into a WuLiuBean whose express name,
 * send code and post-out time fill three text views. A long press on the send code copies it to
 * the clipboard, and the back arrow closes the screen.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.example.baiqiujie.baiqiujie.bean.WuLiuBean;
import com.google.gson.GsonBuilder;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class WuLiuActivity extends AppCompatActivity {
    @BindView(R.id.wuliu_goback)
    ImageView wuliuGoback;
    @BindView(R.id.wuliu_toolbar)
    Toolbar wuliuToolbar;
    @BindView(R.id.wuliu_img)
    CircleImageView wuliuImg;
    @BindView(R.id.wuliu_tv1)
    TextView wuliuTv1;
    @BindView(R.id.wuliu_tv3)
    TextView wuliuTv3;
    @BindView(R.id.wuliu_wytv)
    TextView wuliuWytv;
    @BindView(R.id.wuliu_wytv2)
    TextView wuliuWytv2;
    @BindView(R.id.wuliu_time)
    TextView wuliuTime;
    @BindView(R.id.wuliu_time2)
    TextView wuliuTime2;

    /**
     * Set from the intent extra "orderId" in onCreate, and null when the launcher did not supply
     * that extra.
     */
    String orderId;

    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * user_id, token and token_type are read once in onCreate from the "baiqiujie" preferences,
     * and each is an empty string when its key was never saved.
     */
    private String user_id;
    private String token;
    private String token_type;
    private String kd_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_liu);
        // bind must follow setContentView because it looks views up in the window's content.
        // Swapping the two makes the required lookups throw.
        ButterKnife.bind(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        user_id = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        orderId = getIntent().getStringExtra("orderId");

        // The user id is placed in the path: for user 42 the url is the prefix plus
        // "/system/42/deliveryInfo", and an empty id gives "/system//deliveryInfo". token_type and
        // token are joined with no separator, so any space between them must already be part of
        // the stored token_type.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/system/" + user_id+"/deliveryInfo")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("orderId",orderId)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is logged and reported to the user; the views keep whatever
                        // text the layout gave them.
                        Toast.makeText(context, "获取物流信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        Log.d("wuliu", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("wuliu",response);
                        // A new Gson is built for each response with the project's adapter factory
                        // registered. Every value shown below is read from the bean's data object.
                        final WuLiuBean wuLiuBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response, WuLiuBean.class);
                        kd_name = wuLiuBean.getData().getExpressName();
                        wuliuTv1.setText(wuLiuBean.getData().getExpressName());
                        // The label text is prefixed to the send code for display only. The
                        // clipboard copy below uses the bare code.
                        wuliuTv3.setText("快递单号："+wuLiuBean.getData().getSendCode());
                        // Long press copies the tracking number to the clipboard
                        wuliuTv3.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                // The bean was captured as a final local, so a long press copies
                                // the send code from this same response.
                                cmb.setPrimaryClip(ClipData.newPlainText("Label", wuLiuBean.getData().getSendCode()));
                                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
                                // Returning false leaves the long press unconsumed, so any other
                                // long-press handling on the view still runs after the copy.
                                return false;
                            }
                        });


                        wuliuTime2.setText(wuLiuBean.getData().getPostoutTime());
                    }
                });



    }

    @OnClick(R.id.wuliu_goback)
    public void onViewClicked() {
        // finish closes this screen and returns to the activity below it in the back stack.
        finish();
    }
}
