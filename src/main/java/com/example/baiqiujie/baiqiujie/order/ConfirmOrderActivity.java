/*
 * Runs the order confirmation screen. It takes the cart items and totals from the launching Intent
 * and lists them. It then fetches the member's addresses, takes the first one, and chains a
 * postage quote and a full-reduction activity quote; the discount and commission from that quote
 * are subtracted from the total shown. Address changes arrive as EventBus events, which either
 * rerun the same quote chain for the new address or reload the whole address list. Submitting
 * posts an order built from the items and the current address fields, removes the matching cart
 * entries, then opens payment or first shows a popup of goods lacking stock. The address fields,
 * address_boolean and the three discount fields are shared by the network callbacks and the click
 * handler, so an order is only submitted after an address has been applied.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.DoubleArith;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.PutAddressBean;
import com.example.baiqiujie.baiqiujie.MyUtils.PutddMjBean;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ConfirmbzAdapter;
import com.example.baiqiujie.baiqiujie.adapter.OrderAdapter;
import com.example.baiqiujie.baiqiujie.bean.AddressBean;
import com.example.baiqiujie.baiqiujie.bean.DDmJBean;
import com.example.baiqiujie.baiqiujie.bean.ErrorBean;
import com.example.baiqiujie.baiqiujie.bean.Event_Address;
import com.example.baiqiujie.baiqiujie.bean.Event_Address2;
import com.example.baiqiujie.baiqiujie.bean.GwcCartBean;
import com.example.baiqiujie.baiqiujie.bean.PostBiaodan;
import com.example.baiqiujie.baiqiujie.bean.PutYunfei;
import com.example.baiqiujie.baiqiujie.bean.XiaDanBean;
import com.example.baiqiujie.baiqiujie.bean.YunFeiBean;
import com.example.baiqiujie.baiqiujie.my.Address2Activity;
import com.example.baiqiujie.baiqiujie.my.AddressActivity;
import com.example.baiqiujie.baiqiujie.pay.PayActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class ConfirmOrderActivity extends AppCompatActivity {

    @BindView(R.id.confirmo_goback)
    ImageView confirmoGoback;
    @BindView(R.id.confirmo_toolbar)
    Toolbar confirmoToolbar;
    @BindView(R.id.confirmo_name)
    TextView confirmoName;
    @BindView(R.id.confirmo_phone)
    TextView confirmoPhone;
    @BindView(R.id.confirmo_zanwu)
    TextView confirmoZanwu;
    @BindView(R.id.confirmo_dizhi)
    TextView confirmoDizhi;
    @BindView(R.id.confirmo_rv)
    RecyclerView confirmoRv;
    @BindView(R.id.confirmo_wyrl1)
    AutoRelativeLayout confirmoWyrl1;
    @BindView(R.id.confirmo_wyrl2)
    AutoRelativeLayout confirmoWyrl2;
    @BindView(R.id.confirmo_wyrl3)
    AutoRelativeLayout confirmoWyrl3;
    @BindView(R.id.confirmo_wyrl4)
    AutoRelativeLayout confirmoWyrl4;
    @BindView(R.id.confirmo_wyrl5)
    AutoRelativeLayout confirmoWyrl5;
    @BindView(R.id.confirmo_wyimg)
    ImageView confirmoWyimg;
    /**
     * Shows the postage template title from the postage response.
     */
    @BindView(R.id.confirmo_wytv2)
    TextView confirmoWytv2;
    /**
     * Postage cell: the fee from the postage response, or the seller-pays text when that fee is
     * exactly 0.
     */
    @BindView(R.id.confirmo_wytv3)
    TextView confirmoWytv3;
    /**
     * Remark box. Its text becomes the order remark in submitOrder, and the focus listener set in
     * onCreate hides the soft keyboard when it loses focus.
     */
    @BindView(R.id.confirmo_wytv4)
    EditText confirmoWytv4;
    /**
     * Shows activityName: the placeholder before any quote, then the activity name with its
     * discount once an activity response names one.
     */
    @BindView(R.id.confirmo_wytv5)
    TextView confirmoWytv5;
    @BindView(R.id.confirmo_wygoback)
    ImageView confirmoWygoback;
    @BindView(R.id.confirmo_wygoback2)
    ImageView confirmoWygoback2;
    @BindView(R.id.confirmo_bottom_rl)
    AutoRelativeLayout confirmoBottomRl;
    @BindView(R.id.confirmo_btn)
    Button confirmoBtn;
    @BindView(R.id.confirmo_gege)
    TextView confirmoGege;
    /**
     * Filled once in onCreate with the item count from the total_num extra.
     */
    @BindView(R.id.confirmo_count)
    TextView confirmoCount;
    /**
     * Holds either the prompt to fill in an address, when the member has none, or the grand total
     * including postage once an activity quote arrives.
     */
    @BindView(R.id.confirmo_zongji)
    TextView confirmoZongji;
    /**
     * Starts as the raw total_price extra and is overwritten with the discounted total after each
     * successful activity quote.
     */
    @BindView(R.id.confirmo_price)
    TextView confirmoPrice;
    @BindView(R.id.confirmo_wygobackfxs)
    ImageView confirmoWygobackfxs;
    @BindView(R.id.confirmo_wyrfxs)
    AutoRelativeLayout confirmoWyrfxs;
    /**
     * Shows the commission amount that is subtracted from the total.
     */
    @BindView(R.id.confirmo_wytvfxs)
    TextView confirmoWytvfxs;
    /**
     * Shows the combined deduction, the sum of commission and discountPrice.
     */
    @BindView(R.id.confirmo_wygongji)
    TextView confirmoWygongji;


    /**
     * The field initialiser runs on the instance itself, so this is the activity. It serves as the
     * Context for views, toasts and intents.
     */
    private Context context = this;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Read in onCreate and spliced into every member-specific URL.
     */
    private String userid;
    /**
     * Reused for each outgoing navigation Intent.
     */
    private Intent intent;
    private String token;
    /**
     * Prepended directly to token in every authorization header with no separator added, so any
     * spacing must already be part of the stored value.
     */
    private String token_type;
    /**
     * Receiver and address of the currently chosen address. They are filled from the first fetched
     * row or from an address event, and submitOrder copies them into the order form.
     */
    private String name, phone, province, city, area, houseNumber, address_id;
    /**
     * Cart items passed in as the listobj extra. This initial empty list is replaced in onCreate,
     * and the same list feeds the RecyclerView, the postage and activity request bodies, and the
     * order form.
     */
    private List<GwcCartBean.DataBean.RowsBean.GoodsListBean> listBeans = new ArrayList<>();
    /**
     * Both come from the launching Intent. total_price must parse as a double, because every
     * activity quote runs Double.parseDouble on it.
     */
    private String total_price, total_num;
    /**
     * One entry per cart item, holding the goods id and the count as text. It is serialised as the
     * model parameter of every postage request.
     */
    private ArrayList<PutYunfei> yunfeilistbeans;
    /**
     * True once an address is known. It gates the submit button and decides whether tapping the
     * address row opens the address list or the address-creation screen.
     */
    private boolean address_boolean = false;

    /**
     * The Intent that started this screen, read once in onCreate.
     */
    private Intent intent2;
    /**
     * The last discount and commission from the activity quote. Both start at 0 and are only
     * overwritten when a response carries a non-empty value, so a later quote without one keeps
     * the earlier amount.
     */
    private double discountPrice = 0;
    private double commission = 0;
    /**
     * Text for the activity row. A later quote with no activity name leaves the previous text in
     * place.
     */
    private String activityName = "暂无优惠";

    /**
     * Reads the stored credentials and the items and totals from the Intent, then builds the
     * postage model, binds the list and starts the address load. ButterKnife must bind the views
     * before any of these steps touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        ActivityManager.getInstance().addActivity(this);
        ActivityManager.getInstance2().addActivity2(this);
        // Registering here lets the @Subscriber methods below receive address events; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        // Each stored value defaults to an empty string when nothing was saved under its key.
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        confirmoWytv4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Runs only when focus is lost. It hides the soft keyboard through both the
                // window's decor view token and the remark field's own token.
                if (!b) {
                    // 此处为失去焦点时的处理内容
                    InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // The list sits inside the page's scrolling layout. With nested scrolling off the parent
        // does the scrolling, and because the list is not focusable it does not take focus from
        // other views.
        confirmoRv.setHasFixedSize(true);
        confirmoRv.setNestedScrollingEnabled(false);
        confirmoRv.setFocusable(false);

        intent2 = getIntent();
        // Precondition: the sender must put an ArrayList of these goods beans under listobj, since
        // the cast and the loop below depend on it.
        listBeans = (ArrayList<GwcCartBean.DataBean.RowsBean.GoodsListBean>) intent2.getSerializableExtra("listobj");
        total_price = intent2.getStringExtra("total_price");
        total_num = intent2.getStringExtra("total_num");
        // Shows the undiscounted total until an activity quote replaces it.
        confirmoPrice.setText("" + total_price);
        confirmoCount.setText("共" + total_num + "件,");
        // The postage model is built once here. Every later postage request, including those
        // started by address events, reuses it. An item with count 2 gives the amount string "2".
        yunfeilistbeans = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            PutYunfei putYunfei = new PutYunfei();
            putYunfei.setGoodId(listBeans.get(i).getGoodsId());
            putYunfei.setAmuont(listBeans.get(i).getCount() + "");
            yunfeilistbeans.add(putYunfei);
        }
        initRecyclerView();
        loadAddressAndFreight();
    }

    /**
     * Shows the passed items through OrderAdapter in a vertical list. The adapter receives
     * listBeans itself, so it shows the same items that are used for the quotes and the order.
     */
    private void initRecyclerView() {
        OrderAdapter adapter = new OrderAdapter(R.layout.order_item, listBeans);
        confirmoRv.setLayoutManager(new LinearLayoutManager(context));
        confirmoRv.setAdapter(adapter);
    }

    /**
     * Fetches up to 100 of the member's addresses in one page. When any exist, the first row
     * becomes the delivery address, followed by the postage request and, inside its success, the
     * activity request. Each step starts only after the previous response, so the totals shown
     * depend on all three. The address and postage steps have empty onError handlers, so a failure
     * there leaves the screen as it was.
     */
    private void loadAddressAndFreight() {
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/member/" + userid + "/address")
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("addressde", response);
                        // Gson with the project's type adapter factory; every response in this
                        // class is parsed this way.
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        final AddressBean addressBean = gson.fromJson(response, AddressBean.class);
                        // Shows the current activity text at once: the placeholder on first load,
                        // or the text kept from an earlier quote.
                        confirmoWytv5.setText(activityName);
                        // With no rows, the total line shows the fill-in-address prompt, and
                        // address_boolean keeps the submit button from posting.
                        if (IsEmpty.isEmpty(addressBean.getData().getRows())) {
                            confirmoZongji.setText("未填写地址，请填写地址");
                            address_boolean = false;
                            confirmoZanwu.setText("请填写您的收货地址!");
                        } else {
                            address_boolean = true;
                            confirmoZanwu.setText("");
                            List<AddressBean.DataBean.RowsBean> rowsBeans = addressBean.getData().getRows();
                            // Only the first row is used; the rest of the page is ignored.
                            name = rowsBeans.get(0).getReceiveName();
                            phone = rowsBeans.get(0).getReceivePhone();
                            address_id = rowsBeans.get(0).getAddressId();
                            province = rowsBeans.get(0).getProvince();
                            city = rowsBeans.get(0).getCity();
                            area = rowsBeans.get(0).getArea();
                            houseNumber = rowsBeans.get(0).getAddress();
                            confirmoName.setText(name);
                            confirmoPhone.setText(phone);
                            // Shows province, city and area run together, with any literal "null"
                            // text removed from the house number. For example, a house number of
                            // "null" shows as nothing.
                            confirmoDizhi.setText(province + city + area + houseNumber.replace("null", ""));
                            // Postage quote for the chosen address and the item model built in
                            // onCreate.
                            OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/postFeeNameFee")
                                    .addHeader(StringUtils.head, token_type + token)
                                    .addParams("addressId", address_id)
                                    .addParams("model", new Gson().toJson(yunfeilistbeans))
                                    .build()
                                    .execute(new GaiUitls.MyStringCallback() {
                                        @Override
                                        public void onResponse(String response, int id) {
                                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                            final YunFeiBean yunFeiBean = gson.fromJson(response, YunFeiBean.class);
                                            //活动此处的数据进行处理
                                            PutddMjBean putddMjBean = new PutddMjBean();
                                            // Request body for the activity quote: one entry per
                                            // item with amount, goods id and unit price, each
                                            // turned into a string by concatenation.
                                            List<PutddMjBean.ListBean> listBeans2 = new ArrayList<>();
                                            for (int i = 0; i < listBeans.size(); i++) {
                                                PutddMjBean.ListBean listBean = new PutddMjBean.ListBean();
                                                listBean.setAmount(listBeans.get(i).getCount() + "");
                                                listBean.setGoodsId(listBeans.get(i).getGoodsId());
                                                listBean.setPrice(listBeans.get(i).getPrice() + "");
                                                listBeans2.add(listBean);
                                            }
                                            putddMjBean.setList(listBeans2);
                                            // Inside the anonymous callback, this refers to that
                                            // callback, not the activity, so the request is tagged
                                            // with the callback. isSpliceUrl(true) makes OkGo put
                                            // any params on the URL while the JSON goes in the
                                            // body.
                                            OkGo.<String>post(StringUtils.jiekouqianzui + "/order/fullActivity/" + userid).tag(this)
                                                    .isSpliceUrl(true)
                                                    .headers(StringUtils.head, token_type + token)
                                                    .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putddMjBean))).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    // Only a 200 response updates anything; other codes
                                                    // leave the previous totals on screen.
                                                    if (response.code() == 200) {
                                                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                                        final DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                                        if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName())) {
                                                            // The activity text combines the name with its
                                                            // discount. For example, name X with discount 20.0
                                                            // gives "X -¥20.0".
                                                            activityName = dDmJBean.getData().getActivityName() + " -¥" + dDmJBean.getData().getDiscountPrice();
                                                        }
                                                        if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission())) {
                                                            commission = dDmJBean.getData().getCommission();
                                                        }
                                                        if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice())) {
                                                            discountPrice = dDmJBean.getData().getDiscountPrice();
                                                        }

                                                        //改变优惠
                                                        double price = Double.parseDouble(total_price);
                                                        Log.d("pricewfla", price + "");
                                                        // Total = (item total + postage) - (commission +
                                                        // discount). Worked example: total_price "100",
                                                        // postage 10, commission 5, discount 20 gives fdd 25
                                                        // and dd 85.
                                                        double dd = DoubleArith.sub(DoubleArith.add(price, yunFeiBean.getData().getPostFee()), DoubleArith.add(commission, discountPrice));
                                                        double fdd = DoubleArith.add(commission, discountPrice);
                                                        confirmoWytv5.setText(activityName);
                                                        confirmoWytvfxs.setText("- ¥" + commission);
                                                        confirmoWygongji.setText("优惠¥ " + fdd + " 合计：¥");
                                                        confirmoZongji.setText("总计(含运费)：¥" + dd);
                                                        // Postage of exactly 0 is shown as the seller-pays
                                                        // text rather than as a number.
                                                        if (yunFeiBean.getData().getPostFee() == 0) {
                                                            confirmoWytv3.setText("卖家承担");
                                                        } else {
                                                            confirmoWytv3.setText("" + yunFeiBean.getData().getPostFee());
                                                        }

                                                        confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                                        // The bottom price switches from the raw total to
                                                        // the discounted total dd.
                                                        confirmoPrice.setText(dd + "");
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {

                                        }
                                    });

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * Receives an Event_Address posted with the tag "adress" and applies it as the delivery
     * address, then reruns the postage and activity chain for it. ThreadMode.POST runs it on the
     * posting thread, and it touches views directly, so senders post from the main thread.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "adress")//请注意 这里的tag属性需要和发送方一致 否则接收不到数据哟
    private void updateUserWithTag(Event_Address event_address) {//这里的参数类型需要和发送方一致哟 我们根据TAG就能拿到这个，然后更新UI即可
        // Every field is overwritten from the event, so submitOrder sends exactly this address.
        address_id = event_address.address_id;
        name = event_address.name;
        phone = event_address.phone;
        province = event_address.province;
        city = event_address.city;
        area = event_address.area;
        houseNumber = event_address.houseNumber;

        confirmoName.setText(name);
        confirmoPhone.setText(phone);
        confirmoDizhi.setText(province + city + area + houseNumber.replace("null", ""));

        // Same postage request as in loadAddressAndFreight, now for the address from the event.
        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/postFeeNameFee")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("addressId", address_id)
                .addParams("model", new Gson().toJson(yunfeilistbeans))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        final YunFeiBean yunFeiBean = gson.fromJson(response, YunFeiBean.class);
                        // Unlike loadAddressAndFreight, the address is marked usable only after
                        // its postage response arrives, so a failing postage request leaves
                        // address_boolean unchanged.
                        address_boolean = true;
                        confirmoZanwu.setText("");

                        //活动此处的数据进行处理
                        PutddMjBean putddMjBean = new PutddMjBean();
                        List<PutddMjBean.ListBean> listBeans2 = new ArrayList<>();
                        for (int i = 0; i < listBeans.size(); i++) {
                            PutddMjBean.ListBean listBean = new PutddMjBean.ListBean();
                            listBean.setAmount(listBeans.get(i).getCount() + "");
                            listBean.setGoodsId(listBeans.get(i).getGoodsId());
                            listBean.setPrice(listBeans.get(i).getPrice() + "");
                            listBeans2.add(listBean);
                        }
                        putddMjBean.setList(listBeans2);
                        // Same activity request and discount calculation as in
                        // loadAddressAndFreight; a change to the formula must be made in all three
                        // copies.
                        OkGo.<String>post(StringUtils.jiekouqianzui + "/order/fullActivity/" + userid).tag(this)
                                .isSpliceUrl(true)
                                .headers(StringUtils.head, token_type + token)
                                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putddMjBean))).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    final DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName())) {
                                        activityName = dDmJBean.getData().getActivityName() + " -¥" + dDmJBean.getData().getDiscountPrice();
                                    }
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission())) {
                                        commission = dDmJBean.getData().getCommission();
                                    }
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice())) {
                                        discountPrice = dDmJBean.getData().getDiscountPrice();
                                    }

                                    //改变优惠
                                    double price = Double.parseDouble(total_price);
                                    Log.d("pricewfla", price + "");
                                    // Same formula as in loadAddressAndFreight: item total plus
                                    // postage, minus commission and discount.
                                    double dd = DoubleArith.sub(DoubleArith.add(price, yunFeiBean.getData().getPostFee()), DoubleArith.add(commission, discountPrice));
                                    double fdd = DoubleArith.add(commission, discountPrice);
                                    confirmoWytv5.setText(activityName);
                                    confirmoWytvfxs.setText("- ¥" + commission);
                                    confirmoWygongji.setText("优惠¥ " + fdd + " 合计：¥");
                                    confirmoZongji.setText("总计(含运费)：¥" + dd);

                                    // Zero postage again shows the seller-pays text.
                                    if (yunFeiBean.getData().getPostFee() == 0) {

                                        confirmoWytv3.setText("卖家承担");
                                    } else {
                                        confirmoWytv3.setText("" + yunFeiBean.getData().getPostFee());
                                    }

                                    confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                    confirmoPrice.setText(dd + "");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });


    }


    /**
     * The Event_Address2 with the tag "address2" carries nothing used here. The handler reloads
     * the address list, so whichever address comes first is applied and any address chosen earlier
     * is replaced.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "address2")//请注意 这里的tag属性需要和发送方一致 否则接收不到数据哟
    private void updateUserWithTag2(Event_Address2 event_address) {//这里的参数类型需要和发送方一致哟 我们根据TAG就能拿到这个，然后更新UI即可

        loadAddressAndFreight();

    }

    /**
     * Same handling as updateUserWithTag, but for events tagged "adress3". Both tags lead to the
     * same address update and quote chain.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "adress3")//请注意 这里的tag属性需要和发送方一致 否则接收不到数据哟
    private void updateUserWithTagord(Event_Address event_address) {//这里的参数类型需要和发送方一致哟 我们根据TAG就能拿到这个，然后更新UI即可
        // Debug log marking that this handler ran.
        Log.d("ssstag33", "1");
        address_id = event_address.address_id;
        name = event_address.name;
        phone = event_address.phone;
        province = event_address.province;
        city = event_address.city;
        area = event_address.area;
        houseNumber = event_address.houseNumber;

        confirmoName.setText(name);
        confirmoPhone.setText(phone);
        confirmoDizhi.setText(province + city + area + houseNumber.replace("null", ""));

        OkHttpUtils.get().url(StringUtils.jiekouqianzui + "/postFeeNameFee")
                .addHeader(StringUtils.head, token_type + token)
                .addParams("addressId", address_id)
                .addParams("model", new Gson().toJson(yunfeilistbeans))
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        final YunFeiBean yunFeiBean = gson.fromJson(response, YunFeiBean.class);
                        // As in the "adress" handler, address_boolean becomes true only once
                        // postage for the new address has come back.
                        address_boolean = true;
                        confirmoZanwu.setText("");
                        //活动此处的数据进行处理
                        PutddMjBean putddMjBean = new PutddMjBean();
                        List<PutddMjBean.ListBean> listBeans2 = new ArrayList<>();
                        for (int i = 0; i < listBeans.size(); i++) {
                            PutddMjBean.ListBean listBean = new PutddMjBean.ListBean();
                            listBean.setAmount(listBeans.get(i).getCount() + "");
                            listBean.setGoodsId(listBeans.get(i).getGoodsId());
                            listBean.setPrice(listBeans.get(i).getPrice() + "");
                            listBeans2.add(listBean);
                        }
                        putddMjBean.setList(listBeans2);
                        // Third copy of the activity request. Keep its body and arithmetic in step
                        // with the other two handlers.
                        OkGo.<String>post(StringUtils.jiekouqianzui + "/order/fullActivity/" + userid).tag(this)
                                .isSpliceUrl(true)
                                .headers(StringUtils.head, token_type + token)
                                .upRequestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putddMjBean))).execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response.code() == 200) {
                                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                                    final DDmJBean dDmJBean = gson.fromJson(response.body(), DDmJBean.class);
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getActivityName())) {
                                        activityName = dDmJBean.getData().getActivityName() + " -¥" + dDmJBean.getData().getDiscountPrice();
                                    }
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getCommission())) {
                                        commission = dDmJBean.getData().getCommission();
                                    }
                                    if (!IsEmpty.isEmpty(dDmJBean.getData().getDiscountPrice())) {
                                        discountPrice = dDmJBean.getData().getDiscountPrice();
                                    }

                                    //改变优惠
                                    double price = Double.parseDouble(total_price);
                                    Log.d("pricewfla", price + "");
                                    // Same total formula as the other quote handlers.
                                    double dd = DoubleArith.sub(DoubleArith.add(price, yunFeiBean.getData().getPostFee()), DoubleArith.add(commission, discountPrice));
                                    double fdd = DoubleArith.add(commission, discountPrice);
                                    confirmoWytv5.setText(activityName);
                                    confirmoWytvfxs.setText("- ¥" + commission);
                                    confirmoWygongji.setText("优惠¥ " + fdd + " 合计：¥");
                                    confirmoZongji.setText("总计(含运费)：¥" + dd);

                                    if (yunFeiBean.getData().getPostFee() == 0) {

                                        confirmoWytv3.setText("卖家承担");
                                    } else {
                                        confirmoWytv3.setText("" + yunFeiBean.getData().getPostFee());
                                    }

                                    confirmoWytv2.setText(yunFeiBean.getData().getTemplateTitle());
                                    confirmoPrice.setText(dd + "");
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    /**
     * Dispatches clicks for back, submit and the address row. Back only finishes the screen; the
     * chosen address and the quotes are not kept anywhere.
     */
    @OnClick({R.id.confirmo_goback, R.id.confirmo_wyrl1, R.id.confirmo_wyrl2, R.id.confirmo_wyrl3, R.id.confirmo_wyrl4, R.id.confirmo_wyrl5, R.id.confirmo_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirmo_goback:
                finish();
                break;
            case R.id.confirmo_btn:
                // The button is disabled before posting so that a second tap cannot send a
                // duplicate order. Both submitOrder callbacks turn it back on.
                if (address_boolean) {
                    confirmoBtn.setEnabled(false);
                    submitOrder();
                } else {
                    Toast.makeText(context, "请填写收货地址", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirmo_wyrl1:
                // With an address, the address list opens with typego "1". Without one, the
                // creation screen receives a PutAddressBean whose address id is the string
                // "eventbus".
                if (address_boolean) {
                    intent = new Intent(context, AddressActivity.class);
                    intent.putExtra("typego", "1");
                    startActivity(intent);
                } else {
                    PutAddressBean putAddressBean = new PutAddressBean();
                    putAddressBean.setAddressId("eventbus");

                    intent = new Intent(context, Address2Activity.class);
                    intent.putExtra("putAddressBean", putAddressBean);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Builds the order form from the current address fields, the remark and the items, and posts
     * it as JSON. The price field carries the total_price extra as received, postage is sent as
     * "0" and the street as empty. Each item is added twice: to goodsList with its image, and to a
     * single discount group without one.
     */
    private void submitOrder() {
        PostBiaodan postBiaodan = new PostBiaodan();
        List<PostBiaodan.GoodsListBeanX> goodsListBeans = new ArrayList<>();
        List<PostBiaodan.DiscountGoodsListBean> discountGoodsListBeans = new ArrayList<>();
        List<PostBiaodan.DiscountGoodsListBean.GoodsListBean> discountGoodsListBeans2 = new ArrayList<>();

        PostBiaodan.DiscountGoodsListBean discountGoodsListBean = new PostBiaodan.DiscountGoodsListBean();
        //总表单
        postBiaodan.setProvince(province);
        postBiaodan.setCity(city);
        postBiaodan.setArea(area);
        postBiaodan.setStreet("");
        postBiaodan.setPostFee("0");
        postBiaodan.setHouseNumber(houseNumber);
        postBiaodan.setReceiverName(name);
        postBiaodan.setReceiverPhone(phone);
        postBiaodan.setRemark(confirmoWytv4.getText().toString());
        postBiaodan.setProvince(province);
        postBiaodan.setPrice(total_price);

        // Each item's spec title is split into spec1 and spec2 before the item is copied into both
        // lists.
        for (int i = 0; i < listBeans.size(); i++) {
            PostBiaodan.GoodsListBeanX goodsListBeanX = new PostBiaodan.GoodsListBeanX();
            PostBiaodan.DiscountGoodsListBean.GoodsListBean goodsListBean2 = new PostBiaodan.DiscountGoodsListBean.GoodsListBean();
            String bdggg = listBeans.get(i).getSpecTitle();
            String bd1, bd2 = "";
            // A null spec title sends empty spec1 and spec2.
            if (bdggg != null) {
                // 按分号个数拆分规格
                int length = StringUtils.getKeyTime(bdggg, ";");
                // A spec title with no separator goes to spec1 whole and spec2 is empty. With one
                // separator, e.g. "red;L", spec1 is "red" and spec2 is "L", the part after the
                // semicolon. With two, only the part before the first semicolon is kept.
                // With more, both are empty.
                if (length == 0) {
                    bd2 = "";
                } else if (length == 1) {
                    bd1 = bdggg.substring(0, bdggg.indexOf(";"));
                    bd2 = bdggg.substring(bdggg.indexOf(";") + 1);
                    bdggg = bd1;
                } else if (length == 2) {
                    bd1 = bdggg.substring(0, bdggg.indexOf(";"));
                    bdggg = bd1;
                } else {
                    bdggg = "";
                }
            } else {
                bdggg = "";
            }

            //订单列表
            goodsListBeanX.setCount(listBeans.get(i).getCount() + "");
            goodsListBeanX.setGoodId(listBeans.get(i).getGoodsId());
            goodsListBeanX.setName(listBeans.get(i).getGoodsName());
            goodsListBeanX.setSpec1(bdggg);
            goodsListBeanX.setSpec2(bd2);
            goodsListBeanX.setSpec3("");
            goodsListBeanX.setImage(listBeans.get(i).getPic());
            goodsListBeans.add(goodsListBeanX);
            goodsListBean2.setCount(listBeans.get(i).getCount() + "");
            goodsListBean2.setGoodId(listBeans.get(i).getGoodsId());
            goodsListBean2.setName(listBeans.get(i).getGoodsName());
            goodsListBean2.setSpec1(bdggg);
            goodsListBean2.setSpec2(bd2);
            goodsListBean2.setSpec3("");
            discountGoodsListBeans2.add(goodsListBean2);

        }
        postBiaodan.setGoodsList(goodsListBeans);
        discountGoodsListBean.setGoodsList(discountGoodsListBeans2);
        // All items go into one discount group.
        discountGoodsListBeans.add(discountGoodsListBean);
        postBiaodan.setDiscountGoodsList(discountGoodsListBeans);

        String postjson = new Gson().toJson(postBiaodan);


        // The order POST carries the JSON in the body; the tag is the activity itself.
        OkGo.<String>post(StringUtils.jiekouqianzui + "/order").tag(this)
                .isSpliceUrl(true)
                .headers(StringUtils.head, token_type + token)
                .upRequestBody(RequestBody.create(StringUtils.JSON, postjson))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.d("kbhoutai", response.code() + "");
                        // On 200 the body is read as the placed order. Cart clean-up runs before
                        // the stock check, so it happens whether or not any goods were short.
                        if (response.code() == 200) {
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            final XiaDanBean xiaDanBean = gson.fromJson(response.body(), XiaDanBean.class);
                            // Only the first item's cart id is checked. When present, the ids of
                            // all items are collected and deleted from the cart; when null, for
                            // example for a purchase not made from the cart, deletion is skipped.
                            if (listBeans.get(0).getCartId() != null) {
                                List<String> cartIdArray = new ArrayList<>();
                                for (int i = 0; i < listBeans.size(); i++) {
                                    cartIdArray.add(listBeans.get(i).getCartId());
                                }
                                Log.d("cartIdArrayhelp", cartIdArray.toString());
                                deleteCartItems(cartIdArray);
                            }

                            // An empty notEnoughGoodsIds means every item had stock: payment opens
                            // at once and this screen closes. Otherwise the popup lists the short
                            // goods and offers to pay for the order that was returned.
                            if (IsEmpty.isEmpty(xiaDanBean.getData().getNotEnoughGoodsIds())) {
                                intent = new Intent(context, PayActivity.class);
                                intent.putExtra("orderId", xiaDanBean.getData().getOrderId());
                                // The order id, paytime and price go to PayActivity as given;
                                // price is turned into a string by concatenation.
                                intent.putExtra("paytime", 900000);
                                intent.putExtra("price", xiaDanBean.getData().getPrice() + "");
                                startActivity(intent);
                                finish();
                            } else {

                                popuinit(xiaDanBean.getData());
                            }
                        } else {
                            // Non-200 bodies are read as ErrorBean, and its message is shown as a
                            // toast.
                            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                            final ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);
                            Log.d("kbhoutai1", response.code() + "");
                            Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every onSuccess path and pairs with the disable in
                        // onViewClicked.
                        confirmoBtn.setEnabled(true);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        confirmoBtn.setEnabled(true);
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        final ErrorBean errorBean = gson.fromJson(response.body(), ErrorBean.class);
                        Log.d("kbhoutai1", response.code() + "");
                        if (errorBean != null) {
                            Toast.makeText(context, errorBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Deletes the given cart entries for the member in one DELETE. The list's toString has its
     * brackets and spaces stripped, so [a, b] is sent as "a,b". isSpliceUrl(true) puts this
     * parameter on the URL, and the response is ignored.
     */
    private void deleteCartItems(final List<String> cartIdArray) {

        OkGo.<String>delete(StringUtils.jiekouqianzui + "/shoppingCart/" + userid).tag(this)
                .isSpliceUrl(true)
                .headers("Authorization", token_type + token)
                .params("cartIdArray", cartIdArray.toString().replace("[", "").replace("]", "").replace(" ", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                });
    }

    /**
     * Shows the short-stock popup at the bottom of the window, with the screen faded to 0.2 alpha
     * and the goods from notEnoughGoodsIds listed through ConfirmbzAdapter. Its confirm button
     * goes on to payment with the same extras as the direct path. The close icon only dismisses
     * it, leaving the user on this screen.
     */
    private void popuinit(XiaDanBean.DataBean dataBean) {
        //获取自定义布局文件confirmbzpp.xml的视图
        View popupWindow_view = LayoutInflater.from(context).inflate(R.layout.confirmbzpp, null);
        backgroundAlpha(0.2f);
        ImageView xxx = popupWindow_view.findViewById(R.id.confirmbzpp_xxx);
        RecyclerView confirmbz_rv = popupWindow_view.findViewById(R.id.confirmbzpp_rv);
        Button confirmbz_btn = popupWindow_view.findViewById(R.id.confirmbzpp_btn);
        // A focusable popup at full width and content height. Its transparent background, together
        // with setOutsideTouchable, lets a tap outside dismiss it.
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        View rootview = getWindow().getDecorView();
        ConfirmbzAdapter confirmbzAdapter = new ConfirmbzAdapter(R.layout.confirmbz_item, dataBean.getNotEnoughGoodsIds());
        confirmbz_rv.setHasFixedSize(true);
        confirmbz_rv.setNestedScrollingEnabled(false);
        confirmbz_rv.setLayoutManager(new LinearLayoutManager(this));
        confirmbz_rv.setAdapter(confirmbzAdapter);

        xxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1f);
                popupWindow.dismiss();

            }
        });
        // Restores the window, then opens payment for the order the server created and closes this
        // screen, exactly as when no goods were short.
        confirmbz_btn.setOnClickListener(v -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
            intent = new Intent(context, PayActivity.class);
            intent.putExtra("orderId", dataBean.getOrderId());
            intent.putExtra("paytime", 900000);
            intent.putExtra("price", dataBean.getPrice() + "");
            startActivity(intent);
            finish();
        });
        // Every dismissal, including an outside tap, restores full window alpha, so the fade does
        // not outlast the popup.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(1f);
            popupWindow.dismiss();
        });
        // Anchored to the decor view so the popup sits at the bottom edge of the whole window.
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }


    //改变屏幕的透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
