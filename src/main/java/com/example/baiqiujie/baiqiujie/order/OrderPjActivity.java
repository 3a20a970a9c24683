/*
 * Lets a user review an order by rating eight star bars, writing two text comments and attaching
 * up to nine photos, then posts the review as JSON to the comments endpoint. onCreate reads the
 * user id, token and staff id from shared preferences and wires each star bar to a score field.
 * Photos come through the BGA picker and preview activities and return in onActivityResult. When
 * the review is sent, submitReview either posts the review directly or, if photos are attached,
 * passes through uploadPhotosThenSubmit. That method uploads the files first and then posts the
 * review with the returned image paths.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StarRatingView;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.bean.PostOrdpjBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own EasyPermissions callback and as the photo grid's delegate, so permission results
 * and grid taps both come back to this activity.
 */
public class OrderPjActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {
    @BindView(R.id.orderpj_goback)
    ImageView orderpjGoback;
    @BindView(R.id.orderpj_fabu)
    TextView orderpjFabu;
    @BindView(R.id.orderpj_toolbar)
    Toolbar orderpjToolbar;
    @BindView(R.id.orderpj_wytv1)
    TextView orderpjWytv1;
    @BindView(R.id.ordpj_star1)
    StarRatingView ordpjStar1;
    @BindView(R.id.orderpj_wytv2)
    TextView orderpjWytv2;
    /**
     * Sent as the brand online-speed score. Like star2 to star8, it starts at 5, the full bar
     * halved, until its rating listener runs.
     */
    private double star1=5;
    @BindView(R.id.ordpj_star2)
    StarRatingView ordpjStar2;
    @BindView(R.id.orderpj_wytv3)
    TextView orderpjWytv3;
    private double star2=5;
    @BindView(R.id.ordpj_star3)
    StarRatingView ordpjStar3;
    @BindView(R.id.orderpj_wytv4)
    TextView orderpjWytv4;
    private double star3=5;
    @BindView(R.id.ordpj_star4)
    StarRatingView ordpjStar4;
    @BindView(R.id.orderpj_wytv5)
    TextView orderpjWytv5;
    private double star4=5;
    @BindView(R.id.orderpj_edt)
    EditText orderpjEdt;
    @BindView(R.id.orderpj_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;
    @BindView(R.id.orderpj_wytv6)
    TextView orderpjWytv6;
    @BindView(R.id.orderpj_wytv7)
    TextView orderpjWytv7;
    @BindView(R.id.ordpj_star6)
    StarRatingView ordpjStar6;
    private double star5=5;
    @BindView(R.id.orderpj_wytv8)
    TextView orderpjWytv8;
    @BindView(R.id.ordpj_star7)
    StarRatingView ordpjStar7;
    private double star6=5;
    @BindView(R.id.orderpj_wytv9)
    TextView orderpjWytv9;
    @BindView(R.id.ordpj_star8)
    StarRatingView ordpjStar8;
    private double star7=5;
    @BindView(R.id.orderpj_wytv10)
    TextView orderpjWytv10;
    @BindView(R.id.ordpj_star9)
    StarRatingView ordpjStar9;
    /**
     * Starts at 5 like star1 to star7, and is sent as the return-visit score.
     */
    private double star8=5;
    @BindView(R.id.orderpj_edt2)
    EditText orderpjEdt2;
    @BindView(R.id.ordpj_kefuimg)
    ImageView ordpjKefuimg;
    @BindView(R.id.ordpj_kefuname)
    TextView ordpjKefuname;
    /**
     * The activity itself, kept so the anonymous network callbacks can show toasts and dialogs
     * without qualifying this.
     */
    private Context context = OrderPjActivity.this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid;
    private String token;
    private String token_type;
    /**
     * Local files built from the grid's paths just before upload.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Both constant sets are 1, but RC_CHOOSE_PHOTO is matched in onActivityResult and
     * PRC_PHOTO_PICKER in permission callbacks, so they never meet.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    /**
     * Quoted server image paths, joined into the review's images string after upload.
     */
    private List<String> urlimgs = new ArrayList<>();
    private String orderId;
    private String staffid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pj);
        // Must follow setContentView so the annotated view fields can be found; every use of those
        // fields depends on it.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(OrderPjActivity.this);
        // Each read below defaults to an empty string, so a missing key gives "" and not null.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        staffid = (String) sharedPreferencesHelper.getSharedPreference("staffid", "");
        // Null when the caller passed no orderId extra; it is then sent as null in the review.
        orderId = getIntent().getStringExtra("orderId");
        // A staff id of "9999" gets a fixed label; any other id is shown inside the label.
        if (staffid.equals("9999")) {
            ordpjKefuname.setText("示例商城(专属客服)");
        } else {
            ordpjKefuname.setText("示例商城(" + staffid + ")");
        }
        // All eight bars start at rate 10 on screen, matching the star fields' starting 5; the
        // fields change through the listeners below.
        ordpjStar1.setRate(10);
        ordpjStar2.setRate(10);
        ordpjStar3.setRate(10);
        ordpjStar4.setRate(10);
        ordpjStar6.setRate(10);
        ordpjStar7.setRate(10);
        ordpjStar8.setRate(10);
        ordpjStar9.setRate(10);
        // Each listener halves the bar's rate into its score field, so a rate of 8 stores 4.
        ordpjStar1.setOnRateChangeListener(rate -> {
            star1=rate/2;
        });
        ordpjStar2.setOnRateChangeListener(rate -> {
            star2=rate/2;
        });
        ordpjStar3.setOnRateChangeListener(rate -> {
            star3=rate/2;
        });
        ordpjStar4.setOnRateChangeListener(rate -> {
            star4=rate/2;
        });
        // There is no ordpjStar5: bars ordpjStar6 to ordpjStar9 feed star5 to star8, the staff
        // scores.
        ordpjStar6.setOnRateChangeListener(rate -> {
            star5=rate/2;
        });
        ordpjStar7.setOnRateChangeListener(rate -> {
            star6=rate/2;
        });
        ordpjStar8.setOnRateChangeListener(rate -> {
            star7=rate/2;
        });
        ordpjStar9.setOnRateChangeListener(rate -> {
            star8=rate/2;
        });

