/*
 * Shows the signed-in member's delivery addresses and lets the user pick one, edit it, delete it,
 * add a new one or change which one is the default. onCreate reads the credentials from the
 * "baiqiujie" preferences, and every request uses them. loadAddressList fetches the list and
 * builds a fresh adapter whose child-click handler routes each tap. Picking a row posts an
 * Event_Address on a tag chosen by the "typego" extra and closes the screen. Deleting an address
 * or changing the default goes to the server and then calls loadAddressList again. Edits and
 * additions happen in Address2Activity, and onResume reloads the list so those changes appear on
 * return.
 */
package com.example.baiqiujie.baiqiujie.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.AddressAdapter;
import com.example.baiqiujie.baiqiujie.bean.AddressBean;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.Event_Address2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class AddressActivity extends AppCompatActivity {

    /**
     * Holds the last intent built to launch Address2Activity; both the edit and add paths
     * overwrite it.
     */
    private Intent intent;
    /**
     * These views are filled by ButterKnife.bind in onCreate, and taps on the back and add views
     * arrive in onViewClicked.
     */
    @BindView(R.id.address_goback)
    ImageView addressGoback;
    @BindView(R.id.address_toolbar)
    Toolbar addressToolbar;
    @BindView(R.id.address_rv)
    RecyclerView addressRv;
    @BindView(R.id.address_add)
    TextView addressAdd;
    /**
     * Each request's Authorization header is token_type followed directly by token, with no
     * separator added here.
     */
    private String token;
    private String userid;
    private String token_type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Holds the caller's "typego" extra. The values "1", "2" and "3" pick the event tag a chosen
     * row is posted with. Any other value, including null, makes row taps do nothing.
     */
    private String typego;
    private Intent intent2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        intent2 = getIntent();
        typego = intent2.getStringExtra("typego");
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "baiqiujie");
        // Missing preferences fall back to empty strings, which then go into the URL path and
        // header unchanged.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");

        loadAddressList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start and again whenever the screen comes back, such as
        // after Address2Activity closes, so the list reflects the server after an edit or
        // addition.
        loadAddressList();
    }

    /**
     * Requests page 1 with a page size of 100, so at most 100 addresses are shown. Each success
     * builds a new AddressAdapter over the returned rows and replaces the RecyclerView's adapter,
     * so the click handlers always index the latest list.
     */
    private void loadAddressList() {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Parsing registers the custom type adapter factory, while updateAddress
                        // uses a plain Gson only to serialise.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        AddressBean addressBean = gson.fromJson(response, AddressBean.class);
                        // The click handler below captures rows, so a clicked position indexes
                        // this exact list.
                        List<AddressBean.DataBean.RowsBean> rows = addressBean.getData().getRows();
                        AddressAdapter addressAdapter = new AddressAdapter(R.layout.address_item, rows);
                        addressAdapter.setNewData(rows);
                        // All row actions arrive here and are told apart by the id of the child
                        // view that was clicked.
                        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            if (view.getId() == R.id.aditem_rl) {
                                // The three branches differ only in the tag: "1" posts on
                                // "adress", "2" on "adress_ord" and "3" on "adress_ord222". Each
                                // sends the row's id, name, phone, province, city, area and
                                // address, then finishes the screen.
                                if ("1".equals(typego)) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Address(rows.get(position).getAddressId(), rows.get(position).getReceiveName(), rows.get(position).getReceivePhone(),rows.get(position).getProvince(), rows.get(position).getCity(), rows.get(position).getArea(), rows.get(position).getAddress()), "adress");
                                    AddressActivity.this.finish();
                                } else if ("2".equals(typego)) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Address(rows.get(position).getAddressId(), rows.get(position).getReceiveName(), rows.get(position).getReceivePhone(),rows.get(position).getProvince(), rows.get(position).getCity(), rows.get(position).getArea(), rows.get(position).getAddress()), "adress_ord");
                                    AddressActivity.this.finish();
                                }else if ("3".equals(typego)) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Address(rows.get(position).getAddressId(), rows.get(position).getReceiveName(), rows.get(position).getReceivePhone(),rows.get(position).getProvince(), rows.get(position).getCity(), rows.get(position).getArea(), rows.get(position).getAddress()), "adress_ord222");
                                    AddressActivity.this.finish();
                                }
                            } else if (view.getId() == R.id.aditem_deleteimg) {
                                // The image and the text delete controls both call deleteAddress
                                // with the row's id.
                                deleteAddress(addressBean.getData().getRows().get(position).getAddressId());
                            } else if (view.getId() == R.id.aditem_deletetv) {
                                deleteAddress(addressBean.getData().getRows().get(position).getAddressId());
                            } else if (view.getId() == R.id.aditem_bianjiimg) {
                                // Copies every field of the row, including street and the default
                                // flag, so Address2Activity opens with the form filled in. The
                                // text edit control below builds the same bean.
                                PutAddressBean putAddressBean = new PutAddressBean();
                                putAddressBean.setReceivePhone(addressBean.getData().getRows().get(position).getReceivePhone());
                                putAddressBean.setReceiveName(addressBean.getData().getRows().get(position).getReceiveName());
                                putAddressBean.setAddressId(addressBean.getData().getRows().get(position).getAddressId());
                                putAddressBean.setProvince(addressBean.getData().getRows().get(position).getProvince());
                                putAddressBean.setArea(addressBean.getData().getRows().get(position).getArea());
                                putAddressBean.setCity(addressBean.getData().getRows().get(position).getCity());
                                putAddressBean.setStreet(addressBean.getData().getRows().get(position).getStreet());
                                putAddressBean.setAddress(addressBean.getData().getRows().get(position).getAddress());
                                putAddressBean.setDef(addressBean.getData().getRows().get(position).getDef());
                                intent = new Intent(AddressActivity.this, Address2Activity.class);
                                // Address2Activity must read the bean under the key
                                // "putAddressBean".
                                intent.putExtra("putAddressBean", putAddressBean);
                                startActivity(intent);
                            } else if (view.getId() == R.id.aditem_bianjitv) {
                                PutAddressBean putAddressBean = new PutAddressBean();
                                putAddressBean.setReceivePhone(addressBean.getData().getRows().get(position).getReceivePhone());
                                putAddressBean.setReceiveName(addressBean.getData().getRows().get(position).getReceiveName());
                                putAddressBean.setAddressId(addressBean.getData().getRows().get(position).getAddressId());
                                putAddressBean.setProvince(addressBean.getData().getRows().get(position).getProvince());
                                putAddressBean.setArea(addressBean.getData().getRows().get(position).getArea());
                                putAddressBean.setCity(addressBean.getData().getRows().get(position).getCity());
                                putAddressBean.setStreet(addressBean.getData().getRows().get(position).getStreet());
                                putAddressBean.setAddress(addressBean.getData().getRows().get(position).getAddress());
                                putAddressBean.setDef(addressBean.getData().getRows().get(position).getDef());
                                intent = new Intent(AddressActivity.this, Address2Activity.class);
                                intent.putExtra("putAddressBean", putAddressBean);
                                startActivity(intent);
                            } else if (view.getId() == R.id.aditem_check) {
                                // A row that is already the default is sent with def false and
                                // checked 0, and any other row with def true and checked 1. The
                                // icon changes before the server answers, and updateAddress
                                // reloads the list on both success and error, which redraws the
                                // icons from server data.
                                if (rows.get(position).getDef()) {
                                    PutAddressBean putAddressBean = new PutAddressBean();
                                    putAddressBean.setAddressId(addressBean.getData().getRows().get(position).getAddressId());
                                    putAddressBean.setDef(false);
                                    ((ImageView) view).setImageResource(R.drawable.address_check1);
                                    updateAddress(putAddressBean,0);
                                } else {
                                    PutAddressBean putAddressBean = new PutAddressBean();
                                    putAddressBean.setAddressId(addressBean.getData().getRows().get(position).getAddressId());
                                    putAddressBean.setDef(true);
                                    ((ImageView) view).setImageResource(R.drawable.address_check2);
                                    updateAddress(putAddressBean,1);
                                }
                            }
                        });
                        // These layout settings are applied again on every load, together with the
                        // new adapter.
                        addressRv.setNestedScrollingEnabled(false);
                        addressRv.setHasFixedSize(true);
                        addressRv.setFocusable(false);
                        addressRv.setLayoutManager(new LinearLayoutManager(AddressActivity.this));
                        addressRv.setAdapter(addressAdapter);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddressActivity.this, "Failed to load addresses", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Sends the bean as a JSON body in a PUT to the same path the list is read from. checked is 1
     * only when a row is being made the default. Only then, and only when typego is "1", an
     * Event_Address2(1) is posted on "address2" and the screen finishes. Every success also
     * reloads the list.
     */
    private void updateAddress(PutAddressBean putAddressBean,int checked) {
        Gson gson = new Gson();
        String json = gson.toJson(putAddressBean);
        OkHttpUtils
                .put()
                .url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .requestBody(RequestBody.create(StringUtils.JSON, json))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        if (checked == 1  && "1".equals(typego)) {
                            EventBus.getDefault().register(this);
                            EventBus.getDefault().post(new Event_Address2(1), "address2");
                            AddressActivity.this.finish();
                        }
                        loadAddressList();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AddressActivity.this, "Failed to update default address", Toast.LENGTH_SHORT).show();
                        // Reload so the icons match what the server holds.
                        loadAddressList();
                    }
                });
    }

    /**
     * isSpliceUrl(true) makes OkGo add addressId to the URL as a query parameter. The request is
     * tagged with this activity. Only success is handled, by reloading the list.
     */
    private void deleteAddress(String addressId) {
        OkGo.<String>delete(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .tag(this)
                .isSpliceUrl(true)
                .headers("Authorization", token_type + token)
                .params("addressId", addressId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadAddressList();
                    }
                });
    }

    @OnClick({R.id.address_goback, R.id.address_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_goback:
                AddressActivity.this.finish();
                break;
            case R.id.address_add:
                // New addresses reuse the edit screen. The bean carries only the fixed id literal
                // "lgzzuishuai" and no other fields, unlike a bean copied from a row.
                PutAddressBean putAddressBean=new PutAddressBean();
                putAddressBean.setAddressId("lgzzuishuai");
                intent = new Intent(AddressActivity.this, Address2Activity.class);
                intent.putExtra("putAddressBean", putAddressBean);
                startActivity(intent);
                break;
        }
    }
}
