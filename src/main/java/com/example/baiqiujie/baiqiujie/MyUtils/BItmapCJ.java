/*
 * Crops the largest centered region of a bitmap whose aspect ratio matches a requested width and
 * height, without scaling the pixels. The long side of the target decides the branch. The source
 * is first fitted along one axis, and the other axis is used when that would overflow. The result
 * is cut with Bitmap.createBitmap, and null is returned if that call throws.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.graphics.Bitmap;

public class BItmapCJ {

    /**
     * @param srcBitmap     原bitmap
     * @param screenWidth   希望裁剪后的宽度
     * @param screenHeight  希望裁剪后的高度
     */
    public static Bitmap scaleBitmap(Bitmap srcBitmap, float screenWidth, float screenHeight) {
        //压缩之前原图的宽高
        float bitmapWidth = srcBitmap.getWidth();
        float bitmapHeight = srcBitmap.getHeight();
        //定义offsetX截图左上角的x坐标，定义offsetY表示截图左上角的y坐标
        float offsetX, offsetY;
        //新图的宽高
        float newBitmapWidth, newBitmapHeight;
        // Landscape target: keep the full source width and derive the height. For example, a
        // 1000x800 source and a 400x200 target give ratio 2, a height of 500 and offsetY 150.
        if (screenWidth > screenHeight) {
            //求出希望的宽高比例
            float ratio = screenWidth / screenHeight;
            //以宽为基准，求出拉伸后的高度
            newBitmapWidth = bitmapWidth;
            newBitmapHeight = newBitmapWidth / ratio;
            // When the derived height equals or exceeds the source height, fall back to the full
            // height. For example, a 600x200 source with ratio 2 gives a width of 400 and offsetX
            // 100.
            if (bitmapHeight > newBitmapHeight) {
                //高没超出，按照上述计算得到的宽高作为截取标准，使图片居中
                offsetX = 0;
                offsetY = (bitmapHeight - newBitmapHeight) / 2;
            } else {
                //若按照宽为基准，高超出了原图，则以高为基准，求出拉伸后的宽度
                newBitmapHeight = bitmapHeight;
                newBitmapWidth = newBitmapHeight * ratio;
                offsetX = (bitmapWidth - newBitmapWidth) / 2;
                offsetY = 0;
            }
        } else if (screenWidth < screenHeight) {
            //过程与上面逻辑相同，只不过此时的图片是瘦高型
            float ratio = screenHeight / screenWidth;
            // Portrait target mirrors the landscape case with the axes swapped, keeping the full
            // height first.
            newBitmapHeight = bitmapHeight;
            newBitmapWidth = newBitmapHeight / ratio;
            if (bitmapWidth > newBitmapWidth) {
                offsetY = 0;
                offsetX = (bitmapWidth - newBitmapWidth) / 2;
            } else {
                newBitmapWidth = bitmapWidth;
                newBitmapHeight = newBitmapWidth * ratio;
                offsetX = 0;
                offsetY = (bitmapHeight - newBitmapHeight) / 2;
            }
        } else {
            //期望的宽高比是1:1，以较短的边截取居中的正方形
            newBitmapWidth = newBitmapHeight = bitmapWidth > bitmapHeight ? bitmapHeight : bitmapWidth;
            offsetX = (bitmapWidth - newBitmapWidth) / 2;
            offsetY = (bitmapHeight - newBitmapHeight) / 2;
        }
        // The float values are truncated to int here. A zero-sized crop, such as one from a zero
        // target height, makes createBitmap throw, so the method returns null.
        try {
            return Bitmap.createBitmap(srcBitmap, (int) offsetX, (int) offsetY, (int) newBitmapWidth, (int) newBitmapHeight, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
