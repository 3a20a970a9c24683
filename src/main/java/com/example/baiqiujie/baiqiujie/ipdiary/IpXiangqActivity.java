/*
 * Shows one diary entry passed in through the launching intent along with its comments, and lets
 * the user delete the entry, download its media, and like, reply to or delete comments. onCreate
 * reads the member id and the token pair from the "baiqiujie" preferences, and each authenticated
 * request sends token_type joined directly to token as a header. For a stored member, comments
 * load page by page into the shared allrows list; pull-to-refresh, load-more, reply, delete and an
 * adapter callback reset or advance pageIndex and then call loadComments. Without a stored id, one
 * fixed page is shown, and a child click there sends the user to login.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.annotation.SuppressLint;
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
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.HeadRefreshView;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.LoadMoreView;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.IpListAdapter;
import com.example.baiqiujie.baiqiujie.adapter.IpPinglunAdapter;
import com.example.baiqiujie.baiqiujie.bean.IpListBean;
import com.example.baiqiujie.baiqiujie.bean.IpPinlunBean;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.google.gson.GsonBuilder;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class IpXiangqActivity extends AppCompatActivity {

    @BindView(R.id.ipxq_goback)
    ImageView ipxqGoback;
    @BindView(R.id.ipxq_toolbar)
    Toolbar ipxqToolbar;
    /**
     * Holds only the entry from the intent, so that IpListAdapter, which takes a list, can render
     * it in the top RecyclerView.
     */
    private List<IpListBean.DataBean.RowsBean> rowsBeanList = new ArrayList<>();

    private  Intent intent;
    /**
     * Replaced in onCreate by the "rows" extra. initview and the request builders call methods on
     * it, so the launching intent must carry that extra.
     */
    IpListBean.DataBean.RowsBean rowsBean = new IpListBean.DataBean.RowsBean();


    @BindView(R.id.ipxq_rv)
    RecyclerView ipxqRv;


    @BindView(R.id.ipxq_rv2)
    RecyclerView ipxqRv2;
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    @BindView(R.id.ipxq_pls)
    TextView ipxqPls;
    @BindView(R.id.ipxq_cf)
    PullToRefreshLayout ipxqCf;
    @BindView(R.id.ipxq_emptyrl)
    AutoRelativeLayout ipxqEmptyrl;
    @BindView(R.id.ipxq_delete)
    TextView ipxqDelete;
    @BindView(R.id.ipxq_wyrl)
    AutoRelativeLayout ipxqWyrl;

    /**
     * Page that the next loadComments call requests. Refresh, reply, comment delete and the
     * adapter callback set it to 1, and loadMore adds 1 before loading.
     */
    private int pageIndex =1;
    /**
     * Every comment row loaded so far for a stored member. It is also the list backing the comment
     * adapter, so it is cleared and appended to in place and never reassigned.
     */
    private List<IpPinlunBean.DataBean.RowsBean> allrows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_xiangq);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        sharedPreferencesHelper  = new SharedPreferencesHelper(context,"baiqiujie");
        // Missing keys come back as empty strings. loadComments picks its branch with
        // contain("id"), not with this value.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id","");
        token = (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type","");
        // The entry has to be read before initview, because the delete button, the download
        // handler and the comment requests all read rowsBean.
        rowsBean = (IpListBean.DataBean.RowsBean) getIntent().getSerializableExtra("rows");
        rowsBeanList.add(rowsBean);
        initview();
    }

    private void initview() {

        // The delete control appears only when the entry carries the delete flag. A 200 reply
        // closes this screen, and any other reply leaves it open with no message.
        if (rowsBean.isDelDiaryFlag()){
            ipxqDelete.setVisibility(View.VISIBLE);
            ipxqDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With isSpliceUrl(true), OkGo appends diaryId to the URL query of this DELETE
                    // request instead of sending it in a body.
                    OkGo.<String>delete(StringUtils.jiekouqianzui+"/diary/"+userid+"/del")
                            .tag(this)
                            .isSpliceUrl(true)
                            .headers(StringUtils.head,token_type+token)
                            .params("diaryId",rowsBean.getDiaryId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.code()==200){
                                        Toast.makeText(context, "删除成功，请稍后", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }
                                }
                            });
                }
            });
        }else {
            ipxqDelete.setVisibility(View.GONE);
        }



        ipxqRv.setHasFixedSize(true);
        ipxqRv.setNestedScrollingEnabled(false);

        ipxqRv2.setHasFixedSize(true);
        ipxqRv2.setNestedScrollingEnabled(false);

        ipxqCf.setHeaderView(new HeadRefreshView(context));
        ipxqCf.setFooterView(new LoadMoreView(context));
        ipxqCf.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh restarts at page 1, whose reply replaces allrows, otherwise the
                // reloaded pages would be appended after the old ones. finishRefresh runs as soon
                // as the request is started, not when it returns.
                pageIndex=1;
                loadComments();
                ipxqCf.finishRefresh();
            }
            @Override
            public void loadMore() {
                // pageIndex is raised before loadComments copies it into requestedPage. For
                // example, going from 1 to 2 makes the reply append to allrows instead of
                // replacing it.
                pageIndex ++;
                loadComments();
                ipxqCf.finishLoadMore();
            }
        });


        IpListAdapter ipListAdapter = new IpListAdapter(R.layout.ip_item,rowsBeanList,1);
        ipxqRv.setLayoutManager(new LinearLayoutManager(this));
        ipxqRv.setAdapter(ipListAdapter);

        ipListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ipitem_xiazai:    //下载

                        // With no video URL, the entry is treated as an image set. Each image path
                        // is loaded as a Bitmap and saved as its own JPEG when Glide delivers it.
                        // The success toast shows right after the loads start, before any file is
                        // written.
                        if(IsEmpty.isEmpty(rowsBean.getVideoUrl())){    //没有视频的话是图集
                            for (int i = 0; i < rowsBean.getImagesList().size(); i++) {
                                Glide.with(context).asBitmap().load(rowsBean.getImagesList().get(i).getImagePath()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        //得到bitmap后会自动触发这个方法
                                        saveImage(bitmap);
                                    }
                                });
                            }
                            Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show();
                        }else {
                            downMp4(rowsBean.getVideoUrl());
                        }
                        // The download control stays disabled for 3000 ms, so quick repeat taps
                        // cannot start another download. The no-argument Handler posts to this UI
                        // thread's looper.
                        view.setEnabled(false);
                        Integer delayMillis = 3000;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                view.setEnabled(true);
                            }
                        }, delayMillis);
                        break;
                }
            }
        });
        // The first comment load runs once the views are wired, using pageIndex 1.
        loadComments();
    }

    /**
     * The dialog is shown on the UI thread and the download runs on a new thread. The dialog is
     * dismissed one second after the media scan is requested, or at once with a failure toast when
     * the download fails.
     */
    private void downMp4(String videoUrl) {
        ProgressDialog mDialog = new ProgressDialog(context);
        mDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mDialog.setMessage("下载中...");
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // The dialog is passed in so the copy loop can update its bar while it reads
                    // bytes. The scan broadcast then lets gallery apps index the saved file.
                    File file = getFileFromServer(videoUrl, mDialog);
                    IpXiangqActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                            .parse("file://" + file)));
                    sleep(1000);
                    mDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    mDialog.dismiss();
                    runOnUiThread(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
                }
            }
        }.start();
    }

    /**
     * Streams the URL into a new file under "lfmf" in external storage and returns it. It returns
     * null when storage is not mounted. The file name is the current millis plus "lfmf.mp4", so a
     * clock value of 123 gives "123lfmf.mp4".
     */
    public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            FileOutputStream fos = null;
            try {
                String str=Environment.getExternalStorageDirectory().getPath()+"/"+"lfmf";
                File fileDirs = new File(str);
                if (!fileDirs.exists()){//创建一个文件目录
                    fileDirs.mkdir();
                }
                File file = new File(fileDirs, System.currentTimeMillis()+"lfmf.mp4");
                fos = new FileOutputStream(file);
                BufferedInputStream bis = new BufferedInputStream(is);
                // Reads in 1 KB chunks and sets progress to the running byte total. For example,
                // after three full reads the bar shows 3072 out of the maximum.
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                while ((len = bis.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
                return file;
            } finally {
                if (fos != null) {
                    fos.close();
                }
                is.close();
                conn.disconnect();
            }
        } else {
            return null;
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG named "JPEG_bqj" plus the current millis plus ".jpg"
     * into the public Pictures directory. If that directory cannot be created, nothing is written
     * or scanned. A write error is only printed, and the scan is still requested.
     */
    private void saveImage(Bitmap bmp) {
        String fileName = "JPEG_bqj"
                + System.currentTimeMillis()
                + ".jpg";
        File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        boolean isDone = true;
        if (!appDir.exists()) {
            isDone = appDir.mkdirs();
        }
        if (isDone) {
            File file = new File(appDir, fileName);
            String fileAbsolutePath = file.getAbsolutePath();
            try {
                FileOutputStream fos = new FileOutputStream(file);
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //刷新相册
            galleryAddPic(fileAbsolutePath);
        }
    }

    /**
     * Sends a media-scanner broadcast for the file URI, so the new picture shows up in gallery
     * apps.
     */
    private void galleryAddPic(String path) {
        //保存图片后发送广播通知更新数据库
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);

    }

    private void loadComments() {
        // The page is captured when the request starts, so the reply is handled as that page even
        // if pageIndex changes before it arrives.
        final int requestedPage = pageIndex;
        // A stored id means a logged-in member: requests send the auth header and memberId, use
        // 20-row pages, and fill allrows. The else branch serves visitors.
        if (sharedPreferencesHelper.contain("id")){
            OkGo.<String>get(StringUtils.jiekouqianzui+"/diaryComment/list")
                    .headers(StringUtils.head,token_type+token)
                    .params("diaryId",rowsBean.getDiaryId())
                    .params("pageIndex",""+pageIndex)

                    .params("pageSize","20")
                    .params("memberId",userid)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code()==200){

                                // Parses the body with a Gson built around GsonTypeAdapterFactory.
                                // getData() and getRows() are then read directly from the result.
                                IpPinlunBean ipPinlunBean = new GsonBuilder() .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response.body(),IpPinlunBean.class);
                                List<IpPinlunBean.DataBean.RowsBean> rows = ipPinlunBean.getData().getRows();
                                // A page-1 reply replaces the rows; a later page's rows are
                                // appended in server order after the rows already loaded.
                                if (requestedPage == 1){
                                    allrows.clear();
                                }
                                if (!IsEmpty.isEmpty(rows)){
                                    for (int i = 0; i < rows.size(); i++) {
                                        allrows.add(rows.get(i));
                                    }
                                }
                                if (IsEmpty.isEmpty(allrows)){
                                    ipxqEmptyrl.setVisibility(View.VISIBLE);
                                }else {
                                    ipxqEmptyrl.setVisibility(View.GONE);
                                    // The count shown is the number of rows loaded so far. For
                                    // example, two pages of 20 give "评论(40)", even if the server
                                    // holds more.
                                    ipxqPls.setText("评论("+allrows.size()+")");
                                }
                                // The adapter set on the first response holds allrows, and the
                                // click listeners below index into it; later responses only
                                // notify it, so the list keeps its scroll position.
                                if (ipxqRv2.getAdapter() != null) {
                                    ipxqRv2.getAdapter().notifyDataSetChanged();
                                    return;
                                }
                                IpPinglunAdapter ipPinglunAdapter = new IpPinglunAdapter(R.layout.ipplitem,allrows,IpXiangqActivity.this);
                                ipxqRv2.setLayoutManager(new LinearLayoutManager(context));
                                ipxqRv2.setAdapter(ipPinglunAdapter);

                                // The adapter's callback reloads from page 1, which replaces
                                // allrows.
                                ipPinglunAdapter.onClickListener(()->{
                                    pageIndex=1;
                                    loadComments();
                                });
                                ipPinglunAdapter.setOnItemChildClickListener((adapter1, view, position)->{
                                    switch (view.getId()){
                                        case R.id.ipplitem_yxrl:    //有效
                                            // Sends action 0 when the comment is already liked and
                                            // 1 when it is not. likeComment flips the local state
                                            // only after a 200 reply.
                                            if (allrows.get(position).isFocusComment()){
                                                likeComment(allrows.get(position),0,ipPinglunAdapter);
                                            }else {
                                                likeComment(allrows.get(position),1,ipPinglunAdapter);
                                            }

                                            break;
                                        case R.id.ipplitem_plimg:    //评论输入框
                                            showPopupWindow(allrows.get(position).getCommentId());
                                            break;
                                        case R.id.ipplitem_detelteimg:    //删除
                                            gidelete(allrows.get(position).getCommentId());

                                            break;
                                    }
                                });
                            }
                        }
                    });
        }else {
            // The visitor branch always asks for page 1 with 100 rows and no auth header. It
            // builds a new adapter on each reply and never touches allrows or pageIndex, so
            // load-more just fetches page 1 again.
            OkGo.<String>get(StringUtils.jiekouqianzui+"/diaryComment/list")
                    .params("diaryId",rowsBean.getDiaryId())
                    .params("pageIndex","1")
                    .params("pageSize","100")

                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code()==200){

                                IpPinlunBean ipPinlunBean = new GsonBuilder() .registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response.body(),IpPinlunBean.class);
                                List<IpPinlunBean.DataBean.RowsBean> rows = ipPinlunBean.getData().getRows();

                                IpPinglunAdapter ipPinglunAdapter = new IpPinglunAdapter(R.layout.ipplitem,rows,IpXiangqActivity.this);
                                ipxqRv2.setLayoutManager(new LinearLayoutManager(context));
                                ipxqRv2.setAdapter(ipPinglunAdapter);
                                // Unlike the member branch, this count is the server's total, not
                                // the number of rows shown.
                                ipxqPls.setText("评论("+ipPinlunBean.getData().getTotal()+")");

                                // Any child click reported by the adapter closes every tracked
                                // activity, clears the preferences, stores "sfno1" as "true", and
                                // opens LoginActivity.
                                ipPinglunAdapter.setOnItemChildClickListener((adapter1, view, i)->{
                                    ActivityManager.getInstance().exit();
                                    sharedPreferencesHelper.clear();
                                    sharedPreferencesHelper.put("sfno1","true");
                                    Intent intent = new  Intent(context, LoginActivity.class);

                                    context.startActivity(intent);
                                    finish();
                                });
                            }
                        }
                    });
        }
    }

    //点赞接口
    private void likeComment(IpPinlunBean.DataBean.RowsBean rowsBean2,int code,IpPinglunAdapter ipPinglunAdapter){
        // On a 200 reply, the like count moves one step toward the new state. For example, a liked
        // comment with 5 likes becomes unliked with 4, and an unliked one with 5 becomes liked
        // with 6.
        OkGo.<String>post(StringUtils.jiekouqianzui+"/diaryComment/"+userid+"/like")
                .headers(StringUtils.head,token_type+token)
                .params("commentId",rowsBean2.getCommentId())
                .params("action",code)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200){

                            if(rowsBean2.isFocusComment()){

                                rowsBean2.setLikeCount(rowsBean2.getLikeCount()-1);
                            }else {


                                rowsBean2.setLikeCount(rowsBean2.getLikeCount()+1);
                            }
                            // The flag is flipped only after the count change, because the branch
                            // above must read the old state.
                            rowsBean2.setFocusComment(!rowsBean2.isFocusComment());
                            ipPinglunAdapter.notifyDataSetChanged();

                        }
                    }
                });
    }

    /**
     * Deletes a comment, with commentId added to the URL query. On a 200 reply, comments reload
     * from page 1, so the removed row leaves allrows.
     */
    private void gidelete(String commentId) {//删除评论

        OkGo.<String>delete(StringUtils.jiekouqianzui+"/diaryComment/"+userid+"/del")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head,token_type+token)
                .params("commentId",commentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code()==200){
                            pageIndex=1;
                            loadComments();
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @SuppressLint("WrongConstant")
    private void showPopupWindow(String commentId) {




        //设置contentView
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_xuanfu, null);
        // Passing true makes the popup focusable, so its EditText can take keyboard input.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setContentView(contentView);
        //设置各个参数
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager m = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        m.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);





        EditText editText = (EditText) contentView.findViewById(R.id.popxuanfu_editText);
        TextView textView = contentView.findViewById(R.id.popxuanfu_btn);
        // Sends the text exactly as typed as a reply to commentId. A 200 reply closes the popup
        // and reloads comments from page 1. An error only runs the default OkGo handling, and the
        // popup stays open.
        textView.setOnClickListener(view -> {
            String s = editText.getText().toString();
            OkGo.<String>post(StringUtils.jiekouqianzui+"/diaryComment/"+userid+"/reply")
                    .tag(this)
                    .headers(StringUtils.head,token_type+token)
                    .params("commentId",commentId)
                    .params("content",s)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.code()==200){
                                popupWindow.dismiss();
                                pageIndex=1;
                                loadComments();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });
        });

        popupWindow.setFocusable(true);

        View view = getWindow().getDecorView();

        // Anchored to the bottom of the window's decor view, full width, with its height taken
        // from the layout content.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0,0);
    }

    /**
     * The toolbar's back icon closes this screen.
     */
    @OnClick(R.id.ipxq_goback)
    public void onViewClicked() {
        finish();
    }
}
