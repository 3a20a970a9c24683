/*
 * Lets the user write a diary post, attach either up to nine images or one video through the album
 * and camera picker, choose who may view it, and publish it to the server. onCreate reads the user
 * id and token from shared preferences and wires the media grid so that its add button opens the
 * picker with limits that depend on what is already attached. Picker results come back through
 * onActivityResult and are added to the grid. Tapping publish chooses one of three modes (text
 * only, video, images) and calls gifabu, which for media first uploads the files in one multipart
 * request and then posts the diary JSON with the returned paths. canlooki, set by the visibility
 * popup, is the shared state that gifabu maps to the watch-auth string.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.Glide4Engine;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.bean.PutIpFbBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhongjh.albumcamerarecorder.recorder.db.RecordingItem;
import com.zhongjh.albumcamerarecorder.settings.AlbumSetting;
import com.zhongjh.albumcamerarecorder.settings.CameraSetting;
import com.zhongjh.albumcamerarecorder.settings.GlobalSetting;
import com.zhongjh.albumcamerarecorder.settings.MultiMediaSetting;
import com.zhongjh.progresslibrary.entity.MultiMediaView;
import com.zhongjh.progresslibrary.listener.MaskProgressLayoutListener;
import com.zhongjh.progresslibrary.widget.MaskProgressLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 发布页面
 */

public class IpFbActivity extends AppCompatActivity {
    /**
     * Passed to forResult in openMain and matched in onActivityResult to pick up the picker's
     * selection.
     */
    protected final static int REQUEST_CODE_CHOOSE = 236;
    @BindView(R.id.ipfb_goback)
    ImageView ipfbGoback;
    @BindView(R.id.ipfb_fbimg)
    ImageView ipfbFbimg;
    @BindView(R.id.ipfb_toolbar)
    Toolbar ipfbToolbar;
    @BindView(R.id.ipfb_edt)
    EditText ipfbEdt;
    @BindView(R.id.ip_mplImageList)
    MaskProgressLayout mplImageList;
    @BindView(R.id.ipfb_canlookimg)
    ImageView ipfbCanlookimg;
    @BindView(R.id.ipfb_whocanlooktv)
    TextView ipfbWhocanlooktv;
    @BindView(R.id.ipfb_canlookrl)
    AutoRelativeLayout ipfbCanlookrl;
    /**
     * Used for the wait dialog and toasts, including from inside the network callbacks.
     */
    private Context context = this;

