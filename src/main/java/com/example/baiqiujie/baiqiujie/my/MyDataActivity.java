/*
 * Shows and edits the signed-in member's profile: avatar, nickname, phone, sex, birthday and
 * location. The id and token values read from the "baiqiujie" shared preferences in onCreate build
 * the member URL and the Authorization header that every request uses. loadUserInfo fills the
 * views with a GET on create and on resume. Each editor (popups, time picker, city picker) fills
 * one field of a PutBean1 and hands it to updateUserInfo, which PUTs it and refreshes only the
 * matching view, chosen by a type code. The avatar path chains camera or gallery, a system crop,
 * rounding, a multipart upload and a second PUT that carries the returned image path.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibeto.huichao.addresspickerlibrary.CityPickerDialog;
import com.mibeto.huichao.addresspickerlibrary.InitAreaTask;
import com.mibeto.huichao.addresspickerlibrary.Util;
import com.mibeto.huichao.addresspickerlibrary.address.Province;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.ImageUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.bean.IsMyBean;
import com.example.baiqiujie.baiqiujie.bean.PutBean1;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.RequestBody;

public class MyDataActivity extends AppCompatActivity implements InitAreaTask.onLoadingAddressListener {

    @BindView(R.id.mydata_goback)
    ImageView mydataGoback;
    @BindView(R.id.mydata_toolbar)
    Toolbar mydataToolbar;
    @BindView(R.id.mydata_headimg)
    CircleImageView mydataHeadimg;
    @BindView(R.id.mydata_name)
    TextView mydataName;
    @BindView(R.id.mydata_rl1)
    AutoRelativeLayout mydataRl1;
    @BindView(R.id.mydata_rl)
    AutoLinearLayout mydataRl;
    @BindView(R.id.mydata_sjh)
    TextView mydataSjh;
    @BindView(R.id.mydata_rl2)
    AutoRelativeLayout mydataRl2;
    @BindView(R.id.mydata_rl3)
    AutoRelativeLayout mydataRl3;
    @BindView(R.id.mydata_sex)
    TextView mydataSex;
    @BindView(R.id.mydata_rl4)
    AutoRelativeLayout mydataRl4;
    @BindView(R.id.mydata_birth)
    TextView mydataBirth;
    @BindView(R.id.mydata_rl5)
    AutoRelativeLayout mydataRl5;
    @BindView(R.id.mydata_city)
    TextView mydataCity;
    @BindView(R.id.mydata_rl6)
    AutoRelativeLayout mydataRl6;
    @BindView(R.id.mydata_rl7)
    AutoRelativeLayout mydataRl7;
    @BindView(R.id.mydata_dlmm)
    TextView mydataDlmm;
    @BindView(R.id.mydata_rl8)
    AutoRelativeLayout mydataRl8;
    @BindView(R.id.mydata_zfmm)
    TextView mydataZfmm;

    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate. The Authorization header is token_type and token joined with no
     * separator, so any space the server expects must already be inside token_type.
     */
    private String userid,token,token_type;
    /**
     * Member endpoint. userid is appended for both the GET and the PUT, e.g. prefix + "/member/" +
     * "42".
     */
    private String url=StringUtils.jiekouqianzui+"/member/";
    /**
     * Multipart upload endpoint. uploadPic sends the avatar under the form field "files".
     */
    private String url2=StringUtils.jiekouqianzui+"/system/filesUploadForMany";
    private Intent intent;
    /**
     * Mobile number from the latest profile response. It stays "0" until the first GET succeeds
     * and is passed as the "phone" extra to every PhoneYzActivity launch.
     */
    private String modble;
    /**
     * Created in onLoading and dismissed in onLoadFinished, so onLoadFinished depends on onLoading
     * having run first.
     */
    private Dialog progressDialog;
    /**
     * Null until the first location click. That same list is handed to InitAreaTask to fill, and
     * later clicks reuse it, so areas are loaded only once per activity instance.
     */
    private ArrayList<Province> provinces;
    /**
     * 1 means male and any other value means female. It starts at 1 and is not reset between sex
     * popups, so it keeps the last tapped choice.
     */
    private int sexbl=1;

    private static final int CROP_SMALL_PICTURE = 2;
    public static final int TAKE_PICTURE = 1;
    /**
     * Holds the camera output Uri first. startPhotoZoom then overwrites it with whatever source
     * Uri it is cropping.
     */
    public static Uri tempUri;
    /**
     * File Uri that the crop writes to. The CROP_SMALL_PICTURE branch reads the cropped image back
     * from here.
     */
    private Uri uritempFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        // Views must be bound before loadUserInfo, because its callback writes into them.
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        modble="0";
        sharedPreferencesHelper=new SharedPreferencesHelper(MyDataActivity.this,"baiqiujie");
        userid=(String)sharedPreferencesHelper.getSharedPreference("id","");
        token=(String)sharedPreferencesHelper.getSharedPreference("token","");
        token_type=(String)sharedPreferencesHelper.getSharedPreference("token_type","");
        // onResume runs right after onCreate as well, so opening the screen issues two profile
        // GETs.
        loadUserInfo();
    }

    @Override
    public void onResume() {
        // Reloading here shows changes made in PhoneYzActivity when the user comes back.
        super.onResume();
        loadUserInfo();
    }

    @Override
    public void onLoadFinished() {
        progressDialog.dismiss();
        showAddressDialog();
    }

    @Override
    public void onLoading() {
        progressDialog = Util.createLoadingDialog(MyDataActivity.this,"请稍等...",true,0);
        progressDialog.show();
    }


    private void showAddressDialog(){
        // The three area names are concatenated with no separator, e.g. names "A", "B", "C" become
        // "ABC". A null part adds "". The result is sent as a location update with type code 4.
        CityPickerDialog dialog = new CityPickerDialog(this, provinces, null, null, null, (province, city, county) -> {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(province != null ? province.getAreaName() : "");
            stringBuilder.append(city != null ? city.getAreaName() : "");
            // Both a null county and a county with a null name contribute an empty string.
            stringBuilder.append(county != null ? county.getAreaName() != null ? county.getAreaName() : "" : "");
            PutBean1 bean1=new PutBean1();
            bean1.setLocation(stringBuilder.toString());
            updateUserInfo(bean1,4);
        });
        dialog.show();
    }
    /**
     * GETs the member record and copies avatar, mobile, nickname, sex, birthday and location into
     * the views. Errors are only logged, so the views keep whatever they showed before.
     */
    private void loadUserInfo(){
        OkHttpUtils.get().url(url+userid).addHeader("Authorization",token_type+token).build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d("getinternet", String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("getinternet",response);
                // Parsing goes through a Gson instance with GsonTypeAdapterFactory registered,
                // unlike the plain Gson used for request bodies.
                Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                IsMyBean bean=gson.fromJson(response,IsMyBean.class);
                // Glide loads the avatar URL asynchronously into the circular image view.
                Glide.with(MyDataActivity.this).load(bean.getData().getAvatarUrl()).into(mydataHeadimg);
                modble=bean.getData().getMobile();
                mydataSjh.setText(bean.getData().getMobile());
                mydataName.setText(bean.getData().getNickName());
                mydataSex.setText(bean.getData().getSex());
                mydataBirth.setText(bean.getData().getBirthDay());
                mydataCity.setText(bean.getData().getLocation());
            }
        });
    }

    /**
     * Row mapping: rl1 avatar, rl3 nickname, rl4 sex, rl5 birthday, rl6 location. rl2, rl7 and rl8
     * all open PhoneYzActivity with the current mobile and differ only in the "ztype" extra ("0",
     * "1", "2").
     */
    @OnClick({R.id.mydata_goback, R.id.mydata_rl1, R.id.mydata_rl2, R.id.mydata_rl3, R.id.mydata_rl4, R.id.mydata_rl5,R.id.mydata_rl6, R.id.mydata_rl7, R.id.mydata_rl8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mydata_goback:
                finish();
                break;
            case R.id.mydata_rl1:
                popuinit();
                break;
            case R.id.mydata_rl2:
                intent=new Intent(MyDataActivity.this,PhoneYzActivity.class);
                intent.putExtra("phone",modble);
                intent.putExtra("ztype","0");
                startActivity(intent);
                break;
            case R.id.mydata_rl3:
                popuinit1();
                break;
            case R.id.mydata_rl4:
                popuinitsex();
                break;
            case R.id.mydata_rl5:
                TimePickerView pvTime = new TimePickerBuilder(MyDataActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted as yyyyMMdd and then cut by fixed offsets, e.g.
                        // March 7 1995 gives "19950307", so year "1995", month "03", day "07".
                        // Month and day keep their leading zeros.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        String time = sdf.format(date);
                        PutBean1 bean1=new PutBean1();
                        bean1.setBirthYear(time.substring(0,4));
                        bean1.setBirthMonth(time.substring(4,6));
                        bean1.setBirthDay(time.substring(6,8));
                        // After the PUT succeeds the view shows "1995-03-07" for that example. The
                        // toast below fires at once, with the raw "19950307", before the server
                        // has replied.
                        updateUserInfo(bean1,3);
                        Toast.makeText(MyDataActivity.this, sdf.format(date), Toast.LENGTH_SHORT).show();
                    }
                }).setOutSideCancelable(true)
                        .setTitleText("选择你的生日")
                        .setCancelText("取消")
                        .setSubmitText("确认")
                        .setContentTextSize(18)
                        .setTitleSize(20)
                        .setTitleColor(Color.parseColor(ColorString.color1))
                        .setSubmitColor(Color.parseColor(ColorString.colormain))
                        .setCancelColor(Color.parseColor(ColorString.color1)).build();
                pvTime.show();
                break;
            case R.id.mydata_rl6:
                // Guarantees a non-null list, which InitAreaTask fills in place.
                if (provinces == null) {
                    provinces = new ArrayList<>();
                }
                // A list that is already filled opens the picker directly. Otherwise the task
                // loads the areas, and the listener callbacks show the loading dialog and then the
                // picker.
                if (provinces != null && provinces.size() > 0) {
                    showAddressDialog();
                } else {
                    InitAreaTask task = new InitAreaTask(this, provinces);
                    task.execute(0);
                    task.setOnLoadingAddressListener(MyDataActivity.this);
                }
                break;
            case R.id.mydata_rl7:
                intent=new Intent(MyDataActivity.this,PhoneYzActivity.class);
                intent.putExtra("phone",modble);
                intent.putExtra("ztype","1");
                startActivity(intent);
                break;
            case R.id.mydata_rl8:
                intent=new Intent(MyDataActivity.this,PhoneYzActivity.class);
                intent.putExtra("phone",modble);
                intent.putExtra("ztype","2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Bottom sheet for choosing sex that dims the activity to 0.4. Tapping a row sets sexbl and
     * swaps the icons, with sex1 marking the selected one. Confirm sends "男" when sexbl is 1,
     * otherwise "女", as type code 2.
     */
    private void popuinitsex() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.sex_select_dialog, null);
        backgroundAlpha(0.4f);
        TextView quxiao = (TextView) popuView.findViewById(R.id.sex_quxiao);
        TextView queren = (TextView) popuView.findViewById(R.id.sex_queren);
        ImageView sex_nan = (ImageView) popuView.findViewById(R.id.sex_dialog_nanimg);
        ImageView sex_nv = (ImageView) popuView.findViewById(R.id.sex_dialog_nvimg);
        AutoRelativeLayout ivPopupCamera = (AutoRelativeLayout) popuView.findViewById(R.id.sex_select_nan_button);
        AutoRelativeLayout ivPopupAlbum = (AutoRelativeLayout) popuView.findViewById(R.id.sex_select_nv_button);
        // Focusable popup. Together with the transparent background and outside touchability, a
        // tap outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(
                android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // A freshly inflated copy of the activity layout is passed as the parent view to
        // showAtLocation.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_data, null);
        ivPopupCamera.setOnClickListener(v  ->{

            sexbl=1;
            sex_nan.setImageResource(R.drawable.sex1);
            sex_nv.setImageResource(R.drawable.sex2);

        });
        ivPopupAlbum.setOnClickListener(v ->{
            sexbl=2;
            sex_nan.setImageResource(R.drawable.sex2);
            sex_nv.setImageResource(R.drawable.sex1);
        });
        quxiao.setOnClickListener(v ->{
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        queren.setOnClickListener(v ->{
            PutBean1 bean1=new PutBean1();
            if(sexbl==1){
                bean1.setSex("男");
                updateUserInfo(bean1,2);
            }else{
                bean1.setSex("女");
                updateUserInfo(bean1,2);
            }

            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Runs on every way of closing the popup, including outside taps, so the window alpha
        // always returns to 1.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Centered popup for editing the nickname, with ppsz_btn1 as cancel and ppsz_btn2 as confirm.
     */
    private void popuinit1() {
        View popuView = LayoutInflater.from(this).inflate(R.layout.sz_item, null);
        backgroundAlpha(0.4f);
        EditText edt=(EditText)popuView.findViewById(R.id.ppsz_edt);
        Button ppszbtn1=(Button)popuView.findViewById(R.id.ppsz_btn1);
        Button ppszbtn2=(Button)popuView.findViewById(R.id.ppsz_btn2);
        final PopupWindow popupWindow1 = new PopupWindow(popuView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupWindow1.setBackgroundDrawable(this.getResources().getDrawable(
                android.R.color.transparent));
        popupWindow1.setOutsideTouchable(true);
        popupWindow1.setTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_data, null);
        ppszbtn1.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });
        ppszbtn2.setOnClickListener(v -> {
            // Length bounds are inclusive: "ab" (2) and an 8-character name pass, while 1 or 9
            // characters show the toast and leave the popup open for correction.
            if(edt.getText().length()>=2&&edt.getText().length()<=8){
                PutBean1 bean1=new PutBean1();
                bean1.setNickName(edt.getText().toString());
                updateUserInfo(bean1,1);
                backgroundAlpha(1f);
                popupWindow1.dismiss();
            }else{
                Toast.makeText(MyDataActivity.this,"昵称在2到8位之间",Toast.LENGTH_SHORT).show();
            }
        });
        popupWindow1.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow1.dismiss();
        });
        popupWindow1.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }
    /**
     * Serializes the bean with plain Gson. Its default skips null fields, so the PUT body carries
     * only the field the caller set. The type code picks the view to refresh: 1 nickname, 2 sex, 3
     * birthday, 4 location.
     */
    private void updateUserInfo(PutBean1 bean,int type){
        Gson gson=new Gson();
        String param=gson.toJson(bean);
        OkHttpUtils.put().url(url+userid).addHeader("Authorization",token_type+token)
                .requestBody(RequestBody.create(StringUtils.JSON,param)).build().execute(new GaiUitls.MyStringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(MyDataActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
            }

            // Any successful HTTP reply updates the view from the sent bean. The response body is
            // only logged, not checked.
            @Override
            public void onResponse(String response, int id) {
                Log.d("getinternetimg2",param+response);
                if(type==1){
                    mydataName.setText(bean.getNickName());
                }else if(type==2){
                    mydataSex.setText(bean.getSex());
                }else if(type==3){
                    mydataBirth.setText(bean.getBirthYear()+"-"+bean.getBirthMonth()+"-"+bean.getBirthDay());
                }else if(type==4){
                    mydataCity.setText(bean.getLocation());
                }
            }
        });
    }
    /**
     * Bottom sheet for choosing the avatar source, dimmed to 0.5. The camera row goes through
     * takePicture (request TAKE_PICTURE), and the album row starts ACTION_PICK for images with
     * request 101. Both paths end in onActivityResult.
     */
    private void popuinit() {

        View popuView = LayoutInflater.from(this).inflate(R.layout.xiangce, null);
        backgroundAlpha(0.5f);
        TextView quxiao = (TextView) popuView.findViewById(R.id.xc_quxiao);
        TextView ivPopupCamera = (TextView) popuView.findViewById(R.id.xc_xj);
        TextView ivPopupAlbum = (TextView) popuView.findViewById(R.id.xc_xc);
        final PopupWindow popupWindow = new PopupWindow(popuView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(this.getResources().getDrawable(
                android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_my_data, null);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                popupWindow.dismiss();
            }
        });
        quxiao.setOnClickListener(v ->{
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        ivPopupCamera.setOnClickListener(v ->{
            takePicture();
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        ivPopupAlbum.setOnClickListener(v ->{
            // This local intent shadows the field of the same name, so the field is left
            // untouched.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 101);
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the whole activity window's alpha. Values below 1 fade the screen behind a popup and 1f
     * restores it, which is why every dismiss path calls this with 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Starts the camera, writing to a fixed "baiqiujie_images.png" in the external storage root,
     * which is overwritten each time. The permission request is asynchronous, so the capture
     * intent is launched right away whatever the user answers.
     */
    private void takePicture(){
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if ( ContextCompat.checkSelfPermission(this,permissions[0]) != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(), "baiqiujie_images.png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            tempUri = FileProvider.getUriForFile(this,"com.example.baiqiujie.baiqiujie.fileprovider1",file);
        }else{
            tempUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "baiqiujie_images.png"));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("wyaosile0",requestCode+"+"+resultCode+data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // The gallery returns the chosen image's Uri in the result intent.
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    // The camera wrote to tempUri, so the stored Uri is cropped instead of
                    // anything in data.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_SMALL_PICTURE:
                    if (data != null) {
                        Bitmap photo = null;
                        // The cropped image is read from the output file chosen in startPhotoZoom,
                        // not from intent extras. try-with-resources closes the stream, and a
                        // failed open or decode leaves photo null, which skips the upload.
                        try (InputStream in = getContentResolver().openInputStream(uritempFile)) {
                            photo = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (photo != null) {
                            setImageToView(photo);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts the system crop action on the given image with a 1:1 aspect ratio and 150x150 output.
     * The result goes to bqjkjovo.jpg in the external storage root via uritempFile and returns
     * with request code 2, which equals CROP_SMALL_PICTURE.
     */
    protected void startPhotoZoom(Uri uri) {
        if (uri == null) {
            Log.i("tag", "The uri is not exist.");
        }
        Log.i("tag", "The uri is not exist..");
        tempUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(tempUri, "image/*");
        intent.putExtra("crop", "true");

        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/bqjkjovo.jpg");
        intent.putExtra("output", uritempFile);
        // Read and write grants let the crop app access the source Uri and write the output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 2);
    }

    /**
     * Rounds the cropped bitmap with ImageUtils.toRoundBitmap before uploading it.
     */
    protected void setImageToView(Bitmap photo) {
        Log.d("Constraints", "setImageToView:" + photo);
        uploadPic(ImageUtils.toRoundBitmap(photo));
    }

    /**
     * Writes the bitmap as PNG; PNG is lossless, so the quality argument of 100 has no effect. The
     * File is returned even when writing throws, since the exception is only printed, so callers
     * check exists() themselves.
     */
    public static File saveBitmapFile(Bitmap bitmap, String imagePath){
        File file = new File(imagePath);
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
    private void uploadPic(Bitmap photo) {
        // ImageUtils.savePhoto supplies the target path under the external storage root with
        // "icon" as the name argument. saveBitmapFile then writes the bitmap to that same path,
        // and the file name becomes the multipart filename.
        String ImagePath = ImageUtils.savePhoto(photo, Environment.getExternalStorageDirectory().getAbsolutePath(),
                String.valueOf("icon"));
        File file = saveBitmapFile(photo,ImagePath);
        String imagename=file.getName();
        Log.e("imagePath", ImagePath+"+"+imagename);
        if (!file.exists()) {
            Toast.makeText(MyDataActivity.this, "文件不存在，请修改文件路径",Toast.LENGTH_SHORT).show();
            return;
        }
        if(ImagePath!=null){
            // Two chained requests: the multipart POST uploads the file, and only in its success
            // callback is the profile PUT sent. A failed upload is only logged and the avatar
            // stays unchanged.
            OkHttpUtils.post().url(url2).addHeader("Authorization",token_type+token).addFile("files", imagename, file).build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d("getinternetimg", String.valueOf(e.getMessage()));
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d("getinternetimg",response);
                    Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                    FileBean fileBean=gson.fromJson(response,FileBean.class);
                    // The PUT body starts from whatever parts of the upload response Gson maps
                    // onto PutBean1, then gets headUrl set from the first uploaded file's path.
                    PutBean1 bean=gson.fromJson(response,PutBean1.class);
                    // Index 0 is used because exactly one file is uploaded per call.
                    bean.setHeadUrl(fileBean.getData().get(0).getImagePath());
                    Gson gson1=new Gson();
                    String param=gson1.toJson(bean);
                    OkHttpUtils.put().url(url+userid).addHeader("Authorization",token_type+token)
                            .requestBody(RequestBody.create(StringUtils.JSON,param)).build().execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.d("getinternetimg2",param+e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.d("getinternetimg2",param+response);
                            // The new avatar is shown only after the PUT succeeds, loaded from the
                            // uploaded path rather than from the local bitmap.
                            Glide.with(MyDataActivity.this).load(fileBean.getData().get(0).getImagePath()).into(mydataHeadimg);
                        }
                    });
                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches takePicture's request. A denial, or an empty result from a
        // cancelled dialog, shows the storage-permission toast. A grant does not restart the
        // capture.
        if (requestCode != 1 || grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(MyDataActivity.this,"需要存储权限",Toast.LENGTH_SHORT).show();
        }
    }
}
