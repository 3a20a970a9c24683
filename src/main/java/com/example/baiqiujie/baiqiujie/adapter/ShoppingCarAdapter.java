/*
 * Drives a shopping cart screen. An expandable list shows cart rows as groups and their goods as
 * children, and a bottom bar (select-all, total, checkout, delete) uses views supplied by the
 * host. Selection flags and counts live on the bean objects. Each click mutates a bean and then
 * calls notifyDataSetChanged, and that rebind makes getGroupView recompute the select-all icon and
 * the totals. Count changes are applied locally and reported through OnChangeCountListener, while
 * deletion is handed to OnDeleteListener. setData supplies the list that the other methods read.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.GwcCartBean;
import com.example.baiqiujie.baiqiujie.main.DetailsActivity;
import com.example.baiqiujie.baiqiujie.order.ConfirmOrderActivity;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车 adapter
 */
public class ShoppingCarAdapter extends BaseExpandableListAdapter  {
    /**
     * Used for inflating rows, showing toasts, loading images with Glide and starting activities.
     */
    private final Context context;
    private List<GwcCartBean.DataBean.RowsBean> data;
    /**
     * These bottom-bar views sit outside the list; each group bind rewrites their icons, labels
     * and click listeners.
     */
    private final AutoRelativeLayout llSelectAll;
    private final ImageView ivSelectAll;
    /**
     * Holds the result of the select-all scan in getGroupView; the select-all click flips it
     * before writing it to every good.
     */
    private boolean isSelectAll = false;
    // 底部购物车
    private final Button btnOrder;
    private final ImageView btnDelete;
    private final TextView tvTotalPrice;
    private OnChangeCountListener mChangeCountListener;
    /**
     * Activity whose window hosts the quantity popup and is dimmed by backgroundAlpha.
     */
    private FragmentActivity activityfr;

    public ShoppingCarAdapter( Context context, AutoRelativeLayout llSelectAll, ImageView ivSelectAll, Button btnOrder, ImageView btnDelete, TextView tvTotalPrice, FragmentActivity rootview_shopping) {
        super();
        this.context = context;
        this.llSelectAll = llSelectAll;
        this.ivSelectAll = ivSelectAll;

        this.btnOrder = btnOrder;
        this.btnDelete = btnDelete;
        this.tvTotalPrice = tvTotalPrice;
        this.activityfr = rootview_shopping;
    }

    /**
     * Swaps the list reference and rebinds; after that the click handlers mutate the same beans in
     * place.
     */
    public void setData(List<GwcCartBean.DataBean.RowsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Null or empty data yields zero groups, so getGroupView and its totals code do not run.
        if (data != null && data.size() > 0) {
            return data.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null or empty goods list counts as zero children.
        if (data.get(groupPosition).getGoodsList() != null
                && data.get(groupPosition).getGoodsList().size() > 0) {
            return data.get(groupPosition).getGoodsList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).getGoodsList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so ids move whenever the data
        // changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A recycled group view is reused as-is; most of this method's work targets the bottom
        // bar, not the row.
        View view = convertView;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_shopping_car_group, null);
        }


