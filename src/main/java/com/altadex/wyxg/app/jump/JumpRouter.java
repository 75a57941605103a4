/*
 * Maps action names to PageJumper calls so that a string, such as the action query parameter of a
 * URI, can open a page. isSupportedAction checks a URI against the actions list and navigate does
 * the dispatch, so the list and the switch must be kept in step.
 */
package com.altadex.wyxg.app.jump;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

public class JumpRouter {
    /**
     * Public and mutable; any name added here passes isSupportedAction, but navigate sends a name
     * it has no case for to the home page.
     */
    public static ArrayList<String> actions=new ArrayList<>();
    static {
        actions.add("playSong");
        actions.add("homePage");
        actions.add("innerH5");
        actions.add("activityDetail");
        actions.add("rankList");
        actions.add("otherPersonalCenter");
        actions.add("hotSongs");
        actions.add("character");
        actions.add("manMadeSong");
        actions.add("hotWriters");
        actions.add("allActivities");
    }

    public static void navigate(Context context, String action, Bundle args){
        // A null or empty action opens nothing.
        if(TextUtils.isEmpty(action))return;
        switch (action){
            case "playSong":
                PageJumper.openPlayPage(context,args);
                break;
            case "homePage":
                PageJumper.openHome(context,0);
                break;
            case "innerH5":
                PageJumper.openWeb(context,args);
                break;
            case "activityDetail":
                PageJumper.openTopicDetailBundle(context,args);
                break;
            case "rankList":
                PageJumper.openRank(context);
                break;
            case "otherPersonalCenter":
                PageJumper.openPersonalCenter(context,args);
                break;
            case "hotSongs":
                PageJumper.openHotSongs(context);
                break;
            case "character":
                PageJumper.openCharacterSongs(context);
                break;
            case "manMadeSong":
                PageJumper.openManMadeSongs(context);
                break;
            case "hotWriters":
                PageJumper.openGoodLyric(context);
                break;
            case "allActivities":
                PageJumper.openNewTopic(context);
                break;
            // Unknown actions fall back to the home page on tab 0, the same as homePage.
            default:
                PageJumper.openHome(context,0);
                break;
        }
    }

    /**
     * 判断是否为支持的action
     */
    public static boolean isSupportedAction(Uri uri){
        // A URI without an action parameter yields null, which the list never contains, so it
        // counts as unsupported.
        String action=uri.getQueryParameter("action");
        return actions.contains(action);
    }



}
