/*
 * The type is fixed at construction; value can be set only through the three-argument constructor,
 * while userId and extras are public and may be set afterwards. The one-argument form leaves
 * value, userId and extras null, so receivers must handle those as absent.
 */
package com.altadex.wyxg.app.personal.common;

import android.os.Bundle;

/**
 * EventBus event of the personal pages: tab counters (value = the count), the "more" menu of a
 * work (value = the song code, extras songName/userName/isLoginUser) and list refreshes.
 * userId names the personal page the event is meant for.
 */
public class UserEvent {
    private final String type;
    private String value;
    public String userId;
    public Bundle extras;

    public UserEvent(String type) {
        this.type = type;
    }

    public UserEvent(String type, String value, String userId) {
        this.type = type;
        this.value = value;
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
