/*
 * Shows one goods item, named by the "goods_id" intent extra, and handles what the user can do
 * with it. onCreate reads the stored login fields and calls loadGoodsDetails, whose response fills
 * the banner, price, stock, sale state, tags, recommendations, description list and first comment.
 * That response also starts loadCircleList and loadActivityDiscount with the goods id it returns.
 * The fields pic and sfgz and the share and follow listeners are set only once that first response
 * arrives, so the share popup, the spec popup image and the chat article all depend on it. Buying
 * and the cart go through showSpecsPopup, following goes through focusGoods, and the service icon
 * opens the V5 chat, whose callbacks this activity receives.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.CustomPopup;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GridSpacingItemDecoration;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LogUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.PopupWindow.ShowItemsPicActivity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.DerailsAdapter;
import com.example.baiqiujie.baiqiujie.adapter.DetailsAdapter2;
import com.example.baiqiujie.baiqiujie.adapter.DetailsAdapter3;
import com.example.baiqiujie.baiqiujie.bean.DetailsBean;
import com.example.baiqiujie.baiqiujie.bean.DetailsMjBean;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.FqLieBiaoBean;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.example.baiqiujie.baiqiujie.ipdiary.FbLbActivity;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.PingJiaActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.v5kf.client.lib.Logger;
import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.V5ClientConfig;
import com.v5kf.client.lib.entity.V5ArticleBean;
import com.v5kf.client.lib.entity.V5ArticlesMessage;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

/**
 * Implements OnChatActivityListener so that startChatActivity can register this activity for the
 * chat screen's lifecycle, connect and serving-status callbacks.
 */
public class DetailsActivity extends AppCompatActivity implements OnChatActivityListener {
    @BindView(R.id.details_goback)
    ImageView detailsGoback;
    @BindView(R.id.details_fenxiang)
    ImageView detailsFenxiang;
    @BindView(R.id.banner_guide_content)
    BGABanner bannerGuideContent;
    @BindView(R.id.details_name)
    TextView detailsName;
    @BindView(R.id.details_xisheng)
    AutoLinearLayout detailsXisheng;
    @BindView(R.id.details_xisheng2)
    AutoLinearLayout detailsXisheng2;
    @BindView(R.id.details_guanzhu)
    TextView detailsGuanzhu;
    @BindView(R.id.details_price)
    TextView detailsPrice;
    @BindView(R.id.details_tv1)
    TextView detailsTv1;
    @BindView(R.id.details_tv2)
    TextView detailsTv2;
    @BindView(R.id.details_tv3)
    TextView detailsTv3;
    @BindView(R.id.details_rv)
    RecyclerView detailsRv;
    @BindView(R.id.details_youhui)
    TextView detailsYouhui;
    @BindView(R.id.details_fqscrl)
    AutoRelativeLayout detailsFqscrl;
    @BindView(R.id.details_fqscimg)
    CircleImageView detailsFqscimg;
    @BindView(R.id.details_fqscshu)
    TextView detailsFqscshu;
    @BindView(R.id.details_fqsctv)
    TextView detailsFqsctv;
    @BindView(R.id.details_fqsctv2)
    TextView detailsFqsctv2;
    @BindView(R.id.details_sppjrl)
    AutoRelativeLayout detailsSppjrl;
    @BindView(R.id.details_pinglunshu)
    TextView detailsPinglunshu;
    @BindView(R.id.details_headimg)
    CircleImageView detailsHeadimg;
    @BindView(R.id.details_headtv)
    TextView detailsHeadtv;
    @BindView(R.id.details_headtv2)
    TextView detailsHeadtv2;
    @BindView(R.id.details_rv2)
    RecyclerView detailsRv2;
    @BindView(R.id.details_rv3)
    RecyclerView detailsRv3;
    @BindView(R.id.details_btn1)
    AutoRelativeLayout detailsBtn1;
    @BindView(R.id.details_btn2)
    Button detailsBtn2;
    @BindView(R.id.details_btn3)
    Button detailsBtn3;
    @BindView(R.id.details_btn4)
    AutoRelativeLayout detailsBtn4;
    @BindView(R.id.details_toolbar)
    Toolbar detailsToolbar;
    @BindView(R.id.details_wytv1)
    TextView detailsWytv1;
    @BindView(R.id.details_wytv2)
    AutoRelativeLayout detailsWytv2;
    @BindView(R.id.details_wytv3)
    TextView detailsWytv3;
    @BindView(R.id.details_btn5)
    Button detailsBtn5;
    @BindView(R.id.details_kefuimg)
    ImageView detailsKefuimg;
    @BindView(R.id.details_sc)
    ScrollView detailsSc;

