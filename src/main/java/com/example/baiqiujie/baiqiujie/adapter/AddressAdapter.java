/*
 * RecyclerView adapter for address rows. Each row shows a name, a phone number and a joined
 * address, and a check image that differs for the default address. It also registers child views
 * whose clicks the owning screen handles through the adapter's child-click listener.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.AddressBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 地址管理的适配器
 */
public class AddressAdapter extends BaseQuickAdapter<AddressBean.DataBean.RowsBean, BaseViewHolder> {
    public AddressAdapter(@LayoutRes int layoutResId, @Nullable List<AddressBean.DataBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Applies AutoLayout scaling once, when the row is created, before any binding.
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean.DataBean.RowsBean bean) {
        helper.setText(R.id.aditem_name, bean.getReceiveName());
        helper.setText(R.id.aditem_phone, bean.getReceivePhone());
        // Joining null parts produces the text "null", which replace removes: "A", null, "B", "C",
        // "D" gives "AnullBCD" and then "ABCD".
        helper.setText(R.id.aditem_dizhi, (bean.getProvince() + bean.getCity() + bean.getArea() + bean.getStreet() + bean.getAddress()).replace("null", ""));


        // Both branches set the image, so a recycled row never keeps the check state of the
        // previous item.
        if (bean.getDef()) {
            helper.setImageResource(R.id.aditem_check, R.drawable.address_check2);
        } else {
            helper.setImageResource(R.id.aditem_check, R.drawable.address_check1);
        }

        // Registers six child ids; a click on any of them reaches the child-click listener with
        // the row position, not the item-click listener.
        helper.addOnClickListener(R.id.aditem_deleteimg);
        helper.addOnClickListener(R.id.aditem_bianjiimg);
        helper.addOnClickListener(R.id.aditem_deletetv);
        helper.addOnClickListener(R.id.aditem_bianjitv);
        helper.addOnClickListener(R.id.aditem_check);
        helper.addOnClickListener(R.id.aditem_rl);

    }


}
