// Stand-in for V5KF client MessageSendCallback (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface MessageSendCallback {
    void onSuccess(V5Message message);
}
