/*
 * Bottom popup that inflates the ordpppending layout, spans the full width and sizes its height to
 * its content.
 */
package com.example.baiqiujie.baiqiujie.PopupWindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.example.baiqiujie.baiqiujie.R;
import com.lxj.xpopup.core.BottomPopupView;

public class PopuPending extends BottomPopupView {
    public PopuPending(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ordpppending;
    }

    @Override
    protected int getMaxWidth() {
        // MATCH_PARENT and WRAP_CONTENT act as the size limits here, so the panel fills the width
        // and grows only as tall as its content.
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getMaxHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
