/* Part of the Hyphenate chat stand-in (see EMChatManager): one chat message with its string attributes. */
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct {SEND, RECEIVE}

    public enum Type {TXT}

    public enum Status {CREATE, INPROGRESS, SUCCESS, FAIL}

    private final EMMessageBody body;
    private final Direct direct;
    private final Map<String, String> attributes = new HashMap<>();
    private final long time;
    String from;
    private final String to;
    volatile Status status = Status.CREATE;
    boolean unread;
    EMCallBack callback;

    private EMMessage(EMMessageBody body, Direct direct, String from, String to, long time) {
        this.body = body;
        this.direct = direct;
        this.from = from;
        this.to = to;
        this.time = time;
    }

    /**
     * The sender stays null until sendMessage fills it in. The SDK sets the sender to the current
     * user when the message is created.
     */
    public static EMMessage createTxtSendMessage(String content, String to) {
        return new EMMessage(new EMTextMessageBody(content), Direct.SEND, null, to, System.currentTimeMillis());
    }

    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(body, Direct.RECEIVE, from, to, time);
        copy.attributes.putAll(attributes);
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        String value = attributes.get(name);
        return value == null ? defaultValue : value;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public long getMsgTime() {
        return time;
    }

    public Direct direct() {
        return direct;
    }

    /**
     * Always TXT, since text is the only message type here.
     */
    public Type getType() {
        return Type.TXT;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Status status() {
        return status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
