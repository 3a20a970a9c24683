/*
 * Fills the user's "my" tab with profile data, order counts and entry points to other screens. The
 * view reads the member id, token and token type once from the "baiqiujie" preferences. It then
 * calls load() when the view is created, on every resume and on every hide/show change; each call
 * sends two independent GET requests that fill the header and the order badges. Clicks start
 * activities. The distributor entry chains requests: the condition check, then the process check,
 * then the choice of screen. The black flag set by the profile response and the shared intent
 * field connect these paths.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.KeFuPopup;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.CxFxsLcBean;
import com.example.baiqiujie.baiqiujie.bean.Fxsrkcx;
import com.example.baiqiujie.baiqiujie.bean.IsMyBean;
import com.example.baiqiujie.baiqiujie.bean.KeFuBean;
import com.example.baiqiujie.baiqiujie.bean.MyOrderCount;
import com.example.baiqiujie.baiqiujie.inside.InSideActivity;
import com.example.baiqiujie.baiqiujie.inside.JjFxsActivity;
import com.example.baiqiujie.baiqiujie.inside.SqFxs3Activity;
import com.example.baiqiujie.baiqiujie.inside.SqFxsActivity;
import com.example.baiqiujie.baiqiujie.main.BaseFragment;
import com.example.baiqiujie.baiqiujie.my.AddressActivity;
import com.example.baiqiujie.baiqiujie.my.FouceActivity;
import com.example.baiqiujie.baiqiujie.my.MessageActivity;
import com.example.baiqiujie.baiqiujie.my.MyDataActivity;
import com.example.baiqiujie.baiqiujie.my.OrderActivity;
import com.example.baiqiujie.baiqiujie.my.SetUpActivity;
import com.example.baiqiujie.baiqiujie.order.ReturnOrderActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyFragment extends BaseFragment {
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it so the bound
     * views are not touched after the layout is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.my_message)
    ImageView myMessage;
    @BindView(R.id.my_sz)
    ImageView mySz;
    @BindView(R.id.my_headimg)
    CircleImageView myHeadimg;
    @BindView(R.id.my_inside_tv)
    TextView myInsideTv;
    @BindView(R.id.my_inside)
    AutoRelativeLayout myInside;
    @BindView(R.id.my_name)
    TextView myName;
    @BindView(R.id.my_huiyuan)
    TextView myHuiyuan;
    @BindView(R.id.my_wdzl)
    AutoRelativeLayout myWdzl;
    @BindView(R.id.my_rlyy1)
    AutoRelativeLayout myRlyy1;
    @BindView(R.id.my_tab1)
    AutoRelativeLayout myTab1;
    @BindView(R.id.my_tab2)
    AutoRelativeLayout myTab2;
    @BindView(R.id.my_tab3)
    AutoRelativeLayout myTab3;
    @BindView(R.id.my_tab4)
    AutoRelativeLayout myTab4;
    @BindView(R.id.my_tab5)
    AutoRelativeLayout myTab5;
    @BindView(R.id.my_wybaise)
    AutoLinearLayout myWybaise;
    @BindView(R.id.my_wytv1)
    TextView myWytv1;
    @BindView(R.id.my_wytv2)
    TextView myWytv2;
    @BindView(R.id.my_wytv3)
    TextView myWytv3;
    @BindView(R.id.my_wyimg)
    ImageView myWyimg;
    @BindView(R.id.my_wyimg2)
    ImageView myWyimg2;
    @BindView(R.id.my_wyimg3)
    ImageView myWyimg3;
    @BindView(R.id.my_wyimg4)
    ImageView myWyimg4;
    @BindView(R.id.my_wyimg5)
    ImageView myWyimg5;
    @BindView(R.id.my_wybaise2)
    AutoLinearLayout myWybaise2;
    @BindView(R.id.my_wyimg6)
    ImageView myWyimg6;
    @BindView(R.id.my_wyimg7)
    ImageView myWyimg7;
    @BindView(R.id.my_wyimg8)
    ImageView myWyimg8;
    @BindView(R.id.my_wyimg9)
    ImageView myWyimg9;
    @BindView(R.id.my_wyimg10)
    ImageView myWyimg10;
    @BindView(R.id.my_wyimg11)
    ImageView myWyimg11;
    /**
     * Created in onCreateView and used both to read the login values and to store the "staffid"
     * value taken from each profile response.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreateView, so a token saved later is only picked up when the view is created
     * again.
     */
    private String token;
    /**
     * Joined to the token with no separator to build the header value, so any space must already
     * be part of the stored token type.
     */
    private String token_type;

    @BindView(R.id.my_yuanxing1)
    TextView myYuanxing1;
    @BindView(R.id.my_yuanxingrl1)
    AutoRelativeLayout myYuanxingrl1;
    @BindView(R.id.my_yuanxing2)
    TextView myYuanxing2;
    @BindView(R.id.my_yuanxingrl2)
    AutoRelativeLayout myYuanxingrl2;
    @BindView(R.id.my_yuanxing3)
    TextView myYuanxing3;
    @BindView(R.id.my_yuanxingrl3)
    AutoRelativeLayout myYuanxingrl3;
    @BindView(R.id.my_yuanxing4)
    TextView myYuanxing4;
    @BindView(R.id.my_yuanxingrl4)
    AutoRelativeLayout myYuanxingrl4;
    @BindView(R.id.my_yuanxing5)
    TextView myYuanxing5;
    @BindView(R.id.my_yuanxingrl5)
    AutoRelativeLayout myYuanxingrl5;
    @BindView(R.id.my_wdgz)
    AutoRelativeLayout myWdgz;
    @BindView(R.id.my_xiugaikefu)
    AutoRelativeLayout myXiugaikefu;
    @BindView(R.id.my_dzgl)
    AutoRelativeLayout myDzgl;
    /**
     * Member id used in every request path; it defaults to an empty string when absent from
     * preferences, so requests are then built with an empty path segment.
     */
    private String id;
    /**
     * Base of the profile request; load() appends the member id to it.
     */
    private String url = StringUtils.jiekouqianzui + "/member/";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_my,container,false);
        // Binding has to happen before load() because the response callbacks write into these
        // bound views.
        unbinder= ButterKnife.bind(this,view);
        sharedPreferencesHelper=new SharedPreferencesHelper(getContext(),"baiqiujie");
        // These preference reads must come before load(), which builds its URLs and headers from
        // id, token and token_type.
        id= (String) sharedPreferencesHelper.getSharedPreference("id","");
        token= (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type= (String) sharedPreferencesHelper.getSharedPreference("token_type","");
        load();
        return view;
    }
    @Override
    public void onResume() {
        // Refreshes on each resume; since onCreateView also calls load(), the first display sends
        // both requests twice.
        super.onResume();
        load();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Android calls this on both hiding and showing, and load() runs in both cases regardless
        // of the hidden flag.
        super.onHiddenChanged(hidden);
        load();
    }
    /**
     * Passed to the picture viewer; it is refilled with the single avatar URL on each click, so
     * position 0 always opens the avatar.
     */
    private List<String> images=new ArrayList<>();

    /**
     * Sends the profile and order count requests in parallel; they may finish in either order, and
     * each one updates only its own views.
     */
    private void load() {
        OkHttpUtils.get()
                .url(url+id)
                .addHeader("Authorization",token_type+token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The response can arrive after the fragment is detached or its view
                        // destroyed; returning here keeps the callback away from unbound views.
                        if (getContext()==null||getView()==null) return;
                        Log.d("getinternettx",response);
                        Gson gson=new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        IsMyBean isMyBean=gson.fromJson(response,IsMyBean.class);
                        // The avatar is loaded and made clickable only when a URL is present;
                        // otherwise the image and listener from an earlier response stay as they
                        // are.
                        if (isMyBean.getData().getAvatarUrl()!=null){
                            Glide.with(getContext()).load(isMyBean.getData().getAvatarUrl()).into(myHeadimg);
                            images.clear();
                            // The listener captures this response's bean, so each later load
                            // replaces it with a listener for the newer URL.
                            myHeadimg.setOnClickListener(view -> {
                                images.clear();
                                images.add(isMyBean.getData().getAvatarUrl());
                                Intent intent=new Intent(getContext(), ShowItemsPicActivity.class);
                                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) images);
                                intent.putExtra("position",0);
                                getContext().startActivity(intent);
                            });
                        }
                        // Appending "" turns the value into text and avoids the setText(int)
                        // overload, which would treat a number as a string resource id.
                        myWytv1.setText(isMyBean.getData().getPoints()+"");
                        myWytv2.setText(isMyBean.getData().getBalance()+"");
                        myHuiyuan.setText(isMyBean.getData().getLevel());
                        myName.setText(isMyBean.getData().getNickName());
                        // An empty staff id and "9999" take the same branch: both show the
                        // headquarters label and store "9999", so readers of "staffid" never see
                        // an empty value from here.
                        if (IsEmpty.isEmpty(isMyBean.getData().getStaffId())||isMyBean.getData().getStaffId().equals("9999")){
                            myWytv3.setText("总部【查看】");
                            sharedPreferencesHelper.put("staffid","9999");
                        }else {
                            myWytv3.setText(isMyBean.getData().getStaffId()+"【查看】");
                            sharedPreferencesHelper.put("staffid",isMyBean.getData().getStaffId());
                        }
                        // The label set here is the state that onViewClicked tests, so the literal
                        // "申请分销商" must match exactly in both places.
                        if (isMyBean.getData().isIsAgent()){
                            myInsideTv.setText("inside中心");
                        }else {
                            myInsideTv.setText("申请分销商");
                        }
                        // Stored for the click handler; until the first profile response it stays
                        // false, so an early click goes through the process check.
                        black=isMyBean.getData().isBlack();
                    }

                    // Failures are ignored, leaving whatever the views showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

        // Second request of load(); the header name comes from StringUtils.head and the value is
        // the same token type plus token.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/member/"+id+"/orderCount")
                .addHeader(StringUtils.head,token_type+token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("finemy_xing",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Same guard as the profile callback, for a response that arrives after
                        // the view is gone.
                        if (getContext()==null||getView()==null) return;
                        Log.d("finemy_xing",response);
                        MyOrderCount myOrderCount=new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create()
                                .fromJson(response,MyOrderCount.class);
                        MyOrderCount.DataBean data=myOrderCount.getData();
                        Log.d("smwt",""+data.getPendingCount());

                        // Each badge shows only for a positive count; for example a pending count
                        // of 3 sets "3" and shows the first badge, while 0 hides it with GONE so
                        // it takes no space.
                        if (data.getPendingCount()>0){
                            myYuanxing1.setText(""+data.getPendingCount());
                            myYuanxingrl1.setVisibility(View.VISIBLE);
                        }else {
                            myYuanxingrl1.setVisibility(View.GONE);
                        }
                        if (data.getPayedCount()>0){
                            myYuanxing2.setText(""+data.getPayedCount());
                            myYuanxingrl2.setVisibility(View.VISIBLE);
                        }else {
                            myYuanxingrl2.setVisibility(View.GONE);
                        }
                        if (data.getPostedOutCount()>0){
                            myYuanxing3.setText(""+data.getPostedOutCount());
                            myYuanxingrl3.setVisibility(View.VISIBLE);
                        }else {
                            myYuanxingrl3.setVisibility(View.GONE);
                        }
                        // The refund count drives the fifth badge.
                        if (data.getRefundCount()>0){
                            myYuanxing5.setText(""+data.getRefundCount());
                            myYuanxingrl5.setVisibility(View.VISIBLE);
                        }else {
                            myYuanxingrl5.setVisibility(View.GONE);
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound fields are cleared only once the view is being torn down.
        unbinder.unbind();
    }
    /**
     * Shared by every click branch and request callback; each path assigns a new Intent before
     * starting it.
     */
    private Intent intent;

    /**
     * Routes each bound view to a screen. The whole-orders row passes type "0" and tabs one to
     * four pass "1" to "4" to OrderActivity, while tab five opens ReturnOrderActivity with no
     * type.
     */
    @OnClick({R.id.my_dzgl, R.id.my_wdgz, R.id.my_xiugaikefu, R.id.my_message, R.id.my_sz, R.id.my_inside, R.id.my_wdzl, R.id.my_rlyy1, R.id.my_tab1, R.id.my_tab2, R.id.my_tab3, R.id.my_tab4, R.id.my_tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_message:
                intent=new Intent(getContext(),MessageActivity.class);
                startActivity(intent);
                break;
            case R.id.my_sz:
                intent=new Intent(getContext(),SetUpActivity.class);
                startActivity(intent);
                break;
            case R.id.my_inside:
                // Which branch runs depends on the label last set by load(); any other text,
                // including the layout's initial label, goes to the else branch.
                if (myInsideTv.getText().equals("申请分销商")){
                    checkAgentCondition();
                }else {
                    // When black is true, InSideActivity opens at once; otherwise the process
                    // check runs with type 1, which also ends in InSideActivity when the status is
                    // confirmed.
                    if (black){
                        intent=new Intent(getContext(),InSideActivity.class);
                        startActivity(intent);
                    }else {
                        openInsideApplication(1);
                    }
                }
                break;
            case R.id.my_wdzl:
                intent=new Intent(getContext(),MyDataActivity.class);
                startActivity(intent);
                break;
            case R.id.my_rlyy1:
                intent=new Intent(getContext(),OrderActivity.class);
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.my_tab1:
                intent=new Intent(getContext(),OrderActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
                break;
            case R.id.my_tab2:
                intent=new Intent(getContext(),OrderActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
            case R.id.my_tab3:
                intent=new Intent(getContext(),OrderActivity.class);
                intent.putExtra("type","3");
                startActivity(intent);
                break;
            case R.id.my_tab4:
                intent=new Intent(getContext(),OrderActivity.class);
                intent.putExtra("type","4");
                startActivity(intent);
                break;
            case R.id.my_tab5:
                intent=new Intent(getContext(), ReturnOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_wdgz:
                intent=new Intent(getContext(), FouceActivity.class);
                startActivity(intent);
                break;
            case R.id.my_xiugaikefu:
                showCustomerServicePopup();
                break;
            case R.id.my_dzgl:
                intent=new Intent(getContext(),AddressActivity.class);
                // Passes "0" under "typego" to AddressActivity.
                intent.putExtra("typego","0");
                startActivity(intent);
                break;
        }

    }

    /**
     * Set from the profile response in load() and read only by the distributor entry click.
     */
    private boolean black=false;
    /**
     * 检查申请分销商流程
     */
    private void openInsideApplication(int type) {
        // Type 0 comes from checkAgentCondition and type 1 from the click handler; only a
        // confirmed status treats them differently. The request is tagged with this fragment so
        // OkGo can group it by tag.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + id + "/agent/process")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP 200 response is handled; any other code leaves the user on
                        // this screen.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            CxFxsLcBean cxFxsLcBean = gson.fromJson(response.body(), CxFxsLcBean.class);
                            CxFxsLcBean.DataBean dataBean = cxFxsLcBean.getData();
                            // When data is absent, SqFxsActivity opens, just as it does for a
                            // cancelled application.
                            if (dataBean != null) {
                                // Applying and failed both open SqFxs3Activity, passing the status
                                // so that screen can tell them apart.
                                if (dataBean.getStatus().equals("applying")) {//分销商审核中
                                    intent = new Intent(getContext(), SqFxs3Activity.class);
                                    intent.putExtra("status", "applying");
                                    startActivity(intent);
                                } else if (dataBean.getStatus().equals("confirmed")) {//分销商审核通过
                                    // Confirmed with type 0 opens SqFxsActivity, while type 1
                                    // opens InSideActivity.
                                    if (type == 0) {
                                        intent = new Intent(getContext(), SqFxsActivity.class);
                                        startActivity(intent);
                                    } else {
                                        intent = new Intent(getContext(), InSideActivity.class);
                                        startActivity(intent);
                                    }
                                } else if (dataBean.getStatus().equals("failed")) {
                                    intent = new Intent(getContext(), SqFxs3Activity.class);
                                    intent.putExtra("status", "failed");
                                    startActivity(intent);
                                } else if (dataBean.getStatus().equals("cancel")) {
                                    intent = new Intent(getContext(), SqFxsActivity.class);
                                    startActivity(intent);
                                }
                            } else {
                                intent = new Intent(getContext(), SqFxsActivity.class);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 检查申请分销商条件
     */
    private void checkAgentCondition() {
        // Runs only while the entry shows the apply label, and it decides whether to hide the
        // entry, go on to the process check, or open JjFxsActivity.
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + id + "/agent/condition")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            Fxsrkcx fxsrkcx = gson.fromJson(response.body(), Fxsrkcx.class);
                            Log.d("llres", response.body());
                            // A condition of "none" hides the entry and starts no screen.
                            if (fxsrkcx.getData().getAgentCondition().equals("none")) {
                                myInside.setVisibility(View.GONE);
                            } else {
                                myInside.setVisibility(View.VISIBLE);
                                // Either a completed agent flag or an "apply" condition goes on to
                                // the process check with type 0; every other case opens
                                // JjFxsActivity.
                                if (fxsrkcx.getData().isAgentComplete() || fxsrkcx.getData().getAgentCondition().equals("apply")) {
                                    openInsideApplication(0);
                                } else {
                                    intent = new Intent(getContext(), JjFxsActivity.class);
                                    // Passes the nickname currently shown on screen as a
                                    // CharSequence extra, so it reflects the last profile
                                    // response.
                                    intent.putExtra("name", myName.getText());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                });
    }
    /**
     * Fetches the member's staff details on each tap and shows them in a KeFuPopup through XPopup;
     * no result is cached between taps.
     */
    private void showCustomerServicePopup(){
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/member/" + id + "/staff")
                .addHeader(StringUtils.head, token_type + token)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("staff", response);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        KeFuBean keFuBean = gson.fromJson(response, KeFuBean.class);
                        KeFuPopup keFuPopup = new KeFuPopup(getContext());
                        // With comment info present, its five ratings go to the popup in the order
                        // reply speed, return visit, average score, handle manner and handle
                        // question. Otherwise each of these is 0.0 and all other arguments are the
                        // same.
                        if (!IsEmpty.isEmpty(keFuBean.getData().getCommentInfo())) {
                            keFuPopup.setContent(keFuBean.getData().getStaffId(),
                                    keFuBean.getData().getInviteCode(),
                                    keFuBean.getData().getAvatarUrl(),
                                    keFuBean.getData().getCommentInfo().getReplySpeed(),
                                    keFuBean.getData().getCommentInfo().getReturnVisit(),
                                    keFuBean.getData().getCommentInfo().getAverageScore(),
                                    keFuBean.getData().getCommentInfo().getHandleManner(),
                                    keFuBean.getData().getCommentInfo().getHandleQuestion(),
                                    keFuBean.getData().getTotalScore(),
                                    keFuBean.getData().getApplyStatus(),
                                    keFuBean.getData().isSysStaff());
                        } else {
                            keFuPopup.setContent(keFuBean.getData().getStaffId(),
                                    keFuBean.getData().getInviteCode(),
                                    keFuBean.getData().getAvatarUrl(),
                                    0.0,
                                    0.0,
                                    0.0,
                                    0.0,
                                    0.0,
                                    keFuBean.getData().getTotalScore(),
                                    keFuBean.getData().getApplyStatus(),
                                    keFuBean.getData().isSysStaff());
                        }
                        // The popup is built and shown inside the callback, so it appears only
                        // after a successful response.
                        new XPopup.Builder(getContext())
                                .asCustom(keFuPopup)
                                .show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure a short toast is shown, and only while the fragment still has
                        // a context.
                        if (getContext()!=null) Toast.makeText(getContext(),"获取客服信息失败",Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
