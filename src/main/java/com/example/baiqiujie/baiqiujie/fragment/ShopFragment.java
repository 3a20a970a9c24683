/*
 * Shows a paged list of shop goods and drives it from a toolbar of sort buttons, a layout switch,
 * a filter popup and a two-level category popup. Every control writes into shared fields (type,
 * ztype, othertype, goodCategory, qiehuan) and then calls loadShopGoods, which sends those fields
 * as query parameters and rebuilds the RecyclerView adapter over allrows from the first page of
 * the reply. Pull-up paging appends later pages to the same allrows list and only notifies the
 * adapter. loadGeneration ties each reply to the first-page load that was current when its request
 * left, so late replies from an older load are dropped. Replies are parsed with Gson and touch the
 * list views only while they are still bound.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.NetworkUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.List1Adapter;
import com.example.baiqiujie.baiqiujie.adapter.ListQiehuanAdapter;
import com.example.baiqiujie.baiqiujie.adapter.MultiAdapter;
import com.example.baiqiujie.baiqiujie.adapter.MultiAdapter2;
import com.example.baiqiujie.baiqiujie.bean.Check1Bean;
import com.example.baiqiujie.baiqiujie.bean.Check2Bean;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.main.BaseFragment;
import com.example.baiqiujie.baiqiujie.search.ShopSearchActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.kongzue.dialog.v2.MessageDialog;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView. Request callbacks
 * can run after that release, so the list callbacks test shopRv for null before touching any view.
 */
