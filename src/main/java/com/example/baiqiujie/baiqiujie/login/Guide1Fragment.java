/*
 * A guide page fragment that inflates a single-image layout, binds it with ButterKnife and decodes
 * a drawable resource into a bitmap shown with centre cropping. The hooks inherited from
 * BaseFragment2 are left empty, apart from refreshLoad, which defers to the parent. The unbinder
 * created in createView is released in onDestroyView.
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

public class Guide1Fragment extends BaseFragment2 {
    Unbinder unbinder;
    @BindView(R.id.guide_img1)
    ImageView guideImg1;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide1, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound ImageView.
        unbinder = ButterKnife.bind(this, view);

        guideImg1.setScaleType(ImageView.ScaleType.CENTER_CROP);//居中裁剪显示！！

        // Decoding is done by the helper below instead of setImageResource, so that it can request
        // the 16-bit RGB_565 format.
        getBitmapForImgResourse(getContext(), R.drawable.yindao1, guideImg1);
        return view;
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void refreshLoad() {
        super.refreshLoad();

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Runs after the parent's teardown and nulls guideImg1.
        unbinder.unbind();
    }

    /**
     * 根据图片的ID加载图片 inputStream（图片的输入流）
     * resId（资源文件的ID）  imgView（用来显示图片的ImageView） 这三个参数分别为当前方法传入
     */
    public void getBitmapForImgResourse(Context context, int resId,  ImageView imgView) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resId);//根据资源文件获得一个输入流
            BitmapFactory.Options options = new BitmapFactory.Options();//定义BitmapFactory的文件选项的对象，并初始化
            options.inJustDecodeBounds = false;  //如果想要重新申请内存大小，这里要设置为false
            options.inPreferredConfig = Bitmap.Config.RGB_565;//指定图片的颜色位数为16位
            options.inPurgeable = true; //接受资源回收对其引用的bitmap进行回收
            options.inInputShareable = true; //接受资源回收对其引用的bitmap进行回收
            options.inSampleSize = 1;//当inJustDecodeBounds的值为true时不用考虑内存字节数，但是内容为false就要要考虑进去了
            Bitmap bmBitmap = BitmapFactory.decodeStream(inputStream, null, options);//根据输入流获得bitmap图片
            // BitmapFactory returns null when the data cannot be decoded, and that case leaves the
            // view unchanged.
            if (bmBitmap!= null && imgView!= null) {
                imgView.setImageBitmap(bmBitmap);//将bitmap图片绑定到ImageView上
            }
            inputStream.close();//用完流后记得关闭  注：整个过程都放到try和catch中  就不会因为抛出异常而导致应用崩溃
        } catch (Exception e) {

        }
    }



}
