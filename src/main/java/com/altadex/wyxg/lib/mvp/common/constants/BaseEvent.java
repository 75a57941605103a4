/*
 * Event whose type and message are stored as RequestData's key and value; getType and getMessage
 * only read them back through getKey and getValue.
 */
package com.altadex.wyxg.lib.mvp.common.constants;

import com.altadex.wyxg.lib.mvp.request.RequestData;

/**
 * Bus event with a type and an optional message; the type is the request key and the message its
 * value, so presenters listening for RequestData receive these events too.
 */
public class BaseEvent extends RequestData {

    public BaseEvent() {
        super();
    }

    public BaseEvent(String type) {
        super(type);
    }

    public BaseEvent(String type, String message) {
        super(type, message);
    }

    public String getType() {
        return getKey();
    }

    public String getMessage() {
        return getValue();
    }
}
