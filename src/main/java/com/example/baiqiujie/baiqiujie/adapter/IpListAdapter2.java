/*
 * Binds the picture cells of one post's grid: each cell loads its image's small path with Glide,
 * cropped to fill, and reports taps on the image as child clicks, which IpListAdapter turns into
 * opening the full-size viewer at that position.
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
import com.example.baiqiujie.baiqiujie.bean.IpListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IpListAdapter2 extends BaseQuickAdapter<IpListBean.DataBean.RowsBean.ImagesBean, BaseViewHolder> {

    private List<IpListBean.DataBean.RowsBean.ImagesBean> data;

    public IpListAdapter2(@LayoutRes int layoutResId, @Nullable List<IpListBean.DataBean.RowsBean.ImagesBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpListBean.DataBean.RowsBean.ImagesBean item) {
        ImageView img2 = helper.getView(R.id.ipitem2_img);
        img2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(item.getImagePathSmall()).into(img2);
        // Registering the image as a child view is what lets the parent adapter's
        // OnItemChildClickListener receive the cell position.
        helper.addOnClickListener(R.id.ipitem2_img);
    }
}
