package com.altadex.wyxg.lib.mvp.event.base;

/**
 * Bus event that subscribers handle on the main thread; it carries no data.
 */
public class MainThreadEvent {
}
