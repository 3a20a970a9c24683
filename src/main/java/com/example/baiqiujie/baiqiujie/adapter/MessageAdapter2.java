/*
 * Binds the same message rows as the first message adapter, but to a layout with separate time and
 * content views. Each inflated item view is scaled by AutoUtils before the library wraps it in a
 * holder.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.LittleMsgBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MessageAdapter2 extends BaseQuickAdapter<LittleMsgBean.DataBean.RowsBean, BaseViewHolder>
{
    public MessageAdapter2(@LayoutRes int layoutResId, @Nullable List<LittleMsgBean.DataBean.RowsBean> datas) {
        super(layoutResId, datas);
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Scaling happens at creation only; the views that are bound later already carry the
        // scaled sizes.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    /**
     * The time is shown raw with no label. Both texts are rewritten on every bind, so a recycled
     * row never keeps the values of an earlier message.
     */
    @Override
    protected void convert(BaseViewHolder helper, LittleMsgBean.DataBean.RowsBean item) {
        //参数为view的id和要显示的数据
        helper.setText(R.id.msgitem2_time,item.getDateTime());
        helper.setText(R.id.msgitem2_content,item.getMsgContent());
    }
}
