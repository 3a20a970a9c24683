/*
 * Full-screen image viewer. It reads a list of image URLs and a start position from the intent
 * that launched it, builds one page view per URL and shows them in a ViewPager starting at that
 * position. Tapping any image or page, or the back icon, finishes the activity.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.adapter.ChatViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowItemsPicActivity extends AppCompatActivity {


    /**
     * views and listData stay aligned by index: page i shows URL i.
     */
    private List<View> views = new ArrayList<View>();
    private List<String> listData = new ArrayList<String>();
    private int flag = 0;
    private Context context = this;


    @BindView(R.id.chat_show_goback)
    ImageView chatShowGoback;
    @BindView(R.id.chat_show_load_image_viewpager)
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_items_pic);
        ButterKnife.bind(this);
        initdata();


    }


    /**
     * An empty URL list leaves the pager without an adapter.
     */
    private void initdata() {
        listData = getIntent().getStringArrayListExtra("imageUrls");
        flag = getIntent().getIntExtra("position", 0);
        final LayoutInflater inflater = LayoutInflater.from(this);

        if (listData.size() > 0) {
            for (int i = 0; i < listData.size(); i++) {
                String url = listData.get(i);
                View view = inflater.inflate(
                        R.layout.chat_show_load_image_item, null);
                ImageView mImageView = (ImageView) view.findViewById(
                        R.id.chat_show_load_image_item_im);
                views.add(view);
                mImageView.setOnClickListener(v -> {
                    finish();
                });
                view.setOnClickListener(v -> {
                    finish();
                });


            }
            // The adapter receives this same views list and attaches and detaches these prebuilt
            // views instead of inflating new ones.
            ChatViewPagerAdapter adapter = new ChatViewPagerAdapter(this, views, listData);
            mViewPager.setAdapter(adapter);
            // A position past the end falls back to the first page; for example, position 1 with a
            // one-URL list becomes 0.
            if (flag >= listData.size()) {
                flag = 0;
            }
            mViewPager.setCurrentItem(flag);
        }
    }


    @OnClick({R.id.chat_show_goback})
    public void onViewClicked(View view) {
        if(view.getId() ==R.id.chat_show_goback )finish();
    }

}
