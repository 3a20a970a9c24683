/*
 * Binds product rows into a RecyclerView: a rounded picture, the name, the stock and the sales
 * count. A tap on a row opens DetailsActivity for that goods id. Type 3 caps the list at 20 rows;
 * other types show everything.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.ShopListBean;
import com.example.baiqiujie.baiqiujie.main.DetailsActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class List2Adapter extends RecyclerView.Adapter<List2Adapter.ViewHolder> {
    private List<ShopListBean.DataBean.RowsBean> mData;
    private Context context;
    /**
     * Only getItemCount reads this; a value of 3 caps the row count.
     */
    private int type;

    public List2Adapter(List<ShopListBean.DataBean.RowsBean> mData, Context context, int type) {
        this.mData = mData;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.listbean_2, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        AutoUtils.autoSize(view);
        return viewHolder;

    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they do not follow an item when the list changes.
        return i;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide's RoundedCorners takes a radius in pixels, so corners round by 2 px whatever the
        // screen density.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(2));
        Glide.with(context).load(mData.get(position).getPic())
                .apply(options)
                .into(holder.img);
        holder.textView.setText(mData.get(position).getName());
        // Stock and sales are shown as raw numbers after their labels. Inventory 0 shows 库存：0,
        // with no separate sold-out handling.
        holder.textView2.setText("库存："+mData.get(position).getInventoryAmount());
        holder.textView3.setText("销量："+mData.get(position).getPayedCount());
        // The row tap passes goods_id and pic to DetailsActivity and makes no login check.
        holder.relativeLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("goods_id", mData.get(position).getGoodsId());
            intent.putExtra("pic", mData.get(position).getPic());
            context.startActivity(intent);
        });
    }

    /**
     * Type 3 shows at most 20 rows (25 items give 20, 7 give 7). Any other type shows the full
     * list.
     */
    @Override
    public int getItemCount() {
        int num=0;
        if (type==3) {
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

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView textView, textView2, textView3;
        private AutoRelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.list2_img);
            textView = (TextView) itemView.findViewById(R.id.list2_name);
            textView2 = (TextView) itemView.findViewById(R.id.list2_kucun);
            textView3 = (TextView) itemView.findViewById(R.id.list2_person);
            relativeLayout = (AutoRelativeLayout) itemView.findViewById(R.id.list2_rl);
        }
    }

}
