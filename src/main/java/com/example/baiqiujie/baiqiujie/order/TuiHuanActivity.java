/*
 * Shows one ordered goods item in a one-row list with a count and total line, and offers three
 * after-sale choices. The item comes from the intent extra "rows" and the order id from "orderId".
 * Each choice (rl1, rl2, rl3) opens TuiKuanActivity with the same item and order id plus a "type"
 * of "refund_only", "cancel" or "replace", then closes this screen. The back image only closes it.
 */
package com.example.baiqiujie.baiqiujie.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.OrderFrAdapter2;
import com.example.baiqiujie.baiqiujie.bean.OrderBean;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class TuiHuanActivity extends AppCompatActivity {

    @BindView(R.id.lxxz_goback)
    ImageView lxxzGoback;
    @BindView(R.id.lxxz_toolbar)
    Toolbar lxxzToolbar;
    @BindView(R.id.lxxz_rv)
    RecyclerView lxxzRv;
    @BindView(R.id.lxxz_all)
    TextView lxxzAll;
    @BindView(R.id.tuihuan_t1img)
    ImageView tuihuanT1img;
    @BindView(R.id.tuihuan_t1tv)
    TextView tuihuanT1tv;
    @BindView(R.id.lxxz_rl1)
    AutoRelativeLayout lxxzRl1;
    @BindView(R.id.tuihuan_t2img)
    ImageView tuihuanT2img;
    @BindView(R.id.tuihuan_t2tv)
    TextView tuihuanT2tv;
    @BindView(R.id.lxxz_rl2)
    AutoRelativeLayout lxxzRl2;
    @BindView(R.id.tuihuan_t3img)
    ImageView tuihuanT3img;
    @BindView(R.id.tuihuan_t3tv)
    TextView tuihuanT3tv;
    @BindView(R.id.lxxz_rl3)
    AutoRelativeLayout lxxzRl3;
    /**
     * Set once in onCreate and passed unchanged to every TuiKuanActivity launch.
     */
    private OrderBean.DataBean.RowsBean.GoodsListBean goodsListBean;
    private Context context = this;
    private List<OrderBean.DataBean.RowsBean.GoodsListBean> goodsListBeanList;
    /**
     * Reused by each click branch; it holds the last intent started.
     */
    private Intent intent;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_huan);
        // Must run after setContentView, because binding resolves the @BindView ids in the
        // window's content.
        ButterKnife.bind(this);
        // The "rows" extra is required: if it is absent this is null, and the total line below
        // dereferences it.
        goodsListBean = (OrderBean.DataBean.RowsBean.GoodsListBean) getIntent().getSerializableExtra("rows");
        orderId = getIntent().getStringExtra("orderId");
        goodsListBeanList = new ArrayList<>();
        // The adapter takes a list, so the single item is wrapped; the list always holds exactly
        // one element.
        goodsListBeanList.add(goodsListBean);
        // Passes the fixed string "1", the order id and this activity along with the layout and
        // list.
        OrderFrAdapter2 adapter = new OrderFrAdapter2(R.layout.ordfr_item2, goodsListBeanList, "1", orderId, this);
        lxxzRv.setLayoutManager(new LinearLayoutManager(context));
        lxxzRv.setAdapter(adapter);
        // Shows the price as stored, not multiplied by count; for example, count 2 and price 59.9
        // give "共2件商品  合计：¥59.9".
        lxxzAll.setText("共" + goodsListBean.getCount() + "件商品" + "  合计：¥" + goodsListBean.getPrice());
    }

    /**
     * One handler for the four bound ids, chosen by view id.
     */
    @OnClick({R.id.lxxz_goback, R.id.lxxz_rl1, R.id.lxxz_rl2, R.id.lxxz_rl3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lxxz_goback:
                finish();
                break;
            case R.id.lxxz_rl1:
                // The three branches differ only in the "type" extra. finish() after startActivity
                // removes this chooser, so going back from TuiKuanActivity skips it.
                intent = new Intent(context, TuiKuanActivity.class);
                intent.putExtra("rows", goodsListBean);
                intent.putExtra("type", "refund_only");
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            case R.id.lxxz_rl2:
                intent = new Intent(context, TuiKuanActivity.class);
                intent.putExtra("rows", goodsListBean);
                intent.putExtra("type", "cancel");
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
            case R.id.lxxz_rl3:
                intent = new Intent(context, TuiKuanActivity.class);
                intent.putExtra("rows", goodsListBean);
                intent.putExtra("type", "replace");
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                finish();
                break;
        }
    }
}
