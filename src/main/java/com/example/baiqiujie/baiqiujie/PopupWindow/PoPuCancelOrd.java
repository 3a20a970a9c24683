/*
 * Bottom popup subclass that only forwards its context to the superclass and overrides nothing.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

public class PoPuCancelOrd extends BottomPopupView {
    public PoPuCancelOrd(@NonNull Context context) {
        super(context);
    }

}
