/*
 * PagerAdapter over a fixed list of prebuilt page views, paired by index with image URLs. Each
 * time a page is instantiated, its view is attached to the container and its PinchImageView is
 * loaded with Glide from the matching URL. Destroying a page only detaches the view.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.example.baiqiujie.baiqiujie.MyUtils.PinchImageView;
import com.example.baiqiujie.baiqiujie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpager展示图片的适配器
 */
public class ChatViewPagerAdapter extends PagerAdapter {
    private List<View> views;
    private List<String> listData = new ArrayList<String>();
    private Context context;

    public ChatViewPagerAdapter(Context context, List<View> views, List<String> listData) {
        this.context = context;
        this.views = views;
        this.listData = listData;

    }

    @Override
    public int getCount() {// 获得size
        // A null view list reports zero pages. listData's size is not checked, so it must be at
        // least as long as views or listData.get throws.
        int count = 0;
        if (views != null) {
            count = views.size();
        }
        return count;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {// 销毁position位置的界面
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 初始化position位置的界面

        container.addView(views.get(position));
        PinchImageView mImage = (PinchImageView) views.get(position)
                .findViewById(R.id.chat_show_load_image_item_im);


        // The image is loaded again on every instantiate, because the same view is reused and
        // added back.
        Glide.with(context).load(listData.get(position)).into(mImage);

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself as the key, so comparing identity is enough.
        return arg0 == arg1;
    }


}
