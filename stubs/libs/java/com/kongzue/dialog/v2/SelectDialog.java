// Stand-in for kongzue DialogV2's SelectDialog (stubs/libs): a plain AlertDialog with OK/cancel buttons that run their listeners.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog dialog;

    private SelectDialog(AlertDialog dialog) { this.dialog = dialog; }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonCaption, DialogInterface.OnClickListener onOk,
                                    String cancelButtonCaption, DialogInterface.OnClickListener onCancel) {
        AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(okButtonCaption, wrap(onOk))
                .setNegativeButton(cancelButtonCaption, wrap(onCancel)).create();
        d.show();
        return new SelectDialog(d);
    }

    private static DialogInterface.OnClickListener wrap(DialogInterface.OnClickListener l) {
        return (di, which) -> {
            if (l != null) l.onClick(di, which);
            di.dismiss();
        };
    }
}
