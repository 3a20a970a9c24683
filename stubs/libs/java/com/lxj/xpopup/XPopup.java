// Stand-in for XPopup XPopup (stubs/libs): only the members the app calls, doing the real work.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setHostContext(context);
            return popupView;
        }
    }
}
