/*
 * Shows one of three home-page product lists in a pull-to-refresh grid, chosen by the "more_type"
 * intent extra. "0" and "1" request goods with homeType "1" and "2" and show two per row, and "2"
 * requests homeType "3" and shows three per row. onCreate sets the title and fetches page 1, the
 * refresh listener resets to page 1, and the load-more listener advances pageIndex; all of them
 * call the same loaders. Each reply appends its rows to the shared allrows list, shows or hides
 * the empty panel, and refreshes or installs the adapter. Replies from before a refresh are
 * dropped through refreshGeneration, and a failed later page steps pageIndex back.
 */
package com.example.baiqiujie.baiqiujie.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.List1Adapter;
import com.example.baiqiujie.baiqiujie.adapter.List2Adapter;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomePageMoreActivity extends AppCompatActivity {

    @BindView(R.id.hgmore_goback)
    ImageView hgmoreGoback;
    @BindView(R.id.hgmore_title)
    TextView hgmoreTitle;
    @BindView(R.id.hgmore_toolbar)
    Toolbar hgmoreToolbar;
    @BindView(R.id.hgmore_rv)
    RecyclerView hgmoreRv;
    @BindView(R.id.hgmore_emptyrl)
    AutoRelativeLayout hgmoreEmptyrl;
    @BindView(R.id.hgmore_cf)
    PullToRefreshLayout hgmoreCf;
    private String more_type;
    private Intent intent;
    private Intent intent2;
    /**
     * Both loaders call this one endpoint; only the homeType parameter tells the lists apart.
     */
    private String url = StringUtils.jiekouqianzui + "/goods";
    private Context context = this;
    /**
     * Holds every page received since the last refresh. It is cleared in place rather than
     * replaced because the adapter was built over this list object and later pages only call
     * notifyDataSetChanged.
     */
    private List<ShopListBean.DataBean.RowsBean> allrows = new ArrayList<>();
    /**
     * One-based page number sent as pageIndex; it is read when a request is built, so it must be
     * set before a loader is called.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every refresh so replies to requests made before it are ignored.
     */
    private int refreshGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_more);
        ButterKnife.bind(this);
        intent2 = getIntent();
        // Any value other than "0", "1" or "2", including a missing extra, matches no branch
        // below, so no title is set and nothing is ever requested.
        more_type = intent2.getStringExtra("more_type");

        hgmoreRv.setHasFixedSize(true);
        hgmoreRv.setNestedScrollingEnabled(false);

        hgmoreCf.setHeaderView(new HeadRefreshView(this));
        hgmoreCf.setFooterView(new LoadMoreView(this));
        hgmoreCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageIndex = 1;
                // Bumped before the new request is built, so replies to requests sent earlier are
                // dropped rather than appended to the emptied list.
                refreshGeneration++;
                allrows.clear();
                // The grid is told about the clear right away so it empties before the new page 1
                // arrives; on the first refresh there may be no adapter yet.
                if (hgmoreRv.getAdapter() != null) {
                    hgmoreRv.getAdapter().notifyDataSetChanged();
                }
                if ("0".equals(more_type)) {
                    loadGoods("1");
                } else if ("1".equals(more_type)) {
                    loadGoods("2");
                } else if ("2".equals(more_type)) {
                    loadPastGoods();
                }
                // The request above is asynchronous, so the spinner stops as soon as the request
                // is queued, not when its reply arrives.
                hgmoreCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Example: after pages 1 and 2 have loaded this sends pageIndex 3; if that request
                // fails, onError steps it back to 2 so the next pull asks for 3 again.
                pageIndex++;
                if ("0".equals(more_type)) {
                    loadGoods("1");
                } else if ("1".equals(more_type)) {
                    loadGoods("2");
                } else if ("2".equals(more_type)) {
                    loadPastGoods();
                }
                hgmoreCf.finishLoadMore();
            }
        });

        // Title and homeType follow the same mapping as the listeners: "0" gives 今日上新 with
        // homeType "1", "1" gives 新品首发 with "2", and "2" gives 往期上新 through loadPastGoods.
        if ("0".equals(more_type)) {
            hgmoreTitle.setText("今日上新");
            loadGoods("1");
        } else if ("1".equals(more_type)) {
            hgmoreTitle.setText("新品首发");
            loadGoods("2");
        } else if ("2".equals(more_type)) {
            hgmoreTitle.setText("往期上新");
            loadPastGoods();
        }

    }

    /**
     * Fetches one page of 20 goods with homeType "3" and sortType "1" for the "2" list and shows
     * them three per row; it differs from loadGoods only in the fixed homeType, the adapter and
     * the column count.
     */
    private void loadPastGoods() {
        // Generation and page are captured when the request is sent, so the callbacks can tell
        // whether a refresh or another load-more has happened since.
        final int generation = refreshGeneration;
        final int requestedPage = pageIndex;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "20")
                .addParams("homeType", "3")
                .addParams("sortType", "1")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("getinternet", "" + e.getMessage());
                        // Rolls back only a failed later page of the current generation that is
                        // still the latest request. Page 1 is never rolled back, so pageIndex
                        // stays at least 1, and if another load-more has already moved pageIndex
                        // on, the count is left alone.
                        if (generation == refreshGeneration && requestedPage > 1 && requestedPage == pageIndex) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String jiekou, int id) {
                        // A reply to a request sent before the last refresh is discarded, so rows
                        // from the old list do not reappear after the clear.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        Log.d("getinternet", jiekou);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();

                        ShopListBean listdata = gson.fromJson(jiekou, ShopListBean.class);
                        List<ShopListBean.DataBean.RowsBean> rows = listdata.getData().getRows();


                        //解决获取途商品集合为空的时候崩溃
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }

                        // The empty panel follows the whole accumulated list, so a later empty
                        // page does not hide rows already shown.
                        if (IsEmpty.isEmpty(allrows)) {
                            hgmoreEmptyrl.setVisibility(View.VISIBLE);
                        }else if(!IsEmpty.isEmpty(allrows)){
                            hgmoreEmptyrl.setVisibility(View.GONE);
                        }

                        //显示2
                        if (hgmoreRv.getAdapter() instanceof List2Adapter) {
                            hgmoreRv.getAdapter().notifyDataSetChanged();
                        } else {
                            List2Adapter adapter_list2 = new List2Adapter(allrows, context, 9);
                            // The first response sets an adapter over the full list; later
                            // responses update it in place.
                            hgmoreRv.setLayoutManager(new GridLayoutManager(context, 3));
                            hgmoreRv.setAdapter(adapter_list2);
                        }

                    }
                });
    }

    /**
     * Fetches one page of 20 goods for the given homeType ("1" or "2" from the callers) and shows
     * them two per row through List1Adapter; paging, stale-reply and rollback handling match
     * loadPastGoods.
     */
    private void loadGoods(String type) {
        final int generation = refreshGeneration;
        final int requestedPage = pageIndex;
        OkHttpUtils
                .get()
                .url(url)
                .addParams("pageIndex", "" + pageIndex)
                .addParams("pageSize", "20")
                .addParams("homeType", type)
                .addParams("sortType", "1")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("getinternet", "" + e.getMessage());
                        // Same rule as in loadPastGoods: a failed page 4 with pageIndex still at 4
                        // drops it to 3, while a failed page 1 leaves it at 1.
                        if (generation == refreshGeneration && requestedPage > 1 && requestedPage == pageIndex) {
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onResponse(String jiekou, int id) {
                        // Drops replies that belong to the list as it was before the last refresh.
                        if (generation != refreshGeneration) {
                            return;
                        }
                        Log.d("getinternet", id + jiekou);
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();

                        ShopListBean listdata = gson.fromJson(jiekou, ShopListBean.class);
                        List<ShopListBean.DataBean.RowsBean> rows = listdata.getData().getRows();

                        //解决获取途商品集合为空的时候崩溃
                        if (!IsEmpty.isEmpty(rows)) {
                            for (int i = 0; i < rows.size(); i++) {
                                allrows.add(rows.get(i));
                            }
                        }

                        // Shown while no page so far has produced any rows, and hidden as soon as
                        // one has.
                        if (IsEmpty.isEmpty(allrows)) {
                            hgmoreEmptyrl.setVisibility(View.VISIBLE);
                        }else if(!IsEmpty.isEmpty(allrows)){
                            hgmoreEmptyrl.setVisibility(View.GONE);
                        }

                        //显示1
                        if (hgmoreRv.getAdapter() instanceof List1Adapter) {
                            hgmoreRv.getAdapter().notifyDataSetChanged();
                        } else {
                            List1Adapter adapter_list1 = new List1Adapter(allrows, context, 9);
                            hgmoreRv.setLayoutManager(new GridLayoutManager(context, 2));
                            hgmoreRv.setAdapter(adapter_list1);
                        }

                    }
                });
    }

    /**
     * The toolbar back arrow closes the screen.
     */
    @OnClick(R.id.hgmore_goback)
    public void onViewClicked() {
        finish();
    }
}
