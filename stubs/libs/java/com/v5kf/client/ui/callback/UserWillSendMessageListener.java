// Stand-in for V5KF client UserWillSendMessageListener (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.ui.callback;

import com.v5kf.client.lib.entity.V5Message;

public interface UserWillSendMessageListener {
    V5Message onUserWillSendMessage(V5Message message);
}
