/*
 * Lists circle posts for one goods id and lets the user delete a post or save its media to the
 * device. It opens the posting screen only when the server grants permission. onCreate reads the
 * user id and token from the "baiqiujie" preferences and goods_id from the intent, then gifqlb
 * loads the list and wires the row buttons. Delete calls the server and reloads through gifqlb.
 * Download saves each image via Glide and saveImage, or hands a video to downMp4 on a worker
 * thread, and separately reports the download to the server. Both saving paths end with a
 * media-scanner broadcast so the gallery sees the new file.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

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
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.FqLbAdapter;
import com.example.baiqiujie.baiqiujie.bean.FqLieBiaoBean;
import com.example.baiqiujie.baiqiujie.bean.FqQxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

//发布列表
public class FbLbActivity extends AppCompatActivity {
    @BindView(R.id.fqscpp_wyxx)
    ImageView backButton;
    @BindView(R.id.fqscpp_wyrl1)
    AutoRelativeLayout fqscppWyrl1;
    @BindView(R.id.fqscpp_rv)
    RecyclerView rv;
    @BindView(R.id.fqscpp_emptyrl)
    AutoRelativeLayout fqscpp_emptyrl;
    @BindView(R.id.fqscpp_btn_img)
    ImageView fqscppBtnImg;
    @BindView(R.id.fqscpp_btn)
    AutoRelativeLayout pbutton;
    /**
     * The activity itself, kept for toasts, Glide, layout managers and intents inside callbacks
     * where this would name the callback object.
     */
    private Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Overwritten in onCreate; preferences also return an empty string when no id is stored.
     */
    private String userid = "";
    private String token;
    private String token_type;
    /**
     * Forwarded to FbScActivity and sent as mainGoodsId when listing posts.
     */
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_lb);
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        goods_id = getIntent().getStringExtra("goods_id");
        // Loads the list immediately; the RecyclerView and empty-state layout are passed in so
        // reloads from row callbacks reuse them.
        gifqlb(rv, fqscpp_emptyrl);
        //先判断是否有发圈权限
        pbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the server whether this user may post, sending the token header. Only a 200
                // response is examined, and any other code does nothing visible.
                OkGo
                        .<String>get(StringUtils.jiekouqianzui + "/circle/" + userid + "/auth")
                        .tag(this)
                        .headers(StringUtils.head, token_type + token)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                            .create();
                                    FqQxBean fqQxBean = gson.fromJson(response.body(), FqQxBean.class);
                                    Log.d("detailscxqx", response.body());
                                    // With permission, the goods id is forwarded so the posting
                                    // screen targets the same goods; without it, a toast reports
                                    // the missing permission.
                                    if (fqQxBean.getData().isCircleAuth()) {
                                        intent = new Intent(context, FbScActivity.class);
                                        intent.putExtra("goods_id", goods_id);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(context, "抱歉 您没有发圈权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
            }
        });
        // The back icon's listener is set here by hand, since the binding class attaches no click
        // listeners.
        backButton.setOnClickListener(v -> finish());
    }

    /**
     * Fetches page 1 with up to 100 posts for this goods and member, without the auth header. Each
     * call builds a fresh adapter and item listener over the new rows, which is how a reload after
     * deletion replaces the list.
     */
    private void gifqlb(RecyclerView rv, AutoRelativeLayout fqscpp_emptyrl) {
        OkGo
                .<String>get(StringUtils.jiekouqianzui + "/circle/list")
                .tag(this)
                .params("mainGoodsId", goods_id)
                .params("memberId", userid)
                .params("pageIndex", "1")
                .params("pageSize", "100")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("resdefq", response.body());
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create();
                            FqLieBiaoBean fqLieBiaoBean = gson.fromJson(response.body(), FqLieBiaoBean.class);
                            List<FqLieBiaoBean.DataBean.RowsBean> rows = fqLieBiaoBean.getData().getRows();

                            // The empty layout is shown when there are no rows, yet the adapter is
                            // still attached, so the list just shows nothing.
                            if (IsEmpty.isEmpty(fqLieBiaoBean.getData().getRows())) {
                                fqscpp_emptyrl.setVisibility(View.VISIBLE);
                            } else {
                                fqscpp_emptyrl.setVisibility(View.GONE);
                            }
                            FqLbAdapter fqLbAdapter = new FqLbAdapter(R.layout.fblb_item, rows);
                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setAdapter(fqLbAdapter);
                            // Child-view clicks are told apart by the clicked view's id, and
                            // position indexes the rows list captured for this adapter.
                            fqLbAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                switch (view.getId()) {
                                    case R.id.fblbitem_scfq:
                                        //删除朋友圈
                                        OkGo
                                                .<String>delete(StringUtils.jiekouqianzui + "/circle/" + userid + "/del")
                                                .tag(this)
                                                .isSpliceUrl(true)
                                                .headers(StringUtils.head, token_type + token)
                                                .params("circleId", rows.get(position).getCircleId())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        if (response.code() == 200) {
                                                            gifqlb(rv, fqscpp_emptyrl);
                                                        }
                                                    }
                                                });
                                        break;
                                    //下载
                                    case R.id.fblbitem_xzfq:


                                        //图片 保存图片
                                        if (IsEmpty.isEmpty(rows.get(position).getVideoUrl())) {
                                            for (int i = 0; i < rows.get(position).getImages().size(); i++) {


                                                Glide.with((Context) context)
                                                        .asBitmap()
                                                        .load(rows.get(position).getImages().get(i).getImagePath())
                                                        .into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                                                saveImage(resource);
                                                            }
                                                        });

                                            }
                                        } else {
                                            //视频 下载视频
                                            downMp4(rows.get(position).getVideoUrl());
                                        }

                                        //如果点击过了 就禁用这个按钮 3秒后启用
                                        view.setEnabled(false);
                                        // Delay in milliseconds: a Handler on the main looper
                                        // re-enables the button 3000 ms (3 s) later, so taps
                                        // inside that window start no second download.
                                        Integer i = 3000;
                                        Handler handler = new Handler();
                                        handler.postDelayed(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        view.setEnabled(true);
                                                    }
                                                }, i);
                                        //调用下载
                                        OkGo
                                                .<String>put(StringUtils.jiekouqianzui + "/circle/download")
                                                .tag(this)
                                                .isSpliceUrl(true)
                                                .params("circleId", rows.get(position).getCircleId())
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        // This toast reports only the PUT to
                                                        // /circle/download; saving the files runs separately
                                                        // and only a failed video download shows its own toast.
                                                        if (response.code() == 200) {
                                                            Toast.makeText(context, "下载成功 请稍后", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }


                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        super.onError(response);
                                                        // A failed PUT request shows the same failure toast
                                                        // as a non-200 code.
                                                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();

                                                    }
                                                });

                                        break;
                                }

                            });
                        }

                    }
                });


    }

    /**
     * 下载mp4视频的方法
     *
     * @param videoUrl 视频网址
     */
    private void downMp4(String videoUrl) {
        //创建一个Progressdialog
        final ProgressDialog pd;
        // Horizontal-style dialog that taps outside cannot close; it stays up until the worker
        // thread dismisses it.
        pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置风格为水平进度条
        pd.setMessage("下载中...");// 设置进度条的提示信息
        pd.setCanceledOnTouchOutside(false);
        pd.show();// 让ProgressDialog显示
        //开启一个子线程进行下载
        new Thread() {
            @Override
            public void run() {
                try {
                    // The URL and the dialog are both passed to
                    // IpXiangqActivity.getFileFromServer; any exception it throws lands in the
                    // catch below.
                    File file = IpXiangqActivity.getFileFromServer(videoUrl, pd);
                    //下载完成后发送广播，更新相册
                    FbLbActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(("file://" + file))));
                    // Waits one second on the worker thread before closing the dialog.
                    sleep(1000);//延时一秒
                    pd.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    pd.dismiss();
                    // The toast is posted to the UI thread because this worker thread has no
                    // Looper to show it from.
                    runOnUiThread(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
                }
            }
        }.start();
    }

    //保存图片
    private void saveImage(Bitmap bmp) {
        // 首先保存图片
        String bmName = "JPEG_bqj" + System.currentTimeMillis() + ".jpg";
        // Names are "JPEG_bqj" plus the current time in milliseconds, e.g. 1234 gives
        // JPEG_bqj1234.jpg, and files go into the shared public Pictures directory.
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // 目录存在或创建成功时才保存
        if (appDir.exists() || appDir.mkdirs()) {
            // Reached only when the directory exists or was just created; otherwise the bitmap is
            // dropped with no message.
            File file = new File(appDir, bmName);
            String path = file.getAbsolutePath();
            FileOutputStream fos;
            try {
                fos = new FileOutputStream(file);
                // Written as JPEG at quality 100. A failure here only prints the stack trace, and
                // the scan request below is still sent for the path.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(path);
        }
    }

    //下载完毕后更新相册
    private void galleryAddPic(String path) {
        // Asks the media scanner to index the file at path so gallery apps list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }
}
