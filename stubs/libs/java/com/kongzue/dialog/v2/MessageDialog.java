// Stand-in for kongzue DialogV2's MessageDialog (stubs/libs): a plain AlertDialog with a title, message and one "确定" button.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog {
    private final AlertDialog dialog;

    private MessageDialog(AlertDialog dialog) { this.dialog = dialog; }

    public static MessageDialog show(Context context, String title, String message) {
        AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("确定", (di, which) -> di.dismiss()).create();
        d.show();
        return new MessageDialog(d);
    }
}
