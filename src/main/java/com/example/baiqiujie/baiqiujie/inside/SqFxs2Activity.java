/*
 * Collects the applicant's details for the second step and sends them to /apply/{userid}/agent.
 * Sex, area, education and occupation come from fixed lists through choose, and the birthday comes
 * from a date picker. submit validates the fields in order, then builds a PutXgFxsBean that also
 * carries the two ID card image URLs received as extras. With type "1" the screen edits an
 * existing application: loadApplication first fills the fields from a GET of the same URL, and
 * submit sends the body with applyId by PUT instead of POST. A 200 reply opens SqFxs3Activity with
 * status "applying" and finishes with RESULT_OK.
 */
package com.example.baiqiujie.baiqiujie.inside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.PutXgFxsBean;
import com.example.baiqiujie.baiqiujie.bean.SqFxsxxBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.RequestBody;

/**
 * 申请分销商第二步：填写个人资料并提交（type为"1"时修改审核中的申请）
 */
public class SqFxs2Activity extends AppCompatActivity {

    @BindView(R.id.fxssq2_goback)
    ImageView fxssq2Goback;
    @BindView(R.id.fxssq2_toolbar)
    Toolbar fxssq2Toolbar;
    @BindView(R.id.fxssq2_wyimg1)
    ImageView fxssq2Wyimg1;
    @BindView(R.id.fxssq2_tabrl1)
    AutoRelativeLayout fxssq2Tabrl1;
    @BindView(R.id.fxssq2_wyimg2)
    ImageView fxssq2Wyimg2;
    @BindView(R.id.fxssq2_tabrl2)
    AutoRelativeLayout fxssq2Tabrl2;
    @BindView(R.id.fxssq2_wyimg3)
    ImageView fxssq2Wyimg3;
    @BindView(R.id.fxssq2_tabrl3)
    AutoRelativeLayout fxssq2Tabrl3;
    @BindView(R.id.fxssq2_wyrl1)
    AutoRelativeLayout fxssq2Wyrl1;
    @BindView(R.id.fxssq2_edt1)
    EditText fxssq2Edt1;
    @BindView(R.id.fxssq2_edt2)
    TextView fxssq2Edt2;
    @BindView(R.id.fxssq2_edt3)
    EditText fxssq2Edt3;
    @BindView(R.id.fxssq2_edt4)
    TextView fxssq2Edt4;
    @BindView(R.id.fxssq2_edt5)
    TextView fxssq2Edt5;
    @BindView(R.id.fxssq2_edt6)
    TextView fxssq2Edt6;
    @BindView(R.id.fxssq2_edt7)
    TextView fxssq2Edt7;
    @BindView(R.id.fxssq2_edt8)
    TextView fxssq2Edt8;
    @BindView(R.id.fxssq2_wyll)
    AutoLinearLayout fxssq2Wyll;
    @BindView(R.id.fxssq2_btn)
    Button fxssq2Btn;

