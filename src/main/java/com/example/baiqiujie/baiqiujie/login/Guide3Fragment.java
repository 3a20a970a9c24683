/*
 * Shows the last guide page: an image, plus a button that leaves the guide. The click opens
 * MainActivity, finishes the hosting activity and stores "sfno1" = "true" in the "baiqiujie"
 * preferences. The fragment binds views twice, once in createView and again in onCreateView on the
 * view returned by the superclass. onDestroyView releases both bindings in turn.
 */
package com.example.baiqiujie.baiqiujie.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.main.BaseFragment2;
import com.example.baiqiujie.baiqiujie.main.MainActivity;

import java.io.InputStream;

public class Guide3Fragment extends BaseFragment2 {

    Unbinder unbinder;
    /**
     * Second binding, made in onCreateView. It must be set before onDestroyView, which unbinds it
     * unconditionally.
     */
    Unbinder unbinder1;
    @BindView(R.id.guide_img3)
    ImageView guideImg3;
    @BindView(R.id.guide_btn)
    TextView guideBtn;

    /**
     * Created in createView and used only by the click handler.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide3, container, false);
        unbinder = ButterKnife.bind(this, view);
        getBitmapForImgResourse(getContext(),R.drawable.yindao3,guideImg3);
        guideImg3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The preferences file name; the flag written on click lands in this file.
        sharedPreferencesHelper = new SharedPreferencesHelper(getContext(),"baiqiujie");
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
        unbinder.unbind();
        // Releases the second binding after the first; each binding clears its own references.
        unbinder1.unbind();
    }

    public void getBitmapForImgResourse(Context context, int drawable, ImageView imageView){
        try {
            InputStream is =context.getResources().openRawResource(drawable);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view comes from the superclass, then is bound again into the same fields and button
        // listener.
        View  view=super.onCreateView(inflater, container, savedInstanceState);
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.guide_btn)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MainActivity.class));
        // Finishing the host activity removes the guide from the back stack, so Back from the main
        // screen does not return here.
        getActivity().finish();
        // Still runs after finish(), because finish only schedules the activity's teardown.
        sharedPreferencesHelper.put("sfno1","true");
    }
}
