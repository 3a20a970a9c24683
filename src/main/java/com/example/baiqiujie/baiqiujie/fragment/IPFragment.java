/*
 * Shows a paged feed of diaries. loadDiaries fetches /diary/list into the shared allrows list that
 * the adapter displays: page 1 replaces the list and later pages are appended. Page 1 is reloaded
 * on resume, when the fragment is shown again, and on pull to refresh, while loadMore asks for the
 * page after pageIndex. Row taps open the detail screen, forward, like or download. Forward, like
 * and publish need a logged-in user, judged by an "id" key in preferences; without one, goLogin
 * clears preferences and switches to LoginActivity. Callbacks check ipCf or ipListAdapter for null
 * because both are gone after onDestroyView.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.IpListAdapter;
import com.example.baiqiujie.baiqiujie.bean.IpListBean;
import com.example.baiqiujie.baiqiujie.ipdiary.IpFbActivity;
import com.example.baiqiujie.baiqiujie.ipdiary.IpXiangqActivity;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.BaseFragment;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * IP diary feed: paged list of diaries with like, forward, comment (opens the detail) and
 * download on each row, and a publish button.
 */
public class IPFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView; unbinding nulls the bound views, such as
     * ipCf, that later callbacks test.
     */
    Unbinder unbinder;

    @BindView(R.id.ip_fabu)
    TextView ipFabu;
    @BindView(R.id.ip_toolbar)
    Toolbar ipToolbar;
    @BindView(R.id.ip_rv)
    RecyclerView ipRv;
    @BindView(R.id.ip_cf)
    PullToRefreshLayout ipCf;

    /**
     * Sent as pageSize on every list request.
     */
    private static final int PAGE_SIZE = 20;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Last page that brought rows, so loadMore requests pageIndex + 1. For example, after pages 1
     * and 2 it is 2 and loadMore asks for 3; if page 3 comes back empty it stays 2, so the next
     * pull asks for 3 again.
     */
    private int pageIndex = 1;
    /**
     * The adapter holds this very list, so it is only cleared and appended in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    private List<IpListBean.DataBean.RowsBean> allrows = new ArrayList<>();
    private IpListAdapter ipListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ip, container, false);
        unbinder = ButterKnife.bind(this, view);
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");

        // Hands allrows itself to the adapter, so after the list changes a notifyDataSetChanged is
        // enough to redraw.
        ipListAdapter = new IpListAdapter(R.layout.ip_item, allrows, 0);
        ipRv.setLayoutManager(new LinearLayoutManager(getContext()));
        ipRv.setAdapter(ipListAdapter);
        ipListAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // Drops positions outside allrows, such as RecyclerView's -1 for a row no longer
            // bound, so get cannot throw.
            if (position < 0 || position >= allrows.size()) {
                return;
            }
            IpListBean.DataBean.RowsBean row = allrows.get(position);
            switch (v.getId()) {
                // Tapping the row or the comment tab opens the detail screen with the row object
                // as the "rows" extra.
                case R.id.ipitem_allrl:
                case R.id.ipitem_tab2:
                    Intent intent = new Intent(getContext(), IpXiangqActivity.class);
                    intent.putExtra("rows", row);
                    startActivity(intent);
                    break;
                case R.id.ipitem_tab1:
                    if (isLoggedIn()) {
                        forwardDiary(row);
                    } else {
                        goLogin();
                    }
                    break;
                case R.id.ipitem_tab3:
                    if (isLoggedIn()) {
                        // The action toggles from the current state: 0 removes a like the user
                        // already gave, 1 adds one.
                        likeDiary(row, row.isFocusDiary() ? 0 : 1);
                    } else {
                        goLogin();
                    }
                    break;
                case R.id.ipitem_xiazai:
                    download(row);
                    // Disables the download button for 3000 ms so repeated taps do not start
                    // parallel downloads of the same row; the Handler created here runs the
                    // re-enable on the main thread.
                    v.setEnabled(false);
                    new Handler().postDelayed(() -> v.setEnabled(true), 3000);
                    break;
            }
        });

        ipCf.setHeaderView(new HeadRefreshView(getContext()));
        ipCf.setFooterView(new LoadMoreView(getContext()));
        ipCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                loadDiaries(1);
            }

            @Override
            public void loadMore() {
                // Asks for the page after the last one that brought rows; loadDiaries advances
                // pageIndex only if this page is not empty.
                loadDiaries(pageIndex + 1);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the reload while hidden; onHiddenChanged handles showing again, because hide/show
        // switching does not call onResume.
        if (!isHidden()) {
            loadDiaries(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadDiaries(1);
        }
    }

    /**
     * Being logged in means only that an "id" key exists in the "baiqiujie" preferences; its value
     * is not checked.
     */
    private boolean isLoggedIn() {
        return sharedPreferencesHelper.contain("id");
    }

    /**
     * Returns the empty string when no id is stored, and the list request then sends that as
     * memberId.
     */
    private String userid() {
        return (String) sharedPreferencesHelper.getSharedPreference("id", "");
    }

    /**
     * Joins token_type and token as stored, with no separator added, to form the value of the
     * StringUtils.head header.
     */
    private String auth() {
        return (String) sharedPreferencesHelper.getSharedPreference("token_type", "")
                + sharedPreferencesHelper.getSharedPreference("token", "");
    }

    /**
     * Page 1 replaces the list when it arrives; later pages are appended and advance pageIndex
     * only when they bring rows.
     */
    private void loadDiaries(int page) {
        // A null ipCf means onDestroyView already ran, so there is no view to show the result in.
        if (ipCf == null) {
            return;
        }
        GetRequest<String> request = OkGo.<String>get(StringUtils.jiekouqianzui + "/diary/list")
                .tag(this)
                .params("pageIndex", "" + page)
                .params("pageSize", "" + PAGE_SIZE)
                .params("memberId", userid());
        // Guests get the list without the auth header; logged-in users send it.
        if (isLoggedIn()) {
            request.headers(StringUtils.head, auth());
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The view may have been destroyed while the request was in flight.
                if (ipCf == null) {
                    return;
                }
                // Stops the indicator before checking the code, so a non-200 reply does not leave
                // the spinner running.
                finishLoading(page);
                if (response.code() == 200) {
                    IpListBean ipListBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response.body(), IpListBean.class);
                    // rows is null when the body has no data, and then nothing is appended.
                    List<IpListBean.DataBean.RowsBean> rows = ipListBean == null || ipListBean.getData() == null ? null : ipListBean.getData().getRows();
                    // Page 1 clears the list even when it brings no rows, so refreshing an empty
                    // feed shows an empty list rather than stale rows.
                    if (page == 1) {
                        allrows.clear();
                        pageIndex = 1;
                    }
                    if (!IsEmpty.isEmpty(rows)) {
                        allrows.addAll(rows);
                        // pageIndex moves only on a non-empty page; for example, a loadMore for
                        // page 4 that returns rows sets it to 4.
                        pageIndex = page;
                    }
                    ipListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (ipCf != null) {
                    // Errors also stop the matching indicator but leave allrows and pageIndex
                    // unchanged.
                    finishLoading(page);
                }
            }
        });
    }

    /**
     * Page 1 comes from refresh and any higher page from loadMore, so the page number picks which
     * indicator to stop.
     */
    private void finishLoading(int page) {
        if (page == 1) {
            ipCf.finishRefresh();
        } else {
            ipCf.finishLoadMore();
        }
    }

    /**
     * Counts change only after a 200 reply. With likeCount 5, action 1 gives 6 and marks the row
     * liked, while action 0 gives 4 and clears the mark.
     */
    private void likeDiary(IpListBean.DataBean.RowsBean row, int action) {
        OkGo.<String>post(StringUtils.jiekouqianzui + "/diary/" + userid() + "/like")
                .tag(this)
                .headers(StringUtils.head, auth())
                .params("diaryId", row.getDiaryId())
                .params("action", action)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // ipListAdapter is null once the view is destroyed, so late replies change
                        // nothing.
                        if (response.code() == 200 && ipListAdapter != null) {
                            row.setLikeCount(row.getLikeCount() + (action == 1 ? 1 : -1));
                            row.setFocusDiary(action == 1);
                            ipListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * On success the row's forward count goes up by one and the system share chooser opens with
     * the diary text, or with an empty string if the diary has none.
     */
    private void forwardDiary(IpListBean.DataBean.RowsBean row) {
        OkGo.<String>post(StringUtils.jiekouqianzui + "/diary/" + userid() + "/forward")
                .tag(this)
                .headers(StringUtils.head, auth())
                .params("diaryId", row.getDiaryId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // getContext is null once the fragment is detached, and startActivity
                        // could not run then.
                        if (response.code() == 200 && ipListAdapter != null && getContext() != null) {
                            row.setForwardCount(row.getForwardCount() + 1);
                            ipListAdapter.notifyDataSetChanged();
                            Intent send = new Intent(Intent.ACTION_SEND);
                            send.setType("text/plain");
                            send.putExtra(Intent.EXTRA_TEXT, row.getContent() == null ? "" : row.getContent());
                            startActivity(Intent.createChooser(send, "转发到"));
                        }
                    }
                });
    }

    /**
     * Rows without a video save each image in imagesList. Rows with a video download the file on a
     * background thread behind a progress dialog. Rows with neither do nothing.
     */
    private void download(IpListBean.DataBean.RowsBean row) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (IsEmpty.isEmpty(row.getVideoUrl())) {
            if (IsEmpty.isEmpty(row.getImagesList())) {
                return;
            }
            for (int i = 0; i < row.getImagesList().size(); i++) {
                // Glide fetches each image as a Bitmap and saves it in its own callback, so the
                // images are written independently and in no fixed order.
                Glide.with(context).asBitmap().load(row.getImagesList().get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        saveImage(context, bitmap);
                    }
                });
            }
            // The toast is shown as soon as the loads are started, before any image has been
            // saved.
            Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialog dialog = new ProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("下载中...");
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            String videoUrl = row.getVideoUrl();
            // The Handler is created on the main thread here, so the failure toast posted from the
            // worker thread runs on the main thread.
            Handler main = new Handler();
            new Thread(() -> {
                try {
                    // The download runs off the main thread, and getFileFromServer receives the
                    // dialog along with the URL.
                    File file = IpXiangqActivity.getFileFromServer(videoUrl, dialog);
                    if (file != null) {
                        // A media scan broadcast makes the saved file visible to gallery apps; a
                        // null file skips it.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
                } finally {
                    // The dialog is dismissed on success and on failure alike.
                    dialog.dismiss();
                }
            }).start();
        }
    }

    /**
     * Writes one bitmap as a JPEG into the public Pictures directory and asks the media scanner to
     * index it.
     */
    private static void saveImage(Context context, Bitmap bmp) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If the directory is missing and cannot be created, the image is dropped with no message.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // System.nanoTime gives each file its own name even when several images from one row are
        // saved in quick succession.
        File file = new File(dir, "JPEG_bqj" + System.nanoTime() + ".jpg");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            // Any write error ends in the failure toast, and the file is not scanned.
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Exits through ActivityManager, wipes every stored preference, then writes sfno1 as "true"
     * and opens LoginActivity. The put must follow clear, or the flag would be erased.
     */
    private void goLogin() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ActivityManager.getInstance().exit();
        sharedPreferencesHelper.clear();
        sharedPreferencesHelper.put("sfno1", "true");
        startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }

    /**
     * Publishing requires login; guests are sent to the login screen instead.
     */
    @OnClick(R.id.ip_fabu)
    public void onViewClicked() {
        if (isLoggedIn()) {
            startActivity(new Intent(getContext(), IpFbActivity.class));
        } else {
            goLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Nulled so that like and forward callbacks arriving after the view is gone skip their
        // update.
        ipListAdapter = null;
    }
}
