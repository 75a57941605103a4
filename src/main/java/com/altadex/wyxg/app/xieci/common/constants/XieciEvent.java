/*
 * Event type used across the presenters, carrying a type string and an optional message through
 * the BaseEvent constructors. Presenters switch on getType() against the constants below. Because
 * they appear as case labels, each must stay a compile-time constant String. Each value must also
 * stay distinct from every other, since two equal constants in one switch will not compile.
 */
package com.altadex.wyxg.app.xieci.common.constants;

import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;

/**
 * All three constructors only forward to BaseEvent; this class adds no state of its own.
 */
public class XieciEvent extends BaseEvent {
    public XieciEvent(){
        super();
    }

    public XieciEvent(String type){
        super(type);
    }

    /**
     * The message form is used with EVENT_TYPE_DRAWER_BUTTON; HomePresenter passes getMessage() on
     * to onDrawerBtnClick.
     */
    public XieciEvent(String type, String message){
        super(type, message);
    }

    /**
     * 显示进度条
     */
    public static final String EVNET_TYPE_SHOW_PROGRESS = "EVNET_TYPE_SHOW_PROGRESS";

    /**
     * 隐藏进度条
     */
    public static final String EVENT_TYPE_DISMISS_PROGRESS = "EVENT_TYPE_DISMISS_PROGRESS";

    /**
     * 抽屉按钮点击
     */
    public static final String EVENT_TYPE_DRAWER_BUTTON = "EVENT_TYPE_DRAWER_BUTTON";

    /**
     * 侧边栏按钮消息
     */
    public static final String EVENT_MSG_DRAWER_CHUANGZUO = "EVENT_MSG_DRAWER_CHUANGZUO";
    /**
     * Like EVENT_MSG_DRAWER_CHUANGZUO, these are message values rather than event types; no
     * presenter here switches on them.
     */
    public static final String EVENT_MSG_DRAWER_GUANYU = "EVENT_MSG_DRAWER_GUANYU";
    public static final String EVENT_MSG_DRAWER_YIJIAN = "EVENT_MSG_DRAWER_YIJIAN";

    /**
     * 显示软键盘
     */
    public static final String EVENT_TYPE_SHOW_SOFT_INPUT = "EVENT_TYPE_SHOW_SOFT_INPUT";
    /**
     * 隐藏软键盘
     */
    public static final String EVENT_TYPE_DISMISS_SOFT_INPUT = "EVENT_TYPE_DISMISS_SOFT_INPUT";

    /**
     * 歌词写完按了确定
     */
    public static final String EVENT_TYPE_FINISH_XIECI = "EVENT_TYPE_FINISH_XIECI";

    /**
     * 播放array time line
     */
    public static final String EVENT_TYPE_PLAY_BACK_ARRAY = "EVENT_TYPE_PLAY_BACK_ARRAY";

    /**
     * 推送到音乐页面
     */
    public static final String EVENT_TYPE_NEXT_TO_MUSIC = "EVENT_TYPE_NEXT_TO_MUSIC";

    /**
     * 改变音乐配置
     */
    public static final String EVENT_TYPE_CHANGE_MUSIC_CONFIG = "EVENT_TYPE_CHANGE_MUSIC_CONFIG";

    /**
     * 禁用侧边栏
     */
    public static final String EVENT_TYPE_DISABLE_DRAWER = "EVENT_TYPE_DISABLE_DRAWER";
    /**
     * 启用侧边栏
     */
    public static final String EVENT_TYPE_ENABLE_DRAWER = "EVENT_TYPE_ENABLE_DRAWER";
    /**
     * 切换侧边栏
     */
    public static final String EVENT_TYPE_TOGGLE_DRAWER = "EVENT_TYPE_TOGGLE_DRAWER";
}
