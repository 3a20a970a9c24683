/*
 * Shows shopping-cart spec options as a two-level list. Level-1 rows are spec group titles and
 * level-2 rows are the selectable spec entries. Each level has its own layout, and the item's own
 * type picks both the layout and the bean class it is cast to in convert.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.GwcBean;

import java.util.List;

public class QuickExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    /**
     * Item type for spec groups, drawn with gwcitem1.
     */
    public static final int TYPE_LEVEL_1 = 1;
    /**
     * Item type for spec entries, drawn with gwcitem2.
     */
    public static final int TYPE_LEVEL_2 = 2;


    public QuickExpandableAdapter( List<MultiItemEntity> data) {
        super(data);
        // Registers a layout for each item type; an item whose type matches neither constant has
        // no layout registered here.
        addItemType(TYPE_LEVEL_1, R.layout.gwcitem1);
        addItemType(TYPE_LEVEL_2, R.layout.gwcitem2);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
       // The view type comes from the item's type, so each cast below holds only if items report
       // the constant matching their bean class.
       switch (helper.getItemViewType()) {
            case TYPE_LEVEL_1:
                GwcBean.DataBean.SpecListBeanX lv0 = (GwcBean.DataBean.SpecListBeanX) item;
                helper.setText(R.id.gwcitem1_tv,lv0.getTitle());
                break;
            case TYPE_LEVEL_2:
                GwcBean.DataBean.SpecListBeanX.SpecListBean lv1 = (GwcBean.DataBean.SpecListBeanX.SpecListBean) item;
                // Only spec entries are clickable; group titles get no click target.
                helper.addOnClickListener(R.id.gwcitem2_tv);
                helper.setText(R.id.gwcitem2_tv,lv1.getSpecTitle());
                break;
        }
    }
}
