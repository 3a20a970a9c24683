/*
 * Builds the home screen. When its view is created, it binds the layout, prepares three goods
 * grids and a pull-to-refresh container, and then fires one banner request and, through loadGoods,
 * five more GET requests in parallel. Each reply is parsed into its bean and written straight into
 * the bound views, but only after checking that the view still exists, because replies can arrive
 * after it is gone. The goods replies fill grids of two, two and three columns, the comment
 * summary fills star ratings and the first comment, and the coming-new reply drives a per-second
 * countdown held in countDownTimer. Refresh and load-more rerun loadGoods only; onDestroyView
 * stops the countdown, and onDestroy also cancels the tagged requests.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.LogUtil;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.RoundImageView;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.List1Adapter;
import com.example.baiqiujie.baiqiujie.adapter.List2Adapter;
import com.example.baiqiujie.baiqiujie.bean.BannerBean;
import com.example.baiqiujie.baiqiujie.bean.OnlyOneBean;
import com.example.baiqiujie.baiqiujie.bean.PingjiaBean;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.main.BaseFragment;
import com.example.baiqiujie.baiqiujie.more.HomePageMoreActivity;
import com.example.baiqiujie.baiqiujie.msg_pingjia.PingJiaActivity;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.youth.banner.Banner;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * Every reply handler writes to the ButterKnife-bound fields, which are valid only between the
 * bind in onCreateView and the unbind in onDestroyView.
 */
public class HomePageFragment extends BaseFragment {


    @BindView(R.id.home_wyimg)
    ImageView homeWyimg;
    @BindView(R.id.home_wytv1)
    TextView homeWytv1;
    @BindView(R.id.home_wytv2)
    TextView homeWytv2;
    @BindView(R.id.home_wytv3)
    TextView homeWytv3;

    @BindView(R.id.home_wytv4)
    TextView homeWytv4;
    @BindView(R.id.home_wytv5)
    TextView homeWytv5;
    @BindView(R.id.home_wytv6)
    TextView homeWytv6;
    @BindView(R.id.home_wytv7)
    TextView homeWytv7;
    @BindView(R.id.home_wytv8)
    TextView homeWytv8;
    @BindView(R.id.home_wytv9)
    TextView homeWytv9;
    @BindView(R.id.home_wytv10)
    TextView homeWytv10;
    @BindView(R.id.home_sytime1)
    TextView homeSytime1;
    @BindView(R.id.home_sytime2)
    TextView homeSytime2;
    @BindView(R.id.home_sytime3)
    TextView homeSytime3;
    @BindView(R.id.home_qgtime)
    TextView homeQgtime;

