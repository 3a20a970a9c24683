/*
 * Shows one agent's level-2 sales as a paged list. It reloads from page 1 on resume, on becoming
 * visible and on pull-to-refresh, and adds the next page on pull-up. Each trigger sets pageIndex
 * and calls loadSalesLevel2, which requests 20 rows using the stored user id and token. Its
 * callback merges the rows into allrows and shows the empty layout when allrows holds nothing.
 * Each request captures loadGeneration so callbacks from an outdated reload are dropped, and
 * callbacks that arrive after the view bindings are cleared are also dropped.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.InSideXsAdapter1;
import com.example.baiqiujie.baiqiujie.bean.InSideXsBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class InXs2Fragment extends Fragment {


    @BindView(R.id.xs2fr_rv)
    RecyclerView xs2frRv;
    Unbinder unbinder;
    @BindView(R.id.xs2fr_emptyrl)
    AutoRelativeLayout xs2frEmptyrl;
    @BindView(R.id.xs2fr_cf)
    PullToRefreshLayout xs2frCf;
    /**
     * Preference reads below pass "" as the default; the helper is created in onCreateView, and
     * these fields stay null until then.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    private String xsteam;
    /**
     * Page number sent as pageIndex, starting at 1; every path that reloads sets it back to 1 so
     * the list restarts from the first page.
     */
    private int pageIndex = 1;
    /**
     * Bumped on every page-1 request so responses from an earlier reset are ignored.
     */
    private int loadGeneration = 0;
    /**
     * Every row fetched since the last reset; the adapter of the list holds it.
     */
    private List<InSideXsBean.DataBean.RowsBean> allrows = new ArrayList<>();

    public InXs2Fragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_in_xs2, container, false);
        // Fills the three @BindView fields, so it must run before they are configured below; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        xsteam = (String) sharedPreferencesHelper.getSharedPreference("xsteam", "");
        xs2frRv.setHasFixedSize(true);
        xs2frRv.setNestedScrollingEnabled(false);
        xs2frCf.setHeaderView(new HeadRefreshView(getContext()));
        xs2frCf.setFooterView(new LoadMoreView(getContext()));
        // Pull-down restarts at page 1 and pull-up asks for the next page; both share
        // loadSalesLevel2, which reads pageIndex when it builds the request.
        xs2frCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新重置
                pageIndex = 1;
                loadSalesLevel2();
                xs2frCf.finishRefresh();
            }

            @Override
            public void loadMore() {
                // Advanced before the request so the new page number is sent; onError steps it
                // back if that request fails.
                pageIndex = pageIndex + 1;
                loadSalesLevel2();
                xs2frCf.finishLoadMore();
            }
        });
        return view;


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The hint can arrive before onCreateView, while the bound views and credentials are still
        // null, so loading waits until getView() returns a view.
        super.setUserVisibleHint(isVisibleToUser);
        // Only on becoming visible: start again from page 1.
        if (isVisibleToUser && getView() != null) {
            //pageindex置1,每次重新加载
            pageIndex = 1;
            loadSalesLevel2();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When this and the visibility hint both fire, each is a page-1 load that bumps
        // loadGeneration, so only the later response is applied.
        pageIndex = 1;
        loadSalesLevel2();
    }

    /**
     * Only page-1 requests start a new generation; page 2 and later reuse the current one, so they
     * are appended only if no reset happened since.
     */
    private void loadSalesLevel2() {
        if (pageIndex == 1) {
            loadGeneration++;
        }
        // Example: onResume bumps the generation to 3 and a visibility reload bumps it to 4; the
        // response tagged 3 then fails the check below and is ignored.
        final int generation = loadGeneration;
        // Captured because pageIndex may change before the response arrives; the callback needs
        // the page this request actually asked for.
        final int page = pageIndex;
        // GET on the agent's sales path. The header value is token_type joined directly to token,
        // and commissionLevel 2 selects this tab's level.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/agent/" + userid + "/sales")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("pageIndex", pageIndex + "")
                .addParams("pageSize", "20")
                .addParams("commissionLevel", "2")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("xsres", response);
                        // After onDestroyView the binding sets xs2frRv to null, so a late response
                        // stops here instead of touching views that are gone.
                        if (generation != loadGeneration || xs2frRv == null) {
                            return;
                        }
                        // Page 1 replaces the list and later pages append. Example: page 1 brings
                        // 20 rows and page 2 brings 7, so allrows ends with 27.
                        if (page == 1) {
                            allrows.clear();
                        }
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        InSideXsBean bean = gson.fromJson(response, InSideXsBean.class);
                        List<InSideXsBean.DataBean.RowsBean> rowsBeans = bean.getData().getRows();
                        if (!IsEmpty.isEmpty(rowsBeans)) {
                            for (int i = 0; i < rowsBeans.size(); i++) {
                                allrows.add(rowsBeans.get(i));
                            }
                        }
                        // Based on the whole list, not this page, so an empty later page leaves
                        // the rows already shown visible.
                        if (IsEmpty.isEmpty(allrows)) {
                            xs2frEmptyrl.setVisibility(View.VISIBLE);
                        } else {
                            xs2frEmptyrl.setVisibility(View.GONE);
                        }
                        // The adapter set on the first response holds allrows; later responses only
                        // notify it, so the list keeps its scroll position.
                        if (xs2frRv.getAdapter() != null) {
                            xs2frRv.getAdapter().notifyDataSetChanged();
                            return;
                        }
                        // Reached only on the first successful response. The adapter wraps allrows
                        // itself, which is why later clears and appends show up after
                        // notifyDataSetChanged.
                        xs2frRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        InSideXsAdapter1 adapter = new InSideXsAdapter1(R.layout.insidexs_item, allrows);
                        xs2frRv.setAdapter(adapter);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Example: pull-up moves from page 2 to 3 and that request fails;
                        // pageIndex returns to 2, so the next pull-up asks for page 3 again.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        }
                        // getContext() is null once the fragment is detached, so the toast is
                        // skipped then.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which the response callback checks before it updates
        // the list.
        unbinder.unbind();
    }
}
