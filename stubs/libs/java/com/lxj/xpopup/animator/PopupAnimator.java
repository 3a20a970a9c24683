// Stand-in for XPopup PopupAnimator (stubs/libs): only the members the app calls, doing the real work.
package com.lxj.xpopup.animator;

import android.view.View;

public abstract class PopupAnimator {
    public View targetView;

    public abstract void animateShow();
}
