// Stand-in for NetEase NIM SDK's MsgService (IM server): sent messages are kept per session in
// memory, where the chat screen reads them.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final Map<String, List<IMMessage>> sessions = new HashMap<>();

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        queryMessageList(message.getSessionId()).add(message);
        return new InvocationFuture<>(null, 200);
    }

    public List<IMMessage> queryMessageList(String sessionId) {
        List<IMMessage> list = sessions.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(sessionId, list);
        }
        return list;
    }
}
