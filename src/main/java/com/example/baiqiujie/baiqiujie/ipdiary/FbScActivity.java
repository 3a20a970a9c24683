/*
 * Lets the user pick up to nine images or one video for a goods item, shows them in a media grid
 * and publishes them with a text caption. onCreate reads the goods id from the launching intent
 * and the user id and token parts from local preferences, then wires the grid and the buttons. The
 * grid's add tile opens the picker through openMain, and the picked media come back through
 * onActivityResult into the grid. Publishing in gifabu chains two requests: a multipart upload of
 * the local files, whose returned paths fill zurlimgs (and urlvideos for a video), then a JSON
 * post of caption, goods id and those paths. A video in the grid takes precedence over images, and
 * the wait dialog stays up until a request fails or the publish request returns.
 */
package com.example.baiqiujie.baiqiujie.ipdiary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import gaode.zhongjh.com.common.entity.MultiMedia;
import gaode.zhongjh.com.common.entity.SaveStrategy;
import gaode.zhongjh.com.common.enums.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 发布照片视频
 */
public class FbScActivity extends AppCompatActivity {
    /**
     * The grid is the only record of what will be sent: the picker limits in onItemAdd, the
     * preview, the publish branch and the removal on preview return all read its image and video
     * lists.
     */
    @BindView(R.id.fqscpp2_mplImageList)
    MaskProgressLayout maskProgressLayout;
    //    请求码
    protected final static int REQUEST_CODE_CHOOSE = 236;
    //    取消发布
    @BindView(R.id.fqscpp2_quxiao)
    TextView xxx;
    //    发布按钮
    @BindView(R.id.fqscpp2_fabu)
    TextView fabu;
    //    输入框
    @BindView(R.id.fqscpp2_edt)
    EditText editText;
    //本地数据
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Used as a path segment of the publish URL; read from preference key "id" and empty if it was
     * never stored.
     */
    private String userid = "";
    private Context context = this;
    /**
     * token_type and token are joined with no separator into the header value of both requests, so
     * any separator has to be part of the stored strings.
     */
    private String token;
    private String token_type;
    /**
     * Comes from the launching intent's "goods_id" extra; it is null if the extra is absent and is
     * sent as is as the main goods id.
     */
    private String goods_id;
    /**
     * Server path of an uploaded video, set only on the video branch, from the first entry of the
     * upload result.
     */
    private String urlvideos = "";
    /**
     * Held as a field and reused across publish attempts, which is why it is cleared before each
     * upload result is converted.
     */
    private ArrayList<PutIpFbBean.ImagesBean> zurlimgs = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_sc);
        // Binding must come after setContentView because the binding looks the views up in the
        // window's decor view.
        ButterKnife.bind(this);
        goods_id = getIntent().getStringExtra("goods_id");
        //        本地获取数据
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // The add tile keeps the grid to images only or to a single video by choosing the picker
        // caps from what the grid already holds.
        maskProgressLayout.setMaskProgressLayoutListener(new MaskProgressLayoutListener() {
            @Override
            public void onItemAdd(View view, MultiMediaView multiMediaView, int position, int imageCount, int videoCount) {
                // For an empty grid openMain allows 9 - 0 = 9 images, 1 - 0 = 1 video and 1 - 0 =
                // 1 audio.
                if (IsEmpty.isEmpty(maskProgressLayout.getImages()) && IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                    openMain(maskProgressLayout, 9, 0, 0);
                } else {
                    if (!IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                        Toast.makeText(context, "只能添加一个视频", Toast.LENGTH_SHORT).show();
                    } else if (!IsEmpty.isEmpty(maskProgressLayout.getImages())) {

                        // With images present, passing 1 for video and audio makes both caps 1 - 1
                        // = 0, so only images can be added; with 4 images in the grid, 9 - 4 = 5
                        // more are allowed.
                        openMain(maskProgressLayout, 9 - maskProgressLayout.getImages().size(), 1, 1);
                    }

                }
            }

            @Override
            public void onItemStartUploading(MultiMediaView mediaView) {
            }

            @Override
            public void onItemVideoStartDownload(String videoPath) {
            }

            @Override
            public void onItemAudioStartDownload(String audioPath) {
            }

            @Override
            public void onItemClose(View view, MultiMediaView multiMediaView) {
            }

            // Type 0 opens the image preview at the tapped item's position; type 1 previews the
            // video list.
            @Override
            public void onItemImage(View view, MultiMediaView multiMediaView) {
                //预览
                if (multiMediaView.getType() == 0) {
                    MultiMediaSetting.openPreviewImage(FbScActivity.this, (ArrayList<MultiMediaView>) maskProgressLayout.getImages(), multiMediaView.getPosition());
                } else if (multiMediaView.getType() == 1) {
                    MultiMediaSetting.openPreviewVideo(FbScActivity.this, (ArrayList<MultiMediaView>) maskProgressLayout.getVideos());
                }

            }
        });

        /**
         * 发布
         */
        fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same empty check as the add tile. A video takes precedence over images, and
                // gifabu gets type 0 for a video and 1 for images, which decides how it maps the
                // upload result.
                if (IsEmpty.isEmpty(maskProgressLayout.getImages()) && IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                    Toast.makeText(context, "必须要传入图片或视频", Toast.LENGTH_SHORT).show();
                } else {
                    if (!IsEmpty.isEmpty(maskProgressLayout.getVideos())) {
                        gifabu(maskProgressLayout.getVideos(), 0, editText);
                    } else if (!IsEmpty.isEmpty(maskProgressLayout.getImages())) {

                        gifabu(maskProgressLayout.getImages(), 1, editText);
                    }

                }
            }
        });
        //取消按钮
        xxx.setOnClickListener(v -> finish());
    }

    /**
     * Uploads the files first, then publishes with the returned paths. The wait dialog is
     * dismissed on every path; on success the activity then finishes.
     */
    private void gifabu(List<MultiMediaView> multiMediaViews, int type, EditText editText3) {
        // Every later exit path dismisses this dialog; a toast appears only for a network error or
        // a successful publish, not for a non-200 code.
        WaitDialog.show(context, "上传中...");
        // Each grid item's local path becomes a File in grid order, and all of them go under the
        // single "files" key of one multipart request.
        List<File> files = new ArrayList<>();
        for (int i = 0; i < multiMediaViews.size(); i++) {
            files.add(new File(multiMediaViews.get(i).getPath()));
            Log.d("ipfilepath", multiMediaViews.get(i).getPath() + multiMediaViews.get(i).getUri());
        }
        //发布之前先上传图片视频获得到地址
        OkGo.<String>post(StringUtils.jiekouqianzui + "/system/filesUploadForMany")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .addFileParams("files", files)        // 这里支持一个key传多个文件
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a 200 response leads to the publish request; any other code just
                        // closes the dialog and leaves the screen as it was.
                        if (response.code() == 200) {
                            // The adapter factory is registered for this parse only; the publish
                            // body below is written with a plain Gson.
                            FileBean fileBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(response.body(), FileBean.class);
                            // Clearing drops entries from an earlier attempt, so a retried publish
                            // does not send them twice.
                            zurlimgs.clear();
                            for (int i = 0; i < fileBean.getData().size(); i++) {
                                PutIpFbBean.ImagesBean imagesBean = new PutIpFbBean.ImagesBean();
                                // For images every returned entry keeps all three server sizes;
                                // for a video each entry keeps only the small path, with the other
                                // two set to empty strings.
                                if (type == 1) {
                                    imagesBean.setImagePath(fileBean.getData().get(i).getImagePath());
                                    imagesBean.setImagePathMiddle(fileBean.getData().get(i).getImagePathMiddle());
                                    imagesBean.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                    zurlimgs.add(imagesBean);
                                } else if (type == 0) {
                                    imagesBean.setImagePath("");
                                    imagesBean.setImagePathMiddle("");
                                    imagesBean.setImagePathSmall(fileBean.getData().get(i).getImagePathSmall());
                                    zurlimgs.add(imagesBean);
                                }
                            }
                            Log.d("wtmtype", type + "");
                            if (type == 0) {
                                // The video URL is taken from the full path of the first returned
                                // entry.
                                urlvideos = fileBean.getData().get(0).getImagePath();
                            }
                            // Both branches build the same body of caption, goods id and zurlimgs;
                            // the video branch adds videoUrl as well.
                            if (type == 1) {
                                //发布
                                PutIpFbBean putIpFbBean = new PutIpFbBean();
                                putIpFbBean.setContent(editText3.getText().toString());
                                putIpFbBean.setMainGoodsId(goods_id);
                                putIpFbBean.setImagesList(zurlimgs);
                                // The publish request starts only inside the upload callback, so
                                // it always carries the paths that were just returned.
                                OkGo.<String>post(StringUtils.jiekouqianzui + "/circle/" + userid + "/publish")
                                        .tag(this)
                                        .isSpliceUrl(true)
                                        .headers(StringUtils.head, token_type + token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                // On success the activity finishes; other codes
                                                // close the dialog without a message and leave the
                                                // user here to try again.
                                                if (response.code() == 200) {
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    WaitDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                // A network failure keeps the activity open with the
                                                // picked media still in the grid.
                                                super.onError(response);
                                                WaitDialog.dismiss();
                                                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            } else if (type == 0) {
                                //发布
                                PutIpFbBean putIpFbBean = new PutIpFbBean();
                                putIpFbBean.setContent(editText3.getText().toString());
                                putIpFbBean.setMainGoodsId(goods_id);
                                putIpFbBean.setImagesList(zurlimgs);
                                putIpFbBean.setVideoUrl(urlvideos);
                                // Same publish request as the image branch, with videoUrl set from
                                // urlvideos.
                                OkGo.<String>post(StringUtils.jiekouqianzui + "/circle/" + userid + "/publish")
                                        .tag(this)
                                        .isSpliceUrl(true)
                                        .headers(StringUtils.head, token_type + token)
                                        .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putIpFbBean)))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                if (response.code() == 200) {
                                                    WaitDialog.dismiss();
                                                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                                    finish();
                                                } else {
                                                    WaitDialog.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                WaitDialog.dismiss();
                                                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }
                        } else {
                            WaitDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Upload failures end here, before any publish request is made.
                        super.onError(response);
                        WaitDialog.dismiss();
                        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Builds the picker settings and launches it with REQUEST_CODE_CHOOSE (236). The image cap is
     * 9 minus the grid's current image count, and the video and audio caps are 1 minus the
     * arguments.
     */
    private void openMain(MaskProgressLayout maskProgressLayout, int image, int video, int audio) {
        CameraSetting cameraSetting = new CameraSetting();
        // Camera capture is limited to images, while the album and the overall choice below allow
        // all types.
        cameraSetting.mimeTypeSet(MimeType.ofImage());
        // The album shows counted selection badges in three columns, applies the size filter and
        // offers the original-image option with maxOriginalSize 10.
        AlbumSetting albumSetting = new AlbumSetting(true)
                .mimeTypeSet(MimeType.ofAll())
                .countable(true)
                .spanCount(3)
                // 图片大小过滤器
                .addFilter(new GifSizeFilter(320, 320, 5242880))
                // 是否使用原图
                .originalEnable(true)
                // 原图的大小
                .maxOriginalSize(10);
        GlobalSetting globalSetting = MultiMediaSetting.from(FbScActivity.this).choose(MimeType.ofAll());
        // 相册配置
        globalSetting.albumSetting(albumSetting);
        // 相机配置
        globalSetting.cameraSetting(cameraSetting);
        globalSetting
                .setOnMainListener(s -> {
                    Toast.makeText(context.getApplicationContext(), "自定义失败信息", Toast.LENGTH_LONG).show();
                })
                // 保存策略
                .allStrategy(new SaveStrategy(true, "com.example.baiqiujie.baiqiujie.fileprovider1", "AA/test"))
                // 图片加载引擎
                .imageEngine(new Glide4Engine())

                /**
                    eg:.maxSelectablePerMediaType(9,2,3)表示最多只能选择9张图片，2段视频，3段音频
             */
                .maxSelectablePerMediaType(
                        9 - maskProgressLayout.getImages().size()//图片总张数，即 9-已选张数
                        , 1 - video//视频最大数，即 1-已选视频个数
                        , 1 - audio //音频最大数，即 1-已选音频个数
                )
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or preview leaves the grid unchanged, and returning here keeps a null
        // data intent out of the branches below.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // The picker reports what was chosen: 0 and 3 are image path lists, 1 is video
                // paths, 2 is one recording with its length, and other values are ignored.
                int type = MultiMediaSetting.obtainMultimediaType(data);
                switch (type) {
                    case 1:
                        List<String> videoPaths = MultiMediaSetting.obtainPathResult(data);
                        maskProgressLayout.addVideoStartUpload(videoPaths);
                        break;
                    case 0:
                        List<String> imagePaths = MultiMediaSetting.obtainPathResult(data);
                        maskProgressLayout.addImagesStartUpload(imagePaths);
                        break;
                    case 2:
                        RecordingItem recordingItem = MultiMediaSetting.obtainRecordingItemResult(data);
                        maskProgressLayout.addAudioStartUpload(recordingItem.getFilePath(), recordingItem.getLength());
                        break;
                    case 3:
                        List<String> imagePathResult = MultiMediaSetting.obtainPathResult(data);
                        maskProgressLayout.addImagesStartUpload(imagePathResult);
                        break;
                    default:
                        break;
                }
                break;
            // 预览页返回：移除未再选中的图片
            case 23:
                // Only an applied preview changes the grid; the kept selection is read from the
                // bundle's "state_selection" list.
                boolean result = data.getBooleanExtra("extra_result_apply", false);
                if (result) {
                    Bundle bundle = data.getBundleExtra("extra_result_bundle");
                    ArrayList<MultiMedia> multiMediaSelected = bundle.getParcelableArrayList("state_selection");
                    if (multiMediaSelected == null) {
                        break;
                    }
                    // The loop walks from the end so that removing index i does not shift the
                    // indices still to be visited.
                    for (int i = maskProgressLayout.getImages().size() - 1; i >= 0; i--) {
                        // judge counts the selected items that differ from image i; when it equals
                        // the selection size, nothing matches and the image is removed. With 3
                        // images and images 0 and 2 still selected, i = 1 gives judge = 2 = size,
                        // so image 1 goes; an empty selection gives 0 == 0 and removes every
                        // image.
                        int judge = 0;
                        for (MultiMedia multiMedia : multiMediaSelected) {
                            if (!maskProgressLayout.getImages().get(i).equals(multiMedia)) {
                                judge++;
                            }
                        }
                        if (judge == multiMediaSelected.size()) {
                            maskProgressLayout.onRemoveItemImage(i);
                        }
                    }
                }
                break;
        }
    }
}
