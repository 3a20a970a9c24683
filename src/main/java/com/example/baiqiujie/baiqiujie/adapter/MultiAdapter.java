/*
 * Shows type-filter options as tappable labels. Each option's selection is kept in the bean's tag
 * field, so it lives in the caller's list and survives rebinding and recycling. onBindViewHolder
 * styles the label from tag and wires a click that calls the single registered onItemClick, flips
 * tag and redraws every row.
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
import com.example.baiqiujie.baiqiujie.bean.Check1Bean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Multi-choice type filter. A tap reports the item while its tag still holds the old state, then
 * flips the tag; tagged items show in the main colour.
 */
public class MultiAdapter extends RecyclerView.Adapter<MultiAdapter.ViewHolder> {

    private Context context;
    private List<Check1Bean.DataBean> mData;
    private onItemClick listener;

    public MultiAdapter(List<Check1Bean.DataBean> data, Context context) {
        this.mData = data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.checkbox_item, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Check1Bean.DataBean item = mData.get(position);
        if (item.getTag()) {
            holder.textView.setBackgroundResource(R.drawable.ykmain);
            holder.textView.setTextColor(Color.parseColor(ColorString.baise));
        } else {
            holder.textView.setBackgroundResource(R.drawable.ykbaise);
            holder.textView.setTextColor(Color.parseColor(ColorString.color4));
        }
        // Falls back to type when the option has no name.
        holder.textView.setText(item.getName() != null ? item.getName() : item.getType());
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, because rows
            // can move after binding. NO_POSITION means the row is being removed or a data change
            // is still waiting for layout, so the tap is dropped.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                // The listener runs before the flip, so getTag() still holds the old state: false
                // there means this tap selects the item.
                listener.onClick(v, pos);
            }
            // The flip is made on the list element, so the next bind shows the new style;
            // notifyDataSetChanged rebinds every row, not just this one.
            mData.get(pos).setTag(!mData.get(pos).getTag());
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Replaces any earlier listener. With null, taps still toggle selection but report nothing.
     */
    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.checkboxitem1_tv);
        }
    }

    public interface onItemClick {
        void onClick(View v, int position);
    }
}