    /**
     * Created anew on each wechatShare call and read only inside that method.
     */
    IWXAPI wxApi;

    /**
     * intent is reused for each screen this activity opens; intent2 holds the launching intent
     * read in onCreate.
     */
    private Intent intent,intent2;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Both values are joined with no separator to form the Authorization header in focusGoods.
     */
    private String token_type, token;
    /**
     * pic becomes the first banner image path once the details response arrives and stays empty
     * until then; CustomPopup and the chat article both read it. userid is the stored "id" and
     * forms part of the focus URL path.
     */
    private String  pic="",userid="";
    /**
     * Read from the launching intent and placed in the URL of the details, specs, QR code and
     * focus requests.
     */
    private String goods_id;
    /**
     * Tag labels appended in a fixed order (recommend, new, hot, promotion, limited time, free
     * shipping) and shown in the four-column detailsRv grid.
     */
    private List<String> BiaoQianlist = new ArrayList();
    /**
     * Banner pages in display order: an optional video page first, then one image page per banner
     * entry.
     */
    private List<View> views=new ArrayList<>();
    private Activity activity = this;
    /**
     * sfspo is true when a video page holds banner position 0; sfgz is the local follow state that
     * the follow button toggles.
     */
    private boolean sfspo=false,sfgz;
    /**
     * Full-size image paths in banner order, handed to ShowItemsPicActivity; the banner itself
     * shows the middle-size paths.
     */
    private ArrayList<String> urlimgs =new ArrayList<>();
    /**
     * Created only for an off-shelf item whose shift time is still ahead, and cancelled in
     * onDestroy.
     */
    public CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        // Joins two separate ActivityManager lists: getInstance().exit() runs on the login
        // redirect, and getInstance2().exit2() runs after an Event_Easy is posted.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(DetailsActivity.this);

        intent2=getIntent();
      goods_id = intent2.getStringExtra("goods_id");
      Log.d("goods_id_de",goods_id);

        // All three lists sit inside the outer ScrollView, so nested scrolling is turned off and
        // they scroll together with the page instead of on their own.
        detailsRv.setHasFixedSize(true);
        detailsRv.setNestedScrollingEnabled(false);

        detailsRv2.setHasFixedSize(true);
        detailsRv2.setNestedScrollingEnabled(false);

        detailsRv3.setHasFixedSize(true);
        detailsRv3.setNestedScrollingEnabled(false);

        // Reads from the "baiqiujie" preferences file; a missing key yields "" for id, token and
        // token_type.
        sharedPreferencesHelper=new SharedPreferencesHelper(this,"baiqiujie");
        userid= (String) sharedPreferencesHelper.getSharedPreference("id","");
        token= (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type= (String) sharedPreferencesHelper.getSharedPreference("token_type","");

        // Nothing else on the screen is filled until this request answers.
        loadGoodsDetails();
    }

