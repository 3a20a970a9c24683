/*
 * Shows an agent's dashboard and lets the agent edit monthly and yearly sales targets. onCreate
 * binds the views and reads the user id, token and token type from the "baiqiujie" shared
 * preferences. Each onResume calls loadAgentInfo, which starts two independent GETs: the agent
 * profile and the comment list. When the profile response arrives it starts loadSalesTarget; that
 * response sets up the target-edit click handlers and may show a fireworks overlay and send a
 * PATCH. showTargetEditPopup dims the window through backgroundAlpha while the edit popup is open,
 * and onDestroy cancels every OkGo request tagged with this activity.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.InSideBean;
import com.example.baiqiujie.baiqiujie.bean.InSideKfBean;
import com.example.baiqiujie.baiqiujie.bean.InSideXsmbBean;
import com.example.baiqiujie.baiqiujie.bean.InSideyanhuaBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * Every request in this screen reads userid, token and token_type, so onCreate must have loaded
 * them before onResume starts any loading.
 */
public class InSideActivity extends AppCompatActivity {

    /**
     * Views are injected by ButterKnife.bind in onCreate, so none of these fields can be used
     * before that call.
     */
    @BindView(R.id.inside_goback)
    ImageView insideGoback;
    @BindView(R.id.inside_name)
    TextView insideName;
    @BindView(R.id.inside_headimg)
    CircleImageView insideHeadimg;
    @BindView(R.id.inside_yqm)
    TextView insideYqm;
    @BindView(R.id.inside_tjr)
    TextView insideTjr;
    @BindView(R.id.inside_dengji)
    TextView insideDengji;
    @BindView(R.id.inside_wyimg)
    ImageView insideWyimg;
    @BindView(R.id.inside_ketixianyuan)
    TextView insideKetixianyuan;
    @BindView(R.id.inside_tixianyuan)
    TextView insideTixianyuan;
    @BindView(R.id.inside_xsddb)
    TextView insideXsddb;
    @BindView(R.id.inside_txmxb)
    TextView insideTxmxb;
    @BindView(R.id.inside_wdtdr)
    TextView insideWdtdr;
    @BindView(R.id.inside_fxtcy)
    TextView insideFxtcy;
    /**
     * These five star slots show the honor tier that loadAgentInfo works out from the honor score.
     */
    @BindView(R.id.inside_starlow1)
    ImageView insideStarlow1;
    @BindView(R.id.inside_starlow2)
    ImageView insideStarlow2;
    @BindView(R.id.inside_starlow3)
    ImageView insideStarlow3;
    @BindView(R.id.inside_starlow4)
    ImageView insideStarlow4;
    @BindView(R.id.inside_starlow5)
    ImageView insideStarlow5;
    @BindView(R.id.inside_ktx)
    AutoRelativeLayout insideKtx;
    /**
     * These four rating bars and the four count texts that follow show the same four service
     * scores: reply speed, question handling, manner and return visit.
     */
    @BindView(R.id.insidepj_star1)
    RatingBars insidepjStar1;
    @BindView(R.id.insidepj_star2)
    RatingBars insidepjStar2;
    @BindView(R.id.insidepj_star3)
    RatingBars insidepjStar3;
    @BindView(R.id.insidepj_star4)
    RatingBars insidepjStar4;
    @BindView(R.id.insidepj_count1)
    TextView insidepjCount1;
    @BindView(R.id.insidepj_count2)
    TextView insidepjCount2;
    @BindView(R.id.insidepj_count3)
    TextView insidepjCount3;
    @BindView(R.id.insidepj_count4)
    TextView insidepjCount4;
    @BindView(R.id.insidepj_allpj)
    TextView insidepjAllpj;
    @BindView(R.id.insidepj_mypj)
    TextView insidepjMypj;
    /**
     * These are the sales-target texts. Texts 1, 4, 5 and 8 show the values, and texts 2 and 6 act
     * as the edit buttons.
     */
    @BindView(R.id.inside_xsmb_img)
    ImageView insideXsmbImg;
    @BindView(R.id.inside_xsmb_wytv1)
    TextView insideXsmbWytv1;
    @BindView(R.id.inside_xsmb_wytv2)
    TextView insideXsmbWytv2;
    @BindView(R.id.inside_xsmb_wytv3)
    TextView insideXsmbWytv3;
    @BindView(R.id.inside_xsmb_wytv4)
    TextView insideXsmbWytv4;
    @BindView(R.id.inside_xsmb_wytv5)
    TextView insideXsmbWytv5;
    @BindView(R.id.inside_xsmb_wytv6)
    TextView insideXsmbWytv6;
    @BindView(R.id.inside_xsmb_wytv7)
    TextView insideXsmbWytv7;
    @BindView(R.id.inside_xsmb_wytv8)
    TextView insideXsmbWytv8;
    @BindView(R.id.inside_xsmb_wyxian1)
    TextView insideXsmbWyxian1;
    @BindView(R.id.inside_xsmb_wyxian2)
    TextView insideXsmbWyxian2;
    @BindView(R.id.inside_xsmb_wyxian3)
    TextView insideXsmbWyxian3;
    @BindView(R.id.inside_tabimg1)
    ImageView insideTabimg1;
    @BindView(R.id.inside_tabrl1)
    AutoRelativeLayout insideTabrl1;
    @BindView(R.id.inside_tabimg2)
    ImageView insideTabimg2;
    @BindView(R.id.inside_tabrl2)
    AutoRelativeLayout insideTabrl2;
    @BindView(R.id.inside_tabimg3)
    ImageView insideTabimg3;
    @BindView(R.id.inside_tabrl3)
    AutoRelativeLayout insideTabrl3;
    @BindView(R.id.inside_tabimg4)
    ImageView insideTabimg4;
    @BindView(R.id.inside_tabrl4)
    AutoRelativeLayout insideTabrl4;
    @BindView(R.id.inside_toolbar)
    Toolbar insideToolbar;
    @BindView(R.id.inside_wytx)
    ImageView insideWytx;
    @BindView(R.id.insidepj_wytv1)
    TextView insidepjWytv1;
    @BindView(R.id.insidepj_wytv2)
    TextView insidepjWytv2;
    @BindView(R.id.insidepj_wytv3)
    TextView insidepjWytv3;
    @BindView(R.id.insidepj_wytv4)
    TextView insidepjWytv4;
    @BindView(R.id.insidepj_wyrl)
    AutoRelativeLayout insidepjWyrl;
    @BindView(R.id.insidepj_wyrl2)
    AutoRelativeLayout insidepjWyrl2;
    @BindView(R.id.insidepj_wyrl3)
    AutoRelativeLayout insidepjWyrl3;
    @BindView(R.id.insidepj_wyrl4)
    AutoRelativeLayout insidepjWyrl4;
    @BindView(R.id.insidepj_headicon)
    CircleImageView insidepjHeadicon;
    @BindView(R.id.insidepj_pinglun)
    TextView insidepjPinglun;
    @BindView(R.id.insidepj_pj)
    AutoRelativeLayout insidepjPj;
    /**
     * This overlay shows the fireworks GIF when a sales target's fireworks flag is set, and
     * tapping it hides it again.
     */
    @BindView(R.id.inside_gif)
    ImageView insideGif;
    @BindView(R.id.inside_wytv1)
    TextView insideWytv1;
    @BindView(R.id.inside_wytvxian)
    TextView insideWytvxian;
    @BindView(R.id.inside_wytv2)
    TextView insideWytv2;
    @BindView(R.id.inside_wytv3)
    TextView insideWytv3;
    @BindView(R.id.inside_wytv4)
    TextView insideWytv4;
    @BindView(R.id.inside_wytv5)
    TextView insideWytv5;
    @BindView(R.id.inside_wytv6)
    TextView insideWytv6;
    @BindView(R.id.inside_wytv7)
    TextView insideWytv7;

