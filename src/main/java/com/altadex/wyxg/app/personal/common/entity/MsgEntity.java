/*
 * Bean for the message reply: a status code and the list of MsgInfo items.
 */
package com.altadex.wyxg.app.personal.common.entity;

import com.altadex.wyxg.app.message.MsgInfo;

import java.util.List;

/** The reply of getMessageByReceiveId (fastjson bean). */
public class MsgEntity {
    public int status;
    public List<MsgInfo> items;
}
