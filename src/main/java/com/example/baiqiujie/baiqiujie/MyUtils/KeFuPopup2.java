/*
 * Shows a centered form for requesting a change of dedicated customer-service staff: a required
 * reason and an optional staff id are sent as JSON in a PUT to /apply/{id}/staff. onCreate reads
 * the user id and token values from the "baiqiujie" preferences, then wires keyboard hiding and
 * the submit button. Touching the background moves focus off the text fields, whose focus
 * listeners then hide the soft keyboard. On a response the popup closes with a success toast; on
 * an error it stays open with a failure toast.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.KeFuPutBean;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

public class KeFuPopup2 extends CenterPopupView {
    private EditText editText, editText2;
    private String id, token, token_type;
    private AutoLinearLayout autoRelativeLayout;
    private SharedPreferencesHelper sharedPreferencesHelper;

    public KeFuPopup2(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"baiqiujie" );
        id = (String) sharedPreferencesHelper.getSharedPreference("id","");
        token = (String) sharedPreferencesHelper.getSharedPreference("token","");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type","");
        editText = (EditText) findViewById(R.id.kefupp2_edt1);
        editText2 = (EditText) findViewById(R.id.kefupp2_edt2);
        autoRelativeLayout = (AutoLinearLayout) findViewById(R.id.kefupp2_rl);
        //点击隐藏键盘
        autoRelativeLayout.setOnTouchListener((v, event) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });
        //失去焦点隐藏键盘
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // Only losing focus hides the keyboard; gaining focus leaves it as it is.
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);
            }
        });
        editText2.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(KeFuPopup2.this.getWindowToken(), 0);
            }
        });

        // One bean is created per onCreate and reused for every click, so a staff id set by an
        // earlier submit stays in it even if the field is later cleared.
        KeFuPutBean bean = new KeFuPutBean();
        findViewById(R.id.kefupp2_btn).setOnClickListener((view -> {

            // Only an exactly empty reason is rejected; whitespace-only text passes this check.
            if ("".equals(editText.getText().toString())) {
                Toast.makeText(getContext(), "修改原因不能为空", Toast.LENGTH_LONG).show();
            } else {
                bean.setReason(editText.getText().toString());
                // The staff id is set only when IsEmpty.isEmpty reports the field non-empty;
                // otherwise the bean keeps whatever it held before.
                if (!IsEmpty.isEmpty(editText2.getText().toString())) {
                    bean.setStaffId(editText2.getText().toString());
                }
                String jsonstring = new Gson().toJson(bean);
                OkHttpUtils.put()
                        .url(StringUtils.jiekouqianzui + "/apply/" + id + "/staff")
                        .addHeader(StringUtils.head, token_type+token)
                        .requestBody(RequestBody.create(StringUtils.JSON, jsonstring))
                        .build()
                        .execute(new GaiUitls.MyStringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // String.valueOf turns a null exception message into the text
                                // "null" before logging.
                                Log.d("kefupp2", String.valueOf(e.getMessage()));
                                Toast.makeText(KeFuPopup2.this.getContext(), "提交失败", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("kefupp2", response);
                                // Any response counts as success: the popup closes without
                                // inspecting the body.
                                KeFuPopup2.this.dismiss();
                                Toast.makeText(KeFuPopup2.this.getContext(), "提交成功", Toast.LENGTH_LONG).show();
                            }
                        });
            }

        }));
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.kefupp2;
    }

    @Override
    protected int getMaxWidth() {
        return -1;
    }

    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
