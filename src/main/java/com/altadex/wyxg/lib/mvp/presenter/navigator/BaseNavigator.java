/*
 * Empty abstract base for navigator classes; it declares no members.
 */
package com.altadex.wyxg.lib.mvp.presenter.navigator;

public abstract class BaseNavigator  {

}
