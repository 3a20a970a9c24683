/*
 * Shows a centered popup describing the user's dedicated customer-service staff member: scores,
 * star ratings and avatar, plus buttons to open a chat, close, or request or cancel a staff
 * change. Callers pass the data through setContent before the popup is shown, because onCreate
 * reads those fields once to fill the views. onCreate also loads id and token values from the
 * "baiqiujie" preferences, which form the URL and Authorization header of the cancel request.
 * Depending on applyStatus, the change button opens KeFuPopup2 and closes this popup, or a cancel
 * button sends a DELETE and then switches the popup to the change state.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class KeFuPopup extends CenterPopupView implements OnChatActivityListener {
    private TextView textView,textView2,textView3,textView4,textView5,textView6;
    private CircleImageView circleImageView;
    private RatingBars ratingBars,ratingBars2,ratingBars3,ratingBars4;
    private String staffId, avatarUrl, applyStatus;
    private int inviteCode;
    private double replySpeed, returnVisit, averageScore, handleManner, handleQuestion, totalScore;
    private boolean sysStaff;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String id, token, token_type;

    public KeFuPopup(@NonNull Context context) {
        super(context);
    }


    /**
     * Only stores values; nothing is displayed until onCreate runs, so calling this after the
     * popup was created does not refresh the views.
     */
    public void setContent(String staffId, int inviteCode, String avatarUrl, double replySpeed, double returnVisit,
                           double averageScore, double handleManner, double handleQuestion,
                           double totalScore, String applyStatus, boolean sysStaff) {
        this.staffId = staffId;
        this.inviteCode = inviteCode;
        this.avatarUrl = avatarUrl;
        this.replySpeed = replySpeed;
        this.returnVisit = returnVisit;
        this.averageScore = averageScore;
        this.handleManner = handleManner;
        this.handleQuestion = handleQuestion;
        this.totalScore = totalScore;
        this.applyStatus = applyStatus;
        this.sysStaff = sysStaff;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        textView = (TextView) findViewById(R.id.kefupp_title);
        textView2 = (TextView) findViewById(R.id.kefupp_bianhao);
        textView3 = (TextView) findViewById(R.id.kefupp_pingfen);
        textView4 = (TextView) findViewById(R.id.kefupp_zspf);
        textView5 = (TextView) findViewById(R.id.kefupp_quxiaoxiugai);
        textView6 = (TextView) findViewById(R.id.kefupp_wytv6);
        ratingBars = (RatingBars) findViewById(R.id.kefupp_star1);
        ratingBars2 = (RatingBars) findViewById(R.id.kefupp_star2);
        ratingBars3 = (RatingBars) findViewById(R.id.kefupp_star3);
        ratingBars4 = (RatingBars) findViewById(R.id.kefupp_star4);
        circleImageView = (CircleImageView) findViewById(R.id.kefupp_headimg);
        // Credentials are read on each creation, with empty strings passed as the defaults for id,
        // token and token_type.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"baiqiujie" );
        id = (String) sharedPreferencesHelper.getSharedPreference("id","");
        token = (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type","");

        // System staff get fixed headquarters titles, an empty per-staff score line and no avatar
        // load; other staff show the invite code, the total score and the avatar loaded from
        // avatarUrl.
        if (sysStaff) {
            textView.setText("总部专属客服");
            textView2.setText("总部客服综合评分");
            // DecimalFormat "0.0" always shows one decimal, e.g. 5 becomes "5.0" and 3.14 becomes
            // "3.1".
            textView3.setText("" + new DecimalFormat("0.0").format(averageScore));
            textView4.setText("");
        } else {
            textView.setText("示例" + inviteCode + "专属客服");
            textView2.setText(inviteCode + "综合评分");
            textView3.setText("" + new DecimalFormat("0.0").format(averageScore));
            // totalScore is appended by plain string conversion, so 4.0 shows as "4.0" and 4.25 as
            // "4.25".
            textView4.setText("示例专属客服评分：" + totalScore);
            Glide.with(getContext()).load(avatarUrl).into(circleImageView);
        }
        // Each of the four star rows takes one score cast to float: reply speed, question
        // handling, manner and return visit, in that order.
        ratingBars.setStar((float) replySpeed);
        ratingBars2.setStar((float) handleQuestion);
        ratingBars3.setStar((float) handleManner);
        ratingBars4.setStar((float) returnVisit);

        // No application yet: the cancel button is hidden and the change button opens KeFuPopup2,
        // dismissing this popup right after showing it.
        if (applyStatus == null) {
            textView6.setText("修改专属客服");
            textView5.setVisibility(View.GONE);
            findViewById(R.id.kefupp_xiugai).setOnClickListener((view -> {
                KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(keFuPopup2)
                        .show();
                dismiss();
            }));
        } else if ("applying".equals(applyStatus)) {
            textView6.setText("专属客服修改中");
            findViewById(R.id.kefupp_quxiaoxiugai).setOnClickListener((view -> {
                // Sends a DELETE to /apply/{id}/cancelStaff with token_type and token joined
                // without a separator as the Authorization header; the tag is this popup, since
                // this inside a lambda still refers to the enclosing instance.
                OkGo.<String>delete(StringUtils.jiekouqianzui + "/apply/" + id + "/cancelStaff").tag(this)
                        .isSpliceUrl(true)
                        .headers("Authorization", token_type+token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // After a successful cancel the popup switches in place to the
                                // no-application state, hiding the cancel button and wiring the
                                // change button; only onSuccess is overridden, so on failure the
                                // UI stays as it was.
                                textView6.setText("修改专属客服");
                                textView5.setVisibility(View.GONE);
                                findViewById(R.id.kefupp_xiugai).setOnClickListener((view1 -> {
                                    KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                                    new XPopup.Builder(getContext())
                                            .asCustom(keFuPopup2)
                                            .show();
                                    dismiss();
                                }));
                                Toast.makeText(getContext(), "修改客服成功", Toast.LENGTH_LONG).show();
                            }
                        });
            }));
        } else if ("confirmed".equals(applyStatus)) {
            textView6.setText("修改专属客服");
            textView5.setVisibility(View.GONE);
            findViewById(R.id.kefupp_xiugai).setOnClickListener((view -> {
                KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(keFuPopup2)
                        .show();
                dismiss();
            }));
        } else if ("refused".equals(applyStatus)) {
            textView6.setText("修改专属客服");
            textView5.setVisibility(View.GONE);
            findViewById(R.id.kefupp_xiugai).setOnClickListener((view -> {
                KeFuPopup2 keFuPopup2 = new KeFuPopup2(getContext());
                new XPopup.Builder(getContext())
                        .asCustom(keFuPopup2)
                        .show();
                dismiss();
            }));
        }

        findViewById(R.id.kefupp_goback).setOnClickListener(((view -> this.dismiss())));
        // Starts the chat activity before dismissing this popup.
        findViewById(R.id.kefupp_lijizixun).setOnClickListener(((view -> {
            startChatActivity();
            this.dismiss();
        })));

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp;
    }

    @Override
    protected int getMaxWidth() {
        // -1 is the value of the MATCH_PARENT constant, whereas the height uses WRAP_CONTENT.
        return -1;
    }

    @Override
    protected int getMaxHeight() {
        return LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /*
    第三方客服
     */
    private void startChatActivity() {
        // Chat options passed as-is to the V5 library: 10 messages when opening and on each
        // refresh, voice input and avatars enabled.
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(getContext(), bundle);
    }

    @Override
    public void onChatActivityCreate(ClientChatActivity clientChatActivity) {
        // Each lifecycle callback only logs a numbered marker under tag "sgzjt": 1 create, 2
        // start, 3 stop, 4 destroy, 5 connect.
        Logger.d("sgzjt", "<1>");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt", "<2>");
    }

    @Override
    public void onChatActivityStop(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt", "<3>");
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt", "<4>");
    }

    @Override
    public void onChatActivityConnect(ClientChatActivity clientChatActivity) {
        Logger.d("sgzjt", "<5>");
    }

    /**
     * Incoming messages and serving-status changes are ignored.
     */
    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity clientChatActivity, V5Message v5Message) {

    }

    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity clientChatActivity, V5ClientAgent.ClientServingStatus clientServingStatus) {

    }

}
