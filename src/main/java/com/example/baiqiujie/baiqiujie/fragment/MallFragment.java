/*
 * Shows the user's shopping cart in an expandable list grouped by shop, and sends edits back to
 * the server. Credentials are read from shared preferences when the view is created, and each
 * request uses them. A GET reloads the cart on creation, on resume and on every hide or show; a
 * PUT changes an item's count; a DELETE removes the selected items. Each successful load builds a
 * new adapter that receives the footer views. For a non-empty cart it expands every group, and it
 * registers delete and count callbacks that call back into this class. An empty cart shows a
 * placeholder layout instead.
 */
package com.example.baiqiujie.baiqiujie.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.IsEmpty;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ShoppingCarAdapter;
import com.example.baiqiujie.baiqiujie.bean.Event_Easy;
import com.example.baiqiujie.baiqiujie.bean.GwcCartBean;
import com.example.baiqiujie.baiqiujie.bean.PutMallBean;
import com.example.baiqiujie.baiqiujie.main.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 购物车
 */
public class MallFragment extends BaseFragment {

    @BindView(R.id.gwc_check)
    ImageView gwcCheck;
    @BindView(R.id.gwc_price)
    TextView gwcPrice;
    @BindView(R.id.gwc_btn)
    Button gwcBtn;
    @BindView(R.id.gwc_delete)
    ImageView gwcDelete;
    @BindView(R.id.gwc_toolbar)
    Toolbar gwcToolbar;
    @BindView(R.id.elv_shopping_car)
    ExpandableListView elvShoppingCar;
    @BindView(R.id.gwc_emptyrl)
    AutoRelativeLayout gwcEmptyrl;
    @BindView(R.id.gwcempty_btn)
    TextView gwcemptyBtn;
    @BindView(R.id.gwcempty_tv1)
    TextView gwcemptyTv1;
    @BindView(R.id.gwcempty_tv2)
    TextView gwcemptyTv2;
    @BindView(R.id.gwc_wyrl)
    AutoRelativeLayout gwcWyrl;
    @BindView(R.id.gwc_www)
    AutoRelativeLayout gwcWww;
    private ShoppingCarAdapter shoppingCarAdapter;
    /**
     * Rows from the latest load. This is the same list handed to the adapter, and initDelete reads
     * the selection flags on these objects.
     */
    private List<GwcCartBean.DataBean.RowsBean> datas;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * The Authorization value is token_type and token joined with nothing between them.
     */
    private String userid, token, token_type;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mall, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Reads the preferences file named baiqiujie. A missing key yields "", in which case the
        // cart URL ends in /shoppingCart/.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(), "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        loadShoppingCart();
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the footer to unchecked, ￥0.00 and 结算(0) before reloading, so it does not show
        // totals from a selection made before the reload.
        gwcCheck.setImageResource(R.drawable.gwc_check);
        gwcPrice.setText("￥0.00");
        gwcBtn.setText("结算(0)");
        loadShoppingCart();
    }

    /**
     * Reloads both when the fragment becomes hidden and when it is shown again, because hidden is
     * not checked.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadShoppingCart();
    }

    /**
     * 加载购物车
     */
    private void loadShoppingCart() {
        // Asks for page 1 with a page size of 100, so rows beyond the first 100 are not requested.
        OkHttpUtils.get()
                .url(StringUtils.jiekouqianzui + "/shoppingCart/" + userid)
                .addHeader("Authorization", token_type + token)
                .addParams("pageIndex", "1")
                .addParams("pageSize", "100")
                .build()
                .execute(new GaiUitls.MyStringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The toast appears only while the fragment is attached and visible and an
                        // id is stored, so a failure with no stored id or during a hidden reload
                        // stays silent.
                        if (getContext() != null && !IsEmpty.isEmpty(userid) && !isHidden()) {
                            Toast.makeText(getContext(), "加载购物车失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String body, int id) {
                        // onDestroyView unbinds the views, which sets these fields to null, so a
                        // response that arrives after that is dropped before it touches any view.
                        if (gwcEmptyrl == null) {
                            return;
                        }
                        Log.d("gwcwc", body);
                        GwcCartBean gwcCartBean = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create().fromJson(body, GwcCartBean.class);
                        datas = gwcCartBean.getData().getRows();
                        // When the rows are empty, the placeholder's click posts Event_Easy(1) on
                        // the default EventBus with tag my_tag and then calls exit2.
                        if (IsEmpty.isEmpty(datas)) {
                            gwcEmptyrl.setVisibility(View.VISIBLE);
                            gwcEmptyrl.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EventBus.getDefault().register(this);
                                    EventBus.getDefault().post(new Event_Easy(1), "my_tag");
                                    ActivityManager.getInstance2().exit2();
                                }
                            });
                        } else {
                            gwcEmptyrl.setVisibility(View.GONE);
                        }
                        // The adapter is rebuilt even for an empty cart; data is set and groups
                        // are expanded only when rows exist.
                        initExpandableListView();
                        initExpandableListViewData(datas);
                    }
                });
    }

    private void initExpandableListView() {
        // The adapter receives the footer views and the activity so that it can update them
        // itself.
        this.shoppingCarAdapter = new ShoppingCarAdapter(getContext(), gwcWyrl, gwcCheck, gwcBtn, gwcDelete, gwcPrice,getActivity());
        this.elvShoppingCar.setAdapter(shoppingCarAdapter);
        shoppingCarAdapter.setOnDeleteListener(() -> initDelete());
        // A count change is sent by PUT to the same cart URL as a JSON body holding cartId and
        // count. Here the header name comes from StringUtils.head.
        shoppingCarAdapter.setOnChangeCountListener((cartId, count) -> {
            PutMallBean putMallBean = new PutMallBean();
            putMallBean.setCartId(cartId);
            putMallBean.setCount(count);
            OkHttpUtils.put()
                    .url(StringUtils.jiekouqianzui + "/shoppingCart/" + userid)
                    .addHeader(StringUtils.head, token_type + token)
                    .requestBody(RequestBody.create(StringUtils.JSON, new Gson().toJson(putMallBean)))
                    .build().execute(new GaiUitls.MyStringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "修改数量失败", Toast.LENGTH_SHORT).show();
                    }
                    // On failure the cart is reloaded, so the counts shown are refreshed from the
                    // server.
                    loadShoppingCart();
                }

                @Override
                public void onResponse(String body, int id) {

                }
            });
        });
    }


    /**
     * 填充ExpandableListView数据
     */
    private void initExpandableListViewData(List<GwcCartBean.DataBean.RowsBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.shoppingCarAdapter.setData(datas);
            for (int i = 0; i < this.shoppingCarAdapter.getGroupCount(); i++) {
                this.elvShoppingCar.expandGroup(i);
            }
            // 消费分组点击，分组保持展开
            this.elvShoppingCar.setOnGroupClickListener((parent, v, groupPosition, id) -> true);
        }
    }

    /**
     * Collects the cart ids to delete: a selected shop contributes all its items, otherwise only
     * its selected items count. isLeft records whether an unselected item remains in an unselected
     * shop. Example: shop A is selected with items 3 and 4, and shop B is unselected with item 7
     * selected and item 8 not. That gives ids [3, 4, 7] and isLeft true. Expects datas from an
     * earlier load.
     */
    private void initDelete() {
        List<GwcCartBean.DataBean.RowsBean> deleteData = new ArrayList<>();
        List<String> cartIdArray = new ArrayList<>();
        boolean isDelete = false;
        boolean isLeft = false;
        for (int i = 0; i < datas.size(); i++) {
            List<GwcCartBean.DataBean.RowsBean.GoodsListBean> childBeans = datas.get(i).getGoodsList();
            if (datas.get(i).getIsSelect_shop()) {
                for (int i1 = 0; i1 < childBeans.size(); i1++) {
                    cartIdArray.add(childBeans.get(i1).getCartId());
                }
                isDelete = true;
            } else {
                deleteData.add(datas.get(i).clone());
                deleteData.get(deleteData.size() - 1).setGoodsList(new ArrayList<>());
                for (int i1 = 0; i1 < childBeans.size(); i1++) {
                    GwcCartBean.DataBean.RowsBean.GoodsListBean childBean = childBeans.get(i1);
                    if (childBean.getIsSelect()) {
                        cartIdArray.add(childBean.getCartId());
                        isDelete = true;
                    } else {
                        deleteData.get(deleteData.size() - 1).getGoodsList().add(childBean);
                        isLeft = true;
                    }
                }
            }
        }
        // With nothing selected, no request is sent and a hint toast is shown.
        if (isDelete) {
            Log.d("conts", cartIdArray.toString());
            // Copied into an effectively final local so the callback can read it.
            boolean finalIsLeft = isLeft;
            // isSpliceUrl(true) makes OkGo append the params to the URL's query string for this
            // DELETE. List.toString gives [3, 4, 7], and stripping the brackets and spaces sends
            // 3,4,7.
            OkGo.<String>delete(StringUtils.jiekouqianzui + "/shoppingCart/" + userid)
                    .tag(this)
                    .isSpliceUrl(true)
                    .headers("Authorization", token_type + token)
                    .params("cartIdArray", cartIdArray.toString().replace("[", "").replace("]", "").replace(" ", ""))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Only HTTP 200 triggers the reload. When nothing was left, the footer
                            // is also reset to zero totals.
                            if (response.code() == 200) {
                                loadShoppingCart();
                                if (!finalIsLeft) {
                                    gwcCheck.setImageResource(R.drawable.gwc_check);
                                    gwcPrice.setText("￥0.00");
                                    gwcBtn.setText("结算(0)");
                                }
                            }
                        }
                    });
        } else {
            Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Unbinding nulls the view fields, which the load callback checks before it touches any view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ButterKnife attaches this handler to the views with ids gwc_check, gwc_btn and gwc_delete.
     */
    @OnClick({R.id.gwc_check, R.id.gwc_btn, R.id.gwc_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gwc_check:
                break;
            case R.id.gwc_btn:
                break;
            case R.id.gwc_delete:
                break;
        }
    }
}
