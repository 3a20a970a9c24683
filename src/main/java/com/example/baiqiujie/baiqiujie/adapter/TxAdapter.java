/*
 * Binds one row of a record list from a TxmxBean row. It shows the cash code, the apply time, a
 * status label mapped from a code, and the amount, transferred amount and service fee. Each row
 * also registers its container for child-click callbacks so the host can handle taps.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.TxmxBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TxAdapter extends BaseQuickAdapter<TxmxBean.DataBean.RowsBean, BaseViewHolder> {

    public TxAdapter(@LayoutRes int layoutResId, @Nullable List<TxmxBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Scales each inflated row with AutoUtils before the library builds its holder.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        //适配所有屏幕
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, TxmxBean.DataBean.RowsBean item) {
        // applyTime goes to Date as epoch milliseconds and is printed as yyyy-MM-dd HH:mm:ss in
        // the device locale.
        Date date = new Date(item.getApplyTime());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        helper.setText(R.id.txmxitem_danhao, "订单单号:"+item.getCashCode())
                .setText(R.id.txmxitem_tiem, simpleDateFormat.format(date));

        //状态（待审核/待打款/已打款/无效/驳回）
        if("applying".equals(item.getStatus())){
            helper.setText(R.id.txmxitem_zt,"待审核");
        }else if("nopay".equals(item.getStatus())){
            helper.setText(R.id.txmxitem_zt,"待打款");
        }else if("successed".equals(item.getStatus())){
            helper.setText(R.id.txmxitem_zt,"已打款");
        }else if("failed".equals(item.getStatus())){
            helper.setText(R.id.txmxitem_zt,"无效");
        }else if("reject".equals(item.getStatus())){
            helper.setText(R.id.txmxitem_zt,"驳回");
        }
        // The headline shows the transferred amount with a plus sign, not the requested amount.
        helper.setText(R.id.txmxitem_price, "+"+item.getTransferedAmount());
        helper.setText(R.id.txmx_tabtv1,""+item.getAmount());
        helper.setText(R.id.txmx_tabtv2,""+item.getTransferedAmount());
        helper.setText(R.id.txmx_tabtv3,""+item.getServiceFee());

        // Registers txmxitem_rl so its taps arrive through the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.txmxitem_rl);
    }
}
