// Stand-in for V5KF client OnURLClickListener (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.ui.callback;

import android.content.Context;

import com.v5kf.client.lib.V5ClientAgent;

public interface OnURLClickListener {
    boolean onURLClick(Context context, V5ClientAgent.ClientLinkType type, String url);
}
