// Stand-in for kongzue DialogV2's WaitDialog (stubs/libs): one global non-cancelable ProgressDialog showing a tip.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog {
    private static WaitDialog current;
    private final ProgressDialog dialog;

    private WaitDialog(ProgressDialog dialog) { this.dialog = dialog; }

    public static WaitDialog show(Context context, String tip) {
        dismiss();
        ProgressDialog d = new ProgressDialog(context);
        d.setMessage(tip);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.show();
        current = new WaitDialog(d);
        return current;
    }

    public static void dismiss() {
        WaitDialog w = current;
        current = null;
        if (w == null) return;
        try {
            if (w.dialog.isShowing()) w.dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // window already gone (activity finished)
        }
    }
}
