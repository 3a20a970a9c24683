/*
 * Collects the two sides of an identity card for the first step of the distributor application.
 * Each side is picked from the gallery, copied into the cache directory and uploaded. The image
 * path the server returns is stored in url1 (front) or url2 (back) and shown as a preview. The
 * next button moves on only when both paths are set and the agreement box is ticked. It then
 * passes both paths to SqFxs2Activity for a result, and a RESULT_OK from that step closes this
 * screen too.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.FileBean;
import com.example.baiqiujie.baiqiujie.main.AllH5Activity;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * 申请分销商第一步：上传身份证正反面并同意分销商协议
 */
public class SqFxsActivity extends AppCompatActivity {

    @BindView(R.id.fxssq_goback)
    ImageView fxssqGoback;
    @BindView(R.id.fxssq_toolbar)
    Toolbar fxssqToolbar;
    @BindView(R.id.fxssq_wyimg1)
    ImageView fxssqWyimg1;
    @BindView(R.id.fxssq_wyimg2)
    ImageView fxssqWyimg2;
    @BindView(R.id.fxssq_wyimg3)
    ImageView fxssqWyimg3;
    @BindView(R.id.fxssq_wyrl1)
    AutoRelativeLayout fxssqWyrl1;
    @BindView(R.id.fxssq_wyimg4)
    ImageView fxssqWyimg4;
    @BindView(R.id.fxssq_wytv1)
    TextView fxssqWytv1;
    @BindView(R.id.fxssq_zmrl)
    AutoRelativeLayout fxssqZmrl;
    @BindView(R.id.fxssq_wyimg5)
    ImageView fxssqWyimg5;
    @BindView(R.id.fxssq_wytv2)
    TextView fxssqWytv2;
    @BindView(R.id.fxssq_fmrl)
    AutoRelativeLayout fxssqFmrl;
    @BindView(R.id.fxssq_wytv3)
    TextView fxssqWytv3;
    @BindView(R.id.fxssq_btn)
    Button fxssqBtn;
    @BindView(R.id.fxssq_checkbox)
    CheckBox fxssqCheckbox;
    @BindView(R.id.fxssqwytv)
    TextView fxssqwytv;
    @BindView(R.id.fxssq_service)
    TextView fxssqService;
    @BindView(R.id.fxssq_wyrl2)
    AutoRelativeLayout fxssqWyrl2;

    /**
     * Request codes that tell onActivityResult which launch is answering: the front picker, the
     * back picker or the second application step.
     */
    private static final int PICK_FRONT = 101;
    private static final int PICK_BACK = 102;
    private static final int NEXT_STEP = 103;

    private Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Session values read once in onCreate; token_type and token are joined with no separator to
     * form the upload's auth header.
     */
    private String userid, token, token_type;
    /**
     * Server image paths of the front and back photos; null until that side's upload succeeds, and
     * the next button checks them in that order.
     */
    private String url1, url2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs);
        ButterKnife.bind(this);
        // Reads the stored session from the "baiqiujie" preferences; a missing key yields an empty
        // string, so the screen still opens when logged out.
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
    }

    @Override
    protected void onDestroy() {
        // Uploads are tagged with this activity, so cancelling the tag here drops any reply still
        // pending and its callback will not touch destroyed views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @OnClick({R.id.fxssq_goback, R.id.fxssq_zmrl, R.id.fxssq_fmrl, R.id.fxssq_btn, R.id.fxssq_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq_goback:
                finish();
                break;
            case R.id.fxssq_zmrl:
                pickImage(PICK_FRONT);
                break;
            case R.id.fxssq_fmrl:
                pickImage(PICK_BACK);
                break;
            case R.id.fxssq_btn:
                // The checks run in a fixed order and only the first failing one shows a toast.
                // For example, with the back uploaded but not the front, only the front-photo
                // message appears.
                if (url1 == null) {
                    Toast.makeText(context, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                } else if (url2 == null) {
                    Toast.makeText(context, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                } else if (!fxssqCheckbox.isChecked()) {
                    Toast.makeText(context, "请阅读并同意分销商协议", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(context, SqFxs2Activity.class);
                    intent.putExtra("url1", url1);
                    intent.putExtra("url2", url2);
                    // "type" is passed as "0" to the second step along with both image paths.
                    intent.putExtra("type", "0");
                    // Started for a result so that a successful second step can also close this
                    // screen (see NEXT_STEP in onActivityResult).
                    startActivityForResult(intent, NEXT_STEP);
                }
                break;
            //分销商协议
            case R.id.fxssq_service:
                intent = new Intent(context, AllH5Activity.class);
                intent.putExtra("url", "http://www.agentterms.example/#/agentAgreementForApp");
                intent.putExtra("title", "分销商协议");
                startActivity(intent);
                break;
        }
    }

    private void pickImage(int requestCode) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        startActivityForResult(pick, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored. A picker backed out of changes nothing, and a second
        // step left without RESULT_OK keeps this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == NEXT_STEP) {
            finish();
        } else if ((requestCode == PICK_FRONT || requestCode == PICK_BACK) && data != null && data.getData() != null) {
            // Each side has a fixed cache file name, so picking that side again overwrites its
            // previous copy.
            File file = copyToCache(data.getData(), requestCode == PICK_FRONT ? "idcard_front.jpg" : "idcard_back.jpg");
            if (file == null) {
                Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show();
            } else {
                upload(file, requestCode == PICK_FRONT);
            }
        }
    }

    /**
     * Copies the picked content into a cache file so it can be sent as a multipart file. Returns
     * null if the resolver gives no stream or if opening, reading or writing throws.
     */
    private File copyToCache(Uri uri, String name) {
        File file = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read reports no more bytes; the streams are closed by
            // the try block on every path.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    //上传身份证照片
    private void upload(File file, final boolean front) {
        // Posts the file as the multipart field "files" with the session header. The front flag
        // decides whether the result fills url1 and the front preview or url2 and the back
        // preview.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/system/filesUploadForMany")
                .tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .addFileParams("files", Collections.singletonList(file))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            FileBean fileBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create().fromJson(response.body(), FileBean.class);
                            // A reply that can't be parsed into a bean, or that carries an empty
                            // data list, counts as a failure. The side's previous path, if any, is
                            // kept.
                            if (fileBean == null || IsEmpty.isEmpty(fileBean.getData())) {
                                Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Only the first returned entry is used, because a single file was
                            // sent.
                            String path = fileBean.getData().get(0).getImagePath();
                            if (front) {
                                url1 = path;
                                fxssqWytv1.setText("身份证正面（已上传）");
                                Glide.with(context).load(path).into(fxssqWyimg4);
                            } else {
                                url2 = path;
                                fxssqWytv2.setText("身份证反面（已上传）");
                                Glide.with(context).load(path).into(fxssqWyimg5);
                            }
                        } else {
                            Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server error shows the same failure toast and leaves url1
                        // and url2 unchanged.
                        Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
