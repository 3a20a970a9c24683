/*
 * Shows the current state of the user's agent application and offers to cancel it, edit it, or
 * start a new one. onCreate binds the views, reads id, token and token_type from the "baiqiujie"
 * preferences, then calls gi() to fetch the process status. The status "applying" fills two
 * timeline rows and wires the cancel and edit buttons through gixiugai(). The status "failed"
 * fills three rows and shows a button that returns to SqFxsActivity. Cancel sends a PUT from
 * gidelete(), and edit loads the stored application to open SqFxs2Activity. Every request is
 * tagged with this activity and cancelled in onDestroy().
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

import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.CxFxsLcBean;
import com.example.baiqiujie.baiqiujie.bean.PutXgFxsBean;
import com.example.baiqiujie.baiqiujie.bean.SqFxsxxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import okhttp3.RequestBody;

public class SqFxs3Activity extends AppCompatActivity {

    @BindView(R.id.fxssq3_goback)
    ImageView fxssq3Goback;
    @BindView(R.id.fxssq3_toolbar)
    Toolbar fxssq3Toolbar;
    @BindView(R.id.fxssq3_wyimg1)
    ImageView fxssq3Wyimg1;
    @BindView(R.id.fxssq3_wyrl1)
    AutoRelativeLayout fxssq3Wyrl1;
    @BindView(R.id.fxssq3_tv11)
    TextView fxssq3Tv11;
    @BindView(R.id.fxssq3_tv12)
    TextView fxssq3Tv12;
    @BindView(R.id.fxssq3_tabrl1)
    AutoRelativeLayout fxssq3Tabrl1;
    @BindView(R.id.fxssq3_wyimg2)
    ImageView fxssq3Wyimg2;
    @BindView(R.id.fxssq3_wyrl2)
    AutoRelativeLayout fxssq3Wyrl2;
    @BindView(R.id.fxssq3_tv21)
    TextView fxssq3Tv21;
    @BindView(R.id.fxssq3_tv22)
    TextView fxssq3Tv22;
    @BindView(R.id.fxssq3_tabrl2)
    AutoRelativeLayout fxssq3Tabrl2;
    @BindView(R.id.fxssq3_wyimg3)
    ImageView fxssq3Wyimg3;
    @BindView(R.id.fxssq3_wyrl3)
    AutoRelativeLayout fxssq3Wyrl3;
    @BindView(R.id.fxssq3_tv31)
    TextView fxssq3Tv31;
    @BindView(R.id.fxssq3_tv32)
    TextView fxssq3Tv32;
    @BindView(R.id.fxssq3_tabrl3)
    AutoRelativeLayout fxssq3Tabrl3;
    @BindView(R.id.fxssq3_wyimg4)
    ImageView fxssq3Wyimg4;
    @BindView(R.id.fxssq3_wyrl4)
    AutoRelativeLayout fxssq3Wyrl4;
    @BindView(R.id.fxssq3_wyxian1)
    TextView fxssq3Wyxian1;
    @BindView(R.id.fxssq3_wyxian2)
    TextView fxssq3Wyxian2;
    @BindView(R.id.fxssq3_wyxian3)
    TextView fxssq3Wyxian3;
    @BindView(R.id.fxssq3_wyxian4)
    TextView fxssq3Wyxian4;
    @BindView(R.id.fxssq3_btn1)
    Button fxssq3Btn1;
    @BindView(R.id.fxssq3_btn2)
    Button fxssq3Btn2;
    @BindView(R.id.fxssq3_btn3)
    Button fxssq3Btn3;
    @BindView(R.id.fxssq3_btnrl)
    AutoLinearLayout fxssq3Btnrl;
    @BindView(R.id.fxssq3_wyimg5)
    ImageView fxssq3Wyimg5;
    @BindView(R.id.fxssq3_wyimg6)
    ImageView fxssq3Wyimg6;
    @BindView(R.id.fxssq3_wyxian5)
    TextView fxssq3Wyxian5;

/**
 * Aliases the activity so callbacks and lambdas can build intents, toasts and the preferences
 * helper without qualifying this.
 */
