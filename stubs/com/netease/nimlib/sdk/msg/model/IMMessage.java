// Stand-in for NetEase NIM SDK's IMMessage.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

/**
 * Here IMMessage is a class with fixed fields, while in the SDK it is an interface whose messages
 * come from MessageBuilder.
 */
public class IMMessage {
    private final String sessionId;
    private final String content;
    private final MsgAttachment attachment;
    private final MsgDirectionEnum direct;

    public IMMessage(String sessionId, String content, MsgAttachment attachment, MsgDirectionEnum direct) {
        this.sessionId = sessionId;
        this.content = content;
        this.attachment = attachment;
        this.direct = direct;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }
}
