/*
 * Shows comments under a brand summary: a good-comment percentage and four star ratings above a
 * list of comment rows. onCreate binds views, adds the activity to both ActivityManager instances,
 * reads the mainGoodsId extra and sets up pull-to-refresh. It then loads either the overall
 * summary, when the id is an empty string, or the comments for that goods id. Both loaders request
 * page 1 with up to 100 rows, parse the reply into a Pingjia2Bean and fill the same views. When
 * there are no rows they show an empty-state panel whose button posts an Event_Easy and calls
 * exit2.
 */
package com.example.baiqiujie.baiqiujie.msg_pingjia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.RatingBars;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.PingJiaAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.Pingjia2Bean;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

import org.simple.eventbus.EventBus;

public class PingJiaActivity extends AppCompatActivity {

    @BindView(R.id.pingjia_goback)
    ImageView pingjiaGoback;
    @BindView(R.id.pingjia_toolbar)
    Toolbar pingjiaToolbar;
    @BindView(R.id.pingjia_wytv4)
    TextView pingjiaWytv4;
    @BindView(R.id.pingjia_zuiwuy)
    TextView pingjiaZuiwuy;
    @BindView(R.id.pingjia_wytv5)
    TextView pingjiaWytv5;
    @BindView(R.id.pingjia_wytv6)
    TextView pingjiaWytv6;
    @BindView(R.id.pingjia_star2)
    RatingBars pingjiaStar2;
    @BindView(R.id.pingjia_wytv7)
    TextView pingjiaWytv7;
    @BindView(R.id.pingjia_star3)
    RatingBars pingjiaStar3;
    @BindView(R.id.pingjia_star1)
    RatingBars pingjiaStar1;
    @BindView(R.id.pingjia_wytv8)
    TextView pingjiaWytv8;
    @BindView(R.id.pingjia_star4)
    RatingBars pingjiaStar4;
    @BindView(R.id.pingjia_wyrl)
    AutoRelativeLayout pingjiaWyrl;
    @BindView(R.id.pingjiarv)
    RecyclerView pingjiarv;
    @BindView(R.id.pingjia_tv1)
    TextView pingjiaTv1;
    @BindView(R.id.pingjia_tv2)
    TextView pingjiaTv2;
    @BindView(R.id.pingjia_btn)
    TextView pingjiaBtn;
    @BindView(R.id.pingjia_emptyrl)
    AutoRelativeLayout pingjiaEmptyrl;
    /**
     * Pull-to-refresh container; its header and footer views are set in onCreate.
     */
    @BindView(R.id.pingjia_cf)
    PullToRefreshLayout fouceCf;
    private Intent intent,intent2;
    /**
     * Taken from the mainGoodsId extra. Only an empty string selects the summary endpoint; any
     * other value, null included, selects the per-goods endpoint.
     */
    private String goods_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ping_jia);
        ButterKnife.bind(this);
        // The activity is added to both managers' registries; the empty-state button later calls
        // exit2 on the second one.
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        intent2 = getIntent();
        goods_id = intent2.getStringExtra("mainGoodsId");
        // Fixed size tells the RecyclerView its own size does not change with adapter content;
        // nested scrolling is turned off so it does not dispatch nested scroll events to a parent.
        pingjiarv.setHasFixedSize(true);
        pingjiarv.setNestedScrollingEnabled(false);
        fouceCf.setHeaderView(new HeadRefreshView(this));               //头部视图
        fouceCf.setFooterView(new LoadMoreView(this));                        //自定义加载更多视图
        // Pull-down and pull-up both re-run the same loader as onCreate and fetch page 1 again, so
        // loadMore does not move on to a further page.
        fouceCf.setRefreshListener(new BaseRefreshListener() {
            @Override public void refresh() {
                if ("".equals(goods_id)){
                    loadCommentSummary();
                }else {
                    loadGoodsComments();
                }
                // finishRefresh runs as soon as the request is queued, so the header closes before
                // the reply arrives; the views update later from the callback.
                fouceCf.finishRefresh();
            }
            @Override public void loadMore() {
              if ("".equals(goods_id)){
                  loadCommentSummary();
              }else {
                  loadGoodsComments();
              }
                // As with finishRefresh, the footer closes without waiting for the reply.
                fouceCf.finishLoadMore();
            }
        });

        // Without a goods id the overall comment summary is shown
        if ("".equals(goods_id)){
            loadCommentSummary();
        }else {
            loadGoodsComments();
        }
    }

    /**
     * Fetches page 1 (up to 100 rows) of the overall summary. onError shows a short message and
     * otherwise leaves the screen as it was.
     */
    private void loadCommentSummary() {

        // The summary path carries no goods id; everything after the request mirrors
        // loadGoodsComments.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/comments/summary")
                .addParams("pageIndex","1")
                .addParams("pageSize","100")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(PingJiaActivity.this, "Failed to load comments", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("resapo",response);
                // serializeNulls affects only writing JSON, not this fromJson call. The lines
                // below read data, brandComment and commentPage without checks, so each must be
                // present in the reply.
                Pingjia2Bean bean = new GsonBuilder().serializeNulls().create().fromJson(response, Pingjia2Bean.class);
                // The percentage is goodComment with a percent sign appended, so a value of 95
                // displays as 95%.
                pingjiaWytv4.setText(bean.getData().getBrandComment().getGoodComment()+"%");
                // Each rating is cast to float for setStar: star1 shows onlineSpeed, star2
                // fashionBeauty, star3 qualityGood and star4 goodProducts.
                pingjiaStar1.setStar((float)bean.getData().getBrandComment().getOnlineSpeed());
                pingjiaStar2.setStar((float)bean.getData().getBrandComment().getFashionBeauty());
                pingjiaStar3.setStar((float)bean.getData().getBrandComment().getQualityGood());
                pingjiaStar4.setStar((float)bean.getData().getBrandComment().getGoodProducts());
                // An empty row list, as judged by IsEmpty.isEmpty, shows the empty panel and wires
                // its button; otherwise the panel is hidden. The button's listener is replaced on
                // every empty reply.
                if (IsEmpty.isEmpty(bean.getData().getCommentPage().getRows())){
                    pingjiaEmptyrl.setVisibility(View.VISIBLE);
                    pingjiaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Here this is the click listener, not the activity. It is registered
                            // only around the post of Event_Easy(1) under the tag "my_tag", and
                            // exit2 on the second ActivityManager follows.
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(1),"my_tag");
                            EventBus.getDefault().unregister(this);
                            ActivityManager.getInstance2().exit2();
                        }
                    });
                }else {
                    pingjiaEmptyrl.setVisibility(View.GONE);
                }
                // The adapter is built even for an empty list, so a list shown earlier is
                // replaced.
                PingJiaAdapter adapter = new PingJiaAdapter(R.layout.pingjia_item,bean.getData().getCommentPage().getRows());
                pingjiarv.setLayoutManager(new LinearLayoutManager(PingJiaActivity.this));
                pingjiarv.setAdapter(adapter);
            }
        });
    }


    private void loadGoodsComments() {
        // goods_id is joined into the path as is, so a null id becomes the text null in the URL.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui+"/comments/"+goods_id+"/query")
                .addParams("pageIndex","1")
                .addParams("pageSize","100")
                .build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Same handling as the summary request: a toast, with the views left as they were.
                Toast.makeText(PingJiaActivity.this, "Failed to load comments", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("resapo",response);
                // From here the handling matches loadCommentSummary line for line.
                Pingjia2Bean bean = new GsonBuilder().serializeNulls().create().fromJson(response, Pingjia2Bean.class);
                pingjiaWytv4.setText(bean.getData().getBrandComment().getGoodComment()+"%");
                pingjiaStar1.setStar((float)bean.getData().getBrandComment().getOnlineSpeed());
                pingjiaStar2.setStar((float)bean.getData().getBrandComment().getFashionBeauty());
                pingjiaStar3.setStar((float)bean.getData().getBrandComment().getQualityGood());
                pingjiaStar4.setStar((float)bean.getData().getBrandComment().getGoodProducts());
                if (IsEmpty.isEmpty(bean.getData().getCommentPage().getRows())){
                    pingjiaEmptyrl.setVisibility(View.VISIBLE);
                    pingjiaBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Easy(1),"my_tag");
                            EventBus.getDefault().unregister(this);
                            ActivityManager.getInstance2().exit2();
                        }
                    });
                }else {
                    pingjiaEmptyrl.setVisibility(View.GONE);
                }
                PingJiaAdapter adapter = new PingJiaAdapter(R.layout.pingjia_item,bean.getData().getCommentPage().getRows());
                pingjiarv.setLayoutManager(new LinearLayoutManager(PingJiaActivity.this));
                pingjiarv.setAdapter(adapter);
            }

        });
    }




    @OnClick(R.id.pingjia_goback)
    public void onViewClicked() {
        // Closes only this activity; the registries it joined in onCreate are not touched here.
        finish();
    }
}