    /**
     * Requests /goods/{goods_id} and builds the whole page from the DetailsBean that a Gson with
     * GsonTypeAdapterFactory parses. The onError body is empty, so a failed request leaves every
     * view at its layout default and no share or follow listener is attached.
     */
    private void loadGoodsDetails() {
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/goods/"+goods_id)
             .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtil.e("details",response);
                Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                final DetailsBean detailsBean=gson.fromJson(response,DetailsBean.class);

                // The two follow-up requests use the goods id from the response, not the intent
                // extra.
                loadCircleList(detailsBean.getData().getGoodsResult().getGoodsId());

                // get(0) needs at least one banner entry; the same first image is the one shared
                // and shown in the spec popup.
                pic=detailsBean.getData().getGoodsResult().getBanner().get(0).getImagePath();

                // Attached here because it needs the parsed bean; it replaces the ButterKnife
                // listener, whose switch has no case for the share icon, so before the response
                // arrives a tap does nothing.
                detailsFenxiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSharePopup( detailsBean.getData().getGoodsResult().getName(),detailsBean.getData().getGoodsResult().getBanner().get(0).getImagePath(),
                        detailsBean.getData().getGoodsResult().getShareUrlWx(),detailsBean.getData().getGoodsResult().getSoldOut(),detailsBean.getData().getGoodsResult().getPrice());
                    }
                });

                loadActivityDiscount( detailsBean.getData().getGoodsResult().getGoodsId());

                //初始化banner
                if (detailsBean.getData().getGoodsResult().getVideoUrl()!=null){
                    sfspo=true;
                    View view = View.inflate(DetailsActivity.this, R.layout.layout_guide_one, null);
                    JzvdStd jzvdStd = (JzvdStd) view.findViewById(R.id.jz_video);

                    jzvdStd.setUp(detailsBean.getData().getGoodsResult().getVideoUrl(), "");

                    jzvdStd.startVideo();

                    views.add(view);
                }

                // Each banner entry adds one page with its middle-size image and stores its
                // full-size path at the same index in urlimgs. For example, a video and three
                // images give four pages but three urls.
                for (int i = 0; i < detailsBean.getData().getGoodsResult().getBanner().size(); i++) {
                    View view = View.inflate(DetailsActivity.this, R.layout.layout_guide_two, null);
                    ImageView image2 = (ImageView) view.findViewById(R.id.banner_item2_img);
                    image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(DetailsActivity.this).load(detailsBean.getData().getGoodsResult().getBanner().get(i).getImagePathMiddle()).into(image2);
                    views.add(view);

                    urlimgs.add(detailsBean.getData().getGoodsResult().getBanner().get(i).getImagePath());
                }
                // views is a field that is only appended to, and setData receives it once per
                // response.
                bannerGuideContent.setData(views);
                //点击图片触发
                bannerGuideContent.setDelegate(new BGABanner.Delegate() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {
                        // A tap on the video page (position 0 with sfspo set) opens nothing.
                        if (!sfspo||position!=0){
                            Intent intent=new Intent(DetailsActivity.this,ShowItemsPicActivity.class );
                            intent.putStringArrayListExtra("imageUrls", urlimgs);
                            // When a video page leads, banner position 1 holds urlimgs index 0, so
                            // only then is the position shifted down by one before opening the
                            // picture viewer.
                            intent.putExtra("position",sfspo?position-1:position);
                            startActivity(intent);
                        }

                    }
                });

                detailsName.setText(detailsBean.getData().getGoodsResult().getName());
                detailsPinglunshu.setText("全部评论("+detailsBean.getData().getCtotal()+")");

                // When min and max price are equal, only the single price is shown; otherwise the
                // min and max are joined by a dash as a range.
                if (detailsBean.getData().getGoodsResult().getMaxPrice()==detailsBean.getData().getGoodsResult().getMinPrice()){
                    detailsPrice.setText(""+detailsBean.getData().getGoodsResult().getPrice());
                }
                else {
                    detailsPrice.setText(detailsBean.getData().getGoodsResult().getMinPrice()+"—"+detailsBean.getData().getGoodsResult().getMaxPrice());
                }

                detailsTv1.setText("快递:"+detailsBean.getData().getGoodsResult().getPostFee());
                detailsTv2.setText("销售:"+detailsBean.getData().getGoodsResult().getSoldOut());
                detailsTv3.setText("库存:"+detailsBean.getData().getGoodsResult().getInventory());

                //判断商品是否在售
                if("on_shift".equals(detailsBean.getData().getGoodsResult().getGoodsStatus())){
                    detailsXisheng.setVisibility(View.VISIBLE);
                    detailsXisheng2.setVisibility(View.GONE);

                    if (detailsBean.getData().getGoodsResult().getInventory()<1){
                        detailsXisheng.setVisibility(View.GONE);
                        detailsXisheng2.setVisibility(View.GONE);
                    }
                }else if("off_shift".equals(detailsBean.getData().getGoodsResult().getGoodsStatus())){
                    // remaining is the milliseconds left until shiftedOn. For example,
                    // shiftedOn 5000 ms after now gives a 5 s timer that ticks once a second.
                    long remaining= detailsBean.getData().getGoodsResult().getShiftedOn()-System.currentTimeMillis();

                    // A shiftedOn that has already passed shows detailsXisheng at once, the same
                    // as on_shift but with no inventory check.
                    if (remaining>0){
                        detailsXisheng2.setVisibility(View.VISIBLE);
                        detailsXisheng.setVisibility(View.GONE);

                        countDownTimer=new CountDownTimer(remaining,1000) {
                            @Override
                            public void onTick(long m) {
                                // Each tick writes "还剩" plus the remaining milliseconds, formatted
                                // by TimeTools, onto detailsBtn5.
                                String  soldOuttime= TimeTools.getCountTimeByLong(m);
                                detailsBtn5.setText("还剩"+soldOuttime);

                            }
                            @Override
                            public void onFinish() {
                                // When the time runs out the layouts swap without a reload, so
                                // inventory is not checked again.
                                detailsXisheng.setVisibility(View.VISIBLE);
                                detailsXisheng2.setVisibility(View.GONE);
                            }
                        }.start();
                    }else {
                        detailsXisheng.setVisibility(View.VISIBLE);
                        detailsXisheng2.setVisibility(View.GONE);
                    }
                }else {
                    detailsXisheng.setVisibility(View.GONE);
                    detailsXisheng2.setVisibility(View.GONE);
                }

                // The follow label is set here and again at the block below from the same
                // isFocusGoods value, so both settings agree.
                sfgz=detailsBean.getData().getGoodsResult().isFocusGoods();
                Log.d("sfgzsfgz",""+sfgz+detailsBean.getData().getGoodsResult().isFocusGoods());
                if (sfgz){
                    detailsGuanzhu.setText("已关注");
                }else {
                    detailsGuanzhu.setText("+关注");
                }

                // sfgz flips as soon as the request is sent, while the label changes only when
                // focusGoods gets a response. A failed request sets the flag back, so it matches
                // the label again.
                detailsGuanzhu.setOnClickListener(v -> {
                    // Following needs a stored "id". Without one, the same path the purchase
                    // buttons use runs: the getInstance activities exit, preferences are cleared,
                    // "sfno1" is stored as "true", LoginActivity opens and this activity finishes.
                    if(sharedPreferencesHelper.contain("id")){
                        if (sfgz){
                            focusGoods("cancel",goods_id,"+关注",detailsBean.getData().getGoodsResult().getPrice());
                            sfgz=false;
                        }else {
                            focusGoods("focus",goods_id,"已关注",detailsBean.getData().getGoodsResult().getPrice());
                            sfgz=true;
                        }

                    }else {
                        ActivityManager.getInstance().exit();
                        sharedPreferencesHelper.clear();
                        sharedPreferencesHelper.put("sfno1","true");
                        intent=new Intent(DetailsActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });


                if ( detailsBean.getData().getGoodsResult().isFocusGoods()){
                    detailsGuanzhu.setText("已关注");
                }else {
                    detailsGuanzhu.setText("+关注");
                }


                // BiaoQianlist is a field, so a second response would append a second set of tags.
                if (detailsBean.getData().getGoodsResult().isRecommend()==true){
                    BiaoQianlist.add("推荐");
                }
                if (detailsBean.getData().getGoodsResult().isNews()==true){
                    BiaoQianlist.add("新品");
                }
                if (detailsBean.getData().getGoodsResult().isSellWell()==true){
                    BiaoQianlist.add("热卖");
                }
                if (detailsBean.getData().getGoodsResult().isPromoting()==true ){
                    BiaoQianlist.add("促销");
                }
                if (detailsBean.getData().getGoodsResult().isLimitedTime()==true){
                    BiaoQianlist.add("限时");
                }
                if (detailsBean.getData().getGoodsResult().isPostFree()==true){
                    BiaoQianlist.add("包邮");
                }
                // Four tags fit in each row, so all six tags take two rows.
                DerailsAdapter derailsAdapter = new DerailsAdapter(BiaoQianlist, DetailsActivity.this);
                detailsRv.addItemDecoration(new GridSpacingItemDecoration(4, 0
                        , false));
                detailsRv.setLayoutManager(new GridLayoutManager(DetailsActivity.this, 4));
                detailsRv.setAdapter(derailsAdapter);

                // Recommended goods appear three per row. A tap on details2_rl starts a new
                // DetailsActivity for that goods on top of this one; the new instance builds its
                // own pic from its own banner.
                DetailsAdapter2 detailsAdapter2 = new DetailsAdapter2(R.layout.details_item2,detailsBean.getData().getRecommendGoodsList());
                detailsRv2.setLayoutManager(new GridLayoutManager(DetailsActivity.this, 3));
                detailsRv2.setAdapter(detailsAdapter2);

                Log.d("iskong",IsEmpty.isEmpty(detailsBean.getData().getGoodsResult().getGoodsDescList())+"");
                // Description entries are laid out in one vertical list, and the adapter is given
                // this activity.
                DetailsAdapter3 detailsAdapter3 = new DetailsAdapter3(R.layout.details_item3,detailsBean.getData().getGoodsResult().getGoodsDescList(),activity);
                detailsRv3.setLayoutManager(new LinearLayoutManager(DetailsActivity.this));
                detailsRv3.setAdapter(detailsAdapter3);

                detailsAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()){
                            case R.id.details2_rl:
                                intent=new Intent(DetailsActivity.this,DetailsActivity.class);
                                intent.putExtra("goods_id",detailsBean.getData().getRecommendGoodsList().get(position).getGoodsId());
                                intent.putExtra("pic",detailsBean.getData().getRecommendGoodsList().get(position).getPic());
                                startActivity(intent);
                                break;
                        }
                    }
                });
                //判断一级评论是否为空
                if (detailsBean.getData().getCommentResult()!=null){
                    Glide.with(DetailsActivity.this).load(detailsBean.getData().getCommentResult().getAvatarImgUrl()).into(detailsHeadimg);
                    detailsHeadtv.setText(detailsBean.getData().getCommentResult().getNickName());
                    if (!"".equals(detailsBean.getData().getCommentResult().getContent())){
                        detailsHeadtv2.setText(detailsBean.getData().getCommentResult().getContent());
                    }else {
                        detailsHeadtv2.setText("此用户没有填写评论");
                    }
                }else {
                    detailsHeadtv.setVisibility(View.GONE);
                    detailsHeadimg.setVisibility(View.GONE);
                    detailsHeadtv2.setText("暂无评论与回答");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Requests the first page of up to 100 circle posts for the goods, tagged with this activity.
     * Only a 200 response changes the views. An empty or null rows list hides the avatar and name
     * and shows a placeholder. Otherwise the count label shows rows.size(), capped at 100 by
     * pageSize, and the first row's avatar, nickname and content are shown.
     */
    private void loadCircleList(String goodsId) {
        OkGo.<String>get(StringUtils.jiekouqianzui+"/circle/list").tag(this)
                .params("mainGoodsId",goodsId)
                .params("pageIndex","1")
                .params("pageSize","100")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resdefq",response.body());
                        if (response.code()==200){
                            Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            FqLieBiaoBean fqLieBiaoBean=gson.fromJson(response.body(),FqLieBiaoBean.class);
                            if (IsEmpty.isEmpty(fqLieBiaoBean.getData().getRows())){
                                detailsFqscimg.setVisibility(View.GONE);
                                detailsFqsctv.setVisibility(View.GONE);
                                detailsFqsctv2.setText("暂无发圈素材");
                            }else {
                                detailsFqscshu.setText("发圈素材("+fqLieBiaoBean.getData().getRows().size()+")");
                                detailsFqscimg.setVisibility(View.VISIBLE);
                                detailsFqsctv.setVisibility(View.VISIBLE);
                                Glide.with(DetailsActivity.this).load(fqLieBiaoBean.getData().getRows().get(0).getAvatarImg()).into(detailsFqscimg);
                                detailsFqsctv.setText(fqLieBiaoBean.getData().getRows().get(0).getNickName());
                                detailsFqsctv2.setText(fqLieBiaoBean.getData().getRows().get(0).getContent());
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the promotions for the goods. A response other than 200 leaves detailsYouhui with
     * its layout visibility.
     */
    private void loadActivityDiscount(String goodsId) {
        ((GetRequest<String>) OkGo.<String>get(StringUtils.jiekouqianzui + "/goods/activity/" +
                goodsId).tag(this))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            DetailsMjBean djshow = gson.fromJson(response.body(), DetailsMjBean.class);

                            // Only the first activity entry is shown, and a null or empty data
                            // field hides the discount line.
                            if (djshow.getData() != null && !djshow.getData().isEmpty()) {
                                detailsYouhui.setVisibility(View.VISIBLE);
                                detailsYouhui.setText(djshow.getData().get(0).getContent());

                            } else {
                                detailsYouhui.setVisibility(View.GONE);
                            }
                        }
                    }

                });
    }


    /**
     * The share and follow ids are listed here but have no case; once the response arrives, the
     * listeners set in loadGoodsDetails replace this handler for those two views.
     */
    @OnClick({R.id.details_fqscrl, R.id.details_kefuimg, R.id.details_wytv2, R.id.details_sppjrl, R.id.details_btn1, R.id.details_btn2, R.id.details_btn3, R.id.details_btn4, R.id.details_goback, R.id.details_fenxiang, R.id.details_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_goback:
                   finish();
                break;
            // Opens the circle list for the goods id taken from the intent.
            case R.id.details_fqscrl:
                intent=new Intent(DetailsActivity.this,FbLbActivity.class);
                intent.putExtra("goods_id",goods_id);
                startActivity(intent);
                break;
            case R.id.details_kefuimg:
                  startChatActivity();
                break;
            case R.id.details_sppjrl:
                intent=new Intent(DetailsActivity.this,PingJiaActivity.class);
                intent.putExtra("mainGoodsId",goods_id);
                startActivity(intent);
                break;
            // Both buttons open the spec popup after the login check and differ only in the what
            // value, 1 or 2, that CustomPopup.setContent receives.
            case R.id.details_btn2:
                if(sharedPreferencesHelper.contain("id")){
                    showSpecsPopup(1);
                }else {
                    ActivityManager.getInstance().exit();
                    sharedPreferencesHelper.clear();
                    sharedPreferencesHelper.put("sfno1","true");
                    intent=new Intent(DetailsActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.details_btn3:
                if(sharedPreferencesHelper.contain("id")){
                    showSpecsPopup(2);
                }else {
                    ActivityManager.getInstance().exit();
                    sharedPreferencesHelper.clear();
                    sharedPreferencesHelper.put("sfno1","true");
                    intent=new Intent(DetailsActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            // After the login check, registers this activity with EventBus, posts Event_Easy(2)
            // under "my_tag", then calls exit2 on the second ActivityManager list that onCreate
            // joined; details_btn4 does the same.
            case R.id.details_btn1:
                if(sharedPreferencesHelper.contain("id")){
                    EventBus.getDefault().register(this);
                    EventBus.getDefault().post(new Event_Easy(2),"my_tag");
                    ActivityManager.getInstance2().exit2();
                }else {
                    ActivityManager.getInstance().exit();
                    sharedPreferencesHelper.clear();
                    sharedPreferencesHelper.put("sfno1","true");
                    intent=new Intent(DetailsActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.details_btn4:
                if(sharedPreferencesHelper.contain("id")){

                    EventBus.getDefault().register(this);
                    EventBus.getDefault().post(new Event_Easy(2),"my_tag");
                    ActivityManager.getInstance2().exit2();

                }else {
                    ActivityManager.getInstance().exit();
                    sharedPreferencesHelper.clear();
                    sharedPreferencesHelper.put("sfno1","true");
                    intent=new Intent(DetailsActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }

                break;
            // Posts Event_Easy(1) instead of 2 and has no login check.
            case R.id.details_wytv2:
                EventBus.getDefault().register(this);
                EventBus.getDefault().post(new Event_Easy(1),"my_tag");
                ActivityManager.getInstance2().exit2();
                break;
            default:
                break;
        }
    }

    //分享弹出pop
    private void showSharePopup(String name, String imag, String path, int soldOut, double price) {
        View wx_view = LayoutInflater.from(this).inflate(R.layout.sharepp, null);
        backgroundAlpha(0.2f);

        ImageView img,img2;
        TextView name_tv,price_tv,count_tv;
        AutoRelativeLayout wx,pyq,fz;
        Button button;

        img = wx_view.findViewById(R.id.sharepp_img);
        img2 = wx_view.findViewById(R.id.sharepp_img2);
        name_tv = wx_view.findViewById(R.id.sharepp_name);
        price_tv = wx_view.findViewById(R.id.sharepp_price);
        count_tv = wx_view.findViewById(R.id.sharepp_count);
        wx = wx_view.findViewById(R.id.sharepp_rl);
        pyq = wx_view.findViewById(R.id.sharepp_r2);
        fz = wx_view.findViewById(R.id.sharepp_r3);
        button = wx_view.findViewById(R.id.sharepp_btn);


        // The last argument makes the popup focusable, so with the transparent background an
        // outside tap or the back key dismisses it and runs the dismiss listener.
        final PopupWindow popupWindow = new PopupWindow(wx_view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // A new inflation of the page layout, used only as the anchor for showAtLocation at the
        // bottom of the screen.
        View contentview = LayoutInflater.from(this).inflate(R.layout.activity_details, null);

        Glide.with(this).load(imag).into(img);

        Glide.with(this).load(StringUtils.jiekouqianzui+"/system/getQRCode?goodsId="+goods_id).into(img2);


        name_tv.setText(name);

        price_tv.setText("¥ "+price);
        count_tv.setText("销售:"+soldOut);

        wx.setOnClickListener(v -> {
            String shareUrl=path;
            wechatShare(0,name,imag,shareUrl);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        pyq.setOnClickListener(v -> {
            String shareUrl=path;
            wechatShare(1,name,imag,shareUrl);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        fz.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", path));
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });

        button.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });

        // pop窗口消失时恢复背景
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(contentview, Gravity.BOTTOM, 0, 0);

    }
    //弹起pop背景变黑
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }

    //分享到微信好友或朋友圈
    private void wechatShare(int flag, String name, String shareImg, String shareUrl) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name;
        msg.description = name;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();

    }
    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }



   /**
    * Fetches the specs on every tap, then hides the keyboard and shows a CustomPopup through
    * XPopup. The popup gets pic, goods_id, the price and name text currently on screen, the parsed
    * GwcBean, a gwc_headview header and what. Before the details response arrives, that text is
    * the layout default and pic is empty. A request error shows a network toast.
    */
   private void showSpecsPopup(int what){
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/goods/"+ goods_id+"/specs")
                .addParams("","")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.d("gwcin",response);
                Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                GwcBean gwcBean = gson.fromJson(response, GwcBean.class);

                InputMethodManager inputmanger = (InputMethodManager) DetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(DetailsActivity.this.getWindow().getDecorView().getWindowToken(), 0);

                CustomPopup customPopup = new CustomPopup(DetailsActivity.this);
                LayoutInflater mInflater =(LayoutInflater) DetailsActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View headview = mInflater.inflate(R.layout.gwc_headview, null);
                customPopup.setContent(pic,goods_id,detailsPrice.getText().toString(),gwcBean,headview,what,detailsName.getText().toString());
                new XPopup.Builder(DetailsActivity.this)
                        .asCustom(customPopup)
                        .show();

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DetailsActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * POSTs to /member/{userid}/focus with the token header and the mainGoodsId, price and action
     * parameters. Any success response sets the label to string without reading the body. An error
     * sets sfgz to the state before the tap: a failed "focus" gives false and a failed "cancel"
     * gives true. The goods_id parameter hides the field of the same name.
     */
    private void focusGoods(String action,String goods_id,String string,double price){
        OkHttpUtils.post().url(StringUtils.jiekouqianzui+"/member/"+ userid +"/focus")
                .addHeader("Authorization",token_type+token)
                .addParams("mainGoodsId",goods_id)
                .addParams("price",price+"")
                .addParams("action",action)
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onResponse(String response, int id) {
                detailsGuanzhu.setText(string);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                sfgz = !"focus".equals(action);
            }
        });
    }



    /**
     * Starts the chat screen with 10 messages loaded on open and on refresh, and with voice and
     * avatars on. It then registers this activity as the chat listener, passes outgoing messages
     * through unchanged and answers every link click with true.
     */
    private void startChatActivity() {
        V5ClientConfig.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putInt("numOfMessagesOnRefresh", 10);
        bundle.putInt("numOfMessagesOnOpen", 10);
        bundle.putBoolean("enableVoice", true);
        bundle.putBoolean("showAvatar", true);
        V5ClientAgent.getInstance().startV5ChatActivityWithBundle(this, bundle);
        V5ClientAgent.getInstance().setChatActivityListener(this); // 设置Activity监听
        // 设置消息监听，发送的消息原样放行
        V5ClientAgent.getInstance().setUserWillSendMessageListener(message -> message);
        V5ClientAgent.getInstance().setURLClickListener((context, type, url) -> true);
    }


    /**
     * The four lifecycle callbacks only log the markers <1> to <4>.
     */
    @Override
    public void onChatActivityCreate(ClientChatActivity activity) {
        Logger.d("sgzjt", "<1>");
    }

    @Override
    public void onChatActivityStart(ClientChatActivity activity) {
        Logger.d("sgzjt", "<2>");
    }

    @Override
    public void onChatActivityStop(ClientChatActivity activity) {
        Logger.d("sgzjt", "<3>");
    }

    @Override
    public void onChatActivityDestroy(ClientChatActivity activity) {
        Logger.d("sgzjt", "<4>");
    }

    @Override
    public void onChatActivityConnect(ClientChatActivity activity) {
        activity.setChatTitle("优品商城客服");
        Logger.d("sgzjt", "<5>");
        V5ArticlesMessage message = new V5ArticlesMessage();
        V5ArticleBean article = new V5ArticleBean(detailsName.getText().toString(), pic, "", "");
        ArrayList<V5ArticleBean> articles = new ArrayList<>();
        articles.add(article);
        message.setArticles(articles);
        V5ClientAgent.getInstance().sendMessage(message, null);
    }

    /**
     * 设置聊天标题
     */
    @Override
    public void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status) {
        // Robot and queue states share the robot title, a human agent shows the worker name from
        // V5ClientConfig, the trust state has its own title and any other state leaves the title
        // unchanged.
        switch (status) {
            case clientServingStatusRobot:
            case clientServingStatusQueue:
                activity.setChatTitle("机器人服务中");
                break;
            case clientServingStatusWorker:
                activity.setChatTitle(V5ClientConfig.getInstance(getApplicationContext()).getWorkerName() + "为您服务");
                break;
            case clientServingStatusInTrust:
                activity.setChatTitle("机器人托管中");
                break;
            default:
                break;
        }
    }

    @Override
    public void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message) {

    }

}
