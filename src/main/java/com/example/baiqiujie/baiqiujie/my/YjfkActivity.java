/*
 * Sends the member's feedback text to the server under the stored session. The submit button is
 * disabled while a post is pending. A success closes the screen, and an error re-enables the
 * button so the user can retry.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 意见反馈: the member types feedback and it is posted to POST /member/{id}/feedback as the form
 * field "content".
 */
public class YjfkActivity extends AppCompatActivity {
    private EditText yjfkEdt;
    private Button yjfkBtn;
    /**
     * Read once in onCreate from the "baiqiujie" preferences. userid builds the request path, and
     * token_type plus token form the Authorization header with no separator.
     */
    private String userid, token, token_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjfk);
        ActivityManager.getInstance().addActivity(this);
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        yjfkEdt = (EditText) findViewById(R.id.yjfk_edt);
        yjfkBtn = (Button) findViewById(R.id.yjfk_btn);
        findViewById(R.id.yjfk_goback).setOnClickListener(v -> finish());
        yjfkBtn.setOnClickListener(v -> submit());
    }

    private void submit() {
        String content = yjfkEdt.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (content.isEmpty()) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabled before posting, which stops a second tap from sending the same feedback twice
        // while the first is pending.
        yjfkBtn.setEnabled(false);
        OkHttpUtils.post()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/feedback")
                .addHeader("Authorization", token_type + token)
                .addParams("content", content)
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // The raw reply is only logged; any reply that reaches onResponse counts
                        // as success.
                        Log.d("yjfk", response);
                        Toast.makeText(YjfkActivity.this, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Re-enabling the button here is the only way to submit again after a
                        // failure, since a success finishes the screen.
                        yjfkBtn.setEnabled(true);
                        Toast.makeText(YjfkActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
