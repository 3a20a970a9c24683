/*
 * Centered popup that takes a courier name and a tracking number and sends them for one refund by
 * HTTP PUT. onCreate reads the user id and the token pair from the "baiqiujie" preferences. It
 * then binds the two edit boxes and both buttons, and sets up focus handling so that tapping the
 * background hides the keyboard. The caller must call setContent with the refund id before the
 * confirm button is pressed, because the click handler reads that field only when clicked. The
 * result is reported only by a toast, and the popup stays open after submitting.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.PutReOrder;
import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * 退货订单的PopupWindow
 */
public class PopuReturnOrder extends CenterPopupView {
    private EditText editText, editText2;  //快递公司和运单号的编辑框
    private AutoLinearLayout autoRelativeLayout;
    /**
     * The credentials are read once in onCreate; refundid comes from setContent and is read each
     * time the confirm button is clicked.
     */
    private String userid, token, token_type, refundid;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private PutReOrder putReOrder;  //有关快递信息上传Put接口的Bean
    private Button button, button2;   // 取消和确定按钮

    public PopuReturnOrder(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        editText = (EditText) findViewById(R.id.ordrepp_edt1);
        editText2 = (EditText) findViewById(R.id.ordrepp_edt2);
        autoRelativeLayout = (AutoLinearLayout) findViewById(R.id.ordrepp_rl);
        button = (Button) findViewById(R.id.ordrepp_btn1);
        button2 = (Button) findViewById(R.id.ordrepp_btn2);
        putReOrder = new PutReOrder();

        // Touching the container makes it focusable and gives it focus, which takes focus away
        // from whichever edit box held it, so that box's focus listener hides the keyboard.
        // Returning false lets the touch continue to the children.
        autoRelativeLayout.setOnTouchListener((view, motionEvent) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });

        // Losing focus is the signal to hide the soft keyboard; gaining focus does nothing here.
        editText.setOnFocusChangeListener((view, isFocus) -> {
            if (!isFocus) {//失去焦点
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(PopuReturnOrder.this.getWindowToken(), 0);

            }
        });

        editText2.setOnFocusChangeListener((View v, boolean hasFocus) -> {
            if (!hasFocus) {//失去焦点
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(PopuReturnOrder.this.getWindowToken(), 0);
            }
        });

        // Cancel only dismisses the popup; nothing is sent.
        button.setOnClickListener(v -> dismiss());

        button2.setOnClickListener(view -> {
            // The values are copied from the edit boxes at click time, so empty boxes are sent as
            // empty strings.
            putReOrder.setExpressName(editText.getText().toString());
            putReOrder.setSendcode(editText2.getText().toString());
            putReOrder.setRefundId(refundid);

            Gson gson = new Gson();//创建Gson对象
            String json = gson.toJson(putReOrder);
            // The URL includes the user id: for id 42 it becomes the prefix plus
            // "/apply/42/writeExpress". The auth header value is token_type followed directly by
            // token, with no separator added here.
            OkHttpUtils
                    .put()
                    .url(StringUtils.jiekouqianzui + "/apply/" + userid + "/writeExpress")
                    .addHeader(StringUtils.head, token_type + token)
                    .requestBody(RequestBody.create(StringUtils.JSON, json))
                    .build()
                    .execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(getContext(), "提交失败", Toast.LENGTH_SHORT).show();

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // Any response that reaches this callback counts as success; the body
                            // is not inspected.
                            Toast.makeText(getContext(), "提交成功", Toast.LENGTH_SHORT).show();

                        }
                    });
        });
    }

    /**
     * Stores the refund id sent with the next submission; call it before the user confirms.
     */
    public void setContent(String refundid) {
        this.refundid = refundid;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ordreturnpp;
    }

    @Override
    protected int getMaxWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