    /**
     * Filled from the comment summary with four brand scores, each cast to float.
     */
    @BindView(R.id.home_star1)
    RatingBars homeStar1;
    @BindView(R.id.home_star2)
    RatingBars homeStar2;
    @BindView(R.id.home_star3)
    RatingBars homeStar3;
    @BindView(R.id.home_star4)
    RatingBars homeStar4;
    @BindView(R.id.home_headicon)
    CircleImageView homeHeadicon;
    @BindView(R.id.home_pinglun)
    TextView homePinglun;
    /**
     * homeRv1 and homeRv2 get two columns and homeRv3 gets three; each grid is rebuilt with a new
     * adapter on every reply.
     */
    @BindView(R.id.home_rv1)
    RecyclerView homeRv1;
    @BindView(R.id.home_rv2)
    RecyclerView homeRv2;
    @BindView(R.id.home_rv3)
    RecyclerView homeRv3;
    @BindView(R.id.home_zuiwuy)
    TextView homeZuiwuy;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.home_rl1)
    AutoRelativeLayout homeRl1;
    @BindView(R.id.home_rl2)
    AutoRelativeLayout homeRl2;
    @BindView(R.id.home_rl3)
    AutoRelativeLayout homeRl3;
    @BindView(R.id.home_more1)
    AutoRelativeLayout homeMore1;
    @BindView(R.id.home_more2)
    AutoRelativeLayout homeMore2;
    @BindView(R.id.home_more3)
    AutoRelativeLayout homeMore3;
    @BindView(R.id.home_cf)
    PullToRefreshLayout homeCf;
    /**
     * Set in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;
    /**
     * Reused by onViewClicked for whichever view was tapped; it holds only the last intent built.
     */
    private Intent intent;
    /**
     * Goods endpoint shared by the three goods requests, which are told apart by the homeType
     * parameter 1, 2 or 3.
     */
    private String url = StringUtils.jiekouqianzui +"/goods";
    /**
     * Comment summary endpoint, read for the rating stars, the good-comment percentage and the
     * first comment.
     */
    private String url2 = StringUtils.jiekouqianzui +"/comments/summary";
    /**
     * Settings endpoint; gibanner queries it with key banner.
     */
    private String url3 = StringUtils.jiekouqianzui +"/system/settings";
    /**
     * Coming-new endpoint, whose shiftedOn time drives the countdown.
     */
    private String url4 = StringUtils.jiekouqianzui +"/goods/public/comingnew";
    /**
     * Sent as pageIndex only by the homeType 1 request; the other requests always send 1. refresh
     * sets it back to 1.
     */
    private int page = 1;

    /**
     * Kept in a field so a later response, onDestroyView or onDestroy can cancel the running countdown.
     */
    public CountDownTimer countDownTimer;
    /**
     * Banner image URLs. onCreateView creates a new empty list each time, the banner reply appends
     * to it, and the list is then handed to the banner.
     */
    private ArrayList<String> listbanner;


    public HomePageFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding must come before every use of the annotated fields, including those in the
        // refresh listener and the reply handlers below.
        unbinder = ButterKnife.bind(this, view);


        listbanner = new ArrayList<>();
        homeRv1.setHasFixedSize(true);
        // Nested scrolling is turned off on each list so the lists do not take scroll gestures
        // away from an enclosing scrolling parent.
        homeRv1.setNestedScrollingEnabled(false);
        homeRv2.setHasFixedSize(true);
        homeRv2.setNestedScrollingEnabled(false);
        homeRv3.setHasFixedSize(true);
        homeRv3.setNestedScrollingEnabled(false);
        HeadRefreshView headRefreshView = new HeadRefreshView(getContext());
        LoadMoreView loadMoreView = new LoadMoreView(getContext());
        homeCf.setHeaderView(headRefreshView);
        homeCf.setFooterView(loadMoreView);
        // Refresh resets the page and reloads the goods, while load-more reloads with the current
        // page. loadGoods only sends requests, so each indicator is closed at once, before any
        // reply arrives. The banner is not reloaded by either action.
        homeCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {

                page = 1;
                loadGoods();

                homeCf.finishRefresh();
            }

            @Override
            public void loadMore() {

                loadGoods();
                homeCf.finishLoadMore();
            }
        });
        // First load: loadGoods fetches the goods sections, ratings and countdown, then gibanner
        // fetches the banner.
        loadGoods();
        gibanner();

        return view;
    }

    private void gibanner() {
        // On failure the error is only logged and the banner stays without images.
        OkHttpUtils.get().url(url3).tag("get").addParams("key", "banner").build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d("getinternet1", String.valueOf(e.getMessage()));
            }


            // setOutlineProvider and setClipToOutline need API 21, which is why this handler
            // requires Lollipop.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onResponse(String s, int i) {
                // The reply can arrive after onDestroyView; without this check, the unbound view
                // fields would be used.
                if (getView() == null) {
                    return;
                }
                BannerBean bean = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                        .create()
                        .fromJson(s, BannerBean.class);
                // Only the first settings entry is read. An empty data list leaves the banner
                // without images.
                if (!IsEmpty.isEmpty(bean.getData())) {
                    for(int z = 0; z < bean.getData().get(0).getData().size(); z++){
                        listbanner.add(bean.getData().get(0).getData().get(z).getUrl());
                    }
                }
                // Gives the banner an outline with corners of radius 12 px and clips the pages to
                // it.
                banner.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),12);
                    }
                });
                banner.setClipToOutline(true);
                banner.setIndicatorGravity(6);


                MyImageLoader imageLoader = new MyImageLoader();
                // The delay, the loader and the collected URL list are all set before start is
                // called.
                banner.setDelayTime(5000);
                banner.setImageLoader(imageLoader);

                banner.setImages(listbanner);
                banner.start();
            }
        });
    }

    /**
     * Sends five independent GET requests when a network is reported: three goods sections, the
     * comment summary and the coming-new time. They complete in any order, and each fills only its
     * own views, so no reply depends on another. Without a network, only an error dialog is shown
     * and the views keep their current content.
     */
    private void loadGoods() {


        //下载集合数据

        if (NetworkUtils.isNetWorkAvailable(getContext()) || NetworkUtils.isNetWorkAvailable(getContext())) {


            // Section 1 request: page number from the field, up to 100 rows, homeType 1 and
            // sortType 1.
            OkHttpUtils.get().url(url).tag("get").addParams("pageIndex", page + "").addParams("pageSize", "100")
                    .addParams("homeType", "1")
                    .addParams("sortType", "1").build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("getinternet", String.valueOf(e.getMessage()));
                }


                @Override
                public void onResponse(String s, int i) {
                    if (getView() == null) {
                        return;
                    }
                    Log.d("getinternet", i + s);
                    ShopListBean bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                            .create()
                            .fromJson(s, ShopListBean.class);
                    List<ShopListBean.DataBean.RowsBean> data;
                    // The rows replace the section's content: a fresh List1Adapter of type 1 and a
                    // new two-column GridLayoutManager are set each time, so load-more does not
                    // append rows.
                    data = bean.getData().getRows();
                    List1Adapter adapter = new List1Adapter(data, getContext(), 1);
                    homeRv1.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    homeRv1.setAdapter(adapter);
                }
            });
            OkHttpUtils.get().url(url).tag("get").addParams("pageIndex", 1 + "").addParams("pageSize", "100")
                    .addParams("homeType", "2")
                    .addParams("sortType", "1").build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("getinternet", String.valueOf(e.getMessage()));
                }


                @Override
                public void onResponse(String s, int i) {
                    if (getView() == null) {
                        return;
                    }
                    LogUtil.e("cnmdvv", s);
                    // This parse registers no GsonTypeAdapterFactory, and serializeNulls only
                    // affects writing JSON, so this reply is read with Gson's default settings.
                    ShopListBean bean = new GsonBuilder()
                            .serializeNulls()
                            .create()
                            .fromJson(s, ShopListBean.class);
                    List<ShopListBean.DataBean.RowsBean> data;
                    data = bean.getData().getRows();
                    // Same adapter class as section 1, but with type 2, also in two columns.
                    List1Adapter adapter = new List1Adapter(data, getContext(), 2);
                    homeRv2.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    homeRv2.setAdapter(adapter);
                }
            });
            OkHttpUtils.get().url(url).tag("get").addParams("pageIndex", 1 + "").addParams("pageSize", "100")
                    .addParams("homeType", "3")
                    .addParams("sortType", "1").build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("getinternet", String.valueOf(e.getMessage()));
                }


                @Override
                public void onResponse(String s, int i) {
                    if (getView() == null) {
                        return;
                    }
                    Log.d("getinternet", s);
                    ShopListBean bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                            .create()
                            .fromJson(s, ShopListBean.class);
                    List<ShopListBean.DataBean.RowsBean> data;
                    data = bean.getData().getRows();
                    // Section 3 uses List2Adapter with type 3 in a three-column grid.
                    List2Adapter adapter = new List2Adapter(data, getContext(), 3);
                    homeRv3.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    homeRv3.setAdapter(adapter);
                }
            });
            // Requests the first page of up to 100 comments together with the brand rating
            // figures.
            OkHttpUtils.get().url(url2).tag("get").addParams("pageIndex", 1 + "").addParams("pageSize", "100")
                    .build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("getinternet", String.valueOf(e.getMessage()));
                }


                @Override
                public void onResponse(String s, int i) {
                    if (getView() == null) {
                        return;
                    }
                    Log.d("getinternet", s);
                    PingjiaBean bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                            .create()
                            .fromJson(s, PingjiaBean.class);

                    // The good-comment value is joined with a percent sign, exactly as Java string
                    // concatenation renders it.
                    homeWytv4.setText(bean.getData().getBrandComment().getGoodComment() + "%");
                    homeStar1.setStar((float) bean.getData().getBrandComment().getOnlineSpeed());
                    homeStar2.setStar((float) bean.getData().getBrandComment().getFashionBeauty());
                    homeStar3.setStar((float) bean.getData().getBrandComment().getQualityGood());
                    homeStar4.setStar((float) bean.getData().getBrandComment().getGoodProducts());
                    homeHeadicon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The first comment is shown only when there is one. The avatar loads only for
                    // a non-null URL, otherwise the view keeps its layout image.
                    if (IsEmpty.isEmpty(bean.getData().getCommentPage().getRows())) {
                        return;
                    }
                    if(bean.getData().getCommentPage().getRows().get(0).getAvatarImgUrl() != null){
                        Glide.with(getContext()).load(bean.getData().getCommentPage().getRows().get(0).getAvatarImgUrl()).into(homeHeadicon);
                    }

                    homePinglun.setText(bean.getData().getCommentPage().getRows().get(0).getContent());
                }
            });
            // Coming-new request with key 1; its reply sets the sale-start label and the
            // countdown.
            OkHttpUtils.get().url(url4).tag("get").addParams("key", "1")
                    .build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    Log.d("getinternet2", String.valueOf(e.getMessage()));
                }


                @Override
                public void onResponse(String s, int i) {
                    if (getView() == null) {
                        return;
                    }
                    Log.d("tzfqdbz", s);
                    OnlyOneBean bean = new GsonBuilder()
                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                            .create()
                            .fromJson(s, OnlyOneBean.class);
                    // Only code 0 updates the countdown; any other code leaves the views and any
                    // running timer as they were.
                    if (bean.getCode() == 0) {
                        // shiftedOn is treated as epoch milliseconds here and in the subtraction
                        // below; the label shows it as HH:mm in the device's default time zone.
                        Date date = new Date(bean.getData().getShiftedOn());
                        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
                        homeQgtime.setText("距" + format.format(date) + "上新抢购|还剩");
                        // Remaining time is sale start minus now, computed in long so distant
                        // start times do not wrap. A start 90 000 ms ahead gives a 90-second
                        // countdown ticking every 1000 ms.
                        long times = bean.getData().getShiftedOn() - System.currentTimeMillis();
                        // Any older timer is cancelled first so that two countdowns never write
                        // the same views, for example after a refresh.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        if (times > 0) {

                            countDownTimer = new CountDownTimer(times, 1000) {

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // The string is split at fixed positions 0 to 1, 3 to 4 and 6
                                    // to 7, so it must be at least 8 characters long. For example,
                                    // 01:30:05 gives 01, 30 and 05; a shorter string would throw.
                                    String str = TimeTools.getCountTimeByLong(millisUntilFinished);
                                    homeSytime1.setText(str.substring(0, 2));
                                    homeSytime2.setText(str.substring(3, 5));
                                    homeSytime3.setText(str.substring(6, 8));

                                }

                                @Override
                                public void onFinish() {


                                    // When the countdown ends, the views get the same zeros and
                                    // label text as the case where the start time has already
                                    // passed.
                                    homeSytime1.setText("00");
                                    homeSytime2.setText("00");
                                    homeSytime3.setText("00");
                                    homeQgtime.setText("距00:00上新抢购|还剩");


                                }
                            };
                            countDownTimer.start();
                        } else {
                            // If the start time is now or already past, zeros are shown and no
                            // timer is created.
                            homeQgtime.setText("距00:00上新抢购|还剩");
                            homeSytime1.setText("00");
                            homeSytime2.setText("00");
                            homeSytime3.setText("00");

                        }


                    }
                }
            });
        } else {
            // Shown instead of sending any request when the network check reports no connection.
            MessageDialog.show(getContext(), "错误状态", "当前网络不可用");

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests carrying the tags "get" and "post", then the countdown, so neither
        // keeps running past the fragment. The page's loads carry "get"; a reply already handed
        // to the main thread is not cancelled, so each reply first checks that the view exists.
        OkHttpUtils.getInstance().cancelTag("get");
        OkHttpUtils.getInstance().cancelTag("post");
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The countdown writes to the bound views, so it stops with them; onCreateView loads and
        // starts it again. Then the bound views are released.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }


    /**
     * Each listed view builds one intent: home_rl2 opens PingJiaActivity with an empty
     * mainGoodsId, while home_more1, home_more2 and home_more3 open HomePageMoreActivity with
     * more_type 0, 1 and 2 in that order.
     */
    @OnClick({R.id.home_more1, R.id.home_more2, R.id.home_more3, R.id.home_rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_rl2:
                intent = new Intent(getContext(), PingJiaActivity.class);
                intent.putExtra("mainGoodsId", "");
                startActivity(intent);
                break;
            case R.id.home_more1:
                intent = new Intent(getContext(), HomePageMoreActivity.class);
                intent.putExtra("more_type", "0");
                startActivity(intent);
                break;
            case R.id.home_more2:
                intent = new Intent(getContext(), HomePageMoreActivity.class);
                intent.putExtra("more_type", "1");
                startActivity(intent);
                break;
            case R.id.home_more3:
                intent = new Intent(getContext(), HomePageMoreActivity.class);
                intent.putExtra("more_type", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Loader that the banner calls for each entry of listbanner.
     */
    private class MyImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            RequestOptions.bitmapTransform(new RoundedCorners(1));
            // path is one URL string from listbanner; loading through the application context ties
            // the Glide request to the app rather than to this fragment.
            Glide.with(context.getApplicationContext()).load(path).apply(options).into(imageView);
        }

        @Override
        public ImageView createImageView(Context context) {
            // Each banner page gets a RoundImageView, which displayImage then fills with its
            // image.
            RoundImageView roundImageView = new RoundImageView(context);
            return roundImageView;
        }
    }

}
