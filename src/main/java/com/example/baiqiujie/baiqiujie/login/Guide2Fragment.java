/*
 * Shows the second guide page as a full-screen image. It inflates the layout, binds the image
 * view, decodes a drawable resource straight into that view and crops it to fill. The binding kept
 * in unbinder is released when the view is destroyed. The other lifecycle hooks add no behaviour.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.BaseFragment2;

import java.io.InputStream;

public class Guide2Fragment extends BaseFragment2 {

    Unbinder unbinder;
    @BindView(R.id.guide_img2)
    ImageView guideImg2;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide2, container, false);
        // Kept so onDestroyView can release the bound view reference.
        unbinder = ButterKnife.bind(this, view);
        // If decoding fails, the view keeps its layout-defined content and the crop below still
        // applies.
        getBitmapForImgResourse(getContext(),R.drawable.yindao2,guideImg2);
        guideImg2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requires createView to have run, since unbinder is only assigned there.
        unbinder.unbind();
    }

    /**
     * Decodes the resource as a raw stream rather than as a Drawable, so that the options below
     * apply. A null bitmap or null view leaves the view unchanged. Any exception is swallowed.
     */
    public void getBitmapForImgResourse(Context context, int drawable, ImageView imageView){
        try {
            InputStream is =context.getResources().openRawResource(drawable);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // Two bytes per pixel instead of four: a 1080×1920 image takes 4,147,200 bytes rather
            // than 8,294,400.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A sample size of 1 decodes at full resolution, with no downscaling.
            options.inSampleSize=1;
            Bitmap bmp = android.graphics.BitmapFactory.decodeStream(is,null,options);
            if(null!=bmp){
                if(null!=imageView){
                    imageView.setImageBitmap(bmp);
                }
            }
            is.close();
        } catch (Exception e) {
        }
    }
}
