/*
 * Lists spec groups, each row showing a title above a four-column grid of options drawn by
 * GwcAdapter2. Tapping an option clears the select flag on every option in that group, sets the
 * flag on the tapped one, marks the group as selected, then calls the listener given to
 * onClickListener. GwcAdapter2 redraws its grid after that call returns. onClickListener must be
 * called before any option can be tapped, because the tap calls the listener directly.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class GwcAdapter extends BaseQuickAdapter<GwcBean.DataBean.SpecListBeanX, BaseViewHolder> {
    private onItemClick listener;
    private Button button;

    public GwcAdapter(@LayoutRes int layoutResId, @Nullable List<GwcBean.DataBean.SpecListBeanX> data, Button button) {
        super(layoutResId, data);
        this.button = button;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    public int addHeaderView(View header) {
        return super.addHeaderView(header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GwcBean.DataBean.SpecListBeanX item) {
        helper.setText(R.id.gwcitem1_tv, item.getTitle());
        final GwcAdapter2 gwcAdapter2 = new GwcAdapter2(item.getSpecList(), mContext);
        gwcAdapter2.onClickListener((view, position) -> {
            // Clearing first leaves at most one selected option per group; tapping index 2 of 4
            // leaves only index 2 set.
            for (int i = 0; i < item.getSpecList().size(); i++) {
                item.getSpecList().get(i).setIsSelect(false);
            }
            item.getSpecList().get(position).setIsSelect(true);
            // The group flag is set here and never cleared in this class, so once any option in a
            // group is tapped the group stays marked.
            item.setIsSelect_shop(true);
            listener.onClick(view);
        });
        RecyclerView recyclerView = helper.getView(R.id.gwcitem1_rv);
        // A new grid adapter is created on each bind, so the selection state lives in the beans,
        // not in any adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerView.setAdapter(gwcAdapter2);


    }

    public interface onItemClick {
        void onClick(View view);
    }

    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }
}
