// Stand-in for XPopup CenterPopupView (stubs/libs): only the members the app calls, doing the real work.
package com.lxj.xpopup.core;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.lxj.xpopup.animator.PopupAnimator;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    PopupAnimator getDefaultAnimator() {
        return new PopupAnimator() {
            @Override
            public void animateShow() {
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new ScaleAnimation(0.85f, 1f, 0.85f, 1f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                set.addAnimation(new AlphaAnimation(0f, 1f));
                set.setDuration(200);
                targetView.startAnimation(set);
            }
        };
    }
}
