// Stand-in for V5KF client OnChatActivityListener (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.ui.callback;

import com.v5kf.client.lib.V5ClientAgent;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;

public interface OnChatActivityListener {
    void onChatActivityCreate(ClientChatActivity activity);

    void onChatActivityStart(ClientChatActivity activity);

    void onChatActivityStop(ClientChatActivity activity);

    void onChatActivityDestroy(ClientChatActivity activity);

    void onChatActivityConnect(ClientChatActivity activity);

    void onChatActivityReceiveMessage(ClientChatActivity activity, V5Message message);

    void onChatActivityServingStatusChange(ClientChatActivity activity, V5ClientAgent.ClientServingStatus status);
}