        //判断当前全选状态，只要有一个未选中，则退出循环
        checkLoop:
        for (int i = 0; i < data.size(); i++) {
            // A selected good sets the flag true, and the first unselected good sets it false and
            // breaks out of both loops, so it ends true only if all goods are selected; if every
            // goods list is empty the flag keeps its previous value.
            List<GwcCartBean.DataBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                if (!goodsList.get(j).getIsSelect()) {
                    isSelectAll = false;
                    break checkLoop;
                } else {
                    isSelectAll = true;
                }
            }
        }

        if (isSelectAll) {
            ivSelectAll.setImageResource(R.drawable.gwc_check2);
        } else {
            ivSelectAll.setImageResource(R.drawable.gwc_check);
        }

        //设置Group的全选按钮监听
        llSelectAll.setOnClickListener(v -> {
            // Flips the cached state and writes it to every good; the rebind then re-runs the scan
            // above and recomputes totals.
            isSelectAll = !isSelectAll;
            if (isSelectAll) {
                for (int i = 0; i < data.size(); i++) {//循环全部子商品，改为全选状态
                    List<GwcCartBean.DataBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                    for (int j = 0; j < goodsList.size(); j++) {
                        goodsList.get(j).setIsSelect(true);
                    }
                }
            } else {
                for (int i = 0; i < data.size(); i++) {//循环全部子商品，改为全不选状态
                    List<GwcCartBean.DataBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
                    for (int j = 0; j < goodsList.size(); j++) {
                        goodsList.get(j).setIsSelect(false);
                    }
                }
            }
            notifyDataSetChanged();
        });

        //价格初始化
        total_price = 0;
        // Totals restart at zero on every group bind and live in fields that the checkout listener
        // reads later.
        total_num = 0;
        tvTotalPrice.setText("¥0.00");
        btnOrder.setText("结算("+0+")");

        for (int i = 0; i < data.size(); i++) {
            List<GwcCartBean.DataBean.RowsBean.GoodsListBean> goodsList = data.get(i).getGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                GwcCartBean.DataBean.RowsBean.GoodsListBean goodsListBean = goodsList.get(j);
                if (goodsListBean.getIsSelect()) {//单个商品被选中，计算数量、金额
                    String count = goodsListBean.getCount() + "";
                    String price = goodsListBean.getPrice() + "";
                    // Count and price pass through string form and are parsed as doubles; e.g.
                    // count 2 at price 19.9 adds 39.8, shown as ¥39.80.
                    double num = Double.parseDouble(count);
                    double currentPrice = Double.parseDouble(price);
                    // total_num sums quantities, not distinct goods: two selected goods with
                    // counts 2 and 3 make the button read 结算(5).
                    total_num = total_num+goodsListBean.getCount();
                    total_price += num * currentPrice;
                    //计算金额小数点位数
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");
                    String totalPrice = decimalFormat.format(total_price);//format 返回的是字符串
                    // Labels are rewritten after each selected good, so the last write carries the
                    // full sum; with nothing selected the ¥0.00 and 结算(0) reset stays.
                    tvTotalPrice.setText("¥" + totalPrice);
                    btnOrder.setText("结算("+total_num+")");
                }
            }
        }


        //设置立即结算按钮监听
        btnOrder.setOnClickListener(v -> {
            // Gathers the selected beans afresh at click time, in group then child order.
            List<GwcCartBean.DataBean.RowsBean.GoodsListBean> list = new ArrayList<>();
            //获取全部选中的商品
            for (int i = 0; i < data.size(); i++) {
                List<GwcCartBean.DataBean.RowsBean.GoodsListBean>goodsList = data.get(i).getGoodsList();
                for (int j = 0; j < goodsList.size(); j++) {
                    GwcCartBean.DataBean.RowsBean.GoodsListBean goodsBean = goodsList.get(j);
                    if(goodsBean.getIsSelect()){
                        list.add(goodsBean);
                    }
                }
            }
            //判断列表是否为空,是否选择商品
            if (list == null||list.size()<=0||btnOrder.getText().equals("结算(0)")) {
                Toast.makeText(context,"请选择要购买的商品",Toast.LENGTH_LONG).show();
                return;
            }else {
                Intent intent=new Intent(context, ConfirmOrderActivity.class);
                // The selected beans go as one Serializable list; the totals are sent as strings
                // taken from the fields last filled in getGroupView.
                intent.putExtra("listobj", (Serializable) list);
                intent.putExtra("total_price",total_price+"");
                intent.putExtra("total_num",total_num+"");
                context.startActivity(intent);
            }

        });

        //设置删除按钮监听
        btnDelete.setOnClickListener(v -> {
            // The listener does the deletion; with none set the click does nothing.
            if (mDeleteListener != null) {
                mDeleteListener.onDelete();
                // Rebinds right after the listener returns, so changes it made to the data show at
                // once.
                notifyDataSetChanged();
            }
        });

        return view;
    }


    //Child 布局
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;

        //优化listview
        ChildViewHolder holder = null;
        // A new view is scaled with AutoUtils and gets a ChildViewHolder in its tag; a recycled
        // view reuses that tag.
        if (convertView == null) {
            view = View.inflate(context, R.layout.mall_item, null);
            AutoUtils.autoSize(view);
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        // goods_id for the details screen comes from the group's mainGoodsId, so every child of
        // one group opens the same details page.
        GwcCartBean.DataBean.RowsBean mainGoodsId = data.get(groupPosition);
        String cartId = mainGoodsId.getMainGoodsId();//当前商品id
        String gName = mainGoodsId.getGoodsList().get(0).getGoodsName();//当前商品名
        GwcCartBean.DataBean.RowsBean.GoodsListBean goodsListBean = mainGoodsId.getGoodsList().get(childPosition);
        String pic = goodsListBean.getSpecTitle();//当前商品规格
        String gImg = goodsListBean.getPic();//当前商品图片
        String gid = goodsListBean.getGoodsId();//当前货品id
        String gname = goodsListBean.getGoodsName();//货品名
        String gPrice = goodsListBean.getPrice() + "";//当前商品价格
        String gCount = goodsListBean.getCount() + "";//当前商品数量
        // Selection is captured at bind time; the toggle below inverts this snapshot, which stays
        // in step with the bean because each toggle triggers a rebind.
        boolean isSelcet = goodsListBean.getIsSelect();//当前商品选中状态

        holder.mallitemImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP makes the loaded picture fill the image view.
        Glide.with(context).load(gImg).into(holder.mallitemImg);

        if (gname != null) {
            holder.mallitemTitle.setText(gname);
        } else {
            holder.mallitemTitle.setText("");
        }

        if (gPrice != null) {
            holder.mallitemPrice.setText(gPrice);
        } else {
            holder.mallitemPrice.setText("");
        }
        holder.mallitemEdt.setText(gCount);
        holder.mallitemGuige.setText(pic);

        //进来时初始化选择状态
        if (isSelcet) {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check2);
        } else {
            holder.mallitemCheck.setImageResource(R.drawable.gwc_check);
        }

        //设置点击事件
        holder.mallitemCheck.setOnClickListener(v -> {
            // Unselecting a good also clears the group's shop-level flag; selecting one leaves
            // that flag alone.
            goodsListBean.setIsSelect(!isSelcet);
            if (isSelcet) {
                mainGoodsId.setIsSelect_shop(false);
            }
            notifyDataSetChanged();
        });

        // 点击修改数量
        holder.mallitemEdt.setOnClickListener(v -> {
            // The popup applies the new count to the bean and reports it itself.
            popuinit1(goodsListBean);
        });

        //添加数量
        holder.mallitemAdd.setOnClickListener(v -> {
            //得到要修改商品数量
            int currCount = goodsListBean.getCount() + 1;
            // The bean changes and the list rebinds before the listener is told, so the displayed
            // count does not wait on the listener.
            goodsListBean.setCount(currCount);
            notifyDataSetChanged();
            if (mChangeCountListener != null) {
                mChangeCountListener.onChangeCount(goodsListBean.getCartId(), String.valueOf(currCount));
            }

        });

        //点击减法
        holder.mallitemDelete.setOnClickListener(v -> {
            int currCount = goodsListBean.getCount();
            // Counts stop at 1: at 1 a toast appears and neither the bean nor the listener is
            // touched, though the list still rebinds.
            if (currCount > 1) {
                currCount = currCount - 1;
                goodsListBean.setCount(currCount);
                if (mChangeCountListener != null) {
                    mChangeCountListener.onChangeCount(goodsListBean.getCartId(), String.valueOf(currCount));
                }

            } else {
                Toast.makeText(context, "商品不能再减少了", Toast.LENGTH_LONG).show();
            }

            notifyDataSetChanged();
        });

        //点击条目
        holder.mallitem_all.setOnClickListener(v -> {
            // Opens the details screen with the good's picture and the group's mainGoodsId.
            Intent intent = new Intent(context, DetailsActivity.class);
            intent.putExtra("pic", gImg);
            intent.putExtra("goods_id",cartId);
            context.startActivity(intent);
        });

        return view;
    }

    /**
     * 修改数量
     * @param bean
     */
    private void popuinit1(GwcCartBean.DataBean.RowsBean.GoodsListBean bean) {


        //加载菜单布局文件

        View popuview= LayoutInflater.from(activityfr).inflate(R.layout.sz_item, null);
        //设置背景透明度
        backgroundAlpha(0.4f);

        //找到pop界面控件
        final EditText edt = popuview.findViewById(R.id.ppsz_edt);
        Button btn1 = popuview.findViewById(R.id.ppsz_btn1);
        Button btn2 = popuview.findViewById(R.id.ppsz_btn2);
        TextView wytv=popuview.findViewById(R.id.ppsz_wytv);
        // Number input plus a LengthFilter of 3 keeps entries to at most three digits, so the
        // largest value is 999.
        edt.setInputType(InputType.TYPE_CLASS_NUMBER);
        edt.setFilters( new InputFilter[]{new InputFilter.LengthFilter( 3)});


        //创建popWindow
        PopupWindow window1 = new PopupWindow(popuview,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,true);
        // The constructor's final true makes the popup focusable so the EditText can take input,
        // and the transparent background with outside touch lets a tap outside close it.
        window1.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        window1.setOutsideTouchable(true);
        window1.setTouchable(true);
        // The activity's decor view anchors the popup, which is shown centred on screen.
        View rootview=activityfr.getWindow().getDecorView();
        //Pop的监听
        btn1.setOnClickListener(v -> {
            //关闭PopupWindow
            backgroundAlpha(1f);
            window1.dismiss();
        });
        wytv.setText("请输入想要修改的数量");
        edt.setHint("");

        btn2.setOnClickListener(v -> {
            // Empty input closes with no change. A value below 1 shows a toast and keeps the popup
            // open. Any other value becomes the new count.
            if (!"".equals(edt.getText().toString())){
                if(Integer.parseInt(edt.getText().toString())<1){
                    Toast.makeText(activityfr,"数量需大于等于1",Toast.LENGTH_SHORT).show();
                }else {
                    bean.setCount(Integer.parseInt(edt.getText().toString()));
                    if (mChangeCountListener != null) {
                        // The listener receives the raw text, so an entry of 007 is sent as "007"
                        // while the bean holds 7.
                        mChangeCountListener.onChangeCount(bean.getCartId(), edt.getText().toString());
                    }
                    notifyDataSetChanged();
                    backgroundAlpha(1f);
                    window1.dismiss();
                }

            }else {
                backgroundAlpha(1f);
                window1.dismiss();

            }


        });
        //添加pop窗口关闭事件
        window1.setOnDismissListener(() -> {
            // Restores full opacity on every dismissal path, including outside taps.
            backgroundAlpha(1f);
            window1.dismiss();
        });
        window1.showAtLocation(rootview, Gravity.CENTER,0, 0);
    }


    static class GroupViewHolder {
    }

    /**
     * Caches a child row's views so a recycled row skips the findViewById lookups.
     */
    static class ChildViewHolder {

        ImageView mallitemCheck;/* 是否选中 */
        ImageView mallitemImg;// 显示图片
        TextView mallitemTitle;// 标题
        TextView mallitemGuige;// 规格
        TextView mallitemPrice;// 显示价格
        TextView mallitemAdd;// 添加数量
        TextView mallitemEdt;// 编辑数量
        TextView mallitemDelete;// 减少数量
        AutoRelativeLayout mallitem_all;

        ChildViewHolder(View view){
            mallitemCheck = view.findViewById(R.id.mallitem_check);
            mallitemImg = view.findViewById(R.id.mallitem_img);
            mallitemTitle = view.findViewById(R.id.mallitem_title);
            mallitemGuige = view.findViewById(R.id.mallitem_guige);
            mallitemPrice = view.findViewById(R.id.mallitem_price);
            mallitemAdd = view.findViewById(R.id.mallitem_add);
            mallitemEdt = view.findViewById(R.id.mallitem_edt);
            mallitemDelete = view.findViewById(R.id.mallitem_delete);
            // mallitem_all is the row container (mallitem_check_rlall) whose click opens the
            // details screen.
            mallitem_all=view.findViewById(R.id.mallitem_check_rlall);
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so row input comes only from the listeners set on views
        // inside each child.
        return false;
    }

    public interface OnDeleteListener {
        void onDelete();
    }

    private OnDeleteListener mDeleteListener;
    /**
     * Totals from the latest getGroupView pass; the checkout listener reads them.
     */
    private int total_num;
    private double total_price;

    public interface OnChangeCountListener {
        /**
         * count arrives as text, e.g. "3" after adding one to a count of 2.
         */
        void onChangeCount(String cartId, String count);
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnChangeCountListener(OnChangeCountListener listener) {
        this.mChangeCountListener = listener;
    }




    //设置背景透明度
    public void backgroundAlpha(float bgAlpha) {
        // Sets the activity window's alpha and adds the dim-behind flag: 0.4 while the popup is
        // open, 1 to restore.
        WindowManager.LayoutParams lp = activityfr.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activityfr.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activityfr.getWindow().setAttributes(lp);
    }
}
