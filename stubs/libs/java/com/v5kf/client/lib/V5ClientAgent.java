// Stand-in for V5KF client V5ClientAgent (stubs/libs): only the members the app calls; the remote chat service is not rebuilt, the chat screen says so.
package com.v5kf.client.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.v5kf.client.lib.callback.MessageSendCallback;
import com.v5kf.client.lib.entity.V5Message;
import com.v5kf.client.ui.ClientChatActivity;
import com.v5kf.client.ui.callback.OnChatActivityListener;
import com.v5kf.client.ui.callback.OnURLClickListener;
import com.v5kf.client.ui.callback.UserWillSendMessageListener;

import java.util.ArrayList;
import java.util.List;

public class V5ClientAgent {
    private static V5ClientAgent instance;
    private final List<V5Message> messages = new ArrayList<>();
    private OnChatActivityListener chatActivityListener;
    private UserWillSendMessageListener userWillSendMessageListener;
    private OnURLClickListener urlClickListener;

    public enum ClientServingStatus {
        clientServingStatusRobot, clientServingStatusQueue, clientServingStatusWorker, clientServingStatusInTrust
    }

    public enum ClientLinkType {
        clientLinkTypeURL, clientLinkTypeArticle
    }

    private V5ClientAgent() {
    }

    public static synchronized V5ClientAgent getInstance() {
        if (instance == null) instance = new V5ClientAgent();
        return instance;
    }

    public void startV5ChatActivity(Context context) {
        startV5ChatActivityWithBundle(context, null);
    }

    public void startV5ChatActivityWithBundle(Context context, Bundle bundle) {
        messages.clear();
        Intent intent = new Intent(context, ClientChatActivity.class);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setChatActivityListener(OnChatActivityListener listener) {
        chatActivityListener = listener;
    }

    public OnChatActivityListener getChatActivityListener() {
        return chatActivityListener;
    }

    public void setUserWillSendMessageListener(UserWillSendMessageListener listener) {
        userWillSendMessageListener = listener;
    }

    public void setURLClickListener(OnURLClickListener listener) {
        urlClickListener = listener;
    }

    /**
     * Unlike the V5KF client, which sends the message to the chat service, this stub only appends
     * it to the local list and reports success at once on the caller's thread.
     */
    public void sendMessage(V5Message message, MessageSendCallback callback) {
        messages.add(message);
        if (callback != null) callback.onSuccess(message);
    }

    public List<V5Message> getMessages() {
        return messages;
    }
}
