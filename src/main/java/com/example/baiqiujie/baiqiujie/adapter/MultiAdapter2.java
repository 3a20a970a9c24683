/*
 * Shows category choices as single-select chips. The selected state lives in each data item's tag
 * flag, and the styling of each row comes from that flag. The type passed to the constructor picks
 * the look: 1 uses filled or outlined backgrounds with text colours and no padding, 2 uses round
 * outlined backgrounds, and any other value keeps the layout's defaults.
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
import com.example.baiqiujie.baiqiujie.bean.Check2Bean;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MultiAdapter2 extends RecyclerView.Adapter<MultiAdapter2.ViewHolder> {

    private Context context;
    private List<Check2Bean.DataBean> mData;
    private onItemClick listener;
    /**
     * Fixed at construction; only the values 1 and 2 change anything in onBindViewHolder.
     */
    private int type;
    public MultiAdapter2(List<Check2Bean.DataBean> data,Context context,int type)
    {
        this.mData = data;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.checkbox_item,parent,false);
        MultiAdapter2.ViewHolder holder = new MultiAdapter2.ViewHolder(view);
        AutoUtils.autoSize(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Type 1 also clears the outer layout's padding; type 2 leaves the padding and the text
        // colour as inflated.
        if (type == 1)
        {
            holder.autoRelativeLayout.setPadding(0,0,0,0);
            if (mData.get(position).getTag()){
                holder.textView.setBackgroundResource(R.drawable.ykmain);
                holder.textView.setTextColor(Color.parseColor(ColorString.baise));
            }else {
                holder.textView.setBackgroundResource(R.drawable.ykbaise);
                holder.textView.setTextColor(Color.parseColor(ColorString.color4));
            }
        } else if (type==2)
        {
            if (mData.get(position).getTag()){
                holder.textView.setBackgroundResource(R.drawable.yuankuang);
            }else {
                holder.textView.setBackgroundResource(R.drawable.yuankuanghuise);
            }
        }
        // Selection is exclusive: every tag is cleared, the tapped one is set, and
        // notifyDataSetChanged rebinds all rows so the old choice loses its highlight.
        // onClickListener has to be called before the first tap, because the listener is invoked
        // directly.
        holder.itemView.setOnClickListener(v -> {
            for(int i=0;i<mData.size();i++){
                mData.get(i).setTag(false);
            }
            mData.get(position).setTag(true);
            listener.onClick(v, position); notifyDataSetChanged();
        });

        holder.textView.setText(mData.get(position).getCategoryName());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void onClickListener(onItemClick listener){
        this.listener = listener;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private AutoRelativeLayout autoRelativeLayout;
        public ViewHolder(View view) {
            super(view);
            textView = (TextView)view.findViewById(R.id.checkboxitem1_tv);
            autoRelativeLayout=(AutoRelativeLayout)view.findViewById(R.id.checkboxitem_rl);
        }
    }

    public interface onItemClick{
        void onClick(View v, int position);
    }
}
