// Stand-in for XPopup BottomPopupView (stubs/libs): only the members the app calls, doing the real work.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.lxj.xpopup.animator.PopupAnimator;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int getContentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    boolean isFullWidth() {
        return true;
    }

    @Override
    PopupAnimator getDefaultAnimator() {
        return new PopupAnimator() {
            @Override
            public void animateShow() {
                Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
                a.setDuration(250);
                targetView.startAnimation(a);
            }
        };
    }
}
