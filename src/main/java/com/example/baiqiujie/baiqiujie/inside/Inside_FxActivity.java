/*
 * Shows the agent's commission figures and links to two further screens. onCreate binds the views,
 * registers the activity with the ActivityManager singleton and reads the user id and token from
 * preferences. It then makes a single request whose callback writes each figure into its TextView.
 * The figures are fetched only in onCreate, so coming back from the screens opened by the click
 * handler shows the same values.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideFxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class Inside_FxActivity extends AppCompatActivity {

    @BindView(R.id.fxside_goback)
    ImageView fxsideGoback;
    @BindView(R.id.fxside_toolbar)
    Toolbar fxsideToolbar;
    @BindView(R.id.fxside_kextc)
    TextView fxsideKextc;
    @BindView(R.id.fxside_ysqtc)
    TextView fxsideYsqtc;
    @BindView(R.id.fxside_ddktc)
    TextView fxsideDdktc;
    @BindView(R.id.fxside_wxtc)
    TextView fxsideWxtc;
    @BindView(R.id.fxside_cgtxtc)
    TextView fxsideCgtxtc;
    @BindView(R.id.fxside_dshtc)
    TextView fxsideDshtc;
    @BindView(R.id.fxside_rl1)
    AutoRelativeLayout fxsideRl1;
    @BindView(R.id.fxside_wjstc)
    TextView fxsideWjstc;
    @BindView(R.id.fxside_rl2)
    AutoRelativeLayout fxsideRl2;
    @BindView(R.id.fxside_ljtc)
    TextView fxsideLjtc;
    @BindView(R.id.fxside_rl3)
    AutoRelativeLayout fxsideRl3;
    @BindView(R.id.fxside_wytv1)
    TextView fxsideWytv1;
    @BindView(R.id.fxside_wytv2)
    TextView fxsideWytv2;
    @BindView(R.id.fxside_wytv3)
    TextView fxsideWytv3;
    @BindView(R.id.fxside_rl4)
    AutoRelativeLayout fxsideRl4;
    @BindView(R.id.fxside_wytv4)
    TextView fxsideWytv4;
    @BindView(R.id.fxside_wytv5)
    TextView fxsideWytv5;
    @BindView(R.id.fxside_txmx)
    TextView fxsideTxmx;
    @BindView(R.id.fxside_rl5)
    AutoLinearLayout fxsideRl5;
    @BindView(R.id.fxside_wytv6)
    TextView fxsideWytv6;
    @BindView(R.id.fxside_btn)
    Button fxsideBtn;


    /**
     * The activity itself, kept as a field so the anonymous callback and the click handler can use
     * it for toasts and intents.
     */
    private Context context = this;
    private Intent intent;

    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside__fx);
        ButterKnife.bind(this);
        // Adds this activity to the shared ActivityManager list right after its views are bound.
        ActivityManager.getInstance().addActivity(Inside_FxActivity.this);

        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        loadCommission();
    }

    /**
     * GET on the agent's commission path, authorised by the token type joined directly to the
     * token in the header named by StringUtils.head.
     */
    private void loadCommission() {
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/commission")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The adapter factory is registered so the response is parsed with the
                        // app's own Gson type handling.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        InSideFxBean bean = gson.fromJson(response, InSideFxBean.class);
                        // Seven of the amounts are shown with the 元 suffix; each comes from a
                        // separate getter on the parsed data.
                        fxsideKextc.setText(bean.getData().getCommissionTotal() + "元");
                        fxsideYsqtc.setText(bean.getData().getAppliedTotal() + "元");
                        fxsideDdktc.setText(bean.getData().getNopayTotal() + "元");
                        fxsideWxtc.setText(bean.getData().getNoneTotal() + "元");
                        fxsideCgtxtc.setText(bean.getData().getSuccessTotal() + "元");
                        fxsideDshtc.setText(bean.getData().getPendReceiptTotal() + "元");
                        fxsideWjstc.setText(bean.getData().getNosettleTotal() + "元");
                        // This one combines the commission total with the success total and is
                        // shown without the 元 suffix.
                        fxsideLjtc.setText((bean.getData().getCommissionTotal() + bean.getData().getSuccessTotal()) + "");
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown, so the TextViews keep whatever text the layout
                        // gave them.
                        Toast.makeText(context, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();

                    }
                });
    }


    /**
     * One handler for three views, dispatched on view ID: back closes this screen, and the other
     * two start a new activity each.
     */
    @OnClick({R.id.fxside_goback, R.id.fxside_txmx, R.id.fxside_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxside_goback:
                finish();
                break;
            case R.id.fxside_txmx:
                // The intent field is reused for both targets; this screen stays in the back stack
                // under the one that is opened.
                intent = new Intent(context, Inside_TxmxActivity.class);
                startActivity(intent);
                break;
            case R.id.fxside_btn:
                intent = new Intent(context, Inside_TxActivity.class);
                startActivity(intent);
                break;
        }
    }
}