    /**
     * userid goes into the publish URL path, and token_type + token is concatenated as the auth
     * header value on every request; all three are read once in onCreate.
     */
    private String userid;
    private String token;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Only 0, 1 or 2 are ever assigned, by the three popup rows; gifabu maps them to "all",
     * "agent_auth" and "member_auth".
     */
    private int canlooki = 0;//谁可以看
    /**
     * Cleared and refilled from each successful upload response, so it only holds the results of
     * the latest upload.
     */
    private List<PutIpFbBean.ImagesBean> urlimgs = new ArrayList<>();//图片集合
    /**
     * Filled from the first uploaded item's path in video mode and then sent as the post's video
     * URL.
     */
    private String urlvideos = "";//视频地址
    private String modble;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ip_fb);
        // Binding must follow setContentView, because the binder looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        // Missing keys come back as empty strings, which then flow unchanged into the publish URL
        // and the auth header.
        sharedPreferencesHelper=new SharedPreferencesHelper(IpFbActivity.this,"baiqiujie");
        userid=(String) sharedPreferencesHelper.getSharedPreference("id","");
        token=(String)sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String) sharedPreferencesHelper.getSharedPreference("token_type","");

        // Of the grid's callbacks, only preview and add are acted on; download, upload-start and
        // close are left empty.
        mplImageList.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAudioStartDownload(String id) {

            }

            @Override
            public void onItemVideoStartDownload(String id) {

            }

            @Override
            public void onItemStartUploading(MultiMediaView multiMediaView) {

            }

            //点击预览
            @Override
            public void onItemImage(View view, MultiMediaView multiMediaView) {
                // Type 0 previews the grid's images, starting at the tapped position; type 1 opens
                // the preview for the grid's video list.
                if (multiMediaView.getType() == 0){
                    MultiMediaSetting.openPreviewImage(IpFbActivity.this,(ArrayList<MultiMediaView>) mplImageList.getImages(),multiMediaView.getPosition());
                }else if (multiMediaView.getType() == 1){
                    MultiMediaSetting.openPreviewVideo(IpFbActivity.this,(ArrayList<MultiMediaView>) mplImageList.getVideos());
                }
            }

            //点击add
            @Override
            public void onItemAdd(View view, MultiMediaView multiMediaView, int type, int x, int y) {
                // Nothing attached opens the full picker; an attached video blocks any further
                // media; images alone reopen the picker for the remaining slots, so four images
                // leave 9 - 4 = 5.
                if(IsEmpty.isEmpty(mplImageList.getImages())&&IsEmpty.isEmpty(mplImageList.getVideos())){
                    openMain(9,0,0);
                }else if(!IsEmpty.isEmpty(mplImageList.getVideos())){
                    Toast.makeText(IpFbActivity.this,"只能添加一个视频",Toast.LENGTH_SHORT).show();
                }else if(!IsEmpty.isEmpty(mplImageList.getImages())){
                    openMain(9-mplImageList.getImages().size(),1,1);
                }
            }

            //点击关闭
            @Override
            public void onItemClose(View view, MultiMediaView multiMediaView) {
            }
        });

    }
    /**
     * Builds an image-only camera setting and an album setting (all media types, three columns,
     * counted selection, GIF size filter, original images allowed), then launches the picker for
     * REQUEST_CODE_CHOOSE. The result arrives later in onActivityResult.
     */
    private void openMain(int maxalls,int maxvideo,int maximg) {
        CameraSetting cameraSetting = new CameraSetting();

        //设置图片或者录制类型
        cameraSetting.mimeTypeSet(MimeType.ofImage());

        //预览照片和视频
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofAll()) // 展示何种资源
                .countable(true)
                .spanCount(3)
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                .originalEnable(true)
                .maxOriginalSize(10);

        GlobalSetting globalSetting = MultiMediaSetting.from(IpFbActivity.this)
                .choose(MimeType.ofAll());
        globalSetting.albumSetting(albumSetting);
        globalSetting.cameraSetting(cameraSetting);
        globalSetting.setOnMainListener(error -> Toast.makeText(getApplicationContext(),"自定义失败信息",Toast.LENGTH_LONG).show())
                .allStrategy(new SaveStrategy(true, "com.example.baiqiujie.baiqiujie.fileprovider1", "AA/test"))
                .imageEngine(new Glide4Engine())
                .maxSelectablePerMediaType(9 - mplImageList.getImages().size(), 1 - maxvideo, 1 - maximg)
                .forResult(REQUEST_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so the grid is left unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // The reported media type selects the grid method: 0 and 3 add image paths, 1 adds
                // video paths, and 2 adds a recording using its file path and length.
                int multimediaType = MultiMediaSetting.obtainMultimediaType(data);
                switch (multimediaType) {
                    case 0:
                        //获取图片路径，可用户下一步上传
                        List<String> images = MultiMediaSetting.obtainPathResult(data);
                        mplImageList.addImagesStartUpload(images);
                        break;
                    case 1:
                        //获取视频路径，可用户下一步上传
                        List<String> videos = MultiMediaSetting.obtainPathResult(data);
                        mplImageList.addVideoStartUpload(videos);
                        break;
                    case 2:
                        //获取录音信息
                        RecordingItem recordingItem = MultiMediaSetting.obtainRecordingItemResult(data);
                        mplImageList.addAudioStartUpload(recordingItem.getFilePath(), recordingItem.getLength());
                        break;
                    case 3:
                        mplImageList.addImagesStartUpload(MultiMediaSetting.obtainPathResult(data));
                        break;
                }
                break;
            case 23:
                // 确定image 原图
                boolean apply = data.getBooleanExtra("extra_result_apply",false);
                if (apply){
                    Bundle bundle = data.getBundleExtra("extra_result_bundle");
                    ArrayList<MultiMedia> selected = bundle.getParcelableArrayList("state_selection");
                    if (selected == null) return;
                    // Walks backwards so that removing index i does not shift the indices still to
                    // be visited.
                    for (int i = mplImageList.getImages().size()-1;i>=0;i--){
                        // h counts the selected items that are not equal to image i. When h equals
                        // the selection size, image i matched nothing and is removed. For grid
                        // [A,B,C] and selection [A,C], B gets h = 2 = size and is removed, while A
                        // gets h = 1 and stays. An empty selection gives h = 0 = size for every
                        // image, which removes them all.
                        int h = 0;
                        // 循环删除多余的图片，保留已存在的图片
                        for (MultiMedia multiMedia : selected){
                            if (!mplImageList.getImages().get(i).equals(multiMedia)){
                                h=h+1;
                            }
                        }
                        if (h == selected.size()){
                            // 删除多余图片
                            mplImageList.onRemoveItemImage(i);
                        }
                    }
                }
                break;
        }

    }
    /**
     * Back closes the page, the publish icon starts publishing, and the visibility row opens the
     * who-can-see popup.
     */
    @OnClick({R.id.ipfb_goback, R.id.ipfb_fbimg, R.id.ipfb_canlookrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ipfb_goback:
                finish();
                break;
            case R.id.ipfb_fbimg:
                //弹窗等待界面
                WaitDialog.show( context, "上传中...");
                // Mode 2 (text only) when nothing is attached, passing the empty video list so no
                // files are collected. Mode 0 whenever a video exists. Mode 1 when only images
                // exist.
                if(IsEmpty.isEmpty(mplImageList.getImages())&&IsEmpty.isEmpty(mplImageList.getVideos())){
                    gifabu(mplImageList.getVideos(),2);
                }else if(!IsEmpty.isEmpty(mplImageList.getVideos())){
                    gifabu(mplImageList.getVideos(),0);
                }else if(!IsEmpty.isEmpty(mplImageList.getImages())){
                    gifabu(mplImageList.getImages(),1);
                }


                break;
            case R.id.ipfb_canlookrl:
                popuinit();

                break;
        }
    }
    //发布
    private  void gifabu(List<MultiMediaView> list,int wtmtype){
        //遍历所有的图片
        List<File> imgs=new ArrayList<>();
        for(int i=0;i<list.size();i++){
            File f = new File(list.get(i).getPath());
            imgs.add(f);
            Log.d("ipfilepath",list.get(i).getPath()+list.get(i).getUri());
        }
        //谁可以看
        final String whocanlook=canlooki==0?"all":(canlooki==1?"agent_auth":(canlooki==2?"member_auth":"all"));
        if(wtmtype==2){
            //如果此帖子没有图片不需要上传直接添加
            PutIpFbBean putIpFbBean=new PutIpFbBean();
            putIpFbBean.setContent(ipfbEdt.getText().toString());
            putIpFbBean.setWatchAuth(whocanlook);

            // The URL is the shared prefix plus /diary/{userid}/publish; the body is the bean
            // serialised by plain Gson as JSON.
            OkGo.<String>post(StringUtils.jiekouqianzui+"/diary/"+userid+"/publish")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head,token_type+token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only HTTP 200 counts as success and closes the page; any other code
                            // just dismisses the dialog, without a message.
                            if(response.code()==200){
                                WaitDialog.dismiss();
                                Toast.makeText(IpFbActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                                IpFbActivity.this.finish();
                            }else{
                                Log.d("zdzla","111");
                                WaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            WaitDialog.dismiss();
                            Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                        }
                    });


        }else{
            // Sends every collected file in one multipart request under the repeated key "files".
            OkGo.<String>post(StringUtils.jiekouqianzui+"/system/filesUploadForMany")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers(StringUtils.head,token_type+token)
                    .addFileParams("files",imgs)//多个文件的上传
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(response.code()==200){
                                // The custom adapter factory is registered only for parsing the
                                // upload response into FileBean.
                                Gson gson = new GsonBuilder()
                                        .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                        .create();
                                //获取返回的值
                                FileBean fileBean = gson.fromJson(response.body(), FileBean.class);
                                // Clearing first keeps a repeated publish from appending to the
                                // previous upload's entries.
                                urlimgs.clear();
                                for (int i=0;i<fileBean.getData().size();i++){
                                    PutIpFbBean.ImagesBean imagesBean=new PutIpFbBean.ImagesBean();
                                    // Image mode copies the large, middle and small paths; video
                                    // mode blanks the large and middle paths and keeps only the
                                    // small one.
                                    if(wtmtype==1){
                                        imagesBean.setImagePath(fileBean.getData().get(i).getImagePath());
                                        imagesBean.setImagePathMiddle(fileBean.getData().get(i).getImagePathMiddle());
                                        imagesBean.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                        urlimgs.add(imagesBean);
                                    }else{
                                        imagesBean.setImagePath("");
                                        imagesBean.setImagePathMiddle("");
                                        imagesBean.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                        urlimgs.add(imagesBean);
                                    }

                                }
                                Log.d("wtmtype",""+wtmtype);
                                //视频上传
                                if(wtmtype==0){
                                    // Takes the first returned item's main path as the video URL,
                                    // so it relies on the response holding at least one item.
                                    urlvideos=fileBean.getData().get(0).getImagePath();
                                }
                                //图文上传
                                if(wtmtype==1){
                                    // Image post: the text, the visibility and one entry per
                                    // uploaded image.
                                    PutIpFbBean putIpFbBean=new PutIpFbBean();
                                    putIpFbBean.setContent(ipfbEdt.getText().toString());
                                    putIpFbBean.setWatchAuth(whocanlook);
                                    putIpFbBean.setImagesList(urlimgs);
                                    // Inside this callback, this refers to the StringCallback, so
                                    // the request is tagged with it rather than with the activity.
                                    OkGo.<String>post(StringUtils.jiekouqianzui+"/diary/"+userid+"/publish")
                                            .tag(this)
                                            .isSpliceUrl(true)
                                            .headers(StringUtils.head,token_type+token)
                                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if(response.code()==200){
                                                        WaitDialog.dismiss();
                                                        Toast.makeText(IpFbActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                                                        IpFbActivity.this.finish();
                                                    }else{
                                                        WaitDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }else if(wtmtype==0){
                                    //视频上传

                                    PutIpFbBean putIpFbBean=new PutIpFbBean();
                                    // Video post: same fields as the image post plus the video
                                    // URL; its image entries carry only small paths.
                                    putIpFbBean.setContent(ipfbEdt.getText().toString());
                                    putIpFbBean.setWatchAuth(whocanlook);
                                    putIpFbBean.setImagesList(urlimgs);
                                    putIpFbBean.setVideoUrl(urlvideos);

                                    OkGo.<String>post(StringUtils.jiekouqianzui+"/diary/"+userid+"/publish")
                                            .tag(this)
                                            .isSpliceUrl(true)
                                            .headers(StringUtils.head,token_type+token)
                                            .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    if(response.code()==200){
                                                        WaitDialog.dismiss();
                                                        Toast.makeText(IpFbActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                                                        IpFbActivity.this.finish();
                                                    }else{
                                                        WaitDialog.dismiss();
                                                    }
                                                }

                                                @Override
                                                public void onError(Response<String> response) {
                                                    super.onError(response);
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                }

                            }else{
                                // A non-200 upload response ends the flow here without posting the
                                // diary.
                                WaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            WaitDialog.dismiss();
                            Toast.makeText(context,"上传失败",Toast.LENGTH_SHORT).show();
                        }

                    });

        }
    }
    //弹窗初始化
    private void popuinit() {
        // Shows a bottom popup with three visibility rows. Choosing a row stores canlooki, updates
        // the label, swaps the check icons (sex1 marks the choice, sex2 the rest), restores the
        // background and closes the popup.
        final View views = LayoutInflater.from(context).inflate(R.layout.ipfb_pp, null);
        //将背景蒙板变暗
        backgroundAlpha(0.2f);
        final AutoRelativeLayout r1 = views.findViewById(R.id.ipfb_pprl1);
        final AutoRelativeLayout r2 = views.findViewById(R.id.ipfb_pprl2);
        final AutoRelativeLayout r3 = views.findViewById(R.id.ipfb_pprl3);
        final ImageView i1 = views.findViewById(R.id.ipfb_ppimg1);
        final ImageView i2 = views.findViewById(R.id.ipfb_ppimg2);
        final ImageView i3 = views.findViewById(R.id.ipfb_ppimg3);

        // The final true makes the popup focusable, so it takes touch and back-key input ahead of
        // the activity.
        final PopupWindow popupWindow = new PopupWindow(views, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        //点击外部可消失
        popupWindow.setOutsideTouchable(true);
        //设置可以点击
        popupWindow.setTouchable(true);

        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_ip_fb, null);
        // Marks only the current choice; the other two icons keep whatever the popup layout sets.
        if(canlooki==0){
            i1.setImageResource(R.drawable.sex1);
        }else if(canlooki==1){
            i2.setImageResource(R.drawable.sex1);
        }else if(canlooki==2){
            i3.setImageResource(R.drawable.sex1);
        }

        r1.setOnClickListener(v -> {
            ipfbWhocanlooktv.setText("全部");
            canlooki=0;
            i1.setImageResource(R.drawable.sex1);
            i2.setImageResource(R.drawable.sex2);
            i3.setImageResource(R.drawable.sex2);
            //蒙板消失
            backgroundAlpha(1f);
            //关闭
            popupWindow.dismiss();
        });

        r2.setOnClickListener(v -> {
            ipfbWhocanlooktv.setText("代理");
            canlooki=1;
            i1.setImageResource(R.drawable.sex2);
            i2.setImageResource(R.drawable.sex1);
            i3.setImageResource(R.drawable.sex2);
            //蒙板消失
            backgroundAlpha(1f);
            //关闭
            popupWindow.dismiss();
        });

        r3.setOnClickListener(v -> {
            ipfbWhocanlooktv.setText("消费者");
            canlooki=2;
            i1.setImageResource(R.drawable.sex2);
            i2.setImageResource(R.drawable.sex2);
            i3.setImageResource(R.drawable.sex1);
            //蒙板消失
            backgroundAlpha(1f);
            //关闭
            popupWindow.dismiss();
        });

        // Runs on every dismissal, including outside taps and back, so the dimming is undone even
        // when no row was chosen.
        popupWindow.setOnDismissListener(() -> {
            //蒙板消失
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        //位置
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
    //控制蒙板的透明度
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
