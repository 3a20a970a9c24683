/*
 * Lets the user apply for a refund or an exchange of a single order line item, optionally with
 * photos. onCreate reads the user id and token from shared preferences and the line item, order id
 * and type from the intent, then fills a one-row list and labels to match. Photos are picked
 * through an EasyPermissions check and the BGA picker and are held in the nine-photo layout. On
 * submit, a PostTuikuan is built; when photos exist they are first uploaded in one multipart POST,
 * their returned paths are added, and then the JSON is PUT to the apply endpoint. A success
 * response closes the screen. The reason text comes from a popup of four preset choices.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter2;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.example.baiqiujie.baiqiujie.bean.PostTuikuan;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PutRequest;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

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
 * EasyPermissions.PermissionCallbacks receives the permission grant and deny results. The BGA
 * delegate routes add, delete, tap and reorder events from the photo layout back here.
 */
public class TuiKuanActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, BGASortableNinePhotoLayout.Delegate {

    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * These are read once in onCreate and default to empty strings. Headers send token_type +
     * token with nothing between them, so any separator must already be part of the stored
     * token_type.
     */
    private String userid, token, token_type;
    private Intent intent;
    /**
     * This is the only item under refund or exchange. The amount, count and goods id in the
     * request all come from it, so it must be non-null before any click is handled.
     */
    private OrderBean.DataBean.RowsBean.GoodsListBean goodsListBean;
    /**
     * A type of "replace" switches the labels to exchange wording, and any other value keeps the
     * refund wording. The raw value is also sent as reFundType.
     */
    private String orderId, type;
    private List<OrderBean.DataBean.RowsBean.GoodsListBean> goodsListBeanList;
    /**
     * Rebuilt from the photo layout's paths on every submit that has photos.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Cleared and refilled from each upload response. Its List.toString form, for example "[p1,
     * p2]", becomes imagesJson.
     */
    private List<String> urlimgs = new ArrayList<>();

    @BindView(R.id.tuikuan_toolbar)
    Toolbar tuikuanToolbar;
    @BindView(R.id.tuikuan_goback)
    ImageView tuikuanGoback;
    @BindView(R.id.tuikuan_title)
    TextView tuikuanTitle;
    @BindView(R.id.tuikuan_btn1)
    TextView tuikuanBtn1;
    @BindView(R.id.tuikuan_btn2)
    TextView tuikuanBtn2;
    @BindView(R.id.tuikuan_bottomrl)
    AutoRelativeLayout tuikuanBottomrl;
    @BindView(R.id.tuikuan_rv)
    RecyclerView tuikuanRv;
    @BindView(R.id.tuikuan_all)
    TextView tuikuanAll;

