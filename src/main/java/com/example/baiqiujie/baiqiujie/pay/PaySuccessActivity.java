/*
 * Shows the screen reached after a payment succeeds. When the "orderId" extra equals "tixian", it
 * instead shows a different title and message and hides both buttons. The first button opens
 * OrderActivity with type "2". The second registers this activity with EventBus, posts
 * Event_Easy(0) under the tag "my_tag", and then calls exit2 on the second ActivityManager list
 * that onCreate joined. onDestroy unregisters from the default EventBus.
 */
package com.example.baiqiujie.baiqiujie.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.my.OrderActivity;

import org.simple.eventbus.EventBus;

public class PaySuccessActivity extends AppCompatActivity {

    @BindView(R.id.paysc_goback)
    ImageView payscGoback;
    @BindView(R.id.paysc_toolbar)
    Toolbar payscToolbar;
    @BindView(R.id.paysc_img)
    ImageView payscImg;
    @BindView(R.id.paysc_t1)
    TextView payscT1;
    @BindView(R.id.paysc_t2)
    TextView payscT2;
    @BindView(R.id.paysc_t3)
    TextView payscT3;
    @BindView(R.id.paysc_btn1)
    Button payscBtn1;
    @BindView(R.id.paysc_btn2)
    Button payscBtn2;
    @BindView(R.id.paysc_title)
    TextView payscTitle;


    private String orderId, userid, token, token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Intent intent;
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(PaySuccessActivity.this);
        ActivityManager.getInstance2().addActivity2(this);

        sharedPreferencesHelper = new SharedPreferencesHelper(
                context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // The caller must supply "orderId", because equals is called on it directly; PayActivity
        // passes the paid order's id here.
        orderId = getIntent().getStringExtra("orderId");
        if (orderId.equals("tixian")){
            payscTitle.setText("提现申请");
            payscT1.setText("申请提现成功！");
            payscT2.setText("您已申请提现成功请等待审核打款哦~");
            payscT3.setText("");
            // GONE removes both buttons from the layout, so only the back arrow stays usable in
            // this variant.
            payscBtn1.setVisibility(View.GONE);
            payscBtn2.setVisibility(View.GONE);
        }


    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.paysc_goback, R.id.paysc_btn1, R.id.paysc_btn2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paysc_btn1:
                intent = new Intent(PaySuccessActivity.this, OrderActivity.class);
                // The "2" extra is read by OrderActivity.
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.paysc_btn2:
                // This is the only place the activity registers with EventBus; onDestroy
                // unregisters it.
                EventBus.getDefault().register(this);
                EventBus.getDefault().post(new Event_Easy(0), "my_tag");
                // Runs after the post, so subscribers get the event before exit2 acts on the
                // activities in the second list, including this one.
                ActivityManager.getInstance2().exit2();
                break;
            case R.id.paysc_goback:
                finish();
                break;
        }
    }
}
