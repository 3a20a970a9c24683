/*
 * Shows each string of the list as one inflated details_item1 row, with AutoUtils scaling the row
 * before its TextView gets the string. The list is held by reference, not copied, so later changes
 * appear only after the caller notifies the adapter.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.baiqiujie.baiqiujie.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The goods' tags (推荐, 新品, ...) as small labels.
 */
public class DerailsAdapter extends RecyclerView.Adapter<DerailsAdapter.ViewHolder> {
    private List<String> mData;
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.details1_tv);
        }
    }

    public DerailsAdapter(List<String> list, Context context) {
        this.mData = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.details_item1, viewGroup, false);
        AutoUtils.autoSize(inflate);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        holder.textView.setText(mData.get(i));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives;
        // onBindViewHolder is then never called.
        return mData == null ? 0 : mData.size();
    }
}
