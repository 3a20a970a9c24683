/*
 * Binds product rows (picture, name, price, paid count) from the listqiehuan_1 layout, each with a
 * timed text button or a cart icon chosen by the adapter's type. onCreateViewHolder creates the
 * preferences helper that the click handlers read. onBindViewHolder starts a per-holder
 * CountDownTimer toward the row's start time and wires the buttons. A purchase tap checks for a
 * stored "id" and then either calls showCartSpecPopup, which fetches specs and shows a
 * CustomPopup, or sends the user to LoginActivity. Stock is never checked, so the purchase
 * listeners are attached on every bind, and types 1 and 2 cap the list at 4 rows.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.CustomPopup;
import com.example.baiqiujie.baiqiujie.MyUtils.GaiUitls;
import com.example.baiqiujie.baiqiujie.MyUtils.GsonTypeAdapterFactory;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.MyUtils.TimeTools;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.example.baiqiujie.baiqiujie.main.DetailsActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lxj.xpopup.XPopup;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ListQiehuanAdapter extends RecyclerView.Adapter<ListQiehuanAdapter.ViewHolder> {
    /**
     * Rows to show, indexed by adapter position in binding and in each click handler.
     */
    private List<ShopListBean.DataBean.RowsBean> mData;
    private Context context;
    /**
     * Fixed at construction. 1 shows the text button instead of the cart icon, and 1 and 2 also
     * cap the row count at 4.
     */
    private int type;
    /**
     * Reused for the login Intent each time a logged-out user taps a purchase control.
     */
    private Intent intent;
    /**
     * Set in onCreateViewHolder, so it exists before any bind or click reads it. Each new holder
     * replaces it with a fresh helper on the "baiqiujie" store.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Each started timer is stored under the hash of its row's name view, overwriting that view's
     * earlier entry.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Keeps the caller's list rather than a copy, so later changes to it show up here.
     */
    public ListQiehuanAdapter(List<ShopListBean.DataBean.RowsBean> mData, Context context, int type) {
        this.mData = mData;
        this.context = context;
        this.type = type;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listqiehuan_1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        return viewHolder;
    }

    @Override
    public long getItemId(int i) {
        // Ids equal positions, so an id does not stay with its item when the list changes.
        return i;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The gap is computed in long, so distant start times do not wrap.
        long countDown = mData.get(position).getShiftedOn() - System.currentTimeMillis();

        // A recycled holder may still run the timer of a previous position. Cancelling it stops
        // that timer from overwriting this row's countdown or flipping its label.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Example: a shiftedOn 5,000 ms ahead gives a 5-second timer that updates the " 后开抢" text
        // about once a second, then onFinish sets 抢购 and hides the time with alpha 0. A start time
        // already reached shows 抢购 with no timer.
        if (countDown > 0) {
            holder.textView4.setText("提醒");
            holder.textView5.setAlpha(1f);
            holder.countDownTimer = new CountDownTimer(countDown, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    holder.textView5.setText(TimeTools.getCountTimeByLong(millisUntilFinished) + " 后开抢");
                }

                @Override
                public void onFinish() {
                    holder.textView4.setText("抢购");
                    holder.textView5.setAlpha(0f);
                }
            }.start();
            countDownMap.put(holder.textView.hashCode(), holder.countDownTimer);
        } else {
            holder.textView4.setText("抢购");
            holder.textView5.setAlpha(0f);
        }

        // Glide loads the picture asynchronously into the reused ImageView, replacing any earlier
        // request for that view.
        Glide.with(context).load(mData.get(position).getPic()).into(holder.img);
        holder.textView.setText(mData.get(position).getName());
        holder.textView2.setText("￥" +mData.get(position).getPrice());
        holder.textView3.setText(mData.get(position).getPayedCount() + "人付款");
        // Visibility and alpha are both set, so the hidden control stays hidden on every recycled
        // holder.
        if (type == 1) {
            holder.img2.setVisibility(View.GONE);
            holder.textView4.setVisibility(View.VISIBLE);
            holder.img2.setAlpha(0f);
            holder.textView4.setAlpha(1f);
        } else {
            holder.img2.setVisibility(View.VISIBLE);
            holder.textView4.setVisibility(View.GONE);
            holder.img2.setAlpha(1f);
            holder.textView4.setAlpha(0f);
        }

        // The text button's action follows its current label: 抢购 opens the spec popup with type 2,
        // and 提醒 only shows a toast. Both paths require a stored "id".
        holder.textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.textView4.getText().equals("抢购")) {
                    if (sharedPreferencesHelper.contain("id")) {
                        showCartSpecPopup(mData.get(position).getPic(), mData.get(position).getPrice(), mData.get(position).getGoodsId(), 2, mData.get(position).getName());
                    } else {
                        // A missing "id" means logged out. After ActivityManager's exit, the
                        // preferences are cleared, sfno1 is set to "true", LoginActivity starts
                        // and the context is cast to Activity and finished, so the adapter needs
                        // an Activity context.
                        ActivityManager.getInstance().exit();
                        sharedPreferencesHelper.clear();
                        sharedPreferencesHelper.put("sfno1", "true");
                        intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) (context)).finish();
                    }
                } else if (holder.textView4.getText().equals("提醒")) {
                    if (sharedPreferencesHelper.contain("id")) {
                        Toast.makeText(context, "设置提醒成功", Toast.LENGTH_SHORT).show();
                    } else {
                        ActivityManager.getInstance().exit();
                        sharedPreferencesHelper.clear();
                        sharedPreferencesHelper.put("sfno1", "true");
                        intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                        ((Activity) (context)).finish();
                    }
                }
            }
        });


        // The cart icon opens the spec popup with type 1, behind the same login check.
        holder.img2.setOnClickListener(view -> {
            if (sharedPreferencesHelper.contain("id")) {
                showCartSpecPopup(mData.get(position).getPic(), mData.get(position).getPrice(), mData.get(position).getGoodsId(), 1, mData.get(position).getName());
            } else {
                ActivityManager.getInstance().exit();
                sharedPreferencesHelper.clear();
                sharedPreferencesHelper.put("sfno1", "true");
                intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((Activity) (context)).finish();
            }
        });

        // A tap anywhere on the row opens DetailsActivity with goods_id and pic, with no login
        // check.
        holder.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("goods_id", mData.get(position).getGoodsId());
            intent.putExtra("pic", mData.get(position).getPic());
            context.startActivity(intent);
        });

        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Fetches the prefix + "/goods/" + goods_id + "/specs" (goods_id "42" gives
     * prefix/goods/42/specs) and parses it with a Gson that has GsonTypeAdapterFactory registered
     * into a GwcBean. The bean, a freshly inflated header, the price as text (12.5 becomes
     * "12.5"), the caller's type and the name fill a CustomPopup that XPopup shows.
     */
    private void showCartSpecPopup(String pic, double price, String goods_id, int type, String name) {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui+"/goods/"+goods_id+"/specs")
                .addParams("", "")
                .build()
                .execute(new GaiUitls.MyStringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("gwcin", response);
                        Gson build = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
                        GwcBean gwcBean = build.fromJson(response, GwcBean.class);

                        //创建PopupView
                        CustomPopup customPopup = new CustomPopup(context);
                        // The header is inflated with a null root, so its root layout attributes
                        // are not applied at this point.
                        LayoutInflater listContainer = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        View headView = listContainer.inflate(R.layout.gwc_headview, null);
                        customPopup.setContent(pic, goods_id,price+"", gwcBean, headView, type, name);
                        new XPopup.Builder(context)
                                .asCustom(customPopup)
                                .show();
                    }

                    // A failed request shows a short toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Types 1 and 2 show at most 4 rows: 10 items give 4 and 3 give 3. Every other type shows the
     * whole list, and binding only sees positions below this count.
     */
    @Override
    public int getItemCount() {
        int num = 0;
        if (type == 1 || type == 2) {
            if (mData.size() < 4) {
                num = mData.size();
            } else {
                num = 4;
            }
        } else {
            num = mData.size();
        }
        return num;
    }

    /**
     * Looks up the row's views once per inflated row and holds the timer of its current binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Timer started by the latest bind, or null before the first countdown. It is public so
         * the adapter can cancel it when rebinding.
         */
        public CountDownTimer countDownTimer;

        private ImageView img, img2;
        private TextView textView, textView2, textView3, textView4, textView5;
        private AutoRelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.listqiehuan1_img);
            img2 = (ImageView) itemView.findViewById(R.id.listqiehuan1_gwc);
            textView = (TextView) itemView.findViewById(R.id.listqiehuan1_name);
            textView2 = (TextView) itemView.findViewById(R.id.listqiehuan1_price);
            textView3 = (TextView) itemView.findViewById(R.id.listqiehuan1_person);
            textView4 = (TextView) itemView.findViewById(R.id.listqiehuan1_tixing);
            textView5 = (TextView) itemView.findViewById(R.id.listqiehuan1_time);
            relativeLayout = (AutoRelativeLayout) itemView.findViewById(R.id.listqiehuan1_rl);

        }
    }

}
