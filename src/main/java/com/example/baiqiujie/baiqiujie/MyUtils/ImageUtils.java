/*
 * Saves bitmaps as PNG files on external storage and crops bitmaps into circular avatars.
 * savePhoto writes a bitmap to folder/name.png and returns that path, or null when storage is not
 * mounted, the bitmap is null, compression fails or writing throws. toRoundBitmap builds a new
 * square bitmap in which only a centered circle taken from the source stays opaque.
 */
package com.example.baiqiujie.baiqiujie.MyUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 圆形头像工具类
 * 
 */
public class ImageUtils {

	/**
	 * 
	 * @param bitmap
	 * @param folder 图片保存文件夹
	 * @param name 图片的名字
	 * @return 返回图片的路径
	 */
	public static String savePhoto(Bitmap bitmap, String folder, String name) {
		String savePath = null;
		// Writing happens only when external storage is mounted; otherwise the method falls
		// through and returns null.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File path = new File(folder);
			File file = new File(path, name + ".png");
			// 文件夹不存在，创建文件夹
			if (!path.exists()) {
				path.mkdirs();
			}
			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(file);
				if (null != bitmap) {
					if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
						fos.flush();
						savePath = file.getPath();
						// Returning from inside try still runs the finally block, so the stream is
						// closed on success as well as on failure.
						return savePath;
					}
				}
			} catch (FileNotFoundException e) {
				// On a failed open or write the file is deleted, so no partially written PNG is
				// left at the path.
				file.delete();
				e.printStackTrace();
			} catch (IOException e) {
				file.delete();
				e.printStackTrace();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return savePath;
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {

		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Portrait or square input keeps the top width by width square, e.g. a 200x300 bitmap
		// copies rows 0 to 200 into a 200x200 output.
		if (width <= height) {
			roundPx = width / 2;

			left = 0;
			top = 0;
			right = width;
			bottom = width;

			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;

			// Landscape input crops equal strips from both sides: 300x200 gives clip 50, source
			// rect 50..250 by 0..200, a 200x200 output and corner radius 100.
			float clip = (width - height) / 2;

			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;

			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}

		Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect src = new Rect((int) left, (int) top, (int) right,
				(int) bottom);
		final Rect dst = new Rect((int) dst_left, (int) dst_top,
				(int) dst_right, (int) dst_bottom);
		final RectF rectF = new RectF(dst);

		paint.setAntiAlias(true);// 设置画笔无锯齿

		// Clears the output to fully transparent so pixels outside the circle stay see-through.
		canvas.drawARGB(0, 0, 0, 0); // 填充整个Canvas
		paint.setColor(color);

		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。
		// With SRC_IN the bitmap is drawn only where the grey circle already has alpha, so the
		// circle keeps its shape but shows the bitmap's colors.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));// 设置两张图片相交时的模式
		canvas.drawBitmap(bitmap, src, dst, paint); // 以Mode.SRC_IN模式合并bitmap和已经draw了的圆角矩形

		return output;
	}
}