    /**
     * Options for choose; the picked string is written into its TextView and submitted verbatim,
     * so changing these arrays changes what the server receives.
     */
    private static final String[] SEXES = {"男", "女"};
    private static final String[] AREAS = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏",
            "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆", "四川", "贵州", "云南",
            "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆", "台湾", "香港", "澳门"};
    private static final String[] EDUCATIONS = {"初中及以下", "高中/中专", "大专", "本科", "硕士及以上"};
    private static final String[] OCCUPATIONS = {"学生", "上班族", "个体经营", "自由职业", "全职家庭", "其他"};

    /**
     * The activity itself, used for dialogs, toasts and intents.
     */
    private Context context = this;
    private Intent intent;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate; requests send token_type + token as the StringUtils.head header.
     */
    private String userid, token, token_type;
    /**
     * Extras from the previous screen; a missing extra stays null, and a null url1 or url2 goes
     * into idCardPic as a null entry.
     */
    private String url1, url2, type, applyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sq_fxs2);
        ButterKnife.bind(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // The phone is prefilled from preferences and has no click handler; in edit mode a
        // non-empty mobile from the server replaces it.
        fxssq2Edt4.setText((String) sharedPreferencesHelper.getSharedPreference("phone", ""));
        url1 = getIntent().getStringExtra("url1");
        url2 = getIntent().getStringExtra("url2");
        type = getIntent().getStringExtra("type");
        applyId = getIntent().getStringExtra("applyId");
        // Only the exact string "1" switches to edit mode; null or any other value means a new
        // application.
        if ("1".equals(type)) {
            fxssq2Btn.setText("保存修改");
            loadApplication();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged with this activity before it is destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    //修改时回显已提交的资料
    private void loadApplication() {
        OkGo.<String>get(StringUtils.jiekouqianzui + "/apply/" + userid + "/agent")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A non-200 reply, or a body without data, leaves the form as it was.
                        if (response.code() == 200) {
                            SqFxsxxBean bean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                    .create().fromJson(response.body(), SqFxsxxBean.class);
                            if (bean == null || bean.getData() == null) {
                                return;
                            }
                            SqFxsxxBean.DataBean data = bean.getData();
                            fxssq2Edt1.setText(data.getRealName());
                            fxssq2Edt2.setText(data.getSex());
                            fxssq2Edt3.setText(data.getIdCard());
                            // Keeps the phone from preferences when the stored application has no
                            // mobile.
                            if (!TextUtils.isEmpty(data.getMobile())) {
                                fxssq2Edt4.setText(data.getMobile());
                            }
                            fxssq2Edt5.setText(data.getBirthday());
                            fxssq2Edt6.setText(data.getArea());
                            fxssq2Edt7.setText(data.getEducation());
                            fxssq2Edt8.setText(data.getOccupation());
                        }
                    }
                });
    }

    @OnClick({R.id.fxssq2_goback, R.id.fxssq2_edt2, R.id.fxssq2_edt5, R.id.fxssq2_edt6, R.id.fxssq2_edt7, R.id.fxssq2_edt8, R.id.fxssq2_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fxssq2_goback:
                finish();
                break;
            case R.id.fxssq2_edt2:
                choose("选择性别", SEXES, fxssq2Edt2);
                break;
            case R.id.fxssq2_edt5:
                // The picked date is written as a four-digit year, two-digit month and two-digit
                // day, joined by hyphens.
                new TimePickerBuilder(context, (date, v) ->
                        fxssq2Edt5.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)))
                        .setTitleText("出生日期")
                        .build().show();
                break;
            case R.id.fxssq2_edt6:
                choose("所在地区", AREAS, fxssq2Edt6);
                break;
            case R.id.fxssq2_edt7:
                choose("学历", EDUCATIONS, fxssq2Edt7);
                break;
            case R.id.fxssq2_edt8:
                choose("职业", OCCUPATIONS, fxssq2Edt8);
                break;
            case R.id.fxssq2_btn:
                submit();
                break;
        }
    }

    /**
     * which is the index of the tapped row, so the text always comes from the same array that was
     * shown.
     */
    private void choose(String title, String[] items, TextView target) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> target.setText(items[which]))
                .show();
    }

    private void submit() {
        String name = fxssq2Edt1.getText().toString().trim();
        String idCard = fxssq2Edt3.getText().toString().trim();
        String message = null;
        // The checks run in field order and only the first failure is shown; the phone is not
        // checked.
        if (name.isEmpty()) {
            message = "请输入真实姓名";
        } else if (fxssq2Edt2.getText().length() == 0) {
            message = "请选择性别";
        } else if (!idCard.matches("\\d{17}[\\dXx]")) {
            message = "请输入正确的身份证号";
        } else if (fxssq2Edt5.getText().length() == 0) {
            message = "请选择出生日期";
        } else if (fxssq2Edt6.getText().length() == 0) {
            message = "请选择所在地区";
        } else if (fxssq2Edt7.getText().length() == 0) {
            message = "请选择学历";
        } else if (fxssq2Edt8.getText().length() == 0) {
            message = "请选择职业";
        }
        if (message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        // Values are copied from the views as displayed; name and ID number are the trimmed
        // versions.
        PutXgFxsBean bean = new PutXgFxsBean();
        bean.setRealName(name);
        bean.setSex(fxssq2Edt2.getText().toString());
        bean.setIdCard(idCard);
        bean.setMobile(fxssq2Edt4.getText().toString());
        bean.setBirthday(fxssq2Edt5.getText().toString());
        bean.setArea(fxssq2Edt6.getText().toString());
        bean.setEducation(fxssq2Edt7.getText().toString());
        bean.setOccupation(fxssq2Edt8.getText().toString());
        // Both image URLs are sent as a list in the order url1, url2.
        bean.setIdCardPic(Arrays.asList(url1, url2));
        String url = StringUtils.jiekouqianzui + "/apply/" + userid + "/agent";
        // Shared by the POST and PUT branches below.
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.code() == 200) {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                    // Step three is started before finish, and setResult comes before finish so
                    // the caller receives RESULT_OK.
                    intent = new Intent(context, SqFxs3Activity.class);
                    intent.putExtra("status", "applying");
                    startActivity(intent);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A failure body is read as ErrorBean for its message. If the body is not
                    // valid JSON, Gson throws a RuntimeException, which is ignored, and the
                    // generic message is shown.
                    ErrorBean errorBean = null;
                    try {
                        errorBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory())
                                .create().fromJson(response.body(), ErrorBean.class);
                    } catch (RuntimeException ignored) {
                    }
                    Toast.makeText(context, errorBean != null && errorBean.getMessage() != null
                            ? errorBean.getMessage() : "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show();
            }
        };
        // applyId is set only when editing; a new application leaves it unset in the body.
        if ("1".equals(type)) {
            bean.setApplyId(applyId);
        }
        // Gson serializes the bean into a JSON body with StringUtils.JSON as its media type.
        RequestBody body = RequestBody.create(StringUtils.JSON, new Gson().toJson(bean));
        // Editing uses PUT and a new application uses POST, each to the same URL with the same
        // body and header.
        if ("1".equals(type)) {
            OkGo.<String>put(url).tag(this).isSpliceUrl(true).headers(StringUtils.head, token_type + token)
                    .upRequestBody(body).execute(callback);
        } else {
            OkGo.<String>post(url).tag(this).isSpliceUrl(true).headers(StringUtils.head, token_type + token)
                    .upRequestBody(body).execute(callback);
        }
    }
}
