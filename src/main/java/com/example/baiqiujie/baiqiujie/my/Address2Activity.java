/*
 * Lets the user create or edit a delivery address and send it to the server. onCreate reads the
 * signed-in user's id and token from shared preferences and a PutAddressBean from the launching
 * Intent. The bean's addressId sets the mode: "lgzzuishuai", "eventbus" and "order" start a blank
 * form that addAddress saves with a POST, and any other value pre-fills the form, which
 * updateAddress saves with a PUT. The region line is filled either by a bottom popup of three
 * chained wheels (popuinit, loadCities, loadDistricts, each level fetched from /system/address by
 * parent id) or by sending pasted text to /analy/address. Both routes write the shared province,
 * city and district fields that the save requests send.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.MyUtils.SfyC;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.Event_Address2;
import com.example.baiqiujie.baiqiujie.bean.AddressJsonBean;
import com.example.baiqiujie.baiqiujie.bean.Address_GetBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kongzue.dialog.v2.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

/**
 * 编辑地址页面
 */

public class Address2Activity extends AppCompatActivity {

    @BindView(R.id.address2_goback)
    ImageView address2Goback;
    @BindView(R.id.address2_toolbar)
    Toolbar address2Toolbar;
    @BindView(R.id.address2_wy1)
    TextView address2Wy1;
    @BindView(R.id.address2_edt1)
    EditText address2Edt1;
    @BindView(R.id.address2_wy2)
    TextView address2Wy2;
    @BindView(R.id.address2_edt2)
    EditText address2Edt2;
    @BindView(R.id.address2_wy3)
    TextView address2Wy3;
    @BindView(R.id.address2_edt3)
    TextView address2Edt3;
    @BindView(R.id.regist_wyxian1)
    TextView registWyxian1;
    @BindView(R.id.address2_wy4)
    TextView address2Wy4;
    @BindView(R.id.address2_edt4)
    EditText address2Edt4;
    @BindView(R.id.address2_wy5)
    TextView address2Wy5;
    @BindView(R.id.address2_check)
    ImageView address2Check;
    @BindView(R.id.address2_btn)
    Button address2Btn;
    @BindView(R.id.address2_bc)
    AutoRelativeLayout address2Bc;
    @BindView(R.id.address2_edtjson)
    EditText address2Edtjson;
    @BindView(R.id.address2_jsonbtn)
    TextView address2Jsonbtn;
    @BindView(R.id.address2_rljson)
    AutoRelativeLayout address2Rljson;

    private Intent intent2;
    /**
     * Whether the address is saved as the default. The switch image toggles it, showing kaiguan
     * when true and kaiguan1 when false. addAddress sends it as "true" or "false" text and
     * updateAddress sends it as the def field.
     */
    private boolean isDefault = false;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Read once in onCreate, with "" when a key is absent. token_type and token are joined with no
     * separator to form the authorization header of every request.
     */
    private String userid, token, token_type;
    /**
     * The three marker values mean a new address. Any other value is the id of the address being
     * edited and is sent back in the PUT body.
     */
    private String addressId;
    private PutAddressBean putAddressBean;

    //三个选项的数据
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();

    /**
     * Server division ids, kept index-aligned with the matching name lists so that a wheel
     * position can be turned into the parentId for the next level's request. Both lists of a level
     * are always cleared and refilled together.
     */
    private ArrayList<String> options1id = new ArrayList<>();
    private ArrayList<String> options2id = new ArrayList<>();
    private ArrayList<String> options3id = new ArrayList<>();

