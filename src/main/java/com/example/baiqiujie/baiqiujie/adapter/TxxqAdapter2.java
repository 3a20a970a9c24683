/*
 * Binds one good inside an order row of TxxqAdapter: its name, spec, commission in yuan, quantity
 * and a centre-cropped image loaded with Glide.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.TxxqBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TxxqAdapter2 extends BaseQuickAdapter<TxxqBean.DataBean.RowsBean.GoodsListBean, BaseViewHolder> {

    public TxxqAdapter2(@LayoutRes int layoutResId, @Nullable List<TxxqBean.DataBean.RowsBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Scaling happens once per inflated view, before the library's holder wraps it.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        //适配所有屏幕
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxxqBean.DataBean.RowsBean.GoodsListBean item) {
        helper.setText(R.id.xssideitem2_name, item.getGoodsName());

        helper.setText(R.id.xssideitem2_gg, "规格："+item.getSpecTitle());
        // Commission is printed with a 元 suffix, e.g. 提成：3.5元.
        helper.setText(R.id.xssideitem2_tc, "提成："+item.getCommission()+"元");
        helper.setText(R.id.xssideitem2_count, "数量："+item.getAmount());


        ImageView xssideitem2_img = (ImageView) helper.getView(R.id.xssideitem2_img);
        xssideitem2_img.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Glide loads the good's picture into the cropped image view using the adapter's context.
        Glide.with(mContext).load(item.getPic()).into(xssideitem2_img);
    }
}