private Context context=this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * These three values are read once in onCreate and are empty strings when the preference is
     * absent.
     */
    private String userid;
    private String token;
    private String token_type;
    /**
     * Shared by every navigation path; each path assigns a fresh Intent before starting it.
     */
    private Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs3);
        // Must follow setContentView so the annotated ids exist in the inflated layout.
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
       // Runs only after userid and the token pair are loaded, because both the URL and the header
       // use them.
       gi();
    }

    private void gi() {
        // The header value is token_type followed directly by token, with nothing inserted between
        // them here.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent/process")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 200 updates the screen; any other code leaves the layout as
                        // inflated.
                        if (response.code() == 200) {
                            CxFxsLcBean cxFxsLcBean = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                                    .fromJson(response.body(), CxFxsLcBean.class);

                            // Statuses other than "applying" and "failed" change nothing on
                            // screen.
                            if (cxFxsLcBean.getData().getStatus().equals("applying")) {
                                // Newest step first: row 1 reads "system is reviewing" and row 2
                                // reads "application submitted", both stamped with applyTime.
                                fxssq3Tv11.setText("系统正在审核");
                                fxssq3Tv12.setText(cxFxsLcBean.getData().getApplyTime());
                                fxssq3Tv21.setText("申请资料已提交");
                                fxssq3Tv22.setText(cxFxsLcBean.getData().getApplyTime());
                                fxssq3Wyrl4.setVisibility(View.GONE);
                                // An alpha of 0 hides the third connector but keeps its space,
                                // unlike GONE, which would collapse the timeline.
                                fxssq3Wyxian3.setAlpha(0f);
                                fxssq3Btnrl.setVisibility(View.VISIBLE);
                                // The cancel and edit buttons get their actions only in this
                                // state, each carrying the applyId from this response.
                                gixiugai(cxFxsLcBean.getData().getApplyId());
                            } else if (cxFxsLcBean.getData().getStatus().equals("failed")){
                                // For a failed application, row 1 shows the rejection reason with
                                // failedTime, and rows 2 and 3 repeat the review and submit steps
                                // with applyTime.
                                fxssq3Tv11.setText("审核失败，拒绝原因:"+cxFxsLcBean.getData().getReason());
                                fxssq3Tv12.setText(cxFxsLcBean.getData().getFailedTime());
                                fxssq3Tv21.setText("系统正在审核");
                                fxssq3Tv22.setText(cxFxsLcBean.getData().getApplyTime());
                                fxssq3Tv31.setText("申请资料已提交");
                                fxssq3Tv32.setText(cxFxsLcBean.getData().getApplyTime());
                                fxssq3Btn3.setVisibility(View.VISIBLE);
                                // Opens the first application screen and finishes this one, so
                                // Back does not return to the failed status.
                                fxssq3Btn3.setOnClickListener(view -> {
                                    intent = new Intent(context, SqFxsActivity.class);
                                    startActivity(intent);
                                    finish();
                                });
                            }
                        }
                    }

                    // Errors only reach the base callback, so the user sees no message and the
                    // views keep their inflated content.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Installs click actions that capture applyid, so later clicks act on the application shown
     * when the status was loaded.
     */
    private void gixiugai(final String applyid) {
        fxssq3Btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gidelete(applyid);
            }
        });
        fxssq3Btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit first fetches the saved application, because the next screen needs its
                // ID-card image URLs.
                OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent")
                        .tag(SqFxs3Activity.this)
                        .headers(StringUtils.head, token_type + token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    SqFxsxxBean sqFxsxxBean = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create()
                                            .fromJson(response.body(),SqFxsxxBean.class);
                                    intent = new Intent(context, SqFxs2Activity.class);
                                    // Takes entries 0 and 1 of getIdCardPic, so the response is
                                    // expected to hold at least two images.
                                    intent.putExtra("url1",sqFxsxxBean.getData().getIdCardPic().get(0));
                                    intent.putExtra("url2",sqFxsxxBean.getData().getIdCardPic().get(1));
                                    // type "1" and applyId go to SqFxs2Activity as extras together
                                    // with the two image URLs.
                                    intent.putExtra("type","1");
                                    intent.putExtra("applyId",applyid);
                                    startActivity(intent);
                                    finish();
                                }
                             }
                        });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity, including the edit request tagged with
        // SqFxs3Activity.this, so no callback touches views after destruction.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Only the back arrow is routed through this annotated handler; the three action buttons get
     * their listeners in code.
     */
    @OnClick(R.id.fxssq3_goback)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq3_goback:
                finish();
                break;
        }
    }

    /**
     * Sends the applyId as a JSON body in a PUT to the cancel endpoint for the current user.
     */
    private void gidelete(String applyid) {
        PutXgFxsBean putXgFxsBean = new PutXgFxsBean();
        putXgFxsBean.setApplyId(applyid);
        // isSpliceUrl(true) makes OkGo also append any query parameters to the URL, even though a
        // body is sent.
        OkGo.<String>put(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent/cancel")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putXgFxsBean)))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // On 200 a success toast appears and the screen closes; any other result
                        // leaves the screen open with no feedback.
                        if (response.code()==200){
                            Toast.makeText(context,"取消申请分销商成功",Toast.LENGTH_SHORT).show();
                            finish();
                        }

                    }
                });
    }
}