    /**
     * Holds the activity itself, so Glide, toasts, inflation and Intents can use it inside
     * anonymous callbacks without writing InSideActivity.this.
     */
    private Context context = this;
    /**
     * Reused for each navigation in onViewClicked, and overwritten on every click.
     */
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate. Every request sends token_type + token as one header value, joined
     * with no separator added here.
     */
    private String userid, token, token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_side);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // Missing preferences default to "". With no stored id the request URLs end in "/agent/"
        // or "/salestarget/".
        sharedPreferencesHelper = new SharedPreferencesHelper(context,"baiqiujie");
        userid = (String)sharedPreferencesHelper.getSharedPreference("id","");
        token = (String)sharedPreferencesHelper.getSharedPreference("token","");
        token_type = (String)sharedPreferencesHelper.getSharedPreference("token_type","");
    }

    @Override
    protected void onDestroy() {
        // Cancels only OkGo requests tagged with this activity: the sales-target GET, the
        // fireworks PATCH and the target PUT. The OkHttpUtils calls in loadAgentInfo carry no tag
        // and are not cancelled here.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    /**
     * Sends two GETs at the same time with no ordering between them, so either response can arrive
     * first. Each one fills its own views. onResume calls this method, so the data reloads
     * whenever the user returns from a child screen.
     */
    private void loadAgentInfo() {
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/agent/"+userid)
                .addHeader(StringUtils.head,token_type+token)
                .build().execute(new GaiUitls.MyStringCallback() {

            @Override
            public void onResponse(String response, int id) {
                Log.d("resinside",response);
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create();
                // The sales-target load starts here, before parsing, so it runs even if the
                // parsing or view updates below throw. It never runs if the profile request fails.
                loadSalesTarget();
                // Parsed with the custom type adapter factory. Every line below calls getData()
                // with no null check.
                InSideBean inSideBean = gson.fromJson(response, InSideBean.class);
                // The rating bars take floats. The count texts below show the same raw values
                // through string concatenation.
                insidepjStar1.setStar((float) inSideBean.getData().getReplySpeed());
                insidepjStar2.setStar((float) inSideBean.getData().getHandleQuestion());
                insidepjStar3.setStar((float) inSideBean.getData().getHandleManner());
                insidepjStar4.setStar((float) inSideBean.getData().getReturnVisit());
                insidepjCount1.setText(inSideBean.getData().getReplySpeed()+"");
                insidepjCount2.setText(inSideBean.getData().getHandleQuestion()+"");
                insidepjCount3.setText(inSideBean.getData().getHandleManner()+"");
                insidepjCount4.setText(inSideBean.getData().getReturnVisit()+"");
                insideName.setText(inSideBean.getData().getNickName());
                // A null referee shows the fixed label "总部" (headquarters). An empty string is not
                // null, so it is shown as is.
                if(inSideBean.getData().getReferees() != null) {
                    insideTjr.setText(inSideBean.getData().getReferees());
                }else {
                    insideTjr.setText("总部");
                }
                insideDengji.setText(inSideBean.getData().getLevel());
                Glide.with(context).load(inSideBean.getData().getHeadImage()).into(insideHeadimg);
                insideYqm.setText("我的邀请码："+inSideBean.getData().getInviteCode());
                insideTixianyuan.setText(inSideBean.getData().getWithdrawnTotal()+"");
                insideKetixianyuan.setText(inSideBean.getData().getCommissionTotal()+"");
                insideXsddb.setText(inSideBean.getData().getOrderNum()+"");
                insideTxmxb.setText(inSideBean.getData().getWithdrawalNum()+"");
                insideWdtdr.setText(inSideBean.getData().getMyTeamNum()+"");
                insideFxtcy.setText(inSideBean.getData().getDistributionTotal()+"");
                insidepjAllpj.setText(inSideBean.getData().getTotalScore()+"");
                insidepjMypj.setText(inSideBean.getData().getAverageScore()+"");
                // Picks one of 20 tiers: four icon families (starlow1 to starlow4), each filled
                // into 1 to 5 slots. For whole-number scores the bounds leave no gaps. Scores up
                // to 10 give 1 starlow1, 11–40 give 2, 41–90 give 3, 91–150 give 4 and 151–250
                // give 5. The next family starts again at one slot. For example, 300 falls in
                // 251–500, so only slot 1 gets starlow2. Negative scores land in the first branch.
                if(inSideBean.getData().getHonorScore()<11) {
                    // Only the slots named in the chosen branch are set. The rest keep the
                    // layout's image or one set on an earlier refresh, because nothing resets
                    // them.
                    insideStarlow1.setImageResource(R.drawable.starlow1);
                }else if(inSideBean.getData().getHonorScore() > 10&&inSideBean.getData().getHonorScore()<41){
                    insideStarlow1.setImageResource(R.drawable.starlow1);
                    insideStarlow2.setImageResource(R.drawable.starlow1);
                }else if(inSideBean.getData().getHonorScore() > 40&&inSideBean.getData().getHonorScore()<91){
                    insideStarlow1.setImageResource(R.drawable.starlow1);
                    insideStarlow2.setImageResource(R.drawable.starlow1);
                    insideStarlow3.setImageResource(R.drawable.starlow1);
                }else if(inSideBean.getData().getHonorScore() > 90&&inSideBean.getData().getHonorScore()<151){
                    insideStarlow1.setImageResource(R.drawable.starlow1);
                    insideStarlow2.setImageResource(R.drawable.starlow1);
                    insideStarlow3.setImageResource(R.drawable.starlow1);
                    insideStarlow4.setImageResource(R.drawable.starlow1);
                }else if(inSideBean.getData().getHonorScore() > 150&&inSideBean.getData().getHonorScore()<251){
                    insideStarlow1.setImageResource(R.drawable.starlow1);
                    insideStarlow2.setImageResource(R.drawable.starlow1);
                    insideStarlow3.setImageResource(R.drawable.starlow1);
                    insideStarlow4.setImageResource(R.drawable.starlow1);
                    insideStarlow5.setImageResource(R.drawable.starlow1);
                }else if(inSideBean.getData().getHonorScore() > 250&&inSideBean.getData().getHonorScore()<501){
                    // This is the first starlow2 tier. It fills only one slot even though the tier
                    // just below filled five starlow1 slots.
                    insideStarlow1.setImageResource(R.drawable.starlow2);
                }else if(inSideBean.getData().getHonorScore() > 500&&inSideBean.getData().getHonorScore()<1001){
                    insideStarlow1.setImageResource(R.drawable.starlow2);
                    insideStarlow2.setImageResource(R.drawable.starlow2);
                }else if(inSideBean.getData().getHonorScore() > 1000&&inSideBean.getData().getHonorScore()<2001){
                    insideStarlow1.setImageResource(R.drawable.starlow2);
                    insideStarlow2.setImageResource(R.drawable.starlow2);
                    insideStarlow3.setImageResource(R.drawable.starlow2);
                }else if(inSideBean.getData().getHonorScore() > 2000&&inSideBean.getData().getHonorScore()<5001){
                    insideStarlow1.setImageResource(R.drawable.starlow2);
                    insideStarlow2.setImageResource(R.drawable.starlow2);
                    insideStarlow3.setImageResource(R.drawable.starlow2);
                    insideStarlow4.setImageResource(R.drawable.starlow2);
                }else if(inSideBean.getData().getHonorScore() > 5000&&inSideBean.getData().getHonorScore()<10001){
                    insideStarlow1.setImageResource(R.drawable.starlow2);
                    insideStarlow2.setImageResource(R.drawable.starlow2);
                    insideStarlow3.setImageResource(R.drawable.starlow2);
                    insideStarlow4.setImageResource(R.drawable.starlow2);
                    insideStarlow5.setImageResource(R.drawable.starlow2);
                }else if(inSideBean.getData().getHonorScore() > 10000&&inSideBean.getData().getHonorScore()<20001){
                    // starlow3 tiers cover 10,001 to 500,000, again growing from one slot to five.
                    insideStarlow1.setImageResource(R.drawable.starlow3);
                }else if(inSideBean.getData().getHonorScore() > 20000&&inSideBean.getData().getHonorScore()<50001){
                    insideStarlow1.setImageResource(R.drawable.starlow3);
                    insideStarlow2.setImageResource(R.drawable.starlow3);
                }else if(inSideBean.getData().getHonorScore() > 50000&&inSideBean.getData().getHonorScore()<100001){
                    insideStarlow1.setImageResource(R.drawable.starlow3);
                    insideStarlow2.setImageResource(R.drawable.starlow3);
                    insideStarlow3.setImageResource(R.drawable.starlow3);
                }else if(inSideBean.getData().getHonorScore() > 100000&&inSideBean.getData().getHonorScore()<200001){
                    insideStarlow1.setImageResource(R.drawable.starlow3);
                    insideStarlow2.setImageResource(R.drawable.starlow3);
                    insideStarlow3.setImageResource(R.drawable.starlow3);
                    insideStarlow4.setImageResource(R.drawable.starlow3);
                }else if(inSideBean.getData().getHonorScore() > 200000&&inSideBean.getData().getHonorScore()<500001){
                    insideStarlow1.setImageResource(R.drawable.starlow3);
                    insideStarlow2.setImageResource(R.drawable.starlow3);
                    insideStarlow3.setImageResource(R.drawable.starlow3);
                    insideStarlow4.setImageResource(R.drawable.starlow3);
                    insideStarlow5.setImageResource(R.drawable.starlow3);
                }else if(inSideBean.getData().getHonorScore() > 500000&&inSideBean.getData().getHonorScore()<1000001){
                    // starlow4 tiers start above 500,000.
                    insideStarlow1.setImageResource(R.drawable.starlow4);
                }else if(inSideBean.getData().getHonorScore() > 1000000&&inSideBean.getData().getHonorScore()<2000001){
                    insideStarlow1.setImageResource(R.drawable.starlow4);
                    insideStarlow2.setImageResource(R.drawable.starlow4);
                }else if(inSideBean.getData().getHonorScore() > 2000000&&inSideBean.getData().getHonorScore()<5000001){
                    insideStarlow1.setImageResource(R.drawable.starlow4);
                    insideStarlow2.setImageResource(R.drawable.starlow4);
                    insideStarlow3.setImageResource(R.drawable.starlow4);
                }else if(inSideBean.getData().getHonorScore() > 5000000&&inSideBean.getData().getHonorScore()<10000001){
                    insideStarlow1.setImageResource(R.drawable.starlow4);
                    insideStarlow2.setImageResource(R.drawable.starlow4);
                    insideStarlow3.setImageResource(R.drawable.starlow4);
                    insideStarlow4.setImageResource(R.drawable.starlow4);
                }else if(inSideBean.getData().getHonorScore() > 10000000){
                    insideStarlow1.setImageResource(R.drawable.starlow4);
                    insideStarlow2.setImageResource(R.drawable.starlow4);
                    insideStarlow3.setImageResource(R.drawable.starlow4);
                    insideStarlow4.setImageResource(R.drawable.starlow4);
                    insideStarlow5.setImageResource(R.drawable.starlow4);
                }
            }

            // Left empty, so a failed profile load keeps whatever the views already show and never
            // starts loadSalesTarget.
            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
        // Only the first returned comment is shown, as a preview card that opens InSidePjActivity
        // when tapped.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/agent/"+userid+"/commentList")
                .addHeader(StringUtils.head,token_type+token)
                .build().execute(new GaiUitls.MyStringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("inside_res",String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("inside_res",response);
                 Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create();
                InSideKfBean inSideKfBean = gson.fromJson(response, InSideKfBean.class);
                List<InSideKfBean.DataBean.RowsBean> kfid=inSideKfBean.getData().getRows();
                // When IsEmpty reports no rows, the whole preview card is hidden. Otherwise the
                // card is made visible again, so a later refresh that gets rows brings it back.
                if(IsEmpty.isEmpty(kfid)) {
                    insidepjPj.setVisibility(View.GONE);
                }else {
                    insidepjPj.setVisibility(View.VISIBLE);
                    Glide.with(context).load(kfid.get(0).getAvatarImg()).into(insidepjHeadicon);
                    insidepjPinglun.setText(kfid.get(0).getContent());
                }
            }

        });

    }

    /**
     * Sent with OkGo and tagged with this activity, so onDestroy can cancel it. Anything other
     * than HTTP 200 is ignored, and so are failures, because only onSuccess is overridden.
     */
    private void loadSalesTarget() {
        OkGo.<String>get(StringUtils.jiekouqianzui+"/salestarget/"+userid)
                .tag(this)
                .headers(StringUtils.head,token_type+token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.code() == 200) {
                            Log.d("infinside",response.body());
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            InSideXsmbBean inSideXsmbBean = gson.fromJson(response.body(), InSideXsmbBean.class);

                            // Month and year targets and earnings are shown with a 元 suffix. The
                            // literal labels read "this month's target" and "this year's target".
                            insideXsmbWytv1.setText("本月目标："+inSideXsmbBean.getData().getMonthTarget()+"元");
                            insideXsmbWytv4.setText(inSideXsmbBean.getData().getMonthEarned()+"元");
                            insideXsmbWytv5.setText("今年目标："+inSideXsmbBean.getData().getYearTarget()+"元");
                            insideXsmbWytv8.setText(inSideXsmbBean.getData().getYearEarned()+"元");
                            // The edit listeners are replaced on every refresh. For the month, the
                            // server's boolean decides between opening the popup and showing a
                            // toast saying the target can no longer be changed.
                            if(inSideXsmbBean.getData().isMonthModify()) {
                                insideXsmbWytv2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showTargetEditPopup("month");
                                    }
                                });
                            }else {
                                insideXsmbWytv2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(context,"今月目标已无法更改",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            // The year target stays editable while the server count is at most 2.
                            // For example, a count of 2 opens the popup and a count of 3 shows the
                            // toast.
                            if(inSideXsmbBean.getData().getYearModify() <= 2){
                                insideXsmbWytv6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showTargetEditPopup("year");
                                    }
                                });
                            }else {
                                insideXsmbWytv6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Toast.makeText(context,"今年目标已无法更改",Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            // Either flag shows the fireworks. The type string tells the server
                            // which flag or flags were set.
                            if(inSideXsmbBean.getData().isMonthFireworksSatus() || inSideXsmbBean.getData().isYearFireworksSatus()) {
                                final InSideyanhuaBean inSideyanhuaBean = new InSideyanhuaBean();
                                String type = "";
                                // The outer condition means one of these three branches always
                                // matches, so the initial "" is always replaced. Month only gives
                                // "month", year only gives "year", and both give "all".
                                if(inSideXsmbBean.getData().isMonthFireworksSatus() && !inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "month";
                                }else if(!inSideXsmbBean.getData().isMonthFireworksSatus() && inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "year";
                                }else if(inSideXsmbBean.getData().isMonthFireworksSatus() && inSideXsmbBean.getData().isYearFireworksSatus()) {
                                    type = "all";
                                }
                                // The PATCH body uses target 0. Only the type carries information
                                // in this call.
                                inSideyanhuaBean.setTarget(0);
                                inSideyanhuaBean.setType(type);
                                // The GIF is shown at 0.8 opacity over the screen until the user
                                // taps it.
                                Glide.with(context).load(R.drawable.fangyanhua).into(insideGif);
                                insideGif.setAlpha((float) 0.8);
                                insideGif.setVisibility(View.VISIBLE);
                                insideGif.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        insideGif.setVisibility(View.GONE);
                                    }
                                });
                                // Sent with the same tag so onDestroy can cancel it.
                                // isSpliceUrl(true) makes OkGo add any query parameters to the URL
                                // even though a body is uploaded. The response is ignored.
                                OkGo.<String>patch(StringUtils.jiekouqianzui+"/salestarget/"+userid)
                                        .tag(InSideActivity.this)
                                        .isSpliceUrl(true)
                                        .headers(StringUtils.head,token_type+token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON
                                                ,new Gson().toJson(inSideyanhuaBean)))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {

                                            }
                                        });
                            }

                        }
                    }
                });
    }

    /**
     * type is sent as given, "month" or "year" from the listeners in loadSalesTarget. The window
     * is dimmed to 0.4 before the popup appears, and every way of closing it sets the window back
     * to 1.
     */
    private void showTargetEditPopup(final String type) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.sz_item, null);
        backgroundAlpha(0.4f);
        final EditText mztext = (EditText) contentView
                .findViewById(R.id.ppsz_edt);
        Button button1 = (Button) contentView.findViewById(R.id.ppsz_btn1);
        Button button2 = (Button) contentView.findViewById(R.id.ppsz_btn2);
        TextView wytv = (TextView) contentView.findViewById(R.id.ppsz_wytv);
        // Number input lets the user type digits only, so negative values cannot be entered. Empty
        // or very long input can still fail to parse below.
        mztext.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The last argument makes the popup focusable so the EditText can receive keyboard input.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background plus outside-touchable lets a tap outside the popup dismiss it. That
        // dismissal then goes through the dismiss listener below.
        popupWindow.setBackgroundDrawable(context.getResources()
                .getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // This is a new, unattached inflation of the activity layout, used only as the parent
        // argument for showAtLocation.
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.activity_in_side, null);
        wytv.setText("修改目标");
        mztext.setHint("请输入目标金额");
        // Cancel restores full opacity and closes without sending anything.
        button1.setOnClickListener(view -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Confirm builds the PUT body from type and the parsed amount.
        button2.setOnClickListener(v -> {
            final InSideyanhuaBean inSideyanhuaBean = new InSideyanhuaBean();
            inSideyanhuaBean.setType(type);
            // Ignore empty or out-of-range input instead of crashing
            try {
                inSideyanhuaBean.setTarget(Integer.parseInt(mztext.getText().toString()));
            } catch (NumberFormatException e) {
                // Returning here leaves the popup open and the window dimmed, and shows no
                // message. For example, "3000000000" exceeds Integer.MAX_VALUE and ends up here.
                return;
            }
            // Inside a lambda, this is the activity, so this PUT shares the tag that onDestroy
            // cancels. The target texts on screen are not refreshed after the PUT. They update on
            // the next onResume.
            OkGo.<String>put(StringUtils.jiekouqianzui+"/salestarget/"+userid)
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head,token_type+token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON
                            ,new Gson().toJson(inSideyanhuaBean)))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both outcomes close the popup and restore opacity, and only the
                            // toast differs. If the request fails, onSuccess is not called, so the
                            // popup stays open.
                            if(response.code() == 200) {
                                Toast.makeText(context, "修改成功",Toast.LENGTH_SHORT).show();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            }else {
                                Toast.makeText(context, "修改失败",Toast.LENGTH_SHORT).show();
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                            }
                        }
                    });


        });
        // Runs on every dismissal, including outside taps and the back key, so the dim never
        // outlives the popup.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Changes the alpha of the whole activity window, not just a scrim: 0.4 while the popup is
     * shown and 1 afterwards. FLAG_DIM_BEHIND is added on every call and never cleared here.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Runs after onCreate on first launch and again every time the screen returns to the
     * foreground, so all dashboard data is reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadAgentInfo();
    }

    /**
     * ButterKnife routes clicks on these seven ids here. The back arrow finishes the activity, and
     * each other id opens its own detail screen. Any id not listed in the annotation never reaches
     * this method.
     */
    @OnClick({R.id.inside_goback, R.id.inside_ktx, R.id.insidepj_pj,R.id.inside_tabrl1,R.id.inside_tabrl2,R.id.inside_tabrl3,R.id.inside_tabrl4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inside_goback:
                finish();
                break;
            case R.id.inside_ktx:
                intent = new Intent(context,Inside_TxActivity.class);
                startActivity(intent);
                break;
            case R.id.insidepj_pj:
                intent = new Intent(context,InSidePjActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl1:
                intent = new Intent(context,Inside_FxActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl2:
                intent = new Intent(context,Inside_TxmxActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl3:
                intent = new Intent(context,Inside_XsActivity.class);
                startActivity(intent);
                break;
            case R.id.inside_tabrl4:
                intent = new Intent(context,Inside_TeamActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

}