public class ShopFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.shop_shaixuanimg)
    ImageView shopShaixuanimg;
    @BindView(R.id.shop_jiageimg)
    ImageView shopJiageimg;
    @BindView(R.id.shop_rv)
    RecyclerView shopRv;
    @BindView(R.id.shop_qiehuan)
    ImageView shopQiehuan;
    @BindView(R.id.shop_toolbar_tv1)
    TextView shopToolbarTv1;
    @BindView(R.id.shop_toolbar_tv2)
    TextView shopToolbarTv2;
    @BindView(R.id.shop_toolbar_tv3)
    TextView shopToolbarTv3;
    @BindView(R.id.shop_toolbar_tv4)
    TextView shopToolbarTv4;
    @BindView(R.id.shop_toolbar_tv5)
    TextView shopToolbarTv5;
    @BindView(R.id.shop_toolbar_btn4)
    AutoRelativeLayout shopToolbarBtn4;
    @BindView(R.id.shop_toolbar_btn5)
    AutoRelativeLayout shopToolbarBtn5;
    @BindView(R.id.shop_toolbar_rl1)
    AutoRelativeLayout shopToolbarRl1;
    @BindView(R.id.shop_cf)
    PullToRefreshLayout shopCf;
    @BindView(R.id.shop_toolbar_btn1)
    AutoRelativeLayout shopToolbarBtn1;
    @BindView(R.id.shop_toolbar_btn2)
    AutoRelativeLayout shopToolbarBtn2;
    @BindView(R.id.shop_toolbar_btn3)
    AutoRelativeLayout shopToolbarBtn3;
    /**
     * Sent as homeType on every list request. The first two sort buttons set it to "4" or "5" and
     * the price button sets "6"; the default equals what the first sort button sets.
     */
    private String type = "4";
    private String url = StringUtils.jiekouqianzui+"/goods";
    private String url2 = StringUtils.jiekouqianzui+"/goods/public/screen";
    private String url3 = StringUtils.jiekouqianzui+"/categoryList";
    /**
     * Price-sort state for the third button: 0 means not sorting by price, 1 means ascending and 2
     * means descending. Taps cycle it 0 → 1 → 2 → 1, and the other sort buttons put it back to 0.
     */
    private int imgpd = 0;
    /**
     * Filter types picked in the filter popup. ArrayList.toString is stripped of its brackets
     * before sending as otherType, so ["a", "b"] goes out as "a, b" and an empty list goes out as
     * "".
     */
    private List<String> othertype = new ArrayList<>();
    private String goodCategory;
    /**
     * When false, the list is a two-column grid with List1Adapter; when true, it is a single
     * column with ListQiehuanAdapter. Only the code that builds a new adapter reads this flag.
     */
    private boolean qiehuan = false;
    /**
     * Sent as sortType. Only the price button ever sets "ASC"; the first two sort buttons put back
     * "DESC".
     */
    private String ztype = "DESC";
    /**
     * Page that the last list request asked for. loadShopGoods resets it to 1, and loadMore moves
     * it forward by one before each request.
     */
    private int pageIndex = 1;
    /**
     * Single backing list shared with whichever adapter is on shopRv. The first page clears and
     * refills it, and loadMore appends to it. It must stay the same list object, or the adapter
     * would stop seeing new rows.
     */
    private List<ShopListBean.DataBean.RowsBean> allrows = new ArrayList<>();
    /**
     * Counts first-page loads; a response belonging to an older load is ignored.
     */
    private int loadGeneration = 0;
    /**
     * goodCategory as it was when the category popup opened, put back if it closes unconfirmed.
     */
    private String categoryOnOpen = "";
    @BindView(R.id.shop_toolbar)
    Toolbar shopToolbar;
    @BindView(R.id.shop_emptyrl)
    AutoRelativeLayout shopEmptyrl;
    @BindView(R.id.shop_sousuo)
    TextView shopSousuo;
    /**
     * Reused for each search launch and holds only the most recent Intent.
     */
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Starts empty, so the first request sends an empty goodCategory parameter.
        goodCategory = "";
        shopRv.setHasFixedSize(true);
        shopRv.setNestedScrollingEnabled(false);
        // The header and footer views supply the pull-down and pull-up indicators. refresh() and
        // loadMore() below are the library's callbacks for those two gestures.
        shopCf.setHeaderView(new HeadRefreshView(getContext()));
        shopCf.setFooterView(new LoadMoreView(getContext()));
        shopCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Reloads page 1. finishRefresh runs right after the request is queued, so the
                // indicator closes before the reply arrives.
                loadShopGoods();
                shopCf.finishRefresh();
            }

            @Override
            public void loadMore() {

                // pageIndex advances before the network check; no network or a failed request
                // steps it back.
                pageIndex += 1;
                // The generation is read without being bumped. If loadShopGoods runs before this
                // reply returns, the reply is dropped and onError leaves pageIndex alone, because
                // loadShopGoods has already reset it. For example, pageIndex 3 becomes 4, then a
                // sort tap sets it to 1 and the generation goes from 5 to 6; a late error carrying
                // 5 then leaves pageIndex at 1 rather than 0.
                final int generation = loadGeneration;
                if (NetworkUtils.isNetWorkAvailable(getContext()) || NetworkUtils.isNetWorkAvailable(getContext())) {
                    String otertype;
                    if (!"".equals(othertype)) {
                        otertype = othertype.toString().replace("[", "").replace("]", "");
                    } else {
                        otertype = "";
                    }
                    Log.d("goodCategory", goodCategory);
                    // Parameters match loadShopGoods apart from pageIndex, so each page uses the
                    // sort and filters current at the time of the pull. Both requests use a
                    // pageSize of 20.
                    OkHttpUtils.get().url(url)
                            .addParams("pageIndex", pageIndex + "")
                            .addParams("pageSize", 20 + "")
                            .addParams("homeType", type)
                            .addParams("sortType", ztype)
                            .addParams("otherType", otertype)
                            .addParams("goodCategory", goodCategory)
                            .build()
                            .execute(new GaiUitls.MyStringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    if (generation == loadGeneration) {
                                        // Undoing the advance lets the next pull ask for the same
                                        // page again. For example, 2 goes back to 1, and the next
                                        // pull requests 2 once more.
                                        pageIndex -= 1;
                                    }
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    if (generation != loadGeneration || shopRv == null) {
                                        return;
                                    }
                                    Log.d("getinternet", response);
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    ShopListBean shopListBean = gson.fromJson(response, ShopListBean.class);
                                    List<ShopListBean.DataBean.RowsBean> rows = shopListBean.getData().getRows();
                                    // When IsEmpty reports the page empty, nothing is appended and
                                    // allrows keeps the rows from earlier pages.
                                    if (!IsEmpty.isEmpty(rows)) {
                                        for (int i = 0;i<rows.size();i++){
                                            allrows.add(rows.get(i));
                                        }
                                    }

                                    // The placeholder follows the whole accumulated list, not this
                                    // page, so an empty last page does not hide rows already
                                    // shown.
                                    if (IsEmpty.isEmpty(allrows)) {
                                        shopEmptyrl.setVisibility(View.VISIBLE);
                                    } else {
                                        shopEmptyrl.setVisibility(View.GONE);
                                    }

                                    // The adapter that the first page set holds allrows, so a
                                    // later page only notifies it and the list keeps its place.
                                    if (shopRv.getAdapter() != null) {
                                        shopRv.getAdapter().notifyDataSetChanged();
                                        return;
                                    }
                                    // Reached only when shopRv has no adapter yet, for example
                                    // when the first-page reply was dropped or failed. The adapter
                                    // is then built the same way loadShopGoods builds it.
                                    if (qiehuan) {
                                        ListQiehuanAdapter listQiehuanAdapter = new ListQiehuanAdapter(allrows, getContext(), 0);
                                        shopRv.setLayoutManager(new LinearLayoutManager(getContext()));
                                        shopRv.setAdapter(listQiehuanAdapter);
                                    } else {
                                        List1Adapter listAdapter = new List1Adapter(allrows, getContext(), 0);
                                        shopRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                                        shopRv.setAdapter(listAdapter);
                                    }
                                }
                            });

                } else {
                    // Offline, no request is sent, and the advance is taken back so the page
                    // number is not skipped.
                    pageIndex -= 1;
                    MessageDialog.show(getContext(), "错误状态", "当前网络不可用");
                }
                // finishLoadMore runs as soon as the request is queued or refused, not when the
                // reply arrives.
                shopCf.finishLoadMore();
            }

        });
        // First load of page 1, made once both refresh callbacks are registered.
        loadShopGoods();

        return view;
    }

    /**
     * Reloads page 1 with the current sort and filter fields. The page reset happens
     * synchronously, before the request is sent; the reply replaces allrows.
     */
    private void loadShopGoods() {
        // The page reset and the generation bump both happen before the network check. Even an
        // offline attempt therefore makes replies from earlier loads and pages stale; for example,
        // the generation goes from 2 to 3, and a pending loadMore reply carrying 2 is then
        // ignored.
        pageIndex = 1;
        loadGeneration += 1;
        final int generation = loadGeneration;
        // Offline, nothing is sent and a dialog reports that the network is unavailable.
        if (NetworkUtils.isNetWorkAvailable(getContext()) || NetworkUtils.isNetWorkAvailable(getContext())) {
            String otertype;
            if (!"".equals(this.othertype)) {
                otertype = this.othertype.toString().replace("[", "").replace("]", "");
            }else {
                otertype = "";
            }
            Log.d("goodCategory", goodCategory);
            OkHttpUtils.get().url(url)
                    .addParams("pageIndex", 1 + "")
                    .addParams("pageSize", 20 + "")
                    .addParams("homeType", type)
                    .addParams("sortType", ztype)
                    .addParams("otherType", otertype)
                    .addParams("goodCategory", goodCategory)
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // A reply from an older first-page load is ignored, and so is one that
                            // arrives after onDestroyView has unbound the views.
                            if (generation != loadGeneration || shopRv == null) {
                                return;
                            }
                            Log.d("getinternet", response);
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            ShopListBean shopListBean = gson.fromJson(response, ShopListBean.class);
                            List<ShopListBean.DataBean.RowsBean> rows = shopListBean.getData().getRows();
                            // Clearing before copying keeps a new sort or filter from mixing with
                            // rows of the previous query.
                            allrows.clear();
                            if (!IsEmpty.isEmpty(rows)) {
                                for (int i = 0;i<rows.size();i++){
                                    allrows.add(rows.get(i));
                                }
                            }

                            // Unlike loadMore, this tests the page's rows, which equal allrows
                            // right after the clear.
                            if (IsEmpty.isEmpty(rows)) {
                                shopEmptyrl.setVisibility(View.VISIBLE);
                            } else {
                                shopEmptyrl.setVisibility(View.GONE);
                            }

                            if (qiehuan) {
                                // The adapter holds allrows, which loadMore extends.
                                ListQiehuanAdapter listQiehuanAdapter = new ListQiehuanAdapter(allrows, getContext(), 0);
                                // Each first page gets a new adapter and LayoutManager, so a
                                // change to qiehuan takes effect and the old scroll position is
                                // dropped.
                                shopRv.setLayoutManager(new LinearLayoutManager(getContext()));
                                shopRv.setAdapter(listQiehuanAdapter);
                            } else {
                                List1Adapter listAdapter = new List1Adapter(allrows, getContext(), 0);
                                shopRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                                shopRv.setAdapter(listAdapter);
                            }
                        }
                    });

        } else {
            MessageDialog.show(getContext(), "错误状态", "当前网络不可用");
        }
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // After unbind, the bound view fields are null, which the list callbacks check before
        // using them.
        unbinder.unbind();
    }

    @OnClick({R.id.shop_toolbar_btn1, R.id.shop_toolbar_btn2, R.id.shop_toolbar_btn3, R.id.shop_toolbar_btn4, R.id.shop_toolbar_btn5, R.id.shop_qiehuan, R.id.shop_sousuo})
    public void onViewClicked(View view) {
        // One handler serves all seven bound controls. Each branch changes shared state, and most
        // of them end in a reload.
        switch (view.getId()) {
            case R.id.shop_sousuo://搜索按钮
                // Opens the search screen with search_type set to "shop".
                intent = new Intent(getContext(), ShopSearchActivity.class);
                intent.putExtra("search_type","shop");
                startActivity(intent);
                break;
            case R.id.shop_qiehuan:
                // Switching layout flips qiehuan, swaps the icon and reloads page 1. Only a new
                // adapter applies the other layout, and loadMore would merely notify the existing
                // one.
                if (qiehuan) {
                    shopQiehuan.setImageResource(R.drawable.qiehuanlb1);
                    qiehuan = false;
                    loadShopGoods();
                } else {
                    shopQiehuan.setImageResource(R.drawable.qihuanlb2);
                    qiehuan = true;
                    loadShopGoods();
                }
                break;
            case R.id.shop_toolbar_btn1:
                // Each of the first two sort buttons sets its homeType value, forces DESC and
                // reloads. It then highlights its own label and resets the price arrow, so the
                // next price tap starts ascending.
                type = "4";
                ztype = "DESC";
                loadShopGoods();
                shopToolbarTv1.setTextColor(Color.parseColor(ColorString.colormain));
                shopToolbarTv2.setTextColor(Color.parseColor(ColorString.color4));
                shopToolbarTv3.setTextColor(Color.parseColor(ColorString.color4));
                imgpd = 0;
                shopJiageimg.setImageResource(R.drawable.sanjiao);break;
            case R.id.shop_toolbar_btn2:
                type = "5";
                ztype = "DESC";
                loadShopGoods();

                shopToolbarTv1.setTextColor(Color.parseColor(ColorString.color4));
                shopToolbarTv2.setTextColor(Color.parseColor(ColorString.colormain));
                shopToolbarTv3.setTextColor(Color.parseColor(ColorString.color4));
                imgpd = 0;
                shopJiageimg.setImageResource(R.drawable.sanjiao);
                break;
            case R.id.shop_toolbar_btn3:

                // Every price tap reloads, and the arrow icon and the order follow imgpd. The
                // first tap goes 0 → 1 (ASC), the next 1 → 2 (DESC), then 2 → 1 (ASC), and it
                // keeps alternating until another sort button sets imgpd back to 0.
                type = "6";
                if (imgpd == 0) {
                    imgpd = 1;
                    shopJiageimg.setImageResource(R.drawable.sanjiao2);
                    ztype = "ASC";
                    loadShopGoods();
                } else if (imgpd == 1) {
                    imgpd = 2;
                    shopJiageimg.setImageResource(R.drawable.sanjiao3);
                    ztype = "DESC";
                    loadShopGoods();
                } else if (imgpd == 2) {
                    imgpd = 1;
                    shopJiageimg.setImageResource(R.drawable.sanjiao2);
                    ztype = "ASC";
                    loadShopGoods();
                }

                shopToolbarTv1.setTextColor(Color.parseColor(ColorString.color4));
                shopToolbarTv2.setTextColor(Color.parseColor(ColorString.color4));
                shopToolbarTv3.setTextColor(Color.parseColor(ColorString.colormain));
                break;
            case R.id.shop_toolbar_btn4:
                // Both popups drop down below the tapped toolbar button.
                popuinit(view);
                break;
            case R.id.shop_toolbar_btn5:
                popuinit2(view);
                break;
        }
    }


    /**
     * Shows the filter popup at once and fills its three-column grid when the options reply
     * arrives. Until then the grid is empty and no dismiss listener is set, so closing the popup
     * early does not reload. Taps edit othertype directly, so picks take effect on the next load
     * even without confirm. Cancel clears every filter, and the dismiss listener reloads with
     * whatever othertype then holds.
     */
    private void popuinit(View view) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pp1, null);
        backgroundAlpha(1f);
        RecyclerView pprv = inflate.findViewById(R.id.pp1_rv);
        Button quxiao = inflate.findViewById(R.id.pp1_quxiao);
        Button queren = inflate.findViewById(R.id.pp1_queren);
        // The fourth argument makes the popup focusable. Together with setOutsideTouchable, a tap
        // outside closes it, and that close goes through the dismiss listener.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);


        OkHttpUtils.get()
                .url(url2)
                .addParams("", "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("getinternet", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("getinternet", response);
                        String shaixuan = response;
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        final Check1Bean check1Bean = gson.fromJson(shaixuan, Check1Bean.class);
                        final List<Check1Bean.DataBean> data = check1Bean.getData();
                        // Options whose type is already in othertype are tagged, so reopening the
                        // popup shows the earlier picks. Each option type is compared with each
                        // selected type.
                        for (int i = 0; i < data.size(); i++) {
                            for (int j = 0; j < othertype.size(); j++) {
                                if (data.get(i).getType().equals(othertype.get(j))) {
                                    data.get(i).setTag(true);
                                }
                            }
                        }
                        MultiAdapter adapter = new MultiAdapter(data, getContext());
                        pprv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        pprv.setAdapter(adapter);
                        // The tap reads the option's tag at that moment: a tagged option is
                        // removed from othertype and an untagged one is added. The same cancel,
                        // confirm and dismiss listeners as below are then registered again.
                        adapter.onClickListener((view, position) -> {
                            if (check1Bean.getData().get(position).getTag()) {
                                othertype.remove(data.get(position).getType());
                            } else {
                                othertype.add(data.get(position).getType());
                            }
                            Log.d("shoptag", othertype.toString());
                            quxiao.setOnClickListener(v -> {
                                backgroundAlpha(1f);
                                // Cancel empties othertype before dismiss(), so the dismiss
                                // listener reloads with no filters.
                                othertype.clear();
                                popupWindow.dismiss();
                                shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                                shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                            });
                            queren.setOnClickListener(v -> {
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                                // An empty ArrayList prints as "[]", so this string test picks the
                                // plain icon and grey label when nothing is selected.
                                if (othertype.toString().equals("[]")) {
                                    shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                                    shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                                } else {
                                    shopShaixuanimg.setImageResource(R.drawable.shaixuan2);
                                    shopToolbarTv4.setTextColor(Color.parseColor(ColorString.colormain));
                                }
                                Log.d("shoptag", othertype.toString());
                            });
                            popupWindow.setOnDismissListener(() -> {
                                backgroundAlpha(1f);
                                popupWindow.dismiss();
                                // Every dismissal reloads with the current othertype, including a
                                // tap outside the popup.
                                loadShopGoods();
                                if (othertype.toString().equals("[]")) {
                                    shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                                    shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                                } else {
                                    shopShaixuanimg.setImageResource(R.drawable.shaixuan2);
                                    shopToolbarTv4.setTextColor(Color.parseColor(ColorString.colormain));
                                }
                            });
                        });

                        // These listeners are registered as soon as the options load, so cancel
                        // and confirm work before any option is tapped.
                        quxiao.setOnClickListener(v -> {
                            backgroundAlpha(1f);
                            othertype.clear();
                            popupWindow.dismiss();
                            shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                            shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                        });
                        // Confirm only updates the icon and label. The reload comes from the
                        // dismiss listener, which dismiss() triggers.
                        queren.setOnClickListener(v -> {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            if (othertype.toString().equals("[]")) {
                                shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                                shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                            } else {
                                shopShaixuanimg.setImageResource(R.drawable.shaixuan2);
                                shopToolbarTv4.setTextColor(Color.parseColor(ColorString.colormain));
                            }
                            Log.d("shoptag1", othertype.toString());
                        });
                        // PopupWindow.dismiss() calls this listener, so a confirm or cancel tap
                        // that dismisses the popup reloads the list once, here.
                        popupWindow.setOnDismissListener(() -> {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            loadShopGoods();
                            if (othertype.toString().equals("[]")) {
                                shopShaixuanimg.setImageResource(R.drawable.shaixuan1);
                                shopToolbarTv4.setTextColor(Color.parseColor(ColorString.color4));
                            } else {
                                shopShaixuanimg.setImageResource(R.drawable.shaixuan2);
                                shopToolbarTv4.setTextColor(Color.parseColor(ColorString.colormain));
                            }
                        });

                    }
                });
        popupWindow.showAsDropDown(view);
    }

    /**
     * Shows the category popup with top-level categories from categoryList in pprv and the
     * children of one category, fetched by gipop with parentId, in pprv2. goodCategory changes on
     * every tap, while categoryOnOpen holds the value to restore. Confirm copies goodCategory into
     * categoryOnOpen before the popup closes, so the restore in the dismiss listener keeps the
     * choice. Cancel lets that restore run first and then sets goodCategory to "", so cancel
     * always ends with no category.
     */
    private void popuinit2(View view) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.pp2, null);
        // Saved before the reply preselects the first category, so the restore returns the value
        // from before this popup opened.
        categoryOnOpen = goodCategory;
        backgroundAlpha(1f);
        final RecyclerView pprv = inflate.findViewById(R.id.pp2_rv);
        final RecyclerView pprv2 = inflate.findViewById(R.id.pp2rv2);
        final Button quxiao = inflate.findViewById(R.id.pp2_quxiao);
        final Button queren = inflate.findViewById(R.id.pp2_queren);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui+"/categoryList")
                .addParams("channl", "APP")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("getinternet", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        Check2Bean check2Bean = gson.fromJson(response, Check2Bean.class);
                        final List<Check2Bean.DataBean> data = check2Bean.getData();
                        // The first category is preselected and goodCategory is set to it as soon
                        // as the list loads; closing without confirming puts back the earlier
                        // value. This needs at least one category in the response.
                        data.get(0).setTag(true);
                        goodCategory = data.get(0).getCategoryId();
                        MultiAdapter2 adapter2 = new MultiAdapter2(data, getContext(), 1);
                        // Top-level categories use MultiAdapter2 mode 1 in a single column, and
                        // gipop uses mode 2 in a three-column grid.
                        pprv.setAdapter(adapter2);
                        pprv.setLayoutManager(new LinearLayoutManager(getContext()));
                        adapter2.onClickListener(new MultiAdapter2.onItemClick() {
                            @Override
                            public void onClick(View view, int postion) {

                                // Tapping a top-level category selects it and reloads pprv2 with
                                // its children. The listeners registered again below follow the
                                // same order rules.
                                goodCategory = data.get(postion).getCategoryId();
                                gipop(pprv2, data.get(postion).getCategoryId(), quxiao, queren, popupWindow);
                                // Cancel order: dismiss() runs first, and its listener puts back
                                // categoryOnOpen; goodCategory is then set to "", so the reload
                                // sends no category. For example, with categoryOnOpen "12" and
                                // "30" picked, dismiss restores "12", and then "" is set and sent.
                                quxiao.setOnClickListener(v -> {
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                    goodCategory = "";
                                    loadShopGoods();
                                    shopToolbarTv5.setTextColor(Color.parseColor(ColorString.color4));
                                });
                                queren.setOnClickListener(v -> {
                                    // categoryOnOpen must be updated before dismiss(), because the
                                    // dismiss listener copies it back into goodCategory. With the
                                    // order swapped, the confirmed choice would be replaced by the
                                    // earlier one.
                                    categoryOnOpen = goodCategory;
                                    loadShopGoods();
                                    shopToolbarTv5.setTextColor(Color.parseColor(ColorString.colormain));
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                    Log.d("shoptag1", goodCategory);
                                });
                                popupWindow.setOnDismissListener(() -> {
                                    goodCategory = categoryOnOpen;
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                });
                            }
                        });
                        // Loads the children of the preselected first category, so pprv2 is filled
                        // before any tap.
                        gipop(pprv2, data.get(0).getCategoryId(), quxiao, queren, popupWindow);

                        quxiao.setOnClickListener(v -> {
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            goodCategory = "";
                            loadShopGoods();
                            shopToolbarTv5.setTextColor(Color.parseColor(ColorString.color4));
                        });
                        // Here dismiss() runs before the reload. categoryOnOpen already equals
                        // goodCategory, so the restore changes nothing and the reload still sends
                        // the chosen category.
                        queren.setOnClickListener(v -> {
                            categoryOnOpen = goodCategory;
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                            loadShopGoods();
                            shopToolbarTv5.setTextColor(Color.parseColor(ColorString.colormain));
                            Log.d("shoptag1", goodCategory);
                        });
                        // Closing this popup without confirming does not reload and puts back the
                        // category that was set when it opened.
                        popupWindow.setOnDismissListener(() -> {
                            goodCategory = categoryOnOpen;
                            backgroundAlpha(1f);
                            popupWindow.dismiss();
                        });
                    }
                });

        popupWindow.showAsDropDown(view);
    }

    /**
     * Fetches the children of categoryId into pprv2 as a three-column grid and replaces its
     * adapter on each call. A tapped child becomes goodCategory and registers cancel, confirm and
     * dismiss listeners again with the same order rules as in popuinit2. The buttons and popup are
     * passed in so those listeners act on the popup that is open.
     */
    private void gipop(final RecyclerView pprv2, String categoryId, final Button quxiao, final Button queren, final PopupWindow popupWindow) {
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui+"/categoryList")
                .addParams("channl", "APP")
                .addParams("parentId", categoryId)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("getinternet", response);

                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        Check2Bean check2Bean = gson.fromJson(response, Check2Bean.class);
                        final List<Check2Bean.DataBean> data = check2Bean.getData();
                        MultiAdapter2 adapter = new MultiAdapter2(data, getContext(), 2);
                        pprv2.setAdapter(adapter);
                        pprv2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        adapter.onClickListener(new MultiAdapter2.onItemClick() {
                            @Override
                            public void onClick(View view, int postion) {
                                // A child tap overwrites the parent selection. Confirm sends the
                                // child id, while cancel or a close without confirming discards
                                // it.
                                goodCategory = data.get(postion).getCategoryId();
                                Log.d("shoptag1", goodCategory);
                                quxiao.setOnClickListener(v -> {
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                    goodCategory = "";
                                    loadShopGoods();
                                    shopToolbarTv5.setTextColor(Color.parseColor(ColorString.color4));
                                });
                                queren.setOnClickListener(v -> {
                                    Log.d("shoptag1", goodCategory);
                                    categoryOnOpen = goodCategory;
                                    loadShopGoods();
                                    shopToolbarTv5.setTextColor(Color.parseColor(ColorString.colormain));
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                });
                                popupWindow.setOnDismissListener(() -> {
                                    goodCategory = categoryOnOpen;
                                    backgroundAlpha(1f);
                                    popupWindow.dismiss();
                                });
                            }
                        });
                    }
                });
    }

    /**
     * Sets the Activity window's alpha and adds FLAG_DIM_BEHIND. Every call in this class passes
     * 1f, which leaves the window fully opaque.
     */
    public void backgroundAlpha(float bgAlpha)   //bgAlpha 透明度
    {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

}
