/*
 * Empty type for the shared component that AppStore holds.
 */
package com.altadex.wyxg.lib.mvp;

public interface AppComponent {


}
