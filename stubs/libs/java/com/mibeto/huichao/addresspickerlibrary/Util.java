// Stand-in for address picker library Util (stubs/libs): only the members the app calls, doing the real work.
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class Util {

    /**
     * A small centred dialog with a spinning image and the message. imageRes 0 uses the library's
     * own loading image.
     */
    public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable, int imageRes) {
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        TextView tip = (TextView) view.findViewById(R.id.tipTextView);
        img.setImageResource(imageRes != 0 ? imageRes : R.drawable.loading);
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        img.startAnimation(spin);
        tip.setText(msg);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(cancelable);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}
