/*
 * Shows a greeting with the name passed in the intent, today's date, and the user's progress
 * toward the server's condition for applying as a distributor. onCreate reads the stored id and
 * token values and sends a GET to /apply/{id}/agent/condition. On a 200 reply it parses the body
 * into Fxsrkcx. The agentCondition value then picks one panel: "goods" reveals a row that opens
 * DetailsActivity for the main goods id. "count" and "amount" reveal a row showing the amount
 * done, the amount remaining and the target.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Fxsrkcx;
import com.example.baiqiujie.baiqiujie.main.DetailsActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class JjFxsActivity extends AppCompatActivity {

    @BindView(R.id.jjfxs_goback)
    ImageView jjfxsGoback;
    @BindView(R.id.jjfxs_toolbar)
    Toolbar jjfxsToolbar;
    @BindView(R.id.jjfxs_tv1)
    TextView jjfxsTv1;
    @BindView(R.id.jjfxs_tv2)
    TextView jjfxsTv2;
    @BindView(R.id.jjfxs_tv3)
    TextView jjfxsTv3;
    @BindView(R.id.jjfxs_rl1)
    AutoRelativeLayout jjfxsRl1;
    @BindView(R.id.jjfxs_xian)
    TextView jjfxsXian;
    @BindView(R.id.jjfxs_tv4)
    TextView jjfxsTv4;
    @BindView(R.id.jjfxs_tv5)
    TextView jjfxsTv5;
    @BindView(R.id.jjfxs_xian2)
    TextView jjfxsXian2;
    @BindView(R.id.jjfxs_tv6)
    TextView jjfxsTv6;
    @BindView(R.id.jjfxs_tv7)
    TextView jjfxsTv7;
    @BindView(R.id.jjfxs_xian3)
    TextView jjfxsXian3;
    @BindView(R.id.jjfxs_tv8)
    TextView jjfxsTv8;
    @BindView(R.id.jjfxs_rl2)
    AutoRelativeLayout jjfxsRl2;
    @BindView(R.id.jjfxs_xian4)
    TextView jjfxsXian4;
    @BindView(R.id.jjfxs_time)
    TextView jjfxsTime;
    private Context context = this;
    private String name;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jj_fxs);
        ButterKnife.bind(this);
        // If the caller passed no name extra, this is null and the greeting shows the text "null".
        name = getIntent().getStringExtra("name");
        jjfxsTv1.setText("亲爱的," + name);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        Date date = new Date(System.currentTimeMillis());
        // Formats the current date with the default time zone as a four-digit year, a two-digit
        // month and a two-digit day, each followed by its Chinese unit character.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月dd日");
        jjfxsTime.setText(sdf1.format(date));
        // With an empty stored id the path becomes "/apply//agent/condition". The header value
        // joins token_type and token with nothing between them. The tag lets OkGo cancel the
        // request by this activity.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent/condition")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only status 200 is handled; any other reply leaves both rows in their
                        // layout state.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            Fxsrkcx fxsrkcx = gson.fromJson(response.body(), Fxsrkcx.class);
                            // Gson leaves absent fields null, so a body without data or
                            // agentCondition makes this chain throw. Any condition other than the
                            // three tested leaves both rows unchanged.
                            if (fxsrkcx.getData().getAgentCondition().equals("goods")) {
                                // The listener is set before the row is shown. Finishing after
                                // starting DetailsActivity means back from details skips this
                                // screen.
                                jjfxsRl1.setOnClickListener(v -> {
                                    intent = new Intent(context, DetailsActivity.class);
                                    intent.putExtra("goods_id", fxsrkcx.getData().getMainGoodsId());
                                    startActivity(intent);
                                    finish();
                                });
                                jjfxsRl1.setVisibility(View.VISIBLE);

                            } else if (fxsrkcx.getData().getAgentCondition().equals("count")) {
                                jjfxsRl2.setVisibility(View.VISIBLE);
                                jjfxsTv4.setText("已消费(次)");
                                // The empty-string prefix turns the number into text, because
                                // setText with an int would treat it as a resource id.
                                jjfxsTv5.setText("" + fxsrkcx.getData().getCount());
                                jjfxsTv6.setText("还需消费(次)");
                                // Remaining equals target minus done: a target of 10 and a count
                                // of 3 shows 7. A count above the target shows a negative number.
                                jjfxsTv7.setText("" + (fxsrkcx.getData().getCountTarget() - fxsrkcx.getData().getCount()));
                                jjfxsTv8.setText("消费满" + fxsrkcx.getData().getCountTarget() + "次才可申请成为分销商哦！\n加油！快去商城逛逛吧！");

                            } else if (fxsrkcx.getData().getAgentCondition().equals("amount")) {
                                jjfxsRl2.setVisibility(View.VISIBLE);
                                jjfxsTv4.setText("已消费(元)");
                                jjfxsTv5.setText("" + fxsrkcx.getData().getAmount());
                                jjfxsTv6.setText("还需消费(元)");
                                // Computed the same way as the count case, for example a target of
                                // 500 and 120 spent shows 380, formatted by the getters' numeric
                                // types.
                                jjfxsTv7.setText("" + (fxsrkcx.getData().getAmountTarget() - fxsrkcx.getData().getAmount()));
                                jjfxsTv8.setText("消费满" + fxsrkcx.getData().getAmountTarget() + "元才可申请成为分销商哦！\n加油！快去商城逛逛吧！");
                            }
                        }
                    }
                });
    }

    @OnClick(R.id.jjfxs_goback)
    public void onViewClicked(View view) {
        // Only the back image is bound to this handler, so a single case covers it.
        switch (view.getId()) {
            case R.id.jjfxs_goback:
                this.finish();
                break;
        }
    }
}
