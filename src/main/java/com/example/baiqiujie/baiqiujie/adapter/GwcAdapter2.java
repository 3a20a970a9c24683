/*
 * A plain RecyclerView adapter that draws one text chip per spec option. A chip is grey when its
 * select flag is clear and uses the highlight drawable and color when the flag is set. A tap first
 * hands the view and position to the listener set through onClickListener, which is expected to
 * change the flags. It then rebinds every chip so the new selection shows.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.MyUtils.ColorString;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GwcAdapter2 extends RecyclerView.Adapter<GwcAdapter2.ViewHolder> {

    /**
     * This is the same list object the caller passed, so changes to its beans show on the next
     * bind.
     */
    private List<GwcBean.DataBean.SpecListBeanX.SpecListBean> mData;
    private Context context;
    private onItemClick listener;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.gwcitem2_tv);
        }
    }


    public GwcAdapter2(List<GwcBean.DataBean.SpecListBeanX.SpecListBean> list, Context context) {
        super();
        this.mData = list;
        this.context = context;
    }


    @Override
    public GwcAdapter2.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the view to it.
        View inflate = LayoutInflater.from(context).inflate(R.layout.gwcitem2, viewGroup, false);
        ViewHolder holder = new ViewHolder(inflate);
        // Scaling happens once, at creation, so rebinding a recycled holder does not scale the
        // chip again.
        AutoUtils.autoSize(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // Both states set the background and the text color, so a recycled chip never keeps the
        // previous option's look.
        if (!mData.get(i).getIsSelect()) {
            holder.textView.setBackgroundResource(R.drawable.yuankuanghuise);
            holder.textView.setTextColor(Color.parseColor(ColorString.color2));
        } else {
            holder.textView.setBackgroundResource(R.drawable.yuankuang_color3);
            holder.textView.setTextColor(Color.parseColor(ColorString.color3));
        }

        // The listener runs before notifyDataSetChanged so that the redraw sees the updated flags.
        // onClickListener must have been called before any chip is tapped.
        holder.itemView.setOnClickListener(v -> {
            listener.onClick(v, i);
            notifyDataSetChanged();
        });
        holder.textView.setText(mData.get(i).getSpecTitle().toString());


    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the third chip has id 2.
        return position;
    }

    // 为条目添加点击监听
    public void onClickListener(onItemClick onItemClick) {
        listener = onItemClick;
    }

    public interface onItemClick {
        void onClick(View view, int position);
    }
}