    /**
     * Values actually sent on save. Edit mode starts them from the address being edited; the
     * picker's confirm button or the paste parser change them.
     */
    private String province = "", city = "", district = "";
    /**
     * Picker choices in progress. popuinit resets them to empty, and they reach province, city and
     * district only when the confirm text is tapped, so cancelling or dismissing leaves the saved
     * values unchanged.
     */
    private String selectedProvince;
    private String selectedCity;
    private String selectedDistrict;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address2);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);


        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        // Touching the background makes the layout focusable and gives it focus, which pulls focus
        // out of the text fields. Returning false lets the touch continue to the normal handlers.
        address2Bc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                address2Bc.setFocusable(true);
                address2Bc.setFocusableInTouchMode(true);
                address2Bc.requestFocus();
                return false;
            }
        });

        putAddressBean = new PutAddressBean();
        intent2 = getIntent();
        // The extra is required, because addressId is read from it on the next line.
        putAddressBean = (PutAddressBean) intent2.getSerializableExtra("putAddressBean");

        addressId = putAddressBean.getAddressId();
        // Only an id outside the three marker values pre-fills the form. For a marker, the fields
        // stay empty and the region keeps its empty-string defaults.
        if (!addressId.equals("lgzzuishuai")) {
            if (!addressId.equals("eventbus")) {
                if (!addressId.equals("order")) {
                    address2Edt1.setText(putAddressBean.getReceiveName());
                    address2Edt2.setText(putAddressBean.getReceivePhone());
                    // String concatenation turns a null part into the text "null", which is then
                    // removed. For example, a null street with province A, city B and area C shows
                    // as ABC.
                    address2Edt3.setText((putAddressBean.getProvince() + putAddressBean.getCity() + putAddressBean.getArea() + putAddressBean.getStreet()).replace("null", ""));
                    // The bean's region values are kept so that saving without opening the picker
                    // resends the original province, city and area. The street is shown but not
                    // stored here.
                    province = putAddressBean.getProvince();
                    city = putAddressBean.getCity();
                    district = putAddressBean.getArea();
                    address2Edt4.setText(putAddressBean.getAddress());
                    isDefault=putAddressBean.getDef();
                    if (isDefault) {
                        address2Check.setBackgroundResource(R.drawable.kaiguan);
                    } else {
                        address2Check.setBackgroundResource(R.drawable.kaiguan1);
                    }
                }
            }
        }


    }

    /**
     * Single handler for the five clickable views, chosen by view id.
     */
    @OnClick({R.id.address2_goback, R.id.address2_edt3, R.id.address2_check, R.id.address2_btn, R.id.address2_jsonbtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address2_goback:
                finish();
                break;
            case R.id.address2_edt3:
                popuinit();

                break;

            case R.id.address2_check:
                // Only the flag and the image change here. Nothing is sent until save.
                if (isDefault) {
                    isDefault = false;
                    address2Check.setBackgroundResource(R.drawable.kaiguan1);
                } else {
                    isDefault = true;
                    address2Check.setBackgroundResource(R.drawable.kaiguan);
                }
                break;
            case R.id.address2_btn:
                // Save is blocked unless the name, detail address and region text are non-empty
                // and the phone field holds exactly 11 characters. Only the length is checked, so
                // a 10-digit number is rejected.
                if ("".equals(address2Edt1.getText().toString()) || address2Edt2.getText().length() != 11 || "".equals(address2Edt3.getText().toString()) || "".equals(address2Edt4.getText().toString())) {
                    MessageDialog.show(this, "提示", "校验失败，格式有误请重新填写");
                } else {
                    // All three marker ids create a new address through the same POST. Any other
                    // id is treated as an edit.
                    if (addressId.equals("eventbus") || addressId.equals("lgzzuishuai")) {
                        addAddress();
                    } else if (addressId.equals("order")) {
                        addAddress();
                    } else {
                        // A fresh bean is built for the PUT from the current form and region
                        // fields. The street from the incoming bean is not set on it.
                        PutAddressBean putAddressBean1 = new PutAddressBean();
                        putAddressBean1.setReceivePhone(address2Edt2.getText().toString());
                        putAddressBean1.setReceiveName(address2Edt1.getText().toString());
                        putAddressBean1.setAddressId(addressId);
                        putAddressBean1.setProvince(province);
                        putAddressBean1.setArea(district);
                        putAddressBean1.setCity(city);
                        putAddressBean1.setAddress(address2Edt4.getText().toString());
                        putAddressBean1.setDef(isDefault);
                        updateAddress(putAddressBean1);
                    }
                }

                break;
            case R.id.address2_jsonbtn:
                // Sends the pasted text as addressInfo to the server's address parser. The request
                // is asynchronous and tagged with this activity.
                OkGo.<String>get(StringUtils.jiekouqianzui+"/analy/address")
                        .tag(this)
                        .headers(StringUtils.head,token_type+token)
                        .params("addressInfo", address2Edtjson.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Non-200 responses are ignored, leaving the form as it was.
                                if(response.code()==200){
                                    // This parse registers the project's GsonTypeAdapterFactory,
                                    // unlike the plain Gson used for the picker data.
                                    Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    AddressJsonBean addressJsonBean=gson.fromJson(response.body(),AddressJsonBean.class);
                                    // A parsed field overwrites the form only when it is
                                    // non-empty, so a partial result keeps what the user already
                                    // typed or picked.
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getName())){
                                        address2Edt1.setText(addressJsonBean.getData().getName());
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getMobile())){
                                        address2Edt2.setText(addressJsonBean.getData().getMobile());
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getProvince())){
                                        province=addressJsonBean.getData().getProvince();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getCity())){
                                        city=addressJsonBean.getData().getCity();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getArea())){
                                        district=addressJsonBean.getData().getArea();
                                    }
                                    if(!IsEmpty.isEmpty(addressJsonBean.getData().getAddr())){
                                        address2Edt4.setText(addressJsonBean.getData().getAddr());
                                    }
                                    // The region text is always rebuilt from the three fields. For
                                    // example, if only a city is parsed, the earlier province and
                                    // district stay on either side of it.
                                    address2Edt3.setText(province+city+district);
                                }
                            }
                        });
                break;
        }
    }


    /**
     * Creates a new address with a form-encoded POST to the member's address path, using the form
     * text, the region fields and the default flag. Any response closes the screen. In "eventbus"
     * mode it first posts an Event_Address2(1) under the "address2" tag so a subscriber can react.
     * Errors do nothing and the screen stays open.
     */
    private void addAddress() {
        OkHttpUtils
                .post()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .addParams("receiveName", address2Edt1.getText().toString())
                .addParams("receivePhone", address2Edt2.getText().toString())
                .addParams("province", province)
                .addParams("city", city)
                .addParams("area", district)
                .addParams("address", address2Edt4.getText().toString())
                .addParams("def", isDefault + "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("read", response);
                        if (addressId.equals("eventbus")) {
                            EventBus.getDefault().post(new Event_Address2(1), "address2");
                        }
                        finish();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }




    //获取所有地址选择器
    private void popuinit() {
        // The popup can be opened many times and these lists are fields, so they are emptied
        // first. Otherwise the provinces from an earlier opening would be appended again.
        options1Items.clear();
        options1id.clear();
        options2Items.clear();
        options2id.clear();
        options3Items.clear();
        options3id.clear();


        // Confirming before any data loads writes these empty strings into the region.
        selectedProvince = "";
        selectedCity = "";
        selectedDistrict = "";
        View contentview = LayoutInflater.from(this).inflate(R.layout.getaddress, null);
        // Dims the activity window while the picker is shown. The cancel, confirm and dismiss
        // paths each set it back to 1.
        backgroundAlpha((float) 0.2);
        TextView getadd_tv1, getadd_tv2;
        getadd_tv1 = contentview.findViewById(R.id.getadd_tv1);
        getadd_tv2 = contentview.findViewById(R.id.getadd_tv2);

        WheelView options1o = contentview.findViewById(R.id.getadd_wheelview1);
        WheelView options2o = contentview.findViewById(R.id.getadd_wheelview2);
        WheelView options3o = contentview.findViewById(R.id.getadd_wheelview3);
        // The wheels start bound to the empty lists, and each level binds a new adapter once its
        // data arrives.
        options1o.setAdapter(new ArrayWheelAdapter(options1Items));
        options2o.setAdapter(new ArrayWheelAdapter(options2Items));
        options3o.setAdapter(new ArrayWheelAdapter(options3Items));

        // A focusable popup as wide as the screen and as tall as its content. The transparent
        // background and outside-touchable setting let touches outside close it.
        final PopupWindow pop = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        pop.setOutsideTouchable(true);
        pop.setTouchable(true);
        // Inflated only to serve as the anchor passed to showAtLocation at the end of this method.
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_address2, null);

        options1o.setCyclic(false);
        options2o.setCyclic(false);
        options3o.setCyclic(false);
        // With no parentId, this request's reply fills the first wheel.
        OkGo
                .<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            Address_GetBean addressBean = gson.fromJson(response.body(), Address_GetBean.class);
                            for (int i = 0; i < addressBean.getData().size(); i++) {
                                options1Items.add(addressBean.getData().get(i).getDivisionAbbName());
                                options1id.add(addressBean.getData().get(i).getDivisionId());
                            }
                            options1o.setAdapter(new ArrayWheelAdapter(options1Items));
                            // Cities for the first province load at once and selectedProvince is
                            // set to it. Confirming without scrolling therefore takes the first
                            // entry at each level.
                            loadCities(options2o, 0, options3o);
                            selectedProvince = options1Items.get(0);
                            // Scrolling the province wheel reloads the cities, and that in turn
                            // reloads the districts of the first city.
                            options1o.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index) {
                                    selectedProvince = options1Items.get(index);
                                    loadCities(options2o, index, options3o);
                                }
                            });
                        }
                    }
                });

        // Cancel closes the popup without copying the selection.
        getadd_tv1.setOnClickListener(v -> {
            backgroundAlpha(1);
            pop.dismiss();

        });
        getadd_tv2.setOnClickListener(v -> {
            // Confirm copies the in-progress choices into the saved fields and shows them joined.
            // For example, A, B and C show as ABC.
            province = selectedProvince;
            city = selectedCity;
            district = selectedDistrict;
            address2Edt3.setText(province + city + district);
            backgroundAlpha(1);
            pop.dismiss();
        });
        //在dismiss中恢复透明度
        pop.setOnDismissListener(() -> {
            backgroundAlpha(1);
            pop.dismiss();
        });
        pop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 根据第一个数据刷新第二个新的数据
     * 根据第二个数据刷新第三个数据
     * 根据新的数据刷新第二个第三个数据
     */
    private void loadCities(WheelView options2o, int index, WheelView options3o) {
        // Both lower levels are cleared and the city wheel is rebound empty before the request, so
        // cities from the previous province are not left on screen while it runs.
        options2Items.clear();
        options2id.clear();
        options3Items.clear();
        options3id.clear();
        options2o.setAdapter(new ArrayWheelAdapter(options2Items));
        OkGo
                .<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .params("parentId", options1id.get(index))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        Address_GetBean addressBean = gson.fromJson(response.body(), Address_GetBean.class);
                        // No cities, or an error body without data, leaves the city and district
                        // wheels empty.
                        if (IsEmpty.isEmpty(addressBean.getData())) {
                            return;
                        }
                        for (int i = 0; i < addressBean.getData().size(); i++) {
                            options2Items.add(addressBean.getData().get(i).getDivisionAbbName());
                            options2id.add(addressBean.getData().get(i).getDivisionId());
                        }
                        options2o.setAdapter(new ArrayWheelAdapter(options2Items));
                        // Districts for the first city load immediately, and selectedCity is set
                        // to that city.
                        loadDistricts(options3o, 0);
                        selectedCity = options2Items.get(0);
                        options2o.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                loadDistricts(options3o, index);
                                selectedCity = options2Items.get(index);
                            }
                        });
                    }
                });

    }

    /**
     * Same pattern one level down. It clears the district lists, rebinds the district wheel empty,
     * then fetches the children of the city at index. Unlike the other two levels, it lists the
     * full division name rather than the abbreviated one.
     */
    private void loadDistricts(WheelView options3o, int index) {
        options3Items.clear();
        options3id.clear();
        options3o.setAdapter(new ArrayWheelAdapter(options3Items));
        OkGo
                .<String>get(StringUtils.jiekouqianzui + "/system/address")
                .tag(this)
                .headers(StringUtils.head, token_type + token)
                .params("parentId", options2id.get(index))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        Address_GetBean addressBean = gson.fromJson(response.body(), Address_GetBean.class);
                        // An empty reply leaves the district wheel empty and selectedDistrict
                        // unchanged.
                        if (!IsEmpty.isEmpty(addressBean.getData())) {
                            for (int i = 0; i < addressBean.getData().size(); i++) {
                                options3Items.add(addressBean.getData().get(i).getDivisionName());
                                options3id.add(addressBean.getData().get(i).getDivisionId());
                            }
                            Log.d("imopt", options3Items.toString());
                            // The first district becomes the default choice before the wheel is
                            // rebound.
                            selectedDistrict = options3Items.get(0);
                            options3o.setAdapter(new ArrayWheelAdapter(options3Items));

                            options3o.setOnItemSelectedListener(new OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int i) {
                                    selectedDistrict = options3Items.get(i);
                                }
                            });
                        }
                    }
                });

    }

    /**
     * Sets the window alpha and adds FLAG_DIM_BEHIND. popuinit uses 0.2 while the picker is open
     * and 1 when it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Sends the edited address as a JSON body with PUT to the same member address path that
     * addAddress posts to. Success closes the screen without posting any event. Failure shows a
     * toast and keeps the form open for another try.
     */
    private void updateAddress(PutAddressBean putAddressBean) {
        Gson gson = new Gson();
        String s = gson.toJson(putAddressBean);
        OkHttpUtils
                .put()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, s))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(Address2Activity.this, "添加地址失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        finish();
                    }
                });

    }

    /**
     * Runs before any child view gets the touch. Only ACTION_DOWN is examined, and later moves and
     * ups pass straight through.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (SfyC.isShouldHideInput(v, ev)) { // 判断用户点击的是否是输入框以外的区域
                if (SfyC.hideInputMethod(this, v, this))  //隐藏键盘
                    return true;       //不再执行后续操作
            }
        }
        return super.dispatchTouchEvent(ev);
    }

}