    @BindView(R.id.tuikuan_qiu1)
    ImageView tuikuanQiu1;
    @BindView(R.id.tuikuan_qiutv1)
    TextView tuikuanQiutv1;
    @BindView(R.id.tuikuan_qiu2)
    ImageView tuikuanQiu2;
    @BindView(R.id.tuikuan_qiutv2)
    TextView tuikuanQiutv2;
    @BindView(R.id.tuikuan_qiu3)
    ImageView tuikuanQiu3;
    @BindView(R.id.tuikuan_qiutv3)
    TextView tuikuanQiutv3;
    @BindView(R.id.tuikuan_qiu4)
    ImageView tuikuanQiu4;
    @BindView(R.id.tuikuan_qiutv4)
    TextView tuikuanQiutv4;
    @BindView(R.id.tuikuan_qiu5)
    ImageView tuikuanQiu5;
    @BindView(R.id.tuikuan_qiutv5)
    TextView tuikuanQiutv5;
    @BindView(R.id.tuikuan_edt)
    EditText tuikuanEdt;
    @BindView(R.id.tuikuan_add_photos)
    BGASortableNinePhotoLayout mPhotosSnpl;

    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_PHOTO_PREVIEW = 2;
    @BindView(R.id.tuikuan_tkyy)
    TextView tuikuanTkyy;
    @BindView(R.id.tuikuan_tkyyimg)
    ImageView tuikuanTkyyimg;
    @BindView(R.id.tuikuan_price)
    TextView tuikuanPrice;
    @BindView(R.id.tuikuanhuanhuo)
    AutoRelativeLayout tuikuanhuanhuo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_kuan);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);

        // Reads the "baiqiujie" preferences file. A missing key yields "", which then ends up in
        // the URL path or header unchanged.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        // Nested scrolling and focus are disabled so the one-row list does not scroll on its own
        // or take focus when the screen opens.
        tuikuanRv.setHasFixedSize(true);
        tuikuanRv.setNestedScrollingEnabled(false);
        tuikuanRv.setFocusable(false);

        // The "rows" extra must be a serialized GoodsListBean. getCount and getPrice are called on
        // it below with no null check.
        goodsListBean = (OrderBean.DataBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("rows");
        orderId = getIntent().getStringExtra("orderId");
        type = getIntent().getStringExtra("type");

        // The adapter takes a list, so the single line item is wrapped in a one-element list.
        goodsListBeanList = new ArrayList<>();
        goodsListBeanList.add(goodsListBean);

        OrderFrAdapter2 orderFrAdapter = new OrderFrAdapter2(R.layout.ordfr_item2, goodsListBeanList, "1", orderId, TuiKuanActivity.this);
        tuikuanRv.setLayoutManager(new LinearLayoutManager(context));
        tuikuanRv.setAdapter(orderFrAdapter);

        tuikuanAll.setText("共" + goodsListBean.getCount() + "件商品  合计：¥" + goodsListBean.getPrice());
        // For example, type "replace" with count 2 shows "换货数量：2", retitles the screen and hides
        // tuikuanhuanhuo. Any other type shows the refund count and the refund amount.
        if (type.equals("replace")) {
            tuikuanQiutv1.setText("换货数量：" + goodsListBean.getCount());
            tuikuanQiutv3.setText("换货原因");
            tuikuanQiutv4.setText("换货说明");
            tuikuanTitle.setText("申请换货");
            tuikuanhuanhuo.setVisibility(View.GONE);
        } else {
            tuikuanQiutv1.setText("退款数量：" + goodsListBean.getCount());
            tuikuanPrice.setText("退款金额：" + goodsListBean.getPrice());
        }

        // Allows up to nine photos, which can be removed and reordered, with a plus cell for
        // adding more. The layout's callbacks arrive in the delegate methods below.
        mPhotosSnpl.setMaxItemCount(9);
        mPhotosSnpl.setEditable(true);
        mPhotosSnpl.setPlusEnable(true);
        mPhotosSnpl.setSortable(true);
        mPhotosSnpl.setDelegate(this);
    }

    /**
     * goback and btn2 both close the screen without sending anything. btn1 submits, and tkyy opens
     * the reason popup anchored to the reason row.
     */
    @OnClick({R.id.tuikuan_goback, R.id.tuikuan_btn1, R.id.tuikuan_btn2, R.id.tuikuan_tkyy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tuikuan_goback:
                finish();
                break;
            case R.id.tuikuan_btn1:
                submitRefund();
                break;
            case R.id.tuikuan_btn2:
                finish();
                break;
            case R.id.tuikuan_tkyy:
                popuinit(view);
                break;
        }
    }

    //申请退款、换货
    private void submitRefund() {
        // The amount is the line price turned into a string, for example 25.5 becomes "25.5". The
        // reason is whatever tuikuanTkyy currently shows, which is the layout's initial text if no
        // popup choice was made.
        PostTuikuan postTuikuan = new PostTuikuan();
        postTuikuan.setAmount(goodsListBean.getPrice() + "");
        postTuikuan.setChannel("APP");
        postTuikuan.setDescribe(tuikuanEdt.getText().toString());
        postTuikuan.setGoodsId(goodsListBean.getGoodsId());
        postTuikuan.setGoodsNumber(goodsListBean.getCount() + "");
        postTuikuan.setOrderId(orderId);
        postTuikuan.setReason(tuikuanTkyy.getText().toString());
        postTuikuan.setReFundType(type);


        // With photos, the request is sent only after the upload callback returns paths. Without
        // photos, the JSON is PUT at once with no imagesJson set.
        if (mPhotosSnpl.getItemCount() > 0) {
            fileList.clear();
            // Each entry of getData() is used as a local file path for the upload.
            for (int i = 0; i < mPhotosSnpl.getItemCount(); i++) {
                File file = new File(mPhotosSnpl.getData().get(i));
                fileList.add(file);
                Log.d("wocao", mPhotosSnpl.getItemCount() + mPhotosSnpl.getData().get(i));
            }
            uploadPhotosAndSubmit(fileList, postTuikuan);
        } else {
            String s = new Gson().toJson(postTuikuan);
            // This is the same PUT target as the photo path, but the header name here comes from
            // StringUtils.head instead of the literal "Authorization".
            OkGo.<String>put(StringUtils.jiekouqianzui + "/apply/" + userid + "/returned").tag(this).isSpliceUrl(true)
                    .headers(StringUtils.head, token_type + token)
                    .upRequestBody(RequestBody.create(StringUtils.JSON, s))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Toast.makeText(context, "申请失败，出现异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.d("resffftk", response.body());
                            // On success the screen closes and the toast is shown from the same
                            // context. Failure only shows a toast, so the user stays here and can
                            // retry.
                            finish();
                            Toast.makeText(context, "申请成功，请耐心等待", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    private void uploadPhotosAndSubmit(List<File> files, PostTuikuan postTuikuan) {
        // Files are keyed by file name; a name already present gets its index as a prefix, so
        // picked files sharing a name are all uploaded.
        Map<String, File> fileMap = new HashMap<>();
        // Worked example with paths a/x.jpg, b/x.jpg and c/y.jpg. i=0 stores "x.jpg", i=1 finds
        // "x.jpg" taken and stores "1_x.jpg", and i=2 stores "y.jpg".
        for (int i = 0; i < files.size(); i++) {
            String key = files.get(i).getName();
            if (fileMap.containsKey(key)) {
                key = i + "_" + key;
            }
            fileMap.put(key, files.get(i));
        }
        //上传文件
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/system/filesUploadForMany")
                .addHeader("Authorization", token_type + token)
                .files("files", fileMap)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("getinternetimg", String.valueOf(e));
                        Toast.makeText(context, "申请失败，出现异常", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("getinternetimg", response);
                        // FileBean is parsed with a Gson that has the project's adapter factory
                        // registered. One imagePath is taken from each data entry.
                        Gson gson = new GsonBuilder()
                                .registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create();
                        FileBean fileBean = gson.fromJson(response, FileBean.class);
                        urlimgs.clear();
                        for (int i = 0; i < fileBean.getData().size(); i++) {
                            urlimgs.add(fileBean.getData().get(i).getImagePath());
                        }
                        // The paths are joined as List.toString gives them, bracketed and
                        // comma-space separated, and the request is then serialized again with
                        // them included.
                        postTuikuan.setImagesJson(urlimgs.toString());
                        String s = new Gson().toJson(postTuikuan);
                        OkGo.<String>put(StringUtils.jiekouqianzui + "/apply/" + userid + "/returned").tag(this).isSpliceUrl(true)
                                .headers("Authorization", token_type + token)
                                .upRequestBody(RequestBody.create(StringUtils.JSON, s))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        Toast.makeText(context, "申请失败，出现异常", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        Log.d("resffftk", response.body());
                                        finish();
                                        Toast.makeText(context, "申请成功，请耐心等待", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });
    }
    //设置具体退款原因
    private void popuinit(View view) {
        // The popup holds four preset reasons. Tapping one copies its text into tuikuanTkyy and
        // closes the popup.
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.tuikunpp, null);
        // Every call to backgroundAlpha in this class passes 1f, which keeps the window fully
        // opaque.
        backgroundAlpha(1f);
        TextView tkpp_tv1 = (TextView) contentView.findViewById(R.id.tkpp_tv1);
        TextView tkpp_tv2 = (TextView) contentView.findViewById(R.id.tkpp_tv2);
        TextView tkpp_tv3 = (TextView) contentView.findViewById(R.id.tkpp_tv3);
        TextView tkpp_tv4 = (TextView) contentView.findViewById(R.id.tkpp_tv4);

        // The final true makes the popup focusable, so it takes touches first and closes on a tap
        // outside.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true); //设置可触摸
        popupWindow.setTouchable(true); //设置可触摸
        tkpp_tv1.setOnClickListener(v -> {
            tuikuanTkyy.setText(tkpp_tv1.getText());
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        tkpp_tv2.setOnClickListener(v -> {
            tuikuanTkyy.setText(tkpp_tv2.getText());
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        tkpp_tv3.setOnClickListener(v -> {
            tuikuanTkyy.setText(tkpp_tv3.getText());
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        tkpp_tv4.setOnClickListener(v -> {
            tuikuanTkyy.setText(tkpp_tv4.getText());
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });


        // Runs on every dismissal, including outside taps, and resets the window alpha.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAsDropDown(view);
    }

    /**
     * 设置颜色透明度
     *
     * @param alpha
     */
    public void backgroundAlpha(float alpha) {
        // Applies the alpha, from 0.0 to 1.0, to this activity's whole window, with
        // FLAG_DIM_BEHIND set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;    //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
        // The plus cell goes through the permission wrapper instead of opening the picker
        // directly.
        choicePhotoWrapper();
    }

    @Override
    public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Removes only the layout entry, and the next submit reads the shortened list.
        mPhotosSnpl.removeItem(position);
    }

    @Override
    public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
        // Previews every current photo, starting at the tapped one. The result returns under
        // RC_PHOTO_PREVIEW and replaces the layout's list.
        Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                .previewPhotos(models) // 当前预览的图片路径集合
                .selectedPhotos(models) // 当前已选中的图片路径集合
                .maxChooseCount(mPhotosSnpl.getMaxItemCount()) // 图片选择张数的最大值
                .currentPosition(position) // 当前预览图片的索引
                .isFromTakePhoto(false)
                .build();
        startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
    }

    /**
     * Nothing extra happens on reorder, because submitRefund reads getData() at submit time.
     */
    @Override
    public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {

    }


    /**
     * EasyPermissions calls this again once every permission requested under RC_CHOOSE_PHOTO is
     * granted.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Photos taken with the camera are stored in this directory on external storage.
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");

            Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir) // 拍照后照片的存放目录
                    .maxChooseCount(mPhotosSnpl.getMaxItemCount() - mPhotosSnpl.getItemCount()) // 图片选择张数的最大值
                    .selectedPhotos(null) // 当前已选中的图片路径集合
                    .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                    .build();
            startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
        } else {
            // When access is missing, the user is shown the rationale and asked. The answer
            // arrives through onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照", RC_CHOOSE_PHOTO, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result is what lets EasyPermissions call the granted and denied callbacks
        // and the annotated wrapper.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions 框架要求必须要有该方法
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the photo permission request has a denial message.
        if (requestCode == RC_CHOOSE_PHOTO) {
            Toast.makeText(this, "您拒绝了「图片选择」所需要的相关权限!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos chosen in the picker are added to those already in the layout.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            mPhotosSnpl.addMoreData(BGAPhotoPickerActivity.getSelectedPhotos(data));
            Log.d("mPhotosSnpl", mPhotosSnpl.getData().toString());

        } else if (requestCode == RC_PHOTO_PREVIEW) {
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
}