        // Nine is the grid's cap; choicePhotoWrapper and the preview both read it through
        // getMaxItemCount.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true); // 是否可以编辑
        mPhotosSnpl.setPlusEnable(true); // 是否可以点击 +号 添加图片
        mPhotosSnpl.setSortable(true); // 是否可以拖拽排序
        mPhotosSnpl.setDelegate(this);
    }

    /**
     * Nothing to do here; the grid keeps the new order and submitReview reads getData at send
     * time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }

    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus cell goes through the permission check before the picker opens.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only from the grid; nothing is kept elsewhere until submit.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // All current photos are passed as both previewed and selected, so the result replaces the
        // whole grid.
        startActivityForResult(new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false) // 是否是拍完照后跳转过来
                .build(), RC_PHOTO_PREVIEW);
    }

    // 获得相机和存储权限后再次调用
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // Opens the picker only when both storage and camera are granted; otherwise it asks for
        // them.
        if (EasyPermissions.hasPermissions(this, perms)) {
            // 拍照后照片的存放目录
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount())
                    .selectedPhotos(null)
                    .pauseOnScroll(false)
                    .build(), RC_CHOOSE_PHOTO);
        } else {
            // The annotation above makes EasyPermissions call this method again once both are
            // granted.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", PRC_PHOTO_PICKER, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int i, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == PRC_PHOTO_PICKER) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended after the existing ones; cancelled picks (not RESULT_OK) are
        // ignored.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            Log.d("mPhotosSnpl", mPhotosSnpl.getData().toString());
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }


    @OnClick({R.id.orderpj_goback, R.id.orderpj_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.orderpj_goback:
                finish();
                break;
            case R.id.orderpj_fabu:
                // Nothing is checked before sending; empty text and untouched bars go out with
                // their current values.
                submitReview();
                break;
        }
    }


    private void submitReview() {
        // The review bean nests a staff part and a brand part, each holding four scores as
        // strings.
        PostOrdpjBean postOrdpjBean = new PostOrdpjBean();
        PostOrdpjBean.staffModel staffModel = new PostOrdpjBean.staffModel();
        PostOrdpjBean.brandModel brandModel = new PostOrdpjBean.brandModel();
        postOrdpjBean.setContent(orderpjEdt.getText().toString());
        postOrdpjBean.setOrderId(orderId);
        staffModel.setStaffId(staffid);
        staffModel.setStaffContent(orderpjEdt2.getText().toString());
        // Scores become strings by concatenating a double, so an untouched bar's 5 is sent as
        // "5.0" and a rate of 7 gives "3.5".
        staffModel.setReplySpeed(star5+"");
        staffModel.setHandleQuestion(star6+"");
        staffModel.setHandleManner(star7+"");
        staffModel.setReturnVisit(star8+"");
        // star1 to star4 are the brand scores.
        brandModel.setOnlineSpeed(star1+"");
        brandModel.setFashionBeauty(star2+"");
        brandModel.setQualityGood(star3+"");
        brandModel.setGoodProducts(star4+"");
        postOrdpjBean.setBrandModel(brandModel);
        postOrdpjBean.setStaffModel(staffModel);
        // With photos the review goes out only after the upload succeeds; without photos it is
        // posted straight away with no images set.
        if (mPhotosSnpl.getItemCount() > 0) {
            fileList.clear();
            for (int i = 0; i < mPhotosSnpl.getItemCount(); i++) {
                // Each grid entry is a local file path, turned into a File for the multipart
                // upload.
                File file = new File(mPhotosSnpl.getData().get(i));
                // fileList is a field; it is cleared and refilled from the grid on every call.
                fileList.add(file);
                Log.d("wocao", mPhotosSnpl.getItemCount() + mPhotosSnpl.getData().get(i));
            }
            uploadPhotosThenSubmit(fileList, postOrdpjBean);
        } else {
            // Serialised with a plain Gson; the images field was never set on this path.
            String imgss = new Gson().toJson(postOrdpjBean);
            // The URL puts the stored user id in the path; the Authorization header is token_type
            // followed directly by token.
            OkGo.<String>post(StringUtils.jiekouqianzui + "/comments/" + userid + "/create")
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers("Authorization", token_type + token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, imgss))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only a toast here; the activity stays open, while the photo path
                            // finishes on success.
                            Toast.makeText(context, "评价提交成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(context, "评价提交失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void uploadPhotosThenSubmit(List<File> fileList, PostOrdpjBean postOrdpjBean) {
        // Maps each upload part name to its file for the multipart request.
        Map<String, File> stringFileMap = new HashMap<>();
        for (int i = 0; i < fileList.size(); i++) {
            // The map is keyed by file name; a name already present gets its index as a prefix,
            // so files sharing a name are all uploaded.
            String key = fileList.get(i).getName();
            if (stringFileMap.containsKey(key)) {
                // Example: two files both named a.jpg at indexes 0 and 1 get keys "a.jpg" and
                // "1_a.jpg".
                key = i + "_" + key;
            }
            stringFileMap.put(key, fileList.get(i));
        }
        // All files go in one request under the "files" field, with the same Authorization header
        // as the review post.
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/system/filesUploadForMany")
                .addHeader("Authorization", token_type + token)
                .files("files", stringFileMap)
                .build()
                .execute(new GaiUitls.MyStringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // String.valueOf keeps the log call from failing when the exception has no
                        // message.
                        Log.d("getinternetimg", String.valueOf(e.getMessage()));

                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();

                        // When the exception message is a JSON error body, that body's
                        // message field is what the dialog shows.
                        String message = "评价提交失败";
                        try {
                            // Gson returns null for a null message, so the default text is kept in
                            // that case.
                            ErrorBean errorBean = gson.fromJson(e.getMessage(), ErrorBean.class);
                            if (errorBean != null) {
                                message = errorBean.getMessage();
                            }
                        } catch (JsonSyntaxException ex) {
                            Log.d("getinternetimg", "error body is not JSON");
                        }
                        MessageDialog.show(context, "提示", message);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("getinternetimg", response);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        // The response's data list is read as the uploaded images, one entry per
                        // image path.
                        FileBean userTopBean = gson.fromJson(response, FileBean.class);
                        // Paths are added in the order the server returns them. urlimgs is a field
                        // and is cleared first.
                        urlimgs.clear();
                        for (int i = 0; i < userTopBean.getData().size(); i++) {
                            // Example: server paths x.jpg and y.jpg give entries "x.jpg" and
                            // "y.jpg" with quotes included, so toString below yields ["x.jpg",
                            // "y.jpg"].
                            urlimgs.add("\"" + userTopBean.getData().get(i).getImagePath() + "\"");
                        }
                        // images is sent as that one bracketed string, not as a JSON array field.
                        postOrdpjBean.setImages(urlimgs.toString());
                        String imgss = new Gson().toJson(postOrdpjBean);
                        OkGo.<String>post(StringUtils.jiekouqianzui + "/comments/" + userid + "/create")
                                .tag(this)
                                .isSpliceUrl(true)
                                .headers("Authorization", token_type + token)
                                .upRequestBody(RequestBody.create(StringUtils.JSON, imgss))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // On this path a successful post closes the review screen.
                                        finish();
                                        Toast.makeText(context, "评价提交成功", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        Toast.makeText(context, "评价提交失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch (ACTION_DOWN) is checked; moves and releases pass straight through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // When both SfyC calls return true the touch is consumed and no view under it receives
            // it.
            if (SfyC.isShouldHideInput(v, ev) && SfyC.hideInputMethod(this, v, this)) {
                return true;
            }
        }
        // All other touches reach the views as usual.
        return super.dispatchTouchEvent(ev);
    }
}
