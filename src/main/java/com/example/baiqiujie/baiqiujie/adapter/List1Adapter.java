/*
 * Binds product rows (picture, name, price, paid count) into a RecyclerView, and gives each row a
 * timed text button or a cart icon depending on the adapter's type. onCreateViewHolder inflates a
 * row and creates the preferences helper that the click handlers read later. onBindViewHolder
 * fills the row, starts a CountDownTimer kept on the holder and wires the clicks. Each purchase
 * tap checks for a stored "id": with one it calls showCartSpecPopup, which fetches the goods'
 * specs and shows a CustomPopup, and without one it sends the user to LoginActivity. getItemCount
 * caps types 1 and 2 at 20 rows.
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

public class List1Adapter extends RecyclerView.Adapter<List1Adapter.ViewHolder> {
    /**
     * Rows to show, indexed by adapter position both while binding and inside the click handlers.
     */
    private List<ShopListBean.DataBean.RowsBean> mData;
    private Context context;
    /**
     * Fixed at construction. 1 shows the text button and hides the cart icon, and any other value
     * does the reverse; 1 and 2 also cap the row count at 20.
     */
    private int type;
    private Intent intent;
    /**
     * Assigned in onCreateViewHolder, so it exists before any row is bound and before any click
     * handler reads it. Each new holder replaces it with a fresh helper on the same "baiqiujie"
     * store.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Keyed by the hash code of a row's name TextView. Each started timer is put here, replacing
     * any earlier entry for that view.
     */
    private SparseArray<CountDownTimer> countDownMap;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here.
     */
    public List1Adapter(List<ShopListBean.DataBean.RowsBean> mData, Context context, int type) {
        this.mData = mData;
        this.context = context;
        this.type = type;
        countDownMap = new SparseArray<CountDownTimer>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listbean_1, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        sharedPreferencesHelper = new SharedPreferencesHelper(context, "baiqiujie");
        return viewHolder;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A sold-out row (inventory zero or below) shows the img3 marker and drops both click
        // listeners. This stops a recycled holder from keeping the buy handlers of an earlier
        // in-stock row.
        if (mData.get(position).getInventoryAmount() <= 0) {
            holder.img3.setVisibility(View.VISIBLE);
            holder.textView4.setOnClickListener(null);
            holder.img2.setOnClickListener(null);

        } else {
            holder.img3.setVisibility(View.GONE);
            holder.textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label decides the action: 抢购 once the countdown is over or absent, 提醒
                    // while it runs. The label is set later in this same bind and switched by
                    // onFinish.
                    if (holder.textView4.getText().equals("抢购")) {
                        if (sharedPreferencesHelper.contain("id")) {
                            // Type 2 marks the popup as opened from the text button; the cart icon
                            // passes 1.
                            showCartSpecPopup(mData.get(position).getPic(), mData.get(position).getPrice(), mData.get(position).getGoodsId(), 2, mData.get(position).getName());
                        } else {
                            // Without a stored "id" the user counts as logged out. After
                            // ActivityManager's exit, the preferences are cleared, sfno1 is set to
                            // "true", LoginActivity starts and the context is cast to Activity and
                            // finished, so this adapter must be given an Activity context.
                            ActivityManager.getInstance().exit();
                            sharedPreferencesHelper.clear();
                            sharedPreferencesHelper.put("sfno1", "true");
                            intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            ((Activity) (context)).finish();
                        }
                    } else if (holder.textView4.getText().equals("提醒")) {
                        if (sharedPreferencesHelper.contain("id")) {
                            // While the countdown runs, a logged-in tap only shows this toast;
                            // nothing is scheduled.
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

            // The cart icon opens the same spec popup with type 1, behind the same login check.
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

        }


        // The gap is computed in long, so distant start times do not wrap.
        long countDown = mData.get(position).getShiftedOn() - System.currentTimeMillis();

        // Holders are reused across positions, so the timer from an earlier bind is stopped first.
        // Otherwise it would keep writing its own countdown into this row and later flip the
        // label.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }
        // Example: a shiftedOn 90,000 ms ahead of now gives a 90-second timer ticking each second,
        // showing TimeTools' text plus " 后开抢". At the end, onFinish sets 抢购 and hides the time
        // with alpha 0. A start time now or in the past skips the timer and shows 抢购 at once.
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
            // The timer is also recorded under the name view's hash, so one holder keeps one entry
            // that each rebind overwrites.
            countDownMap.put(holder.textView.hashCode(), holder.countDownTimer);
        } else {
            holder.textView4.setText("抢购");
            holder.textView5.setAlpha(0f);
        }
        // Glide loads the picture asynchronously into the recycled ImageView, replacing any
        // earlier request for that view.
        Glide.with(context).load(mData.get(position).getPic()).into(holder.img);
        holder.textView.setText(mData.get(position).getName());
        holder.textView2.setText("￥" + mData.get(position).getPrice());
        holder.textView3.setText(mData.get(position).getPayedCount() + "人付款");
        // Visibility and alpha are both set on each bind, so both stay consistent with the type on
        // every recycled holder.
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
        // Tapping anywhere on the row opens DetailsActivity with goods_id and pic extras, with no
        // login check.
        holder.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("goods_id", mData.get(position).getGoodsId());
            intent.putExtra("pic", mData.get(position).getPic());
            context.startActivity(intent);
        });
        holder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * Requests the prefix + "/goods/" + goods_id + "/specs" (goods_id "123" gives
     * prefix/goods/123/specs) and parses the reply with Gson, registered with
     * GsonTypeAdapterFactory, into a GwcBean. The CustomPopup gets the bean with the header view,
     * the type, the name and the price as text (9.9 becomes "9.9", 10 becomes "10.0"), and XPopup
     * shows it.
     */
    private void showCartSpecPopup(String pic, double price, String goods_id, int type, String name) {
        OkHttpUtils
                .get()
                .url(StringUtils.jiekouqianzui + "/goods/" + goods_id + "/specs")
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
                        // Inflated with a null root, so the header's own root layout attributes
                        // are not applied here.
                        LayoutInflater listContainer = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                        View headView = listContainer.inflate(R.layout.gwc_headview, null);
                        customPopup.setContent(pic, goods_id, price + "", gwcBean, headView, type, name);
                        new XPopup.Builder(context)
                                .asCustom(customPopup)
                                .show();
                    }

                    // A failed request shows a short message instead of the popup.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(context, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                });
    }

    /**
     * Types 1 and 2 show at most 20 rows: 35 items give 20 and 12 give 12. Any other type shows
     * the whole list. Binding only ever asks for positions below this count.
     */
    @Override
    public int getItemCount() {
        int num = 0;
        if (type == 1 || type == 2) {
            if (mData.size() < 20) {
                num = mData.size();
            } else {
                num = 20;
            }
        } else {
            num = mData.size();
        }
        return num;
    }

    /**
     * Looks up a row's views once per inflated row and carries the timer of its current binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The countdown started by this holder's latest bind, or null if none. It is public so the
         * adapter can cancel it on rebind.
         */
        public CountDownTimer countDownTimer;

        /**
         * img3 is the sold-out marker shown only when inventory is zero or below.
         */
        private ImageView img, img2, img3;
        private TextView textView, textView2, textView3, textView4, textView5;
        private AutoRelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.list1_img);
            img2 = (ImageView) itemView.findViewById(R.id.list1_gwc);
            img3 = (ImageView) itemView.findViewById(R.id.list1_yishouqing);
            textView = (TextView) itemView.findViewById(R.id.list1_name);
            textView2 = (TextView) itemView.findViewById(R.id.list1_price);
            textView3 = (TextView) itemView.findViewById(R.id.list_person);
            textView4 = (TextView) itemView.findViewById(R.id.list1_tixing);
            textView5 = (TextView) itemView.findViewById(R.id.list1_time);
            relativeLayout = (AutoRelativeLayout) itemView.findViewById(R.id.list1_rl);

        }
    }

}
