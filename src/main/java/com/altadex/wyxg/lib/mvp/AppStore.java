/*
 * A lazily created, process-wide single instance that holds one shared AppComponent, which
 * BaseActivity.finish checks for null.
 */
package com.altadex.wyxg.lib.mvp;

public class AppStore {

    public AppComponent appComponent;

    private static AppStore instance;

    private AppStore() {
    }

    public static AppStore getInstance() {
        if (instance == null) {
            synchronized (AppStore.class) {
                if (instance == null) {
                    instance = new AppStore();
                }
            }
        }
        return instance;
    }
}
