/*
 * Shows a bottom popup where the user picks a product's spec options and a quantity, then either
 * posts the selected item to the shopping cart or opens the order confirmation screen with it.
 * setContent must run before the popup is created, because onCreate reads the product data, image
 * and price it stores. The adapter's selection callback keeps goodsListBean pointing at the goods
 * entry that matches the chosen spec titles. The bottom button reads goodsListBean and the
 * quantity field, and acts according to type.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.GwcAdapter;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.example.baiqiujie.baiqiujie.bean.GwcCartBean;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.google.gson.Gson;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CustomPopup extends BottomPopupView {
    public CustomPopup(@NonNull Context context) {
        super(context);
    }

    private AutoRelativeLayout autoRelativeLayout;
    private RecyclerView recyclerView;
    private TextView textView, textView2;
    private EditText editText;
    private ImageView imageView;
    private String pic, good_id, price;
    private GwcAdapter gwcAdapter;
    private GwcBean gwcBean;
    private Button button;
    /**
     * Selects the button action: 1 adds to the cart and 2 buys now. Any other value makes the
     * button do nothing once all specs are chosen.
     */
    private int type;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String userid, token_type, token, name;
    private InputMethodManager imm;
    private int edt_content;
    private View view;
    private boolean sfxz = false;
    private List<String> customlist = new ArrayList<>();
    /**
     * The goods entry the button acts on. It starts as the first entry in onCreate and is replaced
     * only when a selection finds a match.
     */
    private GwcBean.DataBean.GoodsListBean goodsListBean = null;
    /**
     * Reused one-item list handed to the order screen. It is cleared before each buy-now.
     */
    private List<GwcCartBean.DataBean.RowsBean.GoodsListBean> listBeans = new ArrayList<>();
    private Window window;

    @Override
    protected int getImplLayoutId() {
        //布局
        return R.layout.gwcpp_item;
    }

    @Override
    protected int getMaxHeight() {
        // The popup height follows its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        //弹窗宽
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        //进出动画
        return super.getPopupAnimator();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Missing preferences come back as empty strings. These values build the cart URL and the
        // auth header.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        autoRelativeLayout = findViewById(R.id.gwcpp_bc);
        recyclerView = findViewById(R.id.swcpp_rv);
        textView = findViewById(R.id.gwcpp_price);
        textView2 = findViewById(R.id.gwcpp_xuanze);
        editText = findViewById(R.id.gwcpp_edt);
        imageView = findViewById(R.id.gwcpp_img);
        button = findViewById(R.id.gwcpp_btn);
        // Quantity starts at 1, with the cursor placed after the text.
        editText.setText("1");
        editText.setSelection(editText.getText().length());
        // Preselecting the first goods entry lets the button work before any spec choice. This
        // needs gwcBean set and its goods list non-empty, or it throws.
        goodsListBean = gwcBean.getData().getGoodsList().get(0);
        // Touching the background takes focus, so the quantity field loses it and the keyboard
        // hides. Returning false lets the touch continue to other handlers.
        autoRelativeLayout.setOnTouchListener((view, motionEvent) -> {
            autoRelativeLayout.setFocusable(true);
            autoRelativeLayout.setFocusableInTouchMode(true);
            autoRelativeLayout.requestFocus();
            return false;
        });

        editText.setOnFocusChangeListener((view, b) -> {
            if (!b) {
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });

        findViewById(R.id.gwcpp_goback).setOnClickListener(view -> {
            dismiss();
        });

        // For example, "3" becomes "4", and a blank field becomes "1".
        findViewById(R.id.gwcpp_add).setOnClickListener(view -> {
            // An empty or non-numeric field reads as 0.
            edt_content = readQuantity();
            editText.setText(edt_content + 1 + "");
        });

        findViewById(R.id.gwcpp_delete).setOnClickListener(view -> {
            // A value of 1, a blank field or non-numeric text all read as 1 or less. The field is
            // then left unchanged and a toast is shown.
            edt_content = readQuantity();
            if (edt_content <= 1) {
                Toast.makeText(getContext(), "数量不能再少了", Toast.LENGTH_SHORT).show();
            } else {
                editText.setText(edt_content - 1 + "");
            }
        });

        // The adapter gets the spec groups and the buy button, and reports selections through the
        // listener set below.
        gwcAdapter = new GwcAdapter(R.layout.gwcitem1, gwcBean.getData().getSpecList(), button);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gwcAdapter);
        // The initial price is the raw string from setContent. After a selection it is replaced by
        // "¥" plus the matched entry's price.
        textView.setText(price);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(pic).into(imageView);
        // With no spec groups, only the first entry's stock is shown.
        if (IsEmpty.isEmpty(gwcBean.getData().getSpecList())) {
            textView2.setText("库存" + goodsListBean.getInventory());
        }

        Log.d("chongsheng_start", new Gson().toJson(gwcBean));
        //选择完成后
        gwcAdapter.onClickListener(view -> {
            // Clearing first keeps titles from earlier selections out of the match.
            customlist.clear();
            gwcAdapter.notifyDataSetChanged();
            Log.d("chongsheng_start", new Gson().toJson(gwcBean));
            if (pdo()) {
                if (gwcBean.getData().getSpecList() != null) {
                    for (int i = 0; i < gwcBean.getData().getSpecList().size(); i++) {
                        for (int j = 0; j < gwcBean.getData().getSpecList().get(i).getSpecList().size(); j++) {
                            if (gwcBean.getData().getSpecList().get(i).getSpecList().get(j).getIsSelect()) {
                                customlist.add(gwcBean.getData().getSpecList().get(i).getSpecList().get(j).getSpecTitle());
                            }
                        }
                    }
                }
                List<GwcBean.DataBean.GoodsListBean> goodsList = gwcBean.getData().getGoodsList();
                for (int i = 0; i < goodsList.size(); i++) {
                    // With no selected titles, every entry matches in turn, so the last goods
                    // entry ends up selected.
                    if (customlist.size() == 0) {
                        goodsListBean = goodsList.get(i);
                        textView.setText("¥" + goodsListBean.getPrice());
                        // Concatenating null specs yields the text "null", which is stripped here.
                        // For example, "Red"+"L"+null shows "RedL".
                        textView2.setText("规格:" + (goodsListBean.getSpec1() + goodsListBean.getSpec2() + goodsListBean.getSpec3()).replace("null", "") + "  库存" + goodsListBean.getInventory());
                    } else if (customlist.size() == 1) {
                        if (customlist.get(0).equals(goodsList.get(i).getSpec1())) {
                            goodsListBean = goodsList.get(i);
                            textView.setText("¥" + goodsListBean.getPrice());
                            textView2.setText("规格:" + (goodsListBean.getSpec1() + goodsListBean.getSpec2() + goodsListBean.getSpec3()).replace("null", "") + "  库存" + goodsListBean.getInventory());
                        }
                    } else if (customlist.size() == 2) {
                        if (customlist.get(0).equals(goodsList.get(i).getSpec1()) && customlist.get(1).equals(goodsList.get(i).getSpec2())) {
                            goodsListBean = goodsList.get(i);
                            textView.setText("¥" + goodsListBean.getPrice());
                            textView2.setText("规格:" + (goodsListBean.getSpec1() + goodsListBean.getSpec2() + goodsListBean.getSpec3()).replace("null", "") + "  库存" + goodsListBean.getInventory());
                        }
                    } else if (customlist.size() == 3) {
                        if (customlist.get(0).equals(goodsList.get(i).getSpec1()) && customlist.get(1).equals(goodsList.get(i).getSpec2()) && customlist.get(2).equals(goodsList.get(i).getSpec3())) {
                            goodsListBean = goodsList.get(i);
                            textView.setText("¥" + goodsListBean.getPrice());
                            textView2.setText("规格:" + (goodsListBean.getSpec1() + goodsListBean.getSpec2() + goodsListBean.getSpec3()).replace("null", "") + "  库存" + goodsListBean.getInventory());
                        }
                    }
                }
            }
        });

        findViewById(R.id.gwcpp_btn).setOnClickListener(view -> {
            // Both actions require every spec group to be chosen. Otherwise only a toast appears.
            if (pdo()) {
                if (type == 1) {
                    //加入购物车逻辑
                    Log.d("goodslistbean", new Gson().toJson(goodsListBean));
                    // The header value is token_type and token joined directly. The quantity is
                    // sent exactly as typed, without parsing.
                    OkHttpUtils.post().url(StringUtils.jiekouqianzui + "/shoppingCart/" + userid).addHeader(StringUtils.head, token_type + token)
                            .addParams("goodsId", goodsListBean.getGoodsId())
                            .addParams("total", editText.getText().toString())
                            .addParams("price", goodsListBean.getPrice() + "")
                            .addParams("mainGoodsId", goodsListBean.getMainGoodsId())
                            .build().execute(new GaiUitls.MyStringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // On failure the popup stays open so the user can retry.
                            Toast.makeText(getContext(), "加入购物车失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Log.d("dadadacust", goodsListBean.getGoodsId());
                            Toast.makeText(getContext(), "加入购物车成功", Toast.LENGTH_SHORT).show();
                            dismiss();
                        }
                    });
                } else if (type == 2) {
                    //立即购买逻辑
                    int count;
                    // Non-numeric or out-of-range text cancels buy-now with a toast and leaves the
                    // popup open.
                    try {
                        count = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The selected goods entry is packed into the cart row type with the chosen
                    // count, goods name, image and spec text.
                    GwcCartBean.DataBean.RowsBean.GoodsListBean listBean = new GwcCartBean.DataBean.RowsBean.GoodsListBean();
                    listBean.setCount(count);
                    listBean.setGoodsId(goodsListBean.getGoodsId());
                    listBean.setGoodsName(name);
                    listBean.setMainGoodsId(goodsListBean.getMainGoodsId());
                    listBean.setSpecTitle((goodsListBean.getSpec1() + goodsListBean.getSpec2() + goodsListBean.getSpec3()).replace("null", ""));
                    listBean.setPic(pic);
                    listBean.setInventoryAmount(goodsListBean.getInventory());
                    listBean.setPrice(goodsListBean.getPrice());
                    listBeans.clear();
                    listBeans.add(0, listBean);
                    Intent intent = new Intent(getContext(), ConfirmOrderActivity.class);
                    // The ArrayList is cast so it goes into the intent as a Serializable extra.
                    intent.putExtra("listobj", (Serializable) listBeans);
                    // Total price is unit price times count. For example, 12.5 × 3 gives "37.5".
                    intent.putExtra("total_price", (goodsListBean.getPrice() * count) + "");
                    intent.putExtra("total_num",editText.getText().toString());
                    getContext().startActivity(intent);
                    dismiss();
                }
            } else {
                Toast.makeText(getContext(), "请选中商品属性", Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Numbers outside the int range also fail parsing and read as 0.
     */
    private int readQuantity() {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //判断是否选择了所有参数项
    public boolean pdo() {
        // Returns true when there is no spec list, including an empty one. Otherwise it returns
        // false at the first group whose isSelect_shop flag is unset.
        if (gwcBean.getData().getSpecList() != null) {
            for (int i = 0; i < gwcBean.getData().getSpecList().size(); i++) {
                if (!gwcBean.getData().getSpecList().get(i).getIsSelect_shop()) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }


    /**
     * Must be called before the popup is shown. onCreate reads gwcBean, pic and price, while name
     * is used only for buy-now.
     */
    public void setContent(String pic, String good_id, String price, GwcBean gwcBean, View view, int type, String name) {
        this.pic = pic;
        this.good_id = good_id;
        this.price = price;
        this.gwcBean = gwcBean;
        this.view = view;
        this.type = type;
        this.name = name;
    }

}
